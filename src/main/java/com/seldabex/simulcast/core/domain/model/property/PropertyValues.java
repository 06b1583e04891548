/*
 * Orders and unwraps property values by their raw contents using Guava. byPropertyValueOrdering
 * composes the natural ordering of raw values with asValueFunction, so wrappers sort as their
 * values do, and compare applies that ordering once. asValueFunction returns one shared function
 * cast to the requested types.
 */
package com.seldabex.simulcast.core.domain.model.property;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;
import com.seldabex.util.generics.GenericsUtils;

public final class PropertyValues
{
  private PropertyValues() {}
  
  public static final <
                       PropT extends Comparable<? super PropT>, 
                       TypeT extends PropertyValue<PropT>
            >
    int compare(TypeT left, TypeT right)
  {
    // Example: wrappers of 3 and 7 give a negative result because 3 sorts before 7.
    return PropertyValues.<PropT, TypeT>byPropertyValueOrdering().compare(left, right);
  }

  public static final <
                       PropT extends Comparable<? super PropT>, 
                       TypeT extends PropertyValue<PropT>
            >
    Ordering<TypeT> byPropertyValueOrdering()
  {
    // onResultOf unwraps each side before comparing, so a null wrapper throws NullPointerException
    // inside the function.
    return
      Ordering.<PropT>natural().onResultOf(PropertyValues.<TypeT, PropT>asValueFunction());
  }
  
  public static final <
                       PropT extends Comparable<? super PropT>, 
                       TypeT extends PropertyValue<PropT>
            >
    Ordering<TypeT> byPropertyValueOrdering(Class<TypeT> propertyType)
  {
    // propertyType is not read; it only fixes TypeT for the caller.
    return PropertyValues.<PropT, TypeT>byPropertyValueOrdering();
  }
  
  private static final Function<PropertyValue<?>, Object> TO_VALUE_FUNCTION = new Function<PropertyValue<?>, Object>() {
    @Override
    public Object apply(PropertyValue<?> input)
    {
      return input.asValue();
    }
  };
  public static final <TypeT extends PropertyValue<PropT>, PropT>
    Function<TypeT, PropT> asValueFunction() 
  {
    // Unchecked cast of the shared function; a wrong PropT shows up as ClassCastException where
    // the result is used.
    return GenericsUtils.uncheckedCast(TO_VALUE_FUNCTION);
  }
  
  public static final <TypeT extends PropertyValue<PropT>, PropT>
    Function<TypeT, PropT> asValueFunction(Class<TypeT> propertyType)
  {
    return GenericsUtils.uncheckedCast(TO_VALUE_FUNCTION);
  }

}
