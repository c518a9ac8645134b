/*
 * Lays out a chart series drawn as points, with optional markers, data labels, leader lines and
 * connecting lines. The constructor builds one PointLayout per data point and attaches marker
 * renderers, label layouts and connector routers as children, recording each in parallel lists.
 * measureContent sizes these pieces, and arrangeContent positions them in a fixed order: points on
 * the axes first, then markers and labels around them, then leader lines between labels and their
 * anchors. arrangeSelf then splits the positioned points into runs and draws each run as a path
 * inside a LayoutBatch.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MarkerSeriesLayout extends SeriesLayoutBase {
    @Override
    public int getShapeType2() {
        return 4;
    }

    /**
     * Runs of points built by groupPoints; the list is replaced on every arrangeSelf call and
     * never holds an empty run afterwards.
     */
    private List<List<SeriesPoint>> pointGroups = new List<>();
    /**
     * One renderer per visible point that received a marker, in point order; setLabelSizes sizes
     * exactly these.
     */
    private List<ChartMarkerRenderer> markerRenderers = new List<ChartMarkerRenderer>();

    MarkerSeriesLayout(ChartGroupLayout context, ChartSeriesView seriesData) {
        super(context, seriesData);
        // Every data point gets a PointLayout in points, hidden ones included, so the index of a
        // point in points matches its index in the series until positionPoints sorts them.
        Iterator pointIterator = this.getSeries().getPoints().iterator();

        try {
            while (pointIterator.hasNext()) {
                DataPoint pointData = (DataPoint) pointIterator.next();
                PointLayout pointLayout = new PointLayout(pointData);
                this.points.addItem(pointLayout);
                this.addChild(pointLayout);
                // A hidden point keeps its layout but gets no marker, label or leader line.
                if (!pointLayout.isVisible2()) {
                    continue;
                }

                // A marker is made when the point's own marker exists with a symbol other than 4,
                // or the series marker's symbol is not 4. The point's marker is preferred whenever
                // it is non-null, so a point marker with symbol 4 on a series whose marker symbol
                // is 2 passes the test and that point marker is the one rendered.
                if (pointData.getDataPoint().getMarker() != null && pointData.getDataPoint().getMarker().getSymbol() != 4
                        || seriesData.getSeries().getMarker().getSymbol() != 4) {
                    IMarker marker = pointData.getDataPoint().getMarker();
                    if (marker == null) {
                        marker = seriesData.getSeries().getMarker();
                    }

                    ChartMarkerRenderer markerRenderer = new ChartMarkerRenderer(marker, pointData.getOwner());
                    pointLayout.setMarker(markerRenderer);
                    this.markerRenderers.addItem(markerRenderer);
                    this.addChild(markerRenderer);
                }

                // A label layout is made only for a non-null, visible data label, and a router
                // only when the point's label format or the series default format shows leader
                // lines. The router and label are added to leaderLines and leaderLabels in the
                // same step, which keeps their indices paired.
                if (pointData.getDataLabel() != null && pointData.getDataLabel().isVisible()) {
                    ColumnLayout labelLayout = new ColumnLayout(pointLayout);
                    pointLayout.setColumnLayout(labelLayout);
                    this.lineSeries.addItem(labelLayout);
                    this.addChild(labelLayout);
                    if (pointData.getDataLabel().getLabel().getDataLabelFormat().getShowLeaderLines() || seriesData.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        ConnectorRouter router = new ConnectorRouter(pointData);
                        pointLayout.setConnectorRouter(router);
                        this.leaderLines.addItem(router);
                        this.leaderLabels.addItem(labelLayout);
                        this.addChild(router);
                    }
                }
            }
        } finally {
            // The iterator is disposed in finally when it is disposable, so it is released even if
            // building a point throws; the same pattern closes every loop below.
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(pointIterator, IDisposable.class)) {
                IDisposable disposable = (IDisposable) pointIterator;
                disposable.dispose();
            }

        }

    }

    @Override
    protected void measureContent(ShapeContext size) {
        Iterator pointIterator = this.points.iterator();

        try {
            while (pointIterator.hasNext()) {
                SeriesPoint point = (SeriesPoint) pointIterator.next();
                point.setSize(new ShapeContext(0.0F, 0.0F));
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(pointIterator, IDisposable.class)) {
                IDisposable disposable = (IDisposable) pointIterator;
                disposable.dispose();
            }

        }

        Iterator labelIterator = this.lineSeries.iterator();

        try {
            while (labelIterator.hasNext()) {
                // Each entry in lineSeries is a ColumnLayout added by the constructor and is read
                // here through its DataLabelLayout3 type.
                DataLabelLayout3 label = (DataLabelLayout3) labelIterator.next();
                label.setSize(label.getLayoutArea());
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(labelIterator, IDisposable.class)) {
                IDisposable disposable = (IDisposable) labelIterator;
                disposable.dispose();
            }

        }

        Iterator routerIterator = this.leaderLines.iterator();

        try {
            while (routerIterator.hasNext()) {
                ConnectorRouter router = (ConnectorRouter) routerIterator.next();
                router.setSize(size);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(routerIterator, IDisposable.class)) {
                IDisposable disposable = (IDisposable) routerIterator;
                disposable.dispose();
            }

        }

        this.setPlotArea(size);
        this.applyBounds(size);
        this.setLabelSizes(size);
    }

    @Override
    protected void arrangeContent(ShapeContext size) {
        this.positionPoints();
        this.resetLayout();
        this.centerLabels();
        this.resetTrendlines();
        this.layoutLabels(size);
        this.layoutLeaderLines();
        ChartElement[] children = this.getChildren();
        int count = children.length;

        for (int i = 0; i < count; ++i) {
            ChartElement child = children[i];
            child.updateLayout();
        }

    }

    private void positionPoints() {
        // True when the horizontal axis crosses between categories; it shifts each point to the
        // middle of its slot.
        final boolean secondary = this.getChart().xAxis.getAxisFormatter().isCrossBetweenCategories();
        ValueAxisBase valueAxis = com.aspose.slides.internal.conversion.ValueConverter.castTo(this.getChart().yAxis, ValueAxisBase.class);
        // For category axis type 1 the points are sorted by x value, so the index-based fallback
        // position below follows x order and not series order.
        if (this.getChart().xAxis.getAxisFormatter().getAxis().getCategoryAxisType() == 1) {
            this.points.sort(new com.aspose.slides.Collections.Generic.Comparer<SeriesPoint>() {
                @Override
                public int compare(SeriesPoint first, SeriesPoint second) {
                    return Double.compare(first.getInfo().getXValue(), second.getInfo().getXValue());
                }
            });
        }

        for (int i = 0; i < this.points.size(); ++i) {
            // A point is hidden when the value axis is logarithmic and its value is NaN, or when
            // the axis type is 1 and its x value is NaN. A hidden point keeps whatever X and Y it
            // had before.
            if ((valueAxis.getAxisFormatter().getAxis().isLogarithmic() && Double.isNaN(this.points.get_Item(i).getValue())) || (this.getChart().xAxis.getAxisFormatter().getAxis().getCategoryAxisType() == 1 && Double.isNaN(this.points.get_Item(i).getInfo().getXValue()))) {
                this.points.get_Item(i).setVisible(false);
            } else {
                // The fallback position is the index times the category width, and it is replaced
                // by the axis position whenever the point has an x value. For example, with width
                // 40, index 2, no x value and cross-between set: 80 + 20 = 100, and on a reversed
                // axis of length 400 the result is 300.
                double position = (double) ((float) i * this.getCategoryWidth());
                if (!Double.isNaN(this.points.get_Item(i).getInfo().getXValue())) {
                    position = this.getChart().xAxis.valueToPosition(this.points.get_Item(i).getInfo().getXValue());
                }

                if (secondary || this.getSeries().getChartGroup().getChart().hasDataTable()) {
                    position += (double) (this.getCategoryWidth() / 2.0F);
                }

                if (this.getChart().xAxis.getAxisFormatter().getAxis().isPlotOrderReversed()) {
                    position = (double) this.getChart().xAxis.getAxisLength() - position;
                }

                double valuePosition = this.getChart().yAxis.valueToPosition(this.points.get_Item(i).getValue());
                this.points.get_Item(i).setX((float) position);
                this.points.get_Item(i).setY((float) valuePosition);
            }
        }

    }

    private void layoutLabels(ShapeContext size) {
        // The base gap of 6 points separates a label from its anchor when the point has no marker.
        float gap = 6.0F;

        for (int i = 0; i < this.lineSeries.size(); ++i) {
            float verticalGap = gap;
            float horizontalGap = gap;
            PointLayout pointLayout = (PointLayout) com.aspose.slides.internal.conversion.ValueConverter.castTo(this.lineSeries.get_Item(i), ColumnLayout.class).getTarget();
            DataLabelLayout3 label = this.lineSeries.get_Item(i);
            if (pointLayout.getMarkerRenderer() != null) {
                // With a marker, each gap covers half the marker plus half the base gap; a 10 by
                // 10 marker gives (10 + 6) / 2 = 8 in both directions.
                horizontalGap = (pointLayout.getMarkerRenderer().getWidth() + gap) / 2.0F;
                verticalGap = (pointLayout.getMarkerRenderer().getHeight() + gap) / 2.0F;
            }

            PointF position = new PointF(pointLayout.getAnchorX(), pointLayout.getAnchorY());
            // Case 0 centres the label horizontally and moves it verticalGap down in +y; case 2
            // centres it on the anchor; cases 5 and 7 put it left or right of the anchor, centred
            // vertically; case 8 centres it horizontally, a full label height plus verticalGap up
            // in -y. Any other value leaves the label's top-left corner on the anchor. For
            // example, anchor (100, 50), label 40 by 20, marker 10 by 10 and case 7 give (108,
            // 40).
            switch (label.getContext().getDataLabel().getEffectivePosition()) {
                case 0:
                    position.setX(position.getX() - label.getWidth() / 2.0F);
                    position.setY(position.getY() + verticalGap);
                    break;
                case 2:
                    position.setX(position.getX() - label.getWidth() / 2.0F);
                    position.setY(position.getY() - label.getHeight() / 2.0F);
                    break;
                case 5:
                    position.setX(position.getX() - (label.getWidth() + horizontalGap));
                    position.setY(position.getY() - label.getHeight() / 2.0F);
                    break;
                case 7:
                    position.setX(position.getX() + horizontalGap);
                    position.setY(position.getY() - label.getHeight() / 2.0F);
                    break;
                case 8:
                    position.setX(position.getX() - label.getWidth() / 2.0F);
                    position.setY(position.getY() - (label.getHeight() + verticalGap));
            }

            // The size argument must be a ChartRect here, or the cast throws. The rectangle starts
            // at minus its origin and spans the enclosing group, giving applyOffset the chart's
            // extent in this layout's coordinates.
            ChartRect area = (ChartRect) size;
            RectangleF chartRect = new RectangleF(-area.getX(), -area.getY(), this.findGroupAncestor().getWidth(), this.findGroupAncestor().getHeight());
            position = label.applyOffset(position.copy(), chartRect.copy());
            label.setX(position.getX());
            label.setY(position.getY());
            label.updateLayout();
            // The offset from label to anchor is taken after updateLayout, so it reflects any
            // shift that applyOffset made.
            float offsetX = pointLayout.getAnchorX() - label.getX();
            float offsetY = pointLayout.getAnchorY() - label.getY();
            label.applyGeometry(new PointF(offsetX, offsetY));
        }

    }

    private void layoutLeaderLines() {
        for (int i = 0; i < this.leaderLines.size(); ++i) {
            ConnectorRouter router = this.leaderLines.get_Item(i);
            // Each router is matched with the label it was created for, kept at the same index.
            ColumnLayout label = this.leaderLabels.get_Item(i);
            PointF anchor = label.getTarget().getLabelPositionFor(label);
            PointF[] targets;
            // When the anchor lies outside the label's horizontal span, the line is routed to the
            // label's centre points; when it lies within that span, it goes to the outline points.
            if (label.getX() > anchor.getX() || label.getX() + label.getWidth() < anchor.getX()) {
                targets = label.getCenterPoints();
            } else {
                targets = label.getOutlinePoints();
            }

            // route is always called, because it is the left operand of the short-circuit AND. The
            // router is marked routed only if routing succeeds and the label has been moved off
            // its default spot by a non-zero offset.
            router.setRouted(router.route(label.getBounds(), new PointF[]{anchor}, targets) && (label.getOffsetX() != 0.0F || label.getOffsetY() != 0.0F));
            router.updateLayout();
        }

    }

    private void centerLabels() {
        // Every entry in points is a PointLayout made by the constructor, so the cast holds. Each
        // visible marker is centred on its point; a point at (100, 50) with a 10 by 10 marker puts
        // the marker at (95, 45).
        for (int i = 0; i < this.points.size(); ++i) {
            ChartMarkerRenderer markerRenderer = ((PointLayout) this.points.get_Item(i)).getMarkerRenderer();
            if (markerRenderer != null && markerRenderer.isVisible2()) {
                markerRenderer.setX(this.points.get_Item(i).getX() - markerRenderer.getWidth() / 2.0F);
                markerRenderer.setY(this.points.get_Item(i).getY() - markerRenderer.getHeight() / 2.0F);
                markerRenderer.updateLayout();
            }
        }

    }

    /**
     * Every marker gets the same fixed 100 by 100 box, whatever size is passed in.
     */
    protected final void setLabelSizes(ShapeContext size) {
        Iterator markerIterator = this.markerRenderers.iterator();

        try {
            while (markerIterator.hasNext()) {
                ChartMarkerRenderer markerRenderer = (ChartMarkerRenderer) markerIterator.next();
                markerRenderer.setSize(new ShapeContext(100.0F, 100.0F));
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(markerIterator, IDisposable.class)) {
                IDisposable disposable = (IDisposable) markerIterator;
                disposable.dispose();
            }

        }

    }

    /**
     * Every trendline is sized to the full area passed to measureContent.
     */
    protected final void applyBounds(ShapeContext size) {
        Iterator trendlineIterator = this.trendlines.iterator();

        try {
            while (trendlineIterator.hasNext()) {
                TrendlineBase trendline = (TrendlineBase) trendlineIterator.next();
                trendline.setSize(size);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(trendlineIterator, IDisposable.class)) {
                IDisposable disposable = (IDisposable) trendlineIterator;
                disposable.dispose();
            }

        }

    }

    @Override
    protected void arrangeSelf() {
        // The bounds are copied into a new rectangle before the batch begins, and end runs in
        // finally, so the batch is closed even if grouping or drawing throws.
        RectangleF bounds = new RectangleF(this.getBounds().getX(), this.getBounds().getY(), this.getBounds().getWidth(), this.getBounds().getHeight());
        LayoutBatch scope = new LayoutBatch(this.getSeries().getChartGroup());
        scope.begin(bounds.copy());

        try {
            this.groupPoints();
            Iterator groupIterator = this.pointGroups.iterator();

            try {
                while (groupIterator.hasNext()) {
                    List group = (List) groupIterator.next();
                    this.layoutPointGroup(group);
                }
            } finally {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(groupIterator, IDisposable.class)) {
                    IDisposable disposable = (IDisposable) groupIterator;
                    disposable.dispose();
                }

            }
        } finally {
            scope.end();
        }

    }

    // Splits the points into runs separated by blank points, depending on how blanks are displayed.
    private void groupPoints() {
        // The first run is added before the loop, so visible points that come before any blank
        // land in it.
        this.pointGroups = new List<>();
        List group = new List<>();
        this.pointGroups.addItem(group);
        Iterator pointIterator = this.points.iterator();

        try {
            while (pointIterator.hasNext()) {
                SeriesPoint point = (SeriesPoint) pointIterator.next();
                if (!point.isVisible2()) {
                    if (this.getSeries().getChartGroup().getChart().getDisplayBlanksAs() == 0) {
                        // A blank breaks the run only for series that are neither area nor line
                        // type, and only when the point is not NA or the chart shows NA as a blank.
                        // Otherwise it is skipped and the run continues across it.
                        if (!ChartTypeCharacterizer.isChartTypeArea(this.getSeries().getSeries().getType()) && !ChartTypeCharacterizer.isChartTypeLine(this.getSeries().getSeries().getType()) && (!point.getInfo().isNa() || this.getSeries().getChartGroup().getChart().getChartOptions().isDisplayNaAsBlank())) {
                            group = new List<>();
                            this.pointGroups.addItem(group);
                        }
                        continue;
                    }

                    // Blank display value 1 drops the hidden point and keeps the run going. Any
                    // other value besides 0 and 1 falls through, so the hidden point joins the run
                    // at its stale X and Y.
                    if (this.getSeries().getChartGroup().getChart().getDisplayBlanksAs() == 1) {
                        continue;
                    }
                }

                group.addItem(point);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(pointIterator, IDisposable.class)) {
                IDisposable disposable = (IDisposable) pointIterator;
                disposable.dispose();
            }

        }

        // Removing at i-- keeps the next run from being skipped after a removal. Empty runs arise
        // when the series starts with a blank, or when two blanks are adjacent.
        for (int i = 0; i < this.pointGroups.size(); ++i) {
            if (this.pointGroups.get_Item(i).size() == 0) {
                this.pointGroups.removeAt(i--);
            }
        }

    }

    /**
     * Draws one run of points as a line through them, smoothed when the series is smoothed; a run
     * of a single point draws nothing.
     */
    private void layoutPointGroup(List<SeriesPoint> group) {
        if (group.size() < 2) {
            return;
        }
        com.aspose.slides.internal.imaging3.PointF[] linePoints = new com.aspose.slides.internal.imaging3.PointF[group.size()];
        for (int i = 0; i < group.size(); ++i) {
            linePoints[i] = new PointF(group.get_Item(i).getX(), group.get_Item(i).getY());
        }
        com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
        if (this.getSeries().getSeries().getSmooth()) {
            path.addCurve(linePoints);
        } else {
            path.addLines(linePoints);
        }
        // The outline is drawn only when the series reports no hit for this path.
        if (!this.getSeries().isHit(path)) {
            this.getSeries().drawOutline(path);
        }
    }

    /**
     * Width of one category slot on the horizontal axis: the data table's label spacing when a
     * data table is laid out there, the axis label layouter's category width otherwise, and the
     * width shared evenly among the points when the axis is neither.
     */
    private float getCategoryWidth() {
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(this.getChart().xAxis, DataTableInfo.class)) {
            return com.aspose.slides.internal.conversion.ValueConverter.castTo(this.getChart().xAxis, DataTableInfo.class).getLabelSpacing();
        } else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(this.getChart().xAxis, AxisLabelLayouter.class)) {
            return com.aspose.slides.internal.conversion.ValueConverter.castTo(this.getChart().xAxis, AxisLabelLayouter.class).getCategoryWidth();
        }

        // When points is empty, this divides by zero and yields infinity, or NaN if the width is
        // also zero. positionPoints never reaches this case, because its loop does not run when
        // there are no points.
        return this.getWidth() / this.points.size();
    }
}
