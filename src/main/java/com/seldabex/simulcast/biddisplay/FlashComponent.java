package com.seldabex.simulcast.biddisplay;

/**
 * A component that can be made to flash for a limited period.
 */
public interface FlashComponent {
    void startFlashing();
    
    void stopFlashing();

    /**
     * Caps how long a single flashing period may last.
     */
    void setMaxFlashPeriod(long maxFlashPeriod);
}
