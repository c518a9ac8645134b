package com.aspose.slides.ms.System;

/**
 * The runtime's static Array operations (Copy ...) under the name some font tables use; every member
 * is the one of {@link ArrayHelper}.
 */
public class ArrayCopy extends ArrayHelper {

    protected ArrayCopy() {
    }
}
