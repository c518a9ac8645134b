package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A whole-number value of a property.
 */
public class OrdinalValue extends PropertyValue {

    private static ValuePool pool = new ValuePool();

    private final int value;

    private OrdinalValue(int value) {
        this.value = value;
    }

    /**
     * Interned through the pool, so equal numbers share one instance.
     */
    public static OrdinalValue of(int value) {
        return (OrdinalValue) pool.intern(new OrdinalValue(value));
    }

    @Override
    public Object asObject() {
        return TypeConverter.box(value);
    }

    @Override
    public String asString() {
        return Integer.toString(value);
    }

    @Override
    public String toString() {
        return asString();
    }

    @Override
    public boolean equals(Object obj) {
        OrdinalValue v = TypeConverter.asType(obj, OrdinalValue.class);
        return v != null && value == v.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    /**
     * Parser of number properties: a number value passes through, any other value goes to
     * defaultFilter.
     */
    public static class Parser extends ValueParser {

        public Parser(int id) {
            super(id);
        }

        @Override
        public PropertyValue filter(PropertyValue value, Attributes tag, Node2 state) {
            if (TypeConverter.isType(value, OrdinalValue.class))
                return value;
            return defaultFilter(value, tag, state);
        }
    }

}
