/*
 * Draws 3-D stacked and 100% stacked column charts one category at a time. Both methods first
 * derive shared geometry from the front wall, the 3-D rotation and the gap settings of the first
 * series' group. For each category they compute a top and size for every visible series value and
 * keep the bars in a list ordered by insertSortedBar. They then paint that list forward or
 * backward depending on the X rotation, and draw the category's data labels before moving on. A
 * date or time category axis is rejected with NotImplementedException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.System.IndexMath;

class Column3DRenderer {
   static void renderStackedColumns3D(double baseLineOffset, int categoryCount, ChartContext context) {
      // Category axis type 1 is the date or time case that the exception message names.
      if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
         throw new NotImplementedException("Not Implemented rendering date or time for 3-D Stacked Column Chart");
      } else {
         List series = context.getAllSeries();
         AxisFormatter categoryAxis = context.getPrimaryAxis();
         AxisFormatter seriesAxis = context.getTertiaryAxis();
         List zeroes = series;
         // Sign type 1 anchors stacking at the axis minimum, 2 at the maximum, and any other value
         // keeps the anchor at 0.
         int base = ChartAxisScaler.getSeriesSignType(zeroes);
         double startOffset = 0.0;
         if (base == 1) {
            startOffset = seriesAxis.getMinValue();
         } else if (base == 2) {
            startOffset = seriesAxis.getMaxValue();
         }

         float axisScale = context.getFrontWall().getHeight();
         double maxValue = seriesAxis.getMaxValue();
         double minValue = seriesAxis.getMinValue();
         float axisLength = (float)(maxValue - minValue);
         float baseline;
         if (seriesAxis.getAxis().isPlotOrderReversed()) {
            // The baseline is the wall Y moved up by the anchor's pixel distance from the axis
            // end; for example, with min -50, max 50, anchor 0 and a 200 px wall, it is Y - 0.5 *
            // 200 = Y - 100.
            baseline = context.getFrontWall().getY() - (float) IndexMath.abs((maxValue - startOffset) / axisLength) * axisScale;
         } else {
            baseline = context.getFrontWall().getY() - (float) IndexMath.abs((minValue - startOffset) / axisLength) * axisScale;
         }

         List cellLabels = new List();
         IRotation3D rotation3D = context.getChart().getRotation3D();
         float columnWidth = context.getFrontWall().getWidth() / categoryCount;
         float barWidth = context.getFrontWall().computeBarWidth(false, categoryCount, 1);
         float depth = context.getFrontWall().getDepth() * ((float)(rotation3D.getDepthPercents() & '\uffff') / 100.0F);
         // Gap settings come from the group of series 0, so the chart must contain at least one
         // series.
         float gapWidth = barWidth * (float)(context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & '\uffff') / 100.0F;
         float gapDepth = depth * ((float)(context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & '\uffff') / 100.0F);
         float rotationY = (float)(rotation3D.getRotationY() & '\uffff');
         float rotationX = rotation3D.getRotationX();

         for(int i = 0; i < categoryCount; ++i) {
            int j = i;
            // Beyond 180 degrees of Y rotation the categories are visited from the far end; with 4
            // categories, i = 0 gives j = 3.
            if (rotationY > 180.0F) {
               j = categoryCount - 1 - i;
            }

            // The bar starts half a gap into its category slot: wall X + j * columnWidth +
            // gapWidth / 2.
            float columnLeft = context.getFrontWall().getX() + (float)j * columnWidth + gapWidth / 2.0F;
            List fullColumnLen = new List();

            for(int columnTop = 0; columnTop < series.size(); ++columnTop) {
               ChartSeriesView series1 = (ChartSeriesView)series.get_Item(columnTop);
               int seriesIdx = series1.getIndex();
               List points = series1.getPoints();
               int order = j;
               // A reversed category axis reads the point from the opposite end of the series,
               // while the screen slot stays j.
               if (categoryAxis.getAxis().isPlotOrderReversed()) {
                  order = categoryCount - 1 - j;
               }

               DataPoint pt = (DataPoint)points.get_Item(order);
               int columnHeight = columnTop;
               if (pt != null && !pt.isMissingValue()) {
                  double yValue = pt.getYValue2();
                  double startLevel = 0.0;
                  double[] valueRef = new double[]{yValue};
                  double[] startLevelRef = new double[]{0.0};
                  // The one-element arrays carry the value and its start level out of the call,
                  // clipped to the axis range; a false result drops both the bar and its label.
                  boolean isVisible = ChartValueUtils.limitCumulativeValue(valueRef, startLevelRef, series, columnHeight, order, seriesAxis.getMaxValue(), seriesAxis.getMinValue());
                  yValue = valueRef[0];
                  startLevel = startLevelRef[0];
                  if (isVisible) {
                     // Only the first series is shifted by the anchor, and both branches reduce to
                     // yValue - startOffset, so the stack begins at the axis edge rather than at
                     // zero.
                     if (base == 1 && columnTop == 0) {
                        yValue -= startOffset;
                     } else if (base == 2 && columnTop == 0) {
                        yValue = -(startOffset - yValue);
                     }

                     // For example, with a value of 20, a start level of 30, anchor 0, a span of
                     // 100 and a 200 px height, columnSize is 40 and topOffset is 60. On a normal
                     // axis, top is then baseline - 20 and columnSize becomes -40.
                     float columnSize = (float)yValue / axisLength * axisScale;
                     float topOffset = (float)(startLevel - startOffset) / axisLength * axisScale;
                     float top;
                     if (seriesAxis.getAxis().isPlotOrderReversed()) {
                        top = baseline + (topOffset - columnSize);
                     } else {
                        top = baseline - (topOffset - columnSize);
                        columnSize = -columnSize;
                     }

                     insertSortedBar(yValue, new FontMetrics(pt, columnLeft, top, columnSize, startLevel), fullColumnLen, seriesAxis);
                     PointF labelPos = new PointF(columnLeft + barWidth / 2.0F, top + columnSize / 2.0F);
                     // With right-angle axes the label sits just behind the series depth;
                     // otherwise it is pulled forward by half the gap depth.
                     float labelDepth = depth + gapDepth / 2.0F;
                     if (!rotation3D.getRightAngleAxes()) {
                        labelDepth = -gapDepth / 2.0F;
                     }

                     cellLabels.addItem(new ScaledSlot(seriesIdx, order, labelPos.copy(), labelDepth));
                  }
               }
            }

            for(int barIdx = 0; barIdx < fullColumnLen.size(); ++barIdx) {
               FontMetrics bar = (FontMetrics)fullColumnLen.get_Item(barIdx);
               // With X rotation at or below zero the sorted bars are painted in reverse order,
               // which changes which bars end up drawn over others.
               if (rotationX <= 0.0F) {
                  bar = (FontMetrics)fullColumnLen.get_Item(fullColumnLen.size() - 1 - barIdx);
               }

               PathData path = new PathData();

               try {
                  // The rectangle is built from the bar's metrics converted to integers, with a
                  // negated depth as its height.
                  path.addRectangle(new Rectangle2(ValueConverter.toInt32(Float.valueOf(columnLeft), 13), ValueConverter.toInt32(Float.valueOf(bar.getHeight() + bar.getDepth()), 13), ValueConverter.toInt32(Float.valueOf(barWidth), 13), -ValueConverter.toInt32(Float.valueOf(bar.getDepth()), 13)));
                  float z = depth;
                  float z2 = depth + gapDepth / 2.0F;
                  if (!rotation3D.getRightAngleAxes()) {
                     z2 = -gapDepth / 2.0F;
                  }

                  ChartPointRatios pointRatio = new ChartPointRatios(bar.getFont(), context, bar.getScale());
                  // The clip region takes the end ratio first and the start ratio second.
                  ClipRegion clipRegion = new ClipRegion((float)pointRatio.getEndRatio(), (float)pointRatio.getStartRatio());
                  bar.getFont().paintWithBounds(path, z, z2, clipRegion);
               } finally {
                  // The path is disposed in finally so it is released even if painting throws.
                  if (path != null) {
                     path.dispose();
                  }

               }
            }

            // Bars and labels are cleared per category, so each category's labels are drawn after
            // its own bars and before the next category's bars.
            fullColumnLen.clear();
            BarChartLayout.drawDataLabels(cellLabels, context);
            cellLabels.clear();
         }

      }
   }

   static void renderPercentStackedColumns3D(double baseLineOffset, int categoryCount, ChartContext context) {
      if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
         throw new NotImplementedException("Not Implemented rendering date or time for 3-D 100% Stacked Column Chart");
      } else {
         List seriesList = context.getAllSeries();
         AxisFormatter primaryAxis = context.getPrimaryAxis();
         AxisFormatter secondaryAxis = context.getTertiaryAxis();
         // Unlike the stacked case, the baseline is measured from zero rather than from an anchor,
         // using the axis max or min over the full range.
         float bottom = context.getFrontWall().getY();
         float axisScale = context.getFrontWall().getHeight();
         float dataRange = (float)(secondaryAxis.getMaxValue() - secondaryAxis.getMinValue());
         float baseline2;
         if (context.getTertiaryAxis().getAxis().isPlotOrderReversed()) {
            baseline2 = bottom - (float) IndexMath.abs(secondaryAxis.getMaxValue() / dataRange) * axisScale;
         } else {
            baseline2 = bottom - (float) IndexMath.abs(secondaryAxis.getMinValue() / dataRange) * axisScale;
         }

         IRotation3D rotation3D = context.getChart().getRotation3D();
         float columnWidth = context.getFrontWall().getWidth() / categoryCount;
         float barWidth = context.getFrontWall().computeBarWidth(false, categoryCount, 1);
         float depth = context.getFrontWall().getDepth() * ((float)(rotation3D.getDepthPercents() & '\uffff') / 100.0F);
         float gapWidth = barWidth * (float)(context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & '\uffff') / 100.0F;
         float gapDepth = depth * ((float)(context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & '\uffff') / 100.0F);
         float rotationY = (float)(rotation3D.getRotationY() & '\uffff');
         float rotationX = rotation3D.getRotationX();
         // Here columnLeft is the wall's left edge, and baseline3 below becomes the per-category
         // left edge of the bar.
         float columnLeft = context.getFrontWall().getX();
         List cellLabels = new List();

         for(int i = 0; i < categoryCount; ++i) {
            int j = i;
            if (rotationY > 180.0F) {
               j = categoryCount - 1 - i;
            }

            float baseline3 = columnLeft + (float)j * columnWidth + gapWidth / 2.0F;
            List fullColumnHeight = new List();
            List points = seriesList;

            for(int pointsList = 0; pointsList < points.size(); ++pointsList) {
               ChartSeriesView chartSeriesView = (ChartSeriesView)points.get_Item(pointsList);
               int seriesIdx = chartSeriesView.getIndex();
               List pt = chartSeriesView.getPoints();
               int columnHeight = j;
               if (primaryAxis.getAxis().isPlotOrderReversed()) {
                  columnHeight = categoryCount - 1 - j;
               }

               DataPoint point = (DataPoint)pt.get_Item(columnHeight);
               int seriesPos = pointsList;
               if (point != null && !point.isMissingValue()) {
                  // The sum of absolute values at this category is the 100% total; a zero total
                  // skips every bar in the category.
                  double columnSize = ChartValueUtils.sumAbsoluteValuesAt(points, columnHeight);
                  if (columnSize != 0.0) {
                     double ordinal = point.getYValue2();
                     double valuePosition = ordinal;
                     double[] topOffset = new double[]{ordinal};
                     double[] totalValue = new double[]{valuePosition};
                     // Returns the value and its stacked start position through the arrays; a
                     // false result skips the bar.
                     boolean insertNewEntry = ChartValueUtils.limitStackedValueByPercent(topOffset, totalValue, points, seriesPos, columnHeight, columnSize, secondaryAxis);
                     ordinal = topOffset[0];
                     valuePosition = totalValue[0];
                     if (insertNewEntry) {
                        // Values become percentages of the total and then pixels; for example, 25
                        // out of 100 on a 0 to 100 axis with a 200 px wall gives 25 * 100 / 100 /
                        // 100 * 200 = 50 px.
                        float columnToV2 = (float)ordinal * 100.0F / (float)columnSize / dataRange * axisScale;
                        float bottomOffset = (float)valuePosition * 100.0F / (float)columnSize / dataRange * axisScale;
                        float top;
                        if (secondaryAxis.getAxis().isPlotOrderReversed()) {
                           top = baseline2 + (bottomOffset - columnToV2);
                        } else {
                           top = baseline2 - (bottomOffset - columnToV2);
                           columnToV2 = -columnToV2;
                        }

                        insertSortedBar(ordinal, new FontMetrics(point, baseline3, top, columnToV2, valuePosition), fullColumnHeight, secondaryAxis);
                        PointF labelPos = new PointF(baseline3 + barWidth / 2.0F, top + columnToV2 / 2.0F);
                        float barHeight = depth + gapDepth / 2.0F;
                        if (!rotation3D.getRightAngleAxes()) {
                           barHeight = -gapDepth / 2.0F;
                        }

                        cellLabels.addItem(new ScaledSlot(seriesIdx, columnHeight, labelPos.copy(), barHeight));
                     }
                  }
               }
            }

            // The painting loop matches the stacked method: the list is reversed when X rotation
            // is at or below zero, and the path is disposed afterwards.
            for(int yValue = 0; yValue < fullColumnHeight.size(); ++yValue) {
               FontMetrics bar = (FontMetrics)fullColumnHeight.get_Item(yValue);
               if (rotationX <= 0.0F) {
                  bar = (FontMetrics)fullColumnHeight.get_Item(fullColumnHeight.size() - 1 - yValue);
               }

               PathData path = new PathData();

               try {
                  path.addRectangle(new Rectangle2(ValueConverter.toInt32(Float.valueOf(baseline3), 13), ValueConverter.toInt32(Float.valueOf(bar.getHeight() + bar.getDepth()), 13), ValueConverter.toInt32(Float.valueOf(barWidth), 13), -ValueConverter.toInt32(Float.valueOf(bar.getDepth()), 13)));
                  float z = depth;
                  float z2 = depth + gapDepth / 2.0F;
                  if (!rotation3D.getRightAngleAxes()) {
                     z2 = -gapDepth / 2.0F;
                  }

                  ChartPointRatios pointRatio = new ChartPointRatios(bar.getFont(), context, bar.getScale());
                  ClipRegion clipRegion = new ClipRegion((float)pointRatio.getEndRatio(), (float)pointRatio.getStartRatio());
                  bar.getFont().paintWithBounds(path, z, z2, clipRegion);
               } finally {
                  if (path != null) {
                     path.dispose();
                  }

               }
            }

            fullColumnHeight.clear();
            BarChartLayout.drawDataLabels(cellLabels, context);
            cellLabels.clear();
         }

      }
   }

   // Keeps the bars ordered by their rounded top edge; on a tie the sign of the value decides the side.
   private static void insertSortedBar(double currentValue, FontMetrics bar, List<FontMetrics> bars, AxisFormatter secAxis) {
      // The first bar of a category is simply appended.
      if (bars.size() == 0) {
         bars.addItem(bar);
      } else {
         // Adding 0.5 before the integer conversion rounds the top edge, so near-equal edges
         // compare as ties.
         int alfa = ValueConverter.toInt32(bar.getHeight() + bar.getDepth() + 0.5F, 13);

         for(int i = 0; i < bars.size(); ++i) {
            FontMetrics currentMetrics = bars.get_Item(i);
            int betta = ValueConverter.toInt32(currentMetrics.getHeight() + currentMetrics.getDepth() + 0.5F, 13);
            // Bars are kept in descending order of edge; for example, with edges [50, 30], a new
            // 40 is inserted at index 1, giving [50, 40, 30].
            if (alfa > betta) {
               bars.insertItem(i, bar);
               break;
            }

            if (alfa != betta) {
               // An edge smaller than every existing edge is appended once the last bar has been
               // passed.
               if (i == bars.size() - 1) {
                  bars.addItem(bar);
                  break;
               }
            } else {
               // On a tie with a reversed value axis a positive value goes before the matching
               // bar; on a normal axis a negative value goes before it, and otherwise the new bar
               // goes after.
               if (secAxis.getAxis().isPlotOrderReversed()) {
                  if (currentValue > 0.0) {
                     bars.insertItem(i, bar);
                  } else {
                     bars.insertItem(i + 1, bar);
                  }
               } else if (currentValue < 0.0) {
                  bars.insertItem(i, bar);
               } else {
                  bars.insertItem(i + 1, bar);
               }
               break;
            }
         }

      }
   }
}
