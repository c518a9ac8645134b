package com.aspose.slides.internal.encryption;

/**
 * A DrawingContainer record (type 0xF002) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType61442 extends RecordNode {
    public RecordType61442() {
        super(0xF002, true);
    }

    /**
     * The drawing atom, or null when the container has none.
     */
    public final DrawingRecord getDrawingAtom() {
        return (DrawingRecord) findChild(0xF008);
    }

    /**
     * The root group container holding the shapes of the drawing, or null when there is none.
     */
    public final RecordType61443 getShapeContainer() {
        return (RecordType61443) findChild(0xF003);
    }

    /**
     * The background shape container of the drawing (a shape container directly under the drawing
     * container); a drawing that has none gets a new one, added last.
     */
    public final ShapeProperties getBackgroundShape() {
        ShapeProperties shape = (ShapeProperties) findChild(0xF004);
        if (shape == null) {
            shape = new ShapeProperties();
            addRecord(shape);
        }
        return shape;
    }

    /**
     * Completes a drawing being written: puts a drawing atom first and adds the root group
     * container, each only where it is missing.
     */
    public final void finish() {
        if (getDrawingAtom() == null) {
            DrawingRecord atom = new DrawingRecord();
            atom.setParent(this);
            getChildren().insertItem(0, atom);
        }
        if (getShapeContainer() == null) {
            addRecord(new RecordType61443());
        }
    }
}
