/*
 * Node attribute that stores an Integer and converts it to and from text. Parsing goes through
 * Int32Converter, and formatting uses the invariant culture, so the text does not depend on the
 * current locale.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.TypeConverter;

public class StringValue extends NodeAttribute {
    @Override
    public void setStringValue(String value) {
        // The text must be an integer that Int32Converter.parse accepts; the parsed int is stored
        // boxed.
        this.setValue(TypeConverter.<Integer>boxValue(Int32Converter.parse(value)));
    }

    @Override
    public String getStringValue() {
        // Formatting with the invariant culture makes, for example, the value 1234 come back in
        // the same form on any locale.
        return Int32Converter.formatWithCulture(TypeConverter.<Integer>convertTo(this.getValue(),int.class), CultureInfo.getInvariant());
    }

    @Override
    protected NodeAttribute createEmpty() {
        // The new attribute starts with this attribute's current Integer value, not an empty one.
        StringValue attribute = new StringValue();
        attribute.setValue(TypeConverter.<Integer>boxValue((Integer) this.getValue()));
        return attribute;
    }
}
