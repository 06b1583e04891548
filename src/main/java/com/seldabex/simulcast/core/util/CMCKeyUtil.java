package com.seldabex.simulcast.core.util;

import java.util.UUID;

/**
 * Helpers for CMC keys.
 */
public final class CMCKeyUtil
{
    /**
     * No instances; the class holds static helpers only.
     */
    private CMCKeyUtil()
    {
    }

    /**
     * @return a new correlation id
     */
    public static UUID getCorrelationId()
    {
        // Each call draws a fresh random UUID; no id is reused.
        return UUID.randomUUID();
    }
}
