package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * Geometry helpers of 3-D bars: the rim of a cylinder, cone or pyramid end is kept as points keyed
 * by angle (0..360), and parts of it are drawn from those keys.
 */
final class BarGeometry
{
    private BarGeometry()
    {
    }

    /**
     * Draws the part of an end rim that runs from the point keyed startKey to the point keyed
     * endKey, angles increasing (wrapping past 360), as an outline in the point's line format.
     * Keys the rim does not hold are skipped; fewer than two points draw nothing.
     */
    static void drawRangeSegment(DataPoint point, int startKey, int endKey, Dictionary<Integer, PointF> rim)
    {
        List<PointF> points = new List<PointF>();
        int span = ((endKey - startKey) % 360 + 360) % 360;
        for (int i = 0; i <= span; i++)
        {
            int key = (startKey + i) % 360;
            if (rim.containsKey(key))
            {
                points.addItem(rim.get_Item(key).copy());
            }
        }
        if (points.size() < 2)
        {
            return;
        }
        PathData path = new PathData();
        path.addCurve(points.toArray(new PointF[0]));
        point.drawOutline(path);
    }
}
