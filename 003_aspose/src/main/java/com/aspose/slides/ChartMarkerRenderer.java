/*
 * Lays out and draws a chart marker as a sized element. The constructor fixes the size and symbol,
 * taking the series marker's values when the marker's own are 0 or -1. measureContent then settles
 * the final square size and the cap on stroke width. arrangeSelf opens a layout batch over the
 * group ancestor's bounds and calls a draw helper chosen by the resolved symbol. Each helper
 * builds a PathData from the element position and markerSize, and drawShape turns the line and
 * fill formats into brushes and draws the path on the chart group; the cross, plus and star
 * helpers call applyLineStyle first.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;

class ChartMarkerRenderer extends ChartElement {
    private final ChartSeriesView seriesContext;
    private IMarker marker;
    /**
     * Upper bound on stroke width, set by measureContent and enforced by drawShape and
     * applyLineStyle, so the marker must be measured before arrangeSelf runs.
     */
    private float maxLineWidth;
    /**
     * Starts as the marker's own size or the series marker's size; 0 means automatic until
     * measureContent replaces it.
     */
    private int markerSize;
    private int markerSymbol;
    /**
     * Set when the series line has no fill and the parent is not a LabelLayout; it makes
     * getShapeType2 report 5.
     */
    private boolean hasNoFill = false;

    public ChartMarkerRenderer(IMarker marker, ChartSeriesView seriesContext) {
        this.marker = marker;
        this.seriesContext = seriesContext;

        markerSize = this.marker.getSize() != 0 ? this.marker.getSize() : this.seriesContext.getMarker().getMarkerData().getSize();
        // -1 here means neither the marker nor the series marker names a symbol, and
        // getResolvedSymbol then derives one from the series index.
        markerSymbol = this.marker.getSymbol() != -1 ? this.marker.getSymbol() : this.seriesContext.getMarker().getMarkerData().getSymbol();

        // series line without fill
        if (!(ValueConverter.isInstanceOf(getParent(), LabelLayout.class))
            && this.seriesContext != null
            && this.seriesContext.getSeries().getFormat().getLine().getFillFormat().getFillType() == FillType.NoFill)
            hasNoFill = true;
    }

    @Override
    public int getShapeType2() {

        if (hasNoFill)
            return 5;
        return getParent().getShapeType2();
    }

    @Override
    public boolean isVisible2() {
        // Hides the marker only when its own symbol is 4; a symbol of 4 inherited or produced by
        // mapSymbol is not caught here, and arrangeSelf simply draws nothing for it.
        return marker.getSymbol() != 4 && super.isVisible2();
    }

    @Override
    public void setVisible(boolean value) {
        super.setVisible(value);
    }

    /**
     * measureContent overwrites markerSize, so this is true only before the first measure, or when
     * the size was capped to 0.
     */
    public final boolean isAutoSize() {
        return markerSize == 0;
    }

    public final int getMarkerSize() {
        return markerSize;
    }

    public final int getResolvedSymbol() {
        return (markerSymbol != -1) ? markerSymbol : mapSymbol(seriesContext.getSeries().getSeriesData().getIndex());
    }

    @Override
    protected void measureContent(ShapeContext bounds) {
        // The marker may not exceed the larger side of the bounds; bounds of 5 by 6 give a cap of
        // 6.
        int maxLegendKeySize = ValueConverter.toInt32(IndexMath.max(bounds.getHeight(), bounds.getWidth()), 13);
        if (isAutoSize()) {
            // An automatic size is twice the series line width plus 3, so a 2-point line gives 7;
            // a NaN width falls back to the chart's line width.
            double chartLineWidth = seriesContext.getSeries().getFormat().getLine().getWidth();
            if (FloatUtil.isNaN(chartLineWidth)) {
                chartLineWidth = ShapeStyleRenderer.getChartLineWidth(seriesContext.getSeries().getChart());
            }
            markerSize = ValueConverter.toInt32(chartLineWidth * 2.0, 14) + 3;
        }
        // With the cap of 6 above, that 7 becomes 6, and the element is a 6 by 6 square.
        markerSize = IndexMath.min(markerSize, maxLegendKeySize);
        setWidth(markerSize);
        setHeight(markerSize);
        // Inside a LabelLayout, strokes are kept to three quarters of the marker height, which is
        // 4.5 for a height of 6; elsewhere the cap is the fixed 1584.
        if (ValueConverter.isInstanceOf(getParent(), LabelLayout.class)) {
            maxLineWidth = getHeight() - getHeight() / 4.0f;
        } else {
            maxLineWidth = 1584.0f;
        }
    }

    /**
     * A marker keeps the size worked out in measureContent; the size it is measured against only
     * bounds the marker size.
     */
    @Override
    protected void copyStateFrom(ShapeContext size) {
    }

    @Override
    protected void arrangeSelf() {
        // Draws relative to the group ancestor's absolute rectangle. The batch is closed in
        // finally so that an exception in a draw helper does not leave it open.
        RectangleF bounds = new RectangleF(findGroupAncestor().getAbsoluteX(), findGroupAncestor().getAbsoluteY(), findGroupAncestor().getWidth(), findGroupAncestor().getHeight());
        LayoutBatch batch = new LayoutBatch(seriesContext.getChartGroup());
        batch.begin(bounds.copy());
        try {
            LineFormat line = (LineFormat) marker.getFormat().getLine();
            FillFormat fill = (FillFormat) marker.getFormat().getFill();
            // As in the constructor, line and fill each fall back to the series marker's format on
            // their own when undefined.
            if (line.getFillFormat().getFillType() == FillType.NotDefined)
                line = (LineFormat) seriesContext.getSeries().getMarker().getFormat().getLine();
            if (fill.getFillType() == FillType.NotDefined) {
                fill = (FillFormat) seriesContext.getSeries().getMarker().getFormat().getFill();
            }

            switch (getResolvedSymbol()) {
                case 0:
                    drawCircle(fill, line);
                    break;
                case 1:
                    drawDash(fill, line);
                    break;
                case 2:
                    drawDiamond(fill, line);
                    break;
                case 3:
                    drawDot(fill, line);
                    break;
                // Symbols 5 and 7 both draw a square; 4 and any number without a case draw
                // nothing.
                case 5:
                    drawSquare(fill, line);
                    break;
                case 6:
                    drawPlus(fill, line);
                    break;
                case 7:
                    drawSquare(fill, line);
                    break;
                case 8:
                    drawStar(fill, line);
                    break;
                case 9:
                    drawTriangle(fill, line);
                    break;
                case 10:
                    drawCross(fill, line);
                    break;
                default:
					break;

            }
        } finally {
            batch.end();
        }
    }

    private void drawDiamond(FillFormat fill, LineFormat line) {
        PathData path = new PathData();
        // The diamond's corners are the midpoints of the left and right edges and the centre
        // points of the top and bottom edges of the markerSize square.
        buildPath(path, new PointF[]{
                new PointF(getX(), getCenter().getY()),
                new PointF(getCenter().getX(), getY()),
                new PointF(getX() + markerSize, getCenter().getY()),
                new PointF(getCenter().getX(), getY() + markerSize)});

        drawShape(fill, line, path);
    }

    private void drawTriangle(FillFormat fill, LineFormat line) {
        PathData path = new PathData();
        // The apex is at the top centre and the base runs along the bottom edge.
        buildPath(path, new PointF[]{
                new PointF(getCenter().getX(), getY()),
                new PointF(getX() + markerSize, getY() + markerSize),
                new PointF(getX(), getY() + markerSize)});

        drawShape(fill, line, path);
    }

    private void drawSquare(FillFormat fill, LineFormat line) {
        PathData path = new PathData();
        // The outline is traced from the top-right corner round to the top-left, and buildPath
        // adds the closing edge.
        buildPath(path, new PointF[]{
                new PointF(getX() + markerSize, getY()),
                new PointF(getX() + markerSize, getY() + markerSize),
                new PointF(getX(), getY() + markerSize),
                new PointF(getX(), getY())});

        drawShape(fill, line, path);
    }

    private void drawCircle(FillFormat fill, LineFormat line) {
        PathData path = new PathData();
        path.addEllipse(getX(), getY(), markerSize, markerSize);
        drawShape(fill, line, path);
    }

    private void drawCross(FillFormat fill, LineFormat line) {
        // Two diagonals are added as separate figures so they are not joined end to end.
        applyLineStyle(fill, line);
        PathData path = new PathData();
        path.addLine(new PointF(getX(), getY()), new PointF(getX() + markerSize, getY() + markerSize));
        path.startFigure();
        path.addLine(new PointF(getX() + markerSize, getY()), new PointF(getX(), getY() + markerSize));
        drawShape(fill, line, path);
    }

    private void drawPlus(FillFormat fill, LineFormat line) {
        applyLineStyle(fill, line);
        PathData path = new PathData();
        path.addLine(new PointF(getCenter().getX(), getY()), new PointF(getCenter().getX(), getY() + markerSize));
        // startFigure keeps the horizontal stroke from being connected to the end of the vertical
        // one.
        path.startFigure();
        path.addLine(new PointF(getX(), getCenter().getY()), new PointF(getX() + markerSize, getCenter().getY()));
        drawShape(fill, line, path);
    }

    private void drawDash(FillFormat fill, LineFormat line) {
        PathData path = new PathData();
        path.addRectangle(RectangleF.ofCenter(getCenter(), 0.0f, -getMarkerSize() / 2.5f).getRectangle().getRectangle());
        drawShape(fill, line, path);
    }

    private void drawDot(FillFormat fill, LineFormat line) {
        PathData path = new PathData();
        RectangleF dotBounds = RectangleF.ofCenter(getCenter(), 0.0f, -getMarkerSize() / 2.5f).getRectangle();
        // The dot keeps the dash's vertical extent but starts at the centre and spans half the
        // element width; for a width of 10 it covers centre to centre + 5.
        dotBounds.setX(getCenter().getX());
        dotBounds.setWidth(getWidth() / 2.0f);
        path.addRectangle(dotBounds.copy());
        drawShape(fill, line, path);
    }

    private void drawStar(FillFormat fill, LineFormat line) {
        applyLineStyle(fill, line);
        PathData path = new PathData();
        path.addLine(new PointF(getX(), getY()), new PointF(getX() + markerSize, getY() + markerSize));
        path.startFigure();
        // getWidth equals markerSize after measureContent, so this diagonal mirrors the first.
        path.addLine(new PointF(getX() + getWidth(), getY()), new PointF(getX(), getY() + markerSize));
        path.startFigure();
        path.addLine(new PointF(getCenter().getX(), getY()), new PointF(getCenter().getX(), getY() + markerSize));
        drawShape(fill, line, path);
    }

    private void applyLineStyle(FillFormat fill, LineFormat line) {
        // Writes cap style 2 and join style 0 onto the caller's line object itself, so the
        // following drawShape and the format the object came from keep them.
        line.setCapStyle((byte) 2);
        line.setJoinStyle((byte) 0);
        // The copy carries the effective width capped at maxLineWidth and leaves the original
        // width for drawShape, which applies its own cap.
        LineFormat lineFormat1 = new LineFormat(line);
        CaseOption opf = CaseOption.DEFAULT.copy();
        lineFormat1.setWidth(line.getEffective().getWidth());
        if (lineFormat1.getWidth() > maxLineWidth)
            lineFormat1.setWidth(maxLineWidth);
        // pattern fill
        if (fill.getFillType() == FillType.Pattern) {
            ((ColorFormat) fill.getPatternFormat().getForeColor()).getColorData().copyTo(opf);
        }
        // For a pattern fill, the pattern's foreground colour is passed as the colour option;
        // otherwise the default option is used.
        ShapeStyleRenderer.drawShapeLayers(opf.copy(), CaseOption.DEFAULT.copy(), findGroupAncestor().getChartContext(),
                new RectangleF(getX(), getY(), getWidth(), getHeight()), lineFormat1, fill, null);
    }

    private void drawShape(FillFormat fill, LineFormat line, PathData path) {
        // The line style starts from the effective width and gets its own brush for the line fill;
        // the width is then clamped so a thick series line shrinks to maxLineWidth.
        LineGeometry lineStyle = ShapeStyleRenderer.createLineStyle(seriesContext.getCellFormat().toNative(), line, seriesContext.getChartGroup(), (float) line.getEffective().getWidth());
        lineStyle.fillData = ShapeStyleRenderer.createLineFillBrush(seriesContext.getCellFormat().toNative(), (LineFillFormat) line.getFillFormat(), seriesContext.getChartGroup(), 1.0f, path);
        if (lineStyle.getWidth() > maxLineWidth)
            lineStyle.setWidth(maxLineWidth);
        // The fill brush is built with the series' automatic fill colour over the same path, and
        // one drawPath call draws both the outline and the fill.
        FillFormatCore fillFormatCore = ShapeStyleRenderer.createFillBrush(seriesContext.getSeries().getAutomaticFillColor(), fill, seriesContext.getChartGroup(), 1.0f, path);
        seriesContext.getChartGroup().getChartData2().drawPath(path, lineStyle, fillFormatCore);
    }

    // Joins the points into a closed outline, one line per edge.
    private static void buildPath(PathData path, PointF[] points) {
        PointF lastPt = points[0].copy();
        // The loop runs one step past the last point and wraps to points[0], so n points give n
        // edges; a square's 4 points give 4 lines that end back at the start.
        for (int i = 1; i < points.length + 1; i++) {
            PointF curPoint = (i == points.length ? points[0] : points[i]).copy();
            path.addLine(lastPt.copy(), curPoint.copy());
            // The current point becomes the start of the next segment.
            curPoint.copyTo(lastPt);
        }
    }

    // Picks a marker symbol from the series key.
    static int mapSymbol(long key) {
        // The key is read as an unsigned 32-bit value, so the index is always 2 to 10. Key 0 gives
        // index 2 and symbol 2, while key -1 reads as 4294967295, which leaves 3 modulo 9, giving
        // index 5 and symbol 10.
        switch ((int) (((key & 0xffffffffL) % 9L & 0xffffffffL & 0xffffffffL) + 2L & 0xffffffffL)) {
            case 2:
                return 2;
            case 3:
                return 7;
            case 4:
                return 9;
            case 5:
                return 10;
            case 6:
                return 8;
            case 7:
                return 0;
            case 8:
                return 6;
            case 9:
                return 3;
            case 10:
                return 1;
            default:
                return 4;
        }
    }
}
