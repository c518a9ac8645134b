package com.aspose.slides.ms.System;

/**
 * The runtime's Math overloads under the name some numeric classes use; every member is the one
 * of {@link MathUtils}.
 */
public class Math2 extends MathUtils {

    protected Math2() {
    }
}
