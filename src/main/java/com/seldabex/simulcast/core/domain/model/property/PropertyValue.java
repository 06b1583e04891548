/*
 * Declares a serializable wrapper exposing a raw value and that value's class.
 */
package com.seldabex.simulcast.core.domain.model.property;

import java.io.Serializable;

public interface PropertyValue<PropT>
  extends Serializable
{
  
  Class<PropT> getValueType();
  
  PropT asValue();
}
