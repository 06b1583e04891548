/*
 * Stand-in for the ASN.1 library com.xpertss.asn1, which cannot be had here: the types and
 * members this project calls, written from its callers, doing real DER.
 */
package com.xpertss.asn1;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * UTCTime, YYMMDDHHMMSSZ in UTC, for the years 1950 to 2049. The date is kept in whole
 * seconds, as the encoding has no finer part.
 */
public class ASN1UTCTime extends ASN1Object {

    private Date value;

    public ASN1UTCTime(Date value) {
        this.value = (value == null) ? null : new Date(value.getTime() - Math.floorMod(value.getTime(), 1000L));
    }

    public Object getValue() {
        return value;
    }

    int getTag() {
        return 0x17;
    }

    byte[] getContent() throws IOException {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTime(value);
        int year = cal.get(Calendar.YEAR);
        if (year < 1950 || year > 2049) {
            throw new IOException("UTCTime holds the years 1950 to 2049 only: " + value);
        }
        String text = String.format("%02d%02d%02d%02d%02d%02dZ", year % 100, cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    void setContent(DERDecoder dec, int length) throws IOException {
        String text = new String(dec.readBytes(length), StandardCharsets.US_ASCII);
        if (!text.matches("\\d{12}Z")) {
            throw new IOException("Bad UTCTime " + text);
        }
        int yy = Integer.parseInt(text.substring(0, 2));
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.clear();
        cal.set(yy >= 50 ? 1900 + yy : 2000 + yy, Integer.parseInt(text.substring(2, 4)) - 1, Integer.parseInt(text.substring(4, 6)),
                Integer.parseInt(text.substring(6, 8)), Integer.parseInt(text.substring(8, 10)), Integer.parseInt(text.substring(10, 12)));
        value = cal.getTime();
    }
}
