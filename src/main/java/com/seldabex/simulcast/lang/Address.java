/*
 * Holds one postal address: a type code fixed when the object is built, plus five string fields,
 * each read and written through its own getter and setter. Every field starts null and stays null
 * until set, and nothing here checks, trims or normalises the values.
 */
package com.seldabex.simulcast.lang;

import java.io.Serializable;

/**
 * A postal address of a given type (0 physical, 1 mailing, as AuctionInfo makes them).
 */
public class Address implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final int type;
    private String address;
    private String address2;
    private String city;
    private String state;
    private String zipCode;

    /**
     * The type code cannot change after construction; the street, city, state and zip fields are
     * filled in afterwards through the setters.
     */
    public Address(int type)
    {
        this.type = type;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getAddress2()
    {
        return address2;
    }

    public void setAddress2(String address2)
    {
        this.address2 = address2;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getZipCode()
    {
        return zipCode;
    }

    public void setZipCode(String zipCode)
    {
        this.zipCode = zipCode;
    }
}
