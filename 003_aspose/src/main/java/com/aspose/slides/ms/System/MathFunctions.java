package com.aspose.slides.ms.System;

/**
 * The runtime's Math class under the name some callers use; every member is the one of
 * {@link IndexMath}.
 */
public class MathFunctions extends IndexMath {

    protected MathFunctions() {
    }
}
