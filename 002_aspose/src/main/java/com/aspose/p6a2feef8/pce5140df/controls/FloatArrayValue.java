package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.globalization.CultureInfo;

/**
 * Attribute that holds a list of lengths separated by spaces, such as the column widths of a
 * table ("1in 2in 30mm"). Each length is stored in points.
 */
public class FloatArrayValue extends NodeAttribute {

    @Override
    public void setStringValue(String str) {
        String trimmed = str == null ? "" : str.trim();
        if (trimmed.length() == 0) {
            setValue(new float[0]);
            return;
        }
        String[] parts = trimmed.split("\\s+");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = XmlNodeReader.parseLength(parts[i]);
        }
        setValue(values);
    }

    @Override
    public String getStringValue() {
        float[] values = (float[]) getValue();
        if (values == null) {
            return null;
        }
        // Each length is written in points in the invariant culture, for example "72pt 144pt".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(FloatUtils.formatWithCulture(values[i], CultureInfo.getInvariantCulture())).append("pt");
        }
        return sb.toString();
    }

    @Override
    protected NodeAttribute createEmpty() {
        FloatArrayValue copy = new FloatArrayValue();
        float[] values = (float[]) getValue();
        copy.setValue(values == null ? null : values.clone());
        return copy;
    }
}
