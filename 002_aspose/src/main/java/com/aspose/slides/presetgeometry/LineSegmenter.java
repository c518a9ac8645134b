package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Turns the characters of a text layout into spans and bends them along the layout's text warp.
 * The character outlines and boxes are the ones given to TextLayout2.setLayout, one per character
 * of every PathInstruction, in paragraph order.
 */
final class LineSegmenter {
    private final TextLayout2 text;
    private final ShapeContext context;
    private final double linesLength;

    /**
     * context is the shape the text is warped in; linesLength is kept with it and not read.
     */
    LineSegmenter(TextLayout2 text, ShapeContext context, double linesLength) {
        if (text == null)
            throw new ArgumentNullException("text");
        if (context == null)
            throw new ArgumentNullException("context");
        this.text = text;
        this.context = context;
        this.linesLength = linesLength;
    }

    /**
     * One segment per span. Without a text warp the segments are the character outlines as laid
     * out; with one, a copy of the warp placed in the context bends them.
     */
    LineSegment2[] segment() {
        Bounds[] bounds = text.getCharBounds();
        GraphicsContext[] lines = text.getLines();
        if (bounds == null || lines == null)
            throw new ArgumentException("TextBody must contain predefined paths and coordinates");

        List<LineSpan> spans = new List<LineSpan>();
        int iLine = 0;
        for (Paragraph p : text.getParagraphs()) {
            for (PathElement element : p.getElements()) {
                if (!(element instanceof PathInstruction))
                    continue;
                String chars = ((PathInstruction) element).getText();
                for (int i = 0; i < chars.length(); i++) {
                    Bounds b = bounds[iLine];
                    LineSegment2 seg = new LineSegment2(segment(lines[iLine]), element.getContext().getWidth());
                    spans.addItem(new LineSpan(seg, new Rectangle2(b.getLeft(), b.getTop(), b.getRight(), b.getBottom())));
                    iLine++;
                }
            }
        }

        TextWarpShape warp = text.getParagraphFormat().getSpacing();
        if (warp == null) {
            LineSegment2[] ret = new LineSegment2[spans.size()];
            for (int i = 0; i < ret.length; i++)
                ret[i] = spans.get_Item(i).getGeometry();
            return ret;
        }
        warp = warp.deepCopy();
        warp.setAdjustments(context);
        return warp.buildGroups(spans, text);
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
