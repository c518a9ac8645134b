/*
 * Formats the element's computed font weight as a decimal integer string.
 */
package com.aspose.p7cce53cf.p2cbca448.pa2137a2a.descriptors;

import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.Int32Converter;

public class IndexNode extends DescriptorNode {

    // constructors
    public IndexNode(HtmlElement element) {
        super(element);
    }

    // method formatting node value
    @Override
    public String format() {
        return Int32Converter.toString(getIndexValue(getModel()));
    }

    // method returning index value
    private static int getIndexValue(HtmlElement details) {
        // If getValue yields a fractional weight, the cast drops the fraction, so 650.7 gives 650.
        return (int) details.getComputedStyle().getFont().getWeight().getValue();
    }
}
