/*
 * Sizes and draws the 3D plot box for bar-style charts. layoutBarSeries sets the width, depth,
 * height and position of the front wall in the shared ChartContext, using the bounds, the category
 * and series counts, the gap settings and the X/Y rotation. drawBoxFaces then reads that front
 * wall to build eight box corners. It fills the floor and the visible walls, has drawGridLines
 * draw each axis's grid lines across two faces, outlines the box, and may draw a primary axis line
 * shifted by calcAxisOffset. So layoutBarSeries must run on a context before drawBoxFaces uses it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.ObjectEquality;

/**
 * All layout and drawing work is in static methods. The instance members only fill in the copy,
 * clone and equality methods this struct-style base class overrides.
 */
class Bar3DLayout2 extends com.aspose.slides.internal.conversion.StructBase {
    // Computes the extents and the position of the 3D plot box inside the given bounds.
    static void layoutBarSeries(com.aspose.slides.internal.imaging3.Rectangle2 bounds, boolean rotateXGreaterEq90, ChartContext context) {
        // For the type codes in isNonPlottingType, the method returns without touching the front
        // wall. drawBoxFaces makes the same check.
        if (isNonPlottingType(context.getChart().getType())) {
            return;
        }
        // Turns the percentage into a factor, e.g. 150 becomes 1.5. This factor scales the box
        // height relative to its width through y below.
        double scaledHeightPercent = ((double) context.getHeightPercent()) / 100;
        // Gap depth and gap width (next line) are read from the first series' group, so at least
        // one series is expected. Each is masked to its low 16 bits and divided by 100, e.g. 150
        // becomes 1.5.
        double gap = (double) ((context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100f);
        double space = ((double) (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff)) / 100f;
        int maxCategCount = 0;
        // Starts from the largest category count among all series. The axis branches below may
        // replace this value.
        maxCategCount = ChartContext.maxCategoryCount(context.getAllSeries());

        // Each series normally takes its own slot per category. For the codes in
        // isThreeDimensionalType, count drops to 1, so the series do not widen the category slot.
        int count = context.getAllSeries().size();
        if (isThreeDimensionalType(context.getChart().getType()))
            count = 1;

        // For category axis type 1, the count comes from the axis range instead of the data. For
        // cylinder codes it comes from the base tick count.
        if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            if (isCylindricalType(context.getChart().getType())) {
                // The special case when Cylinder chart is placed on the Time category axis.
                maxCategCount = context.getPrimaryAxis().getBaseTickCount();
            } else {
                int baseUnitScale = context.getPrimaryAxis().getAxis().getBaseUnitScale();
                int barsSize_tempVar = com.aspose.slides.internal.conversion.ValueConverter.toInt32(context.getPrimaryAxis().getMaxValue(), 14);
                int barsSize_tempVar2 = com.aspose.slides.internal.conversion.ValueConverter.toInt32(context.getPrimaryAxis().getMinValue(), 14);
                // Counts base units between the axis max and min, plus one so both ends are
                // included. If distanceBetween reports 4 units, 5 categories are laid out.
                maxCategCount = AxisLabelFormatter.distanceBetween(baseUnitScale, barsSize_tempVar, barsSize_tempVar2, false) + 1;
            }
        } else {
            if (isCylindricalType(context.getChart().getType())) {
                // For other axis types, only the cylinder codes adjust the data-derived count via
                // the axis formatter.
                maxCategCount = AxisFormatter.getAdjustedTickCount(context.getPrimaryAxis(), maxCategCount);
            }
        }

        // y is the ratio of box width to box height, since the height is later set to width / y. A
        // larger y gives a flatter front wall.
        double y;
        if (!isStackedType(context.getChart().getType())) {
            // Non-stacked case: categories times (series + gap width), over heightPercent times (1
            // + gap depth). For example, 4 categories, 2 series, space 1.5, height 1.0 and gap 1.5
            // give 4 × 3.5 / 2.5 = 5.6.
            y = ((maxCategCount * (count + space)) / ((scaledHeightPercent + gap * scaledHeightPercent)));
        } else {
            // Stacked types share one slot per category, so only the category count is divided by
            // series × height. For example, 4 / (2 × 1.0) = 2.
            y = (maxCategCount / ((count * scaledHeightPercent)));
        }

        double sin = com.aspose.slides.ms.System.IndexMath.sin((context.getRotationX2() * Math.PI / 180));
        // Folds the Y rotation into 0..45 degrees: 70 gives 70 % 90 = 70, then 90 − 70 = 20, while
        // 30 stays 30. The fold means cos below never drops under cos 45°.
        int row = context.getRotationY2() % 90;
        if (row >= 45) row = 90 - row;
        double cos = com.aspose.slides.ms.System.IndexMath.cos(row * Math.PI / 180);
        // Index of the 45-degree sector of the Y rotation, e.g. 200 / 45 = 4. A value of 360 gives
        // 8, which the switches group with sector 0.
        int column = context.getRotationY2() / 45;
        float r = 1;
        // With exactly one series and one of these four codes (all also in isStackedType), the
        // depth is later shrunk to 67%.
        if (context.getAllSeries().size() == 1 && (context.getChart().getType() == 6 || context.getChart().getType() == 14 || context.getChart().getType() == 10 || context.getChart().getType() == 18)) {
            r = 0.67f;
        }
        // Two candidate widths are computed. w makes the box fit the available width, and w2 makes
        // it fit the available height. The one that yields the smaller depth wins below.
        double w = 0;
        double d = 0;
        double w2 = 0;
        double d2 = 0;
        switch (column) {
            case 1:
            case 2:
            case 5:
            case 6:
                // Sectors 1, 2, 5 and 6: w solves w·cos + w/y = bounds width, so the front edge
                // plus the slanted depth edge span the bounds exactly.
                w = ((double) bounds.getWidth()) / (cos + 1 / y);

                // Height-limited candidate, chosen so that the depth derived below plus the
                // sin-scaled rise fits the bounds height.
                w2 = ((double) bounds.getHeight()) * ((double) bounds.getWidth()) / (((double) bounds.getWidth() * sin + (double) bounds.getHeight()));

                break;
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                if (!rotateXGreaterEq90) {
                    // Here the roles are swapped: w solves w + w·cos/y = bounds width, because the
                    // box length runs across the view in these sectors.
                    w = ((double) bounds.getWidth()) / ((1 + cos / y));

                    w2 = ((double) bounds.getHeight()) * ((double) bounds.getWidth()) / (((double) bounds.getWidth() * sin / y + (double) bounds.getHeight()));

                    break;
                } else {
                    // When X rotation is 90 or more, the box is viewed from above. The bounds
                    // height enters the width fit, and the sin term moves into w2.
                    w = ((double) bounds.getWidth()) * ((double) bounds.getWidth()) / (((double) bounds.getHeight() * cos / y + (double) bounds.getWidth()));

                    w2 = ((double) bounds.getWidth()) / ((1 + sin / y));

                    break;
                }
        }

        // Depth follows the bounds aspect ratio. For example, w = 300 in 400 × 200 bounds gives
        // depth 150.
        double depth = w * bounds.getHeight() / bounds.getWidth();

        double depth2 = w2 * bounds.getHeight() / bounds.getWidth();

        double extents = 0;
        // Keeping the candidate with the smaller depth makes the box satisfy both the width and
        // the height limits.
        if (depth < depth2) {
            context.getFrontWall().setWidth((float) w);

            context.getFrontWall().setDepth((float) depth);
        } else {
            context.getFrontWall().setWidth((float) w2);

            context.getFrontWall().setDepth((float) depth2);
        }

        // Applies the single-series shrink factor (1 or 0.67) after the candidate is chosen, so
        // the width is not affected.
        context.getFrontWall().setDepth(context.getFrontWall().getDepth() * r);

        // Height is width / y, or depth / y when the view is from above. It uses the already
        // shrunk depth.
        context.getFrontWall().setHeight((!rotateXGreaterEq90) ? ((float) (context.getFrontWall().getWidth() / y)) : ((float) (context.getFrontWall().getDepth() / y)));

        // Centres the front wall horizontally within the bounds.
        context.getFrontWall().setX(bounds.getX() + (bounds.getWidth() - context.getFrontWall().getWidth()) / 2f);

        // Y is the bottom edge of the box: the bounds bottom minus half the unused height. For
        // example, y 0, height 200 and depth 150 give 175. drawBoxFaces subtracts the depth from
        // it to reach the top corners.
        context.getFrontWall().setY(bounds.getY() + bounds.getHeight() - (bounds.getHeight() - context.getFrontWall().getDepth()) / 2f);
    }

    /**
     * Type codes for which layoutBarSeries counts all series as a single slot per category.
     */
    private static boolean isThreeDimensionalType(int type) {
        switch (type) {
            case 4:
            case 5:
            case 8:
            case 9:
            case 12:
            case 13:
            case 16:
            case 17:
            case 36:
            case 37:
            case 39:
            case 40:
            case 42:
            case 43:
            case 45:
            case 46:
                return true;
            default:
                return false;
        }
    }

    /**
     * Type codes that take the tick-count branches in layoutBarSeries instead of the data or range
     * category count.
     */
    private static boolean isCylindricalType(int type) {
        switch (type) {
            case 25:
            case 50:
            case 51:
            case 52:
                return true;
            default:
                return false;
        }
    }

    // Fills and outlines the floor and walls of the 3D plot box and draws their grid lines.
    static void drawBoxFaces(boolean rotateXGreaterEq90, ChartContext context) {
        // The early return for the listed type codes mirrors layoutBarSeries, so a box is neither
        // sized nor drawn for them.
        if (isNonPlottingType(context.getChart().getType())) {
            return;
        }
        // The front wall's stored X/Y is the reference point. The floor corners below are spread
        // by half of (d + d2) horizontally and half of w2 vertically around it.
        float x = context.getFrontWall().getX();
        float y = context.getFrontWall().getY();

        PointF center = new PointF(x, y);
        // Same fold and sector index as in layoutBarSeries, so both methods agree on which sector
        // applies.
        int row = context.getRotationY2() % 90;
        if (row >= 45) row = 90 - row;

        int column = context.getRotationY2() / 45;
        float d = 0;
        float w = 0;
        // In sectors 0, 3, 4, 7 and 8, the front wall width runs along d and its height along w.
        // Otherwise the two are swapped, so the footprint edges follow the view direction.
        switch (column) {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                d = context.getFrontWall().getWidth();
                w = context.getFrontWall().getHeight();
                break;
            default:
                d = context.getFrontWall().getHeight();
                w = context.getFrontWall().getWidth();
                break;
        }
        // d2 is the horizontal shift of the receding edge, w·cos(folded Y).
        float d2 = w * (float) com.aspose.slides.ms.System.IndexMath.cos(row * Math.PI / 180);

        // w2 is the vertical extent of the receding edge, w·cos(X rotation). For example, w = 100
        // at 30° gives about 86.6.
        float w2 = w * (float) com.aspose.slides.ms.System.IndexMath.cos(context.getRotationX2() * Math.PI / 180);

        // Corners 0–3 are the floor parallelogram. Corners 4–7 are the same corners raised by the
        // depth, matched by index (4 over 0, 5 over 1, and so on).
        PointF[] points = (PointF[]) com.aspose.slides.ms.System.ArrayHelper.toJavaArray(com.aspose.slides.ms.System.ArrayHelper.createInstance(com.aspose.slides.internal.conversion.ValueConverter.typeOf(PointF.class), 8));
        // Each sector places the floor corners in a different order, so the indices always name
        // the same roles for the faces below. Case 0 with reference (100,100), d 80, d2 20 and w2
        // 40 gives p0 (50,120), p1 (130,120), p2 (150,80) and p3 (70,80).
        switch (column) {
            case 0:
            case 8:
                points[0] = new PointF(center.getX() - (d + d2) / 2, center.getY() + w2 / 2);
                points[1] = new PointF(points[0].getX() + d, points[0].getY());
                points[2] = new PointF(points[1].getX() + d2, points[1].getY() - w2);
                points[3] = new PointF(points[0].getX() + d2, points[2].getY());
                break;
            case 1:
                points[0] = new PointF(center.getX() - (d + d2) / 2, center.getY() - w2 / 2);
                points[1] = new PointF(points[0].getX() + d2, points[0].getY() + w2);
                points[2] = new PointF(points[1].getX() + d, points[1].getY());
                points[3] = new PointF(points[0].getX() + d, points[0].getY());
                break;
            case 2:
                points[1] = new PointF(center.getX() - (d + d2) / 2, center.getY() - w2 / 2 + w2);
                points[0] = new PointF(points[1].getX() + d2, center.getY() - w2 / 2);
                points[2] = new PointF(points[1].getX() + d, points[1].getY());
                points[3] = new PointF(points[0].getX() + d, points[0].getY());
                break;
            case 3:
                points[1] = new PointF(center.getX() - (d + d2) / 2, center.getY() - w2 / 2);
                points[0] = new PointF(points[1].getX() + d, points[1].getY());
                points[2] = new PointF(points[1].getX() + d2, points[1].getY() + w2);
                points[3] = new PointF(points[2].getX() + d, points[2].getY());
                break;
            case 4:
                points[0] = new PointF(center.getX() + (d + d2) / 2, center.getY() - w2 / 2);
                points[1] = new PointF(points[0].getX() - d, points[0].getY());
                points[2] = new PointF(points[1].getX() - d2, points[1].getY() + w2);
                points[3] = new PointF(points[2].getX() + d, points[2].getY());
                break;
            case 5:
                points[0] = new PointF(center.getX() + (d + d2) / 2, center.getY() + w2 / 2);
                points[1] = new PointF(points[0].getX() - d2, points[0].getY() - w2);
                points[2] = new PointF(points[1].getX() - d, points[1].getY());
                points[3] = new PointF(points[0].getX() - d, points[0].getY());
                break;
            case 6:
                points[1] = new PointF(center.getX() + (d + d2) / 2, center.getY() + w2 / 2 - w2);
                points[0] = new PointF(points[1].getX() - d2, center.getY() + w2 / 2);
                points[2] = new PointF(points[1].getX() - d, points[1].getY());
                points[3] = new PointF(points[0].getX() - d, points[0].getY());
                break;
            case 7:
                points[1] = new PointF(center.getX() + (d + d2) / 2, center.getY() + w2 / 2);
                points[0] = new PointF(points[1].getX() - d, points[1].getY());
                points[2] = new PointF(points[1].getX() - d2, points[1].getY() - w2);
                points[3] = new PointF(points[2].getX() - d, points[2].getY());
                break;
        }

        // Screen Y grows downward, so subtracting the depth lifts each top corner above its floor
        // corner.
        points[4] = new PointF(points[0].getX(), points[0].getY() - context.getFrontWall().getDepth());

        points[5] = new PointF(points[1].getX(), points[1].getY() - context.getFrontWall().getDepth());

        points[6] = new PointF(points[2].getX(), points[2].getY() - context.getFrontWall().getDepth());

        points[7] = new PointF(points[3].getX(), points[3].getY() - context.getFrontWall().getDepth());



        // Faces by corner index: 0-1-2-3 is the floor, 0-3-7-4, 0-1-5-4, 1-2-6-5 and 2-3-7-6 are
        // the four sides. Several arrays hold the same face so each branch can name its own.
        PointF[] pf0 = new PointF[] {points[0], points[1], points[2], points[3]};
        PointF[] pf2 = new PointF[] {points[0], points[1], points[2], points[3]};
        PointF[] pf1 = new PointF[] {points[0], points[3], points[7], points[4]};
        PointF[] pf3 = new PointF[] {points[0], points[1], points[5], points[4]};
        PointF[] pf4 = new PointF[] {points[1], points[2], points[6], points[5]};
        PointF[] pf5 = new PointF[] {points[1], points[2], points[6], points[5]};
        PointF[] pf6 = new PointF[] {points[2], points[3], points[7], points[6]};
        PointF[] pf7 = new PointF[] {points[0], points[3], points[7], points[4]};

        PointF[] pf0h = new PointF[] {points[0], points[3], points[7], points[4]};

        // Receives copies of the corners that span the grid plane of each axis.
        PointF[] p1 = (PointF[]) com.aspose.slides.ms.System.ArrayHelper.toJavaArray(com.aspose.slides.ms.System.ArrayHelper.createInstance(com.aspose.slides.internal.conversion.ValueConverter.typeOf(PointF.class), 6));
        // Floor and side walls are filled with 0.7 alpha. The back wall is filled at full opacity
        // (1f) in every branch.
        float alpha = 0.7f;
        // Viewed from above (X rotation 90 or more), the floor uses face 0-3-7-4 and is filled
        // only when X rotation is not negative. The side wall is the 0-1-2-3 face.
        if (rotateXGreaterEq90) {
            if (context.getRotationX2() >= 0) {
                PathData path = new PathData();
                path.addLines(pf0h);
                context.getFloor().fillPath(path, alpha);

            }
            PathData path1 = new PathData();
            path1.addLines(pf2);
            context.getSideWall().fillPath(path1, alpha);

            PathData path2 = new PathData();
            path2.addLines(pf6);
            context.getBackWall().fillPath(path2, 1f);

            // The first pair of copied corners gives the direction in which grid values advance.
            // Each line starts at p1[0] and bends at p1[2] toward p1[4], so it crosses two faces.
            // Reversed plot order swaps each pair so counting starts from the opposite end.
            if (context.getTertiaryAxis().getAxis() != null) {
                if (!context.getTertiaryAxis().getAxis().isPlotOrderReversed()) {
                    points[0].copyTo(p1[0]);
                    points[1].copyTo(p1[1]);
                    points[3].copyTo(p1[2]);
                    points[2].copyTo(p1[3]);
                    points[7].copyTo(p1[4]);
                    points[6].copyTo(p1[5]);
                } else {
                    points[1].copyTo(p1[0]);
                    points[0].copyTo(p1[1]);
                    points[2].copyTo(p1[2]);
                    points[3].copyTo(p1[3]);
                    points[6].copyTo(p1[4]);
                    points[7].copyTo(p1[5]);
                }
                drawGridLines(p1, context.getTertiaryAxis());
            }

            if (context.getPrimaryAxis().getAxis() != null) {
                if (!context.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                    points[0].copyTo(p1[0]);
                    points[4].copyTo(p1[1]);
                    points[3].copyTo(p1[2]);
                    points[7].copyTo(p1[3]);
                    points[2].copyTo(p1[4]);
                    points[6].copyTo(p1[5]);
                } else {
                    points[4].copyTo(p1[0]);
                    points[0].copyTo(p1[1]);
                    points[7].copyTo(p1[2]);
                    points[3].copyTo(p1[3]);
                    points[6].copyTo(p1[4]);
                    points[2].copyTo(p1[5]);
                }
                drawGridLines(p1, context.getPrimaryAxis());
            }

            // Outlines are drawn after the fills and grid lines, so wall and floor borders stay on
            // top of the grid lines.
            drawOutline(context, points, rotateXGreaterEq90);

            context.getBackWall().drawPath(path2);
            context.getSideWall().drawPath(path1);
        } else {
            // In the normal view, the floor is filled only when X rotation is strictly positive.
            // The sector then decides which side and back faces are visible and which corners each
            // axis grid spans.
            PathData path = null;
            PathData path1 = null;
            if (context.getRotationX2() > 0) {

                PathData path5 = new PathData();
                path5.addLines(pf0);
                context.getFloor().fillPath(path5, alpha);
            }

            switch (column) {
                // Sectors 0, 1 and 8: side face 0-3-7-4, back face 2-3-7-6.
                case 0:
                case 1:
                case 8:
                    PathData path2 = new PathData();
                    path2.addLines(pf1);
                    context.getSideWall().fillPath(path2, alpha);

                    PathData path3 = new PathData();
                    path3.addLines(pf6);
                    context.getBackWall().fillPath(path3, 1f);

                    if (context.getTertiaryAxis().getAxis() != null) {
                        if (!context.getTertiaryAxis().getAxis().isPlotOrderReversed()) {
                            points[0].copyTo(p1[0]);
                            points[4].copyTo(p1[1]);
                            points[3].copyTo(p1[2]);
                            points[7].copyTo(p1[3]);
                            points[2].copyTo(p1[4]);
                            points[6].copyTo(p1[5]);
                        } else {
                            points[4].copyTo(p1[0]);
                            points[0].copyTo(p1[1]);
                            points[7].copyTo(p1[2]);
                            points[3].copyTo(p1[3]);
                            points[6].copyTo(p1[4]);
                            points[2].copyTo(p1[5]);
                        }
                        drawGridLines(p1, context.getTertiaryAxis());
                    }
                    if (context.getPrimaryAxis().getAxis() != null) {
                        if (!context.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                            points[0].copyTo(p1[0]);
                            points[1].copyTo(p1[1]);
                            points[3].copyTo(p1[2]);
                            points[2].copyTo(p1[3]);
                            points[7].copyTo(p1[4]);
                            points[6].copyTo(p1[5]);
                        } else {
                            points[1].copyTo(p1[0]);
                            points[0].copyTo(p1[1]);
                            points[2].copyTo(p1[2]);
                            points[3].copyTo(p1[3]);
                            points[6].copyTo(p1[4]);
                            points[7].copyTo(p1[5]);
                        }
                        drawGridLines(p1, context.getPrimaryAxis());
                    }
                    // The series-axis grid is drawn only in the normal view. The from-above branch
                    // draws tertiary and primary grids only.
                    if (context.getSeriesAxis2().getAxis() != null) {
                        if (!context.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                            points[1].copyTo(p1[0]);
                            points[2].copyTo(p1[1]);
                            points[0].copyTo(p1[2]);
                            points[3].copyTo(p1[3]);
                            points[4].copyTo(p1[4]);
                            points[7].copyTo(p1[5]);
                        } else {
                            points[2].copyTo(p1[0]);
                            points[1].copyTo(p1[1]);
                            points[3].copyTo(p1[2]);
                            points[0].copyTo(p1[3]);
                            points[7].copyTo(p1[4]);
                            points[4].copyTo(p1[5]);
                        }
                        drawGridLines(p1, context.getSeriesAxis2());
                    }
                    drawOutline(context, points, rotateXGreaterEq90);
                    context.getBackWall().drawPath(path3);
                    context.getSideWall().drawPath(path2);
                    break;
                // Sectors 2 and 3: side face 0-3-7-4, back face 0-1-5-4.
                case 2:
                case 3:
                    PathData path2i = new PathData();
                    path2i.addLines(pf7);
                    context.getSideWall().fillPath(path2i, alpha);
                    PathData path3i = new PathData();
                    path3i.addLines(pf3);
                    context.getBackWall().fillPath(path3i, 1f);
                    if (context.getTertiaryAxis().getAxis() != null) {
                        if (!context.getTertiaryAxis().getAxis().isPlotOrderReversed()) {
                            points[1].copyTo(p1[0]);
                            points[5].copyTo(p1[1]);
                            points[0].copyTo(p1[2]);
                            points[4].copyTo(p1[3]);
                            points[3].copyTo(p1[4]);
                            points[7].copyTo(p1[5]);
                        } else {
                            points[5].copyTo(p1[0]);
                            points[1].copyTo(p1[1]);
                            points[4].copyTo(p1[2]);
                            points[0].copyTo(p1[3]);
                            points[7].copyTo(p1[4]);
                            points[3].copyTo(p1[5]);
                        }
                        drawGridLines(p1, context.getTertiaryAxis());
                    }
                    if (context.getPrimaryAxis().getAxis() != null) {
                        if (!context.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                            points[3].copyTo(p1[0]);
                            points[2].copyTo(p1[1]);
                            points[0].copyTo(p1[2]);
                            points[1].copyTo(p1[3]);
                            points[4].copyTo(p1[4]);
                            points[5].copyTo(p1[5]);
                        } else {
                            points[2].copyTo(p1[0]);
                            points[3].copyTo(p1[1]);
                            points[1].copyTo(p1[2]);
                            points[0].copyTo(p1[3]);
                            points[5].copyTo(p1[4]);
                            points[4].copyTo(p1[5]);
                        }
                        drawGridLines(p1, context.getPrimaryAxis());
                    }
                    if (context.getSeriesAxis2().getAxis() != null) {
                        if (!context.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                            points[1].copyTo(p1[0]);
                            points[2].copyTo(p1[1]);
                            points[0].copyTo(p1[2]);
                            points[3].copyTo(p1[3]);
                            points[4].copyTo(p1[4]);
                            points[7].copyTo(p1[5]);
                        } else {
                            points[2].copyTo(p1[0]);
                            points[1].copyTo(p1[1]);
                            points[3].copyTo(p1[2]);
                            points[0].copyTo(p1[3]);
                            points[7].copyTo(p1[4]);
                            points[4].copyTo(p1[5]);
                        }
                        drawGridLines(p1, context.getSeriesAxis2());
                    }
                    drawOutline(context, points, rotateXGreaterEq90);
                    context.getBackWall().drawPath(path3i);
                    context.getSideWall().drawPath(path2i);
                    break;
                // Sectors 4 and 5: back face 0-1-5-4, side face 1-2-6-5. The back wall is filled
                // first here.
                case 4:
                case 5:
                    PathData path3h = new PathData();
                    path3h.addLines(pf3);
                    context.getBackWall().fillPath(path3h, 1f);
                    PathData path2h = new PathData();
                    path2h.addLines(pf4);
                    context.getSideWall().fillPath(path2h, alpha);
                    if (context.getTertiaryAxis().getAxis() != null) {
                        if (!context.getTertiaryAxis().getAxis().isPlotOrderReversed()) {
                            points[0].copyTo(p1[0]);
                            points[4].copyTo(p1[1]);
                            points[1].copyTo(p1[2]);
                            points[5].copyTo(p1[3]);
                            points[2].copyTo(p1[4]);
                            points[6].copyTo(p1[5]);
                        } else {
                            points[4].copyTo(p1[0]);
                            points[0].copyTo(p1[1]);
                            points[5].copyTo(p1[2]);
                            points[1].copyTo(p1[3]);
                            points[6].copyTo(p1[4]);
                            points[2].copyTo(p1[5]);
                        }
                        drawGridLines(p1, context.getTertiaryAxis());
                    }
                    if (context.getPrimaryAxis().getAxis() != null) {
                        if (!context.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                            points[3].copyTo(p1[0]);
                            points[2].copyTo(p1[1]);
                            points[0].copyTo(p1[2]);
                            points[1].copyTo(p1[3]);
                            points[4].copyTo(p1[4]);
                            points[5].copyTo(p1[5]);
                        } else {
                            points[2].copyTo(p1[0]);
                            points[3].copyTo(p1[1]);
                            points[1].copyTo(p1[2]);
                            points[0].copyTo(p1[3]);
                            points[5].copyTo(p1[4]);
                            points[4].copyTo(p1[5]);
                        }
                        drawGridLines(p1, context.getPrimaryAxis());
                    }
                    if (context.getSeriesAxis2().getAxis() != null) {
                        if (!context.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                            points[3].copyTo(p1[0]);
                            points[0].copyTo(p1[1]);
                            points[2].copyTo(p1[2]);
                            points[1].copyTo(p1[3]);
                            points[6].copyTo(p1[4]);
                            points[5].copyTo(p1[5]);
                        } else {
                            points[0].copyTo(p1[0]);
                            points[3].copyTo(p1[1]);
                            points[1].copyTo(p1[2]);
                            points[2].copyTo(p1[3]);
                            points[5].copyTo(p1[4]);
                            points[6].copyTo(p1[5]);
                        }
                        drawGridLines(p1, context.getSeriesAxis2());
                    }
                    drawOutline(context, points, rotateXGreaterEq90);
                    context.getBackWall().drawPath(path3h);
                    context.getSideWall().drawPath(path2h);
                    break;
                // Sectors 6 and 7: side face 1-2-6-5, back face 2-3-7-6.
                case 6:
                case 7:
                    PathData path2h_ = new PathData();
                    path2h_.addLines(pf5);
                    context.getSideWall().fillPath(path2h_, alpha);
                    PathData path3h_ = new PathData();
                    path3h_.addLines(pf6);
                    context.getBackWall().fillPath(path3h_, 1f);
                    if (context.getTertiaryAxis().getAxis() != null) {
                        if (!context.getTertiaryAxis().getAxis().isPlotOrderReversed()) {
                            points[3].copyTo(p1[0]);
                            points[7].copyTo(p1[1]);
                            points[2].copyTo(p1[2]);
                            points[6].copyTo(p1[3]);
                            points[1].copyTo(p1[4]);
                            points[5].copyTo(p1[5]);
                        } else {
                            points[7].copyTo(p1[0]);
                            points[3].copyTo(p1[1]);
                            points[6].copyTo(p1[2]);
                            points[2].copyTo(p1[3]);
                            points[5].copyTo(p1[4]);
                            points[1].copyTo(p1[5]);
                        }
                        drawGridLines(p1, context.getTertiaryAxis());
                    }
                    if (context.getPrimaryAxis().getAxis() != null) {
                        if (!context.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                            points[0].copyTo(p1[0]);
                            points[1].copyTo(p1[1]);
                            points[3].copyTo(p1[2]);
                            points[2].copyTo(p1[3]);
                            points[7].copyTo(p1[4]);
                            points[6].copyTo(p1[5]);
                        } else {
                            points[1].copyTo(p1[0]);
                            points[0].copyTo(p1[1]);
                            points[2].copyTo(p1[2]);
                            points[3].copyTo(p1[3]);
                            points[6].copyTo(p1[4]);
                            points[7].copyTo(p1[5]);
                        }
                        drawGridLines(p1, context.getPrimaryAxis());
                    }
                    if (context.getSeriesAxis2().getAxis() != null) {
                        if (!context.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                            points[3].copyTo(p1[0]);
                            points[0].copyTo(p1[1]);
                            points[2].copyTo(p1[2]);
                            points[1].copyTo(p1[3]);
                            points[6].copyTo(p1[4]);
                            points[5].copyTo(p1[5]);
                        } else {
                            points[0].copyTo(p1[0]);
                            points[3].copyTo(p1[1]);
                            points[1].copyTo(p1[2]);
                            points[2].copyTo(p1[3]);
                            points[5].copyTo(p1[4]);
                            points[6].copyTo(p1[5]);

                        }
                        drawGridLines(p1, context.getSeriesAxis2());
                    }

                    drawOutline(context, points, rotateXGreaterEq90);
                    context.getBackWall().drawPath(path3h_);
                    context.getSideWall().drawPath(path2h_);
                    break;
            }
        }

        // When the tertiary axis crosses at a point other than its start, the primary axis line is
        // redrawn at that offset from the label corners.
        int axisOffset = calcAxisOffset(rotateXGreaterEq90, context.getTertiaryAxis());
        if (axisOffset != 0) {
            PointF[] labels = AxisGeometry.computeLabelCorners(context);

            // From above, the line is vertical and as long as the front wall depth. In the normal
            // view, it joins label corners 2 and 3, raised by the offset.
            if (rotateXGreaterEq90) context.getPrimaryAxis().drawAxisLine(labels[2].getX() + axisOffset, labels[2].getY(), labels[2].getX() + axisOffset, labels[2].getY() - context.getFrontWall().getDepth());

            else {
                context.getPrimaryAxis().drawAxisLine(labels[2].getX(), labels[2].getY() - axisOffset, labels[3].getX(), labels[3].getY() - axisOffset);
            }
        }
    }

    /**
     * Converts the crossing value into a pixel offset: its fraction of the axis range times the
     * depth, or times the width when viewed from above. For example, min 0, max 100, cross 25 and
     * depth 200 give 50. With reversed order, the fraction is measured from max: (100 − 25)/100 ×
     * 200 = 150.
     */
    private static int calcAxisOffset(boolean rotateXGreaterEq90, AxisFormatter axis) {
        ChartContext context = axis.getChartContext();
        int offset = 0;
        double min = axis.getScaledCrossAt();
        double max = axis.getScaledMaxValue();
        double min2 = axis.getScaledMinValue();
        if (axis.getAxis().isPlotOrderReversed()) min = max - min;
        else min -= min2;
        float depthWidth = context.getFrontWall().getDepth();
        if (rotateXGreaterEq90) depthWidth = context.getFrontWall().getWidth();
        offset = com.aspose.slides.internal.conversion.ValueConverter.toInt32((min / ((max - min2))) * depthWidth, 14);
        return offset;
    }

    /**
     * Closes a four-edge loop around the floor face (0-3-7-4 from above, otherwise 0-1-2-3). It is
     * stroked with the floor's pen only when X rotation is positive.
     */
    private static void drawOutline(ChartContext context, PointF[] points, boolean rotateXGreaterEq90) {
        if (context.getRotationX2() > 0) {
            PathData path = new PathData();
            if (rotateXGreaterEq90) {
                // Copies are passed so the path never shares the caller's corner objects.
                path.addLine(points[0].copy(), points[3].copy());
                path.addLine(points[3].copy(), points[7].copy());
                path.addLine(points[7].copy(), points[4].copy());
                path.addLine(points[4].copy(), points[0].copy());
            } else {
                path.addLine(points[0].copy(), points[1].copy());
                path.addLine(points[1].copy(), points[2].copy());
                path.addLine(points[2].copy(), points[3].copy());
                path.addLine(points[3].copy(), points[0].copy());
            }
            context.getFloor().drawPath(path);
        }
    }

    // Draws the major and minor grid lines of the axis across the plane spanned by the given corners.
    private static void drawGridLines(PointF[] points, AxisFormatter axis) {
        double value;
        int baseUnitScale = axis.getAxis().getBaseUnitScale();
        double max = axis.getScaledMaxValue();
        double min = axis.getScaledMinValue();
        // Logarithmic axes convert major and minor units back with fromLogScale before stepping.
        double major = (axis.getAxis().isLogarithmic() ? axis.fromLogScale(axis.getMajorUnit()) : axis.getMajorUnit());
        double minor = (axis.getAxis().isLogarithmic() ? axis.fromLogScale(axis.getMinorUnit()) : axis.getMinorUnit());
        double value2;
        // For axis index 0 with category axis type 1, the span counts base units between min and
        // max, plus one. Otherwise it is simply max − min.
        if ((axis.getAxisIndex() == 0) && (axis.getAxis().getCategoryAxisType() == 1)) {
            int value3_tempVar = com.aspose.slides.internal.conversion.ValueConverter.toInt32(max, 14);
            int value3_tempVar2 = com.aspose.slides.internal.conversion.ValueConverter.toInt32(min, 14);
            value = AxisLabelFormatter.distanceBetween(baseUnitScale, value3_tempVar, value3_tempVar2, false) + 1;
        } else value = max - min;
        // Step per unit along the axis edge. For example, a span of 10 over an edge from (0,0) to
        // (200,0) gives deltaX 20.
        double deltaX = (points[1].getX() - points[0].getX()) / value;
        double deltaY = (points[1].getY() - points[0].getY()) / value;
        // Requiring major > 0 keeps the loop from never ending, since value2 only grows by major.
        if (axis.getAxis().getShowMajorGridLines() && major > 0) {
            // Unit-based axes start at the first tick from nextTickValue. Others start exactly at
            // min, so a line is drawn on the box edge.
            if ((axis.getAxisIndex() == 0) && (axis.getAxis().getCategoryAxisType() == 1)) value2 = AxisLabelFormatter.nextTickValue(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(), com.aspose.slides.internal.conversion.ValueConverter.toInt32(major, 14), com.aspose.slides.internal.conversion.ValueConverter.toInt32(min, 14), false);
            else value2 = min;
            // copyPoint builds a new PointF, so the setters below never change the caller's
            // corners.
            PointF pa1 = copyPoint(points[0].copy()).copy();
            PointF pa2 = copyPoint(points[2].copy()).copy();
            PointF pa3 = copyPoint(points[4].copy()).copy();
            // For min 0, max 10 and major 2, the loop draws at 0, 2, 4, 6, 8 and 10: six lines.
            for (; value2 <= max || (axis.getAxisIndex() == 0) && (axis.getAxis().getCategoryAxisType() == 1) && value2 <= max; ) {
                if ((axis.getAxisIndex() == 0) && (axis.getAxis().getCategoryAxisType() == 1)) {
                    int value5 = com.aspose.slides.internal.conversion.ValueConverter.toInt32(value2, 14);
                    int value5_tempVar = com.aspose.slides.internal.conversion.ValueConverter.toInt32(min, 14);
                    value = AxisLabelFormatter.distanceBetween(baseUnitScale, value5, value5_tempVar, false);
                } else value = value2 - min;
                pa1.setX(points[0].getX() + (float) (deltaX * value));
                pa1.setY(points[0].getY() + (float) (deltaY * value));
                pa2.setX(points[2].getX() + (float) (deltaX * value));
                pa2.setY(points[2].getY() + (float) (deltaY * value));
                pa3.setX(points[4].getX() + (float) (deltaX * value));
                pa3.setY(points[4].getY() + (float) (deltaY * value));
                axis.drawMajorGridLines(pa1.getX(), pa1.getY(), pa2.getX(), pa2.getY());
                axis.drawMajorGridLines(pa2.getX(), pa2.getY(), pa3.getX(), pa3.getY());

                // Unit-based axes advance by nextTickValue from the current tick. Others add the
                // major unit.
                if ((axis.getAxisIndex() == 0) && (axis.getAxis().getCategoryAxisType() == 1)) value2 = AxisLabelFormatter.nextTickValue(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(), com.aspose.slides.internal.conversion.ValueConverter.toInt32(major, 14), com.aspose.slides.internal.conversion.ValueConverter.toInt32(value2, 14), false);
                else value2 += major;
            }
        }
        if (axis.getAxis().getShowMinorGridLines() && minor > 0) {
            if ((axis.getAxisIndex() == 0) && (axis.getAxis().getCategoryAxisType() == 1)) value2 = AxisLabelFormatter.nextTickValue(axis.getAxis().getBaseUnitScale(), axis.getMinorUnitScale(), com.aspose.slides.internal.conversion.ValueConverter.toInt32(minor, 14), com.aspose.slides.internal.conversion.ValueConverter.toInt32(min, 14), false);
            else value2 = min + minor;
            PointF pa1 = copyPoint(points[0].copy()).copy();
            PointF pa2 = copyPoint(points[2].copy()).copy();
            PointF pa3 = copyPoint(points[4].copy()).copy();
            for (; value2 <= max || (axis.getAxisIndex() == 0) && (axis.getAxis().getCategoryAxisType() == 1) && value2 <= max; ) {
                if ((axis.getAxisIndex() == 0) && (axis.getAxis().getCategoryAxisType() == 1)) {
                    int value7 = com.aspose.slides.internal.conversion.ValueConverter.toInt32(value2, 14);
                    int value7_tempVar = com.aspose.slides.internal.conversion.ValueConverter.toInt32(min, 14);
                    value = AxisLabelFormatter.distanceBetween(baseUnitScale, value7, value7_tempVar, false);
                } else value = value2 - min;
                pa1.setX(points[0].getX() + (float) (deltaX * value));
                pa1.setY(points[0].getY() + (float) (deltaY * value));
                pa2.setX(points[2].getX() + (float) (deltaX * value));
                pa2.setY(points[2].getY() + (float) (deltaY * value));
                pa3.setX(points[4].getX() + (float) (deltaX * value));
                pa3.setY(points[4].getY() + (float) (deltaY * value));
                axis.drawMinorGridLines(pa1.getX(), pa1.getY(), pa2.getX(), pa2.getY());
                axis.drawMinorGridLines(pa2.getX(), pa2.getY(), pa3.getX(), pa3.getY());
                if ((axis.getAxisIndex() == 0) && (axis.getAxis().getCategoryAxisType() == 1)) value2 = AxisLabelFormatter.nextTickValue(axis.getAxis().getBaseUnitScale(), axis.getMinorUnitScale(), com.aspose.slides.internal.conversion.ValueConverter.toInt32(minor, 14), com.aspose.slides.internal.conversion.ValueConverter.toInt32(value2, 14), false);
                else value2 += minor;
            }
        }
    }

    /**
     * Type codes for which both layoutBarSeries and drawBoxFaces return without changing or
     * drawing anything.
     */
    private static boolean isNonPlottingType(int type) {
        switch (type) {
            case 27:
            case 30:
                return true;
            default:
                return false;
        }
    }

    /**
     * Codes that select the stacked formula for y in layoutBarSeries. It is package-visible, so
     * other code can reuse it.
     */
    static boolean isStackedType(int type) {
        switch (type) {
            case 6:
            case 10:
            case 14:
            case 18:
            case 25:
            case 50:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns a new point with the same coordinates. drawGridLines relies on this to move points
     * without touching its input.
     */
    public static PointF copyPoint(PointF p) {
        return new PointF(p.getX(), p.getY());
    }

    /** 
     Copies properties from the specified Bar3DLayout2. 
    
     @param from The Bar3DLayout2 instance to copy properties from.
    */
    public void copyFrom(Bar3DLayout2 from) {



    }

    /** 
     Creates and returns a copy of the Bar3DLayout2.
    
     @return The copy of the Bar3DLayout2.
    */
    public Bar3DLayout2 createCopy() {
        // Builds a fresh instance and fills it through copyFrom.
        Bar3DLayout2 to = new Bar3DLayout2();



        to.copyFrom(this);
        return to;
    }

    @Override
    public Object clone() {
        // Both clone and Clone return createCopy, so the result is a Bar3DLayout2.
        return createCopy();
    }

    /**
     * Compares no members, so any two Bar3DLayout2 instances compare as equal.
     */
    private boolean isEqualTo(Bar3DLayout2 obj) {
        return true
                ;
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false, the same reference gives true, any other type gives false, and only
        // then are members compared.
        if (ObjectEquality.referenceEquals(null, obj)) return false;
        if (ObjectEquality.referenceEquals(this, obj)) return true;
        if (!(obj instanceof Bar3DLayout2)) return false;

        return isEqualTo((Bar3DLayout2) obj);
    }

    public Bar3DLayout2(
    ) {
    }

    @Override
    public Object Clone() {
        return createCopy();
    }

    @Override
    public void CloneTo(Object obj) {
        // The cast throws ClassCastException for anything that is not a Bar3DLayout2. The call
        // copies from obj into this instance.
        copyFrom((Bar3DLayout2) obj);
    }

}
