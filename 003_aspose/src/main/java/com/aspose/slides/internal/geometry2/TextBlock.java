/*
 * Holds text as a format, optional spacing and an ordered list of paragraphs, and turns it into
 * outlines, one per character. computeCharPaths builds glyph runs through GlyphRunBuilder, turns
 * each glyph's contours into a PathData and reports the bounds of all of them together.
 * initLayouts takes equal-length lists of paths and bounds and stores scaled PathBuilder layouts
 * and bounds, which getLayouts and getCharBounds return. The metrics object is fixed at
 * construction and shared with deep copies.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.Utils;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

public final class TextBlock implements IGenericCloneable {

    public final TextFormat getFormat() {
        return format;
    }

    public final void setSpacing(LineStyle value) {
        // Passing the stored reference again does nothing; null clears the spacing, and any other
        // value is stored as a copy.
        if (value == spacing)
            return;

        spacing = null != value ? value.copy() : null;
    }

    public final Paragraph[] getParagraphs() {
        return paragraphs.toArray(new Paragraph[0]);
    }

    /**
     * Null is rejected, so the list never holds null paragraphs.
     */
    public final void addParagraph(Paragraph paragraph) {
        if (paragraph == null)
            throw new ArgumentNullException("paragraph");
        paragraphs.addItem(paragraph);
    }

    /**
     * rect[0] receives the bounds of all runs together, or an empty RectangleF when there are no
     * runs. There is one PathData per run, even for a glyph with no points.
     */
    public final PathData[] computeCharPaths(RectangleF[] rect) {
        GlyphRun2[] gr = createGlyphRuns(metrics.getFormat(), 3116d);
        PathData[] charPaths = new PathData[gr.length];
        rect[0] = new RectangleF();
        if (gr.length > 0) {
            // Extreme starting values, so the first point sets all four edges.
            float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
            for (int charIdx = 0; charIdx < gr.length; charIdx++) {
                Contour[] contours = gr[charIdx].getGlyph().getContours();
                PathData pathData = charPaths[charIdx] = new PathData();
                for (Contour contour : contours) {
                    if (contour.getPointCount() > 0) {
                        PointF[] points = (PointF[]) (PointF[]) ArrayBase.unwrap(
                                ArrayBase.createArray(Utils.getTypeInfo(PointF.class), contour.getPointCount()));

                        for (int idx = 0; idx < contour.getPointCount(); idx++) {
                            Point2D2 pt = contour.getPoint(idx).toPoint2D();
                            // Contour coordinates are divided by 12700; initLayouts multiplies the
                            // bounds by the same factor.
                            float x = (float) (pt.getX() / 12700d);
                            float y = (float) (pt.getY() / 12700d);
                            // The bounds are taken before the snapping below, so they use the
                            // unsnapped coordinates.
                            if (left > x)
                                left = x;
                            if (top > y)
                                top = y;
                            if (right < x)
                                right = x;
                            if (bottom < y)
                                bottom = y;

                            points[idx] = new PointF(x, y);

                            if (idx > 0) {
                                // A coordinate within 0.0009 of the previous point's is set equal
                                // to it. Example: x values 1.0 and 1.0005 become 1.0 and 1.0.
                                // Because the comparison uses the already snapped previous point,
                                // a run of tiny steps can collapse onto one value.
                                if (Math.abs(points[idx].getX() - points[idx - 1].getX()) < 0.0009d)
                                    points[idx] = new PointF(points[idx - 1].getX(), points[idx].getY());
                                if (Math.abs(points[idx].getY() - points[idx - 1].getY()) < 0.0009d)
                                    points[idx] = new PointF(points[idx].getX(), points[idx - 1].getY());
                            }
                        }
                        pathData.addLines(points);
                    }
                }
            }
            rect[0] = new RectangleF(left, top, IndexMath.abs(right - left), IndexMath.abs(bottom - top));
        }
        return charPaths;
    }

    public final void initLayouts(IGenericList<PathData> paths, IGenericList<RectangleF> charBounds) {
        // The two lists are matched by index, so their sizes must agree.
        if (paths.size() != charBounds.size())
            throw new ArgumentException("Count of charPaths list must be equals count of charBounds list");

        layouts = new PathBuilder[paths.size()];
        this.charBounds = (RectangleF[]) (RectangleF[]) ArrayBase.unwrap(ArrayBase
                .createArray(Utils.getTypeInfo(RectangleF.class), charBounds.size()));
        for (int i = 0; i < paths.size(); i++) {
            PathBuilder pb = new PathBuilder(paths.get_Item(i), 12700f);
            pb.flush();
            layouts[i] = pb;
            RectangleF bounds = charBounds.get_Item(i).copy();
            // A character with no outline, followed by one whose y is less than 0.1 greater (any
            // lower y passes too), is widened to reach the next character's x. Example: x 1.0 and
            // next x 1.4 give width 0.4, stored as 5080.
            if (pb.getPointCount() == 0 && i + 1 < paths.size()) {
                RectangleF nextBounds = charBounds.get_Item(i + 1).copy();
                if (nextBounds.getY() - bounds.getY() < 0.1f)
                    bounds.setWidth(nextBounds.getX() - bounds.getX());
            }
            this.charBounds[i] = new RectangleF(bounds.getX() * 12700f, bounds.getY() * 12700f,
                    bounds.getWidth() * 12700f, bounds.getHeight() * 12700f);
        }
    }

    final GlyphRun2[] createGlyphRuns(Typeface typeface, double emSize) {
        return (new GlyphRunBuilder(this, typeface, emSize)).build();
    }

    final PathBuilder[] getLayouts() {
        return layouts;
    }

    final RectangleF[] getCharBounds() {
        return charBounds;
    }

    private TextFormat format;

    private final TextMetrics metrics;

    private LineStyle spacing;

    private final List<Paragraph> paragraphs;

    private PathBuilder[] layouts;

    private RectangleF[] charBounds;

    /**
     * metrics is required; format starts as a new default TextFormat, and spacing, layouts and
     * charBounds stay null.
     */
    TextBlock(TextMetrics metrics) {
        if (metrics == null)
            throw new ArgumentNullException();
        format = new TextFormat();
        this.metrics = metrics;
        this.paragraphs = new List<>();
    }

    /**
     * The copy shares metrics, copies format and spacing, and deep-copies every paragraph. layouts
     * and charBounds are not carried over, so they are null in the copy.
     */
    public final TextBlock deepCopy() {
        TextBlock textBlock = new TextBlock(this.metrics);
        textBlock.format = this.format.copy();
        textBlock.setSpacing(this.spacing);
        Iterator<Paragraph> iterator = this.paragraphs.iterator();
        try {
            while (iterator.hasNext()) {
                Paragraph paragraph = (Paragraph) iterator.next();
                textBlock.paragraphs.addItem(paragraph.deepCopy());
            }
        } finally {
            // The finally block disposes the iterator, if it is disposable, even when a paragraph
            // copy throws.
            if (Utils.isDisposableIterator(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        return textBlock;
    }

    @Override
    public Object cloneT() {
        return deepCopy();
    }
}
