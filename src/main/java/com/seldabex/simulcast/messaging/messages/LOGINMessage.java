/*
 * Carries login details for a LOGIN message: token, locale, channel key, key, an override flag, IP
 * address and host name. Each is kept in the inherited attribute map under its own upper-case key.
 * isAllowedToSend returns true whatever the user type, unlike the Block-only or Buyer-only
 * messages.
 */
package com.seldabex.simulcast.messaging.messages;

import com.seldabex.simulcast.messaging.Message;
import com.seldabex.simulcast.messaging.json.AttributeGetter;
import com.seldabex.simulcast.messaging.json.AttributeSetter;
import com.seldabex.util.pattern.NullUtils;
import com.xpertss.asn1.ASN1ObjectIdentifier;

public class LOGINMessage extends Message implements Cloneable {
	private static final int[] oid = new int[] { 1, 12, 13, 2 };

	public LOGINMessage() {
		super("LOGIN");
	}

	@Override
	public boolean isAllowedToSend(String userType) {
		return true;
	}

	@Override
	public ASN1ObjectIdentifier getOID() {
		return new ASN1ObjectIdentifier(oid);
	}

	@AttributeSetter
	public void setToken(String token) {
		setAttribute("TOKEN", token);
	}

	@AttributeGetter
	public String getToken() {
		return (String) getAttribute("TOKEN");
	}

	@AttributeSetter
	public void setLocale(String locale) {
		setAttribute("LOCALE", locale);
	}

	@AttributeGetter
	public String getLocale() {
		return (String) getAttribute("LOCALE");
	}

	/**
	 * Unlike the other accessors here, this pair carries no AttributeSetter or AttributeGetter
	 * annotation.
	 */
	public void setChannelKey(String key) {
		setAttribute("CHANNELKEY", key);
	}

	public String getChannelKey() {
		return (String) getAttribute("CHANNELKEY");
	}

	@AttributeSetter
	public void setKey(String key) {
		setAttribute("KEY", key);
	}

	@AttributeGetter
	public String getKey() {
		return (String) getAttribute("KEY");
	}

	@AttributeSetter
	public void setOverride(boolean override) {
		setAttribute("OVERRIDE", override);
	}

	/**
	 * Returns null if OVERRIDE was never set; isOverride gives a primitive answer instead.
	 */
	@AttributeGetter
	public Boolean getOverride() {
		return (Boolean) getAttribute("OVERRIDE");
	}
	
	@AttributeSetter
	public void setIpAddress(String ipAddress) {
		setAttribute("IPADDR", ipAddress);
	}

	@AttributeGetter
	public String getIpAddress() {
		return (String) getAttribute("IPADDR");
	}

	@AttributeSetter
	public void setHostName(String hostName) {
		setAttribute("HOSTNAME", hostName);
	}

	@AttributeGetter
	public String getHostName() {
		return (String) getAttribute("HOSTNAME");
	}

	/**
	 * Passes the stored value, with false as the fallback, to NullUtils.defaultIfNull and returns
	 * a primitive boolean, which callers can test without a null check.
	 */
	public boolean isOverride() {
		Boolean value = (Boolean) getAttribute("OVERRIDE");
		return NullUtils.defaultIfNull(value, false);
	}
}
