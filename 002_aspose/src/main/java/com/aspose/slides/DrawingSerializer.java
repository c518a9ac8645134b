/*
 * Parses a drawing element from a part, makes the ids of its top-level sp shapes unique, and turns
 * its shape tree into shapes on the writer's slide container through DrawingWriter.readShapes.
 * Writing goes the other way: a new Drawing is filled from the slide container by
 * DrawingWriter.writeShapes, then written as a drawing element.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.Drawing;
import com.aspose.slides.odf.ParsingElement;
import com.aspose.slides.odf.StyleAttribute;
import com.aspose.slides.parts.OpcPart;

class DrawingSerializer extends BinaryRecordHandler {
    void readDrawing(PresentationWriter2 writer, ShapeTreeContext presentation) {
        beginRead();
        while (getReader().read()) {
            if (getReader().getNodeType() == 1) {
                if ("drawing".equals(getReader().getLocalName())) {
                    Drawing drawing = new Drawing(getReader());
                    writer.setDrawing(drawing);
                    // Duplicate shape ids are reset to 0.
                    List<Long> sps = new List<Long>();
                    // Only direct children of the shape tree that are named sp are checked, and
                    // other names are skipped. For ids 5, 7, 5, 0 in that order, the first 5 and
                    // the 7 are kept, the second 5 becomes 0, and 0 is never tracked.
                    for (StyleAttribute node : writer.getDrawing().getShapeTree().getChildren()) {
                        if ("sp".equals(node.getName())) {
                            ParsingElement shape = (ParsingElement) node.getElement();
                            long spId = shape.getNonVisualProperties().getDrawingProperties().getId();
                            if (TypeConverter.toLong(Long.valueOf(spId), 10) != 0) {
                                if (sps.containsItem(spId)) {
                                    shape.getNonVisualProperties().getDrawingProperties().setId(0);
                                }
                                else {
                                    sps.addItem(spId);
                                }
                            }
                        }
                    }

                    // The id pass has to finish before this call so that readShapes sees the
                    // corrected ids.
                    DrawingWriter.readShapes(writer.getSlideContainer(), writer.getDrawing().getShapeTree(), presentation);
                }
            }
        }
        endRead();
    }

    void writeDrawing(PresentationWriter2 writer, ShapeReadContext presentation) {
        beginWrite();
        Drawing drawing = new Drawing();
        DrawingWriter.writeShapes(writer.getSlideContainer(), drawing.getShapeTree(), presentation, null);
        drawing.write(null, getWriter(), "drawing");
        endWrite();
    }

    public DrawingSerializer(OpcPart container, BulletOptions presentation) {
        super(container, presentation);
    }

    public DrawingSerializer(OpcPart container, BulletOptionsBuilder presentation) {
        super(container, presentation);
    }
}
