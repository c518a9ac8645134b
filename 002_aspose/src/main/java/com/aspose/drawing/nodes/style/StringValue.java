/*
 * A pooled string property value: null or empty text maps to the shared EMPTY instance, and other
 * text is interned. The parser strips matching outer quotes, and otherwise lets the inherited
 * substitute step rewrite the text before pooling.
 */
package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class StringValue extends PropertyValue {

    private static ValuePool pool = new ValuePool();

    /**
     * EMPTY is not added to the pool; of returns it before interning.
     */
    public static StringValue EMPTY = new StringValue("");

    private StringValue(String content){
        this.value = content;
    }

    private String value;

    public static StringValue of(String content){
        if(StringHelper.isNullOrEmpty(content))
            return EMPTY;
        return (StringValue) pool.intern(new StringValue(content));
    }

    @Override
    public Object asObject() { return value; }

    @Override
    public String asString() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        StringValue s = TypeConverter.asType(obj, StringValue.class);
        if(s!=null){
            // Compares the held text through StringHelper.areEqual, after the reference check
            // above.
            return StringHelper.areEqual(s.value, value) || StringHelper.areEqual(s.value, value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    public static class StringParser extends ValueParser {

        public StringParser(int id) {
            super(id);
        }

        @Override
        public PropertyValue parse(Attributes tag, String content, Node2 state) {
            int last = content.length() - 1;
            // Only text of two or more characters is checked for quotes or substitution; a single
            // character or empty text goes straight to of.
            if(last > 0) {
                char first = content.charAt(0);
                // Quoted text is taken without its quotes.
                if((first=='"' || first=='\'') && content.charAt(last)==first) {
                    // Quoted text skips the pool and EMPTY, e.g. 'abc' gives abc, and a pair of
                    // quotes alone gives a new empty value.
                    return new StringValue(StringHelper.substring(content,1, last));
                }

                String rendered = substitute(content);
                if(rendered!=null)
                    content = rendered;
            }
            return StringValue.of(content);
        }

    }
}
