/*
 * Measures characters for SVG text by ignoring the element, position, letter spacing and shape
 * context, and taking the width from the base measurer's font and options alone.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.measuring.FontSource;
import com.aspose.slides.internal.measuring.MeasureOptions;
import com.aspose.slides.internal.measuring.TextMeasurer;
import com.aspose.slides.internal.svgdom.XmlElement;

class SvgCharMeasurer extends TextMeasurer {
    public SvgCharMeasurer(FontSource font, MeasureOptions options) {
        super(font, options);
    }

    @Override
    public float measureChar(XmlElement xmlElement, char c, float x, float y, float letterSpacing, ShapeContext shapeContext) {
        // The result depends only on the character, so the same character always measures the same
        // here.
        return this.getCharWidth(c);
    }
}
