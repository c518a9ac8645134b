package com.aspose.slides.ms.System;

/**
 * The runtime's Math overloads (Abs, Max, Min, Round, Pow, Sqrt, trigonometry) under the name some
 * layout classes use; every member is the one of {@link SystemMath}.
 */
public class MathUtil extends SystemMath {

    protected MathUtil() {
    }
}
