package com.aspose.slides.ms.lang;

/**
 * The reference casts under the name some files use; every member is TypeConverter's except
 * {@link #cast}, which is the "as" cast here: a value of another type gives null.
 */
public class TypeCasts extends TypeConverter {

    protected TypeCasts() {
    }

    /**
     * The "as" cast: the value when it is of the type, else null.
     */
    public static <T> T cast(Object value, Class<T> type) {
        return tryCast(value, type);
    }
}
