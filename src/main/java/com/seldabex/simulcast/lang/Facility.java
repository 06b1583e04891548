package com.seldabex.simulcast.lang;

/**
 * A site with a name, an address, a phone and a fax number.
 */
public interface Facility
{
    String getName();

    /**
     * The Address carries its own type, such as physical or mailing.
     */
    Address getAddress();

    String getPhone();

    String getFax();
}
