package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the arc record (0x817): the end point, the start point and the rectangle of the
 * ellipse; the arc runs counter-clockwise from the start ray to the end ray and is outlined with
 * the pen. Chords and pies share the geometry.
 */
public class ArcHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        PathData path = newPath(renderState);
        addArc(record, path);
        applyMapping(context, renderState);
        context.drawPath(getPen(renderState), path);
    }

    /**
     * Adds the arc of an arc, chord or pie record to the path.
     */
    static void addArc(WmfRecord record, PathData path) {
        RectangleF box = getBox(record, 4);
        float start = angle(box, getWord(record, 3), getWord(record, 2));
        float end = angle(box, getWord(record, 1), getWord(record, 0));
        path.addArc(box, start, sweep(start, end));
    }

    /**
     * Adds the pie of a pie record to the path.
     */
    static void addPie(WmfRecord record, PathData path) {
        RectangleF box = getBox(record, 4);
        float start = angle(box, getWord(record, 3), getWord(record, 2));
        float end = angle(box, getWord(record, 1), getWord(record, 0));
        path.addPie(box, start, sweep(start, end));
    }

    /**
     * The angle in degrees, clockwise from the x-axis, of the ray from the center of the box
     * through the point.
     */
    private static float angle(RectangleF box, float x, float y) {
        double centerX = box.getLeft() + box.getWidth() / 2.0;
        double centerY = box.getTop() + box.getHeight() / 2.0;
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    /**
     * The counter-clockwise sweep from the start angle to the end angle, a negative angle; a
     * whole turn when the two are the same.
     */
    private static float sweep(float start, float end) {
        float turn = (start - end) % 360;
        if (turn <= 0) {
            turn += 360;
        }
        return -turn;
    }
}
