package com.renrorel.connector;

import static org.junit.Assert.*;

import com.ibm.mq.jms.MQConnectionFactory;
import com.ibm.mq.jms.MQQueueConnectionFactory;
import com.ibm.mq.jms.MQTopicConnectionFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Tests of the IBM MQ connector's factories.
 *
 * @package com.renrorel.connector
 */

public class IBMMQTest
{
    /**
     * Pub/sub factory with host, port and channel, reported as debug lines.
     */
    @Test
    public void topicFactory() throws Exception
    {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        MQConnectionFactory f
            = (MQConnectionFactory)new IBMMQ().getFactory("mqhost:1415:DEV.APP.SVRCONN", null);
        System.setErr(err);
        assertTrue(f instanceof MQTopicConnectionFactory);
        assertEquals("mqhost", f.getHostName());
        assertEquals(1415, f.getPort());
        assertEquals("DEV.APP.SVRCONN", f.getChannel());
        assertEquals(1, f.getTransportType());
        assertTrue(out.toString().contains("IBM MQ Port: '1415'"));
    }

    /**
     * Queue factory with the host alone keeps the default port and channel.
     */
    @Test
    public void queueFactory() throws Exception
    {
        MQConnectionFactory f = (MQConnectionFactory)new IBMMQ().getQFactory("mqhost");
        assertTrue(f instanceof MQQueueConnectionFactory);
        assertEquals("mqhost", f.getHostName());
        assertEquals(1414, f.getPort());
        assertEquals(new MQQueueConnectionFactory().getChannel(), f.getChannel());
        assertEquals(1, f.getTransportType());
    }

    /**
     * An empty broker or a port that is not a number is refused by both calls.
     */
    @Test
    public void badBroker()
    {
        String[] brokers = { "", "mqhost:abc" };
        for (String b : brokers) {
            try {
                new IBMMQ().getFactory(b, null);
                fail(b);
            } catch(Exception e) {
                assertTrue(e.getMessage().startsWith("Bad broker parameter for IBMMQ."));
            }
            try {
                new IBMMQ().getQFactory(b);
                fail(b);
            } catch(Exception e) {
                assertTrue(e.getMessage().startsWith("Bad broker parameter for IBMMQ."));
            }
        }
    }
}
