package com.aspose.slides.ms.convert;

import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * The default value of a type, as default(T) gives it: zero or false for the numbers, characters
 * and booleans, a fresh default instance for a value type (struct), null for any other type.
 */
public final class TypeDefaults {

    private TypeDefaults() {
    }

    /** default(T) of the type object's class. */
    public static Object defaultValue(ParameterType type) {
        return ValueConverter.createDefaultOrNull(type.getJavaClass());
    }
}
