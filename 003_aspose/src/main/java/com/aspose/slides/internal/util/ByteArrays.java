package com.aspose.slides.internal.util;

/**
 * Shared byte array constants.
 */
public final class ByteArrays {

    /** The empty byte array (Array.Empty&lt;byte&gt;()); it has no elements to change. */
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }
}
