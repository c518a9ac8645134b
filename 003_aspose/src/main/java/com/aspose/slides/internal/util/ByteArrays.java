package com.aspose.slides.internal.util;

/**
 * Shared byte array constants and copies.
 */
public final class ByteArrays {

    /** The empty byte array (Array.Empty&lt;byte&gt;()); it has no elements to change. */
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }

    /** A copy of the array; a null array gives the empty array. */
    public static byte[] toByteArray(byte[] data) {
        return data == null ? EMPTY : data.clone();
    }
}
