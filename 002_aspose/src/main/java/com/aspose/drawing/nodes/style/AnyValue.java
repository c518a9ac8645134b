/*
 * A placeholder property value whose instances all compare equal, plus a parser that turns any
 * input into such a value unless it already is one.
 */
package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.slides.ms.lang.TypeConverter;

public class AnyValue extends PropertyValue {

    public AnyValue(int id) {
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Returns true for any argument, and hashCode is always 0, so every instance hashes and
     * compares alike.
     */
    @Override
    public boolean equals(Object obj) {
        return true;
    }

    public static class AnyValueParser extends ValueParser {

        public AnyValueParser(int id) {
            super(id);
        }

        @Override
        public PropertyValue filter(PropertyValue value, Attributes tag, Node2 state) {
            if(TypeConverter.isType(value, AnyValue.class)){
                return value;
            } else {
                return new AnyValue(getId());
            }
        }
    }

}
