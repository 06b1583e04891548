package com.seldabex.simulcast.biddisplay;

public interface FlashingStrategy {

    /**
     * Key under which a flashing strategy is kept in the UI context.
     */
    String CTX_KEY = "flashStrategy";

    /**
     * Registers a component to be flashed by this strategy.
     */
    void registerFlashComponent(FlashComponent flashComponent);
    
    /**
     * Start flashing.
     */
    void startFlashing();

    /**
     * Stop flashing.
     */
    void stopFlashing();

}
