package com.aspose.slides.ms.System;

/**
 * The static members of the runtime's Int16 type (Equals, GetHashCode) under the name some style
 * classes use for their kind codes.
 */
public final class StyleRefHolder {

    private StyleRefHolder() {
    }

    /** Int16.Equals: whether the two values are equal. */
    public static boolean areEqual(short a, short b) {
        return a == b;
    }

    /** Int16.Equals under one more name. */
    public static boolean isEqual(short a, short b) {
        return a == b;
    }

    /** Int16.GetHashCode: the unsigned value in the low half and the signed value in the high half. */
    public static int getHashCode(short value) {
        return (value & 0xFFFF) | (value << 16);
    }
}
