/*
 * Stores a boolean attribute written as the integers 1 and 0. setStringValue maps "1" to true and
 * any other number to false, so "2" gives false. getStringValue formats true as "1" and false as
 * "0" using the invariant culture.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.TypeConverter;

public class BooleanValue extends NodeAttribute {

    @Override
    public void setStringValue(String stringValue) {
        setValue(TypeConverter.box(Int32Converter.parse(stringValue) == 1));
    }

    @Override
    public String getStringValue() {
        return Int32Converter.format((TypeConverter.unbox(getValue(), boolean.class)) ? 1 : 0, CultureInfo.getInvariantCulture());
    }

    @Override
    protected NodeAttribute createEmpty() {
        // Despite its name, this copies the current value into the new instance.
        BooleanValue value = new BooleanValue();
        value.setValue(TypeConverter.box((Boolean) getValue()));
        return value;
    }
}
