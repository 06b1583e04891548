/*
 * Wraps an int sale number as an Integer property value with no added behavior.
 */
package com.seldabex.simulcast.core.domain.impl.property;

import com.seldabex.simulcast.core.domain.model.property.BasePropertyValue;

public final class SaleNumber extends BasePropertyValue<Integer> {

    public SaleNumber(final int saleNumber) {
        super(Integer.class, saleNumber);
    }

}
