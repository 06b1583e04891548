/*
 * Immutable wrapper around a long. Two keys are equal only when they share the exact class and the
 * value.
 */
package com.seldabex.simulcast.core;

/**
 * Value wrapper around an SBLU number.
 */
public final class SbluKey {

    private final long sblu;

    public SbluKey(long sblu) {
        this.sblu = sblu;
    }

    public static final SbluKey fromLong(long sblu) {
        return new SbluKey(sblu);
    }

    public final long asLong() {
        return sblu;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SbluKey sbluKey = (SbluKey) o;

        return sblu == sbluKey.sblu;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low ones, the same mix Long.hashCode uses; for example,
        // 1L << 32 hashes to 1.
        return (int) (sblu ^ (sblu >>> 32));
    }

    @Override
    public String toString() {
        // For a value of 42 this prints "SbluKey(42)".
        return String.format("SbluKey(%d)", sblu);
    }

}
