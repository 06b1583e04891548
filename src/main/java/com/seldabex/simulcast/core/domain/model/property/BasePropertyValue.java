/*
 * Base for typed wrappers around one non-null value of a declared class. equals and hashCode
 * delegate to a provider obtained for this instance, while calculateEquality and calculateHashCode
 * compare and hash only the wrapped value. toString shows the raw value's text.
 */
package com.seldabex.simulcast.core.domain.model.property;

import com.seldabex.util.pattern.ArgChecks;
import com.seldabex.util.pattern.hashcache.LazyHashCodeEquals;
import com.seldabex.util.pattern.hashcache.LazyHashCodeEqualsProvider;

public abstract class BasePropertyValue<PropT>
  implements PropertyValue<PropT>,
             LazyHashCodeEquals<BasePropertyValue<PropT>>
{
  private final Class<PropT> valueType;
  private final PropT value;
  
  private final LazyHashCodeEqualsProvider<BasePropertyValue<PropT>> hashCodeProvider;
  
  protected BasePropertyValue(Class<PropT> valueType, PropT value) {
    ArgChecks.notNull(valueType, "valueType",
                      value, "value");
    this.valueType = valueType;
    this.value = value;
    // Placed last so valueType and value are already assigned when this object is handed to the
    // provider.
    this.hashCodeProvider = LazyHashCodeEqualsProvider.forEqualTypes(this);
  }
  
  @Override
  public final PropT asValue()
  {
    return value;
  }

  @Override
  public final Class<PropT> getValueType()
  {
    return valueType;
  }
  
  @Override
  public final boolean equals(Object o)
  {
    return hashCodeProvider.getEquals(o);
  }


  @Override
  public final int hashCode()
  {
    return hashCodeProvider.getHashCode();
  }

  @Override
  public final boolean calculateEquality(BasePropertyValue<PropT> other)
  {
    // Only the wrapped values are compared; valueType plays no part here.
    return value.equals(other.value);
  }

  public final int calculateHashCode()
  {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return asValue().toString();
  }
}
