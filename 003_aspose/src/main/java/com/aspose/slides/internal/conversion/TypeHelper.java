package com.aspose.slides.internal.conversion;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The C# type operators ("is", "as", casts, "typeof", GetType) under the name some callers use,
 * as {@link TypeConverter} has them; casts to an array type also take a runtime array wrapper
 * and give its Java array, and value types can be given a factory for their default instances.
 */
public class TypeHelper extends TypeConverter {

    protected TypeHelper() {
    }

    /** The type object of the value's own class (GetType); a null value throws. */
    public static ParameterType typeOf(Object value) {
        if (value == null) {
            throw new NullPointerException("Object reference not set to an instance of an object.");
        }
        return ParameterType.forClass(value.getClass());
    }

    /**
     * The cast operator: null stays null, a value of another type throws ClassCastException; a
     * runtime array wrapper cast to an array type gives the Java array it holds.
     */
    public static <T> T cast(Object value, Class<T> type) {
        if (value instanceof ArrayBase && type.isArray()) {
            value = ArrayBase.unwrap((ArrayBase) value);
        }
        return TypeConverter.cast(value, type);
    }

    public static <T> T castTo(Object value, Class<T> type) {
        return cast(value, type);
    }

    /**
     * Registers the factory that makes the default instance of a value type, used when arrays of
     * that type are created with initialized elements; a later registration replaces the earlier.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerStructFactory(Class<?> type, StructFactory factory) {
        ValueConverter.registerActivator((Class) type, (InstanceFactory) factory);
    }
}
