/*
 * Wraps a single char as a property value; CharConverter builds one from the first character of
 * the parsed name, and equality and hashing go by that char alone.
 */
package com.aspose.slides.internal.propertyvalues;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.resolution.FormatInfo;
import com.aspose.slides.internal.resolution.ResolveContext;
import com.aspose.slides.ms.System.CharExtensions;

public class CharValue extends PropertyValue {
    private final char value;

    private CharValue(char value) {
        this.value = value;
    }

    public static CharValue forChar(char value) {
        return new CharValue(value);
    }

    @Override
    public Object getBoxedValue() {
        return Character.valueOf(value);
    }

    @Override
    public char getChar() {
        return value;
    }

    @Override
    public String toDisplayString() {
        return CharExtensions.charToString(value);
    }

    @Override
    public boolean equals(Object obj) {
        CharValue charv = ValueConverter.castTo(obj, CharValue.class);
        return charv != null && this.value == charv.value;
    }

    @Override
    public int hashCode() {
        // The hash is the character code, so equal chars give equal hashes; for example 'A' gives
        // 65.
        return (int) value;
    }

    public static class CharConverter extends PropertyConverter implements Cloneable {
        public CharConverter(int propertyId) {
            super(propertyId);
        }

        @Override
        public PropertyValue parseValue(ResolveContext context, String name, FormatInfo formatInfo) {
            // Only the first character counts, so "ab" yields 'a'. An empty name makes charAt
            // throw StringIndexOutOfBoundsException.
            return forChar(name.charAt(0));
        }
    }
}
