/*
 * Runs the Base64 command-line entry point and captures what it prints. It checks an encode and
 * decode round trip, and that a missing argument or an unknown option prints nothing.
 */
package com.seldabex.simulcast.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class Base64Test {

    /**
     * System.out is swapped for a buffer while main runs and restored in finally even if main
     * throws. The trim drops the trailing line end.
     */
    private static String run(String... args) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Base64.main(args);
        }
        finally {
            System.setOut(console);
        }
        return out.toString().trim();
    }

    @Test
    public void encodesAndDecodesFromTheCommandLine() {
        String encoded = run("-encode", "Bid Display 2026");
        assertEquals("<QmlkIERpc3BsYXkgMjAyNg==>", encoded);
        // The output is wrapped in angle brackets, so they are stripped before the encoded text is
        // fed back to -decode.
        assertEquals("<Bid Display 2026>", run("-decode", encoded.substring(1, encoded.length() - 1)));
    }

    @Test
    public void printsNothingWithoutItsArgument() {
        assertTrue(run("-encode").isEmpty());
        assertTrue(run("-reverse", "text").isEmpty());
    }
}
