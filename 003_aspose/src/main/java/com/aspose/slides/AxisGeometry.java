/*
 * Lays out and draws a 3D chart, either a box-style chart or a bar-style one, from one shared
 * ChartContext. positionChartElements starts from the chart frame inset by 11 units and fits
 * elements into a working rectangle one at a time: the title, the legend, the axis titles, the
 * plot area, the axis ticks, the series-axis, value-axis and category-axis labels, and the data
 * table. Each step shrinks the rectangle, or grows it when the plot area has a manual layout with
 * target type 0. renderChartElements runs that layout first and then draws the walls, series,
 * labels, titles, data table and legend. Results pass through mutable state on the context: the
 * plot area scratchPoint, each title's formatRenderer.scratchPoint, and the data table's
 * brushSource and scale. Three helpers project the floor corners from RotationY2 (its octant and
 * its angle folded into 0..45) and RotationX2.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.ms.System.ArrayUtils;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.MathUtils;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.SingleChecker;

/**
 * Has no instance state. All the layout work is done in static methods that read and write the
 * ChartContext passed to them.
 */
class AxisGeometry extends com.aspose.slides.internal.conversion.BaseObject {
    public AxisGeometry() {
    }

    /**
     * Runs every layout step in a fixed order and writes the results into the context. The plot
     * area goes to plotAreaFormat.scratchPoint, title boxes go to each title's scratchPoint, and
     * the data table box goes to brushSource. Each step sees the rectangle left by the steps
     * before it. A helper that takes a Rectangle2[] gets outerRc with rc in slot 0, and the result
     * is copied back into rc. With a manual plot area of target type 0, each fitting step enlarges
     * rc by the shortfall instead of shrinking it, and the stored area is swapped back near the
     * end.
     */
    static void positionChartElements(ChartContext context) {
        // Nothing is laid out when there are no series or no categories. This check also
        // guarantees that nCatCount is positive, so the later divisions by it are safe.
        if (context.getAllSeries().size() == 0
                || ChartContext.maxCategoryCount(context.getAllSeries()) == 0) {
            return;
        }

        List sList = context.getAllSeries();
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter nv = context.getTertiaryAxis();
        // Logarithmic scaling runs before any axis range or tick computation, so the range code
        // below works on the scaled values of the first series and both axes.
        ChartValueUtils.applyLogarithmicScaling(context.getAllSeries(), context.getAllSeries()
                .get_Item(0), categoryAxis, nv);

        boolean isShapeChartType = ChartTypeCharacterizer
                .isChartTypeBar(context.getChart().getType());
        boolean isStackedchart = Bar3DLayout2
                .isStackedType(context.getChart().getType());

        ChartSeriesView series = context.getAllSeries().get_Item(0);
        // Insets the chart frame by 11 units on every side, which takes 22 off each dimension. If
        // the conversions give X 100, Y 50, width 600 and height 400, rc starts as 111, 61, 578,
        // 378.
        Rectangle2 rc = new Rectangle2(
                ValueConverter.toInt32(Float.valueOf(context.getChartX()), 13) + 11,
                ValueConverter.toInt32(Float.valueOf(context.getChartY()), 13) + 11,
                ValueConverter.toInt32(Float.valueOf(context.getChartWidth()), 13) - 22,
                ValueConverter.toInt32(Float.valueOf(context.getChartHeight()), 13) - 22);
        // A one-element array acts as an in/out parameter. The callee may adjust or replace slot
        // 0, and the result is copied back into rc after each call.
        Rectangle2[] outerRc = new Rectangle2[] {rc};
        // Reserves room for the chart title before the legend and axes are placed.
        ChartAxisScaler.layoutChartTitle(context, outerRc);
        outerRc[0].copyTo(rc);

        if (context.getChart().hasLegend()) {
            // For chart type codes 30 and 27, or for a legend with a manual layout, the legend is
            // placed through the first series. All other charts use the automatic legend
            // placement. renderChartElements chooses its legend drawing path with the same test.
            if (context.getChart().getType() == 30
                    || context.getChart().getType() == 27
                    || context.getLegendLayout().isManualLayout()) {
                ChartSeriesView firstSeries = context.getAllSeries().get_Item(0);
                // Slot 0 is reset to rc before each helper call, because an earlier callee may
                // have left a different rectangle in the array.
                outerRc[0] = rc;
                ChartLayoutEngine.positionLegendForSeries(firstSeries, outerRc, context);
                outerRc[0].copyTo(rc);
            } else {
                outerRc[0] = rc;
                ChartLayoutEngine.positionLegendAuto(outerRc, context);
                outerRc[0].copyTo(rc);
            }
        }

        // Gives the bar series an initial layout on the full remaining area. The label fitting
        // below relies on the front wall geometry this call produces.
        Bar3DLayout2.layoutBarSeries(rc.copy(), isShapeChartType, context);
        // Saves a snapshot before either axis title takes space, so the category title and the
        // value title are each measured against the same reference area.
        Rectangle2 rc1 = new Rectangle2(rc.getX(), rc.getY(), rc.getWidth(), rc.getHeight());
        if (categoryAxis.getAxis() != null && categoryAxis.getAxis()
                .hasTitle() && categoryAxis.getAxis().isVisible()) {
            outerRc[0] = rc;
            positionCategoryAxisTitle(categoryAxis, rc1.copy(), outerRc, isShapeChartType, context);
            outerRc[0].copyTo(rc);
        }

        if (nv.getAxis() != null && nv.getAxis()
                .hasTitle() && nv.getAxis().isVisible()) {
            // A value-axis title with no rotation set (NaN) is given 90 degrees before it is
            // measured, so it is laid out as rotated text.
            if (FloatChecker.isNaN(nv.getAxisTitle().getRotation())) {
                nv.getAxisTitle().setRotation(90.0F);
            }
            outerRc[0] = rc;
            positionCategoryAxisTitle(nv, rc1.copy(), outerRc, isShapeChartType, context);
            outerRc[0].copyTo(rc);
        }

        outerRc[0] = rc;
        // The pie-label step may also trim the plot area. Its result is stored as the plot area
        // before any manual layout is applied.
        PieChartLabelLayout.adjustPlotAreaLayout(outerRc, series);
        outerRc[0].copyTo(rc);
        context.plotAreaFormat.scratchPoint = new Rectangle2(rc.getX(), rc.getY(), rc.getWidth(),
                rc.getHeight());

        // autoLayout is read once here. Every fitting step below uses it, together with the layout
        // target type, to decide whether to grow or shrink rc.
        boolean autoLayout = ValueConverter.castTo(context.getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated();
        // A plot area whose location is not autocalculated gets its stored layout applied, which
        // may replace rc entirely.
        if (!ValueConverter.castTo(context.getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated()) {
            outerRc[0] = rc;
            ChartAxisScaler.layoutPlotArea(context, outerRc);
            outerRc[0].copyTo(rc);
        }

        // Stores the plot area again after any manual layout. For a manual layout of target type
        // 0, this stored value is what the swap near the end restores into rc.
        context.plotAreaFormat.scratchPoint = new Rectangle2(rc.getX(), rc.getY(), rc.getWidth(),
                rc.getHeight());
        double origin = 0;
        double scale = 0;

        // computeAxisRange returns origin and scale through these one-element arrays. The values
        // are kept because the value ticks may be rebuilt with them near the end.
        double[] originOut = new double[] {0};
        double[] scaleOut = new double[] {0};
        ChartAxisScaler.computeAxisRange(sList, originOut, scaleOut, nv);
        origin = originOut[0];
        scale = scaleOut[0];

        // The automatic-unit flags are captured before the first tick build. If the labels later
        // turn out not to fit, they are restored from these values and the units are recalculated.
        boolean isAuto = nv.getAxis() == null || nv.isAutomaticMajorUnit();
        boolean isMinorAuto = nv.getAxis() == null || nv.isAutomaticMinorUnit();

        // Builds the value-axis ticks and labels on the tertiary axis, then the category labels on
        // the primary axis, both against the current rc.
        ChartAxisScaler.buildAxisTicks(scale, origin, nv.axisLabels, context.getChart().getType(), rc.copy(),
                isShapeChartType, (ChartSeriesView) sList.get_Item(0), context.getTertiaryAxis());
        ChartAxisScaler.buildAxisValues(categoryAxis.axisLabels, rc.copy(), context.getChart().getType(), sList,
                isShapeChartType, categoryAxis);
        // Only stacked types fill the series axis with one label per series name. Other types
        // leave its label list as it is.
        if (isStackedchart) {
            populateSeriesData(context);
        }
        // Insets rc by 2 on every side and lays the bars out again, as long as the area still has
        // positive extent. For example, 111, 61, 578, 378 becomes 113, 63, 574, 374.
        if (!ChartValueUtils.hasNoPositiveExtent(rc.copy())) {
            rc.setX(rc.getX() + 2);
            rc.setY(rc.getY() + 2);
            rc.setWidth(rc.getWidth() - 4);
            rc.setHeight(rc.getHeight() - 4);
            Bar3DLayout2.layoutBarSeries(rc.copy(), isShapeChartType, context);
        }

        // The series-axis title is fitted only for stacked types, and only when the axis exists,
        // has a title and is visible.
        if (context.getSeriesAxis2().getAxis() != null && isStackedchart
                && context.getSeriesAxis2().getAxis().hasTitle()
                && context.getSeriesAxis2().getAxis().isVisible()) {
            outerRc[0] = rc;
            positionAxisTitleText(context.getSeriesAxis2(), outerRc, context);
            outerRc[0].copyTo(rc);
        }
        // Integer division gives the 45-degree octant of RotationY2. For example, 100 gives 2 and
        // 360 gives 8. Every switch below and the helpers it calls use this value.
        int nZAngel = context.getRotationY2() / 45;

        outerRc[0] = rc;
        // Reserves space for the data table once, before the labels are fitted.
        // layoutDataTableRows later adds any growth the final area needs.
        adjustDataTableLayout(context, outerRc, nZAngel);
        outerRc[0].copyTo(rc);

        AxisFormatter axis = context.getSeriesAxis2();
        int nCatCount = ChartContext.maxCategoryCount(context.getAllSeries());
        // The series-axis tick labels are measured once, against the area before fitting. The same
        // size is reused to place the series-axis title at the end.
        IntSize sz = AxisRenderer.measureTickLabels(axis.axisLabels, rc.copy(), axis).copy();
        // The multiplication is done before the division to keep precision. A label offset of 100
        // and a chart height of 400 give 100*400/4000 = 10. A height of 30 gives 3000/4000 = 0.
        int spacing = axis.getLabelOffset() * ValueConverter.toInt32(context.getChartHeight(), 13) / 4000;

        // Adjust layout for the series axis labels
        do {
            // The do/while(false) is a block that can be left early. Fitting is skipped for an
            // area with no positive extent, a missing or hidden axis, or tick label position code
            // 3.
            if (ChartValueUtils.hasNoPositiveExtent(rc.copy()) || axis.getAxis() == null
                    || axis.getAxis().getTickLabelPosition() == 3 || !axis.getAxis().isVisible()) {
                break;
            }

            IntSize sz2 = new IntSize(0, 0);
            if (axis.getAxisTitle() != null) {
                // Takes the series-axis title size from the scratchPoint, where the title measure
                // step stored it earlier. Without a title, sz2 stays 0 by 0.
                axis.getAxisTitle().formatRenderer.scratchPoint.getSize().copyTo(sz2);
            }

            if (!isShapeChartType) {
                // The anchors are the two ends of the edge the series axis runs along. When both
                // ends have the same Y, the axis is horizontal on screen.
                PointF[] labelPoints = computeLabelAnchors(context);
                int corner = 0;
                // corner points to the anchor with the larger Y, which is the one nearer rc's
                // bottom. It is the reference for the vertical check below.
                if (labelPoints[0].getY() < labelPoints[1].getY()) {
                    corner = 1;
                }

                // Gives the vertical distance covered per category. The anchors span the depth,
                // and nCatCount is positive because of the early return at the top.
                float increment = MathUtils.toFloat((labelPoints[1].getY() - labelPoints[0].getY()) / nCatCount);
                int lth = sz.getHeight() + spacing;

                // The series axis is fitted only when RotationX2 is strictly positive. The value
                // and category passes below also accept zero.
                if (context.getRotationX2() > 0) {
                    if (labelPoints[0].getY() == labelPoints[1].getY()) {
                        // Flat case: the room between the anchor Y and rc's bottom, less the title
                        // height, must hold a label height plus spacing. For example, bottom 400,
                        // title 20 and anchor Y 360 leave a gap of 20. With lth 30 the shortfall
                        // is 10, and the height changes by 10.
                        if (rc.getBottom() - sz2.getHeight()
                                - ValueConverter.toInt32(labelPoints[0].getY(), 13) < lth) {
                            if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                rc.setHeight(rc.getHeight() + (lth - (rc.getBottom() - sz2.getHeight()
                                        - ValueConverter.toInt32(labelPoints[0].getY(), 13))));
                            } else {
                                rc.setHeight(rc.getHeight() - (lth - (rc.getBottom() - sz2.getHeight()
                                        - ValueConverter.toInt32(labelPoints[0].getY(), 13))));
                            }
                        }
                    } else {
                        IntSize szQuery = sz.copy();
                        // The spacing is added to the label width only when the primary axis's
                        // tick label position is not code 3.
                        if (context.getPrimaryAxis().getAxis().getTickLabelPosition() != 3) {
                            szQuery.setWidth(szQuery.getWidth() + spacing);
                        }

                        // The needed room is the title width plus the projected label footprint
                        // from computeLabelOffset.
                        int reduction = sz2.getWidth() + computeLabelOffset(context, szQuery.copy());
                        // In octants 0, 4 and 8 the series axis leaves from the right side, so the
                        // gap is measured to rc's right edge. In octants 3 and 7 it is measured
                        // from rc's left edge, so X and width move together.
                        switch (nZAngel) {
                            case 0:
                            case 4:
                            case 8:
                                // The anchor midpoint is the integer sum of the two X values
                                // divided by 2. For example, X values 350 and 450 give 400. With
                                // rc's right edge at 450 the gap is 50, so a reduction of 60
                                // changes the width by 10.
                                if (rc.getRight() - ValueConverter.toInt32(
                                        MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2
                                        < reduction) {
                                    int tempval = reduction - (rc.getRight() - ValueConverter.toInt32(
                                            MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2);
                                    if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                        rc.setWidth(rc.getWidth() + tempval);
                                    } else {
                                        rc.setWidth(rc.getWidth() - tempval);
                                    }
                                }
                                break;
                            case 3:
                            case 7:
                                if (ValueConverter.toInt32(
                                        MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2
                                        - rc.getX() < reduction) {
                                    int tempval = reduction - (ValueConverter.toInt32(
                                            MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2
                                            - rc.getX());
                                    if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                        rc.setX(rc.getX() - tempval);
                                        rc.setWidth(rc.getWidth() + tempval);
                                    } else {
                                        rc.setX(rc.getX() + tempval);
                                        rc.setWidth(rc.getWidth() - tempval);
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                        // Projects one category step onto the vertical with cos(RotationX2). The
                        // bottom check then allows for the label overhanging the lower anchor by
                        // that amount.
                        float tempval1 = increment
                                * (float) MathUtils.cos(context.getRotationX2() * 3.141592653589793 / 180.0);
                        if (ValueConverter.toInt32(rc.getBottom() - labelPoints[corner].getY() + tempval1, 13)
                                < sz.getHeight()) {
                            if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                rc.setHeight(rc.getHeight() + (sz.getHeight() - ValueConverter.toInt32(
                                        rc.getBottom() - labelPoints[corner].getY() + tempval1, 13)));
                            } else {
                                rc.setHeight(rc.getHeight() - (sz.getHeight() - ValueConverter.toInt32(
                                        rc.getBottom() - labelPoints[corner].getY() + tempval1, 13)));
                            }
                        }
                    }
                }
            } else {
                // Bar-style charts put the series labels to the left of the value-axis corner. rc
                // is moved and narrowed, or moved and widened, by the label width plus spacing.
                PointF ptCenter = computeLabelCenter(context).copy();

                int tempdata = sz.getWidth() + spacing;
                if (ValueConverter.toInt32(ptCenter.getX() - rc.getX(), 13) < tempdata) {
                    if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                        rc.setX(rc.getX() - tempdata);
                        rc.setWidth(rc.getWidth() + tempdata);
                    } else {
                        rc.setX(rc.getX() + tempdata);
                        rc.setWidth(rc.getWidth() - tempdata);
                    }
                }
            }

            // The bars are laid out again only for automatic layouts or target type 1. A manual
            // layout of target type 0 keeps the bar geometry and only records the enlarged rc.
            if (autoLayout || context.getChart().getPlotArea().getLayoutTargetType() == 1) {
                Bar3DLayout2.layoutBarSeries(rc.copy(), false, context);
            }
        } while (false);

        // Adjust layout for the value axis labels
        IntSize valueSize = AxisLabelLayout.measureValueLabels(nv, (ChartSeriesView) sList.get_Item(0),
                isShapeChartType).copy();
        // The measured value-label size is kept on the formatter through setImportState. The title
        // placement at the end also reuses it.
        nv.setImportState(valueSize.copy());

        do {
            if (nv.getAxis() == null || ChartValueUtils.hasNoPositiveExtent(rc.copy())
                    || nv.getAxis().getTickLabelPosition() == 3 || !nv.getAxis().isVisible()) {
                break;
            }
            if (!isShapeChartType) {
                PointF ptCenter = computeLabelCenter(context).copy();

                // When the value-axis corner lies left of the front wall's center, the labels need
                // room on the left. That room is the distance from rc's left edge less any title
                // width already placed there.
                if (ptCenter.getX() < context.getFrontWall().getCenterX()) {
                    int tempval = ValueConverter.toInt32(ptCenter.getX() - rc.getX(), 13);
                    if (nv.getAxisTitle() != null) {
                        tempval -= nv.getAxisTitle().formatRenderer.scratchPoint.getSize().getWidth();
                    }

                    int value = valueSize.getWidth();

                    // When a data table is shown, its default style width is subtracted from the
                    // label width, since that width has already been taken from rc.
                    if (context.getChart().hasDataTable()) {
                        value -= context.getDataTableLayout().getDefaultStyle().getWidth();
                    }

                    if (tempval < value) {
                        if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                            rc.setX(rc.getX() - value);
                            rc.setWidth(rc.getWidth() + value);
                        } else {
                            rc.setX(rc.getX() + value);
                            rc.setWidth(rc.getWidth() - value);
                        }
                    }
                } else if (ValueConverter.toInt32(rc.getRight() - ptCenter.getX(), 13) < valueSize.getWidth()) {
                    if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                        rc.setWidth(rc.getWidth() + valueSize.getWidth());
                    } else {
                        rc.setWidth(rc.getWidth() - valueSize.getWidth());
                    }
                }

                // For non-negative X rotation, only octants 1, 2, 5 and 6 check the bottom. Half
                // the label height has to fit below the corner, computed in integers, so a height
                // of 15 needs 7.
                if (context.getRotationX2() >= 0) {
                    switch (nZAngel) {
                        case 1:
                        case 2:
                        case 5:
                        case 6:
                            if (rc.getBottom() - ptCenter.getY() < valueSize.getHeight() / 2) {
                                if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                    rc.setHeight(rc.getHeight() + valueSize.getHeight() / 2);
                                } else {
                                    rc.setHeight(rc.getHeight() - valueSize.getHeight() / 2);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // For negative X rotation, the top is checked against the corner lifted by the
                    // wall depth. The height then changes by half the label height in every case,
                    // whether or not the top was moved.
                    if (ptCenter.getY() - context.getFrontWall().getDepth() - rc.getY() < valueSize.getHeight() / 2) {
                        if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                            rc.setY(rc.getY() - valueSize.getHeight() / 2);
                        } else {
                            rc.setY(rc.getY() + valueSize.getHeight() / 2);
                        }
                    }

                    if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                        rc.setHeight(rc.getHeight() + valueSize.getHeight() / 2);
                    } else {
                        rc.setHeight(rc.getHeight() - valueSize.getHeight() / 2);
                    }
                }
            } else {
                // Bar-style value labels run along the floor's front edge. The first corner's Y is
                // compared with rc's bottom, and rc changes by the missing label height.
                PointF[] labelPoints = computeLabelCorners(context);

                int tempdata = valueSize.getHeight();
                if (rc.getBottom() - ValueConverter.toInt32(labelPoints[0].getY(), 13) < tempdata) {
                    if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                        rc.setHeight(rc.getHeight() + (tempdata - (rc.getBottom()
                                - ValueConverter.toInt32(labelPoints[0].getY(), 13))));
                    } else if (ChartTypeCharacterizer.isBar3DChart(context.getChart().getType())
                            && categoryAxis.getAxis().isPlotOrderReversed()
                            || categoryAxis.getAxis().getCrossType() == 1) {
                        rc.setHeight(rc.getHeight() - (tempdata - (rc.getBottom()
                                - ValueConverter.toInt32(labelPoints[0].getY(), 13))));
                        rc.setY(rc.getY() + tempdata);
                    } else {
                        rc.setHeight(rc.getHeight() - (tempdata - (rc.getBottom()
                                - ValueConverter.toInt32(labelPoints[0].getY(), 13))));
                    }
                }
            }

            if (autoLayout || context.getChart().getPlotArea().getLayoutTargetType() == 1) {
                Bar3DLayout2.layoutBarSeries(rc.copy(), isShapeChartType, context);
            }
        } while (false);

        // Adjust layout for the category axis labels
        IntSize categorySize = AxisLabelLayout.measureAxisLabels(categoryAxis, rc.copy(), nCatCount,
                isShapeChartType, (ChartSeriesView) sList.get_Item(0)).copy();
        // The measured category-label size is stored through setImportState, as the value size is
        // above.
        categoryAxis.setImportState(categorySize.copy());

        // Holds the size from computeLabelBounds as a float, or 0 without an axis. Both spacing
        // lookups below use it.
        float angle = categoryAxis.getAxis() != null ? categoryAxis.computeLabelBounds().getSize() : 0.0F;

        // The category offset sums the formatter's tick-label position value and two spacing
        // terms, with 0.5 added before the conversion.
        int catLabelOffset = ValueConverter.toInt32(categoryAxis.getTickLabelPosition()
                + AxisLabelFormatter.getLargeSpacing(angle) + AxisLabelFormatter.getSmallSpacing(angle) + 0.5, 14);
        // Each category level adds another copy of the base offset. A base of 6 with 2 levels
        // gives 6 + 12 = 18.
        if (context.getCategoryLevels() != null) {
            catLabelOffset += catLabelOffset * context.getCategoryLevels().length;
        }

        do {
            // Same early exit as the series pass, applied to the category axis.
            if (categoryAxis.getAxis() == null || ChartValueUtils.hasNoPositiveExtent(rc.copy())
                    || categoryAxis.getAxis().getTickLabelPosition() == 3 || !categoryAxis.getAxis().isVisible()) {
                break;
            }

            IntSize sz2 = new IntSize(0, 0);
            if (categoryAxis.getAxis() != null && categoryAxis.getAxis().hasTitle()) {
                categoryAxis.getAxisTitle().formatRenderer.scratchPoint.getSize().copyTo(sz2);
            }

            if (!isShapeChartType) {
                // The category labels follow the floor's front edge. corner again points to the
                // end with the larger Y.
                PointF[] labelPoints = computeLabelCorners(context);
                int corner = 0;
                if (labelPoints[0].getY() < labelPoints[1].getY()) {
                    corner = 1;
                }

                float increment = MathUtils.toFloat((labelPoints[1].getY() - labelPoints[0].getY()) / nCatCount);
                int lth = categorySize.getHeight() + catLabelOffset;

                // Unlike the series pass, a RotationX2 of 0 is included here, so flat charts also
                // get their category labels fitted.
                if (context.getRotationX2() >= 0) {
                    if (labelPoints[0].getY() == labelPoints[1].getY()) {
                        if (rc.getBottom() - sz2.getHeight()
                                - ValueConverter.toInt32(labelPoints[0].getY(), 13) < lth) {
                            if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                rc.setHeight(rc.getHeight() + (lth - (rc.getBottom() - sz2.getHeight()
                                        - ValueConverter.toInt32(labelPoints[0].getY(), 13))));
                            } else {
                                rc.setHeight(rc.getHeight() - (lth - (rc.getBottom() - sz2.getHeight()
                                        - ValueConverter.toInt32(labelPoints[0].getY(), 13))));
                            }
                        }
                    } else {
                        IntSize szQuery = categorySize.copy();
                        // The category offset is added to the label width unless the category
                        // axis's tick label position is code 3.
                        if (categoryAxis.getAxis().getTickLabelPosition() != 3) {
                            szQuery.setWidth(szQuery.getWidth() + catLabelOffset);
                        }

                        int reduction = sz2.getWidth() + computeLabelOffset(context, szQuery.copy());
                        // The category axis takes the octants the series axis leaves out. Octants
                        // 1 and 5 check the left edge, and octants 2 and 6 check the right edge.
                        switch (nZAngel) {
                            case 1:
                            case 5:
                                if (ValueConverter.toInt32(
                                        MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2
                                        - rc.getX() < reduction) {
                                    int tempval = reduction - (ValueConverter.toInt32(
                                            MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2
                                            - rc.getX());
                                    if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                        rc.setX(rc.getX() - tempval);
                                        rc.setWidth(rc.getWidth() + tempval);
                                    } else {
                                        rc.setX(rc.getX() + tempval);
                                        rc.setWidth(rc.getWidth() - tempval);
                                    }
                                }
                                break;
                            case 2:
                            case 6:
                                if (rc.getRight() - ValueConverter.toInt32(
                                        MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2
                                        < reduction) {
                                    int tempval = reduction - (rc.getRight() - ValueConverter.toInt32(
                                            MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2);
                                    if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                        rc.setWidth(rc.getWidth() + tempval);
                                    } else {
                                        rc.setWidth(rc.getWidth() - tempval);
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                        float tempval1 = increment
                                * (float) MathUtils.cos(context.getRotationX2() * 3.141592653589793 / 180.0);
                        // Same bottom check as the series pass, using the category label height
                        // and the category step projected with cos(RotationX2).
                        if (ValueConverter.toInt32(rc.getBottom() - labelPoints[corner].getY() + tempval1, 13)
                                < categorySize.getHeight()) {
                            if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                rc.setHeight(rc.getHeight() + (categorySize.getHeight() - ValueConverter.toInt32(
                                        rc.getBottom() - labelPoints[corner].getY() + tempval1, 13)));
                            } else {
                                rc.setHeight(rc.getHeight() - (categorySize.getHeight() - ValueConverter.toInt32(
                                        rc.getBottom() - labelPoints[corner].getY() + tempval1, 13)));
                            }
                        }
                    }
                }
            } else {
                PointF ptCenter = computeLabelCenter(context).copy();

                // For bar-style charts the category labels sit left of the value corner. The room
                // needed is the label width plus the category offset.
                int tempdata = categorySize.getWidth() + catLabelOffset;
                if (ValueConverter.toInt32(ptCenter.getX() - rc.getX(), 13) < tempdata) {
                    if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                        rc.setX(rc.getX() - tempdata);
                        rc.setWidth(rc.getWidth() + tempdata);
                    } else {
                        rc.setX(rc.getX() + tempdata);
                        rc.setWidth(rc.getWidth() - tempdata);
                    }
                }
            }

            // The bars are laid out again on the fitted area for automatic layouts or target type
            // 1. After this the data table rows are added.
            if (autoLayout || context.getChart().getPlotArea().getLayoutTargetType() == 1) {
                Bar3DLayout2.layoutBarSeries(rc.copy(), isShapeChartType, context);
            }
        } while (false);

        outerRc[0] = rc;
        // Grows the data table band if the final area calls for more rows than were reserved
        // earlier.
        layoutDataTableRows(context, outerRc, nZAngel);
        outerRc[0].copyTo(rc);

        // Rebuild the value axis ticks when the labels do not fit
        if (nv.getAxis() != null && nv.getAxis().isVisible()) {
            // Measures the value labels again against the fitted area to see whether they still
            // fit along the wall.
            float fLabelLength = ChartAxisScaler.measureLabelLengthDefault(isShapeChartType,
                    context.getAllSeries().get_Item(0), rc.copy(), context.getTertiaryAxis());

            // The limit is the front wall width for bar-style charts and the wall depth for the
            // others, cut to an integer.
            int nMaxDisplayWidth;
            if (isShapeChartType) {
                nMaxDisplayWidth = ChartValueUtils.truncateTo14Digits(context.getFrontWall().getWidth());
            } else {
                nMaxDisplayWidth = ChartValueUtils.truncateTo14Digits(context.getFrontWall().getDepth());
            }

            // The ticks are rebuilt only when the unit was automatic, there are more than 3
            // labels, the labels are longer than the limit, and the limit is nonzero. This last
            // condition skips walls that have no extent.
            if (isAuto && nv.axisLabels.size() > 3 && fLabelLength > nMaxDisplayWidth && nMaxDisplayWidth != 0) {
                nv.axisLabels.clear();
                // Restores the automatic flags captured before the first tick build. Zeroing a
                // unit then makes buildAxisTicks choose a new one.
                nv.setAutomaticMajorUnit(isAuto);
                nv.setAutomaticMinorUnit(isMinorAuto);

                // reset major and minor units so that they are recalculated
                if (isAuto) {
                    nv.setMajorUnit(0.0);
                }

                if (isMinorAuto) {
                    nv.setMinorUnit(0.0);
                }

                // The rebuild passes the first series' own type, rather than the chart type used
                // in the first build, together with the saved origin and scale.
                ChartAxisScaler.buildAxisTicks(scale, origin, nv.axisLabels,
                        context.getAllSeries().get_Item(0).getSeries().getType(), rc.copy(),
                        isShapeChartType, context.getAllSeries().get_Item(0), nv);
            }
        }

        // With a manual layout keep the stored plot area and store the computed one
        if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
            // For a manual layout of target type 0, rc and the stored plot area trade places. The
            // enlarged rc becomes the stored plot area, and the area stored before fitting is used
            // for title placement. For example, a stored 113, 63, 574, 374 and a computed 90, 63,
            // 620, 400 swap.
            Rectangle2 tempVar = new Rectangle2(rc.getX(), rc.getY(), rc.getWidth(), rc.getHeight());
            rc = new Rectangle2(context.plotAreaFormat.scratchPoint.getX(), context.plotAreaFormat.scratchPoint.getY(),
                    context.plotAreaFormat.scratchPoint.getWidth(), context.plotAreaFormat.scratchPoint.getHeight());
            context.plotAreaFormat.scratchPoint = new Rectangle2(tempVar.getX(), tempVar.getY(), tempVar.getWidth(),
                    tempVar.getHeight());
        }

        // Adjust axis title positions finally
        if (categoryAxis.getAxis() != null && categoryAxis.getAxis().hasTitle()
                && categoryAxis.getAxis().isVisible()) {
            // The axis titles are placed last, against the final rc, using both measured label
            // sizes and the category offset.
            positionAxisTitleOffsets(categoryAxis, rc.copy(), isShapeChartType, valueSize.copy(),
                    categorySize.copy(), catLabelOffset);
        }

        if (nv.getAxis() != null && nv.getAxis().hasTitle() && nv.getAxis().isVisible()) {
            positionAxisTitleOffsets(nv, rc.copy(), isShapeChartType, valueSize.copy(), categorySize.copy(),
                    catLabelOffset);
        }

        if (context.getSeriesAxis2().getAxis() != null && context.getSeriesAxis2().getAxis().hasTitle()
                && context.getSeriesAxis2().getAxis().isVisible()) {
            // The series-axis title uses the label size measured before fitting. The spacing is
            // added to the width unless the tick label position is code 3.
            IntSize szAxis = sz.copy();
            if (context.getSeriesAxis2().getAxis().getTickLabelPosition() != 3) {
                szAxis.setWidth(szAxis.getWidth() + spacing);
            }

            PointF[] labelPoints = computeLabelAnchors(context);
            ChartTitleRenderer axisTitle = context.getSeriesAxis2().getAxisTitle();
            // When the anchors share a Y, the title is only centered on the anchors' X midpoint,
            // and only for non-negative X rotation. Otherwise the title is placed by octant and
            // its Y is set to the midpoint.
            if (labelPoints[0].getY() == labelPoints[1].getY()) {
                if (context.getRotationX2() >= 0) {
                    axisTitle.formatRenderer.scratchPoint.setX(ValueConverter.toInt32(
                            (labelPoints[0].getX() + labelPoints[1].getX()) / 2.0
                                    - axisTitle.formatRenderer.scratchPoint.getWidth() / 2.0, 13));
                }
            } else {
                // In octants 0, 4 and 8 the title goes right of the midpoint, after the label
                // footprint. In octants 3 and 7 its right edge goes left of the midpoint by the
                // same footprint.
                switch (nZAngel) {
                    case 0:
                    case 4:
                    case 8:
                        axisTitle.formatRenderer.scratchPoint.setX(ValueConverter.toInt32(
                                MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()) / 2.0F
                                        + computeLabelOffset(context, szAxis.copy()), 13));
                        break;
                    case 3:
                    case 7:
                        axisTitle.formatRenderer.scratchPoint.setX(ValueConverter.toInt32(
                                MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()) / 2.0F
                                        - axisTitle.formatRenderer.scratchPoint.getWidth()
                                        - computeLabelOffset(context, szAxis.copy()), 13));
                        break;
                    default:
                        break;
                }

                axisTitle.formatRenderer.scratchPoint.setY(ValueConverter.toInt32(
                        MathUtils.toFloat(labelPoints[0].getY() + labelPoints[1].getY()) / 2.0F, 13));
            }
        }

        // Adjust data table position finally
        if (context.getChart().hasDataTable() && !isShapeChartType) {
            PointF[] labelPoints = computeLabelCorners(context);
            if (context.getRotationX2() > 0) {
                switch (nZAngel) {
                    case 0:
                    case 3:
                    case 4:
                    case 7:
                    case 8: {
                        // cnIdx selects the corner further to the left as the table's origin.
                        int cnIdx = labelPoints[0].getX() < labelPoints[1].getX() ? 0 : 1;
                        context.getDataTableLayout().brushSource.setX(
                                ValueConverter.toInt32(labelPoints[cnIdx].getX(), 13));
                        context.getDataTableLayout().brushSource.setY(
                                ValueConverter.toInt32(labelPoints[cnIdx].getY(), 13));
                        // The width is the signed difference of the two corner X values, taken in
                        // fixed order rather than from the left corner.
                        context.getDataTableLayout().brushSource.setWidth(ValueConverter.toInt32(
                                MathUtils.toFloat(labelPoints[1].getX() - labelPoints[0].getX()), 13));
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        return;
    }

    /**
     * Grows the data table band after the labels are fitted. It uses the table height for the
     * final rc, and only when that height exceeds the height recorded by adjustDataTableLayout. In
     * that case the growth is added to brushSource and taken from rc, or given to rc for a manual
     * layout of target type 0. Octants 0, 3, 4, 7 and 8 with positive X rotation only resize rc,
     * by 2 more than the growth. Every other case also moves brushSource's Y by the growth.
     */
    private static void layoutDataTableRows(ChartContext context, Rectangle2[] rc, int nZAngel) {
        boolean isShapeChartType = ChartTypeCharacterizer
                .isChartTypeBar(context.getChart().getType());
        boolean autoLayout = ValueConverter.castTo(context.getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated();

        int spaceLength = 0;
        ChartSeriesBuilder layout = context.getDataTableLayout();
        // Does nothing for an area with no positive extent or a chart without a data table. If the
        // height has not grown, nothing changes either.
        if (!ChartValueUtils.hasNoPositiveExtent(rc[0].copy())
                && context.getChart().hasDataTable()) {
            int value = ChartLayoutHelper.calculateDataTableHeight(rc[0].copy(), context);

            if (value > layout.getScale()) {
                // getScale is read before setScale, so spaceLength is value minus the old scale,
                // which is the growth applied below.
                spaceLength = value - layout.getScale();
                layout.setScale(value);

                // The band gets the growth added even when the stored scale was previously
                // smaller. For example, scale 30 and a new height 45 give a growth of 15.
                layout.brushSource.setHeight(layout.brushSource.getHeight() + spaceLength);
                // In the octants where the front edge is horizontal, for non-bar charts with
                // positive X rotation, the table follows the floor edge. So only rc is resized,
                // with 2 units of margin. For example, a growth of 15 takes 17 from rc.
                if ((context.getRotationX2() > 0) && !isShapeChartType) {
                    switch (nZAngel) {
                        case 0:
                        case 3:
                        case 4:
                        case 7:
                        case 8:
                            if (!autoLayout && context.getChart()
                                    .getPlotArea().getLayoutTargetType() == 0) {
                                rc[0].setHeight(rc[0].getHeight() + (spaceLength + 2));
                            } else {
                                rc[0].setHeight(rc[0].getHeight() - (spaceLength + 2));
                            }
                            break;
                        case 1:
                        case 2:
                        case 5:
                        case 6:
                            // In the other octants the band sits below rc. Growing rc pushes the
                            // band down by the same amount, and shrinking rc pulls it up, so the
                            // band stays against rc's bottom.
                            if (!autoLayout && context.getChart()
                                    .getPlotArea().getLayoutTargetType() == 0) {
                                layout.brushSource.
                                        setY(layout.brushSource.getY() + spaceLength);
                                rc[0].setHeight(rc[0].getHeight() + spaceLength);
                            } else {
                                rc[0].setHeight(rc[0].getHeight() - spaceLength);
                                layout.brushSource.
                                        setY(layout.brushSource.getY() - spaceLength);
                            }
                            break;
                        default:
                            break;
                    }
                } else {

                    if (!autoLayout && context.getChart()
                            .getPlotArea().getLayoutTargetType() == 0) {
                        layout.brushSource.setY(layout.brushSource.getY() + spaceLength);
                        rc[0].setHeight(rc[0].getHeight() + spaceLength);
                    } else {
                        rc[0].setHeight(rc[0].getHeight() - spaceLength);
                        layout.brushSource.setY(layout.brushSource.getY() - spaceLength);
                    }
                }

                // For automatic layouts or target type 1, the bars are laid out again on the
                // changed area.
                if (autoLayout || context.getChart()
                        .getPlotArea().getLayoutTargetType() == 1) {
                    Bar3DLayout2.layoutBarSeries(rc[0].copy(), isShapeChartType, context);
                }

            }
        }
    }

    /**
     * Reserves the data table's first space. It measures the table, applies the default style with
     * that size, records the table height as the scale, and sets the band height to the measured
     * height plus the table height. rc then loses that space, or gains it for a manual layout of
     * target type 0. brushSource is aligned with rc's bottom and indented by the measured width.
     * layoutDataTableRows later compares against the scale recorded here.
     */
    private static void adjustDataTableLayout(ChartContext context, Rectangle2[] rc, int nZAngel) {
        boolean isShapeChartType = ChartTypeCharacterizer
                .isChartTypeBar(context.getChart().getType());
        boolean autoLayout = ValueConverter.castTo(context.getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated();
        int spaceLength = 0;
        int value = 0;

        ChartSeriesBuilder layout = context.getDataTableLayout();

        if (!ChartValueUtils.hasNoPositiveExtent(rc[0].copy())
                && context.getChart().hasDataTable()) {
            IntSize size = ChartLayoutHelper.measureDataTable(context).copy();
            // applyDefaultStyle receives the measured size. The value-label fitting later
            // subtracts this default style's width.
            layout.applyDefaultStyle(size.copy());

            value = ChartLayoutHelper.calculateDataTableHeight(rc[0].copy(), context);
            layout.setScale(value);
            // For example, a measured height of 40 and a table height of 20 give a band 60 high.
            spaceLength = size.getHeight() + value;
            layout.brushSource.setHeight(spaceLength);
            if ((context.getRotationX2() > 0) && !isShapeChartType) {
                switch (nZAngel) {
                    case 0:
                    case 3:
                    case 4:
                    case 7:
                    case 8:
                        // In the octants where the front edge is horizontal, non-bar charts with
                        // positive X rotation lose the band height plus 2 from rc's height. They
                        // also lose the measured width from the left, and brushSource is not moved
                        // here.
                        if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                            rc[0].setHeight(rc[0].getHeight() + (spaceLength + 2));
                            rc[0].setX(rc[0].getX() - size.getWidth());
                            rc[0].setWidth(rc[0].getWidth() + size.getWidth());
                        } else {
                            rc[0].setHeight(rc[0].getHeight() - (spaceLength + 2));
                            rc[0].setX(rc[0].getX() + size.getWidth());
                            rc[0].setWidth(rc[0].getWidth() - size.getWidth());
                        }
                        break;
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                        if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                            // With a grown rc the band is anchored at the old bottom before rc is
                            // enlarged. The shrinking branch enlarges nothing: it reduces rc first
                            // and then anchors the band at the new bottom, so the band always
                            // starts where the plot area ends.
                            layout.brushSource.setX(rc[0].getX() + size.getWidth());
                            layout.brushSource.setY(rc[0].getBottom());
                            layout.brushSource.setWidth(rc[0].getWidth() - size.getWidth());
                            rc[0].setHeight(rc[0].getHeight() + spaceLength);
                        } else {
                            rc[0].setHeight(rc[0].getHeight() - spaceLength);
                            layout.brushSource.setX(rc[0].getX() + size.getWidth());
                            layout.brushSource.setY(rc[0].getBottom());
                            layout.brushSource.setWidth(rc[0].getWidth() - size.getWidth());
                        }
                        break;
                    default:
                        break;
                }
            } else if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                layout.brushSource.setX(rc[0].getX() + size.getWidth());
                layout.brushSource.setY(rc[0].getBottom());
                layout.brushSource.setWidth(rc[0].getWidth() - size.getWidth());
                rc[0].setHeight(rc[0].getHeight() + spaceLength);
            } else {
                rc[0].setHeight(rc[0].getHeight() - spaceLength);
                layout.brushSource.setX(rc[0].getX() + size.getWidth());
                layout.brushSource.setY(rc[0].getBottom());
                layout.brushSource.setWidth(rc[0].getWidth() - size.getWidth());
            }

            // For automatic layouts or target type 1, the bars are laid out again on the reduced
            // area.
            if (autoLayout || context.getChart().getPlotArea().getLayoutTargetType() == 1) {
                Bar3DLayout2.layoutBarSeries(rc[0].copy(), isShapeChartType, context);
            }
        }
    }

    /**
     * Lays out all elements and then draws them in order: the frame, the walls, the series for the
     * chart type, the axis labels, the axis titles, the chart title, the data table and the
     * legend. The context is disabled while drawing and enabled again only on the full path.
     */
    static void renderChartElements(ChartContext context) {
        positionChartElements(context);
        // The context is disabled before drawing begins. It is enabled again at the end of the
        // method, after the legend.
        context.setEnabled(false);
        context.drawFrame();

        // The frame is drawn even when there are no series or categories. In that case the method
        // returns right after it.
        if (context.getAllSeries().size() == 0
                || ChartContext.maxCategoryCount(context.getAllSeries()) == 0) {
            return;
        }

        boolean isShapeChartType = ChartTypeCharacterizer
                .isChartTypeBar(context.getChart().getType());

        int nCatCount = ChartContext.maxCategoryCount(context.getAllSeries());
        // baseX converts the front wall's X and width into a value-axis position. Only the
        // clustered shape-series renderer receives it.
        float baseX = ChartAxisScaler.valueToPosition(
                ValueConverter.toInt32(context.getFrontWall().getX(), 13),
                ValueConverter.toInt32(context.getFrontWall().getWidth(), 13), isShapeChartType,
                context.getTertiaryAxis());
        // minZVal is the tertiary axis's crossing value. maxZVal is a position taken from the
        // wall's top, which is its center Y less its depth.
        double minZVal = context.getTertiaryAxis().getCrossAt();

        float maxZVal = ChartAxisScaler.valueToPosition(ValueConverter.toInt32(
                context.getFrontWall().getCenterY() - context.getFrontWall().getDepth(), 13),
                ValueConverter.toInt32(context.getFrontWall().getDepth(), 13), isShapeChartType,
                context.getTertiaryAxis());
        context.plotAreaFormat.applyStyle();
        // Copies the plot area after its style is applied. The copy later bounds the category
        // labels.
        Rectangle2 rcP = context.plotAreaFormat.scratchPoint.copy();

        // Draw planes
        Bar3DLayout2.drawBoxFaces(isShapeChartType, context);
        ChartSeriesView series = context.getAllSeries().get_Item(0);

        // Picks the series renderer from the chart type code. Each group of codes goes to the
        // matching clustered, stacked, percent-stacked or area renderer. Codes 27 and 30 go to the
        // data-label layout.
        switch (context.getChart().getType()) {
            case 3:
            case 7:
            case 11:
            case 15:
                BarChartLayout.layoutClusteredBars(maxZVal, minZVal, nCatCount, context);
                break;
            case 4:
            case 8:
            case 12:
            case 16:
                BarChartLayout.layoutStackedBars(minZVal, nCatCount, context);
                break;
            case 5:
            case 9:
            case 13:
            case 17:
                BarChartLayout.layoutPercentStackedBars(minZVal, nCatCount, context);
                break;
            case 6:
            case 10:
            case 14:
            case 18:
                BarChartLayout.layoutClustered3DBars(maxZVal, minZVal, nCatCount, context);
                break;
            case 25:
                BarChartLayout.layoutStacked3DBars(maxZVal, minZVal, nCatCount, context);
                break;
            case 27:
            case 30:
                PieChartLabelLayout.layoutDataLabels(context);
                break;
            case 33:
            case 38:
            case 41:
            case 44:
                ShapeChartRenderer.renderClusteredBars(baseX, minZVal, nCatCount,
                        context);
                break;
            case 36:
            case 39:
            case 42:
            case 45:
                ShapeChartRenderer.renderStackedBars(minZVal, nCatCount, context);
                break;
            case 37:
            case 40:
            case 43:
            case 46:
                ShapeChartRenderer.renderPercentStackedBars(minZVal, nCatCount,
                        context);
                break;
            case 50:
                AreaSeriesRenderer.drawAreaSeries(maxZVal, minZVal, nCatCount,
                        context);
                break;
            case 51:
                AreaSeriesRenderer.drawStackedAreaSeries(maxZVal, minZVal, nCatCount,
                        false, context);
                break;
            case 52:
                AreaSeriesRenderer.drawStackedAreaSeries(maxZVal, minZVal, nCatCount,
                        true, context);
                break;
            // Any other type code draws no series, but the axes, titles, data table and legend are
            // still drawn.
            default:
                break;
        }

        // draw axis labels
        if (context.getTertiaryAxis().getAxis() != null &&
                context.getTertiaryAxis().getAxis().isVisible()) {

            // Bar-style charts use the plain value-label and category-label painters. The others
            // draw the full value axis and category axis.
            if (isShapeChartType) {
                AxisRenderer.drawValueLabels(context.getTertiaryAxis());
            } else {
                AxisRenderer.drawValueAxis(context.getTertiaryAxis(), context);
            }

        }

        if (context.getPrimaryAxis().getAxis() != null && context
                .getPrimaryAxis().getAxis().isVisible()) {
            if (isShapeChartType) {
                AxisRenderer.drawCategoryLabels(nCatCount, rcP.copy(), context.getPrimaryAxis(), context);
            } else {
                AxisRenderer.drawCategoryAxis(nCatCount, rcP.copy(), isShapeChartType, context.getPrimaryAxis(),
                        context);
            }
        }

        // draw axis labels for the series axis
        if (context.getSeriesAxis2().getAxis() != null && context
                .getSeriesAxis2().getAxis().isVisible()) {
            // The series axis labels are drawn whenever that axis exists and is visible, whatever
            // the chart type.
            AxisRenderer.drawScatterLabels(context.getSeriesAxis2(), context);
        }

        // draw axes titles
        if (context.getTertiaryAxis().getAxis() != null && context
                .getTertiaryAxis().getAxis().hasTitle() && context
                .getTertiaryAxis().getAxis().isVisible()) {
            // Each axis title is drawn only for an axis that exists, has a title and is visible.
            // These are the same conditions under which the layout placed it.
            drawAxisTitleFrame(context, context.getTertiaryAxis());
        }

        if (context.getPrimaryAxis().getAxis() != null && context
                .getPrimaryAxis().getAxis().hasTitle() && context
                .getPrimaryAxis().getAxis().isVisible()) {
            drawAxisTitleFrame(context, context.getPrimaryAxis());
        }

        if (context.getSeriesAxis2().getAxis() != null && context
                .getSeriesAxis2().getAxis().hasTitle() && context
                .getSeriesAxis2().getAxis().isVisible()) {
            drawAxisTitleFrame(context, context.getSeriesAxis2());
        }

        // draw chart title
        if (context.getChart().hasTitle()) {
            context.getTitleLayout().drawText(context);
        }

        // The data table is drawn at the origin and width that the layout left in brushSource.
        if (context.getChart().hasDataTable()) {
            ChartSeriesBuilder layout = context.getDataTableLayout();
            ChartLayoutHelper.drawDataTable(layout.brushSource.getX(), layout.brushSource.getY(),
                    layout.brushSource.getWidth(), isShapeChartType, context);
        }

        if (context.getChart().hasLegend()) {

            // This repeats the legend test from positionChartElements, so the drawing path matches
            // the placement path.
            if (context.getChart().getType() != 30 && context.getChart().getType() != 27
                    && !context.getLegendLayout().isManualLayout()) {

                ChartLayoutEngine.layoutSeriesLabels(isShapeChartType, series, context,
                        (Legend) context.getChart().getLegend());

            } else {
                ChartLayoutEngine.layoutLegendEntries(series, context, (Legend) context.getChart().getLegend(),
                        context.getAllSeries().get_Item(0));
            }
        }

        context.setEnabled(true);
    }

    // Returns the four corners of the floor projection
    static PointF[] computeLabelCorners(ChartContext context) {
        // The floor is modeled as the front wall's width and height projected about its center.
        // deltX is the horizontal offset of the depth edge, and deltY is its vertical offset. The
        // four corners are built for the current octant and then reordered. In every octant,
        // points 0 and 1 form the edge used for category and value labels.
        PointF center = new PointF(context.getFrontWall().getCenterX(),
                context.getFrontWall().getCenterY());

        float width, height;
        float deltY, deltX;
        int stepNum, angle;

        // Folds the Y rotation into 0..45. For example, 20 stays 20, 60 becomes 30 and 130 becomes
        // 40. Only the cosine of this angle is used.
        angle = context.getRotationY2() % 90;
        if (angle >= 45) {
            angle = 90 - angle;
        }

        // The octant selects the corner pattern. A value outside 0..8 reaches the default cases,
        // and the points are returned as created.
        stepNum = context.getRotationY2() / 45;

        // In octants 1, 2, 5 and 6 the wall's height and width swap roles, because the floor is
        // seen turned by about a quarter turn.
        switch (stepNum) {
        case 0:
        case 3:
        case 4:
        case 7:
        case 8:
            width = context.getFrontWall().getWidth();
            height = context.getFrontWall().getHeight();
            break;
        default:
            width = context.getFrontWall().getHeight();
            height = context.getFrontWall().getWidth();
            break;
        }

        // For example, with a height of 100, a Y angle of 20 and an X rotation of 15, deltX is
        // about 93.97 and deltY is about 96.59.
        deltX = height * (float) MathUtils.cos(angle * 3.141592653589793 / 180.0);
        deltY = height * (float) MathUtils.cos(context.getRotationX2() * 3.141592653589793 / 180.0);

        // The code writes into each element without allocating one, so it relies on the created
        // array holding PointF values.
        PointF[] labelPoints = (PointF[]) ArrayUtils.toJavaArray(
                ArrayUtils.createInstance(ValueConverter.typeOf(PointF.class), 4));
        PointF[] points = (PointF[]) ArrayUtils.toJavaArray(
                ArrayUtils.createInstance(ValueConverter.typeOf(PointF.class), 4));
        switch (stepNum) {
        case 0:
        case 8:

            // For example, with center 300,200 and width 200, the X values are about 153.0, 353.0,
            // 447.0 and 247.0. The Y values are about 248.3, 248.3, 151.7 and 151.7.
            labelPoints[0].setX(center.getX() - (width + deltX) / 2);
            labelPoints[1].setX(labelPoints[0].getX() + width);
            labelPoints[2].setX(labelPoints[1].getX() + deltX);
            labelPoints[3].setX(labelPoints[0].getX() + deltX);

            labelPoints[0].setY(center.getY() + deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY());
            labelPoints[2].setY(labelPoints[1].getY() - deltY);
            labelPoints[3].setY(labelPoints[2].getY());

            // Reordered so that points 0 and 1 are the front corners with equal Y, and points 2
            // and 3 are the back ones. Callers check for this equal Y.
            labelPoints[0].copyTo(points[0]);
            labelPoints[1].copyTo(points[1]);
            labelPoints[3].copyTo(points[2]);
            labelPoints[2].copyTo(points[3]);

            break;
        case 1:
            // In octant 1 the side edge runs first. Corner 1 lies deltY below corner 0, so points
            // 0 and 1 do not share a Y unless deltY is 0.
            labelPoints[0].setX(center.getX() - (width + deltX) / 2);
            labelPoints[1].setX(labelPoints[0].getX() + deltX);
            labelPoints[2].setX(labelPoints[1].getX() + width);
            labelPoints[3].setX(labelPoints[0].getX() + width);

            labelPoints[0].setY(center.getY() - deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY() + deltY);
            labelPoints[2].setY(labelPoints[1].getY());
            labelPoints[3].setY(labelPoints[0].getY());

            labelPoints[0].copyTo(points[0]);
            labelPoints[1].copyTo(points[1]);
            labelPoints[3].copyTo(points[2]);
            labelPoints[2].copyTo(points[3]);

            break;
        case 2:
            labelPoints[1].setX(center.getX() - (width + deltX) / 2);
            labelPoints[0].setX(labelPoints[1].getX() + deltX);
            labelPoints[2].setX(labelPoints[1].getX() + width);
            labelPoints[3].setX(labelPoints[0].getX() + width);

            labelPoints[0].setY(center.getY() - deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY() + deltY);
            labelPoints[2].setY(labelPoints[1].getY());
            labelPoints[3].setY(labelPoints[0].getY());

            // From octant 2 on, the builders put corners 3 and 2 first. That keeps the lower-right
            // edge in the first two slots.
            labelPoints[3].copyTo(points[0]);
            labelPoints[2].copyTo(points[1]);
            labelPoints[0].copyTo(points[2]);
            labelPoints[1].copyTo(points[3]);

            break;
        case 3:
            labelPoints[1].setX(center.getX() - (width + deltX) / 2);
            labelPoints[0].setX(labelPoints[1].getX() + width);
            labelPoints[2].setX(labelPoints[1].getX() + deltX);
            labelPoints[3].setX(labelPoints[2].getX() + width);

            labelPoints[0].setY(center.getY() - deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY());
            labelPoints[2].setY(labelPoints[1].getY() + deltY);
            labelPoints[3].setY(labelPoints[2].getY());

            labelPoints[3].copyTo(points[0]);
            labelPoints[2].copyTo(points[1]);
            labelPoints[0].copyTo(points[2]);
            labelPoints[1].copyTo(points[3]);

            break;
        case 4:
            labelPoints[0].setX(center.getX() + (width + deltX) / 2);
            labelPoints[1].setX(labelPoints[0].getX() - width);
            labelPoints[2].setX(labelPoints[1].getX() - deltX);
            labelPoints[3].setX(labelPoints[2].getX() + width);

            labelPoints[0].setY(center.getY() - deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY());
            labelPoints[2].setY(labelPoints[1].getY() + deltY);
            labelPoints[3].setY(labelPoints[2].getY());

            labelPoints[3].copyTo(points[0]);
            labelPoints[2].copyTo(points[1]);
            labelPoints[0].copyTo(points[2]);
            labelPoints[1].copyTo(points[3]);

            break;
        case 5:
            labelPoints[0].setX(center.getX() + (width + deltX) / 2);
            labelPoints[1].setX(labelPoints[0].getX() - deltX);
            labelPoints[2].setX(labelPoints[1].getX() - width);
            labelPoints[3].setX(labelPoints[0].getX() - width);

            labelPoints[0].setY(center.getY() + deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY() - deltY);
            labelPoints[2].setY(labelPoints[1].getY());
            labelPoints[3].setY(labelPoints[0].getY());

            labelPoints[3].copyTo(points[0]);
            labelPoints[2].copyTo(points[1]);
            labelPoints[0].copyTo(points[2]);
            labelPoints[1].copyTo(points[3]);

            break;
        case 6:
            labelPoints[1].setX(center.getX() + (width + deltX) / 2);
            labelPoints[0].setX(labelPoints[1].getX() - deltX);
            labelPoints[2].setX(labelPoints[1].getX() - width);
            labelPoints[3].setX(labelPoints[0].getX() - width);

            labelPoints[0].setY(center.getY() + deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY() - deltY);
            labelPoints[2].setY(labelPoints[1].getY());
            labelPoints[3].setY(labelPoints[0].getY());

            labelPoints[0].copyTo(points[0]);
            labelPoints[1].copyTo(points[1]);
            labelPoints[3].copyTo(points[2]);
            labelPoints[2].copyTo(points[3]);

            break;
        case 7:
            labelPoints[1].setX(center.getX() + (width + deltX) / 2);
            labelPoints[0].setX(labelPoints[1].getX() - width);
            labelPoints[2].setX(labelPoints[1].getX() - deltX);
            labelPoints[3].setX(labelPoints[2].getX() - width);

            labelPoints[0].setY(center.getY() + deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY());
            labelPoints[2].setY(labelPoints[1].getY() - deltY);
            labelPoints[3].setY(labelPoints[2].getY());

            labelPoints[0].copyTo(points[0]);
            labelPoints[1].copyTo(points[1]);
            labelPoints[3].copyTo(points[2]);
            labelPoints[2].copyTo(points[3]);

            break;
        // For an out-of-range octant, all four points are returned without their coordinates being
        // set.
        default:
            break;
        }
        return points;
    }

    // Returns the two corners along which the series axis runs
    static PointF[] computeLabelAnchors(ChartContext context) {
        // Uses the same projection as computeLabelCorners, but returns the two ends of the depth
        // edge. In octants 1, 2, 5 and 6 they share a Y. In octants 0, 3, 4, 7 and 8 they differ
        // by deltY, which is why the series-axis switches test those octant groups.
        PointF center = new PointF(context.getFrontWall().getCenterX(),
                context.getFrontWall().getCenterY());

        float width, height;
        float deltY, deltX;
        int stepNum, angle;

        angle = context.getRotationY2() % 90;
        if (angle >= 45) {
            angle = 90 - angle;
        }

        stepNum = context.getRotationY2() / 45;

        switch (stepNum) {
        case 0:
        case 3:
        case 4:
        case 7:
        case 8:
            width = context.getFrontWall().getWidth();
            height = context.getFrontWall().getHeight();
            break;
        default:
            width = context.getFrontWall().getHeight();
            height = context.getFrontWall().getWidth();
            break;
        }

        deltX = height * (float) MathUtils.cos(angle * 3.141592653589793 / 180.0);
        deltY = height * (float) MathUtils.cos(context.getRotationX2() * 3.141592653589793 / 180.0);
        PointF[] labelPoints = (PointF[]) ArrayUtils.toJavaArray(
                ArrayUtils.createInstance(ValueConverter.typeOf(PointF.class), 4));
        PointF[] points = (PointF[]) ArrayUtils.toJavaArray(
                ArrayUtils.createInstance(ValueConverter.typeOf(PointF.class), 2));

        switch (stepNum) {
        case 0:
        case 8:

            labelPoints[0].setX(center.getX() - (width + deltX) / 2);
            labelPoints[1].setX(labelPoints[0].getX() + width);
            labelPoints[2].setX(labelPoints[1].getX() + deltX);
            labelPoints[3].setX(labelPoints[0].getX() + deltX);

            labelPoints[0].setY(center.getY() + deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY());
            labelPoints[2].setY(labelPoints[1].getY() - deltY);
            labelPoints[3].setY(labelPoints[2].getY());

            // Octants 0 to 3 return corners 1 and 2, and octants 4 to 7 return corners 0 and 3. In
            // the worked example these are about 353.0,248.3 and 447.0,151.7.
            labelPoints[1].copyTo(points[0]);
            labelPoints[2].copyTo(points[1]);

            break;
        case 1:
            labelPoints[0].setX(center.getX() - (width + deltX) / 2);
            labelPoints[1].setX(labelPoints[0].getX() + deltX);
            labelPoints[2].setX(labelPoints[1].getX() + width);
            labelPoints[3].setX(labelPoints[0].getX() + width);

            labelPoints[0].setY(center.getY() - deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY() + deltY);
            labelPoints[2].setY(labelPoints[1].getY());
            labelPoints[3].setY(labelPoints[0].getY());

            labelPoints[1].copyTo(points[0]);
            labelPoints[2].copyTo(points[1]);

            break;
        case 2:
            labelPoints[1].setX(center.getX() - (width + deltX) / 2);
            labelPoints[0].setX(labelPoints[1].getX() + deltX);
            labelPoints[2].setX(labelPoints[1].getX() + width);
            labelPoints[3].setX(labelPoints[0].getX() + width);

            labelPoints[0].setY(center.getY() - deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY() + deltY);
            labelPoints[2].setY(labelPoints[1].getY());
            labelPoints[3].setY(labelPoints[0].getY());

            labelPoints[1].copyTo(points[0]);
            labelPoints[2].copyTo(points[1]);

            break;
        case 3:
            labelPoints[1].setX(center.getX() - (width + deltX) / 2);
            labelPoints[0].setX(labelPoints[1].getX() + width);
            labelPoints[2].setX(labelPoints[1].getX() + deltX);
            labelPoints[3].setX(labelPoints[2].getX() + width);

            labelPoints[0].setY(center.getY() - deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY());
            labelPoints[2].setY(labelPoints[1].getY() + deltY);
            labelPoints[3].setY(labelPoints[2].getY());

            labelPoints[1].copyTo(points[0]);
            labelPoints[2].copyTo(points[1]);

            break;
        case 4:
            labelPoints[0].setX(center.getX() + (width + deltX) / 2);
            labelPoints[1].setX(labelPoints[0].getX() - width);
            labelPoints[2].setX(labelPoints[1].getX() - deltX);
            labelPoints[3].setX(labelPoints[2].getX() + width);

            labelPoints[0].setY(center.getY() - deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY());
            labelPoints[2].setY(labelPoints[1].getY() + deltY);
            labelPoints[3].setY(labelPoints[2].getY());

            labelPoints[0].copyTo(points[0]);
            labelPoints[3].copyTo(points[1]);

            break;
        case 5:
            labelPoints[0].setX(center.getX() + (width + deltX) / 2);
            labelPoints[1].setX(labelPoints[0].getX() - deltX);
            labelPoints[2].setX(labelPoints[1].getX() - width);
            labelPoints[3].setX(labelPoints[0].getX() - width);

            labelPoints[0].setY(center.getY() + deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY() - deltY);
            labelPoints[2].setY(labelPoints[1].getY());
            labelPoints[3].setY(labelPoints[0].getY());

            labelPoints[0].copyTo(points[0]);
            labelPoints[3].copyTo(points[1]);

            break;
        case 6:
            labelPoints[1].setX(center.getX() + (width + deltX) / 2);
            labelPoints[0].setX(labelPoints[1].getX() - deltX);
            labelPoints[2].setX(labelPoints[1].getX() - width);
            labelPoints[3].setX(labelPoints[0].getX() - width);

            labelPoints[0].setY(center.getY() + deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY() - deltY);
            labelPoints[2].setY(labelPoints[1].getY());
            labelPoints[3].setY(labelPoints[0].getY());

            labelPoints[0].copyTo(points[0]);
            labelPoints[3].copyTo(points[1]);

            break;
        case 7:
            labelPoints[1].setX(center.getX() + (width + deltX) / 2);
            labelPoints[0].setX(labelPoints[1].getX() - width);
            labelPoints[2].setX(labelPoints[1].getX() - deltX);
            labelPoints[3].setX(labelPoints[2].getX() - width);

            labelPoints[0].setY(center.getY() + deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY());
            labelPoints[2].setY(labelPoints[1].getY() - deltY);
            labelPoints[3].setY(labelPoints[2].getY());

            labelPoints[0].copyTo(points[0]);
            labelPoints[3].copyTo(points[1]);

            break;
        default:
            break;
        }

        return points;
    }

    // Returns the corner at which the value axis stands
    static PointF computeLabelCenter(ChartContext context) {
        // Uses the same projection again, but returns the single corner where the value axis
        // stands. An octant outside 0..8 returns the empty point.
        PointF center = new PointF(context.getFrontWall().getCenterX(),
                context.getFrontWall().getCenterY());

        float width, height;
        float deltY, deltX;
        int stepNum, angle;

        angle = context.getRotationY2() % 90;
        if (angle >= 45) {
            angle = 90 - angle;
        }

        stepNum = context.getRotationY2() / 45;

        switch (stepNum) {
        case 0:
        case 3:
        case 4:
        case 7:
        case 8:
            width = context.getFrontWall().getWidth();
            height = context.getFrontWall().getHeight();
            break;
        default:
            width = context.getFrontWall().getHeight();
            height = context.getFrontWall().getWidth();
            break;
        }

        deltX = height * (float) MathUtils.cos(angle * 3.141592653589793 / 180.0);
        deltY = height * (float) MathUtils.cos(context.getRotationX2() * 3.141592653589793 / 180.0);
        PointF[] labelPoints = (PointF[]) ArrayUtils.toJavaArray(
                ArrayUtils.createInstance(ValueConverter.typeOf(PointF.class), 4));
        PointF points = PointF.EMPTY.copy();

        switch (stepNum) {
        case 0:
        case 8:

            labelPoints[0].setX(center.getX() - (width + deltX) / 2);
            labelPoints[1].setX(labelPoints[0].getX() + width);
            labelPoints[2].setX(labelPoints[1].getX() + deltX);
            labelPoints[3].setX(labelPoints[0].getX() + deltX);

            labelPoints[0].setY(center.getY() + deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY());
            labelPoints[2].setY(labelPoints[1].getY() - deltY);
            labelPoints[3].setY(labelPoints[2].getY());

            // In octants 0 and 8 this is the front-left corner. In the worked example it is about
            // 153.0,248.3.
            labelPoints[0].copyTo(points);

            break;
        case 1:
            labelPoints[0].setX(center.getX() - (width + deltX) / 2);
            labelPoints[1].setX(labelPoints[0].getX() + deltX);
            labelPoints[2].setX(labelPoints[1].getX() + width);
            labelPoints[3].setX(labelPoints[0].getX() + width);

            labelPoints[0].setY(center.getY() - deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY() + deltY);
            labelPoints[2].setY(labelPoints[1].getY());
            labelPoints[3].setY(labelPoints[0].getY());

            // Each octant picks a different corner index so that the chosen point moves around the
            // floor as the view turns.
            labelPoints[2].copyTo(points);

            break;
        case 2:
            labelPoints[1].setX(center.getX() - (width + deltX) / 2);
            labelPoints[0].setX(labelPoints[1].getX() + deltX);
            labelPoints[2].setX(labelPoints[1].getX() + width);
            labelPoints[3].setX(labelPoints[0].getX() + width);

            labelPoints[0].setY(center.getY() - deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY() + deltY);
            labelPoints[2].setY(labelPoints[1].getY());
            labelPoints[3].setY(labelPoints[0].getY());

            labelPoints[1].copyTo(points);

            break;
        case 3:
            labelPoints[1].setX(center.getX() - (width + deltX) / 2);
            labelPoints[0].setX(labelPoints[1].getX() + width);
            labelPoints[2].setX(labelPoints[1].getX() + deltX);
            labelPoints[3].setX(labelPoints[2].getX() + width);

            labelPoints[0].setY(center.getY() - deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY());
            labelPoints[2].setY(labelPoints[1].getY() + deltY);
            labelPoints[3].setY(labelPoints[2].getY());

            labelPoints[3].copyTo(points);

            break;
        case 4:
            labelPoints[0].setX(center.getX() + (width + deltX) / 2);
            labelPoints[1].setX(labelPoints[0].getX() - width);
            labelPoints[2].setX(labelPoints[1].getX() - deltX);
            labelPoints[3].setX(labelPoints[2].getX() + width);

            labelPoints[0].setY(center.getY() - deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY());
            labelPoints[2].setY(labelPoints[1].getY() + deltY);
            labelPoints[3].setY(labelPoints[2].getY());

            labelPoints[2].copyTo(points);

            break;
        case 5:
            labelPoints[0].setX(center.getX() + (width + deltX) / 2);
            labelPoints[1].setX(labelPoints[0].getX() - deltX);
            labelPoints[2].setX(labelPoints[1].getX() - width);
            labelPoints[3].setX(labelPoints[0].getX() - width);

            labelPoints[0].setY(center.getY() + deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY() - deltY);
            labelPoints[2].setY(labelPoints[1].getY());
            labelPoints[3].setY(labelPoints[0].getY());

            labelPoints[0].copyTo(points);

            break;
        case 6:
            labelPoints[1].setX(center.getX() + (width + deltX) / 2);
            labelPoints[0].setX(labelPoints[1].getX() - deltX);
            labelPoints[2].setX(labelPoints[1].getX() - width);
            labelPoints[3].setX(labelPoints[0].getX() - width);

            labelPoints[0].setY(center.getY() + deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY() - deltY);
            labelPoints[2].setY(labelPoints[1].getY());
            labelPoints[3].setY(labelPoints[0].getY());

            labelPoints[3].copyTo(points);

            break;
        case 7:
            // As in case 7 of the other two builders, X starts from the center plus the
            // half-extent and Y from the center plus deltY/2.
            labelPoints[1].setX(center.getX() + (width + deltX) / 2);
            labelPoints[0].setX(labelPoints[1].getX() - width);
            labelPoints[2].setX(labelPoints[1].getX() - deltX);
            labelPoints[3].setX(labelPoints[2].getX() - width);

            labelPoints[0].setY(center.getY() + deltY / 2);
            labelPoints[1].setY(labelPoints[0].getY());
            labelPoints[2].setY(labelPoints[1].getY() - deltY);
            labelPoints[3].setY(labelPoints[2].getY());

            labelPoints[1].copyTo(points);

            break;
        default:
            break;
        }
        return points;
    }

    /**
     * Drawing an axis title only renders its text box at the position stored during layout.
     */
    private static void drawAxisTitleFrame(ChartContext context, AxisFormatter axis) {
        axis.getAxisTitle().drawText(context);
    }

    /**
     * Returns the horizontal footprint of a label box seen at the folded Y angle. In octants 1, 2,
     * 5 and 6 the width and height swap. For example, at Y rotation 60 (folded to 30, octant 1), a
     * 40 by 10 box yields 10 plus the conversion of about 34.6.
     */
    private static int computeLabelOffset(ChartContext context, IntSize sz) {
        int angle, width, height;
        angle = context.getRotationY2() % 90;
        if (angle >= 45) {
            angle = 90 - angle;
        }

        switch (context.getRotationY2() / 45) {
        case 0:
        case 3:
        case 4:
        case 7:
        case 8:
            width = sz.getWidth();
            height = sz.getHeight();
            break;
        default:
            width = sz.getHeight();
            height = sz.getWidth();
            break;
        }

        return width + ValueConverter.toInt32(height * MathUtils.cos(angle * 3.141592653589793 / 180.0), 14);
    }

    /**
     * Measures an axis title and takes room for it from rc[0], then lays the bars out again. Axis
     * index 2 flips the orientation flag, while horzority keeps the caller's value. Horizontal
     * titles go beside the value corner. Other titles go below the floor, sized by the X rotation:
     * 80 by 70 percent of the area when the front edge is flat, 30 by 30 percent otherwise.
     */
    private static void positionCategoryAxisTitle(AxisFormatter axis, Rectangle2 srec, Rectangle2[] rc,
            boolean horzflag, ChartContext context) {
        boolean horzority = horzflag;
        IntSize sz = IntSize.empty.copy();

        if (axis.getAxisIndex() == 2) {
            horzflag = !horzflag;
        }

        ChartTitleRenderer axisTitle = axis.getAxisTitle();

        if (horzflag) {
            // Horizontal titles are measured within 80 percent of the current area, and the size
            // is stored in the title's scratchPoint.
            axisTitle.measure(new ShapeContext(rc[0].getWidth() * 0.8F, rc[0].getHeight() * 0.8F).copy())
                    .copyTo(sz);
            axisTitle.formatRenderer.scratchPoint.setSize(sz.copy());

            PointF ptCenter = computeLabelCenter(context).copy();

            // On the left, only rc is narrowed, and the title's X is set later by
            // positionAxisTitleOffsets. On the right, the title box is also placed at rc's right
            // edge, centered vertically, before rc is narrowed.
            if (ptCenter.getX() < context.getFrontWall().getCenterX()) {
                if (ValueConverter.toInt32(ptCenter.getX() - srec.getX(), 13) < sz.getWidth()) {
                    rc[0].setX(rc[0].getX() + sz.getWidth());
                    rc[0].setWidth(rc[0].getWidth() - sz.getWidth());
                }
            } else if (ValueConverter.toInt32(rc[0].getRight() - ptCenter.getX(), 13) < sz.getWidth()) {
                axisTitle.formatRenderer.scratchPoint.setX(rc[0].getRight() - sz.getWidth());
                axisTitle.formatRenderer.scratchPoint.setY(rc[0].getY() + (rc[0].getHeight() - sz.getHeight()) / 2);
                rc[0].setWidth(rc[0].getWidth() - sz.getWidth());
            }

            // horzflag may already be flipped here, so the bars are laid out with the orientation
            // the title was fitted for.
            Bar3DLayout2.layoutBarSeries(rc[0].copy(), horzflag, context);
        } else {
            PointF[] labelPoints = computeLabelCorners(context);

            // For X rotation 0, the title sits 2 units above the bottom of the title area. rc
            // shrinks by however much the gap below the front edge falls short of the title height
            // plus 2.
            if (context.getRotationX2() == 0) {
                ShapeContext sctx = new ShapeContext(rc[0].getWidth() * 0.8F, rc[0].getHeight() * 0.7F);
                axis.getAxisTitle().measure(sctx.copy()).copyTo(sz);
                // Without an explicit plot area size the title goes below the current area
                Rectangle2 titleArea = (SingleChecker.isNaN(context.getChart().getPlotArea().getHeight())
                        && SingleChecker.isNaN(context.getChart().getPlotArea().getWidth())
                        ? rc[0]
                        : new Rectangle2(rc[0].getX(), rc[0].getY(), rc[0].getWidth(),
                                rc[0].getHeight() + sz.getHeight() - 2)).copy();
                axisTitle.formatRenderer.scratchPoint.setSize(sz.copy());
                axisTitle.formatRenderer.scratchPoint.setY(titleArea.getBottom() - sz.getHeight() - 2);

                int value = rc[0].getBottom() - ValueConverter.toInt32(labelPoints[0].getY(), 13);
                if (value < sz.getHeight() + 2) {
                    rc[0].setHeight(rc[0].getHeight() - (sz.getHeight() + 2 - value));
                }
            } else if (context.getRotationX2() > 0) {
                // With positive X rotation and a flat front edge, horzority decides the Y
                // position. Horizontal original charts place the title at rc's bottom. The others
                // use the caller's area bottom less 8.
                if (labelPoints[0].getY() == labelPoints[1].getY()) {
                    ShapeContext sctx = new ShapeContext(rc[0].getWidth() * 0.8F, rc[0].getHeight() * 0.7F);
                    axis.getAxisTitle().measure(sctx.copy()).copyTo(sz);
                    axisTitle.formatRenderer.scratchPoint.setSize(sz.copy());
                    int shift = 0;
                    int titleMoved = 0;
                    if (horzority) {
                        // For axis index 2 on a 3D bar type whose vertical axis has cross type 1,
                        // the title goes at the top. rc then moves down and shrinks by the title
                        // height plus 2, and titleMoved skips the bottom check.
                        if (axis.getAxisIndex() == 2
                                && ChartTypeCharacterizer.isBar3DChart(context.getChart().getType())
                                && context.getChart().getAxes().getVerticalAxis().getCrossType() == 1) {
                            axisTitle.formatRenderer.scratchPoint.setY(rc[0].getY());
                            rc[0].setY(rc[0].getY() + (sz.getHeight() + 2));
                            rc[0].setHeight(rc[0].getHeight() - (sz.getHeight() + 2 - shift));
                            titleMoved = 1;
                        } else {
                            axisTitle.formatRenderer.scratchPoint.setY(rc[0].getBottom() - sz.getHeight() - 2);
                        }
                    } else {
                        axisTitle.formatRenderer.scratchPoint.setY(srec.getBottom() - sz.getHeight() - 8);
                    }

                    int value = rc[0].getBottom() - ValueConverter.toInt32(labelPoints[0].getY(), 13);
                    // For example, bottom 400, front edge at 385 and title height 20 leave a gap
                    // of 15. This is less than 22, so the height shrinks by 7.
                    if (value < sz.getHeight() + 2 && titleMoved == 0) {
                        rc[0].setHeight(rc[0].getHeight() - (sz.getHeight() + 2 - value));
                    }
                } else {
                    // A slanted front edge gets a smaller measuring box. Octants 1 and 5 check the
                    // room left of the edge midpoint, and octants 2 and 6 the room right of it.
                    ShapeContext sctx = new ShapeContext(rc[0].getWidth() * 0.3F, rc[0].getHeight() * 0.3F);
                    axis.getAxisTitle().measure(sctx.copy()).copyTo(sz);
                    axisTitle.formatRenderer.scratchPoint.setSize(sz.copy());
                    switch (context.getRotationY2() / 45) {
                        case 1:
                        case 5:
                            if (ValueConverter.toInt32(
                                    MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2
                                    - rc[0].getX() < sz.getWidth()) {
                                int value = sz.getWidth() - (ValueConverter.toInt32(
                                        MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2
                                        - rc[0].getX());
                                rc[0].setX(rc[0].getX() + value);
                                rc[0].setWidth(rc[0].getWidth() - value);
                            }
                            break;
                        case 2:
                        case 6:
                            if (rc[0].getRight() - ValueConverter.toInt32(
                                    MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2
                                    < sz.getWidth()) {
                                int value = sz.getWidth() - (rc[0].getRight() - ValueConverter.toInt32(
                                        MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2);
                                rc[0].setWidth(rc[0].getWidth() - value);
                            }
                            break;
                        default:
                            break;
                    }

                    // The test compares the gap below the edge midpoint with the title height
                    // alone, but the reduction also includes the 2-unit margin.
                    if (rc[0].getBottom() - ValueConverter.toInt32(
                            MathUtils.toFloat(labelPoints[0].getY() + labelPoints[1].getY()), 13) / 2
                            < sz.getHeight()) {
                        rc[0].setHeight(rc[0].getHeight() - (sz.getHeight() + 2 - (rc[0].getBottom()
                                - ValueConverter.toInt32(
                                        MathUtils.toFloat(labelPoints[0].getY() + labelPoints[1].getY()), 13) / 2)));
                    }
                }
            }

            Bar3DLayout2.layoutBarSeries(rc[0].copy(), horzflag, context);
        }
    }

    /**
     * Fits the series-axis title. The title is measured and its Y is set at 2 units above rc's
     * bottom. For X rotation 0, or a flat edge with positive rotation, the gap below the first
     * anchor must hold the title height plus 2. A slanted edge checks the side by octant and the
     * bottom at the edge midpoint. Negative X rotation changes nothing. The bars are laid out
     * again only within the positive-rotation branch.
     */
    private static void positionAxisTitleText(AxisFormatter axis, Rectangle2[] rc, ChartContext context) {
        if (ChartValueUtils.hasNoPositiveExtent(rc[0].copy())) {
            return;
        }

        IntSize sz = IntSize.empty.copy();
        PointF[] labelPoints = computeLabelAnchors(context);

        ChartTitleRenderer axisTitle = axis.getAxisTitle();
        boolean autoLayout = ValueConverter.castTo(context.getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated();

        if (context.getRotationX2() == 0) {
            ShapeContext sctx = new ShapeContext(rc[0].getWidth() * 0.8F, rc[0].getHeight() * 0.7F);
            axis.getAxisTitle().measure(sctx.copy()).copyTo(sz);
            axisTitle.formatRenderer.scratchPoint.setSize(sz.copy());

            axisTitle.formatRenderer.scratchPoint.setY(rc[0].getBottom() - sz.getHeight() - 2);

            // The same shortfall enlarges rc for a manual layout of target type 0 and shrinks it
            // otherwise.
            if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                int value = rc[0].getBottom() - ValueConverter.toInt32(labelPoints[0].getY(), 13);
                if (value < sz.getHeight() + 2) {
                    rc[0].setHeight(rc[0].getHeight() + (sz.getHeight() + 2 - value));
                }
            } else {
                int value = rc[0].getBottom() - ValueConverter.toInt32(labelPoints[0].getY(), 13);
                if (value < sz.getHeight() + 2) {
                    rc[0].setHeight(rc[0].getHeight() - (sz.getHeight() + 2 - value));
                }
            }
        }

        if (context.getRotationX2() > 0) {
            if (labelPoints[0].getY() == labelPoints[1].getY()) {
                ShapeContext sctx = new ShapeContext(rc[0].getWidth() * 0.8F, rc[0].getHeight() * 0.7F);
                axis.getAxisTitle().measure(sctx.copy()).copyTo(sz);
                axisTitle.formatRenderer.scratchPoint.setSize(sz.copy());

                axisTitle.formatRenderer.scratchPoint.setY(rc[0].getBottom() - sz.getHeight() - 2);

                if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                    int value = rc[0].getBottom() - ValueConverter.toInt32(labelPoints[0].getY(), 13);
                    if (value < sz.getHeight() + 2) {
                        rc[0].setHeight(rc[0].getHeight() + (sz.getHeight() + 2 - value));
                    }
                } else {
                    int value = rc[0].getBottom() - ValueConverter.toInt32(labelPoints[0].getY(), 13);
                    if (value < sz.getHeight() + 2) {
                        rc[0].setHeight(rc[0].getHeight() - (sz.getHeight() + 2 - value));
                    }
                }
            } else {
                ShapeContext sctx = new ShapeContext(rc[0].getWidth() * 0.3F, rc[0].getHeight() * 0.3F);
                axis.getAxisTitle().measure(sctx.copy()).copyTo(sz);
                axisTitle.formatRenderer.scratchPoint.setSize(sz.copy());
                // Octants 0, 4 and 8 check the room right of the anchor midpoint. Octants 3 and 7
                // check the room left of it, moving X together with the width.
                switch (context.getRotationY2() / 45) {
                    case 0:
                    case 4:
                    case 8:
                        if (rc[0].getRight() - ValueConverter.toInt32(
                                MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2
                                < sz.getWidth()) {
                            int value = sz.getWidth() - (rc[0].getRight() - ValueConverter.toInt32(
                                    MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2);
                            if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                rc[0].setWidth(rc[0].getWidth() + value);
                            } else {
                                rc[0].setWidth(rc[0].getWidth() - value);
                            }
                        }
                        break;
                    case 3:
                    case 7:
                        if (ValueConverter.toInt32(
                                MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2
                                - rc[0].getX() < sz.getWidth()) {
                            int value = sz.getWidth() - (ValueConverter.toInt32(
                                    MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()), 13) / 2
                                    - rc[0].getX());
                            if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                                rc[0].setX(rc[0].getX() - value);
                                rc[0].setWidth(rc[0].getWidth() + value);
                            } else {
                                rc[0].setX(rc[0].getX() + value);
                                rc[0].setWidth(rc[0].getWidth() - value);
                            }
                        }
                        break;
                    default:
                        break;
                }

                if (rc[0].getBottom() - ValueConverter.toInt32(
                        MathUtils.toFloat(labelPoints[0].getY() + labelPoints[1].getY()), 13) / 2 < sz.getHeight()) {
                    if (!autoLayout && context.getChart().getPlotArea().getLayoutTargetType() == 0) {
                        rc[0].setHeight(rc[0].getHeight() + (sz.getHeight() + 2 - (rc[0].getBottom()
                                - ValueConverter.toInt32(
                                        MathUtils.toFloat(labelPoints[0].getY() + labelPoints[1].getY()), 13) / 2)));
                    } else {
                        rc[0].setHeight(rc[0].getHeight() - (sz.getHeight() + 2 - (rc[0].getBottom()
                                - ValueConverter.toInt32(
                                        MathUtils.toFloat(labelPoints[0].getY() + labelPoints[1].getY()), 13) / 2)));
                    }
                }
            }

            if (autoLayout || context.getChart().getPlotArea().getLayoutTargetType() == 1) {
                Bar3DLayout2.layoutBarSeries(rc[0].copy(), false, context);
            }
        }
    }

    /**
     * Sets the final X and Y of an axis title from the fitted geometry and the label sizes. Axis
     * index 2 uses the value-label size and flips the orientation. Other axes use the
     * category-label size, plus the offset unless their tick label position is code 3.
     */
    private static void positionAxisTitleOffsets(AxisFormatter axis, Rectangle2 rc, boolean horzflag,
            IntSize szPrimAxis, IntSize szSecond, int nOffset) {
        boolean horzority = horzflag;
        IntSize sz = IntSize.empty.copy();

        ChartContext context = axis.getChartContext();
        if (axis.getAxisIndex() == 2) {
            szPrimAxis.copyTo(sz);
            horzority = !horzflag;
        } else {
            szSecond.copyTo(sz);
            if (axis.getAxis().getTickLabelPosition() != 3) {
                sz.setWidth(sz.getWidth() + nOffset);
            }
        }

        PlotAreaFormatLayout renderer = axis.getAxisTitle().formatRenderer;
        // Horizontal titles sit beside the value corner, past the labels. With tick label position
        // code 3 the label width is not added. Y centers the title on the corner raised by half
        // the wall depth.
        if (horzority) {
            IntSize szAxis = renderer.scratchPoint.getSize().copy();
            PointF ptCenter = computeLabelCenter(context).copy();
            if (ptCenter.getX() < context.getFrontWall().getCenterX()) {
                renderer.scratchPoint.setX(axis.getAxis().getTickLabelPosition() == 3
                        ? ValueConverter.toInt32(Float.valueOf(ptCenter.getX() - szAxis.getWidth()), 13)
                        : ValueConverter.toInt32(Float.valueOf(ptCenter.getX() - sz.getWidth() - szAxis.getWidth()),
                                13));
                renderer.scratchPoint.setY(ValueConverter.toInt32(ptCenter.getY()
                        - context.getFrontWall().getDepth() / 2.0 - szAxis.getHeight() / 2.0, 14));
            } else {
                // On the right side the method returns early, leaving the title where it is, when
                // the title does not fit between the corner and rc's right edge.
                if (ValueConverter.toInt32(rc.getRight() - ptCenter.getX(), 13) < szAxis.getWidth()) {
                    return;
                }
                renderer.scratchPoint.setX(axis.getAxis().getTickLabelPosition() == 3
                        ? ValueConverter.toInt32(Float.valueOf(ptCenter.getX()), 13)
                        : ValueConverter.toInt32(Float.valueOf(ptCenter.getX() + sz.getWidth()), 13));
                renderer.scratchPoint.setY(ValueConverter.toInt32(ptCenter.getY()
                        - context.getFrontWall().getDepth() / 2.0 - szAxis.getHeight() / 2.0, 14));
            }
        } else {
            // Vertical titles are centered under a flat front edge for non-negative X rotation. On
            // a slanted edge, Y rotation in 45..90 or 225..270 puts the title left of the
            // midpoint, and any other angle puts it right, by the label footprint.
            PointF[] labelPoints = computeLabelCorners(context);
            if (labelPoints[0].getY() == labelPoints[1].getY()) {
                if (context.getRotationX2() >= 0) {
                    renderer.scratchPoint.setX(ValueConverter.toInt32((labelPoints[0].getX()
                            + labelPoints[1].getX()) / 2.0 - renderer.scratchPoint.getWidth() / 2.0, 14));
                }
            } else {
                if (context.getRotationY2() >= 45 && context.getRotationY2() < 90
                        || context.getRotationY2() >= 225 && context.getRotationY2() < 270) {
                    renderer.scratchPoint.setX(ValueConverter.toInt32(
                            MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()) / 2.0F
                                    - renderer.scratchPoint.getWidth() - computeLabelOffset(context, sz.copy()), 13));
                } else {
                    renderer.scratchPoint.setX(ValueConverter.toInt32(
                            MathUtils.toFloat(labelPoints[0].getX() + labelPoints[1].getX()) / 2.0F
                                    + computeLabelOffset(context, sz.copy()), 13));
                }
                renderer.scratchPoint.setY(ValueConverter.toInt32(
                        MathUtils.toFloat(labelPoints[0].getY() + labelPoints[1].getY()) / 2.0F, 13));
            }
        }
    }

    /**
     * Appends one label per series name to the series axis, in series order, after any labels it
     * already holds. The axis then runs from 0 to the series count, with the major unit set from
     * the tick mark spacing and the minor unit at half of it. For example, 3 series with a spacing
     * of 1 give 0..3 with a minor unit of 0.5.
     */
    private static void populateSeriesData(ChartContext context) {
        AxisFormatter seriesAxis = context.getSeriesAxis2();
        List val = seriesAxis.axisLabels;
        List rgSeries = context.getAllSeries();
        for (int i = 0; i < rgSeries.size(); i++) {
            val.addItem(((ChartSeriesView) rgSeries.get_Item(i)).getName());
        }

        seriesAxis.setMinValue(0.0);
        seriesAxis.setMaxValue(rgSeries.size());
        seriesAxis.setMajorUnit(seriesAxis.getTickMarkSpacing());
        seriesAxis.setMinorUnit(seriesAxis.getMajorUnit() / 2.0);
    }

    public void copyFrom(AxisGeometry source) {
    }

    public AxisGeometry createCopy() {
        AxisGeometry copy = new AxisGeometry();
        copyFrom(copy);
        return copy;
    }

    /**
     * clone and Clone both return the result of createCopy.
     */
    @Override
    public Object clone() {
        return createCopy();
    }

    private boolean isEqualTo(AxisGeometry other) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // The null check and the same-reference check come first, so the cast below only ever sees
        // a different AxisGeometry instance.
        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof AxisGeometry)) {
            return false;
        }

        return isEqualTo((AxisGeometry) obj);
    }

    @Override
    public Object Clone() {
        return createCopy();
    }

    @Override
    public void CloneTo(Object obj) {
        copyFrom((AxisGeometry) obj);
    }

}
