/*
 * Lays out a split pie: the primary pie of slices and, to its right, the secondary stacked column,
 * optionally joined by series lines. measureContent and arrangeContent both recompute the same
 * split of the available rectangle with computePieBounds. They measure each part into its
 * rectangle and then place it relative to this area's origin. The series lines run from the two
 * points fitRange derives from the first slice to the top-left and bottom-left corners of the
 * column.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.IndexMath;

class PieChartPlotArea extends PieSplitLayout {

    private final PieSliceLayout plotLayout;
    private final PieChartLayout2 pieLayout;
    private SeriesLinesLayout seriesLines;


    public PieChartPlotArea(ChartSeriesView series) {
        super(series);


        series.getSeries().getType();

        plotLayout = new PieSliceLayout(getStartAngle(), series.getSeries(), getPrimaryPoints());
        // The first slice, when there is one, is marked selected; the series lines are built from
        // slice 0.
        if (plotLayout.getSlices().length > 0) {
            plotLayout.getSlices()[0].setSelected(true);
        }

        pieLayout = new PieChartLayout2(getSecondaryPoints());
        pieLayout.layout(getTotal());

        // Series lines are added only when the series requests them and the column has content.
        if (series.getSeries().hasSeriesLines() && !pieLayout.isEmpty()) {
            seriesLines = new SeriesLinesLayout(series);
            addChild(seriesLines);
        }

        addChild(plotLayout);
        addChild(pieLayout);
    }


    @Override
    protected void measureContent(ShapeContext size) {

        final ChartRect bounds = (ChartRect)size;

        ChartRect pieBounds = null;
        ChartRect labelsBounds = null;
        // Single-element arrays act as out parameters for computePieBounds.
        ChartRect[] tempVar = new ChartRect[] {pieBounds};
        ChartRect[] tempVar2 = new ChartRect[] {labelsBounds};
        computePieBounds(bounds, tempVar, tempVar2);
        pieBounds = tempVar[0];
        labelsBounds = tempVar2[0];

        plotLayout.measure(pieBounds);
        pieLayout.measure(labelsBounds);

        if (seriesLines != null) {
            seriesLines.measure(bounds);
        }
    }

    @Override
    protected void arrangeContent(ShapeContext size) {

        final ChartRect bounds = (ChartRect)size;

        ChartRect pieBounds = null;
        ChartRect labelsBounds = null;
        ChartRect[] tempVar = new ChartRect[] {pieBounds};
        ChartRect[] tempVar2 = new ChartRect[] {labelsBounds};
        computePieBounds(bounds, tempVar, tempVar2);
        pieBounds = tempVar[0];
        labelsBounds = tempVar2[0];


        // Children are positioned relative to this area, so the bounds' origin is subtracted.
        plotLayout.setX(pieBounds.getX() - bounds.getX());
        plotLayout.setY(pieBounds.getY() - bounds.getY());
        plotLayout.markDirty();


        pieLayout.setX(labelsBounds.getX() - bounds.getX());
        pieLayout.setY(labelsBounds.getY() - bounds.getY());
        pieLayout.markDirty();

        // The column is checked again here, so lines are not placed when the column is empty.
        if (seriesLines != null && !pieLayout.isEmpty()) {

            PointF pxField = new PointF();
            PointF pyField = new PointF();
            PointF[] px = new PointF[] {pxField};
            PointF[] py = new PointF[] {pyField};
            fitRange(plotLayout.getSlices()[0], px, py);
            px[0].copyTo(pxField);
            py[0].copyTo(pyField);
            PointF qx1 = new PointF(pieLayout.getAbsoluteX(), pieLayout.getAbsoluteY());
            PointF qy1 = new PointF(pieLayout.getAbsoluteX(), pieLayout.getAbsoluteY() + pieLayout.getHeight());

            seriesLines.copyPoints(pxField.copy(), pyField.copy(), qx1.copy(), qy1.copy());
            seriesLines.markDirty();
        }
    }

    /**
     * Splits the width in the ratio 1 : gapWidth/400 : (low 16 bits of secondPieSize)/200, with
     * the column twice as tall as it is wide. Example: width 300, gap 100 and size 75 give a scale
     * of 300/1.625 ≈ 184.6, so the pie is 184.6 wide and the column 69.2 by 138.5.
     */
    private void computePieBounds(ChartRect bounds, ChartRect[] pieBounds, ChartRect[] labelsBounds) {
        float pieRadius = 1f;
        float gapRadius = (getSeries().getSeries().getGapWidth() / 400.0f);
        float labelsRadius = ((getSeries().getSeries().getSecondPieSize() & 0xFFFF) / 200.0f);
        float scale = bounds.getWidth() / (pieRadius + gapRadius + labelsRadius);
        float pieTotalWidth = pieRadius * scale;
        float labelsTotalWidth = labelsRadius * scale;
        float labelsTotalHeight = labelsTotalWidth * 2.0f;

        float boundsHeight = bounds.getHeight();
        // If the bounds are too short, everything shrinks to fit: at height 150 the pie becomes
        // 150, the gap 37.5 and the column 56.25 by 112.5.
        if (boundsHeight < IndexMath.max(pieTotalWidth, labelsTotalHeight)) {

            scale *= boundsHeight / IndexMath.max(pieTotalWidth, labelsTotalHeight);
            pieTotalWidth = pieRadius * scale;
            labelsTotalWidth = labelsRadius * scale;
            labelsTotalHeight = labelsTotalWidth * 2.0f;
        }

        float horizontalGap = gapRadius * scale;
        // The whole group is centred horizontally, and each part is centred vertically on its own.
        float startX = bounds.getX() + (bounds.getWidth() - pieTotalWidth - horizontalGap - labelsTotalWidth) / 2;

        pieBounds[0] = new ChartRect(pieTotalWidth, pieTotalWidth, startX, bounds.getY() + (bounds.getHeight() - pieTotalWidth) / 2);

        labelsBounds[0] = new ChartRect(labelsTotalWidth, labelsTotalHeight, startX + pieBounds[0].getWidth() + horizontalGap, bounds.getY() + (bounds.getHeight() - labelsTotalHeight) / 2);
    }
}
