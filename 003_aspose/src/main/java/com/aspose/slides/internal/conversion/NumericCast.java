package com.aspose.slides.internal.conversion;

/**
 * The numeric casts by type code under the name some writers use; every member is the one of
 * {@link TypeHelper} (castToInt: the explicit (int) cast of a value of the type code's type).
 */
public class NumericCast extends TypeHelper {

    protected NumericCast() {
    }
}
