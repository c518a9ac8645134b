package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfobjects.PointL;
import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.emfrecords.EmfRecord;

/**
 * The EMR_POLYPOLYLINE16 record: bounds, the number of figures, the total number of points, the
 * point count of each figure and the 16-bit points.
 */
public class ShortIntRecord extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The number of figures. */
    private int groupCount;
    /** The total number of points. */
    private int pointCount;
    /** The number of points of each figure. */
    private int[] groupSizes;
    /** The points of all figures, one figure after another. */
    private PointL[] points;

    /**
     * Makes the record from the header record read before it.
     */
    public ShortIntRecord(MetafileRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setBounds(RectL value) {
        bounds = value;
    }

    /**
     * Sets the number of figures.
     */
    public final void setGroupCount(int value) {
        groupCount = value;
    }

    /**
     * Sets the total number of points.
     */
    public final void setPointCount(int value) {
        pointCount = value;
    }

    /**
     * Sets the number of points of each figure.
     */
    public final void setGroupSizes(int[] value) {
        groupSizes = value;
    }

    /**
     * Sets the points of all figures, one figure after another.
     */
    public final void setPoints(PointL[] value) {
        points = value;
    }

    /**
     * Gets the number of figures.
     */
    public final int getGroupCount() {
        return groupCount;
    }

    /**
     * Gets the total number of points.
     */
    public final int getPointCount() {
        return pointCount;
    }

    public final int[] getGroupSizes() {
        return groupSizes;
    }

    public final PointL[] getPoints() {
        return points;
    }
}
