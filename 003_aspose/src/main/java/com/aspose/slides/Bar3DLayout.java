/*
 * Computes the 3D geometry of a bar chart's walls and floor and stores it in the ChartContext,
 * picking a stacked or clustered layout. Each layout derives a category width from the category
 * axis and sizes bars against the wall bounds. It projects bar depth with the sines of the Y and X
 * rotation angles, then divides by a scale factor of at least 1 so the projected box fits the
 * bounds. The front and back walls are written first, because the front wall's depth is read back
 * to size the side wall and floor. The isXAxisWall flag decides which of those two gets the
 * upright strip and which gets the bottom strip.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.System.IndexMath;

class Bar3DLayout {
    /**
     * Entry point: hidden chart types leave every wall untouched, and Chart3DHelper decides
     * whether the stacked or the clustered arithmetic is used.
     */
    static void layoutBars(ChartContext context, boolean isXAxisWall, Rectangle2 wallBounds) {
        if (isHiddenType(context.getChart().getType())) {
            return;
        }

        if (Chart3DHelper.isStackedLayout(context.getChart())) {
            layoutStackedBars(context, isXAxisWall, wallBounds.getBounds());
        } else {
            layoutClusteredBars(context, isXAxisWall, wallBounds.getBounds());
        }
    }

    /**
     * Lays out walls for non-stacked bars, where every series takes its own slot within a
     * category.
     */
    private static void layoutClusteredBars(ChartContext context, boolean isXAxisWall, Rectangle2 wallBounds) {
        if (isHiddenType(context.getChart().getType())) {
            return;
        }

        IRotation3D rotation = context.getChart().getRotation3D();
        // Masking with 0xFFFF reads the percentage as an unsigned 16-bit value before turning it
        // into a ratio, so 150 becomes 1.5.
        float depthRatio = (rotation.getDepthPercents() & 0xFFFF) / 100f;
        // Gap depth and gap width come from the parent group of the first series, so the chart
        // data must contain at least one series when this runs.
        float gapDepthRatio = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup()
                .getGapDepth() & 0xFFFF) / 100f;
        float gapWidth = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100f;

        int maxCategoryCount = ChartContext.maxCategoryCount(context.getAllSeries());
        int categoryCount;
        // For category axis type code 1 the count is one more than the distance AxisLabelFormatter
        // reports between the axis maximum and minimum in base units, unless the type is a special
        // bar type, which uses the base tick count.
        if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            boolean isSpecial = isSpecialBarType(context.getChart().getType());
            categoryCount = !isSpecial
                    ? 1 + AxisLabelFormatter.distanceBetween(context.getPrimaryAxis().getAxis().getBaseUnitScale(),
                    ValueConverter.toInt(context.getPrimaryAxis().getMaxValue(), 14),
                    ValueConverter.toInt(context.getPrimaryAxis().getMinValue(), 14), false)
                    : context.getPrimaryAxis().getBaseTickCount();
        } else {
            // Otherwise the longest series sets the count, and special bar types let AxisFormatter
            // adjust it against the axis ticks.
            categoryCount = isSpecialBarType(context.getChart().getType())
                    ? AxisFormatter.getAdjustedTickCount(context.getPrimaryAxis(), maxCategoryCount)
                    : maxCategoryCount;
        }
        // Types listed in isThreeDimensionalType give all series a single slot.
        int seriesCount = isThreeDimensionalType(context.getChart().getType()) ? 1 : context.getAllSeries().size();

        // Side-by-side types divide categories by series; others add the gap and divide by the
        // depth gap. Example: 4 categories, 2 series, gap width 1.5 and gap depth 1.5 give 4 * 3.5
        // / 2.5 = 5.6; side-by-side gives 4 / 2 = 2.
        float categoryWidth = !isSideBySideType(context.getChart().getType())
                ? categoryCount * (seriesCount + gapWidth) / (1f + gapDepthRatio)
                : categoryCount / (float) seriesCount;
        float heightReductionFactor = 1f;

        // A single series of type 6, 10, 14, 18 or 25 uses 67 percent of the wall height, while
        // types 6 and 25 with more series use 70 percent.
        if ((context.getAllSeries().size() == 1) && ((context.getChart().getType() == 6)
                || (context.getChart().getType() == 14)
                || (context.getChart().getType() == 10)
                || (context.getChart().getType() == 18)
                || (context.getChart().getType() == 25))) {
            heightReductionFactor = 0.67f;
        } else if ((context.getChart().getType() == 6) || (context.getChart().getType() == 25)) {
            heightReductionFactor = 0.7f;
        }

        // Y rotation is masked to an unsigned value, while X rotation keeps its sign, which
        // setBarPoints and setBarShadowPoints test to choose their shapes.
        float rotationAngleY = rotation.getRotationY() & 0xFFFF;
        float rotationAngleXRaw = rotation.getRotationX();
        float wallWidth = wallBounds.getWidth();
        float wallHeight = wallBounds.getHeight() * heightReductionFactor;

        // Only rotated views with at least 10 degrees of combined rotation are shrunk here; type 6
        // also applies the height factor to the width.
        if (!rotation.getRightAngleAxes() && IndexMath.abs(rotationAngleY) + IndexMath.abs(rotationAngleXRaw) >= 10) {
            if (context.getChart().getType() == 6) {
                wallHeight = wallBounds.getHeight() * heightReductionFactor;
                wallWidth = wallBounds.getWidth() * heightReductionFactor;
            }
            // Perspective shrinks the plot area
            if ((context.getChart().getType() == 3) || (context.getChart().getType() == 4) || (context.getChart().getType() == 5) || (context.getChart().getType() == 33) || (context.getChart().getType() == 36) || (context.getChart().getType() == 37)) {
                // Perspective is masked to 0..255 and halved as a percentage, so perspective 30
                // divides both sides by 1.15.
                wallWidth /= 1f + (rotation.getPerspective() & 0xFF) / 200f;
                wallHeight /= 1f + (rotation.getPerspective() & 0xFF) / 200f;
            }
        }

        // Bar size is measured along the wall width, or along the wall height when the walls
        // follow the X axis.
        float barSize = !isXAxisWall ? wallWidth / categoryWidth : wallHeight / categoryWidth;
        // These sines turn the rotation into depth projections; with right-angle axes they are
        // used as computed here.
        double hotAngle = IndexMath.sin((rotationAngleY * Math.PI) / 180d);
        double coldAngle = IndexMath.sin((rotationAngleXRaw * Math.PI) / 180d);

        if (!rotation.getRightAngleAxes()) {
            hotAngle = IndexMath.sin((rotationAngleY * Math.PI) / 180d);
            coldAngle = IndexMath.sin((rotationAngleXRaw * Math.PI) / 180d);

            // Types 3, 5 and 33 double the projection and types 6 and 25 halve it.
            if ((context.getChart().getType() == 3) || (context.getChart().getType() == 33)
                    || (context.getChart().getType() == 5)) {
                hotAngle = IndexMath.sin((rotationAngleY * Math.PI) / 180d) * 2;
                coldAngle = IndexMath.sin((rotationAngleXRaw * Math.PI) / 180d) * 2;
            } else if ((context.getChart().getType() == 6) || (context.getChart().getType() == 25)) {
                hotAngle = IndexMath.sin((rotationAngleY * Math.PI) / 180d) / 2;
                coldAngle = IndexMath.sin((rotationAngleXRaw * Math.PI) / 180d) / 2;
            }
        }

        // Example: bar size 50, depth ratio 1 and Y rotation 20 degrees give 50 * 0.342, about
        // 17.1 units of horizontal depth.
        float depthHorizontal = (float) (barSize * depthRatio * hotAngle);
        float depthVertical = (float) (barSize * depthRatio * coldAngle);

        // The scale is the projected extent, less a 2-unit margin, over the bounds, floored at 1
        // so walls only shrink. A 400-wide wall with 17.1 depth gives (400 + 17.1 - 2) / 400,
        // about 1.038.
        float scaleFactor = IndexMath.max(
                IndexMath.max((wallWidth + IndexMath.abs(depthHorizontal) - 2) / wallBounds.getWidth(),
                (wallHeight + IndexMath.abs(depthVertical) - 2) / wallBounds.getHeight()), 1f);

        float wallWidthScaled = wallWidth / scaleFactor;
        float wallHeightScaled = wallHeight / scaleFactor;
        // Signs of the depth projections (-1, 0 or 1) nudge the wall 4 units toward the side the
        // depth extends to.
        float depthHorizontalWallAxis = IndexMath.sign(depthHorizontal);
        float depthVerticalWallAxis = IndexMath.sign(depthVertical);
        float wallLeft;
        float wallTop;

        // wallTop is the bottom edge of the wall, which is why the back wall's top is later set to
        // wallTop minus the height.
        if (context.getChart().getRotation3D().getRightAngleAxes()) {
            wallLeft = (wallBounds.getX() + (wallBounds.getWidth() - wallWidthScaled + depthHorizontal / scaleFactor - 4 * depthHorizontalWallAxis) / 2);
            wallTop = (wallBounds.getY() + wallHeightScaled + ((wallBounds.getHeight() - wallHeightScaled - depthVertical / scaleFactor) + 4 * depthVerticalWallAxis) / 2);
        } else if (context.getChart().hasDataTable() || (context.getChart().getType() == 6)
                || (context.getChart().getType() == 37) || (context.getChart().getType() == 36)
                || (context.getChart().getType() == 5) || (context.getChart().getType() == 25)) {
            wallLeft = (wallBounds.getX() + (wallBounds.getWidth() - wallWidthScaled - depthHorizontal - 4 * depthHorizontalWallAxis) / 2);
            wallTop = context.getChart().getType() == 6
                    ? (wallBounds.getY() + wallHeightScaled + (wallBounds.getHeight() - wallHeightScaled) / 2 + depthVertical)
                    : (wallBounds.getY() + wallHeightScaled + (wallBounds.getHeight() - wallHeightScaled) / 2);
        } else {
            wallLeft = (wallBounds.getX() + (wallBounds.getWidth() - wallWidthScaled) / 2);
            wallTop = (wallBounds.getY() + wallHeightScaled + ((wallBounds.getHeight() - wallHeightScaled + depthVertical / scaleFactor) + 4 * depthVerticalWallAxis) / 2);
        }

        // The front wall carries the scaled bar depth, its projected offsets and the scale factor
        // itself.
        context.getFrontWall().setX(wallLeft);
        context.getFrontWall().setY(wallTop);
        context.getFrontWall().setWidth(wallWidthScaled);
        context.getFrontWall().setHeight(wallHeightScaled);
        context.getFrontWall().setDepth(barSize / scaleFactor);
        context.getFrontWall().setDepthOffsetX(depthHorizontal / scaleFactor);
        context.getFrontWall().setDepthOffsetY(depthVertical / scaleFactor);
        context.getFrontWall().setScale(scaleFactor);

        // The back wall is a flat rectangle of depth 0 whose edges repeat the front wall's
        // position.
        context.getBackWall().setX(wallLeft);
        context.getBackWall().setY(wallTop);
        context.getBackWall().setWidth(wallWidthScaled);
        context.getBackWall().setHeight(wallHeightScaled);
        context.getBackWall().setDepth(0);
        context.getBackWall().setLeft(wallLeft);
        context.getBackWall().setTop(wallTop - wallHeightScaled);
        context.getBackWall().setRight(wallLeft + wallWidthScaled);
        context.getBackWall().setBottom(wallTop);

        // Reads back the depth just set, so the front wall must be written first. Since depth
        // equals categoryDepth times (1 + gap depth), it works out to front wall depth times the
        // depth ratio.
        float categoryDepth = context.getFrontWall().getDepth() * depthRatio / (1f + gapDepthRatio);
        float depth = categoryDepth + gapDepthRatio * categoryDepth;

        // Without an X-axis wall the side wall gets the upright strip and the floor the bottom
        // strip; otherwise the roles swap.
        if (!isXAxisWall) {
            setBarPoints(context.getSideWall(), rotationAngleY, rotationAngleXRaw, wallLeft, wallTop, wallHeightScaled, wallWidthScaled, depth);
            setBarShadowPoints(context.getFloor(), rotationAngleY, rotationAngleXRaw, wallLeft, wallTop, wallHeightScaled, wallWidthScaled, depth);
        } else {
            setBarPoints(context.getFloor(), rotationAngleY, rotationAngleXRaw, wallLeft, wallTop, wallHeightScaled, wallWidthScaled, depth);
            setBarShadowPoints(context.getSideWall(), rotationAngleY, rotationAngleXRaw, wallLeft, wallTop, wallHeightScaled, wallWidthScaled, depth);
        }
    }

    /**
     * Lays out walls for stacked bars, where series share one slot per category and the height and
     * width factors depend on the category width.
     */
    private static void layoutStackedBars(ChartContext context, boolean isXAxisWall, Rectangle2 wallBounds) {
        if (isHiddenType(context.getChart().getType())) {
            return;
        }

        IRotation3D rotation = context.getChart().getRotation3D();
        float depthRatio = (rotation.getDepthPercents() & 0xFFFF) / 100f;
        float gapDepthRatio = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
        float rotationAngleY = rotation.getRotationY() & 0xFFFF;
        float rotationAngleXRaw = rotation.getRotationX();
        double hotAngle = IndexMath.sin((rotationAngleY * Math.PI) / 180d);
        double coldAngle = IndexMath.sin((rotationAngleXRaw * Math.PI) / 180d);

        int categoryCount;
        int maxCategoryCount = ChartContext.maxCategoryCount(context.getAllSeries());
        if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            boolean isSpecial = isSpecialBarType(context.getChart().getType());
            categoryCount = !isSpecial
                    ? 1 + AxisLabelFormatter.distanceBetween(context.getPrimaryAxis().getAxis().getBaseUnitScale(),
                    ValueConverter.toInt(context.getPrimaryAxis().getMaxValue(), 14),
                    ValueConverter.toInt(context.getPrimaryAxis().getMinValue(), 14), false)
                    : context.getPrimaryAxis().getBaseTickCount();
        } else {
            categoryCount = isSpecialBarType(context.getChart().getType())
                    ? AxisFormatter.getAdjustedTickCount(context.getPrimaryAxis(), maxCategoryCount)
                    : maxCategoryCount;
        }

        // Example: 6 categories over 3 series give a category width of 2.
        float categoryWidth = categoryCount / (float) context.getAllSeries().size();
        // Defaults used when no branch below replaces them: 95 percent width, 60 percent height,
        // full depth.
        float widthReductionFactor = 0.95f;
        float heightReductionFactor = 0.6f;
        float depthReductionFactor = 1f;

        if (rotation.getRightAngleAxes()) {
            if (categoryWidth >= 1f) {
                // Category width 2 gives 0.5 * (1 + 1/5) = 0.6. A width of 0.5 gives 0.5 * (1 + 4)
                // = 2.5, which the clamp below cuts to 1.
                heightReductionFactor = 0.5f * (1f + 1f / (1f + (categoryWidth * categoryWidth)));
            } else {
                heightReductionFactor = 0.5f * (1f + 1f / (categoryWidth * categoryWidth));
            }
            depthReductionFactor = widthReductionFactor;
        } else {
            if (categoryWidth < 1f) {
                // For rotated views with narrow categories the height factor grows with the
                // product of both sines, and the width factor follows it.
                heightReductionFactor = 0.5f * (1f + (float) (hotAngle * coldAngle) / categoryWidth);
                widthReductionFactor = heightReductionFactor;
            } else {
                depthReductionFactor = widthReductionFactor;
                widthReductionFactor = 0.8f;
            }
        }
        // Caps the height factor at 1 so the wall is never taller than the bounds; there is no
        // lower limit.
        if (heightReductionFactor > 1) {
            heightReductionFactor = 1;
        }
        float wallWidth = wallBounds.getWidth() * widthReductionFactor;
        float wallHeight = wallBounds.getHeight() * heightReductionFactor;
        float barSize = wallWidth / categoryWidth;
        // Depth offsets stay zero in this layout, so the front wall's offsets are always zero
        // here.
        float depthOffsetX = 0f;
        float depthOffsetY = 0f;

        float depthHorizontal = (float) (barSize * depthRatio * hotAngle);
        float depthVertical = (float) (barSize * depthRatio * coldAngle);

        float scaleFactor = (wallWidth + depthHorizontal) / wallBounds.getWidth();
        float scaleFactorY = ((wallHeight + depthVertical) / wallBounds.getHeight());
        // With right-angle axes the larger of the two ratios wins; otherwise the smaller one does.
        // Both are floored at 1, and neither subtracts the 2-unit margin used for clustered bars.
        if (rotation.getRightAngleAxes()) {
            scaleFactor = IndexMath.max(IndexMath.max(scaleFactor, scaleFactorY), 1f);
        } else {
            scaleFactor = IndexMath.max(IndexMath.min(scaleFactor, scaleFactorY), 1f);
        }
        float wallWidthScaled = wallWidth / scaleFactor;
        float wallHeightScaled = wallHeight / scaleFactor;
        float depthHorizontalWallAxis = IndexMath.sign(depthHorizontal);
        float depthVerticalWallAxis = IndexMath.sign(depthVertical);
        float wallLeft;
        float wallTop;

        if (context.getChart().getRotation3D().getRightAngleAxes()) {
            wallLeft = (wallBounds.getX() + (wallBounds.getWidth() - wallWidthScaled + depthHorizontal / scaleFactor - 4 * depthHorizontalWallAxis) / 2);
            // The vertical nudge here is 8 units rather than the 4 used for clustered bars.
            wallTop = (wallBounds.getY() + wallHeightScaled + ((wallBounds.getHeight() - wallHeightScaled - depthVertical / scaleFactor) + 8 * depthVerticalWallAxis) / 2);
        } else {
            // In rotated views the wall shifts left by the Y sine and down by the X sine, each
            // multiplied by the larger depth projection.
            float maxDepthOffset = IndexMath.max(depthHorizontal, depthVertical);
            wallLeft = wallBounds.getX() + (wallBounds.getWidth() - wallWidthScaled - 4 * depthHorizontalWallAxis) / 2 - (float) hotAngle * maxDepthOffset;
            wallTop = wallBounds.getY() + wallHeightScaled + (wallBounds.getHeight() - wallHeightScaled) / 2 + (float) coldAngle * maxDepthOffset;
        }

        context.getFrontWall().setX(wallLeft);
        context.getFrontWall().setY(wallTop);
        context.getFrontWall().setWidth(wallWidthScaled);
        context.getFrontWall().setHeight(wallHeightScaled);
        // Front wall depth is reduced by the depth factor, which is 0.95 in every branch that
        // changes it.
        context.getFrontWall().setDepth(barSize * depthReductionFactor / scaleFactor);
        context.getFrontWall().setDepthOffsetX(depthOffsetX / scaleFactor);
        context.getFrontWall().setDepthOffsetY(depthOffsetY / scaleFactor);
        context.getFrontWall().setScale(scaleFactor);

        context.getBackWall().setX(wallLeft);
        context.getBackWall().setY(wallTop);
        context.getBackWall().setWidth(wallWidthScaled);
        context.getBackWall().setHeight(wallHeightScaled);
        context.getBackWall().setDepth(0);
        context.getBackWall().setLeft(wallLeft);
        context.getBackWall().setTop(wallTop - wallHeightScaled);
        context.getBackWall().setRight(wallLeft + wallWidthScaled);
        context.getBackWall().setBottom(wallTop);

        float categoryDepth = context.getFrontWall().getDepth() * depthRatio / (1f + gapDepthRatio);
        float depth = categoryDepth + gapDepthRatio * categoryDepth;

        if (!isXAxisWall) {
            setBarPoints(context.getSideWall(), rotationAngleY, rotationAngleXRaw, wallLeft, wallTop, wallHeightScaled, wallWidthScaled, depth);
            setBarShadowPoints(context.getFloor(), rotationAngleY, rotationAngleXRaw, wallLeft, wallTop, wallHeightScaled, wallWidthScaled, depth);
        } else {
            setBarPoints(context.getFloor(), rotationAngleY, rotationAngleXRaw, wallLeft, wallTop, wallHeightScaled, wallWidthScaled, depth);
            setBarShadowPoints(context.getSideWall(), rotationAngleY, rotationAngleXRaw, wallLeft, wallTop, wallHeightScaled, wallWidthScaled, depth);
        }
    }

    /**
     * Places a one-unit-wide upright strip, with the given depth, along the wall's left edge when
     * Y rotation is below 180 degrees and along its right edge otherwise.
     */
    private static void setBarPoints(WallRenderer wall, float rotationAngleY, float rotationAngleXRaw, float wallLeft,
                                     float wallTop, float wallHeight, float wallWidth, float depth) {
        // The wall sits on the left or right edge depending on the Y rotation
        if (rotationAngleY < 180) {
            wall.setX(wallLeft);
            wall.setY(wallTop);
            wall.setHeight(wallHeight);
            wall.setWidth(1);
            wall.setDepth(depth);

            wall.setLeft(wallLeft);
            // The left-edge strip reaches one unit above the wall top, and its bottom is raised by
            // one unit when X rotation is zero or positive.
            wall.setTop((wallTop - wallHeight - 1));
            wall.setRight(wallLeft + 1);
            wall.setBottom(wallTop);

            if (rotationAngleXRaw >= 0) {
                wall.setBottom(wallTop - 1);
            }
        } else {
            wall.setX(wallLeft + wallWidth);
            wall.setY(wallTop);
            wall.setHeight(wallHeight);
            wall.setWidth(1);
            wall.setDepth(depth);

            wall.setLeft(wallLeft + wallWidth);
            wall.setTop((wallTop - wallHeight));
            wall.setRight(wallLeft + wallWidth + 1);
            wall.setBottom(wallTop);
        }
    }

    /**
     * Places a one-unit-high strip just above the wall's bottom edge, running from one unit left
     * of the wall to its right edge, with the given depth.
     */
    private static void setBarShadowPoints(WallRenderer wall, float rotationAngleY, float rotationAngleXRaw, float wallLeft,
                                           float wallTop, float wallHeight, float wallWidth, float depth) {
        // Collapsed to zero when viewed from below
        if (rotationAngleXRaw >= 0) {
            wall.setLeft(wallLeft - 1);
            wall.setTop(wallTop - 2);
            wall.setRight(wallLeft + wallWidth);
            wall.setBottom(wallTop - 1);
            wall.setDepth(depth);
        } else {
            wall.setLeft(0);
            wall.setTop(0);
            wall.setRight(0);
            wall.setBottom(0);
            wall.setDepth(0);
        }
    }

    /**
     * Type codes in this set make the clustered layout count all series as one slot.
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
        }
        return false;
    }

    /**
     * Type codes in this set take their category count from axis ticks instead of the data, and 25
     * also selects the side-by-side category width.
     */
    private static boolean isSpecialBarType(int type) {
        switch (type) {
            case 25:
            case 50:
            case 51:
            case 52:
                return true;
        }
        return false;
    }

    /**
     * Type codes 27 and 30 make every layout method return before writing any wall.
     */
    private static boolean isHiddenType(int type) {
        switch (type) {
            case 27:
            case 30:
                return true;
        }
        return false;
    }

    /**
     * Package-visible check; these type codes get a category width of categories divided by series
     * in the clustered layout.
     */
    static boolean isSideBySideType(int type) {
        switch (type) {
            case 6:
            case 10:
            case 14:
            case 18:
            case 25:
            case 50:
            case 62:
                return true;
        }
        return false;
    }
}
