package com.aspose.slides.records;

/**
 * One shape identifier cluster of the drawing group atom: the drawing the cluster belongs to and
 * the number of shape identifiers of the cluster used so far (the last shape identifier plus one,
 * within the cluster).
 */
public class IdCluster
{
    private final long drawingId;
    private long lastShapeId;

    public IdCluster(long drawingId, long lastShapeId)
    {
        this.drawingId = drawingId;
        this.lastShapeId = lastShapeId;
    }

    public long getDrawingId()
    {
        return drawingId;
    }

    long getLastShapeId()
    {
        return lastShapeId;
    }

    public void setLastShapeId(long value)
    {
        lastShapeId = value;
    }
}
