/*
 * Draws the axes of a 3-D bar chart: the category axis runs vertically along the front wall, and
 * the value axis runs horizontally along its bottom or top edge. Each axis gets its line, rotated
 * labels and tick marks. renderCategoryAxis and renderValueAxis are the entry points; they finish
 * by calling renderTickMarks and renderGridlines respectively. Every method first derives a depth
 * offset from the chart rotation, the depth percentage and the first series' gap depth. That
 * offset goes with every path to AxisFormatter.drawAxisAt and with every label to
 * Chart3DRenderer.addRotatedShape. Geometry comes from the context's front wall, whose Y is the
 * bottom edge; the top edge lies at Y minus the height. Each PathData is disposed in a finally
 * block.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.StringExtensions;

/// <summary>
/// Renderer for Bar 3D axis.
/// </summary>
class Bar3DAxisRenderer {
 /**
  * Draws the category axis for number categories, spaced evenly over the front wall height. It
  * draws the crossing axis line, then the edge line, then the labels, then the tick marks, and
  * finally rejects multi-level categories. Throws NotImplementedException for a date axis.
  */
 static void renderCategoryAxis(int number, AxisFormatter axisFormatter, ChartContext chartContext )
 {
 IRotation3D rotation3D = chartContext.getChart().getRotation3D();
 float rotationX = rotation3D.getRotationX(); // elevation angle
 // The & 0xFFFF masks read these 16-bit values as unsigned, so a stored negative still yields a
 // positive angle or percentage.
 float rotationY = (rotation3D.getRotationY() & 0xFFFF); // azimuth angle
 float scaleWidth = chartContext.getFrontWall().getDepth() * ((rotation3D.getDepthPercents() & 0xFFFF) / 100f);
 // Example: wall depth 100, depth percent 100 and gap depth 150 give scaleWidth 100 and scaleDepth
 // 150. The depth offset is then 250 while the azimuth is at most 180, and 0 otherwise.
 float scaleDepth = scaleWidth * ((chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f);

 float depthOffset = (rotationY <= 180) ? scaleWidth + scaleDepth : 0;
 // Without right-angle axes, everything is drawn on the front plane with no depth shift.
 if (!chartContext.getChart().getRotation3D().getRightAngleAxes()) {
 depthOffset = 0;
 }

 // category axis type 1 is the date axis
 if (axisFormatter.getAxis().getCategoryAxisType() == 1) {
 throw new NotImplementedException("CategoryAxisType.Date is not implemented");
 }

 // The crossing value is taken from the tertiary axis, as are its min and max.
 double crossAt = chartContext.getTertiaryAxis().getCrossAt();
 double max = chartContext.getTertiaryAxis().getMaxValue();
 double min = chartContext.getTertiaryAxis().getMinValue();

 // drawing left axis
 double offset = (chartContext.getTertiaryAxis().getAxis().isPlotOrderReversed()) ? max - crossAt : crossAt - min;
 float frontX = chartContext.getFrontWall().getX();
 float frontY = chartContext.getFrontWall().getY();
 float frontHeight = chartContext.getFrontWall().getHeight();

 // Converts the crossing offset to a pixel distance along the wall width. Example: min 0, max 10,
 // crossAt 4 and width 200 give offset 4 and position 80. With reversed plot order the offset is
 // 6, giving 120. When max equals min the division has no finite result.
 int position = ValueConverter.toInt32(offset / (max - min) * chartContext.getFrontWall().getWidth(), 14);

 // A zero position would coincide with the edge line drawn below, so only a nonzero crossing gets
 // its own line.
 if (position != 0) {
 PathData drawPath = new PathData();
 try {
 drawPath.addLine(frontX + position, frontY, frontX + position, frontY - frontHeight);
 axisFormatter.drawAxisAt(drawPath, 0, depthOffset);
 } finally {
 drawPath.dispose();
 }
 }

 // drawing visible back axis (if rotated)
 if (rotationX >= 0)
 {
 // The left edge line is drawn only when the elevation is not negative, mirroring renderValueAxis,
 // which skips drawing entirely for a negative elevation.
 PathData drawPath = new PathData();
 try {
 drawPath.addLine(frontX, frontY, frontX, frontY - frontHeight);
 axisFormatter.drawAxisAt(drawPath, 0, depthOffset);
 } finally {
 drawPath.dispose();
 }
 }

 // labels
 float centerX = (axisFormatter.getAxis().getTickLabelPosition() == 2) ? frontX + position : frontX;
 // labelYOffset starts as the formatter's tick label position value. When labels are shown, it
 // grows by the text width and height for the label font size, pushing labels left of the axis.
 float labelYOffset = axisFormatter.getTickLabelPosition();

 // tick label position 3 means no labels
 if (axisFormatter.getAxis().getTickLabelPosition() != 3)
 {
 float fontSize = axisFormatter.computeLabelBounds().getSize();
 labelYOffset += AxisLabelFormatter.getTextWidth(fontSize) + AxisLabelFormatter.getTextHeight(fontSize);
 }

 // The label box ends labelPaddingX plus the offset left of the axis. For tick label position 2
 // the axis is the crossing line at frontX + position; otherwise it is the wall edge.
 float labelX = centerX - axisFormatter.labelPaddingX - labelYOffset;
 // Example: height 300 and 3 categories give a 100 interval. The centres sit 50, 150 and 250 from
 // the bottom, or from the top when the order is reversed. With number 0 the loop below does not
 // run.
 float ticksInterval = frontHeight / number;

 List<CategoryEntry> categories2 = chartContext.getCategories2();
 // Per-category number formats are used only when the format is linked and the context has
 // category entries. Otherwise every label goes through the axis formatter's own format.
 boolean noRichLabels = axisFormatter.isNumberFormatLinked() && (categories2.size() > 0);

 for (int i = 0; i < number; i++)
 {
 double centerY = (double) (ticksInterval * i) + ticksInterval / 2f;

 float labelY;
 if (axisFormatter.getAxis().isPlotOrderReversed()) {
 // labelAngle serves as the label box height here, so half of it is subtracted to centre the box
 // on the category.
 labelY = (float)(frontY - frontHeight + centerY) - axisFormatter.labelAngle / 2f;
 } else {
 labelY = (float)(frontY - centerY) - axisFormatter.labelAngle / 2f;
 }

 if (axisFormatter.getAxis().getTickLabelPosition() != 3)
 {
 // Only every tickLabelSpacing-th category gets a label, and only if a label value exists at that
 // index. Example: spacing 2 labels categories 0, 2, 4 and so on.
 if (i % axisFormatter.getTickLabelSpacing() == 0 && i < axisFormatter.axisLabels.size())
{
            CaseOption color = axisFormatter.getBackgroundColor().copy();
            String label;
            if (noRichLabels)
            {
                // Indexes past the category list fall back to an empty format and an unlinked
                // flag.
                String format = (i >= categories2.size()) ? StringExtensions.Empty : categories2.get_Item(i).getNumberFormat();
                boolean linked = (i < categories2.size()) && categories2.get_Item(i).isNumberFormatLinked();
                label = ChartDataLabelRenderer.formatLabelValue(axisFormatter.axisLabels.get_Item(i), format, linked);

                // The colour starts as the formatter's background colour. selectNegativeColor
                // returns the colour to use for this value, which is copied back into color for
                // the shape.
                ChartDataLabelRenderer.selectNegativeColor(axisFormatter.axisLabels.get_Item(i), format, color.copy()).copyTo(color);
            }
            else
            {
                label = AxisLabelFormatter.formatAxisLabel(axisFormatter.axisLabels.get_Item(i), axisFormatter);
                ChartDataLabelRenderer.selectNegativeColor(axisFormatter.axisLabels.get_Item(i), axisFormatter.getAxis().getNumberFormat(), color.copy()).copyTo(color);
            }

            // The label rectangle is rounded to whole pixels before it becomes a rotated shape,
            // and it is placed at the same depth offset as the axis lines.
            Chart3DRenderer.addRotatedShape(RectangleF.fromRectangle(Rectangle2.roundOf(new RectangleF(labelX, labelY, axisFormatter.labelPaddingX, axisFormatter.labelAngle).copy())).copy(), label, axisFormatter.getRotationAngle2(), axisFormatter.getChartTextLayout(), color.copy(), 2, 2, chartContext, depthOffset);
}
 }
 }

 // Tick marks reuse the crossing position, so they are drawn at the edge and again at the crossing
 // line.
 renderTickMarks(position, number, axisFormatter);

 List<CategoryEntry>[] gotCategoryLevels = chartContext.getCategoryLevels();
 // Multi-level category labels are only rejected after everything else has been drawn, so the
 // exception leaves the single-level output already emitted.
 if (gotCategoryLevels != null && gotCategoryLevels.length > 0 && categories2.size() > 0 && axisFormatter.getAxis().getTickLabelPosition() != 3) {
 throw new NotImplementedException("Not implemented parent labels rendering of 3-D Bar Chart");
 }
 }

 /**
  * Draws major and minor tick marks along the vertical category axis. It returns at once when both
  * kinds are type 2 or the axis is hidden.
  */
 private static void renderTickMarks(int position, int number, AxisFormatter axisFormatter)
 {
 ChartContext context = axisFormatter.getChartContext();
 WallRenderer frontWall = context.getFrontWall();
 IRotation3D rotation3D = context.getChart().getRotation3D();
 float rotationY = (rotation3D.getRotationY() & 0xFFFF); // azimuth angle
 float scaleWidth = context.getFrontWall().getDepth() * ((rotation3D.getDepthPercents() & 0xFFFF) / 100f);
 float scaleDepth = scaleWidth * ((context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f);
 // Recomputed here the same way as in renderCategoryAxis, since only position, number and the
 // formatter are passed in.
 float depthOffset = (rotationY <= 180) ? scaleWidth + scaleDepth : 0;
 if (!rotation3D.getRightAngleAxes()) {
 depthOffset = 0;
 }

 // tick mark type 2 means no tick marks
 if (axisFormatter.getAxis().getMajorTickMark() == 2 && axisFormatter.getAxis().getMinorTickMark() == 2 || !axisFormatter.getAxis().isVisible()) return;

 // middlePoint is the bottom-left corner of the front wall. It is shifted right by position after
 // the first pass.
 PointF middlePoint = new PointF(context.getFrontWall().getX(), context.getFrontWall().getY());

 PointF startPoint =  new PointF();
 PointF endPoint =  new PointF();

 // ticks are drawn at the wall edge and, for a positive position, once more shifted by it
 for (; position >= 0; position = 0)
 {
 // The loop body runs once at the wall edge. If position is positive, the point is moved by
 // position, and the update sets position to 0 for a second and last pass. A negative position
 // skips the loop entirely.
 boolean drawMajorInner = false;
 boolean drawMajorOuter = false;

 switch (axisFormatter.getAxis().getMajorTickMark())
 {
 case 1:
 drawMajorInner = true;
 break;
 case 3:
 drawMajorOuter = true;
 break;
 case 0:
 drawMajorInner = true;
 drawMajorOuter = true;
 break;
 default:
 break;
 }

 boolean drawMinorInner = false;
 boolean drawMinorOuter = false;
 switch (axisFormatter.getAxis().getMinorTickMark())
 {
 case 1:
 drawMinorInner = true;
 break;
 case 3:
 drawMinorOuter = true;
 break;
 case 0:
 drawMinorInner = true;
 drawMinorOuter = true;
 break;
 default:
 break;
 }

 // Reversed order walks from top to bottom; normal order walks from bottom to top.
 if (axisFormatter.getAxis().isPlotOrderReversed()) {
 startPoint = new PointF(middlePoint.getX(), middlePoint.getY() - frontWall.getHeight()); // top
 endPoint = new PointF(middlePoint.getX(), middlePoint.getY()); // bottom
 }
 else
 {
 startPoint = new PointF(middlePoint.getX(), middlePoint.getY()); // bottom
 endPoint = new PointF(middlePoint.getX(), middlePoint.getY() - frontWall.getHeight()); // top
 }

 // Signed step per category. Example: height 300 and 3 categories give -100 in normal order
 // (moving up) and +100 when reversed.
 float verticalTickMarkSpacing = (endPoint.getY() - startPoint.getY()) / number;

 float y = startPoint.getY();
 float x = startPoint.getX();
 // Tick length is the label text width for the label font size. Inner ticks extend right by that
 // length, outer ticks extend left.
 float l = AxisLabelFormatter.getTextWidth(axisFormatter.computeLabelBounds().getSize());

 // render ticks
 while ((startPoint.getY() <= y && y <= endPoint.getY())
 || (startPoint.getY() >= y && y >= endPoint.getY())
 || (MathHelper.round(y) == MathHelper.round(startPoint.getY()))
 || (MathHelper.round(y) == MathHelper.round(endPoint.getY())))
 {
 // The range test accepts either direction of travel. The rounded comparisons let the final tick
 // at the far edge through despite float drift.
 if ((startPoint.getY() <= y && y <= endPoint.getY())
 || (startPoint.getY() >= y && y >= endPoint.getY())
 || (MathHelper.round(y) == MathHelper.round(startPoint.getY()))
 || (MathHelper.round(y) == MathHelper.round(endPoint.getY())))
 {
 if (drawMajorInner) {
 PathData drawpath = new PathData();
 try {
 drawpath.addLine(x, y, x + l, y);
 axisFormatter.drawAxisAt(drawpath, 0, depthOffset);
 } finally {
 drawpath.dispose();
 }
 }

 if (drawMajorOuter) {
 PathData drawpath = new PathData();
 try {
 drawpath.addLine(x - l, y, x, y);
 axisFormatter.drawAxisAt(drawpath, 0, depthOffset);
 } finally {
 drawpath.dispose();
 }
 }
 }

 // A minor tick sits half a major step behind the current y. Example: step -100 at y = 200 puts it
 // at 250, which the range test drops when it falls below the start.
 float y2 = y - axisFormatter.getTickMarkSpacing() * verticalTickMarkSpacing / 2;

 if ((startPoint.getY() <= y2 && y2 <= endPoint.getY())
 || (startPoint.getY() >= y2 && y2 >= endPoint.getY())
 || (MathHelper.round(y2) == MathHelper.round(startPoint.getY()))
 || (MathHelper.round(y2) == MathHelper.round(endPoint.getY())))
 {
 if (drawMinorInner) {
 PathData drawpath = new PathData();
 try {
 drawpath.addLine(x, y2, x + l, y2);
 axisFormatter.drawAxisAt(drawpath, 0, depthOffset);
 } finally {
 drawpath.dispose();
 }
 }
 if (drawMinorOuter) {
 PathData drawpath = new PathData();
 try {
 drawpath.addLine(x - l, y2, x, y2);
 axisFormatter.drawAxisAt(drawpath, 0, depthOffset);
 } finally {
 drawpath.dispose();
 }
 }
 }

 // Advances by tickMarkSpacing category steps. Example: spacing 2 and step -100 move y up by 200.
 y += axisFormatter.getTickMarkSpacing() * verticalTickMarkSpacing;
 }

 // Both sides are signed. When one major step exceeds the full span, one more minor tick is tried
 // half a step back from where the loop stopped.
 if (axisFormatter.getTickMarkSpacing() * verticalTickMarkSpacing > (endPoint.getY() - startPoint.getY()))
 {
 float y2 = y - axisFormatter.getTickMarkSpacing() * verticalTickMarkSpacing / 2;

 if ((startPoint.getY() <= y2 && y2 <= endPoint.getY())
 || (startPoint.getY() >= y2 && y2 >= endPoint.getY())
 || (MathHelper.round(y2) == MathHelper.round(startPoint.getY()))
 || (MathHelper.round(y2) == MathHelper.round(endPoint.getY())))
 {
 if (drawMinorInner) {
 PathData drawpath = new PathData();
 try {
 drawpath.addLine(x, y2, x + l, y2);
 axisFormatter.drawAxisAt(drawpath, 0, depthOffset);
 } finally {
 drawpath.dispose();
 }
 }
 if (drawMinorOuter) {
 PathData drawpath = new PathData();
 try {
 drawpath.addLine(x - l, y2, x, y2);
 axisFormatter.drawAxisAt(drawpath, 0, depthOffset);
 } finally {
 drawpath.dispose();
 }
 }
 }
 }
 // Ends after the second pass, or after the first when there is no positive crossing offset.
 if (position <= 0) {
 break;
 }
 middlePoint.setX(middlePoint.getX() + position);
 }
 }

 /**
  * Draws the horizontal value axis line, its labels and then its tick marks. Returns at once for a
  * negative elevation.
  */
 static void renderValueAxis(AxisFormatter axisFormatter)
 {
 ChartContext context = axisFormatter.getChartContext();
 IRotation3D rotation3D = context.getChart().getRotation3D();
 if (rotation3D.getRotationX() < 0) return; // don't draw an axis for hidden back wall
 float scaleWidth = context.getFrontWall().getDepth() * ((rotation3D.getDepthPercents() & 0xFFFF) / 100f);
 float scaleDepth = scaleWidth * ((context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f);

 // The depth offset is 0 without right-angle axes, or with right-angle axes and axis position 3.
 float depthOffset = scaleWidth + scaleDepth;
 if (!context.getChart().getRotation3D().getRightAngleAxes())
 {
 depthOffset = 0;
 }
 if (context.getChart().getRotation3D().getRightAngleAxes() && axisFormatter.getAxis().getPosition() == 3) {
 depthOffset = 0;
 }

 // Chart type 73 defers to the first series' type. That choice decides the percent-stacked
 // formatting below.
 final int chartType = context.getChart().getType() != 73 ?
 context.getChart().getType() :
 context.getChart().getChartData().getSeries().get_Item(0).getType();

 //Draw the main axis
 PointF startPoint = new PointF(context.getFrontWall().getX(), context.getFrontWall().getY());
 PointF endPoint = new PointF(context.getFrontWall().getX() + context.getFrontWall().getWidth(), context.getFrontWall().getY());
 // The line lies on the bottom edge unless the primary axis is reversed or its cross type is 1, in
 // which case it moves to the top edge.
 if (!axisFormatter.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed()
 && (axisFormatter.getChartContext().getPrimaryAxis().getAxis().getCrossType() != 1)) {
 PathData drawpath = new PathData();
 try {
 drawpath.addLine(startPoint.getX(), startPoint.getY(), endPoint.getX(), startPoint.getY());
 axisFormatter.drawAxisAt(drawpath, 0, depthOffset);
 } finally {
 drawpath.dispose();
 }
 }
 else
 {
 PathData drawpath = new PathData();
 try {
 drawpath.setLine(startPoint.getX(), startPoint.getY() - context.getFrontWall().getHeight(), endPoint.getX(), startPoint.getY() - context.getFrontWall().getHeight());
 axisFormatter.drawAxisAt(drawpath, 0, depthOffset);
 } finally {
 drawpath.dispose();
 }
 }

 // The number format comes from the first point of the first rendered series. isLinked stays false
 // for every call below.
 String format = ((RenderedPoint) ((RenderedSeries) axisFormatter.getChartContext().getAllSeries().get_Item(0)).getPoints().get_Item(0)).getNumberFormat();
 boolean isLinked = false;
 float labelY;
 if (!axisFormatter.getChartContext().getPrimaryAxis().getAxis().isPlotOrderReversed()
 && (axisFormatter.getChartContext().getPrimaryAxis().getAxis().getCrossType() != 1)) {
 // Labels go one text width below the bottom edge. Above the top edge they also clear the import
 // state's Y.
 labelY = startPoint.getY() + AxisLabelFormatter.getTextWidth(axisFormatter.computeLabelBounds().getSize());
 }
 else
 {
 labelY = startPoint.getY() - context.getFrontWall().getHeight() - AxisLabelFormatter.getTextWidth(axisFormatter.computeLabelBounds().getSize()) - axisFormatter.getImportState().getY();
 }

 List<Object> axisLabels = axisFormatter.axisLabels;
 // For a logarithmic axis the formatter's bounds and major unit are converted back from log scale,
 // so they compare with the raw label values.
 double maxValue = axisFormatter.getAxis().isLogarithmic() ? axisFormatter.fromLogScale(axisFormatter.getMaxValue()) : axisFormatter.getMaxValue();

 double minValue = axisFormatter.getAxis().isLogarithmic() ? axisFormatter.fromLogScale(axisFormatter.getMinValue()) : axisFormatter.getMinValue();

 double majorUnit = axisFormatter.getAxis().isLogarithmic() ? axisFormatter.fromLogScale(axisFormatter.getMajorUnit()) : axisFormatter.getMajorUnit();

 for (int i = 0; i < axisFormatter.axisLabels.size(); i++)
 {
 // Labels are parsed as doubles. val is the log-scale value on a logarithmic axis, while dval
 // stays raw for spacing and position. A first label is drawn when it is the only one or its gap
 // to the next equals majorUnit.
 double dval = (double) ValueConverter.castNonNull(axisFormatter.axisLabels.get_Item(i), double.class);
 double val = axisFormatter.getAxis().isLogarithmic() ? axisFormatter.toLogScale(dval) : dval;

 // draw label on every majorUnit interval, i.e. if majorUnit=1 then draw label for every 1
 if ((i - 1 >= 0)
 ? MathHelper.truncate(ChartValueUtils.subtractWithPrecision(dval, (double) ValueConverter.castNonNull(axisLabels.get_Item(i - 1), double.class))) == majorUnit
 : (i + 1 >= axisLabels.size() || MathHelper.truncate(ChartValueUtils.subtractWithPrecision((double) ValueConverter.castNonNull(axisLabels.get_Item(i + 1), double.class), dval)) == majorUnit))
 {
 float labelX;
 // Example: dval 25, min 0, max 100 and width 400 give a shift of 100. It is measured from the
 // left end, or from the right end when reversed.
 float shift = (float) ((dval - minValue) / (maxValue - minValue) * context.getFrontWall().getWidth());
 if (!axisFormatter.getAxis().isPlotOrderReversed())
 {
 labelX = startPoint.getX() + shift;
 }
 else
 {
 labelX = endPoint.getX() - shift;
 }

 if (axisFormatter.getAxis().getTickLabelPosition() != 3)
 {

 float labelPaddingX = axisFormatter.labelSpacingX;
 double scaledLabelValue;
// Percent-stacked values are divided by 100 and shown as percentages with a doubled box width, so
// 50 becomes 0.5. Other values are multiplied by the axis value scale unless the axis is
// logarithmic.
if (ChartTypeCharacterizer.isPercentStackedType(chartType))
{
    scaledLabelValue = val / 100;
    labelPaddingX *= 2;

    format = "0%";
}
else
{
    scaledLabelValue = axisFormatter.getAxis().isLogarithmic() ?
            val :
            val * AxisLabelFormatter.getValueScale(axisFormatter);
}

 CaseOption color = axisFormatter.getBackgroundColor().copy();

            String label;

            // A linked number format uses the series point format taken above; otherwise the
            // axis's own format applies. The negative colour follows whichever format formats the
            // label.
            if (axisFormatter.isNumberFormatLinked())
            {
                label = ChartDataLabelRenderer.formatLabelValue(scaledLabelValue, format, isLinked);
                ChartDataLabelRenderer.selectNegativeColor(scaledLabelValue, format, color.copy()).copyTo(color);
            }
            else
            {
                label = AxisLabelFormatter.formatAxisLabel(scaledLabelValue, axisFormatter);
                ChartDataLabelRenderer.selectNegativeColor(scaledLabelValue, axisFormatter.getAxis().getNumberFormat(), color.copy()).copyTo(color);
            }

            // Each label box is centred horizontally on labelX and is maxLabelHeight tall.
            Chart3DRenderer.addRotatedShape(RectangleF.fromRectangle(Rectangle2.roundOf(new RectangleF(labelX - labelPaddingX / 2, labelY, labelPaddingX, axisFormatter.maxLabelHeight).copy())).copy(), label, axisFormatter.getRotationAngle2(), axisFormatter.getChartTextLayout(), color.copy(), 1, 1, context, depthOffset);
}
 }
 }

 // Tick marks are drawn after the labels and reuse the same formatter state.
 renderGridlines(axisFormatter);
 }

 /**
  * Draws major and minor tick marks along the bottom edge of the front wall, walking from far to
  * origin in value units. Returns when the axis is hidden.
  */
 private static void renderGridlines(AxisFormatter axisFormatter)
 {
 if (!axisFormatter.getAxis().isVisible())return;

 ChartContext context = axisFormatter.getChartContext();
 IRotation3D rotation3D = context.getChart().getRotation3D();
 float scaleWidth = context.getFrontWall().getDepth() * ((rotation3D.getDepthPercents() & 0xFFFF) / 100f);
 float scaleDepth = scaleWidth * ((context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f);

 float depthOffset = scaleWidth + scaleDepth;
 if (!context.getChart().getRotation3D().getRightAngleAxes())
 {
 depthOffset = 0;
 }
 PointF startPoint = new PointF(context.getFrontWall().getX(), context.getFrontWall().getY());
 PointF endPoint = new PointF(context.getFrontWall().getX() + context.getFrontWall().getWidth(), context.getFrontWall().getY());

 PointF origin = new PointF(), far =  new PointF();
 boolean drawMajorInner = false;
 boolean drawMajorOuter = false;

 // Normal order walks left to right, and reversed order walks right to left.
 if (!axisFormatter.getAxis().isPlotOrderReversed())
 {
 startPoint.copyTo(far);
 endPoint.copyTo(origin);
 }
 else
 {
 endPoint.copyTo(far);
 startPoint.copyTo(origin);
 }

 //Tick rendering
 float spacing = (float)((origin.getX()- far.getX()) / (axisFormatter.getMaxValue() - axisFormatter.getMinValue()));



 //Major ticks
 if (axisFormatter.getAxis().getMajorTickMark() != 2)
 {
 // Spacing is pixels per value unit and is signed by the walk direction. Example: width 400, max
 // 100 and min 0 give 4 normally and -4 reversed. Major tick value 1 draws inner ticks, 3 draws
 // outer ticks and 0 draws both.
 switch (axisFormatter.getAxis().getMajorTickMark())
 {
 case 1:
 drawMajorInner = true;
 break;
 case 3:
 drawMajorOuter = true;
 break;
 case 0:
 drawMajorInner = true;
 drawMajorOuter = true;
 break;
 default:
 break;
 }

 float x2 = far.getX();
 float y2 = far.getY();
 // Major ticks are as long as the label text width; inner ticks go up from the edge and outer
 // ticks go down.
 float l = AxisLabelFormatter.getTextWidth(axisFormatter.computeLabelBounds().getSize());
 // The rounded comparisons keep the last tick at origin despite float accumulation.
 while ((far.getX() <= x2 && x2 <= origin.getX())
 || (far.getX() >= x2 && x2 >= origin.getX())
 || (MathHelper.round(x2) == MathHelper.round(far.getX()))
 || (MathHelper.round(x2) == MathHelper.round(origin.getX())))
 {
 if (drawMajorInner)
 {
 PathData drawpath = new PathData();
 try {
 drawpath.addLine(x2, y2 - l, x2, y2);
 axisFormatter.drawAxisAt(drawpath, 0, depthOffset);
 } finally {
 drawpath.dispose();
 }
 }

 if (drawMajorOuter) {
 PathData drawpath = new PathData();
 try {
 drawpath.addLine(x2, y2, x2, y2 + l);
 axisFormatter.drawAxisAt(drawpath, 0, depthOffset);
 } finally {
 drawpath.dispose();
 }
 }
 // Example: spacing 4 and major unit 20 step 80 pixels, giving ticks at 0, 80 and so on up to 400
 // from far. Note that the loop advances with the formatter's unconverted major unit.
 x2 += spacing * (float)axisFormatter.getMajorUnit();
 }
 }

 //Minor ticks rendering
 if (axisFormatter.getAxis().getMinorTickMark() != 2)
 {
 boolean minorInside = false;
 boolean minorOutside = false;
 switch (axisFormatter.getAxis().getMinorTickMark())
 {
 case 1:
 minorInside = true;
 break;
 case 3:
 minorOutside = true;
 break;
 case 0:
 minorInside = true;
 minorOutside = true;
 break;
 default:
 break;
 }

 float x2 = far.getX();
 float y2 = far.getY();
 // Minor ticks use the label text height as their length, so they can differ from the major ticks.
 float l = AxisLabelFormatter.getTextHeight(axisFormatter.computeLabelBounds().getSize());
 while ((far.getX() <= x2 && x2 <= origin.getX())
 || (far.getX() >= x2 && x2 >= origin.getX())
 || (MathHelper.round(x2) == MathHelper.round(far.getX()))
 || (MathHelper.round(x2) == MathHelper.round(origin.getX())))
 {
 if (minorInside)
 {
 PathData drawpath = new PathData();
 try {
 drawpath.addLine(x2, y2 - l, x2, y2);
 axisFormatter.drawAxisAt(drawpath, 0, depthOffset);
 } finally {
 drawpath.dispose();
 }
 }

 if (minorOutside) {
 PathData drawpath = new PathData();
 try {
 drawpath.addLine(x2, y2, x2, y2 + l);
 axisFormatter.drawAxisAt(drawpath, 0, depthOffset);
 } finally {
 drawpath.dispose();
 }
 }
 // Advances by the minor unit in pixels. A zero minor unit leaves x2 in place.
 x2 += spacing * (float)axisFormatter.getMinorUnit();
 }
 }
 }
}
