/*
 * Bends laid-out text glyph outlines between pairs of warp paths for a text warp preset. A preset
 * name becomes a number through parsePrst, and create turns that number into a concrete subclass
 * that supplies the path geometry and the buildShapes step. buildGroups gathers each paragraph's
 * glyph spans into LineGroup objects and passes them to buildShapes. buildSegments subdivides
 * every figure edge and places each point between two WarpPath curves. The adjustments context
 * must be set before any point is mapped, because mapPoint reads its offset.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MathHelper;

import java.util.Iterator;

/**
 * Warp shape, which morph text over paths.
 */
abstract public class TextWarpShape extends PresetGeometry2 implements IGenericCloneable {
    /**
     * Adjustment context whose offset mapPoint adds to every warped point, so it must be set
     * through setAdjustments before any mapping happens.
     */
    private ShapeContext adjustments;

    ShapeContext getContext() {
        return adjustments;
    }
    
    /**
     * Stores the result of value.copy() rather than value itself. Passing the instance already
     * held does nothing; otherwise a null value throws ArgumentNullException.
     */
    public void setAdjustments(ShapeContext value) {
        if (adjustments != value) {
            if (value == null) {
                throw new ArgumentNullException("value");
            }
            adjustments = value.copy();
        }
    }
    
    abstract public int getPrst();

    /**
     * Maps a preset number to a new instance of its subclass. 0 and every number outside 1 to 40
     * fall through to TextNoShape rather than failing, so an unknown number never throws here.
     */
    public static TextWarpShape create(int prst) {
        switch (prst) {
            case 1:
                return new RoundRectShape();
            case 2:
                return new ArrowPreset();
            case 3:
                return new TriangleShape();
            case 4:
                return new QuadGeometry();
            case 5:
                return new FiveTypeShape();
            case 6:
                return new SixTypeShape();
            case 7:
                return new BevelPreset();
            case 8:
                return new InsetPreset();
            case 9:
                return new OneAdjustChevronShape();
            case 10:
                return new OneAdjustArrowShape();
            case 11:
                return new OneAdjustPresetGeometry();
            case 12:
                return new SingleAdjustShapeGeometry();
            case 13:
                return new TwoAdjustChevronShape();
            case 14:
                return new TwoAdjustArrowShape();
            case 15:
                return new TwoAdjustOutlineGeometry();
            case 16:
                return new TwoAdjustShapeGeometry();
            case 17:
                return new BlockArcVariantPreset();
            case 18:
                return new BlockArcPreset();
            case 19:
                return new ScaleSceneB();
            case 20:
                return new ScaleSceneA();
            case 21:
                return new TwoAdjustPathShapeA();
            case 22:
                return new TwoAdjustPathShapeB();
            case 23:
                return new PresetGeometry23();
            case 24:
                return new OneAdjustPathShape();
            case 25: 
                return new TextInflate();
            case 26: 
                return new Trapezoid();
            case 27: 
                return new TextInflateBottom();
            case 28: 
                return new Can();
            case 29: 
                return new TextInflateTop();
            case 30: 
                return new Cylinder();
            case 31: 
                return new Plaque();
            case 32: 
                return new Frame();
            case 33: 
                return new AdjustableShape33();
            case 34: 
                return new AdjustableShape34();
            case 35: 
                return new AdjustableShape35();
            case 36: 
                return new AdjustableShape36();
            case 37: 
                return new FoldedCornerGeometry3();
            case 38: 
                return new RoundRectGeometry();
            case 39:
                return new ScaleSceneD();
            case 40:
                return new ScaleSceneC();
            case 0:
            default:
                return new TextNoShape();
        }
    }

    /**
     * Preset names in alphabetical order. parsePrst switches on a name's position in this list, so
     * inserting or reordering a name shifts every case after it.
     */
    private static final StringSwitchMap presetNames = new StringSwitchMap("textArchDown",
            "textArchDownPour",
            "textArchUp",
            "textArchUpPour",
            "textButton",
            "textButtonPour",
            "textCanDown",
            "textCanUp",
            "textCascadeDown",
            "textCascadeUp",
            "textChevron",
            "textChevronInverted",
            "textCircle",
            "textCirclePour",
            "textCurveDown",
            "textCurveUp",
            "textDeflate",
            "textDeflateBottom",
            "textDeflateInflate",
            "textDeflateInflateDeflate",
            "textDeflateTop",
            "textDoubleWave1",
            "textFadeDown",
            "textFadeLeft",
            "textFadeRight",
            "textFadeUp",
            "textInflate",
            "textInflateBottom",
            "textInflateTop",
            "textNoShape",
            "textPlain",
            "textRingInside",
            "textRingOutside",
            "textSlantDown",
            "textSlantUp",
            "textStop",
            "textTriangle",
            "textTriangleInverted",
            "textWave1",
            "textWave2",
            "textWave4");
    
    /// <exception cref="System.ArgumentOutOfRangeException"/>
    public static int parsePrst(String name) {
        // Translates a name's list position into the preset number that create understands. For
        // example, textArchDown is at position 0 and returns 10, and create(10) builds a
        // OneAdjustArrowShape. Any position outside 0 to 40 throws ArgumentOutOfRangeException.
        switch (presetNames.indexOf(name)) {
            case 0:
                return 10; // textArchDown
            case 1:
                return 14; // textArchDownPour
            case 2:
                return 9; // textArchUp
            case 3:
                return 13; // textArchUpPour
            case 4:
                return 12; // textButton
            case 5:
                return 16; // textButtonPour
            case 6:
                return 20; // textCanDown
            case 7: 
                return 19; // textCanUp
            case 8: 
                return 40; // textCascadeDown
            case 9: 
                return 39; // textCascadeUp
            case 10: 
                return 5; // textChevron
            case 11:
                return 6; // textChevronInverted
            case 12: 
                return 11; // textCircle
            case 13: 
                return 15; // textCirclePour
            case 14: 
                return 18; // textCurveDown
            case 15: 
                return 17; // textCurveUp
            case 16: 
                return 26; // textDeflate
            case 17: 
                return 28; // textDeflateBottom 
            case 18: 
                return 31; // textDeflateInflate
            case 19: 
                return 32; // textDeflateInflateDeflate
            case 20: 
                return 30; // textDeflateTop
            case 21: 
                return 23; // textDoubleWave1
            case 22: 
                return 36; // textFadeDown
            case 23:
                return 34; // textFadeLeft
            case 24: 
                return 33; // textFadeRight
            case 25: 
                return 35; // textFadeUp
            case 26: 
                return 25; // textInflate
            case 27:
                return 27; // textInflateBottom
            case 28: 
                return 29; // textInflateTop
            case 29: 
                return 0; // textNoShape
            case 30: 
                return 1; // textPlain
            case 31: 
                return 7; // textRingInside
            case 32: 
                return 8; // textRingOutside
            case 33:
                return 38; // textSlantDown
            case 34:
                return 37; // textSlantUp
            case 35: 
                return 2; // textStop
            case 36: 
                return 3; // textTriangle
            case 37: 
                return 4; // textTriangleInverted
            case 38: 
                return 21; // textWave1
            case 39: 
                return 22; // textWave2
            case 40: 
                return 24; // textWave4
            default:
                throw new ArgumentOutOfRangeException("prst");
        }
    }
    
    abstract public TextWarpShape deepCopy();
    
    /**
     * Pairs the spans from source with the characters of each paragraph's path instructions, makes
     * one LineGroup per paragraph that yields spans, and lets the subclass turn the groups into
     * segments.
     */
    LineSegment2[] buildGroups(IGenericEnumerable<LineSpan> source, TextLayout2 text)
    {
        List<LineGroup> groups = new List<LineGroup>();
        // One enumerator is shared by all paragraphs. Spans are consumed strictly in order, one
        // per character of each path instruction's text, so source must hold them in the same
        // paragraph and character order as text.
        IGenericEnumerator<LineSpan> spans = source.iterator();       
        for (Paragraph p : text.getParagraphs())
        {
            List<LineSpan> lineSpans = new List<LineSpan>();
            // Widest context width among this paragraph's path instructions; it becomes the
            // group's width.
            double thickness = 0;
            for (PathElement pe : p.getElements())
            {
                PathInstruction inst = TypeConverter.asType(pe, PathInstruction.class);
                if (inst != null)
                {
                    for (int i = 0; i < inst.getText().length(); i++)
                    {
                        spans.hasNext();
                        lineSpans.addItem(spans.next());
                    }
                    if (inst.getContext().getWidth() > thickness)
                        thickness = inst.getContext().getWidth();
                }
            }
            // A paragraph with no path instructions, or only empty text, yields no spans and gets
            // no group. The paragraph's alignment value is passed as the group's lineIndex.
            if (lineSpans.size() > 0)
                groups.addItem(new LineGroup(p.getProperties().getAlignment(), lineSpans.toArray(new LineSpan[0]), thickness));
        }

        return buildShapes(groups);
    }
    
    /**
     * Builds one WarpPath for each graphics context of the preset geometry, in list order. The
     * WarpPath constructor throws for a context with fewer than two flags.
     */
    WarpPath[] getPaths()
    {
        List<GraphicsContext> pl = getPathProps().getPathList();
        WarpPath[] ret = new WarpPath[pl.size()];
        for (int i = 0; i < ret.length; i++)
            ret[i] = new WarpPath(pl.get_Item(i));
        return ret;
    }
    
    abstract LineSegment2[] buildShapes(List<LineGroup> source);
    
    public abstract PathGeometry getPathProps();

    /**
     * Deals count items round-robin over lineCount lines: for count 7 and lineCount 3 the result
     * is 3, 2, 2. lineCount must be positive whenever count is above zero, or the first increment
     * indexes an empty array.
     */
    static int[] distribute(int count, int lineCount)
    {
        int[] res = new int[lineCount];
        int lineNo = 0;
        for (int i = 0; i < count; i++)
        {
            res[lineNo]++;
            lineNo = (lineNo + 1 < lineCount) ? lineNo + 1 : 0;
        }
        return res;
    }
    
    /**
     * Produces one LineSegment2 per span, keeping the span's outline width. Each figure is rebuilt
     * with its points mapped between warpPath and wPath2 inside the bounds path, and figures with
     * no points are kept as empty figures.
     */
    LineSegment2[] buildSegments(LineSpan[] source, LayoutBounds path, WarpPath warpPath, WarpPath wPath2)
    {
        LineSegment2[] ret = new LineSegment2[source.length];
        for (int i = 0; i < source.length; i++)
        {
            PathFigureList figures = source[i].getGeometry().getFigures();
            PathFigureList figures2 = new PathFigureList();
            Iterator iterator = figures.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    Constraint c = (Constraint) iterator.next();
                    Constraint newFig = new Constraint(c.getMode(), c.getKind());
                    if (c.pointCount() > 0)
                    {
                        // Copied so that writing later points into from with copyTo never alters
                        // the source figure's first point.
                        PathPoint2 from = c.getPoint(0).copy();
                        // An open figure needs its mapped start added here, since subdivide adds
                        // only the far end of each edge. A closed figure gets that point last,
                        // from its closing edge.
                        if (!c.isClosed())
                            newFig.addPoint(mapPoint(path, from.copy(), warpPath, wPath2).copy());

                        // A closed figure takes one extra edge back to point 0. For a closed
                        // triangle plen is 4, giving edges 0-1, 1-2 and 2-0.
                        int plen = c.isClosed() ? c.pointCount() + 1 : c.pointCount();

                        for (int j = 1; j < plen; j++)
                        {
                            PathPoint2 to = (j < c.pointCount()) ? c.getPoint(j) : c.getPoint(0).copy();
                            subdivide(from.copy(), to.copy(), warpPath, wPath2, path, newFig);
                            to.copyTo(from);
                        }
                        if (c.isClosed())
                            newFig.close();
                    }
                    figures2.add(newFig);
                }
            }
            finally
            {
                // Disposes the iterator when it implements IDisposable, even if mapping a point
                // throws.
                if (TypeConverter.isType(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
            ret[i] = new LineSegment2(figures2, source[i].getGeometry().getOutline().getWidth());
        }
        return ret;
    }
    
    /**
     * Appends the mapped image of edge p1-p2 to fig, without its start point. Splits the edge at
     * its source-space midpoint until the mapped chord and the mapped second half point in nearly
     * the same direction.
     */
    private void subdivide(PathPoint2 p1, PathPoint2 p2, WarpPath paModel1, WarpPath paModel2, LayoutBounds path, Constraint fig)
    {
        Vector2D vec = PathPoint2.vectorBetween(p2, p1).copy();
        PathPoint2 midp = new PathPoint2(p1.getX() + vec.getX() / 2.0, p1.getY() + vec.getY() / 2.0);

        PathPoint2 p11 = mapPoint(path, p1.copy(), paModel1, paModel2).copy();
        PathPoint2 pm1 = mapPoint(path, midp.copy(), paModel1, paModel2).copy();
        PathPoint2 p21 = mapPoint(path, p2.copy(), paModel1, paModel2).copy();

        Vector2D mp = PathPoint2.vectorBetween(p21, p11).copy();

        Vector2D pm = PathPoint2.vectorBetween(p21, pm1).copy();
        // If either mapped vector is 1e-6 or shorter, only the end point is added, so an edge
        // whose image collapses is not split further.
        if (pm.getLength() > 0.000001 && mp.getLength() > 0.000001)
        {
            // Stop subdividing once the mapped segment bends by less than 2 degrees
            double a = mp.angleTo(pm.copy());
            if (a < 0.03490658503988659)
            {
                fig.addPoint(p21.copy());
            }
            else
            {
                // Left half first, then right, so points are appended in edge order.
                subdivide(p1.copy(), midp.copy(), paModel1, paModel2, path, fig);
                subdivide(midp.copy(), p2.copy(), paModel1, paModel2, path, fig);
            }
        }
        else
        {
            fig.addPoint(p21.copy());
        }
    }

    /**
     * Normalizes p within the bounds path. The x value picks the same relative position along both
     * warp paths, y interpolates linearly between those two points, and the context offset is
     * added. With y at 0 the point lands on paModel1, at 1 on paModel2, and at 0.5 halfway
     * between. pointAt throws if the normalized x is negative.
     */
    private PathPoint2 mapPoint(LayoutBounds path, PathPoint2 p, WarpPath paModel1, WarpPath paModel2)
    {
        PathPoint2 ofs = new PathPoint2(getContext().getOffset().getX(), getContext().getOffset().getY());
        double x = path.normalizeX(p.getX());
        double y = path.normalizeY(p.getY());
        PathPoint2 p1 = paModel1.pointAt(x).copy();
        PathPoint2 p2 = paModel2.pointAt(x).copy();
        Vector2D pv = PathPoint2.vectorBetween(p2, p1).copy();
        return new PathPoint2(ofs.getX() + p1.getX() + pv.getX() * y, ofs.getY() + p1.getY() + pv.getY() * y);
    }
    
    /**
     * A run of glyph spans with derived layout bounds, union rectangle, total span width and
     * greatest span height. computeBounds refreshes these after construction and after scale; they
     * are not refreshed if spans change any other way.
     */
    static class LineGroup
    {
        private LineSpan[] segments;
        private int lineIndex;
        private LayoutBounds path;
        private Rectangle2 bounds = new Rectangle2();
        /**
         * Sum of span widths, and below it the largest span height, both rebuilt by computeBounds.
         */
        private double totalValue;
        private double maxValue;
        private double width;

        public LayoutBounds getPath() { return path; }
        public Rectangle2 getBounds() { return bounds; }
        public int getLineIndex() { return lineIndex; }
        public double getTotalValue() { return totalValue; }
        public double getMaxValue() { return maxValue; }
        public double getWidth() { return width; }

        public LineSpan[] getSegments() { return segments; }
        
        public LineGroup(int lineIndex, LineSpan[] segments, double width)
        {
            this.segments = segments;
            this.lineIndex = lineIndex;
            this.width = width;
            computeBounds();
        }

        /**
         * Concatenates the spans of all groups in order and keeps the largest width. lineNumber
         * ends as the shared lineIndex when every group has the same one, and 0 otherwise: for
         * indices 2, 2 it is 2, while for 2, 3 the second group resets it to 0 and nothing sets it
         * back. An empty input gives an empty group with index 0 and width 0.
         */
        public static LineGroup merge(IGenericEnumerable<LineGroup> groups)
        {
            List<LineSpan> segments = new List<LineSpan>();
            int lineNumber = 0;
            double width = 0;
            int ind = 0;
            Iterator iterator = groups.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    LineGroup g = (LineGroup) iterator.next();
                    segments.addRange(ArrayBase.asGenericList(g.segments));
                    if (lineNumber != g.lineIndex)
                    {
                        lineNumber = (ind == 0) ? g.lineIndex : 0;
                    }
                    if (width < g.width)
                        width = g.width;
                    ind++;
                }
            }
            finally
            {
                if (TypeConverter.isType(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
            return new LineGroup(lineNumber, segments.toArray(new LineSpan[0]), width);
        }

        /**
         * Flattens splitByGap over every group, keeping group order.
         */
        public static List<LineGroup> splitAll(IGenericEnumerable<LineGroup> groups)
        {
            List<LineGroup> res = new List<LineGroup>();
            Iterator iterator = groups.iterator();
            try
            {
                while (iterator.hasNext())
                    res.addRange(((LineGroup) iterator.next()).splitByGap());
            }
            finally
            {
                if (TypeConverter.isType(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
            return res;
        }

        /**
         * Starts a new piece when a span begins more than half its own size past the previous
         * span's offset. With a previous offset of 10 and a span size of 8 the threshold is 14, so
         * offset 15 splits and 14 does not. Each piece keeps this group's lineIndex and width.
         */
        public List<LineGroup> splitByGap()
        {
            List<LineGroup> res = new List<LineGroup>();
            if (segments.length > 0)
            {
                List<LineSpan> current = new List<LineSpan>();
                LineSpan prevSpan = segments[0];
                current.addItem(prevSpan);
                for (int j = 1; j < segments.length; j++)
                {
                    LineSpan span = segments[j];
                    if (span.getOffset() > prevSpan.getOffset() + span.getSize() / 2.0)
                    {
                        // Before a piece is closed at a gap, its last span is dropped if it has no
                        // figures; the final piece added after the loop is not trimmed.
                        if (current.get_Item(current.size() - 1).getGeometry().getFigures().getCount() == 0)
                            current.removeAt(current.size() - 1);
                        res.addItem(new LineGroup(lineIndex, current.toArray(new LineSpan[0]), width));
                        current = new List<LineSpan>();
                    }
                    current.addItem(span);
                    prevSpan = span;
                }
                if (current.size() > 0)
                    res.addItem(new LineGroup(lineIndex, current.toArray(new LineSpan[0]), width));
            }
            return res;
        }

        /**
         * Scales every span through scaleBy, giving each its own copy of scale, multiplies width
         * by value, then recomputes bounds and totals.
         */
        public void scale(PathPoint2 scale, double value)
        {
            for (LineSpan s : segments)
            {
                s.scaleBy(scale.copy(), value);
            }
            width *= value;
            computeBounds();
        }

        /**
         * Rebuilds the layout bounds and the union of all span rectangles. With no spans, the
         * totals are 0 and bounds is an empty Rectangle2.
         */
        private void computeBounds()
        {
            path = new LayoutBounds(segments);
            totalValue = 0;
            maxValue = 0;
            if (segments.length > 0)
            {
                // The extremes start at opposite ends of the double range, so the first span's
                // edges always replace them.
                double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
                for (LineSpan item : segments)
                {
                    Rectangle2 b = item.getBounds();
                    minX = MathHelper.min(minX, b.getLeft());
                    maxX = MathHelper.max(maxX, b.getRight());
                    minY = MathHelper.min(minY, b.getTop());
                    maxY = MathHelper.max(maxY, b.getBottom());
                    totalValue += b.getWidth();
                    if (b.getHeight() > maxValue)
                        maxValue = b.getHeight();
                }
                bounds = new Rectangle2(minX, minY, maxX, maxY);
            }
            else
                bounds = new Rectangle2();
        }
    }
    
    
    /**
     * Cloning goes through the subclass's deepCopy.
     */
    @Override
    public Object cloneT() {
        return deepCopy();
    }   
}
