package com.aspose.slides.ms.System;

/**
 * The runtime's static Array operations under the name some callers use; every member is the one
 * of {@link ArrayHelper}.
 */
public class ArrayUtil extends ArrayHelper {

    protected ArrayUtil() {
    }
}
