package com.renrorel.connector;

/**
 * Base class of the JMS connectors.
 *
 * @package com.renrorel.connector
 */

public abstract class rscJMSConnector
{
    /**
     * Write a debug line to standard error.
     */
    protected void debug(String msg)
    {
        System.err.println(msg);
    }
}
