/*
 * Round-trips a VIN through QuicCipher, round-trips text through a Blowfish cipher with a freshly
 * generated key, and checks that bad input is refused with an exception.
 */
package com.seldabex.simulcast.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class QuicCipherTest {

    @Test
    public void encryptsAVinAndDecryptsItBack() throws Exception {
        String encrypted = QuicCipher.encryptVIN("1FAFP55U34G127486");
        assertNotEquals("1FAFP55U34G127486", encrypted);
        // A 17-character VIN must encrypt to an 80-character string.
        assertEquals(80, encrypted.length());
        assertEquals("1FAFP55U34G127486", QuicCipher.decryptVIN(encrypted));
    }

    @Test
    public void aGeneratedKeyEncryptsAndAFailureKeepsItsCause() throws Exception {
        BlowfishCipher cipher = new BlowfishCipher(BlowfishCipher.generateKey());
        assertEquals("some text", cipher.decrypt(cipher.encrypt("some text")));
        try {
            // Three bytes are not a whole cipher block, so decryption must fail with a BCException
            // that keeps the underlying cause.
            cipher.decrypt(new byte[3]);
            throw new AssertionError("decrypted a partial block");
        }
        catch (BlowfishCipher.BCException expected) {
            assertNotNull(expected.getCause());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAVinOfTheWrongLength() throws Exception {
        // This VIN has 15 characters, two short of 17, and must be refused before encryption.
        QuicCipher.encryptVIN("1FAFP55U34G1274");
    }
}
