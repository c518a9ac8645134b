package com.aspose.slides.internal.conversion;

/**
 * The type operators, unboxing and numeric casts (is, as, unbox, casts by type code) under the
 * name some chart renderers use; every member is the one of {@link TypeHelper}.
 */
public class Converter extends TypeHelper {

    protected Converter() {
    }
}
