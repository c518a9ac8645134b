/*
 * Loads and saves the drawing element of a SmartArt part. A read parses the element into a
 * DiagramRoot2, stored with setColorDef, and resets repeated shape ids. It then fills the parts'
 * group shape from that shape tree using the parse context. A write goes the other way: it builds
 * a fresh DiagramRoot2 from the group shape with the render context and serialises it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

class DrawingSerializer extends ChartElementBase {
    final void readDrawing(SmartArtParts parts, ControlContext2 parseContext) {
        beginRead();

        while (getReader().read()) {
            if (getReader().getNodeType() == XmlNodeType.Element
                    && "drawing".equals(getReader().getLocalName())) {
                parts.setColorDef(new com.aspose.slides.internal.odf.DiagramRoot2(getReader()));

                // repeated shape ids are reset to zero
                List<Long> ids = new List<Long>();

                // Only entries named sp are checked. The first shape with a given non-zero id
                // keeps it and later ones get 0, so ids 5, 7, 5 become 5, 7, 0.
                for (com.aspose.slides.internal.odf.NamedElement e : parts.getColorDef().getShapeTree().getElements()) {
                    if ("sp".equals(e.getName())) {
                        com.aspose.slides.internal.odf.OverridablePropertyBase elem = (com.aspose.slides.internal.odf.OverridablePropertyBase) e.getElement();
                        long id = elem.getOverrideFill().getCNvPr().getShapeId();

                        // An id of 0 is never added to the list, so any number of shapes may share
                        // it.
                        if ((id & 0xffffffffL) != 0L) {
                            if (ids.containsItem(id))
                                elem.getOverrideFill().getCNvPr().setShapeId(0L);
                            else
                                ids.addItem(id);
                        }
                    }
                }

                // This runs after the id pass, so the group shape is built from the de-duplicated
                // ids.
                ShapeTreeParser.fillGroupShape(parts.getGroupShape(), parts.getColorDef().getShapeTree(), parseContext);
            }
        }

        endRead();
    }

    final void writeDrawing(SmartArtParts parts, SlideRenderContext2 renderContext) {
        beginWrite();

        com.aspose.slides.internal.odf.DiagramRoot2 root = new com.aspose.slides.internal.odf.DiagramRoot2();
        ShapeTreeParser.parseGroupShape(parts.getGroupShape(), root.getShapeTree(), renderContext, null);
        root.writeTo(null, getWriter(), "drawing");

        endWrite();
    }

    public DrawingSerializer(com.aspose.slides.internal.packaging2.Part diagramPart, ResourceRegistry registry) {
        super(diagramPart, registry);
    }

    public DrawingSerializer(com.aspose.slides.internal.packaging2.Part diagramPart, ChartLoadContext loadContext) {
        super(diagramPart, loadContext);
    }
}
