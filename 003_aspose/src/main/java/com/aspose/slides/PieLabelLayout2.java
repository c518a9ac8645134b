/*
 * Lays out the points of one series around a circle and joins them into a ring of segments. Each
 * point becomes a DataLabelLayout2 marker; some points also get a ColumnLayout label, and when
 * leader lines are enabled a ConnectorRouter. The calls depend on order: the constructor builds
 * the elements, arrange sizes this layout and measures markers, labels and routers, and refresh
 * places markers on spokes by value, sets labels further out and routes leader lines. layoutPoints
 * then groups the placed points into segments. leaderLines and leaderLineLabels are filled
 * together, so index i in one matches index i in the other.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

class PieLabelLayout2 extends ChartElementLayout {
    /**
     * Holds the labels that own a leader line, in the same order as leaderLines, so
     * positionLeaderLines can pair them by index.
     */
    private final List<ColumnLayout> leaderLineLabels = new List<>();

    PieLabelLayout2(ChartContext context, SeriesRenderData series) {
        super(context, series);

        // Every point gets a sector even when its value is missing. This keeps one sector per
        // series point, so refresh spaces the spokes evenly over all of them.
        Iterator iterator = getSeriesData().getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                DataPoint point = (DataPoint) iterator.next();
                DataLabelLayout2 sector = new DataLabelLayout2(point);
                sectors.addItem(sector);
                addChild(sector);

                // A label is built only for a present value whose data label exists and asks for
                // leader lines.
                if (!sector.getDataPoint().isMissingValue() && point.getDataLabel() != null && point.getDataLabel().isShowLeaderLines()) {
                    ColumnLayout layout = new ColumnLayout(sector);
                    sector.setLabelLayout(layout);

                    labels.addItem(layout);
                    addChild(layout);

                    // A router is added when either the point's own label format or the series
                    // default label format shows leader lines.
                    if (point.getDataLabel().getDataLabelModel().getDataLabelFormat().getShowLeaderLines()
                            || series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        ConnectorRouter router = new ConnectorRouter(point);
                        leaderLines.addItem(router);
                        leaderLineLabels.addItem(layout);
                        addChild(router);
                    }
                }
            }
        } finally {
            // When the iterator supports disposal it is disposed in finally, even if building a
            // sector throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    protected void arrange(ShapeContext constraints) {
        setWidth(constraints.getWidth());
        setHeight(constraints.getHeight());
        // Sectors are measured first against the full layout size. Labels follow, each using its
        // own stored constraints, and routers come last.
        for (int i = 0; i < sectors.size(); i++) {
            sectors.get_Item(i).measure(constraints);
        }

        Iterator iterator = labels.iterator();
        try {
            while (iterator.hasNext()) {
                DataLabelLayout3 dataLabelLayout = (DataLabelLayout3) iterator.next();
                dataLabelLayout.measure(dataLabelLayout.getConstraints());
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        Iterator iterator1 = leaderLines.iterator();
        try {
            while (iterator1.hasNext()) {
                ((ConnectorRouter) iterator1.next()).measure(constraints);
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }
    }

    @Override
    protected void refresh(ShapeContext constraints) {
        // The center and radius come from this layout's size, so arrange must have set the width
        // and height first. The step angle splits a full turn evenly over the sectors. Spokes
        // start at the top, a quarter turn, and the angle decreases, so points run clockwise; with
        // 4 sectors the spokes point up, right, down and left.
        double cx = (double) (getWidth() / 2.0f);
        double cy = (double) (getHeight() / 2.0f);
        double xr = (double) (getWidth() / 2.0f);
        double angle = 6.283185307179586d / ((double) sectors.size());
        double currentAngle = 1.5707963267948966d;
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < sectors.size()) {
                ValueAxisBase axis = ValueConverter.castTo(getAxisRef().axis, ValueAxisBase.class);
                double minVal = axis.getAxisFormatter().getAxis().isLogarithmic() ? IndexMath.log(axis.getScaleMin(), axis.getAxisFormatter().getAxis().getLogBase()) : axis.getScaleMin();
                double maxVal = axis.getAxisFormatter().getAxis().isLogarithmic() ? IndexMath.log(axis.getScaleMax(), axis.getAxisFormatter().getAxis().getLogBase()) : axis.getScaleMax();
                // The distance from the center is the axis height minus the value's axis position,
                // so a larger value lies further out.
                float pointHeight = getAxisRef().axis.getHeight() - getAxisRef().axis.valueToPosition(sectors.get_Item(i2).getValue());
                // Y is subtracted because screen y grows downward. For example, with width and
                // height 200 and pointHeight 60 on the first spoke, x is 100 and y is 40. The
                // marker is then centered there by subtracting half its size.
                double x = cx + (((double) pointHeight) * IndexMath.cos(currentAngle));
                double y = cy - (((double) pointHeight) * IndexMath.sin(currentAngle));
                sectors.get_Item(i2).setX(((float) x) - (sectors.get_Item(i2).getWidth() / 2.0f));
                sectors.get_Item(i2).setY(((float) y) - (sectors.get_Item(i2).getHeight() / 2.0f));
                if (sectors.get_Item(i2).getLabelLayout() != null) {
                    DataLabelLayout3 layout = sectors.get_Item(i2).getLabelLayout();
                    // The label sits on the same spoke, 0.2 of the radius further out. In the
                    // example above xr is 100, so the label center lies at radius 80, which is y
                    // 20.
                    double x2 = cx + ((((double) pointHeight) + (0.2d * xr)) * IndexMath.cos(currentAngle));
                    double y2 = cy - ((((double) pointHeight) + (0.2d * xr)) * IndexMath.sin(currentAngle));
                    layout.setX(((float) x2) - (layout.getWidth() / 2.0f));
                    layout.setY(((float) y2) - (layout.getHeight() / 2.0f));
                    // The constraints must be a ChartRect here. Its origin is negated so that the
                    // bounds given to applyOffset are relative to the series view.
                    ChartRect rect = (ChartRect) constraints;
                    com.aspose.slides.internal.imaging3.RectangleF dataLabelBounds = new com.aspose.slides.internal.imaging3.RectangleF(-rect.getX(), -rect.getY(), getSeriesView().getWidth(), getSeriesView().getHeight());
                    com.aspose.slides.internal.imaging3.PointF position = layout.applyOffset(new com.aspose.slides.internal.imaging3.PointF(layout.getX(), layout.getY()), dataLabelBounds.copy()).copy();
                    layout.setX(position.getX());
                    layout.setY(position.getY());
                    sectors.get_Item(i2).getLabelLayout().update();
                }
                // The angle is advanced here, and the sector is updated only after its label has
                // been placed.
                currentAngle -= angle;
                sectors.get_Item(i2).update();
                i = i2 + 1;
            } else {
                // Leader lines are routed only after every sector and label has its final
                // position.
                positionLeaderLines();
                return;
            }
        }
    }

    private void positionLeaderLines() {
        for (int i = 0; i < leaderLines.size(); i++) {
            // Each router is paired with the label recorded alongside it in the constructor loop.
            SeriesPoint sector = leaderLineLabels.get_Item(i).getSector();
            DataLabelLayout3 labelLayout = leaderLineLabels.get_Item(i);
            ConnectorRouter router = leaderLines.get_Item(i);
            // The anchor is the label position that the sector reports for this label.
            com.aspose.slides.internal.imaging3.PointF seriesPoint = sector.getLabelPositionFor(labelLayout).copy();
            // a label lying over the point is reached from its outline, otherwise from its center points
            com.aspose.slides.internal.imaging3.PointF[] targetPoints = ((labelLayout.getX() > seriesPoint.getX()) || ((labelLayout.getX() + labelLayout.getWidth()) < seriesPoint.getX())) ? labelLayout.getCenterPoints() : labelLayout.getOutlinePoints();
            boolean routed = router.route(labelLayout.getLayout().getBounds(), new com.aspose.slides.internal.imaging3.PointF[]{seriesPoint}, targetPoints);
            // A line is kept only when routing succeeded, the label does not fully cover its
            // point, and the label was moved by a non-zero offset. A label left at its computed
            // place gets no leader line.
            if (routed && (!labelLayout.getLayout().containsBounds(sector.getLayout().getBounds())) && (labelLayout.getOffsetX() != 0.0f || labelLayout.getOffsetY() != 0.0f)) {
                routed = true;
            } else {
                routed = false;
            }
            router.setRouted(routed);
            router.update();
        }
    }

    @Override
    protected void layoutPoints() {
        // Drawing is clipped to the parent's rectangle, and batch.end runs in finally even if
        // adding a segment fails.
        com.aspose.slides.internal.imaging3.RectangleF chartAreaRect = new com.aspose.slides.internal.imaging3.RectangleF(getParent().getLeft(), getParent().getTop(), getParent().getWidth(), getParent().getHeight());
        LayoutBatch batch = new LayoutBatch(getSeriesData().getChartGroup());
        batch.setClipRect(chartAreaRect.copy());
        try {
            List pointSegment = new List<>();
            for (int i = 0; i < sectors.size(); i++) {
                // When the chart's display-blanks setting is not 0, a missing value is skipped.
                // When the setting is 0, a missing value ends the current segment and starts a new
                // one.
                if (sectors.get_Item(i).getDataPoint().isMissingValue()) {
                    if (getSeriesData().getChartGroup().getChart().getDisplayBlanksAs() != 0) {
                        // The continue also skips the wrap-around check below, so a skipped blank
                        // in the last position leaves the ring open.
                        continue;
                    }
                    addSegment(pointSegment);
                    pointSegment.clear();
                } else {
                    pointSegment.addItem(sectors.get_Item(i));
                }
                // At the last index the first point is appended again to close the ring, if it has
                // a value. For example, four present points give the segment p0, p1, p2, p3, p0.
                if (i == sectors.size() - 1 && !sectors.get_Item(0).getDataPoint().isMissingValue()) {
                    pointSegment.addItem(sectors.get_Item(0));
                }
            }
            if (pointSegment.size() > 0) {
                // For series type 72 the remaining points become one polyline path through each
                // point's left and top, which is stored on the series data and applied. Any
                // segments already ended by blanks were passed to addSegment before this.
                if (getSeriesData().getSeries().getType() == 72) {
                    com.aspose.slides.internal.imaging3.PointF[] path = (com.aspose.slides.internal.imaging3.PointF[]) ArrayUtil.unwrap(ArrayUtil.createInstance(ValueConverter.typeOf(com.aspose.slides.internal.imaging3.PointF.class), pointSegment.size()));
                    for (int i2 = 0; i2 < path.length; i2++) {
                        path[i2] = new com.aspose.slides.internal.imaging3.PointF(((SeriesPoint) pointSegment.get_Item(i2)).getLeft(), ((SeriesPoint) pointSegment.get_Item(i2)).getTop());
                    }
                    PathData pathData = new PathData();
                    pathData.addLines(path);
                    getSeriesData().setPathData(pathData);
                    getSeriesData().applyPathData(pathData);
                } else {
                    addSegment(pointSegment);
                }
            }
        } finally {
            batch.end();
        }
    }
}
