/*
 * A shape element that writes its frame's offset, its transform matrix and the result of
 * frame.advance(), together with its flags and attribute map, in one writeShape call.
 */
package com.aspose.document.nodes;

import com.aspose.layout.text.PictureNode;
import com.aspose.pa2137a2a.xmlexport.ContentWriter;
import com.aspose.slides.ms.convert.drawing.Point2;

public class ShapeElement extends Element2 {

    private final boolean filled;
    private final PictureNode frame;
    private final boolean visible;
    private final AttributeMap attributes2;
    private final boolean hidden;

    public ShapeElement(PictureNode frame, boolean visible, boolean hidden, boolean filled,
                        AttributeMap attributes2) {
        this.frame = frame;
        this.visible = visible;
        this.hidden = hidden;
        this.attributes2 = attributes2;
        // This adds Z_ID to the map the caller passed in, so the caller's map changes too. These
        // attributes are separate from the element's own map, which starts empty.
        this.attributes2.addAttribute(AttributeKeys.Z_ID, this.frame.getIndex());
        this.filled = filled;
    }

    public void write(ContentWriter writer) {
        writer.writeShape(new Point2(frame.getTransform().getOffsetX(), frame.getTransform().getOffsetY()),
                frame.getTransform().getMatrix().dump(),
                frame.advance(), visible, hidden, filled, attributes2);
    }
}
