package com.aspose.slides.ms.System;

/**
 * The members of the runtime's Int64 type under the name the numeric helpers use: every member of
 * {@link LongComparer} (Int64 conversions and CompareTo).
 */
public class LongHelper extends LongComparer {

    protected LongHelper() {
    }
}
