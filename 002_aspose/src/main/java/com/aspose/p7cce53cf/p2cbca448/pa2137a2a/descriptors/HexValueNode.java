/*
 * Formats a color taken in at construction as '#' plus eight hex ARGB digits, or as the ColorValue
 * class name when the color is empty.
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors;

import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;

public class HexValueNode extends DescriptorNode {

    // fields
    private ColorValue valueHolder = new ColorValue();

    // constructors
    public HexValueNode(HtmlElement region, ColorValue hex) {
        super(region);

        hex.copyTo(valueHolder);
    }

    // method formatting node value
    @Override
    public String format() {
        // The mask makes the signed ARGB int non-negative, so -16777216 becomes 4278190080, which
        // is 0xff000000.
        return valueHolder.isEmpty()
                ? ColorValue.class.getSimpleName()
                : StringHelper.format("#{0:x8}", valueHolder.toArgb() & 0xffffffffL);
    }
}
