/*
 * Routes and draws a short connector polyline for a chart data point. findRoute, or route, which
 * wraps it with offset snapping, picks the nearest start and end sites. It then fills the points
 * list and records the final endpoints in the startPoint and endPoint fields. setAnchor sets the
 * element's X and Y, and arrangeSelf shifts every stored point by them and strokes the segments
 * with the line format of the series' data labels. isVisible2 reports only the routed flag, which
 * findRoute never sets; callers change it through setRouted.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.IndexMath;

class ConnectorRouter extends ChartElement {
    /**
     * Data point whose owning series view supplies the chart group and label line format used in
     * applyLines; fixed at construction.
     */
    private final DataPoint parentChart;
    /**
     * Route vertices in drawing order, relative to the anchor. findRoute clears the list on every
     * call and leaves it empty when no route is found.
     */
    private final List<PointF> points;
    /**
     * Endpoints of the last successful route; findRoute writes them only on success, so after a
     * failure they keep the previous values.
     */
    private PointF startPoint = new PointF();
    private PointF endPoint = new PointF();
    private boolean routed;

    /**
     * Visible exactly when the routed flag is set.
     */
    @Override
    public boolean isVisible2() {
        return getRouted();
    }

    public final boolean getRouted() {
        return routed;
    }

    public final void setRouted(boolean value) {
        routed = value;
    }

    @Override
    public int getPriority() {
        // Reports a fixed priority of 4, whatever the route holds.
        return 4;
    }

    /**
     * Places the router at the given offset (the shift its label was moved by from its computed
     * position); the route points are drawn relative to this position.
     */
    public final void setAnchor(final PointF offset) {
        setX(offset.getX());
        setY(offset.getY());
    }

    /**
     * Starts with an empty points list and routed false, so nothing is drawn until a route is
     * found and setRouted(true) is called.
     */
    public ConnectorRouter(final DataPoint parentChart) {
        this.parentChart = parentChart;
        points = new List<PointF>();
    }

    public final boolean route(final RectangleF parentContainer, final PointF[] startSites,
            final PointF[] endSites) {
        PointF start = new PointF();
        PointF end = new PointF();
        PointF[] output1 = {start};
        PointF[] output2 = {end};
        // findRoute may store a new object in an output slot (see the step point below), so the
        // results are read back from the arrays rather than from the locals.
        boolean result = findRoute(parentContainer.copy(), startSites, endSites, false, output1, output2);
        output1[0].copyTo(start);
        output2[0].copyTo(end);

        return result;
    }

    // Picks the closest pair of sites whose start lies outside the container and builds the polyline between them.
    public final boolean findRoute(final RectangleF container, final PointF[] startSites,
            final PointF[] endSites, boolean useExactValuesOnly, final PointF[] start, final PointF[] end) {
        // A failed search leaves points empty and both outputs equal to PointF.EMPTY.
        points.clear();
        PointF.EMPTY.copyTo(start[0]);
        PointF.EMPTY.copyTo(end[0]);
        // Only start sites outside the container are tried; each is paired with every end site and
        // the straight-line distance decides. The strict comparison keeps the first pair on ties.
        // For example, a start at (0,0) with end sites (6,8) and (3,4) gives lengths 10 and 5, so
        // (3,4) is chosen.
        double minLength = Double.MAX_VALUE;
        Polygon bounds = new Polygon(container.copy());
        for (PointF startPoint : startSites) {
            if (!bounds.contains(startPoint.copy())) {
                for (PointF endPoint : endSites) {
                    float width = endPoint.getX() - startPoint.getX();
                    float height = endPoint.getY() - startPoint.getY();
                    double length = IndexMath.sqrt(width * width + height * height);
                    if (minLength > length) {
                        minLength = length;
                        endPoint.copyTo(end[0]);
                        startPoint.copyTo(start[0]);
                    }
                }
            }
        }

        // Fails when every start site lies inside the container or either site array is empty, and
        // also when a chosen site itself equals PointF.EMPTY.
        if (PointF.isNotEqual(end[0], PointF.EMPTY) && PointF.isNotEqual(start[0], PointF.EMPTY)) {
            points.addItem(start[0].copy());

            // The same 4-unit gap widens the snap band in snapVerticalOffset and sets the sideways
            // step of the step point below.
            float gap = 4;

            PointF point = new PointF();
            boolean flagForVertical;
            // Exact mode snaps only when the start x lies between the container's edges and keeps
            // that x. The default mode widens that band by the gap and snaps to the container's
            // horizontal centre.
            if (useExactValuesOnly) {
                PointF[] output = {point};
                flagForVertical = snapVertical(start[0].copy(), bounds.getBounds().copy(), output);
                output[0].copyTo(point);
            } else {
                PointF[] output = {point};
                flagForVertical = snapVerticalOffset(start[0].copy(), bounds.getBounds().copy(), gap,
                        output);
                output[0].copyTo(point);
            }

            // A successful snap replaces the chosen end site, giving a two-point route from the
            // start to the top or bottom edge.
            if (flagForVertical) {
                point.copyTo(end[0]);
                points.addItem(end[0].copy());
            } else if (IndexMath.abs(bounds.getCenter().getX() - end[0].getX()) > gap) {
                if (bounds.getCenter().getX() - end[0].getX() > 0) {
                    gap = gap * -1;
                }

                PointF pointCopyP2 = end[0].copy();
                // A new object goes into the slot instead of being copied into it, so callers must
                // read end[0] after the call.
                end[0] = new PointF(end[0].getX() + gap, end[0].getY());
                points.addItem(end[0].copy());
                points.addItem(pointCopyP2.copy());
            } else {
                // Within the gap the end site is joined directly.
                points.addItem(end[0].copy());
            }

            // In the snap and step cases endPoint holds the snapped or step point, not the chosen
            // end site.
            start[0].copyTo(startPoint);
            end[0].copyTo(endPoint);
            return true;
        }
        return false;
    }

    @Override
    protected void arrangeSelf() {

        PathData pathData = new PathData();
        // Each consecutive pair of points becomes one line, both ends shifted by X and Y. For
        // example, points (0,0) and (0,10) with X=5 and Y=5 give a line from (5,5) to (5,15). With
        // fewer than two points, an empty path is still passed on.
        if (points.size() > 1) {

            PointF previous = GeometryHelper.offsetPoint(points.get_Item(0).copy(), getX(), getY())
                    .copy();

            for (int i = 1; i < points.size(); i++) {
                PointF current = GeometryHelper.offsetPoint(points.get_Item(i).copy(), getX(), getY())
                        .copy();
                pathData.addLine(previous.copy(), current.copy());
                // Carries the shifted point forward, so each vertex is offset once and shared by
                // its two segments.
                current.copyTo(previous);
            }

        }
        applyLines(pathData);

    }

    /**
     * Returns false with an EMPTY output when the point's x is outside the left and right edges.
     * Otherwise it moves the point to the top edge if it lies above the top, else to the bottom
     * edge, keeping its x. For example, left 10, right 110, top 20 and start (50, 5) give (50,
     * 20).
     */
    private static boolean snapVertical(final PointF pointFToUse, final RectangleF boundsToUse,
            final PointF[] snappedPointF) {
        PointF.EMPTY.copyTo(snappedPointF[0]);

        if (pointFToUse.getX() >= boundsToUse.getLeft() && pointFToUse.getX() <= boundsToUse.getRight()) {
            if (pointFToUse.getY() < boundsToUse.getTop()) {

                snappedPointF[0] = new PointF(pointFToUse.getX(), boundsToUse.getTop());
            } else {
                snappedPointF[0] = new PointF(pointFToUse.getX(), boundsToUse.getBottom());
            }
            return true;
        }

        return false;
    }

    /**
     * Like snapVertical, but the x band is widened by xOffset on each side and the snapped x is
     * the rectangle's centre. For example, x 10, width 100, top 20, xOffset 4 and start (8, 5): 8
     * lies in [6, 114], so the result is (60, 20).
     */
    private static boolean snapVerticalOffset(final PointF pointFToUse, final RectangleF boundsToUse, float xOffset,
            final PointF[] snappedPointF) {
        PointF.EMPTY.copyTo(snappedPointF[0]);

        float left = boundsToUse.getLeft() - xOffset;
        float right = boundsToUse.getRight() + xOffset;

        if (pointFToUse.getX() >= left && pointFToUse.getX() <= right) {

            float centerX = boundsToUse.getX() + boundsToUse.getWidth() / 2;

            if (pointFToUse.getY() < boundsToUse.getTop()) {

                snappedPointF[0] = new PointF(centerX, boundsToUse.getTop());
            } else {
                snappedPointF[0] = new PointF(centerX, boundsToUse.getBottom());
            }
            return true;
        }
        return false;
    }

    /**
     * The casts throw ClassCastException if the labels collection or its line format is of another
     * type.
     */
    private void applyLines(final PathData pathData) {

        ChartSeriesView s = this.parentChart.getOwner();
        DataLabelCollection dlc = (DataLabelCollection) s.getSeries().getLabels();
        LineFormat line = (LineFormat) dlc.getFormat().getLine();

        // The colour argument is 1 when style + 1 > 40 and 0 otherwise, so style 40 gives 1 and
        // style 39 gives 0.
        ShapeStyleRenderer.applyLayers(s.getChartGroup().getChart()
                .getAutoTextColor(s.getChartGroup().getChart().getStyle() + 1 > 40 ? (byte) 1 : (byte) 0)
                .copy(),
                CaseOption.DEFAULT.copy(), s.getChartGroup(), pathData,
                line, null, null);
    }
}
