package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfgeometry.PointGroup;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * The vertexes and shapes of a gradient-fill record: the vertex points, then either the rectangles
 * (vertex index pairs) with the data that follows them, or the triangles.
 */
public class ImageDataBase {
    private Point[] points;
    private PointGroup[] pointGroups;
    private byte[] data;
    private PointF[] pointFs;

    /**
     * Sets the vertex points.
     */
    public final void setPoints(Point[] value) {
        points = value;
    }

    /**
     * Sets the rectangles, each a pair of vertex indexes.
     */
    public final void setPointGroups(PointGroup[] value) {
        pointGroups = value;
    }

    /**
     * Sets the bytes that follow the rectangles.
     */
    public final void setData(byte[] value) {
        data = value;
    }

    /**
     * Sets the triangles.
     */
    public final void setPointFs(PointF[] value) {
        pointFs = value;
    }
}
