/*
 * Holds two mutable strings, warranty info and start date, with equality over both fields and a
 * text form joining them with an equals sign.
 */
package com.seldabex.simulcast.lang;

import java.util.Objects;

/**
 * A class to encapsulate a Vehicle Warranty.
 *
 */
public class Warranty {

    private String warrantyInfo;
    private String startDate;

    public Warranty() {
    }

    public String getWarrantyInfo() {
        return warrantyInfo;
    }

    public void setWarrantyInfo(String warrantyInfo) {
        this.warrantyInfo = warrantyInfo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (null != o && o instanceof Warranty) {
            Warranty obj = (Warranty) o;
            // Objects.equals treats two nulls as equal, so two default-constructed warranties
            // compare equal.
            result = (Objects.equals(this.warrantyInfo, obj.warrantyInfo) && Objects.equals(this.startDate, obj.startDate));
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Null fields hash to 0, and summing means swapping the two values gives the same hash.
        return Objects.hashCode(this.warrantyInfo) + Objects.hashCode(this.startDate);
    }

    @Override
    public String toString() {
        return this.warrantyInfo + "=" + this.startDate;
    }
}
