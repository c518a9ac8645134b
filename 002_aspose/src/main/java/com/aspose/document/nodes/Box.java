/*
 * A positioned box element that writes its bounds, then each child in order, between beginBox and
 * endBox.
 */
package com.aspose.document.nodes;

import com.aspose.pa2137a2a.xmlexport.ContentWriter;
import com.aspose.slides.ms.convert.drawing.Bounds;

import java.util.Iterator;

public class Box extends Element2 {

    private Bounds bounds = new Bounds();

    /**
     * The attributes must hold POS_X, POS_Y, WIDTH and HEIGHT as Float values; for an absent key
     * getAttribute yields null, and the float cast then throws NullPointerException.
     */
    public Box(AttributeMap attributes) {
        super(attributes);
        bounds = new Bounds(
                (float) attributes.getAttribute(AttributeKeys.POS_X),
                (float) attributes.getAttribute(AttributeKeys.POS_Y),
                (float) attributes.getAttribute(AttributeKeys.WIDTH),
                (float) attributes.getAttribute(AttributeKeys.HEIGHT));
    }

    public void write(ContentWriter writer) {
        writer.beginBox(bounds.toRectangle());
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((Element2) iterator.next()).write(writer);
        }
        writer.endBox();
    }
}
