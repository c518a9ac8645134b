/*
 * Reads and writes the colorsDef XML element of a SmartArt diagram part through the reader and
 * writer that ChartElementBase supplies. A read stores the parsed element in SmartArtParts through
 * setLayoutInfo, and a write serialises whatever getLayoutInfo returns.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

class ColorsDefSerializer extends ChartElementBase {
    void readColors(SmartArtParts parts) {
        beginRead();

        while (getReader().read()) {
            if (getReader().getNodeType() == XmlNodeType.Element
                    && getReader().getLocalName().equals("colorsDef")) {
                // The whole part is scanned, so when several colorsDef elements appear, the last
                // one replaces the earlier ones.
                parts.setLayoutInfo(new com.aspose.slides.internal.odf.LayoutDefinition(getReader()));
            }
        }

        endRead();
    }

    void writeColors(SmartArtParts parts) {
        beginWrite();
        parts.getLayoutInfo().writeTo(null, getWriter(), "colorsDef");
        endWrite();
    }

    public ColorsDefSerializer(com.aspose.slides.internal.packaging2.Part diagramPart, ResourceRegistry registry) {
        super(diagramPart, registry);
    }

    public ColorsDefSerializer(com.aspose.slides.internal.packaging2.Part diagramPart, ChartLoadContext loadContext) {
        super(diagramPart, loadContext);
    }
}
