package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.enums.BitState;

import java.lang.reflect.ParameterizedType;

/** 
 Abstract converter.
 @param <T> Value type for item operation.
*/
public abstract class AbstractHandler<T extends BitState> implements Converter<T>
{
    /** 
     Converts specified value to string.
     @param value Value to convert.
     @return String result of conversion.
    */
    @Override
    public abstract String format(T value);

    /** 
     Tries parse string to value.
     @param source String to parse.
     @param result Parsed value result.
     @return True if parsing was successful.
    */
    @Override
    public abstract boolean tryParse(String source, T[] result);

    /** 
     Parses string to value.
     @param value String to parse.
     @return Parsed value result.
    */
    @Override
    public T parse(String value) {
        // The slot's element type comes from the subclass's declared type argument, which keeps
        // the T[] cast valid. A fresh one-slot array is used on every call.
        BitState[] parsed = createArray(getClass(), 1);
        boolean hasError = !tryParse(value, ((T[]) parsed));
        T result = ((T) parsed[0]);
        // On failure, whatever tryParse left in the slot is discarded. Callers that want no
        // exception use tryParse directly.
        if (hasError) {
            throw new ArgumentException("value");
        }
        return result;
    }

    /** 
     Converts specified value to string.
     @param value Object to convert.
     @return String result of conversion.
    */
    public String formatObject(Object value) {
        // Anything that is not a Value, or not this converter's T, fails with ClassCastException.
        return format((T)((BitState) value));
    }

    /**
     * Works only when type directly extends a generic class with a concrete first type argument. A
     * further subclass or a raw superclass makes the cast fail.
     */
    public static Class<?extends BitState> getElementType(Class type) {
        return (Class)((ParameterizedType)type.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @SuppressWarnings("unchecked")
    public T[] createArray(Class type, int size) {
        return (T[]) ArrayBase.unwrap((ArrayBase.createArray(ParameterType.forName(getElementType(type).getName()), size)));
    }
}
