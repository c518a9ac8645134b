/*
 * Lays out and draws chart legends: it measures legend keys and label text with the legend fonts,
 * computes a legend rectangle, places it inside the chart by position code while shrinking the
 * plot-area rectangle, then draws each key and label in a row or grid. There are two families:
 * per-point legends for one series, whose labels come from category entries or 1-based numbers,
 * and item legends built from the legend layout's LayoutItem entries. The positioning methods
 * store the legend rectangle in the legend layout's formatRenderer.scratchPoint, and the drawing
 * methods read that rectangle back, so positioning must run before drawing. The legend layout's
 * enabled flag is set by computeLegendLayout and updateLegendBounds, and measureEntryBox reads it
 * to choose the key width.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.path2.PathGeometry;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

/**
 * Has no instance fields, so the copy, clone and equality members below carry no state and every
 * instance behaves the same.
 */
class ChartLayoutEngine extends com.aspose.slides.internal.conversion.CloneableStruct {
   public ChartLayoutEngine() {
   }

   /**
    * Returns the largest width and the largest height among all series names, measured in the
    * legend font; the two maxima may come from different series, and an empty series list yields
    * (0, 0).
    */
   private static ShapeContext measureCategoryLabels(ChartContext chartContext) {
      List<ChartSeriesView> seriesList = chartContext.getAllSeries();
      ShapeContext maxSize = new ShapeContext(0.0F, 0.0F);
      ShapeContext labelSize = new ShapeContext();
      // A 1x1 bitmap only supplies a Graphics object for measureString; nothing is drawn on it.
      Graphics graphics = Graphics.fromImage(new Bitmap(1, 1));

      for(int i = 0; i < seriesList.size(); ++i) {
         ChartSeriesView series = seriesList.get_Item(i);
         graphics.measureString(series.getName(), chartContext.getLegendLayout().getFont()).copyTo(labelSize);
         if (maxSize.getWidth() < labelSize.getWidth()) {
            maxSize.setWidth(labelSize.getWidth());
         }

         if (maxSize.getHeight() < labelSize.getHeight()) {
            maxSize.setHeight(labelSize.getHeight());
         }
      }

      return maxSize;
   }

   /**
    * Stops at the first series that has both a line fill type other than NoFill and a bar chart
    * type; returns false for an empty list.
    */
   private static boolean hasFilledSeries(List<ChartSeriesView> list) {
      boolean retVal = false;

      for(int i = 0; i < list.size(); ++i) {
         ChartSeriesView item = list.get_Item(i);
         if (item.getSeries().getFormat().getLine().getFillFormat().getFillType() != FillType.NoFill && ChartTypeCharacterizer.isChartTypeBar(item.getSeries().getType())) {
            retVal = true;
            break;
         }
      }

      return retVal;
   }

   /**
    * Key height is the tallest series name and width is half of it. For example, a 16 px name
    * height gives an 8x16 key, but any filled bar series widens the key to a fixed 28x16.
    */
   static ShapeContext measureLegendKey(ChartContext chartContext) {
      ShapeContext iconSize = measureCategoryLabels(chartContext).copy();
      float width = iconSize.getHeight() * 0.5F;
      float height = iconSize.getHeight();
      if (hasFilledSeries(chartContext.getAllSeries())) {
         width = 28.0F;
      }

      return new ShapeContext(width, height);
   }

   /**
    * Draws one legend key inside rect, choosing by the series chart type: a bubble series gets a
    * square path, other non-bar series get a square filled by the point or the series, and
    * bar-type series get a midline stroke plus an optional marker.
    */
   static void layoutPointMarker(RectangleF rect, ChartSeriesView series, DataPoint point) {
      PathData path;
      RectangleF imageBounds;
      float markerSize;
      if (ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType())) {
         markerSize = rect.getWidth();
         // The square's side equals the rect width and is centred vertically. For example, with
         // y=10, height 20 and width 12, the square starts at y = 10 + (20 - 12) / 2 = 14.
         imageBounds = new RectangleF(rect.getX(), rect.getY() + (rect.getHeight() - markerSize) / 2.0F, markerSize, markerSize);
         path = new PathData();
         path.addRectangle(imageBounds.copy());
         series.drawOutline(path);
         series.drawFill(path);
      } else if (!ChartTypeCharacterizer.isChartTypeBar(series.getSeries().getType())) {
         markerSize = rect.getWidth();
         imageBounds = new RectangleF(rect.getX(), rect.getY() + (rect.getHeight() - markerSize) / 2.0F, markerSize, markerSize);
         // With exactly one point the point draws itself, and only when hitTestPoint returns false
         // for the square; with several points the series draws shadow and line effect instead.
         if (series.getPoints().size() == 1) {
            if (!point.hitTestPoint(imageBounds.copy())) {
               point.drawShape(imageBounds.copy());
               point.drawFill(imageBounds.copy());
            }
         } else {
            series.drawShadow(imageBounds.copy());
            series.drawLineWithEffect(imageBounds.copy());
         }
      } else {
         if (series.getSeries().getFormat().getLine().getFillFormat().getFillType() != FillType.NoFill || series.getSeries().getFormat().getLine().getFillFormat().getFillType() != FillType.NotDefined) {
            // Horizontal stroke across the full key width at its vertical midpoint.
            series.drawLine(new PointF(rect.getX(), rect.getY() + rect.getHeight() / 2.0F), new PointF(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight() / 2.0F));
         }

         if (series.getSeries().getMarker() != null) {
            float markerX = rect.getX() + rect.getWidth() / 2.0F;
            float markerY = rect.getY() + rect.getHeight() / 2.0F;
            // The marker is capped at half the key height. For example, a 20 px key and marker
            // size 14 draw a 10 px marker centred in the key.
            float maxSize = rect.getHeight() * 0.5F;
            markerSize = (float)series.getSeries().getMarker().getSize();
            if (markerSize > maxSize) {
               markerSize = maxSize;
            }

            series.getMarker().drawMarker(markerX, markerY, markerSize);
         }
      }

   }

   /**
    * Returns true only for a single-series chart with no trend lines whose type appears in the
    * listed type codes and which either has colour variation set or has points that differ from
    * the first point; every other case returns false.
    */
   static boolean hasVaryingPointColors(Chart chart) {
      if (chart.getChartData().getSeries().size() != 1) {
         return false;
      } else if (chart.getChartData().getSeries().get_Item(0).getTrendLines() == null || chart.getChartData().getSeries().get_Item(0).getTrendLines().getCount() <= 0) {
         ChartSeries series = (ChartSeries)chart.getChartData().getSeries().get_Item(0);
         int[] nonRadialTypes = new int[]{0, 2, 6, 5, 3, 4, 1, 34, 32, 37, 33, 35, 19, 21, 24, 25, 20, 23, 22, 53, 54, 55, 56, 57, 70, 72, 71, 68, 69, 7, 9, 38, 40, 39, 10, 8, 11, 13, 12, 41, 43, 42, 14, 15, 17, 44, 46, 45, 18, 16};

         int i;
         // Linear search: i ends equal to the array length when no listed code matches the series
         // type.
         for(i = 0; i < nonRadialTypes.length && series.getType() != nonRadialTypes[i]; ++i) {
         }

         if (i == nonRadialTypes.length) {
            return false;
         } else {
            IChartDataPointCollection points = series.getDataPoints();
            if (series.isColorVaried()) {
               return true;
            } else if (points.size() <= 0) {
               return false;
            } else {
               return !allPointsIdentical(points);
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Compares every point from index 1 on with point 0 on fill format, marker format, marker size
    * and marker symbol, returning false at the first difference; zero or one point returns true.
    */
   private static boolean allPointsIdentical(IChartDataPointCollection ChartDataPoints) {
      for(int i = 1; i < ChartDataPoints.size(); ++i) {
         boolean formatSame = ChartDataPoints.get_Item(0).getFormat().equals(ChartDataPoints.get_Item(i).getFormat());
         boolean markerFormatSame = ChartDataPoints.get_Item(0).getMarker().getFormat().equals(ChartDataPoints.get_Item(i).getMarker().getFormat());
         boolean markerSizeSame = IntegerParser.areEqual(ChartDataPoints.get_Item(0).getMarker().getSize(), ChartDataPoints.get_Item(i).getMarker().getSize());
         boolean MarlerTypeSame = EnumHelper.isEqualEnumValue(MarkerStyleType.class, ChartDataPoints.get_Item(0).getMarker().getSymbol(), MarkerStyleType.class, ChartDataPoints.get_Item(i).getMarker().getSymbol());
         if (!formatSame || !markerFormatSame || !markerSizeSame || !MarlerTypeSame) {
            return false;
         }
      }

      return true;
   }

   /**
    * Draws a per-point legend for one series into the rectangle held in scratchPoint, which the
    * caller must have set, normally through positionLegendForSeries. It first sizes a grid from
    * the widest label, then switches to a single row with measured label widths when all keys and
    * labels fit in the width minus 4 px of inset. The parameter s is not read.
    */
   static void layoutLegendEntries(ChartSeriesView series, ChartContext chartContext, Legend legend, ChartSeriesView s) {
      LegendEntryBuilder legendContext = chartContext.getLegendLayout();
      PlotAreaFormatLayout legendFormat = legendContext.formatRenderer;
      List points;
      // Runs only when FloatChecker.isValid is false for both legend X and Y. The origin becomes
      // chart origin + fraction × chart size, so chartX 10, X 0.5 and width 400 give x = 210;
      // negative results are clamped to 0.
      if (!FloatChecker.isValid(legend.getX()) && !FloatChecker.isValid(legend.getY())) {
         legendFormat.scratchPoint.setX(ValueConverter.toInt32(chartContext.getChartX() + legend.getX() * chartContext.getChartWidth(), 13));
         legendFormat.scratchPoint.setY(ValueConverter.toInt32(chartContext.getChartY() + legend.getY() * chartContext.getChartHeight(), 13));
         if (legendFormat.scratchPoint.getX() < 0) {
            legendFormat.scratchPoint.setX(0);
         }

         if (legendFormat.scratchPoint.getY() < 0) {
            legendFormat.scratchPoint.setY(0);
         }
      }

      points = series.getPoints();
      legendFormat.applyStyle();
      ShapeContext referenceSize = measureLegendKey(chartContext).copy();
      ShapeContext seriesEntrySize = measureSeriesEntries(series, chartContext).copy();
      int entryWidth = ValueConverter.toInt32(referenceSize.getWidth() + seriesEntrySize.getWidth(), 13);
      int legendWidth = legendFormat.scratchPoint.getWidth();
      int legendHeight = legendFormat.scratchPoint.getHeight();
      // Grid columns: for example, a legend 204 px wide with 50 px entries gives (204 - 4) / 50 =
      // 4 per row; a result of 0 is raised to 1.
      int perRow = (legendWidth - 4) / entryWidth > 0 ? (legendWidth - 4) / entryWidth : 1;
      // Row count, from visible legend entries divided by the entries per row; for example, 8
      // visible entries at 4 per row give 2 rows.
      int numCols = ChartValueUtils.truncateTo14Digits((float)legendContext.countVisibleEntries() / perRow);
      // Leftover width shared among the columns: (204 - 50 × 4) / 4 = 1 px; a negative value
      // becomes 0.
      float horizontalSpacing = (float)(legendWidth - entryWidth * perRow) / (float)perRow;
      if (horizontalSpacing < 0.0F) {
         horizontalSpacing = 0.0F;
      }

      // Leftover height per row after 8 px of padding. For example, height 48, two rows of 16 px
      // give (40 - 32) / 2 = 4.
      float verticalSpacing = (float)ValueConverter.toInt32(((float)(legendHeight - 8) - seriesEntrySize.getHeight() * (float)numCols) / (float)numCols, 13);
      // Rows may overlap, but by at most 60% of the key height: a 20 px key limits the spacing to
      // -12.
      if (verticalSpacing < 0.0F && -verticalSpacing > referenceSize.getHeight() * 0.6F) {
         verticalSpacing = -referenceSize.getHeight() * 0.6F;
      }

      ShapeContext legendDims = measureSecondaryEntries(series, chartContext).copy();
      // Width needed to show every key and every label side by side, using the summed label widths
      // from measureSecondaryEntries.
      int totalWidth = ValueConverter.toInt32(referenceSize.getWidth() * (float)points.size() + legendDims.getWidth(), 13);
      // Single-row mode: the spare width is split per point. For example, width 204, total 150 and
      // 5 points give (200 - 150) / 5 = 10 px after each entry.
      if (totalWidth <= legendWidth - 4) {
         perRow = 1;
         numCols = 1;
         horizontalSpacing = ((float)legendWidth - 4.0F - (float)totalWidth) / (float)points.size();
         verticalSpacing = (float)ValueConverter.toInt32(((float)legendHeight - seriesEntrySize.getHeight() * (float)numCols) / (float)numCols, 13);
      }

      float startX = legendFormat.scratchPoint.getX() + 4.0F;
      float startY = legendFormat.scratchPoint.getY();
      // Starting half a gap in keeps the gaps centred around each entry.
      float currentX = startX + horizontalSpacing / 2.0F;
      float currentY = startY + verticalSpacing / 2.0F;
      List dataLabels;
      // Labels come from the category list of the axis the series is plotted on.
      if (!series.getSeries().getPlotOnSecondAxis()) {
         dataLabels = chartContext.getCategories2();
      } else {
         dataLabels = chartContext.getSecondaryCategories2();
      }

      // j is 1-based and also serves as the default label; points past the end of the legend entry
      // list are always drawn, while listed entries marked hidden are skipped.
      for(int j = 1; j <= points.size(); ++j) {
         if (j > legendContext.getEntries().size() || !legendContext.getEntries().get_Item(j - 1).getInfo().getHide()) {
            // Stops when the key would extend more than 60% of its height below the legend bottom.
            // For example, bottom 100 and key 20: an entry at y = 89 reaches 101 and ends the
            // loop.
            if (currentY + referenceSize.getHeight() * 0.6F > legendFormat.scratchPoint.getY() + legendFormat.scratchPoint.getHeight()) {
               break;
            }

            RectangleF bounds1 = new RectangleF(currentX, currentY, referenceSize.getWidth(), referenceSize.getHeight());
            computeLegendEntryPlace(bounds1.copy(), series, j - 1, chartContext);
            // Default label is the number j; a category label replaces it when one exists for this
            // index, and a single space is used once the categories run out.
            String labelText = IntegerParser.format(j, NumberFormatInfo.getInvariantInfo());
            if (j - 1 < dataLabels.size()) {
               labelText = buildLabelText((CategoryEntry)dataLabels.get_Item(j - 1));
            } else if (dataLabels.size() != 0) {
               labelText = " ";
            }

            float labelWidth = (float)(legendWidth - 4) / (float)perRow;
            // Label box height is at least the tallest label and is trimmed by however far the key
            // extends below the legend bottom.
            float labelHeight = legendFormat.scratchPoint.getHeight() < seriesEntrySize.getHeight() ? seriesEntrySize.getHeight() : legendFormat.scratchPoint.getHeight();
            if (currentY + referenceSize.getHeight() > legendFormat.scratchPoint.getY() + legendFormat.scratchPoint.getHeight()) {
               labelHeight -= currentY + referenceSize.getHeight() - (legendFormat.scratchPoint.getY() + legendFormat.scratchPoint.getHeight());
            }

            RectangleF labelBounds = new RectangleF(currentX + referenceSize.getWidth(), currentY, labelWidth - referenceSize.getWidth(), labelHeight);
            // Measured against a 1000x1000 limit; only the width is used, to advance x in
            // single-row mode.
            ShapeContext textSize = IntSize.toShapeContext(TextRenderer.measureRotatedText(labelText, 0.0F, legendContext.getScaledFont(), 0, chartContext, new ShapeContext(1000.0F, 1000.0F))).copy();
            TextRenderer.placeShapeBounds(labelBounds.copy(), labelText, 0, legendContext.getScaledFont(), legendContext.getTextColor(), 0, 2, chartContext);
            // Single-row mode advances by the actual key and label width; grid mode advances by
            // the fixed entry width and wraps after every perRow values of j, which also counts
            // hidden points.
            if (totalWidth <= legendWidth - 4) {
               currentX += referenceSize.getWidth() + textSize.getWidth() + horizontalSpacing;
            } else {
               currentX += (float)entryWidth + horizontalSpacing;
               if (j % perRow == 0) {
                  currentX = legendFormat.scratchPoint.getX() + 4 + horizontalSpacing / 2.0F;
                  currentY += seriesEntrySize.getHeight() + verticalSpacing;
               }
            }
         }
      }

   }

   /**
    * Draws the legend key for point i of the series inside rect; a null point falls back to the
    * series null point. The shape depends on the series type as in layoutPointMarker, but drawing
    * goes through the point.
    */
   static void computeLegendEntryPlace(RectangleF rect, ChartSeriesView series, int i, ChartContext chartContext) {
      DataPoint point = series.getPoints().get_Item(i);
      if (point == null) {
         point = series.getNullPoint();
      }

      PathData path;
      RectangleF bounds;
      if (ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType())) {
         float dim = chartContext.getLegendLayout().getMarkerSize();
         bounds = new RectangleF(rect.getX(), rect.getY() + (rect.getHeight() - dim) / 2.0F, dim, dim);
         path = new PathData();
         path.addRectangle(bounds.copy());
         point.drawOutline(path);
         point.drawSimpleStroke(path);
      } else if (!ChartTypeCharacterizer.isChartTypeBar(series.getSeries().getType())) {
         // Non-bar keys are a strip the full rect width and half its height, centred vertically.
         float dim = rect.getHeight() / 2.0F;
         bounds = new RectangleF(rect.getX(), rect.getY() + rect.getHeight() / 2.0F - dim / 2.0F, rect.getWidth(), dim);
         point.drawFill(bounds.copy());
         point.drawShape(bounds.copy());
      } else {
         if (series.getSeries().getFormat().getLine().getFillFormat().getFillType() != FillType.NoFill || series.getSeries().getFormat().getLine().getFillFormat().getFillType() != FillType.NotDefined) {
            point.drawLine(new PointF(rect.getX(), rect.getY() + rect.getHeight() / 2.0F), new PointF(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight() / 2.0F));
         }

         if (point.getDataPoint().getMarker() != null) {
            float markerX = rect.getX() + rect.getWidth() / 2.0F;
            float markerY = rect.getY() + rect.getHeight() / 2.0F;
            float markerSize;
            // Marker size rules for a 20 px key: size 0 gives 8 (40%), sizes up to 8 are used as
            // is, and a larger size s gives 8 × (1 + min(s / chartHeight, 1)); for example, s = 30
            // with chart height 300 gives 8.8.
            if (point.getDataPoint().getMarker().getSize() == 0) {
               markerSize = rect.getHeight() * 0.4F;
            } else if ((float)point.getDataPoint().getMarker().getSize() <= rect.getHeight() * 0.4F) {
               markerSize = (float)point.getDataPoint().getMarker().getSize();
            } else {
               float markerRatio = (float)point.getDataPoint().getMarker().getSize() / chartContext.getChartHeight();
               if (markerRatio > 1.0F) {
                  markerRatio = 1.0F;
               }

               markerSize = rect.getHeight() * 0.4F * (1.0F + markerRatio);
            }

            point.getValueLabel().drawMarker(markerX, markerY, markerSize);
         }
      }

   }

   /**
    * Returns the largest label width and height over the series points, measured in the scaled
    * legend font. With categories, points hidden in the legend entry list are skipped; without
    * categories, every 1-based number is measured. No points gives (0, 0).
    */
   static ShapeContext measureSeriesEntries(ChartSeriesView series, ChartContext chartContext) {
      List points = series.getPoints();
      ShapeContext maxSize = new ShapeContext(0.0F, 0.0F);
      ShapeContext labelSize = new ShapeContext();
      List dataLabels;
      if (!series.getSeries().getPlotOnSecondAxis()) {
         dataLabels = chartContext.getCategories2();
      } else {
         dataLabels = chartContext.getSecondaryCategories2();
      }

      int j;
      if (dataLabels.size() > 0) {
         for(j = 0; j < points.size(); ++j) {
            if (j <= chartContext.getLegendLayout().getEntries().size() - 1 && chartContext.getLegendLayout().getEntries().get_Item(j).getInfo().getHide()) {
               continue;
            }

            String labelText;
            // This comparison is the same for every point: when there are fewer categories than
            // points, every label is measured as a single space.
            if (dataLabels.size() >= points.size()) {
               labelText = buildLabelText((CategoryEntry)dataLabels.get_Item(j));
               IntSize.toShapeContext(TextRenderer.measureRotatedText(labelText, 0.0F, chartContext.getLegendLayout().getScaledFont(), 0, chartContext, new ShapeContext(1000.0F, 1000.0F))).copyTo(labelSize);
            } else {
               labelText = " ";
               IntSize.toShapeContext(TextRenderer.measureRotatedText(labelText, 0.0F, chartContext.getLegendLayout().getScaledFont(), 0, chartContext, new ShapeContext(1000.0F, 1000.0F))).copyTo(labelSize);
            }

            if (maxSize.getWidth() < labelSize.getWidth()) {
               maxSize.setWidth(labelSize.getWidth());
            }

            if (maxSize.getHeight() < labelSize.getHeight()) {
               maxSize.setHeight(labelSize.getHeight());
            }
         }
      } else {
         for(j = 1; j <= points.size(); ++j) {
            String labelText = IntegerParser.format(j, NumberFormatInfo.getInvariantInfo());
            IntSize.toShapeContext(TextRenderer.measureRotatedText(labelText, 0.0F, chartContext.getLegendLayout().getScaledFont(), 0, chartContext, new ShapeContext(1000.0F, 1000.0F))).copyTo(labelSize);
            if (maxSize.getWidth() < labelSize.getWidth()) {
               maxSize.setWidth(labelSize.getWidth());
            }

            if (maxSize.getHeight() < labelSize.getHeight()) {
               maxSize.setHeight(labelSize.getHeight());
            }
         }
      }

      return maxSize;
   }

   /**
    * Joins the labels of the entry and all its ancestors, outermost first, separated by spaces:
    * "Apples" under "Fruit" becomes "Fruit Apples".
    */
   private static String buildLabelText(CategoryEntry entry) {
      String label = formatLabelPart(entry);

      // Prefix the labels of all parent categories.
      while (entry.getParent() != null) {
         entry = entry.getParent();
         label = StringExtensions.concat(formatLabelPart(entry), " ", label);
      }

      return label;
   }

   /**
    * Date entries are converted to double, turned into a date through ChartValueUtils.fromOADate,
    * then formatted with the entry's number format; other values are formatted directly.
    */
   private static String formatLabelPart(CategoryEntry entry) {
      String formatStr = entry.getNumberFormat();
      if (entry.isDateValue()) {
         return NumberFormatter.formatValue(ChartValueUtils.fromOADate(ConvertHelper.toDouble(entry.getValue()), false).getDate().copy(), formatStr, false);
      } else {
         return NumberFormatter.formatValue(entry.getValue(), formatStr, false);
      }
   }

   /**
    * Like measureSeriesEntries, but sums the label widths and keeps the tallest height, giving the
    * width of all labels in one row. For example, widths 30, 40 and 25 sum to 95. With categories
    * it iterates over the categories rather than the points and skips no hidden entries.
    */
   static ShapeContext measureSecondaryEntries(ChartSeriesView series, ChartContext chartContext) {
      List dataLabels;
      ShapeContext maxSize;
      ShapeContext labelSize;
      int j;
      if (!series.getSeries().getPlotOnSecondAxis()) {
         dataLabels = chartContext.getCategories2();
      } else {
         dataLabels = chartContext.getSecondaryCategories2();
      }

      List points = series.getPoints();
      maxSize = new ShapeContext(0.0F, 0.0F);
      labelSize = new ShapeContext();
      String labelText;
      if (dataLabels.size() > 0) {
         for(j = 0; j < dataLabels.size(); ++j) {
            if (dataLabels.size() >= points.size()) {
               labelText = buildLabelText((CategoryEntry)dataLabels.get_Item(j));
               IntSize.toShapeContext(TextRenderer.measureRotatedText(labelText, 0.0F, chartContext.getLegendLayout().getScaledFont(), 0, chartContext, new ShapeContext(1000.0F, 1000.0F))).copyTo(labelSize);
            } else {
               labelText = " ";
               IntSize.toShapeContext(TextRenderer.measureRotatedText(labelText, 0.0F, chartContext.getLegendLayout().getScaledFont(), 0, chartContext, new ShapeContext(1000.0F, 1000.0F))).copyTo(labelSize);
            }

            maxSize.setWidth(maxSize.getWidth() + labelSize.getWidth());
            if (maxSize.getHeight() < labelSize.getHeight()) {
               maxSize.setHeight(labelSize.getHeight());
            }
         }
      } else {
         for(j = 1; j <= points.size(); ++j) {
            labelText = IntegerParser.format(j, NumberFormatInfo.getInvariantInfo());
            IntSize.toShapeContext(TextRenderer.measureRotatedText(labelText, 0.0F, chartContext.getLegendLayout().getScaledFont(), 0, chartContext, new ShapeContext(1000.0F, 1000.0F))).copyTo(labelSize);
            maxSize.setWidth(maxSize.getWidth() + labelSize.getWidth());
            if (maxSize.getHeight() < labelSize.getHeight()) {
               maxSize.setHeight(labelSize.getHeight());
            }
         }
      }

      return maxSize;
   }

   /**
    * Width is 40% of the tallest label height: a 20 px label gives an 8x20 box.
    */
   static ShapeContext measureEntryHeight(ChartSeriesView series, ChartContext chartContext) {
      ShapeContext keySize = measureSeriesEntries(series, chartContext).copy();
      float width = keySize.getHeight() * 0.4F;
      float height = keySize.getHeight();
      return new ShapeContext(width, height);
   }

   /**
    * Size of a per-point legend. Side positions stack one entry per row; position codes 0 and 3
    * lay entries in rows across the chart. Both cap the height at chart height minus 16.
    */
   static IntSize computeLegendSize(ChartSeriesView series, Legend legend, ChartContext chartContext) {
      List points = series.getPoints();
      ShapeContext nextIconPlace = new ShapeContext();
      int width;
      int height;
      if (legend.getPosition() != 3 && legend.getPosition() != 0) {
         ShapeContext iconSize = measureLegendKey(chartContext).copy();
         measureSeriesEntries(series, chartContext).copyTo(nextIconPlace);
         width = ValueConverter.toInt32(4.0F + iconSize.getWidth() + nextIconPlace.getWidth(), 13) + 1;
         // Equals n × label height + 8. For example, 5 points with 16 px labels give 88; with an 8
         // px key and 40 px labels the width is 4 + 8 + 40 + 1 = 53.
         height = ValueConverter.toInt32(nextIconPlace.getHeight() + 8.0F + (float)(points.size() - 1) * nextIconPlace.getHeight(), 13);
         if (width > chartContext.getChartWidth()) {
            width = ValueConverter.toInt32(chartContext.getChartWidth(), 13);
         }

         if (height > chartContext.getChartHeight() - 16.0F) {
            height = ValueConverter.toInt32(chartContext.getChartHeight(), 13) - 16;
         }
      } else {
         ShapeContext iconSize = measureLegendKey(chartContext).copy();
         ShapeContext seriesSize = measureSeriesEntries(series, chartContext).copy();
         int itemWidth = ValueConverter.toInt32(iconSize.getWidth() + seriesSize.getWidth(), 13) + 1;
         // Chart width minus 16 px of margins and 4 px of inset; for example, a 220 px chart
         // leaves 200.
         int availableWidth = ValueConverter.toInt32(chartContext.getChartWidth(), 13) - 16 - 4;
         int itemsPerRow = availableWidth / itemWidth;
         if (itemsPerRow == 0) {
            itemsPerRow = 1;
         }

         measureSecondaryEntries(series, chartContext).copyTo(nextIconPlace);
         int totalWidth = ValueConverter.toInt32(iconSize.getWidth() * (float)series.getPoints().size() + nextIconPlace.getWidth(), 13) + 1;
         // All entries fit in one row when keys and summed labels fit the available width;
         // otherwise rows are derived from entries per row.
         if (totalWidth <= availableWidth) {
            width = 4 + totalWidth;
            height = ValueConverter.toInt32(nextIconPlace.getHeight(), 13) + 8;
         } else {
            // For example, 8 points at 4 per row with 50 px items give 2 rows, width 4 + 4 × 50 =
            // 204 and height 2 × 16 + 8 = 40.
            int numRows = ChartValueUtils.truncateTo14Digits((double)series.getPoints().size() / itemsPerRow);
            width = 4 + ChartValueUtils.truncateTo14Digits((double)series.getPoints().size() / numRows) * itemWidth;
            height = numRows * ValueConverter.toInt32(nextIconPlace.getHeight(), 13) + 8;
         }

         if (height > chartContext.getChartHeight() - 16.0F) {
            height = ValueConverter.toInt32(chartContext.getChartHeight(), 13) - 16;
         }
      }

      return new IntSize(width, height);
   }

   /**
    * Sizes and positions a per-point legend, stores the result in scratchPoint and returns its
    * origin. chartSize is a one-element array so that shrinking the plot-area rectangle in place
    * is visible to the caller; overlaid legends leave it unchanged.
    */
   static Point positionLegendForSeries(ChartSeriesView series, Rectangle2[] chartSize, ChartContext chartContext) {
      float x = 0.0F;
      float y = 0.0F;
      ILegend legend = chartContext.getChart().getLegend();
      IntSize legendLayout = computeLegendSize(series, (Legend)legend, chartContext).getSize();
      int padding = 8;
      int key = 6;
      PlotAreaFormatLayout legendFormat = chartContext.getLegendLayout().formatRenderer;
      legendFormat.scratchPoint = new Rectangle2(0, 0, legendLayout.getWidth(), legendLayout.getHeight());
      // When FloatChecker accepts both legend width and height, the computed size is kept;
      // otherwise the size is fraction × chart size, so 0.25 of a 400 px chart gives 100 px.
      if (FloatChecker.isValid(legend.getWidth()) && FloatChecker.isValid(legend.getHeight())) {
         legendFormat.scratchPoint = new Rectangle2(0, 0, legendLayout.getWidth(), legendLayout.getHeight());
      } else {
         legendFormat.scratchPoint = new Rectangle2(0, 0, ValueConverter.toInt32(Float.valueOf(legend.getWidth() * chartContext.getChartWidth()), 13), ValueConverter.toInt32(Float.valueOf(legend.getHeight() * chartContext.getChartHeight()), 13));
      }

      int chartHeight = ValueConverter.toInt32(chartContext.getChartHeight(), 13);
      int chartWidth = ValueConverter.toInt32(chartContext.getChartWidth(), 13);
      int chartX = ValueConverter.toInt32(chartContext.getChartX(), 13);
      int chartY = ValueConverter.toInt32(chartContext.getChartY(), 13);
      // Position codes as used here: 0 is bottom-centred, 1 is left, 2 is right, 3 is top-centred
      // below the title's height, and 4 is top-right, lowered when the chart has a title.
      switch(legend.getPosition()) {
      // Bottom placement: a 100x40 legend in a 400x300 chart at the origin gets x = 150 and y =
      // 300 - 8 - 40 = 252, and the plot area loses 46 px of height.
      case 0:
         x = (float)((float)chartX + (chartWidth - legendLayout.getWidth()) / 2.0);
         y = (float)(chartY + chartHeight - padding) - legendLayout.getHeight();
         if (!legend.getOverlay()) {
            chartSize[0].setHeight(chartSize[0].getHeight() - (legendLayout.getHeight() + key));
         }
         break;
      // Left placement moves the plot area right and narrows it by the legend width plus the 6 px
      // gap.
      case 1:
         x = (float)chartX + padding;
         y = (float)((float)chartY + (chartHeight - legendLayout.getHeight()) / 2.0);
         if (!legend.getOverlay()) {
            chartSize[0].setX(chartSize[0].getX() + (legendLayout.getWidth() + key));
            chartSize[0].setWidth(chartSize[0].getWidth() - (legendLayout.getWidth() + key));
         }
         break;
      // Right placement only narrows the plot area, since the plot area keeps its left edge.
      case 2:
         x = (float)(chartX + chartWidth - padding) - legendLayout.getWidth();
         y = (float)((float)chartY + (chartHeight - legendLayout.getHeight()) / 2.0);
         if (!legend.getOverlay()) {
            chartSize[0].setWidth(chartSize[0].getWidth() - (legendLayout.getWidth() + key));
         }
         break;
      case 3:
         x = (float)((float)chartX + (chartWidth - legendLayout.getWidth()) / 2.0);
         // Top placement offsets y by the title's height, plus the 8 px padding and
         // the 6 px gap.
         y = (float)(chartY + padding + chartContext.getTitleLayout().formatRenderer.scratchPoint.getHeight()) + key;
         // The plot area moves down and loses height by the legend height plus the 6 px gap.
         if (!legend.getOverlay()) {
            chartSize[0].setY(chartSize[0].getY() + (legendLayout.getHeight() + key));
            chartSize[0].setHeight(chartSize[0].getHeight() - (legendLayout.getHeight() + key));
         }
         break;
      // Top-right placement narrows the plot area but leaves its vertical extent unchanged in this
      // method.
      case 4:
         x = (float)(chartX + chartWidth - padding) - legendLayout.getWidth();
         if (chartContext.getChart().hasTitle()) {
            y = (float)(chartY + padding + chartContext.getTitleLayout().formatRenderer.scratchPoint.getHeight()) + key;
         } else {
            y = (float)chartY + padding;
         }

         if (!legend.getOverlay()) {
            chartSize[0].setWidth(chartSize[0].getWidth() - (legendLayout.getWidth() + key));
         }
         break;
      default:
         break;
      }

      // Placement uses the computed size, while the stored rectangle keeps the size chosen
      // earlier, which may come from the legend fractions.
      legendFormat.scratchPoint = new Rectangle2(ValueConverter.toInt32(Float.valueOf(x), 13), ValueConverter.toInt32(Float.valueOf(y), 13), legendFormat.scratchPoint.getWidth(), legendFormat.scratchPoint.getHeight());
      return new Point(legendFormat.scratchPoint.getX(), legendFormat.scratchPoint.getY());
   }

   /**
    * Positions an item legend using the same position rules, with its size from
    * computeLegendLayout. Unlike positionLegendForSeries, position 4 also moves the plot area down
    * by the legend height plus 6, and scratchPoint is written once at the end.
    */
   static Point positionLegendAuto(Rectangle2[] chartSize, ChartContext chartContext) {
      float x = 0.0F;
      float y = 0.0F;
      IntSize legendSize = new IntSize();
      ILegend legend = chartContext.getChart().getLegend();
      computeLegendLayout(chartContext, (Legend)legend).copyTo(legendSize);
      int chartHeight = ValueConverter.toInt32(chartContext.getChartHeight(), 13);
      int chartWidth = ValueConverter.toInt32(chartContext.getChartWidth(), 13);
      int chartX = ValueConverter.toInt32(chartContext.getChartX(), 13);
      int chartY = ValueConverter.toInt32(chartContext.getChartY(), 13);
      int padding = 8;
      int key = 6;
      switch(legend.getPosition()) {
      case 0:
         x = (float)((float)chartX + (chartWidth - legendSize.getWidth()) / 2.0);
         y = (float)(chartY + chartHeight - padding) - legendSize.getHeight();
         if (!legend.getOverlay()) {
            chartSize[0].setHeight(chartSize[0].getHeight() - (legendSize.getHeight() + key));
         }
         break;
      case 1:
         x = (float)chartX + padding;
         y = (float)((float)chartY + (chartHeight - legendSize.getHeight()) / 2.0);
         if (!legend.getOverlay()) {
            chartSize[0].setX(chartSize[0].getX() + (legendSize.getWidth() + key));
            chartSize[0].setWidth(chartSize[0].getWidth() - (legendSize.getWidth() + key));
         }
         break;
      case 2:
         x = (float)(chartX + chartWidth - padding) - legendSize.getWidth();
         y = (float)((float)chartY + (chartHeight - legendSize.getHeight()) / 2.0);
         if (!legend.getOverlay()) {
            chartSize[0].setWidth(chartSize[0].getWidth() - (legendSize.getWidth() + key));
         }
         break;
      case 3:
         x = (float)((float)chartX + (chartWidth - legendSize.getWidth()) / 2.0);
         y = (float)(chartY + padding + chartContext.getTitleLayout().formatRenderer.scratchPoint.getHeight()) + key;
         if (!legend.getOverlay()) {
            chartSize[0].setY(chartSize[0].getY() + (legendSize.getHeight() + key));
            chartSize[0].setHeight(chartSize[0].getHeight() - (legendSize.getHeight() + key));
         }
         break;
      case 4:
         x = (float)(chartX + chartWidth - padding) - legendSize.getWidth();
         if (chartContext.getChart().hasTitle()) {
            y = (float)(chartY + padding + chartContext.getTitleLayout().formatRenderer.scratchPoint.getHeight()) + key;
         } else {
            y = (float)chartY + padding;
         }

         if (!legend.getOverlay()) {
            chartSize[0].setWidth(chartSize[0].getWidth() - (legendSize.getWidth() + key));
            // Here the plot area's Y shifts but its height is left as it was.
            chartSize[0].setY(chartSize[0].getY() + (legendSize.getHeight() + key));
         }
         break;
      default:
         break;
      }

      chartContext.getLegendLayout().formatRenderer.scratchPoint = new Rectangle2(ValueConverter.toInt32(Float.valueOf(x), 13), ValueConverter.toInt32(Float.valueOf(y), 13), legendSize.getWidth(), legendSize.getHeight());
      return new Point(chartContext.getLegendLayout().formatRenderer.scratchPoint.getX(), chartContext.getLegendLayout().formatRenderer.scratchPoint.getY());
   }

   /**
    * Size of an item legend. Both spacing and padding come from the legend padding. Side positions
    * switch the layout to line-symbol keys and stack entries in a column limited to a third of the
    * chart width; positions 0 and 3 switch to marker keys and lay entries in rows limited to about
    * half the chart height.
    */
   static IntSize computeLegendLayout(ChartContext chartContext, Legend legend) {
      ShapeContext iconSize = measureEntryBox(chartContext).copy();
      int spacing = chartContext.getLegendLayout().getPadding();
      int padding = chartContext.getLegendLayout().getPadding();
      int entryCount = chartContext.getLegendLayout().getEntries().size();
      ShapeContext nextIconPlace = new ShapeContext();
      ShapeContext entrySize = new ShapeContext();
      int width;
      int height;
      if (legend.getPosition() != 3 && legend.getPosition() != 0) {
         chartContext.getLegendLayout().setEnabled(true);
         // Key box measured again after the flag change, so its width follows line-symbol mode.
         measureEntryBox(chartContext).copyTo(iconSize);
         int availableHeight = ValueConverter.toInt32(chartContext.getChartHeight(), 13) - 16;
         int availableWidth = ValueConverter.toInt32(chartContext.getChartWidth(), 13) / 3;
         measureWrappedEntries(new ShapeContext(availableWidth, availableHeight).copy(), chartContext).copyTo(entrySize);
         width = ChartValueUtils.truncateTo14Digits(spacing + iconSize.getWidth() + entrySize.getWidth());
         // For example, padding 4, a 20 px key and 60x16 entries over 5 entries give width 4 + 20
         // + 60 = 84 and height 8 + 5 × 20 = 108.
         height = ChartValueUtils.truncateTo14Digits(2 * spacing + entryCount * (entrySize.getHeight() + padding));
         if (width > availableWidth) {
            width = availableWidth;
         }

         if (height > availableHeight) {
            height = availableHeight;
         }
      } else {
         // Entries wrap within the chart width minus 16 and half the chart height minus 8. The key
         // box used in this branch was measured before the flag is cleared.
         ShapeContext entryBox = new ShapeContext(chartContext.getChartWidth() - 16.0F, chartContext.getChartHeight() / 2.0F - 8.0F);
         measureWrappedEntries(entryBox.copy(), chartContext).copyTo(entrySize);
         int itemWidth = ChartValueUtils.truncateTo14Digits(iconSize.getWidth() + entrySize.getWidth());
         int availableWidth = ChartValueUtils.roundTo14Digits(entryBox.getWidth()) - spacing;
         int itemsPerRow = availableWidth / itemWidth;
         if (itemsPerRow == 0) {
            itemsPerRow = 1;
         }

         ShapeContext groupSize = measureEntryGroup(entryBox.copy(), chartContext).copy();
         int totalWidth = ChartValueUtils.truncateTo14Digits(iconSize.getWidth() * entryCount + groupSize.getWidth());
         // One row fits: width is the summed keys and labels plus spacing on both sides, height is
         // the tallest label plus twice the spacing.
         if (totalWidth <= availableWidth) {
            chartContext.getLegendLayout().setEnabled(false);
            width = spacing + totalWidth + padding;
            height = ChartValueUtils.truncateTo14Digits(groupSize.getHeight() + 2 * spacing);
         } else {
            chartContext.getLegendLayout().setEnabled(false);
            width = spacing + itemsPerRow * itemWidth + padding;
            // For example, 8 entries at 4 per row, 16 px entries and padding 4 give 2 × 20 + 2 × 4
            // = 48.
            height = ChartValueUtils.truncateTo14Digits((float)entryCount / itemsPerRow) * (ChartValueUtils.truncateTo14Digits(entrySize.getHeight()) + padding) + 2 * spacing;
            int availableHeight = ValueConverter.toInt32(chartContext.getChartHeight(), 13) / 2 - 8;
            if (height > availableHeight) {
               int rowsHeight = 0;
               int shownCount = 0;

               // Grow row by row until the legend no longer fits the available height.
               for(; rowsHeight <= availableHeight && shownCount <= entryCount; shownCount += itemsPerRow) {
                  rowsHeight = ChartValueUtils.truncateTo14Digits((float)shownCount / itemsPerRow) * (ChartValueUtils.truncateTo14Digits(entrySize.getHeight()) + padding) + 2 * spacing;
               }

               // After the loop, shownCount is one step past the last row measured. Trace: limit
               // 50, 20 entries, 4 per row, 20 px rows and 4 px spacing give heights 8, 28, 48,
               // 68; the loop stops at 68 with 16 shown, so one row is removed and the height
               // becomes 48.
               if (shownCount < entryCount && rowsHeight != availableHeight) {
                  if (rowsHeight > availableHeight) {
                     height = rowsHeight - (ChartValueUtils.truncateTo14Digits(entrySize.getHeight()) + padding);
                  }
               } else {
                  height = rowsHeight;
               }
            }
         }

         if (height > chartContext.getChartHeight() - 16.0F) {
            height = ValueConverter.toInt32(chartContext.getChartHeight(), 13) - 16;
         }
      }

      return new IntSize(width, height);
   }

   /**
    * Sums the widths of every entry text, each measured within maxEntry plus twice the padding,
    * and keeps the tallest height: the size of all entries in one row.
    */
   static ShapeContext measureEntryGroup(ShapeContext maxEntry, ChartContext chartContext) {
      List entries = chartContext.getLegendLayout().getEntries();
      ShapeContext groupSize = new ShapeContext(0.0F, 0.0F);
      ShapeContext labelSize = new ShapeContext();
      int padding = chartContext.getLegendLayout().getPadding();

      for(int i = 0; i < entries.size(); ++i) {
         LayoutItem entry = (LayoutItem)entries.get_Item(i);
         TextRenderer.measureTextBoundsCore(entry.getText(), chartContext.getLegendLayout().getFont(), maxEntry.copy()).copyTo(labelSize);
         labelSize.setWidth(labelSize.getWidth() + (float)(2 * padding));
         groupSize.setWidth(groupSize.getWidth() + labelSize.getWidth());
         if (groupSize.getHeight() < labelSize.getHeight()) {
            groupSize.setHeight(labelSize.getHeight());
         }
      }

      return groupSize;
   }

   /**
    * Key box height is the legend font's pixel height; its width is the line-symbol width when the
    * legend layout is enabled, else the marker size, so it depends on whichever method last set
    * the flag.
    */
   static ShapeContext measureEntryBox(ChartContext chartContext) {
      return chartContext.getLegendLayout().isEnabled() ? new ShapeContext((float)chartContext.getLegendLayout().getLineSymbolWidth(), (float)TextRenderer.getFontHeightPixels(chartContext.getLegendLayout().getFont())) : new ShapeContext((float)chartContext.getLegendLayout().getMarkerSize(), (float)TextRenderer.getFontHeightPixels(chartContext.getLegendLayout().getFont()));
   }

   /**
    * Largest wrapped entry size: each text is measured within maxEntry, then widened by twice the
    * padding. No entries gives (0, 0).
    */
   static ShapeContext measureWrappedEntries(ShapeContext maxEntry, ChartContext chartContext) {
      ShapeContext entryBox = new ShapeContext(maxEntry.getWidth(), maxEntry.getHeight());
      ShapeContext maxSize = new ShapeContext(0.0F, 0.0F);
      ShapeContext labelSize = new ShapeContext();
      int padding = chartContext.getLegendLayout().getPadding();
      List entries = chartContext.getLegendLayout().getEntries();

      for(int i = 0; i < entries.size(); ++i) {
         LayoutItem entry = (LayoutItem)entries.get_Item(i);
         TextRenderer.measureTextBoundsCore(entry.getText(), chartContext.getLegendLayout().getFont(), entryBox.copy()).copyTo(labelSize);
         labelSize.setWidth(labelSize.getWidth() + (float)(2 * padding));
         if (maxSize.getWidth() < labelSize.getWidth()) {
            maxSize.setWidth(labelSize.getWidth());
         }

         if (maxSize.getHeight() < labelSize.getHeight()) {
            maxSize.setHeight(labelSize.getHeight());
         }
      }

      return maxSize;
   }

   /**
    * Draws an item legend into scratchPoint. updateLegendBounds may first replace that rectangle
    * from the legend fractions; entries are then ordered and measured, a single row or a grid is
    * chosen, and drawing is redirected to the legend rectangle and restored afterwards. p selects
    * series order in orderSeries; legend is not read.
    */
   static void layoutSeriesLabels(boolean p, ChartSeriesView series, ChartContext chartContext, Legend legend) {
      LegendEntryBuilder legendContext = chartContext.getLegendLayout();
      updateLegendBounds(chartContext);
      List entries = orderSeries(legendContext.isEnabled(), p, legendContext.getEntries(), chartContext);
      int itemCount = entries.size();
      PlotAreaFormatLayout legendFormat = legendContext.formatRenderer;
      legendFormat.applyStyle();
      ShapeContext referenceSize = measureEntryBox(chartContext).copy();
      int borderWidth = legendContext.getPadding();
      int itemGap = legendContext.getPadding();
      float horizontalSpacing = legendContext.getTextOffset();
      float verticalSpacing = legendContext.getBaselineOffset();
      int linesPerEntry = 1;
      int availableWidth = legendFormat.scratchPoint.getWidth();
      int availableHeight = legendFormat.scratchPoint.getHeight();
      ShapeContext entrySize = ShapeContext.EMPTY.copy();
      int columnWidth = 0;
      ShapeContext labelsSize = measureEntryGroup(new ShapeContext(chartContext.getChartWidth(), chartContext.getChartHeight()), chartContext).copy();
      float labelHeight = legendFormat.scratchPoint.getHeight() < labelsSize.getHeight() ? labelsSize.getHeight() : legendFormat.scratchPoint.getHeight();
      // Width of one row holding every key and every full label.
      int rowWidth = ValueConverter.toInt32(referenceSize.getWidth() * itemCount + labelsSize.getWidth(), 13);
      int maxRowWidth = legendFormat.scratchPoint.getWidth() - borderWidth;
      int maxLabelWidth = maxRowWidth - ValueConverter.toInt32(referenceSize.getWidth(), 13);
      ShapeContext maxAvailableSize = new ShapeContext(maxLabelWidth, labelHeight);
      measureWrappedEntries(maxAvailableSize.copy(), chartContext).copyTo(entrySize);
      boolean singleRow = false;
      int rowCount = 1;
      int perRow;
      float cellWidth;
      float cellHeight;
      // Single row: the spare width is split into count + 1 gaps. For example, width 300, border
      // 4, row 236 and 3 items give 60 / 4 = 15 px.
      if (rowWidth <= availableWidth - borderWidth) {
         perRow = itemCount;
         int lineCount = 1;
         cellWidth = (float)(availableWidth - borderWidth - rowWidth) / (perRow + 1);
         cellHeight = (float)(availableHeight - legendContext.getLineHeight() * lineCount) / lineCount;
         singleRow = true;
      } else {
         // Grid: for example, a 200 px row with 50 px columns fits 4; 8 items need 2 rows of 4,
         // leaving (200 - 200) / 4 = 0 px gaps.
         columnWidth = ValueConverter.toInt32(referenceSize.getWidth() + entrySize.getWidth(), 13);
         int fitCount = ChartValueUtils.roundDownTo14Digits((float)maxRowWidth / columnWidth);
         if (fitCount < 1) {
            fitCount = 1;
         }

         int neededRows = ChartValueUtils.truncateTo14Digits((float)itemCount / fitCount);
         perRow = ChartValueUtils.truncateTo14Digits((float)itemCount / neededRows);
         cellWidth = (float)(maxRowWidth - columnWidth * perRow) / perRow;
         // Rows that fit the legend height, kept between 1 and the number of rows needed.
         rowCount = ValueConverter.toInt32(IndexMath.toWholeNumber(availableHeight / entrySize.getHeight()), 14);
         if (rowCount == 0) {
            rowCount = 1;
         }

         if (rowCount > neededRows) {
            rowCount = neededRows;
         }

         cellHeight = (availableHeight - entrySize.getHeight() * rowCount) / rowCount;
         // Number of text lines in the tallest wrapped entry, from its height over the font
         // height.
         linesPerEntry = ChartValueUtils.truncateTo14Digits(entrySize.getHeight() / TextRenderer.getFontHeightPixels(legendContext.getFont()));
      }

      if (cellWidth < 0.0F) {
         cellWidth = 0.0F;
      }

      // Minimum row gap: the baseline offset for wrapped entries, else the text offset.
      if (linesPerEntry > 1) {
         if (cellHeight < verticalSpacing) {
            cellHeight = verticalSpacing;
         }
      } else if (cellHeight < horizontalSpacing) {
         cellHeight = horizontalSpacing;
      }

      float x = (float)legendFormat.scratchPoint.getX();
      float y = (float)legendFormat.scratchPoint.getY();
      // Single row starts one full gap in, matching the count + 1 gap split; grid columns start
      // half a gap in.
      float entryX = x + (float)borderWidth + cellWidth / (float)(singleRow ? 1 : 2);
      float entryY = y + cellHeight / 2.0F;
      DrawingContext drawingContext = null;
      // When the chart data is a DrawingContext, its own renderer draws the legend and the
      // geometry is copied back afterwards; otherwise the bounds saved in pp are restored.
      if (ValueConverter.isInstanceOf(chartContext.getChartData2(), DrawingContext.class)) {
         drawingContext = (DrawingContext)chartContext.getChartData2();
         chartContext.setChartData(drawingContext.getOwnRenderer());
      }

      RectangleF pp = chartContext.getChartData2().getBounds().copy();
      // Drawing bounds are limited to the legend rectangle while entries are drawn.
      chartContext.getChartData2().setBounds(RectangleF.fromRectangle(legendFormat.scratchPoint).copy());

      for(int i = 0; i < entries.size(); ++i) {
         LayoutItem entry = (LayoutItem)entries.get_Item(i);
         // In a multi-row grid, drawing stops at the first entry whose bottom passes the legend
         // bottom.
         if (rowCount > 1 && IndexMath.toWholeNumber(entryY + entrySize.getHeight()) > legendFormat.scratchPoint.getBottom()) {
            break;
         }

         int chartType;
         // For chart type code 73 the first series decides the type; the four codes tested next
         // draw no key.
         if (chartContext.getChart().getType() != 73) {
            chartType = chartContext.getChart().getType();
         } else {
            chartType = chartContext.getChart().getChartData().getSeries().get_Item(0).getType();
         }

         RectangleF bounds1 = new RectangleF(entryX, entryY, referenceSize.getWidth(), referenceSize.getHeight());
         if (chartType != 58 && chartType != 59 && chartType != 60 && chartType != 61) {
            renderDataPoint(bounds1.copy(), entry, chartContext);
         }

         String labelText = entry.getText();
         PointF entryOrigin = new PointF(entryX + referenceSize.getWidth() + (float)itemGap, entryY);
         if (singleRow) {
            TextRenderer.placeShapeBounds(new RectangleF(entryOrigin.copy(), new ShapeContext(entrySize.getWidth(), entrySize.getHeight())), labelText, 0, legendContext.getScaledFont(), legendContext.getTextColor(), 0, 2, chartContext);
            IntSize itemSize = legendFormat.scratchPoint.getSize();
            // Label measurement height is at least the font height plus 1, so a shorter legend
            // still measures one line.
            if (itemSize.getHeight() < TextRenderer.getFontHeightPixels(legendContext.getFont())) {
               itemSize.setHeight(ChartValueUtils.roundTo14Digits(TextRenderer.getFontHeightPixels(legendContext.getFont()) + 1.0));
            }

            ShapeContext labelSize = TextRenderer.measureTextBounds(labelText, legendContext.getFont(), itemSize.getSize()).copy();
            // Advances past the key, the label, two item gaps and the cell gap.
            entryX += referenceSize.getWidth() + labelSize.getWidth() + 2 * itemGap + cellWidth;
         } else {
            // Grid labels wrap within the max label width minus 1 px.
            float labelWidth = (float)ChartValueUtils.truncateTo14Digits(maxAvailableSize.getWidth()) - 1.0F;
            float labelH = (float)ChartValueUtils.truncateTo14Digits(maxAvailableSize.getHeight());
            RectangleF entryBounds = new RectangleF(entryOrigin.getX(), entryOrigin.getY(), labelWidth, labelH);
            TextRenderer.placeShapeBounds(entryBounds.copy(), labelText, 0, legendContext.getScaledFont(), legendContext.getTextColor(), 0, 2, chartContext);
            entryX += (float)columnWidth + cellWidth;
            // Wraps to a new row after every perRow entries, moving down by entry height plus row
            // gap.
            if ((i + 1) % perRow == 0) {
               entryX = (float)legendFormat.scratchPoint.getX() + (float)borderWidth + cellWidth / 2.0F;
               entryY += entrySize.getHeight() + cellHeight;
            }
         }
      }

      if (drawingContext != null) {
         PathGeometry pathInfo = ValueConverter.castTo(chartContext.getChartData2(), DrawingContext.class).getGeometry();
         drawingContext.getGeometry().copyFrom(pathInfo);
         chartContext.setChartData(drawingContext);
      } else {
         chartContext.getChartData2().setBounds(pp.copy());
      }

   }

   /**
    * Applies only when FloatChecker.isValid is false for both legend X and Y: sets the key mode
    * from the position code and replaces scratchPoint with chart origin + fraction × chart size.
    * Negative x or y are clamped to 0; the size is not clamped.
    */
   private static void updateLegendBounds(ChartContext chartContext) {
      PlotAreaFormatLayout legendFormat = chartContext.getLegendLayout().formatRenderer;
      ILegend legend = chartContext.getChart().getLegend();
      if (!FloatChecker.isValid(legend.getX()) && !FloatChecker.isValid(legend.getY())) {
         switch(legend.getPosition()) {
         case 0:
         case 3:
            chartContext.getLegendLayout().setEnabled(false);
            break;
         case 1:
         case 2:
         case 4:
            chartContext.getLegendLayout().setEnabled(true);
            break;
         default:
            break;
         }

         int x = ValueConverter.toInt32(chartContext.getChartX() + legend.getX() * chartContext.getChartWidth(), 13);
         int y = ValueConverter.toInt32(chartContext.getChartY() + legend.getY() * chartContext.getChartHeight(), 13);
         IntSize legendSize = new IntSize(ValueConverter.toInt32(Float.valueOf(legend.getWidth() * chartContext.getChartWidth()), 13), ValueConverter.toInt32(Float.valueOf(legend.getHeight() * chartContext.getChartHeight()), 13));
         if (x < 0) {
            x = 0;
         }

         if (y < 0) {
            y = 0;
         }

         legendFormat.scratchPoint = new Rectangle2(new Point(x, y), legendSize.getSize());
      }

   }

   /**
    * Draws the key for one legend item: kind 2 draws its trend-line stroke across the key's
    * middle, and kind 1 draws a series key by chart type. Other kinds, and stock-type series, draw
    * nothing.
    */
   static void renderDataPoint(RectangleF rect, LayoutItem entry, ChartContext chartContext) {
      ChartSeriesView series;
      if (entry.getKind() == 2) {
         PointF startPoint = new PointF(rect.getX(), rect.getY() + rect.getHeight() / 2.0F);
         PointF endPoint = new PointF(rect.getRight(), rect.getY() + rect.getHeight() / 2.0F);
         ShapeStyleRenderer.drawLineFill(startPoint.copy(), endPoint.copy(), entry.getTrendlineData().getFormat().copy(), (LineFormat)entry.getTrendlineData().getTrendline().getFormat().getLine(), chartContext);
      } else if (entry.getKind() == 1) {
         series = entry.getSeriesView();
         ChartSeriesView chartSeriesView = entry.getSeriesView();
         PathData path;
         RectangleF pointBounds;
         // Bubble series: a square of the legend marker size, vertically centred.
         if (ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType())) {
            float dim = chartContext.getLegendLayout().getMarkerSize();
            pointBounds = new RectangleF(rect.getX(), rect.getY() + (rect.getHeight() - dim) / 2.0F, dim, dim);
            path = new PathData();
            path.addRectangle(pointBounds.copy());
            series.drawOutline(path);
            series.drawFill(path);
         } else if (ChartTypeCharacterizer.isChartTypeBar(series.getSeries().getType())) {
            if (series.getSeries().getFormat().getLine().getFillFormat().getFillType() != FillType.NoFill || series.getSeries().getFormat().getLine().getFillFormat().getFillType() != FillType.NotDefined) {
               series.drawLine(new PointF(rect.getX(), rect.getY() + rect.getHeight() / 2.0F), new PointF(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight() / 2.0F));
            }

            // Markers are drawn unless the symbol code is 4. Size 0 or any size above half the key
            // height becomes half the height; for example, a 20 px key draws sizes up to 10 as
            // given.
            if (chartSeriesView.getSeries().getMarker().getSymbol() != 4) {
               float markerX = rect.getX() + rect.getWidth() / 2.0F;
               float markerY = rect.getY() + rect.getHeight() / 2.0F;
               float markerSize;
               if (chartSeriesView.getSeries().getMarker().getSize() == 0) {
                  markerSize = rect.getHeight() * 0.5F;
               } else if ((float)chartSeriesView.getSeries().getMarker().getSize() <= rect.getHeight() * 0.5F) {
                  markerSize = (float)chartSeriesView.getSeries().getMarker().getSize();
               } else {
                  markerSize = rect.getHeight() * 0.5F;
               }

               chartSeriesView.getMarker().drawMarker(markerX, markerY, markerSize);
            }
         } else if (!ChartTypeCharacterizer.isChartTypeStock(series.getSeries().getType())) {
            // Other series get a strip the full key width and one marker size high; 3D charts fill
            // it with the entry colour instead of the series effects.
            float width = rect.getWidth();
            float height = chartContext.getLegendLayout().getMarkerSize();
            pointBounds = new RectangleF(rect.getX(), rect.getY() + rect.getHeight() / 2.0F - height / 2.0F, width, height);
            if (!Chart3DHelper.isChart3D(chartContext.getChart())) {
               series.drawShadow(pointBounds.copy());
               series.drawLineWithEffect(pointBounds.copy());
            } else {
               ShapeStyleRenderer.drawFillLayer(entry.getColor().copy(), chartContext, pointBounds.copy(), null, null);
            }
         }
      }

   }

   /**
    * Splits kind 1 and kind 2 entries by axis, may reverse them, and concatenates them; entries of
    * other kinds are dropped. Primary-axis groups come first unless the first series plots on the
    * secondary axis.
    */
   static List<LayoutItem> orderSeries(boolean autoPosition, boolean useSeriesOrder, List<LayoutItem> entries, ChartContext chartContext) {
      List barSeries = filterSeriesByAxis(1, false, entries);
      List barSeries2 = filterSeriesByAxis(1, true, entries);
      List lineSeries = filterSeriesByAxis(2, false, entries);
      List lineSeries2 = filterSeriesByAxis(2, true, entries);
      boolean valueAxisReversed = chartContext.getPrimaryAxis().getAxis().isPlotOrderReversed();
      boolean categoryAxisReversed = chartContext.getTertiaryAxis().getAxis().isPlotOrderReversed();
      boolean primaryAxis = true;
      List allSeries = chartContext.getAllSeries();
      if (allSeries.size() > 0 && ((ChartSeriesView)allSeries.get_Item(0)).getSeries().getPlotOnSecondAxis()) {
         primaryAxis = false;
      }

      // Horizontal layout is assumed when the first kind 1 entry on either axis belongs to a bar
      // or column series.
      boolean isHorizontal = false;
      if (barSeries.size() > 0) {
         ChartSeriesView view = ((LayoutItem)barSeries.get_Item(0)).getSeriesView();
         if (ChartTypeCharacterizer.isChartTypeBar(view.getSeries().getType()) || ChartTypeCharacterizer.isChartTypeColumn(view.getSeries().getType())) {
            isHorizontal = true;
         }
      }

      if (barSeries2.size() > 0) {
         ChartSeriesView view = ((LayoutItem)barSeries2.get_Item(0)).getSeriesView();
         if (ChartTypeCharacterizer.isChartTypeBar(view.getSeries().getType()) || ChartTypeCharacterizer.isChartTypeColumn(view.getSeries().getType())) {
            isHorizontal = true;
         }
      }

      // Reversal happens only with autoPosition: in series order it needs a non-reversed value
      // axis for non-horizontal layouts or a reversed category axis for horizontal ones; otherwise
      // only horizontal layouts reverse.
      if (useSeriesOrder) {
         if (!isHorizontal) {
            if (!valueAxisReversed && autoPosition) {
               barSeries = reverseSeriesGroups(barSeries);
               barSeries2 = reverseSeriesGroups(barSeries2);
               lineSeries.reverse();
               lineSeries2.reverse();
            }
         } else if (categoryAxisReversed && autoPosition) {
            barSeries = reverseSeriesGroups(barSeries);
            barSeries2 = reverseSeriesGroups(barSeries2);
            lineSeries.reverse();
            lineSeries2.reverse();
         }
      } else if (isHorizontal && autoPosition) {
         barSeries = reverseSeriesGroups(barSeries);
         barSeries2 = reverseSeriesGroups(barSeries2);
         lineSeries.reverse();
         lineSeries2.reverse();
      }

      List orderedItems = new List();
      if (primaryAxis) {
         orderedItems.addRange(barSeries);
         orderedItems.addRange(barSeries2);
         orderedItems.addRange(lineSeries);
         orderedItems.addRange(lineSeries2);
      } else {
         orderedItems.addRange(barSeries2);
         orderedItems.addRange(barSeries);
         orderedItems.addRange(lineSeries2);
         orderedItems.addRange(lineSeries);
      }

      return orderedItems;
   }

   /**
    * Splits items into runs of consecutive items with the same series type, reverses each run, and
    * keeps the runs in order. For example, A1 A2 B1 A3 becomes A2 A1 B1 A3. An empty list is
    * returned as given.
    */
   private static List<LayoutItem> reverseSeriesGroups(List<LayoutItem> items) {
      List groups = new List();
      Object currentGroup = null;
      if (items.size() > 0) {
         ChartSeriesView currentSeries = items.get_Item(0).getSeriesView();
         currentGroup = new List();
         ((List)currentGroup).addItem(items.get_Item(0));
         groups.addItem(currentGroup);

         for(int i = 1; i < items.size(); ++i) {
            LayoutItem item = items.get_Item(i);
            if (item.getSeriesView().getSeries().getType() == currentSeries.getSeries().getType()) {
               ((List)groups.get_Item(groups.size() - 1)).addItem(items.get_Item(i));
            } else {
               currentSeries = item.getSeriesView();
               currentGroup = new List();
               ((List)currentGroup).addItem(items.get_Item(i));
               groups.addItem(currentGroup);
            }
         }

         List reversed = new List();

         for(int i = 0; i < groups.size(); ++i) {
            List group = (List)groups.get_Item(i);
            group.reverse();
            reversed.addRange(group);
         }

         return reversed;
      } else {
         return items;
      }
   }

   /**
    * Keeps entries of the given kind whose series is on the requested axis, in input order.
    */
   private static List<LayoutItem> filterSeriesByAxis(int kind, boolean onSecondAxis, List<LayoutItem> entries) {
      List filtered = new List();

      for(int i = 0; i < entries.size(); ++i) {
         LayoutItem entry = entries.get_Item(i);
         if (entry.getKind() == kind && entry.getSeriesView().getSeries().getPlotOnSecondAxis() == onSecondAxis) {
            filtered.addItem(entry);
         }
      }

      return filtered;
   }

   /**
    * Empty, since the class has no state to copy.
    */
   public void copyStateFrom(ChartLayoutEngine source) {
   }

   /**
    * A new instance is a full copy, as there are no fields.
    */
   public ChartLayoutEngine createCopy() {
      ChartLayoutEngine copy = new ChartLayoutEngine();
      copyStateFrom(copy);
      return copy;
   }

   @Override
   public Object clone() {
      return createCopy();
   }

   /**
    * Always true, so any two instances compare equal.
    */
   private boolean isSameState(ChartLayoutEngine other) {
      return true;
   }

   @Override
   public boolean equals(Object obj) {
      if (ObjectEquality.referenceEquals((Object)null, obj)) {
         return false;
      } else if (ObjectEquality.referenceEquals(this, obj)) {
         return true;
      } else {
         return !(obj instanceof ChartLayoutEngine) ? false : this.isSameState((ChartLayoutEngine)obj);
      }
   }

   /**
    * Same result as clone(): a new stateless instance.
    */
   @Override
   public Object Clone() {
      return this.createCopy();
   }

   @Override
   public void CloneTo(Object target) {
      this.copyStateFrom((ChartLayoutEngine)target);
   }

}
