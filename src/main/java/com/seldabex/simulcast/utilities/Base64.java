package com.seldabex.simulcast.utilities;

import com.seldabex.simulcast.SimulcastException;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.mail.MessagingException;
import javax.mail.internet.MimeUtility;

/**
 * Static encoder/decoder for strings.  Note that all strings passed are processed through the {@link String#getBytes()} method.  
 * This means that the default character encoding of the native machine is used.
 */
public class Base64
{
	/**
	 * Encodes the value supplied.
	 * 
	 * @throws SimulcastException if an error occurs.
	 */
	public static String encode(String s) throws SimulcastException
	{
		try
		{
			ByteArrayOutputStream sink = new ByteArrayOutputStream();
			// writeBytes writes only the low 8 bits of each char, so characters above 0xFF lose
			// their high byte.
			DataOutputStream out = new DataOutputStream(MimeUtility.encode(sink, "base64"));

			out.writeBytes(s);
			// Flushes the encoder into sink before sink is read.
			out.flush();

			return sink.toString();
		}
		catch (Exception e)
		{
			throw new SimulcastException("Error encoding value: " + s, e);
		}
	}

	/**
	 * Decodes the value encoded with the encode method.
	 * 
	 * @throws IOException
	 * @throws MessagingException
	 */
	public static String decode(String s) throws IOException, MessagingException
	{
		ByteArrayInputStream bais = new ByteArrayInputStream(s.getBytes());
		InputStream is = MimeUtility.decode(bais, "base64");
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));

		// Only the first decoded line is returned, trimmed, and read with the platform default
		// charset; empty input gives "".
		String result = reader.readLine();
		return result==null?"":result.trim();
	}

	public static void main(String[] args)
	{
		// Expects "-encode" or "-decode" followed by a value; anything else prints nothing. The
		// angle brackets make surrounding whitespace visible.
		if (args.length > 1)
		{
			try
			{
				if ("-encode".equals(args[0]))
				{
					System.out.println("<" + encode(args[1]) + ">");
				}
				else if ("-decode".equals(args[0]))
				{
					System.out.println("<" + decode(args[1]) + ">");
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
