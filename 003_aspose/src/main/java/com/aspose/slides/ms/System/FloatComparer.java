package com.aspose.slides.ms.System;

/**
 * The members of the runtime's float (Single) type (CompareTo ...) under the name some trendline
 * code uses; every member is the one of {@link FloatChecker}.
 */
public class FloatComparer extends FloatChecker {

    protected FloatComparer() {
    }
}
