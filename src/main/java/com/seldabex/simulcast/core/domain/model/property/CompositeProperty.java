/*
 * Declares a pair of property values reached as first and second members.
 */
package com.seldabex.simulcast.core.domain.model.property;

public interface CompositeProperty<SubT1 extends PropertyValue<?>,
                                   SubT2 extends PropertyValue<?>>
{
  SubT1 getFirst();
  SubT2 getSecond();
}
