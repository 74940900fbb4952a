package examples;

import com.ibm.mq.jms.MQConnectionFactory;
import com.renrorel.connector.IBMMQ;

/**
 * Prints the factories that IBMMQ makes for each broker string given.
 *
 * @package examples
 */

public class Example
{
    /**
     * Show a factory's class and settings.
     */
    static void show(Object o)
    {
        MQConnectionFactory f = (MQConnectionFactory)o;
        System.out.println("  " + f.getClass().getSimpleName() + " host=" + f.getHostName()
            + " port=" + f.getPort() + " channel=" + f.getChannel()
            + " transport=" + f.getTransportType());
    }

    /**
     * Run the connector on each broker string of the command line.
     */
    public static void main(String[] args)
    {
        for (String broker : args) {
            System.out.println(broker + ":");
            IBMMQ connector = new IBMMQ();
            try {
                show(connector.getFactory(broker, null));
                show(connector.getQFactory(broker));
            } catch(Exception e) {
                System.out.println("  " + e.getMessage());
            }
        }
        System.out.println(new IBMMQ().getVersion());
    }
}
