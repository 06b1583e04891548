package com.seldabex.simulcast.core.keys;

import com.seldabex.simulcast.core.util.CMCKeyUtil;

import java.util.UUID;

/**
 * Key wrapping a correlation id.
 *
 */
public class CMCKey {

 /**
  * Ordering, equality, hash and text all depend only on this id.
  */
 private UUID seed;
 
 /**
  * Constructor. Assigns a new correlation id to the key.
  */
 public CMCKey() {
  this.seed = CMCKeyUtil.getCorrelationId();  
 }
 
 /**
  * Compare this object with the specified object for order.  Returns a negative integer,
  * zero, or a positive integer as this object is less than, equal to,
  * or greater than the specified object.
  *
  *
  * @param o the Object to be compared.
  * @return a negative integer, zero, or a positive integer as this object
  *         is less than, equal to, or greater than the specified object.
  * @throws ClassCastException if the specified object's type prevents it
  *         from being compared to this object.
  */
 public int compareTo(Object o) {
  // For null or any other type, instanceof is false, so a ClassCastException is thrown.
  if (!(o instanceof CMCKey)) {
   throw new ClassCastException();
  }

  CMCKey key = (CMCKey) o;
  return this.seed.compareTo(key.seed);  
 }

 /**
  * Compares this object with the specified object for equality.
  *
  * @param o the reference object with which to compare.
  *
  * @return true if this object is the same as the obj argument; false
  *         otherwise.
  */  
 public boolean equals(Object o) {
  // Null and other types are simply unequal, with no exception.
  if (!(o instanceof CMCKey)) {
   return false;
  }

  CMCKey key = (CMCKey) o;
  return this.seed.equals(key.seed);
 }

 public int hashCode() {
  return seed.hashCode();
 }

 public String toString() {
  return seed.toString(); 
 }
 
}
