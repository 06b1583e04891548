/*
 * Holds free-text details of a piece of heavy equipment (transmission, engine, wheelbase,
 * suspension, exhaust, an exemption value and two comment lines) as plain String properties on a
 * BusinessObject. Each setter stores its argument as given and each getter returns it unchanged.
 * No field is checked, trimmed or derived from another, so any of them may stay null until set.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;

public class HeavyEquipmentInfo extends BusinessObject implements Serializable
{

    /**
     * Every field starts null after the no-argument constructor and accepts any String, including
     * an empty one.
     */
    private String transDesc;
    private String engineBrake;
    private String engineDesc;
    private String wheelBase;
    private String rearSuspension;
    private String suspensionDesc;
    private String exempt;
    private String exhaust;
    private String comments1;
    private String comments2;

    public HeavyEquipmentInfo(){
    }

    public String getTransDesc(){
        return transDesc;
    }

    public String getEngineBrake(){
        return engineBrake;
    }

    public String getEngineDesc(){
        return engineDesc;
    }

    /**
     * Returns the value stored by setWheelBase.
     */
    public String getWheelbase(){
        return wheelBase;
    }

    public String getRearSuspension(){
        return rearSuspension;
    }

    public String getSuspensionDesc(){
        return suspensionDesc;
    }

    public String getExempt(){
        return exempt;
    }

    public String getExhaust(){
        return exhaust;
    }

    public String getComments1(){
        return comments1;
    }

    public String getComments2(){
        return comments2;
    }

    public void setTransDesc(String aTransDesc){
        transDesc = aTransDesc;
    }

    public void setEngineBrake(String aEngineBrake){
        engineBrake = aEngineBrake;
    }

    public void setEngineDesc(String aEngineDesc){
        engineDesc = aEngineDesc;
    }

    public void setWheelBase(String aWheelBase){
        wheelBase = aWheelBase;
    }

    public void setRearSuspension(String aRearSuspension){
        rearSuspension = aRearSuspension;
    }

    public void setSuspensionDesc(String aSuspensionDesc){
        suspensionDesc = aSuspensionDesc;
    }

    public void setExempt(String aExempt){
        exempt = aExempt;
    }

    public void setExhaust(String aExhaust){
        exhaust = aExhaust;
    }

    public void setComments1(String aComments1){
        comments1 = aComments1;
    }

    public void setComments2(String aComments2){
        comments2 = aComments2;
    }

    /**
     * Returns null, the same result InvoiceTemplate gives when it finds no problem, so this object
     * passes validation whatever its fields contain.
     */
    protected DataError doValidate(){
        return null;
    }
}
