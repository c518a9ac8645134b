/*
 * A paragraph element that passes its attributes to beginParagraph, writes each child in order,
 * then calls endParagraph.
 */
package com.aspose.document.nodes;

import com.aspose.pa2137a2a.xmlexport.ContentWriter;

import java.util.Iterator;

public class Paragraph extends Element2 {

    public Paragraph(AttributeMap attributes) {
        super(attributes);
    }

    public void write(ContentWriter writer) {
        writer.beginParagraph(getAttributes());
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((Element2) iterator.next()).write(writer);
        }
        writer.endParagraph();
    }
}
