/*
 * Shows a row of coloured run lights, right-aligned with no gaps, and keeps each light's on/off
 * state matched to the current run's RunLights. setProperty must supply the "pattern" image-name
 * format, and setContext must supply the client, before addNotify. addNotify then builds one
 * LightComponent for each light the lights configuration enables. Next it syncs those lights to
 * the current run and registers a block listener. That listener re-syncs the lights after an
 * undo-all, a run change or a lights update.
 */
package com.seldabex.simulcast.biddisplay;

import com.seldabex.simulcast.block.SupplementalClient;
import com.seldabex.simulcast.core.LaneRun;
import com.seldabex.simulcast.core.LightsConfig;
import com.seldabex.simulcast.core.event.BlockClerkAdapter;
import com.seldabex.simulcast.lang.RunLights;
import com.seldabex.simulcast.swing.BaseSimulcastClientPanel;
import com.seldabex.simulcast.swing.GenericPropertySupport;
import com.seldabex.simulcast.swing.UIContext;
import com.seldabex.simulcast.swing.image.ImageLoader;

import java.awt.FlowLayout;
import java.awt.Image;
import java.text.MessageFormat;

/**
 * Displays the run lights enabled in the lights configuration and keeps them
 * in step with the current run.
 */
@SuppressWarnings("serial")
public class LightsPanel extends BaseSimulcastClientPanel implements GenericPropertySupport {
    
    private SupplementalClient client;
    
    /**
     * Resource-name pattern taken from the "pattern" property. Argument {0} is the colour key and
     * {1} is "On" or "Off".
     */
    private MessageFormat format;

    /** The green traffic light */
    protected LightComponent green;
    /** The yellow traffic light */
    protected LightComponent yellow;
    /** The red traffic light */
    protected LightComponent red;
    /** The blue traffic light */
    protected LightComponent blue;
    /** The white traffic light */
    protected LightComponent white;

    /** The orange traffic light */
    protected LightComponent orange;
    /** The pink traffic light */
    protected LightComponent pink;
    /** The purple traffic light */
    protected LightComponent purple;
    
    /**
     * Default public no-arg constructor.
     */
    public LightsPanel() {
        // Right alignment with zero horizontal and vertical gaps packs the lights flush against
        // the panel's right edge.
        super(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    }
    
    @Override
    public void setProperty(String name, String val) {
        if ("pattern".equalsIgnoreCase(name)) {
            // The property name is matched case-insensitively, and any other property is ignored.
            format = new MessageFormat(val);
        }
    }
    
    @Override
    public void setContext(UIContext context) {
        super.setContext(context);
        client = BidUIContext.getSuppClient(context);
    }

    @Override
    public void addNotify() {
        super.addNotify();
        // A null lights configuration leaves the panel's current children as they are.
        setupLights(BidUIContext.getLightsConfig(getContext()));        
    }
    
    private void setupLights(LightsConfig config) {
        if (config != null) {
            // Existing lights are cleared so that a repeated setup does not add duplicate
            // components.
            removeAll();
            
            // The order of these blocks fixes the left-to-right display order: red, yellow, green,
            // white, orange, pink, purple, blue.
            if (config.isRedLightEnabled()) {
                red = createLightComponent("Red", config.getRedLightDescription());
                add(red);
            }

            if (config.isYellowLightEnabled()) {
                yellow = createLightComponent("Yellow", config.getYellowLightDescription());
                add(yellow);
            }
            
            if (config.isGreenLightEnabled()) {
                green = createLightComponent("Green", config.getGreenLightDescription());
                add(green);
            }

            if (config.isWhiteLightEnabled()) {
                white = createLightComponent("White", config.getWhiteLightDescription());
                add(white);
            }

            if (config.isOrangeLightEnabled()) {
                orange = createLightComponent("Orange", config.getOrangeLightDescription());
                add(orange);
            }

            if (config.isPinkLightEnabled()) {
                pink = createLightComponent("Pink", config.getPinkLightDescription());
                add(pink);
            }

            if (config.isPurpleLightEnabled()) {
                purple = createLightComponent("Purple", config.getPurpleLightDescription());
                add(purple);
            }

            if (config.isBlueLightEnabled()) {
                blue = createLightComponent("Blue", config.getBlueLightDescription());
                add(blue);
            }
            
            // The initial sync happens before the listener is added, so the lights reflect the run
            // that was current at setup time. Later changes arrive through BlockEventHandler.
            updateLights(client.getModel().getCurrentRun());
            client.addBlockClerkListener(new BlockEventHandler());
        }
    }

    
    private LightComponent createLightComponent(String key, String desc) {
        // The pattern is filled with the colour key and a state. With a pattern such as
        // "lights/{0}{1}.png" the red light loads "lights/RedOn.png" and "lights/RedOff.png". The
        // light's label uses the panel's own font.
        Image on = ImageLoader.loadResource(format.format(new Object[]{key, "On"}));
        Image off = ImageLoader.loadResource(format.format(new Object[]{key, "Off"}));
        return new LightComponent(off, on, desc, getFont());
    }

    private void updateLights(LaneRun run) {
        // With no current run, every light keeps whatever state it already had.
        if (run == null) {
            return;
        }
        RunLights runLights = run.getRunLights();

        // Only lights that setupLights created are non-null here, so disabled colours are skipped.
        if (green != null) {
            green.setEnabled(runLights.isGreenLight());
        }
        if (yellow != null) {
            yellow.setEnabled(runLights.isYellowLight());
        }
        if (red != null) {
            red.setEnabled(runLights.isRedLight());
        }
        if (blue != null) {
            blue.setEnabled(runLights.isBlueLight());
        }
        if (white != null) {
            white.setEnabled(runLights.isWhiteLight());
        }
        if (orange != null) {
            orange.setEnabled(runLights.isOrangeLight());
        }
        if (pink != null) {
            pink.setEnabled(runLights.isPinkLight());
        }
        if (purple != null) {
            purple.setEnabled(runLights.isPurpleLight());
        }
    }
    
    //
    // INNER CLASS
    //
    private class BlockEventHandler extends BlockClerkAdapter {
        /**
         * Each event re-reads the current run from the client's model rather than relying on event
         * data, so all three cases share updateLights.
         */
        @Override
        public void onUndoAll() {
            updateLights(client.getModel().getCurrentRun());
        }
        @Override
        public void onRunChanged(boolean isUndo) {
            updateLights(client.getModel().getCurrentRun());
        }
        @Override
        public void onLightsUpdated() {
            updateLights(client.getModel().getCurrentRun());
        }
    }

    @Override
    public void update(String messageName) {
    }

    public void onWaitingForBuyers() {
    }
}
