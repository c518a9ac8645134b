/*
 * Loads and saves a colors definition as a single element named colorsDef, using the part's reader
 * or writer between the base class's begin and end calls, and keeps the parsed object on the
 * PresentationWriter2 passed in.
 */
package com.aspose.slides;

import com.aspose.slides.odf.ColorsDefinition;
import com.aspose.slides.internal.packaging2.Part;

class ColorSchemeSerializer extends BinaryRecordHandler {
    void readColorsDef(PresentationWriter2 writer) {
        beginRead();
        // Each node of type 1 named colorsDef is parsed and handed to the writer in turn, and all
        // other nodes are skipped.
        while (getReader().read()) {
            if (getReader().getNodeType() == 1) {
                if (getReader().getLocalName().equals("colorsDef")) {
                    ColorsDefinition colors = new ColorsDefinition(getReader());
                    writer.setColorsDefinition(colors);
                }
            }
        }
        endRead();
    }

    void writeColorsDef(PresentationWriter2 writer) {
        beginWrite();
        ColorsDefinition colors = writer.getColorsDefinition();
        colors.write(null, getWriter(), "colorsDef");
        endWrite();
    }

    public ColorSchemeSerializer(Part container, BulletOptions presentation) {
        super(container, presentation);
    }

    public ColorSchemeSerializer(Part container, BulletOptionsBuilder presentation) {
        super(container, presentation);
    }
}
