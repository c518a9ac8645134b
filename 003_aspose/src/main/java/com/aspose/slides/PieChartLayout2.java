/*
 * Builds the secondary column of a split pie. The constructor turns each point into a segment
 * holding its share of the total and, for each segment with a visible label and a positive share,
 * a label layout paired with a leader-line router at the same index. measureContent stacks the
 * segments top to bottom with heights proportional to their values. arrangeContent sets their
 * offsets, places the labels, and only then routes leader lines for labels that were moved. labels
 * and leaderLines must stay index-aligned, since placement and routing read both by the same
 * index.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Secondary stacked column of a split pie chart. Stacks the segments in
 * proportion to their values and positions their data labels and leader lines.
 */
class PieChartLayout2 extends PieChartSeries {


    private final LabelLayout3[] labels;
    private final ConnectorRouter[] leaderLines;
    private DataLabelView[] segments;

    public PieChartLayout2(DataPoint[] points) {

        segments = new DataLabelView[points.length];

        double total = sumValues(ArrayBase.asGenericList(points));
        // A total of zero or less leaves all three arrays empty, so the column has no children.
        if (total > 0) {
            for (int i = 0; i < segments.length; i++) {
                DataPoint point = points[i];
                // The share uses the absolute value: a value of -10 with a total of 100 gives 0.1.
                segments[i] = new DataLabelView(point, (IndexMath.abs(point.getYValue2()) / total));
            }
            layout(total);

            List labelsList = new List();
            List leaderLinesList = new List();
            for (int i = 0; i < points.length; i++) {
                DataPoint point = points[i];
                DataLabelView segment = segments[i];
                // A label and its leader line are added together or not at all, which keeps the
                // two lists aligned; zero-share segments get neither.
                if (point.getDataLabel() != null && point.getDataLabel().isVisible() && segment.getNormalizedValue() > 0) {
                    labelsList.addItem(new LabelLayout3(segment, point));
                    leaderLinesList.addItem(new ConnectorRouter(point));
                }
            }

            labels = (LabelLayout3[])labelsList.toArray(new LabelLayout3[0]);
            leaderLines = (ConnectorRouter[])leaderLinesList.toArray(new ConnectorRouter[0]);
        }
        else {
            labels = new LabelLayout3[0];
            segments = new DataLabelView[0];
            leaderLines = new ConnectorRouter[0];
        }

        for (DataLabelView segment : segments) {
            addChild(segment);
        }
        for (ConnectorRouter leaderLine : leaderLines) {
            addChild(leaderLine);
        }
        for (LabelLayout3 label : labels) {
            addChild(label);
        }
    }

    @Override
    protected PieSegment[] getPoints() {
        return segments;
    }

    /**
     * Segments stack downward from the bounds' top: with height 200 and values 30 and 70 summing
     * to 100, the first gets height 60 at the top and the second height 140 starting 60 lower.
     */
    @Override
    protected void measureContent(ShapeContext size) {
        final ChartRect bounds = (ChartRect)size;
        float startY = bounds.getY();
        for (DataLabelView arcLayout : segments) {
            double fraction = (IndexMath.abs(arcLayout.getValue()) / getSum());
            arcLayout.measure(new ChartRect(bounds.getWidth(), (bounds.getHeight() * (float)(fraction)), bounds.getX(), startY));
            startY += arcLayout.getHeight();
        }

        // Labels measure against their own layout area, while leader lines get the whole column
        // size.
        for (LabelLayout3 labelLayout : labels) {
            labelLayout.measure(labelLayout.getLayoutArea());
        }

        for (ConnectorRouter leaderLineLayout : leaderLines) {
            leaderLineLayout.measure(size);
        }
    }

    @Override
    protected void arrangeContent(ShapeContext size) {
        // angle holds the running Y offset; it starts at 0 because positions here are relative to
        // the column, not to the bounds' Y used during measuring.
        float angle = 0;
        for (DataLabelView arcLayout : segments) {
            arcLayout.setY(angle);
            angle += arcLayout.getHeight();
            arcLayout.markDirty();
        }
        placeLabels((ChartRect)size);
        placeLeaderLines();
    }

    private void placeLabels(ChartRect bounds) {
        // Plot bounds are in this column's coordinates: the origin moves by the negative of the
        // bounds' X and Y, and the extent is the group ancestor's size.
        RectangleF plotBounds = new RectangleF(-bounds.getX(), -bounds.getY(), findGroupAncestor().getWidth(), findGroupAncestor().getHeight());
        for (int i = 0; i < labels.length; i++) {
            LabelLayout3 labelLayout = labels[i];
            DataLabelView arcLayout = labelLayout.hasLegendKey();
            PointF expectedLocation = new PointF();
            float gap = 3.0f;
            // Shape type 2 centres the label on its segment, type 4 puts the label's top edge 3
            // units below the segment's top, and any other type puts its left edge 3 units right
            // of the segment, centred vertically.
            switch (labelLayout.getShapeType()) {
                case 2:
                    arcLayout.getCenter().copyTo(expectedLocation);
                    break;
                case 4:
                    expectedLocation = new PointF(arcLayout.getCenter().getX(),
                            arcLayout.getAbsoluteY() + 3.0f + labelLayout.getHeight() / 2.0f);
                    break;
                default:
                    expectedLocation = new PointF(arcLayout.getAbsoluteX() + arcLayout.getWidth() + 3.0f
                            + labelLayout.getWidth() / 2.0f, arcLayout.getCenter().getY());
                    break;
            }

            PointF location = labelLayout.transformPoint(expectedLocation.copy(), plotBounds.copy());

            labelLayout.setX(location.getX());
            labelLayout.setY(location.getY());
            labelLayout.markDirty();

            // A leader line is marked for routing only when the label carries a nonzero offset.
            leaderLines[i].setRouted(labelLayout.getOffsetX() != 0 || labelLayout.getOffsetY() != 0);
        }
    }

    /**
     * Only routed lines compute a path, from either side of the segment's vertical middle; the
     * route result replaces the flag, and every line is marked dirty either way.
     */
    private void placeLeaderLines() {
        for (int i = 0; i < leaderLines.length; i++) {
            ConnectorRouter leaderLineLayout = leaderLines[i];
            if (leaderLineLayout.getRouted()) {
                LabelLayout3 labelLayout = labels[i];
                DataLabelView arcLayout = labelLayout.hasLegendKey();
                PointF[] endPoints = new PointF[] {
                        new PointF(arcLayout.getAbsoluteX(), arcLayout.getCenter().getY()),
                        new PointF(arcLayout.getAbsoluteX() + arcLayout.getWidth(), arcLayout.getCenter().getY())
                    };
                leaderLineLayout.setRouted(leaderLineLayout.route(labelLayout.getLabelGroup().getBounds(), endPoints, labelLayout.getLinePoints()));
            }
            leaderLineLayout.markDirty();
        }
    }

    /**
     * Recomputes the sum from absolute values and stores each point's share of the given total: a
     * value of -25 with a total of 100 gives 0.25.
     */
    @Override
    protected void layoutPoints(double total, PieSegment[] points) {
        this.total = total;
        setSum(0.0);
        for (PieSegment point : points) {
            double value = IndexMath.abs(point.getValue());
            setSum(getSum() + value);

            point.setNormalizedValue(value / total);
        }
    }

    @Override
    protected void updateLayout() {
        for (ChartElement child : getChildren()) {
            child.onStructureChanged();
        }
    }


}
