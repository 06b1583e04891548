/*
 * Wraps an int sale HID as an Integer property value with no added behavior.
 */
package com.seldabex.simulcast.core.domain.impl.property;

import com.seldabex.simulcast.core.domain.model.property.BasePropertyValue;

public final class SaleHID extends BasePropertyValue<Integer>  {

    public SaleHID(final int saleHid) {
        super(Integer.class, saleHid);
    }

}
