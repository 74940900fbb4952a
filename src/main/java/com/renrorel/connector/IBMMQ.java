/*
 * Builds IBM MQ JMS connection factories from a broker string of the form "host:port:channel", one
 * for publish/subscribe topics and one for point-to-point queues. Both methods parse the string
 * the same way, log the parsed parts through the inherited debug method, and return a factory set
 * to client TCP/IP transport. The port defaults to 1414 and the channel is optional.
 */
package com.renrorel.connector;

import com.ibm.mq.jms.MQQueueConnectionFactory;
import com.ibm.mq.jms.MQTopicConnectionFactory;
import com.ibm.msg.client.wmq.WMQConstants;

import java.util.StringTokenizer;

import javax.jms.QueueConnectionFactory;
import javax.jms.TopicConnectionFactory;

/**
 * "IBM WebSphere MQ" JMS connector class.
 *
 * @package com.renrorel.connector
 */

public class IBMMQ
    extends rscJMSConnector
{
    /**
     * Get the IBM WebSphere MQ pub/sub factory from a broker name.
     */
    public TopicConnectionFactory getFactory(String broker, String mode)
        throws Exception
    {
        String broker_host = null;
        String broker_chan = null;

        // Default used when the broker string holds only a host, e.g. "mqhost" gives host mqhost,
        // port 1414 and a null channel.
        int port = 1414;
        StringTokenizer st = new StringTokenizer(broker, ":");

        // StringTokenizer skips empty tokens, so "mqhost::CHAN" reads CHAN as the port and fails
        // in parseInt, and an empty broker string fails on the first nextToken; tokens after the
        // third are ignored.
        try {
            broker_host = st.nextToken();

            if (st.hasMoreTokens())
                port = Integer.parseInt(st.nextToken());

            if (st.hasMoreTokens())
                broker_chan = st.nextToken();
        } catch(Exception e) {
            e.printStackTrace();

            // Both a missing host and a non-numeric port end up here, rethrown as a plain
            // Exception that carries the cause's text.
            throw new Exception("Bad broker parameter for IBMMQ. Expecting 'host:port:channel': " + 
                                e);
        }

        debug("IBM MQ Host: '" + broker_host + "'");
        debug("IBM MQ Port: '" + port + "'");
        debug("IBM MQ Channel: '" + broker_chan + "'");

        MQTopicConnectionFactory f = new MQTopicConnectionFactory();

        // 1 = client (TCP/IP) transport
        f.setTransportType(WMQConstants.WMQ_CM_CLIENT);
        f.setHostName(broker_host);
        f.setPort(port);

        // With no third token, setChannel is skipped and the factory's channel is left as it was.
        if (broker_chan != null)
            f.setChannel(broker_chan);

        return (TopicConnectionFactory)f;
    }


    /**
     * Get the IBM WebSphere MQ Q factory from a broker name.
     */
    public QueueConnectionFactory getQFactory(String broker)
        throws Exception
    {
        String broker_host = null;
        String broker_chan = null;

        int port = 1414;
        StringTokenizer st = new StringTokenizer(broker, ":");

        // Same parsing as getFactory, so a change to the broker format has to be made in both
        // places.
        try {
            broker_host = st.nextToken();

            if (st.hasMoreTokens())
                port = Integer.parseInt(st.nextToken());

            if (st.hasMoreTokens())
                broker_chan = st.nextToken();
        } catch(Exception e) {
            e.printStackTrace();

            throw new Exception("Bad broker parameter for IBMMQ. Expecting 'host:port:channel': " + 
                                e);
        }

        debug("IBM MQ Host: '" + broker_host + "'");
        debug("IBM MQ Port: '" + port + "'");
        debug("IBM MQ Channel: '" + broker_chan + "'");

        MQQueueConnectionFactory f = new MQQueueConnectionFactory();

        // 1 = client (TCP/IP) transport
        f.setTransportType(WMQConstants.WMQ_CM_CLIENT);
        f.setHostName(broker_host);
        f.setPort(port);

        if (broker_chan != null)
            f.setChannel(broker_chan);

        return (QueueConnectionFactory)f;
    }


    /**
     * Show CVS ID.
     */
    public String getVersion() {
        // Returns the two keyword fields joined by a newline.
        return "$Revision: 1.2 $" + "\n"
            + "$Date: 2001/11/09 11:45:24 $";
    }
}
