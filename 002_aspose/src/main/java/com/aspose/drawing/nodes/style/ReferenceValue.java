package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A length value of a property; it is its own length.
 */
public abstract class ReferenceValue extends PropertyValue implements Cursor {

    @Override
    public Cursor asLength() {
        return this;
    }

    @Override
    public Object asObject() {
        return this;
    }

    /**
     * Parser of length properties: a length value passes through, any other value goes to
     * defaultFilter.
     */
    public static class Resolver extends ValueParser {

        public Resolver(int id) {
            super(id);
        }

        @Override
        public PropertyValue filter(PropertyValue value, Attributes tag, Node2 state) {
            if (TypeConverter.isType(value, ReferenceValue.class))
                return value;
            return defaultFilter(value, tag, state);
        }
    }

}
