package com.aspose.slides.internal.util;

/**
 * Tests of references against null.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /** Whether the reference is not null. */
    public static boolean isNotNull(Object value) {
        return value != null;
    }
}
