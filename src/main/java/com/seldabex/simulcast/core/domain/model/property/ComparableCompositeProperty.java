/*
 * Pairs two property values whose raw values are comparable and orders pairs lexicographically: by
 * the first raw value, and by the second only on a tie. Equality and hashing are inherited from
 * StandardCompositeProperty.
 */
package com.seldabex.simulcast.core.domain.model.property;

import com.seldabex.util.pattern.ArgChecks;

public final class ComparableCompositeProperty<
                     PropT1 extends Comparable<? super PropT1>,
                     SubT1  extends PropertyValue<PropT1>,
                     
                     PropT2 extends Comparable<? super PropT2>,
                     SubT2  extends PropertyValue<PropT2>>
  extends StandardCompositeProperty<SubT1, SubT2>
  implements Comparable<ComparableCompositeProperty<PropT1, SubT1, PropT2, SubT2>>
{
  public ComparableCompositeProperty(SubT1 first, SubT2 second)
  {
    super(first, second);
  }

  public static<
                     PropT1 extends Comparable<? super PropT1>,
                     SubT1  extends PropertyValue<PropT1>,
                     
                     PropT2 extends Comparable<? super PropT2>,
                     SubT2  extends PropertyValue<PropT2>>
    ComparableCompositeProperty<PropT1, SubT1, PropT2, SubT2>
    newComparableCompositeProperty(SubT1 first, SubT2 second) {
    // The static factory lets the compiler infer all five type parameters from the arguments.
    return new ComparableCompositeProperty<>(first, second);
  }
  
  @Override
  public final int compareTo(
    ComparableCompositeProperty<PropT1, SubT1, PropT2, SubT2> other)
  {
    ArgChecks.notNull(other, "other");
    int result = getFirst().asValue().compareTo(other.getFirst().asValue());
    // Example: raw pairs (1,"b") and (1,"a") tie on the first value, so the second gives a
    // positive result; (0,"z") against (1,"a") is negative from the first value alone.
    if (result == 0) result = getSecond().asValue().compareTo(other.getSecond().asValue());
    return result;
  }

}
