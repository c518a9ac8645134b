package com.aspose.slides.ms.lang;

/**
 * The C# operators (casts, "as", "is", boxing, typeof) under the name most callers use; every
 * member is the one of {@link TypeConverter}.
 */
public class Operators extends TypeConverter {

    protected Operators() {
    }
}
