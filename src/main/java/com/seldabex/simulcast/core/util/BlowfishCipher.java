package com.seldabex.simulcast.core.util;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts bytes or text with Blowfish under a key given as a hex string. Encrypt and decrypt must
 * use the same key, or decrypt fails.
 */
public class BlowfishCipher {
    private static final String CLASS_NAME = BlowfishCipher.class.getName();
    private static final String KEY_STRING = "0123456789abcd";
    private String sKey;

    public static class BCException extends Exception {
        public BCException(Throwable e) {
            super(e);
        }

        public BCException(String msg) {
            super(msg);
        }
    }

    /**
     * Creates a cipher using the built-in default key.
     */
    public BlowfishCipher() {
        // Every instance built without an argument shares this key.
        sKey = KEY_STRING;
    }

    /**
     * Creates a cipher using the supplied key.
     * @param sKey the key as a hexadecimal string
     * @throws BCException if the key is not a valid hexadecimal number
     */
    public BlowfishCipher(String sKey) throws BCException {
        final String METHOD_NAME = "BlowfishCipher";

        try {
            // This parse only checks that the key is hex, and its result is discarded. The length
            // is not checked here. An odd-length key is accepted now but fails later in encrypt
            // and decrypt with IllegalArgumentException. A null key throws NullPointerException,
            // which is not caught.
            new BigInteger(sKey, 16);
        } catch (NumberFormatException e) {
            throw new BCException(
                  "The supplied key \"" + sKey + "\" is not a valid 14 character"
                  + " hexidecimal key."
            );
        }

        this.sKey = sKey;
    }

    /**
     * @return a newly generated Blowfish key as a hex string.
     */
    public static String generateKey() throws BCException {
        final String METHOD_NAME = "generateKey()";

        try {  
            // The key size comes from the provider default. The result always has an even length,
            // so it can be passed back to the constructor.
            KeyGenerator  kgen = KeyGenerator.getInstance("Blowfish");
            SecretKey   skey = kgen.generateKey();
            byte[]    keyBytes = skey.getEncoded();

            return bytesToHexString(keyBytes);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new BCException(e);
            }
        }
    }

    /**
     * Encrypts the given bytes with the current key.
     * @param byteSource the bytes to encrypt
     * @return the encrypted bytes
     * @throws BCException
     */
    public byte[] encrypt(byte[] byteSource) throws BCException {
        try {
            // A new Cipher is built on every call, so calls never share cipher state.
            Cipher  cipher = Cipher.getInstance("Blowfish");
            // The key is turned back into bytes on every call. A bad key shows up here, not in the
            // constructor.
            byte[] keyBytes = hexStringToBytes(sKey);
            SecretKeySpec   skeySpec = new SecretKeySpec(keyBytes, "Blowfish");
    
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
    
            return cipher.doFinal(byteSource);
        } catch (Exception e) {
            // Runtime exceptions, such as a bad hex key, pass through unwrapped. Checked ones,
            // such as padding or key errors, are wrapped in BCException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new BCException(e);
            }
        }
    }

    /**
     * Encrypts the UTF-8 bytes of the given string.
     * @param sSource the text to encrypt
     * @return the encrypted bytes as a hex string
     * @throws BCException
     */
    public String encrypt(String sSource) throws BCException {
        final String METHODNAME = "encrypt";
        
        try {
            // UTF-8 is used on both sides, so decrypt(String) returns exactly the text given to
            // encrypt(String).
            byte[] UTF8Bytes = sSource.getBytes("UTF-8");
            byte[] encryptedUTF8Bytes = encrypt(UTF8Bytes);
    
            return bytesToHexString(encryptedUTF8Bytes);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else if (e instanceof BCException) {
                throw (BCException)e;
            } else {
                throw new BCException(e);
            }
        }
    }

    /**
     * Decrypts the given bytes with the current key.
     * @param byteSource the encrypted bytes
     * @return the decrypted bytes
     * @throws BCException
     */    
    public byte[] decrypt(byte[] byteSource) throws BCException {
        final String METHODNAME = "decrypt";

        try {
            Cipher  cipher = Cipher.getInstance("Blowfish");
            byte[] keyBytes = hexStringToBytes(sKey);
            SecretKeySpec   skeySpec = new SecretKeySpec(keyBytes, "Blowfish");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            return cipher.doFinal(byteSource);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else {
                throw new BCException(e);
            }
        }
    }

    /**
     * Decrypts a hex string back into the original UTF-8 text.
     * @param sHexString the encrypted bytes as a hex string
     * @return the decrypted text
     * @throws BCException
     */
    public String decrypt(String sHexString) throws BCException {
        final String METHOD_NAME = "decrypt";

        try {
            byte[] encryptedUTF8Bytes = hexStringToBytes(sHexString);
            byte[] decryptedUTF8Bytes = decrypt(encryptedUTF8Bytes);
    
            return new String(decryptedUTF8Bytes, "UTF-8");
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            } else if (e instanceof BCException) {
                throw (BCException)e;
            } else {
                throw new BCException(e);
            }
        }
    }

    /**
     * Translates byte[] into a hex string.
     * @param bytes the bytes to translate. 
     * @return the translated byte[] into a hex String.
     */
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder   sb = new StringBuilder();
    
        // pad char if byte != 2 places
        for (byte aByte : bytes) {
            // The mask maps a signed byte to 0..255. For example, (byte)-1 gives "ff" and 10 gives
            // "a", which is padded to "0a". The output is always lowercase and twice as long as
            // the input.
            String sHexByte = Integer.toHexString(0xFF & aByte);
            if (sHexByte.length() < 2) {
                sb.append("0");
            }
    
          sb.append(Integer.toHexString(0xFF & aByte));
        }   
    
        return sb.toString();
    }

    /**
     * Translates the hex string into a byte array. 
     * @param sHexString the hex string. Must be divisible by 2.
     * @return a byte array that is high alpha bits in the left and the 
     * low alpha in the right nibble.
     * @throws IllegalArgumentException if the argument is not divisible by 2. 
     */
    private static byte[] hexStringToBytes(String sHexString) 
    throws IllegalArgumentException {
        // An odd length is rejected, and an empty string gives an empty array.
        if ((sHexString.length()%2) != 0) {
            throw new IllegalArgumentException(
                  "The supplied argument is not divisible by 2 and hence is not"
                  + " a valid hexidecimal string."
            );
        }
    
        byte[] bytes = new byte[sHexString.length()/2];

        for (int i = 0; i < bytes.length; i++) {
            // Each pair of characters is read as one base-16 byte. For example, "ff" becomes 255,
            // then (byte)-1. A non-hex pair throws NumberFormatException, which callers pass
            // through unwrapped.
            bytes[i] = (byte)(0xFF & Integer.parseInt(
                  sHexString.substring((i*2), (i*2)+2), 16));
        }
    
        return bytes;
    }
}
