package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * A keyword value: the keyword code together with the text it was written as.
 */
public class GenericValue extends PropertyValue {

    private final int keyword;
    private final String text;

    public GenericValue(int keyword, String text) {
        this.keyword = keyword;
        this.text = text;
    }

    @Override
    public int getKeyword() {
        return keyword;
    }

    @Override
    public Object asObject() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public boolean equals(Object obj) {
        GenericValue v = TypeConverter.asType(obj, GenericValue.class);
        return v != null && keyword == v.keyword && StringHelper.areEqual(text, v.text);
    }

    @Override
    public int hashCode() {
        return keyword;
    }

    /**
     * Parser of keyword properties: a keyword value passes through, any other value goes to
     * defaultFilter.
     */
    public static class Parser extends ValueParser {

        public Parser(int id) {
            super(id);
        }

        @Override
        public PropertyValue filter(PropertyValue value, Attributes tag, Node2 state) {
            if (TypeConverter.isType(value, GenericValue.class))
                return value;
            return defaultFilter(value, tag, state);
        }
    }

}
