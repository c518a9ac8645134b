package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * Reads a diagram of the older diagram format from its binary group container (a group carrying
 * the diagram properties and an element table) as a legacy diagram: the diagram frame takes the
 * common shape record (name, alternative text, hyperlinks, frame, locks), and the shapes of the
 * group are read into the diagram's own shape collection afterwards. The diagram is turned into a
 * SmartArt only when it is saved.
 */
class SmartArtConverter2 extends ShapeExporter {
    /**
     * Reuses the legacy diagram already on the handler; only when there is none is a new one
     * created and stored back, so the group's child shapes find the diagram's shape collection.
     */
    static void convertSmartArt(ContextLink link) {
        DrawingWriteContext handler = link.getHandler();
        LegacyDiagram diagram = ValueConverter.castTo(handler.getComponent(), LegacyDiagram.class);
        if (diagram == null) {
            diagram = link.getShapeCollection().addLegacyDiagram();
            handler.setComponent(diagram);
        }

        writeShapeRecord(link);
    }
}
