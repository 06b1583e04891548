/*
 * Holds an ordered pair of non-null property values. Equality and hashing are defined member by
 * member.
 */
package com.seldabex.simulcast.core.domain.model.property;

import com.seldabex.util.pattern.ArgChecks;

public class StandardCompositeProperty<SubT1 extends PropertyValue<?>, SubT2 extends PropertyValue<?>>
  implements CompositeProperty<SubT1, SubT2>
{
  private final SubT1 first;
  private final SubT2 second;
  
  public StandardCompositeProperty(SubT1 first, SubT2 second)
  {
    ArgChecks.notNull(first, "first",
                      second, "second");
    this.first = first;
    this.second = second;
  }

  public static <SubT1 extends PropertyValue<?>, SubT2 extends PropertyValue<?>>
    StandardCompositeProperty<SubT1, SubT2> create(SubT1 first, SubT2 second) {
      return new StandardCompositeProperty<>(first, second);
    }

  @Override
  public final SubT1 getFirst()
  {
    return first;
  }

  @Override
  public final SubT2 getSecond()
  {
    return second;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    if (this == o) return true;
    // Any CompositeProperty implementation with equal members counts as equal, and because equals
    // is final, subclasses such as ComparableCompositeProperty use this same rule.
    if (!(o instanceof CompositeProperty)) return false;
    
    CompositeProperty<?,?> that = (CompositeProperty<?, ?>) o;
    return 
        this.first.equals(that.getFirst()) &&
        this.second.equals(that.getSecond());
  }

  @Override
  public final int hashCode()
  {
    int result = first.hashCode();
    // Order-sensitive combination: member hashes 1 and 2 give 31*1+2=33, while swapped they give
    // 31*2+1=63.
    result = 31 * result + second.hashCode();
    return result;
  }

}
