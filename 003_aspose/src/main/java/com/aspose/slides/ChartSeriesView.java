/*
 * Wraps one chart series for rendering. The constructor turns the series' data points into the
 * points list, skipping some and flagging others invalid by series type and by whether the
 * workbook manager's source type is 2; it also builds the marker painter and one TrendlineView per
 * trend line. The draw methods pass the series format, or the parent group's up/down bar or
 * high-low line format, to ShapeStyleRenderer or Chart3DRenderer, with a color from the chart's
 * series color table or theme. Up/down bar drawing and hit testing use the same style-based color
 * choice and getUpDownBarsFill. The visible flag is mirrored into the chart group's enabled state.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class ChartSeriesView {
  /**
   * Filled by the constructor in data point order. Skipped data points leave no entry and some
   * points can be added twice, so an index here need not match the series' data point index.
   */
  private List<DataPoint> points = new List<DataPoint>();
  private ChartSeries series;
  private ChartContext chartGroup;
  private ChartMarkerPainter marker;
  /**
   * A DataPoint built with no chart data point behind it, created once in the constructor and
   * handed out by getNullPoint.
   */
  private DataPoint nullPoint;
  private List<TrendlineView> trendLines = new List<TrendlineView>();
  private boolean visible = true;
  private double width;

  final boolean isVisible() {
    return visible;
  }

  /**
   * Acts only on a real change. It then pushes the value to the chart group's enabled flag when a
   * group exists and its flag differs, so calling again with the same value does nothing.
   */
  final void setVisible(boolean value) {
    if (visible != value) {
      visible = value;
      if (chartGroup != null && chartGroup.isEnabled() != value) {
        chartGroup.setEnabled(value);
      }
    }
  }

  ChartSeriesView(final ChartSeries series, final ChartContext chartGroup) {
    // Series of special types are refreshed before their data points are read below.
    if (ChartTypeCharacterizer.isSpecialType(series.getType())) {
      series.refresh();
    }

    this.series = series;
    this.chartGroup = chartGroup;
    marker = new ChartMarkerPainter(chartGroup, series.getMarker(), this);

    if (series.getTrendLines() != null) {
      for (int i = 0; i < series.getTrendLines().getCount(); i++) {
        trendLines
            .addItem(new TrendlineView((Trendline) series.getTrendLines().get_Item(i), this));
      }
    }

    int pointsCount = series.getDataPoints().size();
    nullPoint = new DataPoint(null, this);

    // True unless the workbook manager's source type equals 2. It selects which of the two
    // filtering rules below applies to every point.
    boolean valuesAsArguments =
        ((ChartData) chartGroup.getChart().getChartData()).getWorkbookManager().getSourceType() != 2;

    // Each data point goes through three independent checks, so a series type that matches more
    // than one adds the same data point more than once.
    for (int i = 0; i < pointsCount; i++) {
      ChartDataPoint dataPoint = series.getDataPoints().get_Item((i));
      if (ChartTypeCharacterizer.isSeriesUsesValueCoordinate(series.getType())) {
        // With source type 2 the point is kept or dropped only by the cell rule, and it is never
        // flagged invalid on this path.
        if (!valuesAsArguments) {
          IDoubleChartValue value = series.getDataPoints().get_Item((i)).getValue();
          // an internal value without a cell skips the whole point
          if (value.getDataSourceType() == 0
              && value.getAsCell() == null) {
            continue;
          }
          points.addItem(new DataPoint(
              series.getDataPoints().get_Item((i)), this));
        } else {
          // Otherwise removed points are dropped. A kept point whose value has data source type 0
          // but no raw value is still added, then flagged invalid, so it keeps its place in the
          // list.
          if (dataPoint.isRemoved()) {
            continue;
          }
          points.addItem(new DataPoint(
              series.getDataPoints().get_Item((i)), this));
          if (series.getDataPoints().get_Item((i)).getValue()
              .getDataSourceType() == 0
              && dataPoint.getValueData().getRawValue() == null) {
            points.get_Item(points.size() - 1).setInvalid(true);
          }
        }
      }
      if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(series.getType())) {
        IDoubleChartValue value = series.getDataPoints().get_Item((i)).getYValue();
        // Y values whose data source type is not 0 are added at once, without the cell, removed or
        // invalid checks.
        if (value.getDataSourceType() == 0) {

          if (!valuesAsArguments) {
            // Same cell rule as for values: a source-type-0 Y value with no cell skips the point.
            if (value.getDataSourceType() == 0
                && value.getAsCell() == null) {
              // This continue also skips the type 74/75 check further down for this data point.
              continue;
            }
            points.addItem(new DataPoint(
                series.getDataPoints().get_Item((i)), this));
          } else {
            points.addItem(new DataPoint(
                series.getDataPoints().get_Item((i)), this));
            // A missing or NaN X raw value invalidates the point. For example, X = Double.NaN
            // marks it invalid even when Y is 3.0.
            if (dataPoint.getXValueData().getRawValue() == null || (Operators.isInstanceOf(
                dataPoint.getXValueData().getRawValue(), Double.class) && FloatUtil
                .isNaN(Operators.unbox(dataPoint.getXValueData().getRawValue(),
                    double.class).doubleValue()))) {
              points.get_Item(points.size() - 1).setInvalid(true);
            }

            // A source-type-0 Y value with no raw value also invalidates it.
            if (dataPoint.getYValue().getDataSourceType() == 0
                && dataPoint.getYValueData().getRawValue() == null) {
              points.get_Item(points.size() - 1).setInvalid(true);
            }

            // A Y raw value whose text is #N/A, or that is a NaN Double, invalidates it too. These
            // checks only ever set the flag and never clear it.
            if (dataPoint.getYValueData().getRawValue() != null
                && ("#N/A".equals(dataPoint.getYValueData().getRawValue().toString())
                    || (Operators.isInstanceOf(dataPoint.getYValueData().getRawValue(),
                        Double.class) && FloatUtil.isNaN(
                            Operators.unbox(dataPoint.getYValueData().getRawValue(),
                                double.class).doubleValue())))) {
              points.get_Item(points.size() - 1).setInvalid(true);
            }
          }
        } else {
          points.addItem(new DataPoint(
              series.getDataPoints().get_Item((i)), this));
        }
      }
      // Types 74 and 75 add the data point with no filtering, unless an earlier continue already
      // skipped it.
      if (series.getType() == 74
          || series.getType() == 75) {
        points.addItem(new DataPoint(
            series.getDataPoints().get_Item((i)), this));
      }
    }
  }

  public final int getIndex() {
    // Found by searching the chart group's series list on every call, so the result follows the
    // view's current position in that list.
    return chartGroup.getAllSeries().indexOf(this);
  }

  public final void setWidth(double value) {
    width = value;
  }

  /**
   * Compares the series type with each entry in turn. An empty array returns false.
   */
  final boolean isSeriesType(int[] seriesTypes) {
    for (int seriesType : seriesTypes) {
      if (series.getType() == seriesType) {
        return true;
      }
    }

    return false;
  }

  /**
   * With name source type 0 and source type not 2, a non-empty cached name wins. An empty cache
   * gives Series<n>, with n = getIndex() + 1, only when there is also no name reference; otherwise
   * it gives an empty string. Example: third series with no cache and no reference gives Series3.
   */
  public final String getName() {
    boolean valuesAsArguments =
        ((ChartData) chartGroup.getChart().getChartData()).getWorkbookManager().getSourceType() != 2;

    if (series.getName().getDataSourceType() == 0
        && valuesAsArguments) {
      if (StringExtensions.isNullOrEmpty(series.getCachedName())) {
        return StringExtensions.isNullOrEmpty(series.getNameRef())
            ? StringExtensions.concat("Series", IntegerParser.toString(getIndex() + 1))
            : "";
      } else {
        return series.getCachedName();
      }
    }

    // On this path the series name must be a StringChartValue for the cast to hold. Its data is
    // used only when it is a ChartCellCollection.
    ChartCellCollection cellCollection =
        Operators.as(
            ((StringChartValue) series.getName()).getData(),
            ChartCellCollection.class);
    // An empty name backed by an empty cell collection falls back to Series<n>. Any other name,
    // even an empty one, is returned as its own text.
    if (StringExtensions.isNullOrEmpty(series.getName().toString()) && cellCollection != null
        && cellCollection.getCount() == 0) {
      return StringExtensions.concat("Series",
          IntegerParser.toString(getIndex() + 1));
    }
    return series.getName().toString();
  }

  public final boolean isValid() {
    return true;
  }

  public final List<TrendlineView> getTrendLines() {
    return trendLines;
  }

  public final ChartSeries getSeries() {
    return series;
  }

  /**
   * Uses the series data index directly as a position in the chart's series color array, so that
   * index has to lie inside the array.
   */
  public final CaseOption getCellFormat() {
    int seriesIndx = (int) series.getSeriesData().getIndex();
    return chartGroup.getChart().getSeriesColors()[seriesIndx];
  }

  /**
   * Whether the series' data labels show leader lines, as set on the labels' default format.
   */
  public final boolean hasLeaderLines() {
    return series.getLabels().getDefaultDataLabelFormat().getShowLeaderLines();
  }

  public final List<DataPoint> getPoints() {
    return points;
  }

  public final ChartContext getChartGroup() {
    return chartGroup;
  }

  /**
   * The plot area of the chart this series is drawn in.
   */
  final ChartPlotArea getPlotArea() {
    return (ChartPlotArea) chartGroup.getChart().getPlotArea();
  }

  public final ChartMarkerPainter getMarker() {
    return marker;
  }

  public final DataPoint getNullPoint() {
    return nullPoint;
  }

  /**
   * Draws the segment with the series line format and the series color from getCellFormat.
   */
  public final void drawLine(final PointF p1, final PointF p2) {
    ShapeStyleRenderer.drawLineFill(p1.copy(), p2.copy(),
        getCellFormat().copy(), (LineFormat) series.getFormat().getLine(),
        getChartGroup());
  }

  public final void drawLineWithEffect(final RectangleF rect) {
    ShapeStyleRenderer
        .applyLineEffects(CaseOption.EMPTY.copy(), chartGroup,
            rect.copy(),
            (LineFormat) series.getFormat().getLine(),
            series.getFormat().getEffect());
  }

  /**
   * Passes empty values for both color arguments. drawOutline makes the same call but passes the
   * series color as the second argument.
   */
  public final void drawFill(final PathData pathData) {
    ShapeStyleRenderer.applyFormatTo(CaseOption.EMPTY.copy(),
        CaseOption.EMPTY.copy(), getChartGroup(),
        pathData, (Format) series.getFormat());
  }

  /**
   * Same color arguments as drawOutline, but applied to a rectangle through applyFormat instead of
   * to a path.
   */
  public final void drawShadow(final RectangleF rect) {
    ShapeStyleRenderer.applyFormat(CaseOption.EMPTY.copy(),
        getCellFormat().copy(), getChartGroup(),
        rect.copy(), (Format) series.getFormat());
  }

  public final void drawOutline(final PathData pathData) {
    ShapeStyleRenderer.applyFormatTo(CaseOption.EMPTY.copy(),
        getCellFormat().copy(), getChartGroup(),
        pathData, (Format) series.getFormat());
  }

  /**
   * Strokes the path with the given line format and the series effects, forwarding the rotation.
   */
  public final void drawStrokedPath(final CaseOption fillColor,
      final PathData pathData, final LineFormat chartFormatLine, final float rotate) {
    ShapeStyleRenderer.applyLineOnly(fillColor.copy(),
        CaseOption.EMPTY.copy(), getChartGroup(),
        pathData, chartFormatLine,
        series.getFormat().getEffect(), rotate);
  }

  public final void drawPlainPath(final CaseOption fillColor,
      final PathData pathData, final LineFormat chartFormatLine,
      final float rotate) {
    ShapeStyleRenderer.applyLayersIfEffects(fillColor.copy(),
        CaseOption.EMPTY.copy(), getChartGroup(),
        pathData, chartFormatLine, null,
        series.getFormat().getEffect(), 1f);
  }

  public final void drawDownLine(final PointF p1, final PointF p2) {
    // Picks theme color 1 when chart style + 1 exceeds 40 (chart style 40 or more) and theme color
    // 0 otherwise. drawUpLine and drawHiLowLine make the same choice.
    CaseOption lineColor =
        chartGroup.getChart().getThemeColor((byte) (chartGroup.getChart().getStyle() + 1 > 40
            ? 1
            : 0)).copy();

    // The line format comes from the parent group's down bars, so the series must belong to a
    // ChartSeriesGroup that has up/down bars.
    ShapeStyleRenderer.drawLineFill(p1.copy(), p2.copy(),
        lineColor.copy(),
        (LineFormat) (Operators
            .as(series.getParentSeriesGroup(), ChartSeriesGroup.class))
            .getUpDownBars().getDownBarsFormat().getLine(),
        getChartGroup());
  }

  public final void drawUpLine(final PointF p1, final PointF p2) {
    CaseOption lineColor =
        chartGroup.getChart().getThemeColor((byte) (chartGroup.getChart().getStyle() + 1 > 40
            ? 1
            : 0)).copy();

    ShapeStyleRenderer.drawLineFill(p1.copy(), p2.copy(),
        lineColor.copy(),
        (LineFormat) (Operators
            .as(series.getParentSeriesGroup(), ChartSeriesGroup.class))
            .getUpDownBars().getUpBarsFormat().getLine(),
        getChartGroup());
  }


  public final void drawHiLowLine(final PointF p1, final PointF p2) {
    CaseOption lineColor =
        chartGroup.getChart().getThemeColor((byte) (chartGroup.getChart().getStyle() + 1 > 40
            ? 1
            : 0)).copy();

    ShapeStyleRenderer.drawLineFill(p1.copy(), p2.copy(),
        lineColor.copy(),
        (LineFormat) (Operators
            .as(series.getParentSeriesGroup(), ChartSeriesGroup.class))
            .getHiLowLinesFormat().getLine(),
        getChartGroup());
  }

  /**
   * Draws in two passes: an outline pass that runs only when the bar line has a fill, then a fill
   * pass that always runs.
   */
  public final void drawUpDownBars(final RectangleF bodyRect,
      final boolean isUp) {
    CaseOption outline = CaseOption.EMPTY
        .copy();
    CaseOption fillColor = CaseOption.EMPTY
        .copy();

    // style is the chart style plus one, and all the range tests use that shifted value. For
    // example, chart style 35 gives 36, which falls in the ≤ 40 branch.
    int style = chartGroup.getChart().getStyle() + 1;
    Format barFormat = isUp
        ? (Format) series.getParentSeriesGroup().getUpDownBars().getUpBarsFormat()
        : series.getParentSeriesGroup().getUpDownBars().getDownBarsFormat();

    // Besides choosing the outline color, this block changes bodyRect in place, so the fill pass
    // below also receives the trimmed rectangle.
    if (barFormat.getLine().getFillFormat().getFillType() != FillType.NoFill) {
      // Trims half the line width off the height only when the rectangle is taller than that half.
      // Example: height 10 with line width 4 becomes 8, while height 1.5 stays 1.5.
      if (bodyRect.getHeight() > barFormat
          .getLine().getWidth() / 2d) {
        bodyRect.setHeight(
            bodyRect.getHeight() - (float) barFormat
                .getLine().getWidth() / 2f);
      }

      // Widths below 1 are raised to 1 so the bar never collapses.
      if (bodyRect.getWidth() < 1f) {
        bodyRect.setWidth(1f);
      }

      // outline color depends on the chart style range
      if (style <= 16) {
        chartGroup.getChart().getThemeColor((byte) 0).copyTo(outline);
      } else if (style <= 32) {
        CaseOption.EMPTY
            .copyTo(outline);
      } else if (style <= 34) {
        chartGroup.getChart().getThemeColor((byte) 0).copyTo(outline);
      } else if (style <= 40) {
        // The index uses the unshifted style. Chart style 35 (shifted 36) reads theme color 5,
        // which is then shaded by 0.25 and made opaque.
        byte idx = (byte) (chartGroup.getChart().getStyle() - 30);
        CaseOption fill = chartGroup.getChart().getThemeColor(idx).copy();
        ColorBlender.applyShade(fill.copy(), 0.25)
            .copyTo(fill);

        CaseOption
            .fromArgb(255, fill.copy())
            .copyTo(outline);
      } else {
        CaseOption.EMPTY
            .copyTo(outline);
      }

      // The outline pass puts the style color first and an empty value second. The fill pass below
      // reverses these roles.
      ShapeStyleRenderer.applyFormat(outline.copy(),
          CaseOption.EMPTY.copy(),
          getChartGroup(), bodyRect.copy(), barFormat);
    }

    // Runs whatever the line's fill type is, using the color chosen by getUpDownBarsFill.
    getUpDownBarsFill(isUp).copyTo(fillColor);
    ShapeStyleRenderer.applyFormat(
        CaseOption.EMPTY.copy(),
        fillColor.copy(), getChartGroup(), bodyRect.copy(),
        barFormat);
  }

  /**
   * Same call as drawAreaOutline, except that the series color is passed as the second color
   * argument.
   */
  public final void drawAreaFill(final PathData pathData,
      final float rotate) {
    Chart3DRenderer.drawSeriesOutline(CaseOption.EMPTY.copy(),
        getCellFormat().copy(), chartGroup,
        pathData, (LineFormat) series.getFormat().getLine(),
        (FillFormat) series.getFormat().getFill(), 1f, rotate);
  }

  public final void drawAreaOutline(final PathData pathData,
      final float rotate) {
    Chart3DRenderer.drawSeriesOutline(
        CaseOption.EMPTY.copy(),
        CaseOption.EMPTY.copy(), chartGroup,
        pathData, (LineFormat) series.getFormat().getLine(),
        (FillFormat) series.getFormat().getFill(), 1f, rotate);
  }

  /**
   * A null path is never a hit. Otherwise the test is delegated to tryRenderShape with the path's
   * own bounds and the series' 3-D, fill and line formats.
   */
  public final boolean isHit(final PathData path) {
    if (path == null) {
      return false;
    }

    IThreeDFormat threeDEffect = series.getFormat().getEffect3D();
    FillFormat chartFillFormat = (FillFormat) series.getFormat().getFill();
    LineFormat chartFormatLine = (LineFormat) series.getFormat().getLine();

    return ShapeStyleRenderer.tryRenderShape(path, path.getBounds().copy(),
        chartGroup, threeDEffect, chartFillFormat, chartFormatLine,
        CaseOption.EMPTY
            .copy(),
        CaseOption.EMPTY
            .copy());
  }

  /**
   * Applies the same rectangle trimming and style-based color choice as drawUpDownBars, also
   * changing bodyRect in place. It then tests a rectangle path, passing getUpDownBarsFill first
   * and the style color second.
   */
  public final boolean checkUpDownBarsHit(RectangleF bodyRect, boolean isUp) {
    int style = chartGroup.getChart().getStyle() + 1;
    Format barFormat = isUp
        ? (Format) series.getParentSeriesGroup().getUpDownBars().getUpBarsFormat()
        : series.getParentSeriesGroup().getUpDownBars().getDownBarsFormat();

    CaseOption fillColor = CaseOption.EMPTY
        .copy();

    // When the bar line has no fill, the rectangle is left untouched and the second color stays
    // empty.
    if (barFormat.getLine().getFillFormat().getFillType() != FillType.NoFill) {
      if (bodyRect.getHeight() > barFormat
          .getLine().getWidth() / 2d) {
        bodyRect.setHeight(
            bodyRect.getHeight() - (float) barFormat
                .getLine().getWidth() / 2f);
      }

      if (bodyRect.getWidth() < 1f) {
        bodyRect.setWidth(1f);
      }

      if (style <= 16) {
        chartGroup.getChart().getThemeColor((byte) 0).copyTo(fillColor);
      } else if (style <= 32) {
        CaseOption.EMPTY
            .copyTo(fillColor);
      } else if (style <= 34) {
        chartGroup.getChart().getThemeColor((byte) 0).copyTo(fillColor);
      } else if (style <= 40) {
        byte idx = (byte) (chartGroup.getChart().getStyle() - 30);
        CaseOption fill = chartGroup.getChart().getThemeColor(idx).copy();
        ColorBlender.applyShade(fill.copy(), 0.25)
            .copyTo(fill);

        CaseOption
            .fromArgb(255, fill.copy())
            .copyTo(fillColor);
      } else {
        CaseOption.EMPTY
            .copyTo(fillColor);
      }
    }

    // Disposed in the finally block, so the path is released whether tryRenderShape returns or
    // throws.
    PathData pathData = new PathData();
    try {
      pathData.addRectangle(bodyRect.copy());

      CaseOption outline = getUpDownBarsFill(isUp).copy();

      IThreeDFormat threeDEffect = barFormat.getEffect3D();
      FillFormat chartFillFormat = (FillFormat) barFormat.getFill();
      LineFormat chartFormatLine = (LineFormat) barFormat.getLine();

      return ShapeStyleRenderer.tryRenderShape(pathData,
          bodyRect.copy(), chartGroup, threeDEffect, chartFillFormat, chartFormatLine,
          outline.copy(), fillColor.copy());
    } finally {
      if (pathData != null) {
        pathData.dispose();
      }
    }
  }

  // Up bars are tinted light, down bars darker, per chart style.
  private CaseOption getUpDownBarsFill(boolean upBars) {
    CaseOption fillColor1 = CaseOption.EMPTY
        .copy();

    // Shifted styles come in blocks of eight (1–8, 9–16, …, 41–48). The first two of a block tint
    // theme color 0. The other six read a theme color at style minus the block offset (0, 7, 15,
    // 23, 31, 39), tinted by 0.25 for up bars and shaded by 0.25 for down bars. Example: chart
    // style 12 gives 13, so theme color 6 is used.
    int style = chartGroup.getChart().getStyle() + 1;

    CaseOption fill =
        chartGroup.getChart().getThemeColor((byte) 0).copy();

    // Up bars use tints 0.25 and 0.05 for the first two styles of a block. Down bars use 0.85 and
    // 0.95, giving them different shades from the same theme color.
    if (upBars) {
      if (style == 1) {
        ColorBlender.applyTint(fill.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 2) {
        ColorBlender.applyTint(fill.copy(), 0.05)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      // Shifted styles 3–8 read theme color style itself. Any shifted style of 0 or below also
      // lands here, because the test is only ≤ 8.
      if (style <= 8) {
        chartGroup.getChart().getThemeColor((byte) style)
            .copyTo(fillColor1);
        ColorBlender
            .applyTint(fillColor1.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 9) {
        ColorBlender.applyTint(fill.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 10) {
        ColorBlender.applyTint(fill.copy(), 0.05)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style <= 16) {
        chartGroup.getChart().getThemeColor((byte) (style - 7))
            .copyTo(fillColor1);
        ColorBlender
            .applyTint(fillColor1.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 17) {
        ColorBlender.applyTint(fill.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 18) {
        ColorBlender.applyTint(fill.copy(), 0.05)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style <= 24) {
        chartGroup.getChart().getThemeColor((byte) (style - 15))
            .copyTo(fillColor1);
        ColorBlender
            .applyTint(fillColor1.copy(), 0.25)
            .copyTo(fillColor1);

        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 25) {
        ColorBlender.applyTint(fill.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 26) {
        ColorBlender.applyTint(fill.copy(), 0.05)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style <= 32) {
        chartGroup.getChart().getThemeColor((byte) (style - 23))
            .copyTo(fillColor1);
        ColorBlender
            .applyTint(fillColor1.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      // For up bars, shifted styles 33–40 skip the block pattern and use theme color 1 unblended.
      if (style <= 40) {
        chartGroup.getChart().getThemeColor((byte) 1).copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 41) {
        ColorBlender.applyTint(fill.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      // Shifted style 42 also breaks the pattern for up bars and uses theme color 1 as is.
      if (style == 42) {
        chartGroup.getChart().getThemeColor((byte) 1).copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style <= 48) {
        chartGroup.getChart().getThemeColor((byte) (style - 39))
            .copyTo(fillColor1);
        ColorBlender
            .applyTint(fillColor1.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }
    } else {
      if (style == 1) {
        ColorBlender.applyTint(fill.copy(), 0.85)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 2) {
        ColorBlender.applyTint(fill.copy(), 0.95)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style <= 8) {
        chartGroup.getChart().getThemeColor((byte) style)
            .copyTo(fillColor1);
        ColorBlender
            .applyShade(fillColor1.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 9) {
        ColorBlender.applyTint(fill.copy(), 0.85)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 10) {
        ColorBlender.applyTint(fill.copy(), 0.95)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style <= 16) {
        chartGroup.getChart().getThemeColor((byte) (style - 7))
            .copyTo(fillColor1);
        ColorBlender
            .applyShade(fillColor1.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 17) {
        ColorBlender.applyTint(fill.copy(), 0.85)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 18) {
        ColorBlender.applyTint(fill.copy(), 0.95)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style <= 24) {
        chartGroup.getChart().getThemeColor((byte) (style - 15))
            .copyTo(fillColor1);
        ColorBlender
            .applyShade(fillColor1.copy(), 0.25)
            .copyTo(fillColor1);

        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 25) {
        ColorBlender.applyTint(fill.copy(), 0.85)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 26) {
        ColorBlender.applyTint(fill.copy(), 0.95)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style <= 32) {
        chartGroup.getChart().getThemeColor((byte) (style - 23))
            .copyTo(fillColor1);
        ColorBlender
            .applyShade(fillColor1.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 33) {
        ColorBlender.applyTint(fill.copy(), 0.85)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 34) {
        ColorBlender.applyTint(fill.copy(), 0.95)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      // Down bars for shifted styles 35–40 follow the pattern with offset 31. Chart style 36
      // (shifted 37) reads theme color 6.
      if (style <= 40) {
        chartGroup.getChart().getThemeColor((byte) (style - 31))
            .copyTo(fillColor1);
        ColorBlender
            .applyShade(fillColor1.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 41) {
        ColorBlender.applyTint(fill.copy(), 0.85)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style == 42) {
        // For down bars, shifted style 42 uses theme color 0 with no tint or shade.
        fill.copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }

      if (style <= 48) {
        chartGroup.getChart().getThemeColor((byte) (style - 39))
            .copyTo(fillColor1);
        ColorBlender
            .applyShade(fillColor1.copy(), 0.25)
            .copyTo(fillColor1);
        return CaseOption.fromArgb(255, fillColor1.copy());
      }
    }

    // Reached only for shifted styles above 48, since every lower style returns an opaque color in
    // one of the branches above.
    return CaseOption.EMPTY;
  }
}
