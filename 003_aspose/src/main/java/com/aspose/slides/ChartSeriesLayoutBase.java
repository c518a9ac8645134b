/*
 * Lays out one chart series. layout() stacks or percent-normalizes the point values, fills in each
 * point's second value (its position on the other axis), builds error-bar and trendline children,
 * and finally maps values from any logarithmic axis. X error bars go to barPoints and Y error bars
 * to linePoints. applyLogScale, setPlotArea, resetLayout and the bounds methods all read these
 * child lists, so layout() must run before them. calcBounds and calcExtents widen caller-owned
 * one-element arrays that act as out-parameters, and the owning ChartGroupLayout supplies the axes
 * and the sibling series used for stacking.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;

abstract class ChartSeriesLayoutBase extends ChartElement {
  private ChartSeriesView series;
  private ChartGroupLayout chartLayout;
  /**
   * One SeriesPoint per data point. getValue is the plotted value and getSecondValue is the
   * position on the other axis; both are rewritten in place by layout().
   */
  List<SeriesPoint> points = new List<SeriesPoint>();
  @Override
  public int getPriority() {
      return 2;
  }

  protected ChartSeriesLayoutBase(ChartGroupLayout chartLayout, ChartSeriesView series) {
    this.series = series;
    this.chartLayout = chartLayout;
  }

  protected List<DataLabelLayout3> lineSeries = new List<DataLabelLayout3>();
  protected List<ConnectorRouter> leaderLines = new List<ConnectorRouter>();
  protected List<TrendlineBase> trendlines = new List<TrendlineBase>();
  protected List<ChartMarkerRenderer> errorBars = new List<ChartMarkerRenderer>();
  protected List<BarPointLayout> barPoints = new List<BarPointLayout>();
  protected List<ErrorBarsCustomLayout> linePoints = new List<ErrorBarsCustomLayout>();

  void layout() {
    //normalize stacked series
    if (ChartTypeCharacterizer.isStackedType(getSeries().getSeries().getType()))
      stackSeries();
    else if (ChartTypeCharacterizer.isPercentStackedType(getSeries().getSeries().getType()))
        normalizeValues();

    adjustPointValues();


    // Missing points get no error bars. Each bar is also added as a child so that layoutChildren
    // reaches it.
    for (SeriesPoint point : points) {
        if (point.getInfo().getXErrorBars() != null && !point.getInfo().isMissingValue()) {
        BarPointLayout barPoint = new BarPointLayout(point);
        barPoints.addItem(barPoint);
        addChild(barPoint);
      }
      if (point.getInfo().getYErrorBars() != null && !point.getInfo().isMissingValue()) {
        ErrorBarsCustomLayout customErrorBars = new ErrorBarsCustomLayout(point);
        linePoints.addItem(customErrorBars);
        addChild(customErrorBars);
      }
    }

    // A trendline needs at least two points, so a single-point series gets none even if trendlines
    // are defined.
    if (getSeries().getTrendLines().size() > 0 && points.size() > 1) {
      for (TrendlineView trendlineView : getSeries().getTrendLines()) {
        Trendline trendline = trendlineView.getTrendline();
        TrendlineBase trendlineLayout = null;
        // The trendline type code picks the layout class: 0 exponential, 1 linear, 2 LinePoints, 3
        // PolynomialFitSeries, 4 polynomial, 5 power.
        switch (trendline.getTrendlineType()) {
          case 0:
            trendlineLayout = new ExponentialTrendlineLayout(trendline, this);
            break;
          case 1:
            trendlineLayout = new LinearTrendlineLayout(trendline, this);
            break;
          case 2:
            trendlineLayout = new LinePoints(trendline, this);
            break;
          case 3:
            trendlineLayout = new PolynomialFitSeries(trendline, this);
            break;
          case 4:
            trendlineLayout = new PolynomialTrendlineLayout(trendline, this);
            break;
          case 5:
            trendlineLayout = new PowerTrendlineLayout(trendline, this);
            break;
        }
        trendlines.addItem(trendlineLayout);
        addChild(trendlineLayout);
      }
    }
    // Runs last because it also converts the error bars and trendlines created above.
    applyLogScale();
  }

    private void adjustPointValues() {
        AxisLayout axis = null;

        // Kind 2 takes positions from the x axis and kind 4 from the y axis; any other kind leaves
        // axis null.
        if (ChartTypeCharacterizer.getChartKind(getSeries().getSeries().getType()) == 2) {
            axis = getChart().xAxis;
        }
        if (ChartTypeCharacterizer.getChartKind(getSeries().getSeries().getType()) == 4) {
            axis = getChart().yAxis;
        }

        if (ValueConverter.isInstanceOf(axis, AxisTickLayout2.class)) {
            // Axis index 0 reads the group's primary categories; any other index reads the
            // secondary ones.
            List<CategoryEntry> list = (axis).getAxisFormatter().getAxisIndex() == 0 ? getSeries().getChartGroup().getCategories() : getSeries().getChartGroup().getSecondaryCategories();
            // The loop stops at the shorter of the two lists, so points beyond the category count
            // keep their previous second value.
            for (int i = 0; i < points.size() && i < list.size(); i++) {
                double value = AxisTickLayout2.toNumber(list.get_Item(i).getValue());

                points.get_Item(i).getInfo().setCustomX(value);
                // Custom X is set for every visited point, but the second value only for
                // non-missing points whose category text is not empty.
                if (!points.get_Item(i).getInfo().isMissingValue() && !"".equals(list.get_Item(i).getValue().toString())) {
                    points.get_Item(i).setSecondValue(ValueConverter.castNonNull(list.get_Item(i).getValue(), double.class).doubleValue());
                }
            }
        } else if (ValueConverter.isInstanceOf(axis, CategoryAxis.class)) {
            // Category positions are 1-based, so three points get 1, 2 and 3.
            for (int i = 0; i < points.size(); i++) {
                points.get_Item(i).setSecondValue(i + 1);
            }
        }
        if (ChartTypeCharacterizer.getChartKind(getSeries().getSeries().getType()) == 5) {
            // when no non-empty point has a valid X value, fall back to point indices
            boolean onlyNaN = true;
            boolean atLeastOneValid = false;
            for (int j = 0; j < points.size(); j++) {
                // The valid flag is set before the NaN test, so the early break below never leaves
                // it unset.
                if (!atLeastOneValid && !points.get_Item(j).getInfo().isMissingValue()) {
                    atLeastOneValid = true;
                }
                if (!points.get_Item(j).getInfo().isMissingValue() && !FloatUtil.isNaN(points.get_Item(j).getSecondValue())) {
                    onlyNaN = false;
                    break;
                }
            }
            if (onlyNaN && atLeastOneValid) {
                for (int i = 0; i < points.size(); i++) {
                    points.get_Item(i).setSecondValue(i + 1);
                    if (ValueConverter.isInstanceOf(getChart().xAxis, CategoryAxis.class)) {
                        points.get_Item(i).setSecondValue(points.get_Item(i).getSecondValue() + 0.5);
                    }
                }
            }
        }
    }

    /**
     * Zero has no logarithm, so a zero value is marked invalid and hidden. Any other value is
     * passed through the axis formatter's fromLogScale.
     */
    private void applyLogScale() {

      switch (ChartTypeCharacterizer.getChartKind(getSeries().getSeries().getType())) {
        case 2:
        case 3:

          if (getChart().yAxis.getAxisFormatter().getAxis().isLogarithmic()) {
            for (int i = 0; i < points.size(); i++) {
              if (points.get_Item(i).getValue() == 0) {

                points.get_Item(i).getInfo().setInvalid(true);
                points.get_Item(i).setVisible(false);
              }
              else
                points.get_Item(i).setValue(getChart().yAxis.getAxisFormatter().fromLogScale(points.get_Item(i).getValue()));
            }
          }
          break;
          case 4:
              if (getChart().xAxis.getAxisFormatter().getAxis().isLogarithmic()) {
                  for (int i = 0; i < points.size(); i++) {
                      if (points.get_Item(i).getValue() == 0) {

                          points.get_Item(i).getInfo().setInvalid(true);
                          points.get_Item(i).setVisible(false);
                      }
                      else
                          points.get_Item(i).setValue(getChart().xAxis.getAxisFormatter().fromLogScale(points.get_Item(i).getValue()));
                  }
              }
              break;
          // Kind 5 converts both coordinates: the value against the y axis and the second value
          // against the x axis.
          case 5:
           
              if (getChart().yAxis.getAxisFormatter().getAxis().isLogarithmic()) {
              for (int i = 0; i < points.size(); i++) {
                if (points.get_Item(i).getValue() == 0) {

                  points.get_Item(i).getInfo().setInvalid(true);
                  points.get_Item(i).setVisible(false);
                }
                else
                points.get_Item(i).setValue(getChart().yAxis.getAxisFormatter().fromLogScale(points.get_Item(i).getValue()));
              }
            }

            if (getChart().xAxis.getAxisFormatter().getAxis().isLogarithmic())
            {
              for (int i = 0; i < points.size(); i++)
              {
                if (points.get_Item(i).getSecondValue() == 0)
                {
                  points.get_Item(i).getInfo().setInvalid(true);
                  points.get_Item(i).setVisible(false);
                }
                else

                points.get_Item(i).setSecondValue(getChart().xAxis.getAxisFormatter().fromLogScale(points.get_Item(i).getSecondValue()));
                }
              }
            break;
            }
            // Runs for every chart kind after the switch. Only non-zero error-bar bounds are
            // converted, for the same reason zero points are hidden.
            if (getChart().yAxis.getAxisFormatter().getAxis().isLogarithmic())
            {
                for (ErrorBarsCustomLayout customErrorBars : linePoints)
                {
                    if(customErrorBars.getLevel() != 0)
                        customErrorBars.setUpperBound(getChart().yAxis.getAxisFormatter().fromLogScale(customErrorBars.getLevel()));
                    if(customErrorBars.getLowerBound() != 0)
                        customErrorBars.setLowerBound(getChart().yAxis.getAxisFormatter().fromLogScale(customErrorBars.getLowerBound()));
                }
            }

            if (getChart().xAxis.getAxisFormatter().getAxis().isLogarithmic())
            {
                for (BarPointLayout barPoint : barPoints)
                {
                    if (barPoint.getLevel() != 0)
                      barPoint.setUpperBound(getChart().xAxis.getAxisFormatter().fromLogScale(barPoint.getLevel()));
                    if (barPoint.getLowerBound() != 0)
                      barPoint.setLowerBound(getChart().xAxis.getAxisFormatter().fromLogScale(barPoint.getLowerBound()));
                }
            }

            // Each trendline applies the log scale to its own data.
            for(TrendlineBase trendline : trendlines)
                trendline.applyLogarithmicScale();
    }

    final ChartGroupLayout getChart() {
        return this.chartLayout;
    }

    final ChartSeriesView getSeries() {
        return series;
    }

    /**
     * The series gap width as a fraction of a bar width: 150% gives 1.5.
     */
    final float getGapFactor() {
        return getSeries().getSeries().getGapWidth() / 100f;
    }

    /**
     * The series overlap as a fraction of a bar width: 100% gives 1 and -50% gives -0.5.
     */
    final float getOverlapFactor() {
        return ((ChartSeriesGroup) getSeries().getSeries().getParentSeriesGroup()).getOverlap() / 100f;
    }

    /**
     * Each stacked value is divided by the absolute total of all series at that index. Example:
     * values 2, -3 and 5 in a column chart give a total of 10; the third series is stacked to 5 +
     * 2 = 7, giving 0.7. A NaN result becomes 0.
     */
    private void normalizeValues() {
    stackSeries();
    for (int i = 0; i < points.size(); i++) {
      points.get_Item(i).setValue(IndexMath.round((1 / getAbsTotal(i)) * points.get_Item(i).getValue(), 10));
      if (FloatUtil.isNaN(points.get_Item(i).getValue()))
        points.get_Item(i).setValue(0);
    }
  }

  /**
   * Adds the values of earlier series (those before this one in seriesLayouts) at the same index.
   * In column and bar charts, non-positive earlier values sum separately, so negatives stack
   * downward. Example: earlier values 3 and -2 turn a current 4 into 7 and a current -1 into -3. A
   * current zero takes the positive sum.
   */
  private void stackSeries() {
      boolean decrease = (ChartTypeCharacterizer.isChartTypeColumn(getSeries().getSeries().getType()) || ChartTypeCharacterizer.isChartTypeBar(getSeries().getSeries().getType()));

    for (int i = 0; i < points.size(); i++) {
      double sumd = 0;
      double sumi = 0;
      for (int j = 0; j < getChart().seriesLayouts.indexOf(this); j++) {
        if (getChart().seriesLayouts.get_Item(j).points.size() - 1 < i)
          continue; 
        SeriesPoint point = getChart().seriesLayouts.get_Item(j).points.get_Item(i);
          if (point.getInfo().getYValue2() <= 0 && decrease) {
              sumi += point.getInfo().getYValue2();
          }
          else
              sumd += point.getInfo().getYValue2();
      }
      if (points.get_Item(i).getInfo().getYValue2() < 0 && decrease) {
        points.get_Item(i).setValue(points.get_Item(i).getValue() + sumi);
      }
      else
        points.get_Item(i).setValue(points.get_Item(i).getValue() + sumd);
    }
  }
  /**
   * Returns the sum of absolute raw values at category index i across the chart. A zero total
   * becomes 1 so that normalizeValues never divides by zero.
   */
  final double getAbsTotal(int i) {
    double sum = 0;
    SeriesPoint[] points = getChart().getPointsAt(i);
    for (int j = 0; j < points.length; j++) {
      sum += IndexMath.abs(points[j].getInfo().getYValue2());
    }
    if (sum == 0)
      sum = 1;
    return sum;
  }
  /**
   * Sums absolute raw values for the first cur + 1 series at index i; cur is inclusive and must be
   * less than the number of points there.
   */
  final double getAbsPartialSum(int i, int cur) {
    double sum = 0;
    SeriesPoint[] points = getChart().getPointsAt(i);
    for (int j = 0; j <= cur; j++) {
      sum += IndexMath.abs(points[j].getInfo().getYValue2());
    }
    return sum;
  }

  /**
   * Measures every error-bar child against the plot area; layout() must have filled the lists
   * first.
   */
  protected final void setPlotArea(ShapeContext plotArea) {
    for (ErrorBarsCustomLayout linePoint : linePoints) {
      linePoint.measure(plotArea);
    }
    for (BarPointLayout barPoint : barPoints) {
      barPoint.measure(plotArea);
    }
    
  }
  protected final void resetTrendlines() {
    for (TrendlineBase trendline : trendlines) {
      trendline.markDirty();
    }
  }
  /**
   * Error bars re-read their axis and are marked dirty so that they are measured again.
   */
  protected final void resetLayout() {
    for (ErrorBarsCustomLayout point : linePoints) {
      point.updateAxis();
      point.markDirty();
    }
    for (BarPointLayout point : barPoints) {
      point.updateAxis();
      point.markDirty();
    }
  }

  /**
   * Widens minY/maxY in order: point values, then Y error-bar bounds, then each trendline's
   * computeXRange.
   */
  final void calcBounds(double[] minY, double[] maxY) {
    calcMinMax(minY, maxY);
      calcPointBounds(minY, maxY);
      calcTrendlineBounds(minY, maxY);
  }


  /**
   * Widens minY/maxY with the second-value range, then X error-bar bounds, then each trendline's
   * computeYRange.
   */
  final void calcExtents(double[] minY, double[] maxY) {
    calcValueBounds(minY, maxY);
    calcBarPointBounds(minY, maxY);
    calcErrorBarBounds(minY, maxY);
  }



    void calcMinMax(double[] minY, double[] maxY) {
        // Seeds both ends from the first point even when it is missing, so at least one point is
        // required. Later missing points are skipped unless the series is stacked.
        minY[0] = points.get_Item(0).getValue();
    maxY[0] = minY[0];
    if (points.size() > 1) {
      for (int i = 1; i < points.size(); i++) {
          if (points.get_Item(i).getInfo().isMissingValue()) {
              if (!ChartTypeCharacterizer.isStackedType(getSeries().getSeries().getType()))
                  continue;
          }
          else
              FloatUtil.clamp(points.get_Item(i).getValue(), maxY[0]);
        if (points.get_Item(i).getValue() > maxY[0])
            maxY[0] = points.get_Item(i).getValue();
        if (points.get_Item(i).getValue() < minY[0])
          minY[0] = points.get_Item(i).getValue();
      }
    }
  }
  /**
   * Compares each Y error bar's lower bound against the maximum and its level against the minimum.
   */
  private void calcPointBounds(double[] minY, double[] maxY) {
    for (ErrorBarsCustomLayout linePoint : linePoints) {
        if (linePoint.getLowerBound() > maxY[0])
          maxY[0] = linePoint.getLowerBound();
        if (linePoint.getLevel() < minY[0])
          minY[0] = linePoint.getLevel();
      }
    }

   
    private void calcTrendlineBounds(double[] minY, double[] maxY)
    {
      
                for (TrendlineBase trendline : trendlines) {
         trendline.computeXRange(minY, maxY);
        }
    }

   private void calcErrorBarBounds(double[] minY, double[] maxY) {
      for (TrendlineBase trendline : trendlines) {
        trendline.computeYRange(minY, maxY);
      }
    }
   final void calcValueBounds(double[] minX, double[] maxX) {
        // Bar charts put values along the horizontal axis, so their extent comes from the point
        // values instead of the second values.
        if (ChartTypeCharacterizer.isChartTypeBar(getSeries().getSeries().getType())) {
            calcMinMax(minX, maxX);
            return;
        }
    minX[0] = points.get_Item(0).getSecondValue();
    maxX[0] = minX[0];
    if (points.size() > 1) {
      for (int i = 1; i < points.size(); i++) {
          if (points.get_Item(i).getInfo().isMissingValue())
              continue;
          // A NaN seed is replaced by the first usable second value. Example: seeds of NaN
          // followed by 2 give a minimum and maximum of 2.
          if (points.get_Item(i).getSecondValue() > maxX[0] || FloatUtil.isNaN(maxX[0]))
              maxX[0] = points.get_Item(i).getSecondValue();
          if (points.get_Item(i).getSecondValue() < minX[0] || FloatUtil.isNaN(minX[0]))
              minX[0] = points.get_Item(i).getSecondValue();
      }
    }
  }
  private void calcBarPointBounds(double[] minX, double[] maxX) {
      // For bar charts, the Y error bars (linePoints) lie along this axis, so they are used
      // instead of barPoints.
      if (ChartTypeCharacterizer.isChartTypeBar(getSeries().getSeries().getType())) {
              calcPointBounds(minX, maxX);
              return;
      }
        
      for (BarPointLayout barPoint : barPoints) {
      if (barPoint.getLowerBound() > maxX[0])
        maxX[0] = barPoint.getLowerBound();
      if (barPoint.getLevel() < minX[0])
        minX[0] = barPoint.getLevel();
    }
  }


  /**
   * Also returns true for a series with no points.
   */
  final boolean isAllEmpty() {
    boolean empty = true;
    for (SeriesPoint point : points) {
      if (!point.getInfo().isMissingValue()) {
        empty = false;
        break;
      }
    }
    return empty;
  }

  @Override
  void layoutChildren() {
    // Passes layout on to the error bars and trendlines added as children in layout().
    for (ChartElement element : this.getChildren()) {
      element.layoutChildren();
    }
  }
}
