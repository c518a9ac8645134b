package com.aspose.slides.internal.render2;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.emfrecords.EmfRecord;

/**
 * Base of the handlers that play one kind of drawing record of an enhanced metafile into a
 * graphics context: needsProcessing tells whether the record is to be played in the context's
 * present state, applyRecord plays it.
 */
public abstract class DrawingRecordHandler {
    private final PartContext context;

    protected DrawingRecordHandler(PartContext context) {
        this.context = context;
    }

    public abstract boolean needsProcessing(EmfRecord record, GraphicsContext context);

    public abstract void applyRecord(EmfRecord record, GraphicsContext context);
}
