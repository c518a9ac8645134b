/*
 * Turns a round-rectangle record into a path of four quarter arcs, or a plain rectangle when a
 * corner size is zero, and fills and outlines it with the state's brush and pen.
 */
package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the round-rectangle record (0x61C): the height and width of the corner ellipse, then
 * the rectangle; its corners are quarters of that ellipse.
 */
public class RoundRectHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        RectangleF box = getBox(record, 2);
        // Negative corner sizes count by their magnitude and are cut to the box, so a width word
        // of 300 in a box 100 wide gives 100.
        float height = Math.min(Math.abs(getWord(record, 0)), box.getHeight());
        float width = Math.min(Math.abs(getWord(record, 1)), box.getWidth());
        PathData path = newPath(renderState);
        // A zero corner would give arcs with no extent, so the box is drawn with square corners.
        if (width <= 0 || height <= 0) {
            path.addRectangle(box);
        } else {
            path.addArc(box.getLeft(), box.getTop(), width, height, 180, 90);
            path.addArc(box.getRight() - width, box.getTop(), width, height, 270, 90);
            path.addArc(box.getRight() - width, box.getBottom() - height, width, height, 0, 90);
            path.addArc(box.getLeft(), box.getBottom() - height, width, height, 90, 90);
            // Joins the end of the bottom-left arc back to the start of the top-left one.
            path.closeFigure();
        }
        fillAndStroke(context, renderState, path);
    }
}
