/*
 * Stores a measurement attribute as a boxed float in points. Setting it from text parses the
 * string with parseLength, and reading it as text formats the float with the invariant culture and
 * appends "pt". createEmpty returns a new MeasureValue that carries the current value.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Represents XFA MeasureValue type.
 * 
 */
public class MeasureValue extends NodeAttribute {

    @Override
    public void setStringValue(String str) {
        setValue(TypeConverter.toObject((XmlNodeReader.parseLength(str))));
    }

    @Override
    public String getStringValue() {
        // The invariant culture keeps the output the same on every machine locale, so the decimal
        // separator is always a point; "pt" is then appended.
        return StringHelper.concat(FloatUtils.formatWithCulture(TypeConverter.unbox(getValue(), float.class).floatValue(),
                CultureInfo.getInvariantCulture()), "pt");

    }

    @Override
    protected NodeAttribute createEmpty() {
        MeasureValue copy = new MeasureValue();
        copy.setValue(TypeConverter.toObject((Float) getValue()));
        return copy;
    }

}
