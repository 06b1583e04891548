/*
 * Holds a vehicle note with a type, a text and a warning level. toString returns only the text,
 * which may be null.
 */
package com.seldabex.simulcast.core;

import java.io.Serializable;

public class VehicleNote extends BusinessObject implements Serializable {
   private String type;
   private String text;
   private String warningLevel;

   public VehicleNote() {
   }

   public String toString() {
        return text;
   }

   public String getText() {
      return text;
   }

   public String getType() {
      return type;
   }

   public String getWarningLevel() {
      return warningLevel;
   }

   public void setText(String value) {
      text = value;
   }

   public void setType(String value) {
      type = value;
   }

   public void setWarningLevel(String value) {
      warningLevel = value;
   }

   protected DataError doValidate() {
      // Null means no error, so every note passes validation whatever its fields hold.
      return null;
   }

}
