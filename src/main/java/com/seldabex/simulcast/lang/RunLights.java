package com.seldabex.simulcast.lang;

import java.io.Serializable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Set of eight on/off lights, each coded as one character. toString always writes the codes in the
 * fixed order R Y G B W U P O, so parsing "GR" and printing it gives "RG".
 */
public class RunLights implements Cloneable, Serializable {

    private static Log log = LogFactory.getLog(RunLights.class);

    public static final char RED = 'R';
    public static final char YELLOW = 'Y';
    public static final char GREEN = 'G';
    public static final char WHITE = 'W';
    public static final char BLUE = 'B';
    /**
     * Uses 'U' because 'P' is taken by pink.
     */
    public static final char PURPLE = 'U';
    public static final char PINK = 'P';
    public static final char ORANGE = 'O';

    private boolean greenLight = false;
    private boolean yellowLight = false;
    private boolean redLight = false;
    private boolean blueLight = false;
    private boolean whiteLight = false;
    private boolean purpleLight = false;
    private boolean pinkLight = false;
    private boolean orangeLight = false;

    public RunLights() {
    }

    @Override
    public Object clone() {
        RunLights clone;
        try {
            // All fields are primitive booleans, so this shallow copy shares no state with the
            // original.
            clone = (RunLights)super.clone();
        } catch (CloneNotSupportedException ex) {
            // Not expected, since the class implements Cloneable. The fallback would return a copy
            // with all lights off.
            log.error("Unable to clone RunLights");
            clone = new RunLights();
        }
        return clone;
    }
    /**
     * Same parsing rules as setLights. A null string gives all lights off.
     */
    public RunLights(String activeLights) {
        parseLightsString(activeLights);
    }
    
    /**
     * Replaces the whole light state. Lights not named in the string are switched off.
     */
    public void setLights(String activeLights) {
        parseLightsString(activeLights);
    }

    public void setGreenLight(boolean on) {
        this.greenLight = on;
    }

    public boolean isGreenLight() {
        return greenLight;
    }

    public void setYellowLight(boolean on) {
        this.yellowLight = on;
    }

    public boolean isYellowLight() {
        return yellowLight;
    }

    public void setRedLight(boolean on) {
        this.redLight = on;
    }

    public boolean isRedLight() {
        return redLight;
    }

    public void setBlueLight(boolean on) {
        this.blueLight = on;
    }

    public boolean isBlueLight() {
        return blueLight;
    }

    public void setWhiteLight(boolean on) {
        this.whiteLight = on;
    }

    public boolean isWhiteLight() {
        return whiteLight;
    }

    public void setPurpleLight(boolean on) {
        this.purpleLight = on;
    }

    public boolean isPurpleLight() {
        return purpleLight;
    }

    public void setPinkLight(boolean on) {
        this.pinkLight = on;
    }

    public boolean isPinkLight() {
        return pinkLight;
    }

    public void setOrangeLight(boolean on) {
        this.orangeLight = on;
    }

    public boolean isOrangeLight() {
        return orangeLight;
    }

    @Override
    public String toString() {
        StringBuilder lightsString = new StringBuilder();
        if (isRedLight()) {
            lightsString.append(RED);
        }
        if (isYellowLight()) {
            lightsString.append(YELLOW);
        }
        if (isGreenLight()) {
            lightsString.append(GREEN);
        }
        if (isBlueLight()) {
            lightsString.append(BLUE);
        }
        if (isWhiteLight()) {
            lightsString.append(WHITE);
        }
        if (isPurpleLight()) {
            lightsString.append(PURPLE);
        }
        if (isPinkLight()) {
            lightsString.append(PINK);
        }
        if (isOrangeLight()) {
            lightsString.append(ORANGE);
        }
        return lightsString.toString();
    }

    /**
     * Codes are case-sensitive, so 'g' is logged as unexpected rather than read as green. Repeated
     * codes are harmless.
     */
    private void parseLightsString(String activeLights) {
        // first, turn off all the runlights
        this.clearLights();

        if (activeLights != null) {
            // then turn on the appropriate lights based on what the string tells us
            for (int i=0; i< activeLights.length(); i++) {
                char currentChar = activeLights.charAt(i);
                if (currentChar == GREEN) {
                    setGreenLight(true);
                } else if (currentChar == YELLOW) {
                    setYellowLight(true);
                } else if (currentChar == RED) {
                    setRedLight(true);
                } else if (currentChar == BLUE) {
                    setBlueLight(true);
                } else if (currentChar == WHITE) {
                    setWhiteLight(true);
                } else if (currentChar == PURPLE) {
                    setPurpleLight(true);
                } else if (currentChar == PINK) {
                    setPinkLight(true);
                } else if (currentChar == ORANGE) {
                    setOrangeLight(true);
                } else if (currentChar != ' ') {
                    log.warn("Unexpected run light: "+currentChar);
                }
            }
        }
    }

    private void clearLights() {
        this.redLight = false;
        this.yellowLight = false;
        this.greenLight = false;
        this.blueLight = false;
        this.whiteLight = false;
        this.purpleLight = false;
        this.pinkLight = false;
        this.orangeLight = false;
    }
}
