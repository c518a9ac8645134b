/*
 * Reads and writes a chart's color style palette as a colorStyle element, using the base class's
 * reader and writer between the begin and end calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ColorStyle;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

class ColorStyleSerializer extends ChartElementBase {

    final void readColorStyles(ChartSeriesFormats formats) {
        beginRead();
        while (getReader().readNext()) {
            // Every colorStyle element found sets the palette, so when several appear the last one
            // wins.
            if (getReader().getNodeType() == XmlNodeType.Element && "colorStyle".equals(getReader().getLocalName())) {
                (formats).setPalette(new ColorStyle(getReader()));
            }
        }

        endRead();
    }

    final void writeColorStyle(ChartSeriesFormats formats) {
        beginWrite();
        ColorStyle colStyle = (formats).getPalette();
        // With no palette, nothing is written between beginWrite and endWrite.
        if (colStyle != null) {
            colStyle.writeTo(null, getWriter(), "colorStyle");
        }

        endWrite();
    }

    public ColorStyleSerializer(com.aspose.slides.internal.packaging2.Part part, ResourceRegistry resourceRegistry) {
        super(part, resourceRegistry);
    }


    public ColorStyleSerializer(com.aspose.slides.internal.packaging2.Part part, ChartLoadContext context) {
        super(part, context);
    }

}
