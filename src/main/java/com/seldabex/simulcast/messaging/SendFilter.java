package com.seldabex.simulcast.messaging;

import com.seldabex.simulcast.messaging.address.Address;

/**
 * A filter interface that filters messages on send and removes
 * data from the message if it is forbidden to be sent.
 *
 */
public interface SendFilter {

    /**
     * Result codes for match(Address). NOT_MATCH is zero. The return type is a plain int, so
     * compare against these constants rather than treating the result as a boolean.
     */
    public static final int NOT_MATCH = 0;
    public static final int MATCH = 1;
    public static final int MATCH_STOP = 2;
    /**
     * Test if this filter applies to the given address.
     *
     * @param addr the address to test
     *
     * @return MATCH, MATCH_STOP or NOT_MATCH
     *
     * @see #filter(Message)
     */
    public int match(Address addr);

    /**
     * This method returns true if the given string should
     * be included in a message sent to the destination addresses.
     *
     * @return true if the given string should be included in the message,
     *         false otherwise.
     */

    public boolean shouldSend(String str);


    /**
     * This method is called to remove the fields in the message
     * that should not be sent.
     *
     * @param msg the message to filter
     */

    public void filter(Message msg);



}
