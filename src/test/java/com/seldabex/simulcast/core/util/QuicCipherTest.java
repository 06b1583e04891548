package com.seldabex.simulcast.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class QuicCipherTest {

    @Test
    public void encryptsAVinAndDecryptsItBack() throws Exception {
        String encrypted = QuicCipher.encryptVIN("1FAFP55U34G127486");
        assertNotEquals("1FAFP55U34G127486", encrypted);
        assertEquals(80, encrypted.length());
        assertEquals("1FAFP55U34G127486", QuicCipher.decryptVIN(encrypted));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAVinOfTheWrongLength() throws Exception {
        QuicCipher.encryptVIN("1FAFP55U34G1274");
    }
}
