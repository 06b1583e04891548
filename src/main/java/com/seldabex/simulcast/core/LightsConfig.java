/*
 * Stores, for each of eight light colours (red, blue, white, yellow, green, orange, pink and
 * purple), whether the light is enabled and a free-text description of it. Each colour's flag and
 * description are independent fields with plain getters and setters, and getConfiguredLightCount
 * derives a total from the flags alone. A fresh instance has every light disabled and every
 * description null. Validation reports no error, so any combination is accepted, including an
 * enabled light with no description.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;

/**
 * Configuration of the lights: enabled flag and description per color.
 *
 */
public class LightsConfig
extends BusinessObject
implements Serializable
{
    //===================================================================
    // Public Enums
    //===================================================================

    //===================================================================
    // Public Constants
    //===================================================================

    //===================================================================
    // Private Instance Fields
    //===================================================================
    private boolean redLightEnabled;
    /**
     * The eight enabled flags default to false, and only these flags feed getConfiguredLightCount.
     */
    private boolean blueLightEnabled;
    private boolean whiteLightEnabled;
    private boolean yellowLightEnabled;
    private boolean greenLightEnabled;
    private boolean orangeLightEnabled;
    private boolean pinkLightEnabled;
    private boolean purpleLightEnabled;
    /**
     * Descriptions are stored as given, may stay null, and have no effect on the light count or on
     * validation.
     */
    private String redLightDescription;
    private String blueLightDescription;
    private String whiteLightDescription;
    private String yellowLightDescription;
    private String greenLightDescription;
    private String orangeLightDescription;
    private String pinkLightDescription;
    private String purpleLightDescription;

    //===================================================================
    // Protected Instance Fields
    //===================================================================

    //===================================================================
    // Constructors
    //===================================================================

    //===================================================================
    // Public Methods
    //===================================================================
    @Override
    protected DataError doValidate()
    {
        // Returning null means no validation error is reported for any mix of flags and
        // descriptions.
        return null;
    }

    //===================================================================
    // Protected/Internal Methods
    //===================================================================

    //===================================================================
    // Public Accessors
    //===================================================================
    public boolean isRedLightEnabled()
    {
        return redLightEnabled;
    }

    /**
     * Each setter changes only its own colour's flag; enabling one light never touches another
     * light or its description.
     */
    public void setRedLightEnabled(boolean enabled)
    {
        redLightEnabled = enabled;
    }


    public boolean isBlueLightEnabled()
    {
        return blueLightEnabled;
    }

    public void setBlueLightEnabled(boolean enabled)
    {
        blueLightEnabled = enabled;
    }


    public boolean isWhiteLightEnabled()
    {
        return whiteLightEnabled;
    }

    public void setWhiteLightEnabled(boolean enabled)
    {
        whiteLightEnabled = enabled;
    }



    public boolean isYellowLightEnabled()
    {
        return yellowLightEnabled;
    }

    public void setYellowLightEnabled(boolean enabled)
    {
        yellowLightEnabled = enabled;
    }


    public boolean isGreenLightEnabled()
    {
        return greenLightEnabled;
    }

    public void setGreenLightEnabled(boolean enabled)
    {
        greenLightEnabled = enabled;
    }


    public boolean isOrangeLightEnabled()
    {
        return orangeLightEnabled;
    }

    public void setOrangeLightEnabled(boolean enabled)
    {
        orangeLightEnabled = enabled;
    }


    public boolean isPinkLightEnabled()
    {
        return pinkLightEnabled;
    }

    public void setPinkLightEnabled(boolean enabled)
    {
        pinkLightEnabled = enabled;
    }


    public boolean isPurpleLightEnabled()
    {
        return purpleLightEnabled;
    }

    public void setPurpleLightEnabled(boolean enabled)
    {
        purpleLightEnabled = enabled;
    }


    public String getRedLightDescription()
    {
        return redLightDescription;
    }

    /**
     * Description setters accept any string, including null or empty, and do not enable or disable
     * the matching light.
     */
    public void setRedLightDescription(String description)
    {
        redLightDescription = description;
    }


    /**
     * Like the other description getters, this returns null until a description has been set.
     */
    public String getBlueLightDescription()
    {
        return blueLightDescription;
    }

    public void setBlueLightDescription(String description)
    {
        blueLightDescription = description;
    }


    public String getWhiteLightDescription()
    {
        return whiteLightDescription;
    }

    public void setWhiteLightDescription(String description)
    {
        whiteLightDescription = description;
    }


    public String getYellowLightDescription()
    {
        return yellowLightDescription;
    }

    public void setYellowLightDescription(String description)
    {
        yellowLightDescription = description;
    }


    public String getGreenLightDescription()
    {
        return greenLightDescription;
    }

    public void setGreenLightDescription(String description)
    {
        greenLightDescription = description;
    }


    public String getOrangeLightDescription()
    {
        return orangeLightDescription;
    }

    public void setOrangeLightDescription(String description)
    {
        orangeLightDescription = description;
    }


    public String getPinkLightDescription()
    {
        return pinkLightDescription;
    }

    public void setPinkLightDescription(String description)
    {
        pinkLightDescription = description;
    }


    public String getPurpleLightDescription()
    {
        return purpleLightDescription;
    }

    public void setPurpleLightDescription(String description)
    {
        purpleLightDescription = description;
    }


    /**
     * Counts the enabled flags one by one, giving a value from 0 to 8; with red, green and purple
     * enabled and the rest disabled the result is 3.
     */
    public int getConfiguredLightCount()
    {
        int result = 0;
        // The order of these checks differs from the field order but does not matter, since each
        // enabled flag adds exactly one.
        if (redLightEnabled) result++;
        if (blueLightEnabled) result++;
        if (yellowLightEnabled) result++;
        if (greenLightEnabled) result++;
        if (whiteLightEnabled) result++;
        if (orangeLightEnabled) result++;
        if (pinkLightEnabled) result++;
        if (purpleLightEnabled) result++;

        // Descriptions play no part: a disabled light with a description still adds nothing, so a
        // fresh instance returns 0.
        return result;
    }

    //===================================================================
    // Private Accessors/Utils
    //===================================================================


    //===================================================================
    // Private Inner Types
    //===================================================================
}
