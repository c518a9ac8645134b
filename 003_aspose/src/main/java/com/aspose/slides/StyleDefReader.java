package com.aspose.slides;

import com.aspose.slides.internal.odf.StyleDefinition;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 * Reads and write style definitions of diagram.
 */
class StyleDefReader extends ChartElementBase {

    /**
     * Reads style definitions.
     *
     * @param parts Diagram parts.
     */
    void readStyleDefs(SmartArtParts parts) {
        beginRead();

        // Scans the whole part. Each styleDef element replaces the previous one, so the last one
        // wins. If there is none, the stored definition is left unchanged.
        while (getReader().read()) {
            if (getReader().getNodeType() == XmlNodeType.Element) {
                if (getReader().getLocalName().equals("styleDef")) {
                    parts.setStyleDef(new StyleDefinition(getReader()));
                }
            }
        }

        endRead();
    }

    /**
     * Writes style definitions.
     *
     * @param parts Diagram parts.
     */
    void writeStyleDefs(SmartArtParts parts) {
        beginWrite();
        // Requires a style definition to be set. Exactly one styleDef root element is written.
        parts.getStyleDef().writeTo(null, getWriter(), "styleDef");

        endWrite();
    }

    /**
     * Creates new instance of style definition reader.
     *
     * @param part          Style part.
     * @param resourceRegistry Resource registry.
     */
    public StyleDefReader(Part part, ResourceRegistry resourceRegistry) {
        super(part, resourceRegistry);
    }

    /**
     * Creates new instance of style definition reader.
     *
     * @param part         Style part.
     * @param chartContext Chart load context.
     */
    public StyleDefReader(Part part, ChartLoadContext chartContext) {
        super(part, chartContext);
    }
}
