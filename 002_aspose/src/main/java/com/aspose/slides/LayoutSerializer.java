/*
 * Moves a layout definition between a part and the PresentationWriter2. Reading parses each
 * layoutDef element and stores it on the writer, and writing outputs the stored definition as a
 * layoutDef element.
 */
package com.aspose.slides;

import com.aspose.slides.odf.LayoutDefinition;
import com.aspose.slides.internal.packaging2.Part;

class LayoutSerializer extends BinaryRecordHandler {
    void readLayoutDef(PresentationWriter2 writer) {
        beginRead();
        // Nodes of a type other than 1, or with another local name, are passed over, and the loop
        // runs until the reader reports no more nodes.
        while (getReader().read()) {
            if (getReader().getNodeType() == 1) {
                if (getReader().getLocalName().equals("layoutDef")) {
                    LayoutDefinition layout = new LayoutDefinition(getReader());
                    writer.setLayoutDefinition(layout);
                }
            }
        }
        endRead();
    }

    void writeLayoutDef(PresentationWriter2 writer) {
        beginWrite();
        LayoutDefinition layout = writer.getLayoutDefinition();
        layout.writeElement(null, getWriter(), "layoutDef");
        endWrite();
    }

    public LayoutSerializer(Part container, BulletOptions presentation) {
        super(container, presentation);
    }

    public LayoutSerializer(Part container, BulletOptionsBuilder presentation) {
        super(container, presentation);
    }
}
