package com.aspose.slides.records;

/**
 * One shape identifier cluster of the drawing group atom: the drawing the cluster belongs to and
 * the number of shape identifiers of the cluster used so far (the last shape identifier plus one,
 * within the cluster).
 */
public class IdCluster
{
    private long drawingId;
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

    /**
     * Gives the cluster to another drawing; 0 marks a cluster no drawing uses.
     */
    public void setDrawingId(long value)
    {
        drawingId = value;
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
