/*
 * Supplies Guava Functions that pull the raw value out of the first or second member of a
 * composite property. Each accessor returns one shared, stateless function, cast to the caller's
 * generic types. The overloads that take a Class never read it; the argument only lets callers fix
 * the type parameters through inference.
 */
package com.seldabex.simulcast.core.domain.model.property;

import com.google.common.base.Function;
import com.seldabex.util.generics.GenericsUtils;

public final class CompositeProperties
{
  private CompositeProperties() {}
  
  private static final Function<CompositeProperty<?,?>, Object> TO_FIRST_VALUE_FUNCTION = new Function<CompositeProperty<?,?>, Object>() {
    @Override
    public Object apply(CompositeProperty<?,?> input)
    {
      // A null input throws NullPointerException here.
      return input.getFirst().asValue();
    }
  };
  public static final <PropT1, SubT1 extends PropertyValue<PropT1>>
    Function<CompositeProperty<SubT1, ?>, PropT1> asFirstValueFunction() 
  {
    // The cast is unchecked, so a composite whose first member wraps a different type fails with
    // ClassCastException where the result is used, not at this call.
    return GenericsUtils.uncheckedCast(TO_FIRST_VALUE_FUNCTION);
  }
  
  public static final <PropT1, SubT1 extends PropertyValue<PropT1>>
    Function<CompositeProperty<SubT1, ?>, PropT1> asFirstValueFunction(Class<? extends CompositeProperty<SubT1, ?>> propertyType)
  {
    return GenericsUtils.uncheckedCast(TO_FIRST_VALUE_FUNCTION);
  }

  private static final Function<CompositeProperty<?,?>, Object> TO_SECOND_VALUE_FUNCTION = new Function<CompositeProperty<?,?>, Object>() {
    @Override
    public Object apply(CompositeProperty<?,?> input)
    {
      return input.getSecond().asValue();
    }
  };
  public static final <PropT2, SubT2 extends PropertyValue<PropT2>>
    Function<CompositeProperty<?, SubT2>, PropT2> asSecondValueFunction() 
  {
    return GenericsUtils.uncheckedCast(TO_SECOND_VALUE_FUNCTION);
  }
  
  public static final <PropT2, SubT2 extends PropertyValue<PropT2>>
    Function<CompositeProperty<?, SubT2>, PropT2> asSecondValueFunction(Class<? extends CompositeProperty<?, SubT2>> propertyType)
  {
    return GenericsUtils.uncheckedCast(TO_SECOND_VALUE_FUNCTION);
  }

  
}
