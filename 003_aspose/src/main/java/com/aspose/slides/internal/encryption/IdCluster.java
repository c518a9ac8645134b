package com.aspose.slides.internal.encryption;

/**
 * One shape identifier cluster of the drawing group atom: the drawing that owns the cluster and
 * the number of identifiers it has used, both unsigned 32-bit.
 */
public class IdCluster {
    private long drawingId;
    private long usedCount;

    public IdCluster(long drawingId, long usedCount) {
        this.drawingId = drawingId & 0xFFFFFFFFL;
        this.usedCount = usedCount & 0xFFFFFFFFL;
    }

    public final long getDrawingId() {
        return drawingId;
    }

    public final void setDrawingId(long value) {
        drawingId = value & 0xFFFFFFFFL;
    }

    /**
     * The number of shape identifiers of the cluster in use.
     */
    public final long getUsedCount() {
        return usedCount;
    }

    public final void setUsedCount(long value) {
        usedCount = value & 0xFFFFFFFFL;
    }
}
