/*
 * Wraps a single char as a pooled property value. The parser keeps only the first character of its
 * text and interns the result, so equal chars share one instance.
 */
package com.aspose.drawing.nodes.style;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class CharValue extends PropertyValue {

    private static ValuePool pool = new ValuePool();

    private char value;

    private CharValue(char value){
        this.value = value;
    }

    public static CharValue of(char value) {
        // Interning relies on equals and hashCode below, which compare only the char.
        return (CharValue) pool.intern(new CharValue(value));
    }

    @Override
    public Object asObject() {
        return TypeConverter.box(value);
    }

    @Override
    public char charValue() {
        return value;
    }

    @Override
    public String asString(){
        return CharHelper.charToString(value);
    }

    @Override
    public boolean equals(Object obj) {
        CharValue v = TypeConverter.asType(obj, CharValue.class);
        return v!=null && value==v.value;
    }

    @Override
    public int hashCode() {
        // The char code itself, e.g. 'A' gives 65.
        return value;
    }

    public static class CharParser extends ValueParser {

        public CharParser(int id) {
            super(id);
        }

        @Override
        public PropertyValue parse(Attributes tag, String content, Node2 state) {
            // Characters after the first are dropped, e.g. "xyz" gives 'x'; empty content makes
            // charAt throw StringIndexOutOfBoundsException.
            return CharValue.of(content.charAt(0));
        }

    }

}
