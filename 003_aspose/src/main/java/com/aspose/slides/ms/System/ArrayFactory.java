package com.aspose.slides.ms.System;

/**
 * The runtime's static Array operations (CreateInstance ...) under the name some readers use; every
 * member is the one of {@link ArrayHelper}.
 */
public class ArrayFactory extends ArrayHelper {

    protected ArrayFactory() {
    }
}
