/*
 * Draws the grid lines of a chart shown with 3D rotation by turning each axis's scaled range into
 * evenly stepped lines over the front wall rectangle. Each line goes to the axis formatter
 * together with a depth offset and a second offset. render picks one routine per axis. One routine
 * places horizontal lines by value up the wall height, one places vertical lines by value or date
 * distance across the width, and one places side-wall and floor lines spread through the chart
 * depth. All three read the same depth inputs: the rotation's depth percentage, the gap depth of
 * the first series' group, and whether the axes are right-angled. Each path object is disposed in
 * a finally block right after its draw call.
 */
package com.aspose.slides;
import com.aspose.slides.internal.drawing2d.PathData;

/**
 * Stateless: every member is static and works only on the ChartContext and AxisFormatter passed
 * in.
 */
class GridLinesRenderer
{
    /**
     * Entry point; for chart types that Chart3DHelper reports as having no grid lines it draws
     * nothing. Each axis is skipped when its formatter holds no axis, so a chart that has only
     * some of these axes still gets lines for those it has.
     */
    static void render(ChartContext context)
    {
        if (Chart3DHelper.hasNoGridLines(context.getChart().getType()))
            return;
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(context.getChart().getType());

        // bar charts swap the horizontal and vertical grid line styles of these two axes
        if (context.getTertiaryAxis().getAxis() != null)
        {
            // Outside bar charts the tertiary axis gets horizontal lines stepped up the wall
            // height; in bar charts it gets vertical lines spread across the width.
            if (!chartTypeBar)
                drawSimpleGridLines(context, context.getTertiaryAxis());
            else
                drawScaledGridLines(context, context.getTertiaryAxis());
        }

        if (context.getPrimaryAxis().getAxis() != null)
        {
            // The primary axis takes the opposite routine to the tertiary axis: vertical lines
            // normally, horizontal lines for bar charts.
            if (!chartTypeBar)
                drawScaledGridLines(context, context.getPrimaryAxis());
            else
                drawSimpleGridLines(context, context.getPrimaryAxis());
        }
        // The second series axis goes to the wall routine, which itself returns unless the axis
        // index is 4.
        if (context.getSeriesAxis2().getAxis() != null)
            drawWallGridLines(context, context.getSeriesAxis2());
    }

    /**
     * Horizontal grid lines: for each step from min to max it draws a full-width line at depth
     * offset 0. It also draws a short stub pushed back by the full depth plus gap, at the left or
     * right edge depending on the Y rotation.
     */
    private static void drawSimpleGridLines(ChartContext context, AxisFormatter axis)
    {
        float max = (float)axis.getScaledMaxValue();
        float min = (float)axis.getScaledMinValue();
        // On a logarithmic axis the major and minor units are passed through fromLogScale before
        // serving as step sizes.
        float majorStep = (float)(axis.getAxis().isLogarithmic() ? axis.fromLogScale(axis.getMajorUnit()) : axis.getMajorUnit());
        float minorStep = (float)(axis.getAxis().isLogarithmic() ? axis.fromLogScale(axis.getMinorUnit()) : axis.getMinorUnit());

        // draw only if at least one kind of grid lines is visible
        if (axis.getAxis().getShowMajorGridLines() && majorStep > 0 ||
            axis.getAxis().getShowMinorGridLines() && minorStep > 0)
        {
            IRotation3D rotation3D = context.getChart().getRotation3D();
            // Masking with 65535 keeps only the low 16 bits, so the rotation, depth percentage and
            // gap depth are read as unsigned 16-bit values; rotationY later picks the wall edge
            // for the stubs.
            int rotationY = rotation3D.getRotationY() & 65535;
            // Worked example: a wall depth of 50 with depth percentage 100 gives depth 50; a gap
            // depth of 150 then gives gapDepth 75 and depthFigure 125.
            float depth = context.getFrontWall().getDepth() *
                ((rotation3D.getDepthPercents() & 65535) / 100.0f);
            // The gap depth comes from the group of series 0, so the chart needs at least one
            // series when this runs.
            float gapDepthPercentage =
                ((context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()) &
                 65535) / 100.0f;
            float gapDepth = depth * gapDepthPercentage;
            float depthFigure = depth + gapDepth;
            float yOffset = 0;
            // With right-angle axes yOffset stays 0; otherwise every line is passed minus the
            // depth plus gap, -125 in the example above.
            if (!context.getChart().getRotation3D().getRightAngleAxes())
                yOffset = -(depth + gapDepth);

            float scale = max - min;
            float x = context.getFrontWall().getX();
            float y = context.getFrontWall().getY();
            float w = context.getFrontWall().getWidth();
            float h = context.getFrontWall().getHeight();
            // kh turns a value distance into wall height: with h 200, min 0 and max 100, kh is 2,
            // so a value of 30 sits 60 units from y toward y - h.
            float kh = h / scale;

            // Major and minor lines are checked separately, so either kind can be drawn without
            // the other.
            if (axis.getAxis().getShowMajorGridLines() && majorStep > 0)
            {
                // The visibility check above demands a positive step before this loop runs, which
                // is what lets val pass max and end the loop. With min 0, max 100 and step 20 it
                // draws six lines, the last at y - 200.
                for (float val = min; val <= max; val += majorStep)
                {
                    float val2 = val - min;
                    float depthOffset = 0;
                    float x1 = x;
                    float x2 = x + w;
                    float y1 = y - kh * val2;
                    float y2 = y1;

                    // draw the horizontal line
                    com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
                    try
                    {
                        path.addLine(x1, y1, x2, y2);
                        // The full-width line goes at depth offset 0; depthOffset is reused below
                        // for the stub.
                        axis.drawMajorGridsAt(path, depthOffset, yOffset);
                    }
                    finally
                    {
                        // Disposing in finally releases each path even if the draw call throws; a
                        // fresh path is created for every line.
                        if (path != null)
                            path.dispose();
                    }

                    // draw the short segment on the side wall
                    if (rotationY >= 180)
                        x1 = x + w;
                    com.aspose.slides.internal.drawing2d.PathData zline = new com.aspose.slides.internal.drawing2d.PathData();
                    try
                    {
                        // The stub is 0.5 wide and raised 0.5 from the grid line's height. It is
                        // drawn at depth offset -depthFigure, and from Y rotation 180 on it starts
                        // at the right edge x + w instead of the left edge x.
                        float gridsize = 0.5f;
                        zline.addLine(x1, y1 - gridsize, x1 + gridsize, y1 - gridsize);
                        depthOffset = -depthFigure;
                        axis.drawMajorGridsAt(zline, depthOffset, yOffset);
                    }
                    finally
                    {
                        if (zline != null)
                            zline.dispose();
                    }
                }
            }
            if (axis.getAxis().getShowMinorGridLines() && minorStep > 0)
            {
                // The minor loop also starts at min, so it draws at min itself and at every later
                // position reached by adding minorStep.
                for (float val = min; val <= max; val += minorStep)
                {
                    float val2 = val - min;
                    float x1 = x;
                    float y1 = y - kh * val2;
                    float x2 = x + w;
                    float y2 = y1;

                    com.aspose.slides.internal.drawing2d.PathData zline = new com.aspose.slides.internal.drawing2d.PathData();
                    try
                    {
                        //render grid using normal coordinate system
                        zline.addLine(x1, y1, x2, y2);
                        // Minor lines sit at depth offset 0 and share the yOffset of the major
                        // ones.
                        axis.drawMinorGridsAt(zline, 0, yOffset);
                    }
                    finally
                    {
                        if (zline != null)
                            zline.dispose();
                    }

                    com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
                    try
                    {
                        if (rotationY >= 180)
                            x1 = x + w;
                        // The minor stub is a vertical segment only 0.01 long at the line's
                        // height, drawn at depth -depthFigure on the edge chosen by rotationY.
                        path.addLine(x1, y1 + 0.01f, x1, y1);
                        axis.drawMinorGridsAt(path, -depthFigure, yOffset);
                    }
                    finally
                    {
                        if (path != null)
                            path.dispose();
                    }
                }
            }
        }
    }

    /**
     * Vertical grid lines: for each tick from min to max it draws a full-height line at depth
     * offset 0 and a short horizontal stub at y pushed back to -depthFigure. An axis with index 0
     * and category axis type 1 is handled as a date axis, so its start, spacing and steps come
     * from AxisLabelFormatter instead of plain arithmetic.
     */
    private static void drawScaledGridLines(ChartContext context, AxisFormatter axis)
    {
        double max = axis.getScaledMaxValue();
        double min = axis.getScaledMinValue();
        double majorStep = axis.getAxis().isLogarithmic() ? axis.fromLogScale(axis.getMajorUnit()) : axis.getMajorUnit();
        double minorStep =
            (float)(axis.getAxis().isLogarithmic() ? axis.fromLogScale(axis.getMinorUnit()) : axis.getMinorUnit());

        // draw only if at least one kind of grid lines is visible
        if (axis.getAxis().getShowMajorGridLines() && majorStep > 0 ||
            axis.getAxis().getShowMinorGridLines() && minorStep > 0)
        {
            // Depth, gap depth and yOffset follow the same rule as in drawSimpleGridLines; the Y
            // rotation is not read here, so every stub starts at its own line's x.
            IRotation3D rotation3D = context.getChart().getRotation3D();
            float depth = context.getFrontWall().getDepth() *
                ((rotation3D.getDepthPercents() & 65535) / 100.0f);
            float gapDepthPercentage =
                ((context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()) &
                 65535) / 100.0f;
            float gapDepth = depth * gapDepthPercentage;
            float yOffset = 0;
            float depthFigure = depth + gapDepth;
            if (!context.getChart().getRotation3D().getRightAngleAxes())
                yOffset = -(depth + gapDepth);

            // on a date axis the scale is the number of base units between min and max
            int baseScale = axis.getAxis().getBaseUnitScale();
            double scale;
            // For the date axis the scale counts base units from min to max inclusive, hence the +
            // 1: if distanceBetween returns 29, the scale is 30. Other axes use max - min.
            if (axis.getAxisIndex() == 0 &&
                axis.getAxis().getCategoryAxisType() == 1)
                scale = AxisLabelFormatter.distanceBetween(baseScale,
                    com.aspose.slides.internal.conversion.ValueConverter.toInt32(max, 14),
                    com.aspose.slides.internal.conversion.ValueConverter.toInt32(min, 14), false) + 1;
            else
                scale = max - min;
            float x = context.getFrontWall().getX();
            float y = context.getFrontWall().getY();
            float w = context.getFrontWall().getWidth();
            float h = context.getFrontWall().getHeight();
            // ww is the width per scale unit: with w 300, min 0 and max 6 it is 50, so a major
            // step of 1 puts lines at x, x + 50, up to x + 300.
            float ww = w / (float)scale;

            if (axis.getAxis().getShowMajorGridLines() && majorStep > 0)
            {
                // The date axis starts at the tick nextTickValue gives from min; other axes start
                // at min itself.
                double val;
                // current value of iterator is equal to the first full value
                if (axis.getAxisIndex() == 0 && axis.getAxis().getCategoryAxisType() == 1)
                    val = AxisLabelFormatter.nextTickValue(axis.getAxis().getBaseUnitScale(),
                                                       axis.getMajorUnitScale(),
                                                       com.aspose.slides.internal.conversion.ValueConverter.toInt32(majorStep, 14),
                                                       com.aspose.slides.internal.conversion.ValueConverter.toInt32(min, 14),
                                                       false);
                else
                    val = min;
                // For the date axis, the loop ends only once nextTickValue has moved val past max,
                // so it relies on each call returning a value larger than its input.
                while (val <= max || (axis.getAxisIndex() == 0 &&
                                      axis.getAxis().getCategoryAxisType() == 1 && val <= max))
                {
                    double val2;
                    // Position across the width is a date distance from min on the date axis and a
                    // plain difference otherwise.
                    if (axis.getAxisIndex() == 0 && axis.getAxis().getCategoryAxisType() == 1)
                        val2 = AxisLabelFormatter.distanceBetween(baseScale,
                            com.aspose.slides.internal.conversion.ValueConverter.toInt32(val, 14),
                            com.aspose.slides.internal.conversion.ValueConverter.toInt32(min, 14), false);
                    else
                        val2 = val - min;
                    float x1 = (float)(x + ww * val2);
                    float x2 = (float)(x + ww * val2);
                    float y1 = y;
                    float y2 = y - h;

                    //draw |
                    com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
                    try
                    {
                        path.addLine(x1, y1, x2, y2);
                        axis.drawMajorGridsAt(path, 0, yOffset);
                    }
                    finally
                    {
                        if (path != null)
                            path.dispose();
                    }

                    // draw '
                    path = new com.aspose.slides.internal.drawing2d.PathData();
                    try
                    {
                        // The stub is as long as the major grid line width when the format has a
                        // line whose width is not NaN, and 0.01 otherwise. It lies along y,
                        // starting at the line's x.
                        float xx2 = 0.01f;
                        if (axis.getAxis().getMajorGridLinesFormat().getLine() != null &&
                            !com.aspose.slides.ms.System.FloatUtil.isNaN(axis.getAxis().getMajorGridLinesFormat().getLine().getWidth()))
                            xx2 = (float)axis.getAxis().getMajorGridLinesFormat().getLine().getWidth();
                        path.addLine(x1, y1, x1 + xx2, y1);
                        // The stub is passed -depthFigure as depth offset, whereas the full line
                        // above used 0.
                        axis.drawMajorGridsAt(path, -(depthFigure), yOffset);
                    }
                    finally
                    {
                        if (path != null)
                            path.dispose();
                    }

                    // current value of iterator is equal to the first full value
                    if (axis.getAxisIndex() == 0 && axis.getAxis().getCategoryAxisType() == 1)
                        val = AxisLabelFormatter.nextTickValue(axis.getAxis().getBaseUnitScale(),
                                                           axis.getMajorUnitScale(),
                                                           com.aspose.slides.internal.conversion.ValueConverter.toInt32(majorStep, 14),
                                                           com.aspose.slides.internal.conversion.ValueConverter.toInt32(val, 14),
                                                           false);
                    else
                        val += majorStep;
                }
            }
            if (axis.getAxis().getShowMinorGridLines() && minorStep > 0)
            {
                // Outside the date axis, minor ticks start one minorStep above min, so unlike
                // drawSimpleGridLines no minor line is drawn at min: with ww 50 and minor step
                // 0.5, the first is at x + 25.
                double val;
                // current value of iterator is equal to the first full value
                if (axis.getAxisIndex() == 0 && axis.getAxis().getCategoryAxisType() == 1)
                    val = AxisLabelFormatter.nextTickValue(axis.getAxis().getBaseUnitScale(),
                                                       axis.getMinorUnitScale(),
                                                       com.aspose.slides.internal.conversion.ValueConverter.toInt32(minorStep, 14),
                                                       com.aspose.slides.internal.conversion.ValueConverter.toInt32(min, 14),
                                                       false);
                else
                    val = min + minorStep;
                while (val <= max || (axis.getAxisIndex() == 0 &&
                                      axis.getAxis().getCategoryAxisType() == 1 && val <= max))
                {
                    double val2;
                    if (axis.getAxisIndex() == 0 && axis.getAxis().getCategoryAxisType() == 1)
                        val2 = AxisLabelFormatter.distanceBetween(baseScale,
                            com.aspose.slides.internal.conversion.ValueConverter.toInt32(val, 14),
                            com.aspose.slides.internal.conversion.ValueConverter.toInt32(min, 14), false);
                    else
                        val2 = val - min;
                    float x1 = (float)(x + ww * val2);
                    float x2 = (float)(x + ww * val2);
                    float y1 = y;
                    float y2 = y - h;

                    //draw |
                    com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
                    try
                    {
                        path.addLine(x1, y1, x2, y2);
                        axis.drawMinorGridsAt(path, 0, yOffset);
                    }
                    finally
                    {
                        if (path != null)
                            path.dispose();
                    }

                    // draw '
                    path = new com.aspose.slides.internal.drawing2d.PathData();
                    try
                    {
                        // Same stub length rule as the major stub, but read from the minor grid
                        // line format.
                        float xx2 = 0.01f;
                        if (axis.getAxis().getMinorGridLinesFormat().getLine() != null &&
                            !com.aspose.slides.ms.System.FloatUtil.isNaN(axis.getAxis().getMinorGridLinesFormat().getLine().getWidth()))
                            xx2 = (float)axis.getAxis().getMinorGridLinesFormat().getLine().getWidth();
                        path.addLine(x1, y1, x1 + xx2, y1);
                        axis.drawMinorGridsAt(path, -depthFigure, yOffset);
                    }
                    finally
                    {
                        if (path != null)
                            path.dispose();
                    }

                    // current value of iterator is equal to the first full value
                    if (axis.getAxisIndex() == 0 && axis.getAxis().getCategoryAxisType() == 1)
                        val = AxisLabelFormatter.nextTickValue(axis.getAxis().getBaseUnitScale(),
                                                           axis.getMinorUnitScale(),
                                                           com.aspose.slides.internal.conversion.ValueConverter.toInt32(minorStep, 14),
                                                           com.aspose.slides.internal.conversion.ValueConverter.toInt32(val, 14),
                                                           false);
                    else
                        val += minorStep;
                }
            }
        }
    }

    /**
     * Side-wall and floor grid lines through the chart depth: for each step it draws a full-height
     * line on the left or right wall edge and a full-width line along y. Both are shifted by an
     * offset proportional to the value's place between min and max. Minor lines are drawn before
     * major ones here, the reverse of the other two routines.
     */
    private static void drawWallGridLines(ChartContext context, AxisFormatter axis)
    {
        // Only the axis with index 4 gets these lines; any other axis passed in returns at once.
        if (axis.getAxisIndex() != 4)
            return;
        float max = (float)axis.getScaledMaxValue();
        float min = (float)axis.getScaledMinValue();
        float majorStep = (float)(axis.getAxis().isLogarithmic() ? axis.fromLogScale(axis.getMajorUnit()) : axis.getMajorUnit());
        float minorStep = (float)(axis.getAxis().isLogarithmic() ? axis.fromLogScale(axis.getMinorUnit()) : axis.getMinorUnit());

        // draw only if at least one kind of grid lines is visible
        if (axis.getAxis().getShowMajorGridLines() && majorStep > 0 ||
            axis.getAxis().getShowMinorGridLines() && minorStep > 0)
        {
            // When Chart3DHelper reports a shortened series axis, max is lowered by the value
            // IndexMath.min returns for the two steps, so the loops stop that much earlier.
            if (Chart3DHelper.shortensSeriesAxis(context.getChart()))
                max -= com.aspose.slides.ms.System.IndexMath.min(majorStep, minorStep);
            IRotation3D rotation3D = context.getChart().getRotation3D();
            float rotationY = rotation3D.getRotationY() & 65535;
            float depth = context.getFrontWall().getDepth() *
                ((rotation3D.getDepthPercents() & 65535) / 100.0f);
            float gapDepthPercentage =
                (float)((context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()) &
                                          65535) / 100.0f;
            float gapDepth = depth * gapDepthPercentage;
            // xDepth spans the depth plus gap and is negative unless the axes are right-angled.
            // The other routines instead leave their offset at 0 for right-angle axes.
            float xDepth = -(depth + gapDepth);
            if (rotation3D.getRightAngleAxes())
                xDepth = (depth + gapDepth);

            float scale = max - min;
            float x1 = context.getFrontWall().getX();
            // y1 is y minus the wall height and y2 is y itself, so each vertical line spans the
            // whole wall; x1 and x2 are the left and right edges.
            float y1 = context.getFrontWall().getY() - context.getFrontWall().getHeight();
            float x2 = context.getFrontWall().getX() + context.getFrontWall().getWidth();
            float y2 = context.getFrontWall().getY();

            if (axis.getAxis().getShowMinorGridLines() && minorStep > 0)
            {
                for (float val = min; val <= max; val += minorStep)
                {
                    // xOffset moves linearly from 0 at min to xDepth at max: with min 0, max 4 and
                    // xDepth -125, a value of 2 gives -62.5.
                    float xOffset = (val - min) * xDepth / scale;
                    float depthOffset = 0;

                    com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
                    try
                    {
                        // Below 180 of Y rotation the line runs on the left edge x1, otherwise on
                        // the right edge x2.
                        if (rotationY < 180)
                            path.addLine(x1, y1, x1, y2);
                        else
                            path.addLine(x2, y1, x2, y2);
                        // The depth offset stays 0; the per-value shift goes in as the second
                        // offset instead.
                        axis.drawMinorGridsAt(path, depthOffset, xOffset);
                    }
                    finally
                    {
                        if (path != null)
                            path.dispose();
                    }


                    com.aspose.slides.internal.drawing2d.PathData zline = new com.aspose.slides.internal.drawing2d.PathData();
                    try
                    {
                        // The second line spans the full width along y2 with the same offset.
                        zline.addLine(x1, y2, x2, y2);
                        axis.drawMinorGridsAt(zline, depthOffset, xOffset);
                    }
                    finally
                    {
                        if (zline != null)
                            zline.dispose();
                    }
                }
            }
            // Major lines repeat the minor pattern, stepping by majorStep and drawing through
            // drawMajorGridsAt.
            if (axis.getAxis().getShowMajorGridLines() && majorStep > 0)
            {
                for (float val = min; val <= max; val += majorStep)
                {
                    float xOffset = (val - min) * xDepth / scale;
                    float depthOffset = 0;
                    com.aspose.slides.internal.drawing2d.PathData path = new com.aspose.slides.internal.drawing2d.PathData();
                    try
                    {
                        if (rotationY < 180)
                            path.addLine(x1, y1, x1, y2);
                        else
                            path.addLine(x2, y1, x2, y2);
                        axis.drawMajorGridsAt(path, depthOffset, xOffset);
                    }
                    finally
                    {
                        if (path != null)
                            path.dispose();
                    }

                    com.aspose.slides.internal.drawing2d.PathData zline = new com.aspose.slides.internal.drawing2d.PathData();
                    try
                    {
                        zline.addLine(x1, y2, x2, y2);
                        axis.drawMajorGridsAt(zline, depthOffset, xOffset);
                    }
                    finally
                    {
                        if (zline != null)
                            zline.dispose();
                    }
                }
            }
        }
    }
}
