/*
 * Holds a shape item's paragraphs together with a paragraph format and a tab collection, and turns
 * them into per-line drawing paths. computeCharPaths segments the paragraphs into lines with
 * LineSegmenter and builds one GraphicsPath per line from the figure points divided by
 * emuPerPoint. It also reports the bounds of all those points through a one-slot array. setLayout
 * does the reverse: it takes paths and bounds, wraps each path in a GraphicsContext and scales the
 * bounds back up by emuPerPoint. copy builds a new layout with copied format, tabs and paragraphs.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public final class TextLayout2 implements IGenericCloneable {
    private final List<Paragraph> paragraphs;

    private final com.aspose.slides.presetgeometry.ShapeItem context;

    private ParagraphFormat paragraphFormat;

    private TabStopCollection tabs;

    public com.aspose.slides.presetgeometry.ParagraphFormat getParagraphFormat() {
        return paragraphFormat;
    }

    public TabStopCollection getTabs() {
        return tabs;
    }

    public void setTabs(TabStopCollection value) {
        if (value == tabs)
            return;

        // Stores a deep copy of the collection; null clears it. Passing the collection already
        // held returns early.
        this.tabs = null != value ? value.deepCopy() : null;
    }

    public Paragraph[] getParagraphs() {
        return paragraphs.toArray(new Paragraph[0]);
    }

    public TextLayout2 copy() {
        // The copy shares the same ShapeItem. lines and charBounds are not carried over and stay
        // null until setLayout runs on the copy.
        TextLayout2 ret = new TextLayout2(context);
        ret.paragraphFormat = paragraphFormat.copy();
        ret.setTabs(tabs);
        Iterator<Paragraph> iterator = paragraphs.iterator();
        try {
            while (iterator.hasNext()) {
                Paragraph p = iterator.next();
                // Each paragraph is added as its own copy, so later edits to the copy's paragraphs
                // do not reach this layout.
                ret.paragraphs.addItem(p.copy());
            }
        } finally {
            // release the enumerator if it holds resources
            if (TypeConverter.isType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return ret;
    }

    public void addParagraph(Paragraph paragraph) {
        if (paragraph == null)
            throw new ArgumentNullException("paragraph");

        this.paragraphs.addItem(paragraph);
    }

    public com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath[] computeCharPaths(
            Bounds[] charBounds) {
        // The same fixed line length is passed to the segmenter on every call.
        double lineLength = 3116;
        LineSegment2[] segs = layoutLines(this.context.getShapeContext(), lineLength);
        com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath[] charPaths;
        charPaths = new com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath[segs.length];

        // charBounds works as an output parameter and must have at least one slot. Slot 0 is
        // always overwritten, and holds an empty Bounds when there are no segments.
        charBounds[0] = new Bounds();
        if (segs.length > 0) {
            // The extremes start at opposite ends of the float range, so the first point sets all
            // four of them.
            float maxX = -Float.MAX_VALUE;
            float maxY = -Float.MAX_VALUE;

            float minX = Float.MAX_VALUE;
            float minY = Float.MAX_VALUE;


            for (int i2 = 0; i2 < segs.length; ++i2) {
                Constraint[] preset = segs[i2].getFigures().toArray();
                com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath charPath
                        = new com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath();
                // Each segment gets a path at the same index, even if none of its figures has
                // points.
                charPaths[i2] = charPath;
                for (Constraint c : preset) {
                    // A figure with no points adds no polygon to the path.
                    if (c.pointCount() > 0) {
                        Point2[] targetPt = (Point2[]) ArrayHelper.toJavaArray(
                                ArrayHelper.createInstance(TypeConverter.typeOf(Point2.class), c.pointCount()));

                        for (int p = 0; p < c.pointCount(); ++p) {
                            PathPoint2 pt = (c.getPoint(p)).copy();
                            // Coordinates are divided by emuPerPoint; for example, x = 25400
                            // becomes 2.0.
                            float x = (float) (pt.getX() / (double) emuPerPoint);
                            float y = (float) (pt.getY() / (double) emuPerPoint);

                            if (minX > x) minX = x;
                            if (minY > y) minY = y;

                            if (maxX < x) maxX = x;
                            if (maxY < y) maxY = y;

                            targetPt[p] = new Point2(x, y);
                        }

                        charPath.addPolygon(targetPt);
                    }

                }
            }

            // The bounds span every point of every segment, with width and height clamped to
            // non-negative values.
            charBounds[0] = new Bounds(minX, minY, MathHelper.nonNegative(maxX - minX), MathHelper.nonNegative(maxY - minY));
        }

        return charPaths;
    }

    public void setLayout(
            IGenericList<com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath> charPaths,
            IGenericList<com.aspose.slides.ms.convert.drawing.Bounds> charBounds) {
        // Both lists must have the same length, because entry i of each becomes line i.
        if (charPaths.size() != charBounds.size())
            throw new ArgumentException("Count of charPaths list must be equals count of charBounds list");

        this.lines = new com.aspose.slides.presetgeometry.GraphicsContext[charPaths.size()];
        this.charBounds = (Bounds[]) ArrayHelper.toJavaArray(
                ArrayHelper.createInstance(TypeConverter.typeOf(Bounds.class), charBounds.size()));

        for (int i = 0; i < charPaths.size(); ++i) {
            // Each path is wrapped with the same scale factor. Its bounds are multiplied back by
            // emuPerPoint, so a width of 2.0 becomes 25400.
            com.aspose.slides.presetgeometry.GraphicsContext lineGraph = new com.aspose.slides.presetgeometry.GraphicsContext(charPaths.get_Item(i), (float) emuPerPoint);
            lines[i] = lineGraph;
            Bounds b = charBounds.get_Item(i).copy();
            this.charBounds[i] = new Bounds(
                    b.getX() * (float) emuPerPoint,
                    b.getY() * (float) emuPerPoint,
                    b.getWidth() * (float) emuPerPoint,
                    b.getHeight() * (float) emuPerPoint);
        }
    }

    LineSegment2[] layoutLines(com.aspose.slides.presetgeometry.ShapeContext context, double linesLength) {
        // Builds a new LineSegmenter over this layout on every call, so the result reflects the
        // paragraphs at the time of the call.
        LineSegmenter segmenter = new LineSegmenter(this, context, linesLength);
        return segmenter.segment();
    }

    com.aspose.slides.presetgeometry.GraphicsContext[] getLines() {
        // Stays null until setLayout has run on this instance.
        return lines;
    }

    private com.aspose.slides.presetgeometry.GraphicsContext[] lines;

    com.aspose.slides.ms.convert.drawing.Bounds[] getCharBounds() {
        return charBounds;
    }

    private com.aspose.slides.ms.convert.drawing.Bounds[] charBounds;

    private static final int emuPerPoint = 12700;

    /**
     * A null context throws. Paragraphs start as an empty list and the format starts as a default
     * ParagraphFormat; tabs, lines and charBounds stay null.
     */
    TextLayout2(com.aspose.slides.presetgeometry.ShapeItem context) {
        if (context == null)
            throw new ArgumentNullException();

        this.paragraphFormat = new ParagraphFormat();

        this.context = context;
        this.paragraphs = new List<Paragraph>();
    }

    @Override
    public Object cloneT() {
        return copy();
    }

}
