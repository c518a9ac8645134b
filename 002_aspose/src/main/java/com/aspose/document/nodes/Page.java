/*
 * A page element that writes itself and its children between a begin-page and an end-page call on
 * the ContentWriter, and reports its size. Both operations need WIDTH and HEIGHT in its
 * attributes.
 */
package com.aspose.document.nodes;

import com.aspose.pa2137a2a.xmlexport.ContentWriter;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Dimension2;

import java.util.Iterator;

public class Page extends Element2 {

    public Page(AttributeMap attributes) {
        super(attributes);
    }

    public void write(ContentWriter writer) {
        if (getAttributes().hasAttribute(AttributeKeys.WIDTH) && getAttributes()
                .hasAttribute(AttributeKeys.HEIGHT)) {
            // Only the presence of TOP_MARGIN chooses the margin variant, which receives the whole
            // attribute map as well as the size; the other margin keys alone do not trigger it.
            if (getAttributes().hasAttribute(AttributeKeys.TOP_MARGIN)) {
                writer.beginPageWithMargins(
                        (float) getAttributes().getAttribute(AttributeKeys.WIDTH),
                        (float) getAttributes().getAttribute(AttributeKeys.HEIGHT), getAttributes());
            } else {
                writer.beginPage(
                        (float) getAttributes().getAttribute(AttributeKeys.WIDTH),
                        (float) getAttributes().getAttribute(AttributeKeys.HEIGHT));
            }

            Iterator iterator = iterator();
            while (iterator.hasNext()) {
                ((Element2) iterator.next()).write(writer);
            }

            writer.endPage();
        } else {
            // A page lacking either size key throws before any output is written for it, so the
            // writer never receives an unmatched begin-page call.
            throw new ArgumentException(
                    StringHelper.concat("Please report exception. Page size not defined in ", toString()));
        }
    }

    public Dimension2 getSize() {
        if (getAttributes().hasAttribute(AttributeKeys.WIDTH) && getAttributes()
                .hasAttribute(AttributeKeys.HEIGHT)) {
            return new Dimension2(
                    (float) getAttributes().getAttribute(AttributeKeys.WIDTH),
                    (float) getAttributes().getAttribute(AttributeKeys.HEIGHT));
        } else {
            throw new ArgumentException("Please report exception. Page does not contain size attributes.");
        }
    }
}
