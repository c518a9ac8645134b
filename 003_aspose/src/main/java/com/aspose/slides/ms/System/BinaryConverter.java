package com.aspose.slides.ms.System;

/**
 * The runtime's Convert class (ToBase64String ...) under the name some video code uses; every
 * member is the one of {@link ConvertHelper}.
 */
public class BinaryConverter extends ConvertHelper {

    protected BinaryConverter() {
    }
}
