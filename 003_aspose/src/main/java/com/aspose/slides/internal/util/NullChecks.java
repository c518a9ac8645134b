package com.aspose.slides.internal.util;

/**
 * Tests of references against null.
 */
public final class NullChecks {

    private NullChecks() {
    }

}
