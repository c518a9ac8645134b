/*
 * Stores a single-character attribute. setStringValue keeps only the first character, so "abc"
 * stores 'a'. An empty string makes charAt throw StringIndexOutOfBoundsException.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute;
import com.aspose.slides.ms.lang.TypeConverter;

public class CharacterValue extends NodeAttribute {
    @Override
    public void setStringValue(String stringValue) {
        setValue(TypeConverter.box(stringValue.charAt(0)));
    }

    @Override
    public String getStringValue() {
        Object value = getValue();
        // A missing value gives null, not the text "null".
        return value == null ? null : value.toString();
    }

    @Override
    protected NodeAttribute createEmpty() {
        CharacterValue value = new CharacterValue();
        value.setValue(TypeConverter.box((Character) getValue()));
        return value;
    }
}
