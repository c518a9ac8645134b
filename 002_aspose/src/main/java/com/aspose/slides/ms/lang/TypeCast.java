package com.aspose.slides.ms.lang;

/**
 * The reference casts ("as", "is", the cast operator, unboxing) under the name some files use;
 * every member is TypeConverter's.
 */
public class TypeCast extends TypeConverter {

    protected TypeCast() {
    }
}
