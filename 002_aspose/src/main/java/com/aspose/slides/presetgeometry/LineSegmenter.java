package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * Turns the characters of a text layout into spans (through TextBodyGeometry) and bends them
 * along the layout's text warp. The character outlines and boxes are the ones given to
 * TextLayout2.setLayout, one per character of every PathInstruction, in paragraph order.
 */
final class LineSegmenter {
    private final TextLayout2 text;
    private final ShapeContext context;
    private final double emSize;

    /**
     * context is the shape the text is warped in; emSize is the text size of the default text
     * settings the body is laid out with.
     */
    LineSegmenter(TextLayout2 text, ShapeContext context, double emSize) {
        if (text == null)
            throw new ArgumentNullException("text");
        if (context == null)
            throw new ArgumentNullException("context");
        this.text = text;
        this.context = context;
        this.emSize = emSize;
    }

    /**
     * One segment per character. Without a text warp the segments are the character outlines as
     * laid out; with one, a copy of the warp placed in the context bends them.
     */
    LineSegment2[] segment() {
        TextBodyGeometry body = new TextBodyGeometry(text, context, new PathContext(emSize));
        TextWarpShape warp = text.getParagraphFormat().getShape();
        if (warp == null)
            return body.getPaths();
        warp = warp.deepCopy();
        warp.setAdjustments(context);
        return warp.buildGroups(ArrayBase.asGenericList(body.getPathBounds()), text);
    }

    /**
     * Applies the path's pending transform, flattens its curves and returns one figure per figure
     * of the path; a figure is closed where the path closes it.
     */
    static PathFigureList segment(GraphicsContext path) {
        path.apply();
        path.finish();
        Point2[] points = path.getPoints();
        int[] flags = path.getFlags();
        PathFigureList ret = new PathFigureList();
        Constraint figure = null;
        for (int i = 0; i < points.length; i++) {
            if (figure == null || (flags[i] & 0x07) == 0) {
                figure = new Constraint(0, true);
                ret.add(figure);
            }
            figure.addPoint(new PathPoint2(points[i].getX(), points[i].getY()));
            if ((flags[i] & 0x80) != 0) {
                figure.close();
                figure = null;
            }
        }
        return ret;
    }
}
