package com.seldabex.simulcast.core;

import com.seldabex.simulcast.SimulcastException;

import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Defines the basic interface of an extensible business object. There are many business
 * objects in the system, but all of them will share certain features such as validation and
 * extensibility of attributes.
 */
public abstract class BusinessObject
	implements Serializable
{
	/**
	 * Created per concrete subclass, so log output is grouped by the real class.
	 */
	protected Log log = LogFactory.getLog(getClass());
	private boolean validation = true;
	/**
	 * Extra attributes. Every setAttribute overload rejects null values, and getAttribute returns
	 * null for an absent name.
	 */
	private Map<String, Object> attributes = new HashMap<>();


	public void setAttribute(String name, String value)
	{
		if (value == null)
		{
			throw new NullPointerException("Null value sent into set: " + name);
		}
		attributes.put(name, value);
	}


	public void setAttribute(String name, Number value)
	{
		if (value == null)
		{
			throw new NullPointerException("Null value sent into set: " + name);
		}
		attributes.put(name, value);
	}


	public void setAttribute(String name, Object value)
	{
		if (value == null)
		{
			throw new NullPointerException("Null value sent into set: " + name);
		}
		attributes.put(name, value);
	}


	public Object removeAttribute(String name)
	{
		return attributes.remove(name);
	}


	public Object getAttribute(String name)
	{
		return attributes.get(name);
	}


	public void removeAllAttributes()
	{
		attributes.clear();
	}


	public Map<String, Object> getAttributes()
	{
		// Returns the live map, so changes made through it change this object.
		return attributes;
	}


	/**
	 * Returns <code>true</code> if this object has all of its required fields to some form of
	 * consistency, validity, and/or state.
	 * <p>
	 * Can change the validity of the validation of this object using the {@link #disableValidation()}
	 * method.
	 * </p>
	 *
	 * @return <code>true</code> if it is considered to valid.
	 */
	public boolean isValid()
	{
		// Once validation is disabled, isValid always reports false, while validate simply returns
		// without checking.
		return (validation && (doValidate() == null));
	}


	/**
	 * Disables validation for this instance. There is no corresponding enable validation instance
	 * method.
	 */
	public void disableValidation()
	{
		validation = false;
	}


	public boolean isValidating()
	{
		return validation;
	}


	public void validate()
		throws SimulcastException
	{
		if (!validation)
		{
			return;
		}
		DataError error = doValidate();
		if (error != null)
		{
			throw new SimulcastException(error.message);
		}
	}


	@Override
	public String toString()
	{
		// Full reflective description only at debug level, because it calls every readable getter.
		// A getter that throws is logged and left out.
		if (log.isDebugEnabled())
		{
			StringBuilder builder = new StringBuilder(getClass().getSimpleName());
			Map<String, Object> properties = describe();
			for (Map.Entry<String, Object> entry : properties.entrySet())
			{
				if (!canDescribe(entry.getKey()))
				{
					continue;
				}
				builder.append(':');
				builder.append(entry.getKey())
					.append("=<")
					.append(entry.getValue())
					.append('>')
					.append('\n');
			}
			builder.append("\n [package: ")
				.append(getClass().getPackage().getName())
				.append(']');
			return builder.toString();
		}
		return getClass().getSimpleName();
	}


	/**
	 * Returns <code>true</code> if the specified property is describe able. This implementation skips
	 * "class" and "valid" properties. Sub-classes may override this method to
	 * affect what is described by this business object.
	 *
	 * @param propertyName
	 *          the property name to verify.
	 *
	 * @return <code>true</code> if the property is describe able.
	 */
	protected boolean canDescribe(String propertyName)
	{
		// don't describe these properties
		return !"class".equals(propertyName) && !"valid".equals(propertyName);
	}


	protected DataError validateTrue(boolean condition, String msg)
	{
		return condition
			? null
			: new DataError(msg);
	}


	/**
	 * Return null when valid, or a DataError carrying the message that validate throws.
	 */
	protected abstract DataError doValidate();


	/**
	 * An inner, non-static class, so every error holds a reference to the object that created it.
	 */
	protected class DataError
	{
		protected String message;


		public DataError(String aMessage)
		{
			message = aMessage;
		}
	}


	protected Map<String, Object> describe()
	{
		PropertyDescriptor[] descriptors = PropertyUtils.getPropertyDescriptors(this);
		Map<String, Object> props = new HashMap<>(descriptors.length);
		for (PropertyDescriptor descriptor : descriptors)
		{
			// if we can read (has a public getter) and can describe the property then get its value
			if ((PropertyUtils.getReadMethod(descriptor) != null)
				&& canDescribe(descriptor.getName()))
			{
				try
				{
					// BeanUtils.getProperty converts the value to a String.
					props.put(descriptor.getName(), BeanUtils.getProperty(this, descriptor.getName()));
				}
				catch (Exception e)
				{
					//noinspection ThrowableResultOfMethodCallIgnored
					Throwable t = (e instanceof InvocationTargetException)
						? ((InvocationTargetException)e).getTargetException()
						: e;
					log.warn("Error describing property: " + descriptor.getName(), t);
				}
			}
		}
		return props;
	}
}
