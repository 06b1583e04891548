package com.seldabex.simulcast.core.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Encrypts and decrypts a VIN together with timestamp data.
 * 1) The plain text starts with the current milliseconds, followed by the
 * first 10 characters of the VIN, the current minutes and seconds, and the
 * remaining 7 characters of the VIN.
 * 2) The milliseconds, day of year, 2-digit year, minutes, hour and seconds
 * are appended at the end for redundancy and staleness checks.
 * 3) Then this string is encrypted using Blowfish.
 * @see BlowfishCipher
 */
public class QuicCipher {
	private static final String CLASS_NAME = QuicCipher.class.getName();

	/**
	 * Encrypt and decrypt share this key. Changing it makes every string issued before
	 * undecryptable.
	 */
	private static final String KEY_STRING = "00112233445566";

	/**
	 * Simple testing of QuicCipher
	 * @param args unused
	 * @throws BlowfishCipher.BCException
	 */
	public static void main(String[] args) throws BlowfishCipher.BCException {
		String e = encryptVIN("1FAFP55U34G127486");
		System.out.println("Encrypted: " +e);
		String d = decryptVIN(e);
		System.out.println("Decrypted: " +d);
	}

	/**
	 * Encrypts the VIN for distribution
	 * @param sVin the VIN to encrypt
	 * @return the encrypted VIN
	 * @throws BlowfishCipher.BCException
	 * @throws IllegalArgumentException if incorrect/malformed VIN
	 */
	public static String encryptVIN(String sVin) 
	throws BlowfishCipher.BCException, IllegalArgumentException {
		// Validating the VIN argument
		if (sVin.length() != 17) {
			throw new IllegalArgumentException("Length check on VIN failed.");
		}

		// Instantiating a Blowfish cipher for encyrption and decryption
		BlowfishCipher  bcf = new BlowfishCipher(KEY_STRING);
		// Date fields are formatted in the default time zone. decryptVIN rebuilds them with
		// Calendar in the default zone too, so both sides must run in the same zone.
		SimpleDateFormat	formatter = (SimpleDateFormat)DateFormat.getDateTimeInstance();

		formatter.applyPattern("SSS");
		long lDate = System.currentTimeMillis();
		// One Date is used for every pattern so the repeated fields match exactly. Reading the
		// clock again could break the redundancy check.
		Date	now = new Date(lDate);
		String sSource = formatter.format(now);
        sSource += sVin.substring(0, 10);
		formatter.applyPattern("mmss");  
        sSource += formatter.format(now);
        // The first 24 characters are SSS (3), VIN 0-10 (10), mmss (4) and VIN 10-17 (7).
        sSource += sVin.substring(10);
        
		// This appends 14 more characters, giving 38 in all: SSS at 24-27, DDD at 27-30, yy at
		// 30-32, mm at 32-34, HH at 34-36 and ss at 36-38.
		formatter.applyPattern("SSSDDDyymmHHss");  
        sSource += formatter.format(now);

        sSource = bcf.encrypt(sSource);

        return sSource; 
    }

	/**
	 * Decrypted the encrypted VIN
	 * @param sEncryptedVin the encrypted VIN
	 * @return the decrypted VIN
	 * @throws BlowfishCipher.BCException
	 * @throws IllegalArgumentException if incorrect/malformed VIN - if the VIN
	 * is too old or it failed the redundancy checks. 
	 */
	public static String decryptVIN(String sEncryptedVin) 
	throws BlowfishCipher.BCException, IllegalArgumentException {
		// 3,600,000 fits in an int, so this product does not overflow.
		final long ONE_HOUR_IN_MILLIS = 1000*60*60;
		final long ONE_DAY_IN_MILLIS = ONE_HOUR_IN_MILLIS*24;

		// Instantiating a Blowfish cipher for encyrption and decryption
		BlowfishCipher  bcf = new BlowfishCipher(KEY_STRING);

		String sSource = bcf.decrypt(sEncryptedVin);
        if (sSource.length() != 38) {
            throw new IllegalArgumentException("Length check on argument failed.");
        }

        // Redundancy check.
		if ((!sSource.substring(0, 3).equals(sSource.substring(24, 27))) ||
		       (!sSource.substring(13, 15).equals(sSource.substring(32, 34))) ||
 		       (!sSource.substring(15, 17).equals(sSource.substring(36)))) {
            throw new IllegalArgumentException("Rendunancy check on argument failed.");
		}

        // Date check
        String sDate = sSource.substring(24);
        Calendar cal = Calendar.getInstance();
        cal.clear();
        // The two-digit year is read as 20yy. Within sDate the offsets are SSS 0-3, DDD 3-6, yy
        // 6-8, mm 8-10 and HH 10-12.
        cal.set(Calendar.YEAR, 2000 + Integer.parseInt(sDate.substring(6, 8)));
        cal.set(Calendar.DAY_OF_YEAR, Integer.parseInt(sDate.substring(3, 6)));    
        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(sDate.substring(10, 12)));    
        cal.set(Calendar.MINUTE, Integer.parseInt(sDate.substring(8, 10)));    
        // Seconds and milliseconds are left at zero, so the time is accurate to the minute. That
        // is fine against a one-day window.
        long sourceTime = cal.getTime().getTime();
        long now = System.currentTimeMillis();
        
        // Because of the absolute value, timestamps more than a day in the future are also
        // rejected.
        if (Math.abs(now - sourceTime) > ONE_DAY_IN_MILLIS) {
        	throw new IllegalArgumentException("Supplied argument is stale."); 
        }

        // At this point it is all good, so build the actual VIN string that is 
        //being returned.
        String sVin = sSource.substring(3, 13) + sSource.substring(17, 24);

        return sVin; 
    }
}
