/*
 * Builds a name-to-value map for an invoice by first seeding three invoice values, then mapping
 * each column/value pair through the config to a property name. Each name is filled from the
 * invoice when that property exists and is non-null, or from the pair's own value otherwise. Pairs
 * that throw are logged and skipped, and the finished map then loses buyerSOF on reprints and
 * timesRun when it reads as zero.
 */
package com.seldabex.simulcast.core.util;

import com.seldabex.simulcast.core.Invoice;
import com.seldabex.simulcast.utilities.Config;
import com.seldabex.simulcast.utilities.Property;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvoiceUtil {

	private static final Log log = LogFactory.getLog(InvoiceUtil.class);

	public static final String UNIVERSAL_KEY = "universalKey";

	public static final String CONTACT_NAME = "contactName";

	public static final String RUN_NO = "runNo";

	public static final String BUYER_SOF = "buyerSOF";

	public static final String TIMES_RUN = "timesRun";

	public static final String ZERO = "0";

	public static HashMap<String, Object> invoiceProperties(Config config,
			List<Property<String, Object>> lstColumnNameToValueList, boolean isReprint,
			Invoice invoice) {
		final HashMap<String, Object> properties = new HashMap<String, Object>();
		properties.put(UNIVERSAL_KEY, invoice.getUniversalKey());
		properties.put(CONTACT_NAME, invoice.getContactName());
		properties.put(RUN_NO, invoice.getPaddedRunNo());
		// Later pairs resolving to the same name overwrite earlier ones, including the three
		// seeded keys.
		for (Property<String, Object> entry : lstColumnNameToValueList) {
			try {
				String columnName = entry.getKey();
				String propertyName = config.getNotNullProperty(columnName);
				PropertyDescriptor descriptor = PropertyUtils.getPropertyDescriptor(invoice, propertyName);
				// Prefer the invoice's own non-null value; otherwise fall back to the column value
				if (descriptor != null && PropertyUtils.getProperty(invoice, descriptor.getName()) != null) {
					final String invoiceFieldName = descriptor.getName();
					properties.put(invoiceFieldName, PropertyUtils.getProperty(invoice, invoiceFieldName));
				} else {
					properties.put(propertyName, entry.getValue());
				}
			} catch (Exception e) {
				// One failing pair is only logged, so the returned map can be partial.
				log.error("error setting property in invoice : [property = " + entry + " ]", e);
			}
		}
		if (isReprint) {
			properties.remove(BUYER_SOF);
		}
		if (properties.get(TIMES_RUN) != null) {
			// Comparing via toString drops both the string "0" and a numeric 0.
			if (ZERO.equals(properties.get(TIMES_RUN).toString())) {
				properties.remove(TIMES_RUN);
			}
		}
		return properties;
	}
}
