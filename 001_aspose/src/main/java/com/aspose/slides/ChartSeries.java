package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.InvalidOperationException2;
import com.aspose.slides.internal.system.UnsupportedChartTypeException;

import java.util.Iterator;

/**
 *  Represents a series from the chart.
 */
public class ChartSeries implements IChartSeries, ParentComponent
{
    /**
     * Chart type code of the series. applyTypeDefaults and updateChartTypeForShape keep
     * bar3DShape, marker symbol, explosion, smooth and line fill consistent with it.
     */
    private int type ;

    private ChartDataPointCollection dataPoints;

    private int order ;

    private Marker marker ;

    private Format format ;

    private StringChartValue name ;

    private ChartSeriesGroup parentSeriesGroup ;

    private DataLabelCollection labels ;

    private TrendlineCollection trendLines;
    private LegendEntryProperties legendEntryProperties;
    private int explosion ;
    private boolean smooth ;

    private String numberFormatOfNames = "" ;

    private String numberFormatOfValues = "" ;

    private String numberFormatOfBubbleSizes = "" ;

    private String numberFormatOfXValues = "" ;

    private String numberFormatOfYValues = "" ;

    private String numberFormatOfSizeValues = "" ;

    private String numberFormatOfColorValues = "" ;

    /**
     * The workbook reference the series name is read from, as the chart part gives it, and the
     * cached name parts read with it, one per referenced cell.
     */
    private String nameRef;

    final com.aspose.slides.Collections.Generic.List<String> nameCache = new com.aspose.slides.Collections.Generic.List<String>();
    // Values read from the chart part that have no model property, such as the series index.
    private final SeriesData seriesData = new SeriesData();

    /**
     * Meaningful only while type is a 3D bar code. getBar3DShape reports -1 for any other type.
     */
    private int bar3DShape= 0;

    private boolean plotOnSecondAxis ;

    private boolean invertIfNegative ;

    int axisIndex ;

    private Chart chart ;

    private SeriesBinding seriesBinding = new SeriesBinding();
    private ErrorBarsFormat errorBarsXFormat;
    private ErrorBarsFormat errorBarsYFormat;

    /**
     * Initializes a new instance of the class.
     * @param chart The parent chart.
     * @param type The chart type of the series.
     *               Use <see cref="add"></see> or <see cref="insert"></see> method of series collection of chart
     *               to add or insert a new series to chart.
     */
    ChartSeries(Chart chart, int type)
    {
       
        this.chart = chart;

        // Child objects are created before the type is assigned because applyTypeDefaults reads
        // the marker and the line fill format.
        marker = new Marker(this);
        trendLines = new TrendlineCollection(this);
        name = new StringChartValue(this, new DataSourceTypeHolder(0), false);
        dataPoints = new ChartDataPointCollection(this);
        labels = new DataLabelCollection(this);
        errorBarsXFormat = new ErrorBarsFormat(this);
        errorBarsYFormat = new ErrorBarsFormat(this);
        // The order is one past the highest order already in the chart, not the series count. With
        // orders 0, 4 and 2 present the new series gets 5; an empty chart gives 0.
        int orderValue = -1;
        Iterator iterator = chart.getChartData().getSeries().iterator();
        while (iterator.hasNext())
        {
            ChartSeries item = (ChartSeries) iterator.next();
            if (item.getOrder() > orderValue)
            {
                orderValue = item.getOrder();
            }
        }
        order = orderValue + 1;
      
        // The line fill gets a SeriesFillHandler bound to this series as its fill owner.
        format = new Format(chart);
        ((LineFillFormat)format.getLine().getFillFormat()).fillOwner =  new SeriesFillHandler(this);

        // Type 73 is rejected here and in setType, so no series ever carries that code.
        if (type == 73)
            throw new InvalidOperationException2("It's meaningless to create series of ChartType.SeriesOfMixedTypes type.");

        // These three codes start with explosion 25. applyTypeDefaults resets explosion to 0 only
        // for codes 26, 27 and 66.
        if ((type == 29) || (type == 30) || (type == 67))
        {
            explosion = 25;
        }
        // The type must be stored before applyTypeDefaults, which branches on it. A 3D bar code
        // outside its list throws ArgumentException there.
        this.type = type;
        applyTypeDefaults();
    }
    SeriesBinding getBinding(){
        return  this.seriesBinding;
    }
    /**
     * Gets the parent chart object.
     */
    @Override
    public IChart getChart()
    {
        return this.chart;
    }

    /**
     * Gets the fill styles of the marker's area when you do not set fill styles for markers of data points.
     */
    @Deprecated
    public IFormat getMarkerFill()
    {
        return this.getMarker().getFormat();
    }

    /**
     * Gets the percentage that markers are moved from the center of a pie chart.
     */
    @Override
    public int getExplosion()
    {
        return explosion;
    }
    /**
     * Sets the percentage that markers are moved from the center of a pie chart.
     *
     */
    @Override
    public void setExplosion(int value)
    {
        // The type is re-derived only on a real change, because a zero or non-zero explosion picks
        // between 26/29, 27/30 and 66/67.
        if (explosion != value)
        {
            explosion = value;
            updateChartTypeForShape();
        }
    }
    /**
     * Indicates whether series is smoothed (used for line and scatter charts).
     */
    @Override
    public boolean getSmooth()
    {
        return smooth;
    }
    /**
     * Sets whether series is smoothed (used for line and scatter charts).
     *
     */
    @Override
    public void setSmooth(boolean value)
    {
        // Smoothing picks between codes 54/56 and 55/57, so the type is re-derived only on a real
        // change.
        if (smooth != value)
        {
            smooth = value;
            updateChartTypeForShape();
        }
    }
    /**
     * Gets the marker size.
     */
    @Deprecated
    public int getMarkerSize()
    {
        return this.getMarker().getSize();
    }
    /**
     * Sets the marker size.
     */
    @Deprecated
    public void setMarkerSize(int value)
    {
        this.getMarker().setSize(value);
    }
    /**
     * Gets the marker symbol for the series.
     */
    @Deprecated
    public int getMarkerSymbol()
    {
        return this.getMarker().getSymbol();
    }
    /**
     * Sets the marker symbol for the series.
     *
     */
    @Deprecated
    public void setMarkerSymbol(int value)
    {
        this.getMarker().setSymbol(value);
    }
    /**
     * Gets the cells of the series name.
     */
    @Deprecated
    public IChartCellCollection getNameCells()
    {
        return this.getName().getAsCells();
    }

    /**
     * Gets the name of the series.
     */
    @Override
    public IStringChartValue getName()
    {
        return this.name;
    }

    void setName(StringChartValue value)
    {
        this.name = value;
    }

    private int quartileMethod;
    private boolean showInnerPoints;
    private boolean showOutlierPoints;
    private boolean showMeanMarkers;
    private boolean showMeanLine;

    /**
     * Box-and-whisker series: how quartiles are computed, 0 for the exclusive median method and
     * 1 for the inclusive one.
     */
    public int getQuartileMethod()
    {
        return this.quartileMethod;
    }

    public void setQuartileMethod(int value)
    {
        this.quartileMethod = value;
    }

    /**
     * Box-and-whisker series: whether the points between the whiskers are drawn.
     */
    public boolean getShowInnerPoints()
    {
        return this.showInnerPoints;
    }

    public void setShowInnerPoints(boolean value)
    {
        this.showInnerPoints = value;
    }

    /**
     * Box-and-whisker series: whether the points beyond the whiskers are drawn.
     */
    public boolean getShowOutlierPoints()
    {
        return this.showOutlierPoints;
    }

    public void setShowOutlierPoints(boolean value)
    {
        this.showOutlierPoints = value;
    }

    /**
     * Box-and-whisker series: whether a marker shows the mean of each box.
     */
    public boolean getShowMeanMarkers()
    {
        return this.showMeanMarkers;
    }

    public void setShowMeanMarkers(boolean value)
    {
        this.showMeanMarkers = value;
    }

    /**
     * Box-and-whisker series: whether a line joins the means of the boxes.
     */
    public boolean getShowMeanLine()
    {
        return this.showMeanLine;
    }

    public void setShowMeanLine(boolean value)
    {
        this.showMeanLine = value;
    }

    /**
     * The series name as cached in the chart part, which the chart is drawn with while its
     * workbook cells are not loaded: the cached strings of the name reference joined by spaces,
     * as the name of several cells reads.
     */
    String getCachedName()//internal
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < nameCache.size(); i++)
        {
            if (sb.length() > 0)
                sb.append(' ');
            sb.append(nameCache.get_Item(i));
        }
        return sb.toString();
    }
    /**
     *  Returns the collection of data points that belong to the series.
     */
    @Override
    public IChartDataPointCollection getDataPoints()
    {
        return this.dataPoints;
    }
    /**
     * Gets the chart type of the series.
     */
    @Override
    public int getType()
    {
        return type;
    }

    /**
     * Sets the chart type of the series.
     *
     */
    @Override
    public void setType(int value)
    {
        if (value == 73)
            throw new InvalidOperationException2("It's meaningless to assign ChartType.SeriesOfMixedTypes value to ChartSeries.Type.");
        // Assigning the current type again does nothing; explosion and defaults stay as they are.
        if (type != value)
        {
            // Explosion 25 is set before applyTypeDefaults, which does not clear it for these
            // codes.
            if ((value == 29) || (value == 30) || (value == 67))
            {
                explosion = 25;
            }
            type= value;
            applyTypeDefaults();
            // The layout is refreshed after the defaults are applied, so the regrouping sees the
            // final type.
            refreshChartLayout();
        }
    }
    /**
     * Refreshes the axes first, then has the series groups regroup this series under its current
     * type and axis.
     */
    void refreshChartLayout()
    {
        ((AxesManager)chart.getAxes()).refresh();
        ((ChartSeriesGroupCollectionImpl)chart.getChartData().getSeriesGroups()).reassignSeries(this);
    }

    /**
     * Re-derives the type code within its family from the current properties. For 3D bar codes
     * this uses bar3DShape; for the others it uses marker symbol, explosion, smoothing or line
     * fill. Example: code 7 with shape 0 becomes 3. The layout is refreshed only if the code
     * changed.
     */
    void updateChartTypeForShape()
    {
        int prevType = type;

        if (ChartTypeCharacterizer.isBar3DChart(type))
        {
            // Each case group of four codes is one family. Shapes 1 and 2 give the same code, as
            // do 4 and 5. A shape outside 0..5 leaves the type unchanged.
            switch (type)
            {
                case 3:
                case 7:
                case 11:
                case 15:
                    switch(bar3DShape)
                    {
                        case 0:
                            type = 3;
                            break;
                        case 1:
                        case 2:
                            type = 11;
                            break;
                        case 3:
                            type = 7;
                            break;
                        case 4:
                        case 5:
                            type = 15;
                            break;
                    }
                    break;
                case 4:
                case 8:
                case 12:
                case 16:
                    switch(bar3DShape)
                    {
                        case 0:
                            type = 4;
                            break;
                        case 1:
                        case 2:
                            type = 12;
                            break;
                        case 3:
                            type = 8;
                            break;
                        case 4:
                        case 5:
                            type = 16;
                            break;
                    }
                    break;
                case 5:
                case 9:
                case 13:
                case 17:
                    switch(bar3DShape)
                    {
                        case 0:
                            type = 5;
                            break;
                        case 1:
                        case 2:
                            type = 13;
                            break;
                        case 3:
                            type = 9;
                            break;
                        case 4:
                        case 5:
                            type = 17;
                            break;
                    }
                    break;
                case 6:
                case 10:
                case 14:
                case 18:
                    switch(bar3DShape)
                    {
                        case 0:
                            type = 6;
                            break;
                        case 1:
                        case 2:
                            type = 14;
                            break;
                        case 3:
                            type = 10;
                            break;
                        case 4:
                        case 5:
                            type = 18;
                            break;
                    }
                    break;
                case 33:
                case 38:
                case 41:
                case 44:
                    switch(bar3DShape)
                    {
                        case 0:
                            type = 33;
                            break;
                        case 1:
                        case 2:
                            type = 41;
                            break;
                        case 3:
                            type = 38;
                            break;
                        case 4:
                        case 5:
                            type = 44;
                            break;
                    }
                    break;
                case 36:
                case 39:
                case 42:
                case 45:
                    switch(bar3DShape)
                    {
                        case 0:
                            type = 36;
                            break;
                        case 1:
                        case 2:
                            type = 42;
                            break;
                        case 3:
                            type = 39;
                            break;
                        case 4:
                        case 5:
                            type = 45;
                            break;
                    }
                    break;
                case 37:
                case 40:
                case 43:
                case 46:
                    switch(bar3DShape)
                    {
                        case 0:
                            type = 37;
                            break;
                        case 1:
                        case 2:
                            type = 43;
                            break;
                        case 3:
                            type = 40;
                            break;
                        case 4:
                        case 5:
                            type = 46;
                            break;
                    }
                    break;
                // A 3D bar code outside these families cannot be re-derived.
                default:
                    throw new UnsupportedChartTypeException();
            }
        }
        else
        {
            // Codes not listed below keep their value.
            switch (type)
            {
                case 19:
                case 22:
                    // Marker symbol 4 selects the first code of each pair and any other symbol
                    // selects the second. For example, 19 with symbol 1 becomes 22.
                    type = getMarker().getSymbol() != 4 ? 22 : 19;
                    break;
                case 20:
                case 23:
                    type = getMarker().getSymbol() != 4 ? 23 : 20;
                    break;
                case 21:
                case 24:
                    type = getMarker().getSymbol() != 4 ? 24 : 21;
                    break;
                case 26:
                case 29:
                    // Explosion 0 selects 26; any other value, including negative ones, selects
                    // 29.
                    type = getExplosion() == 0 ? 26 : 29;
                    break;
                case 27:
                case 30:
                    type = getExplosion() == 0 ? 27 : 30;
                    break;
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                {
                    // Three flags choose among five codes. Shown markers with line fill type 0
                    // give 53 whatever the smoothing. Other shown markers give 54 if smooth, else
                    // 56. No markers give 55 if smooth, else 57.
                    boolean showMarkers = getMarker().getSymbol() != 4;
                    boolean solidLine = getFormat().getLine().getFillFormat().getFillType() == FillType.NoFill;
                    boolean curves = getSmooth();
                    if (showMarkers)
                    {
                        if (solidLine)
                            type = 53;
                        else
                            if (curves)
                            type = 54;
                        else
                            type = 56;
                    }
                    else
                    {
                        if (curves)
                            type = 55;
                        else
                            type = 57;
                    }
                }
                break;
                case 66:
                case 67:
                    type = getExplosion() == 0 ? 66 : 67;
                break;
                case 70:
                case 71:
                    type = getMarker().getSymbol() != 4 ? 71 : 70;
                break;
            }
        }

        // Regrouping runs only when the code actually moved.
        if (prevType != type)
            refreshChartLayout();
    }

    /**
     * Sets the properties implied by the type code, acting as the inverse of
     * updateChartTypeForShape. For 3D bar codes the shape follows the family member, so code 12
     * gives shape 1 and code 44 gives shape 4.
     */
    private void applyTypeDefaults()
    {
        if (ChartTypeCharacterizer.isBar3DChart(type))
        {
            switch (type)
            {
                case 3:
                case 4:
                case 5:
                case 6:
                case 33:
                case 36:
                case 37:
                    bar3DShape = 0;
                    break;
                case 7:
                case 8:
                case 9:
                case 10:
                case 38:
                case 39:
                case 40:
                    bar3DShape = 3;
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                case 41:
                case 42:
                case 43:
                    bar3DShape = 1;
                    break;
                case 15:
                case 16:
                case 17:
                case 18:
                case 44:
                case 45:
                case 46:
                    bar3DShape = 4;
                    break;
                default:
                    throw new ArgumentException();
            }
        }
        else
        {
            // Default symbol 4 is applied only while the marker symbol is -1. The second list sets
            // default -1, and other codes leave defaultSymbol untouched.
            if ((type == 19 || type == 20 || type == 21 || type == 55 || type == 57 || type == 70) &&
                marker.getSymbol() == -1)
                marker.defaultSymbol = 4;
            else
                if (type == 54 || type == 56 || type == 53 ||
                    type == 71 || type == 22 ||
                    type == 24 || type == 23)
                marker.defaultSymbol = -1;

            // Code 53 and unlisted codes leave smooth as it was.
            if (type == 55 || type == 54)
                smooth = true;
            else
                if (type == 57 || type == 56)
                smooth = false;

            // Code 53 forces fill mode 0. For other codes fill mode becomes -1 only when the fill
            // type is 0.
            if (type == 53)
                ((LineFillFormat)getFormat().getLine().getFillFormat()).fillMode = 0;
            else
                if (getFormat().getLine().getFillFormat().getFillType() == FillType.NoFill)
                ((LineFillFormat)getFormat().getLine().getFillFormat()).fillMode = -1;

            // These codes are the zero-explosion members of their pairs, so explosion is cleared
            // to match.
            if (type == 26 || type == 27 || type == 66)
                explosion = 0;
        }
    }

    /**
     * Indicates whether the series is plotted on the secondary axis.
     */
    @Override
    public boolean getPlotOnSecondAxis()
    {
        return plotOnSecondAxis;
    }
    /**
     * Sets whether the series is plotted on the secondary axis.
     *
     */
    @Override
    public void setPlotOnSecondAxis(boolean value)
    {
        // Every call refreshes the layout, even when the value is unchanged.
        plotOnSecondAxis = value;
        refreshChartLayout();
    }

    /**
     * The collection uses this before the series is in its list and refreshes the layout itself
     * afterwards.
     */
    void setPlotOnSecondAxisSilently(boolean value)
    {
        plotOnSecondAxis = value;
    }
    /**
     * Gets the parent series group of this series.
     */
    @Override
    public IChartSeriesGroup getParentSeriesGroup()
    {
        return parentSeriesGroup;
    }

    /**
     * Sets the reference to the parent series group of this series.
     */
    void setParentSeriesGroupRef(ChartSeriesGroup value)
    {
        parentSeriesGroup=value;
    }
    /**
     * Gets the drawing formating properties of the series.
     */
    @Override
    public IFormat getFormat()
    {
        return format;
    }

    /**
     * Gets the order of the series in the chart.
     */
    @Override
    public int getOrder()
    {
        return order;
    }
    /**
     * Sets the order of the series in the chart.
     */
    @Override
    public void setOrder(int value)
    {
        // Other series' orders are not checked, so duplicates are possible. A later new series
        // still takes the highest order plus one.
        order = value;
    }

    /**
     * Gets the collection of labels associated with the chart series.
     */
    @Override
    public IDataLabelCollection getLabels()
    {
        return labels;
    }
    /**
     * Gets the collection of trend lines associated with the chart series.
     */
    @Override
    public ITrendlineCollection getTrendLines()
    {
        // The collection is kept while the type disallows trend lines, so switching back returns
        // the same object with its content.
        return ChartTypeCharacterizer.hasSeriesTrendLines(type) ? trendLines : null;
    }

    /**
     * Error bars for the X values; <c>null</c> if the series type does not allow them.
     */
    @Override
    public IErrorBarsFormat getErrorBarsXFormat()
    {
        // The X and Y error bar objects persist across type changes and are only hidden by the
        // type check.
        return ChartTypeCharacterizer.isErrorBarsXAllowed(type) ? this.errorBarsXFormat : null;
    }

    /**
     * Error bars for the Y values; <c>null</c> if the series type does not allow them.
     */
    @Override
    public IErrorBarsFormat getErrorBarsYFormat()
    {
        return ChartTypeCharacterizer.isErrorBarsYAllowed(type) ? this.errorBarsYFormat : null;
    }

    LegendEntryProperties getLegendEntryProperties()
    {
        // Created on first request and reused afterwards.
        if (legendEntryProperties == null)
            legendEntryProperties = new LegendEntryProperties(chart);
        return legendEntryProperties;
    }

    /**
     * Gets number format of the values.
     */
    @Override
    public String getNumberFormatOfValues()
    {
        return numberFormatOfValues;
    }
    /**
     * Sets number format of the values.
     *
     */
    @Override
    public void setNumberFormatOfValues(String value)
    {
        numberFormatOfValues=value;
    }

    /**
     * Gets number format of the x-values.
     */
    @Override
    public String getNumberFormatOfXValues()
    {
        return numberFormatOfXValues;
    }
    /**
     * Sets number format of the x-values.
     *
     */
    @Override
    public void setNumberFormatOfXValues(String value)
    {
        numberFormatOfXValues=value;
    }

    /**
     * Gets number format of the y-values.
     */
    @Override
    public String getNumberFormatOfYValues()
    {
        return numberFormatOfYValues;
    }
    /**
     * Sets number format of the y-values.
     *
     */
    @Override
    public void setNumberFormatOfYValues(String value)
    {
        numberFormatOfYValues=value;
    }

    /**
     * Gets number format of the bubble sizes.
     */
    @Override
    public String getNumberFormatOfBubbleSizes()
    {
        return numberFormatOfBubbleSizes;
    }
    /**
     * Sets number format of the bubble sizes.
     *
     */
    @Override
    public void setNumberFormatOfBubbleSizes(String value)
    {
        numberFormatOfBubbleSizes=value;
    }

    /**
     * Number format of the size values of an extended chart series.
     */
    String getNumberFormatOfSizeValues()
    {
        return numberFormatOfSizeValues;
    }

    void setNumberFormatOfSizeValues(String value)
    {
        numberFormatOfSizeValues = value;
    }

    /**
     * Number format of the color values of an extended chart series (region map).
     */
    String getNumberFormatOfColorValues()
    {
        return numberFormatOfColorValues;
    }

    void setNumberFormatOfColorValues(String value)
    {
        numberFormatOfColorValues = value;
    }

    /**
     * The workbook reference of the series name as read from the chart part; null when the name
     * has none.
     */
    String getNameRef()
    {
        return nameRef;
    }

    void setNameRef(String value)
    {
        nameRef = value;
    }

    /** Kind of the series name reference: 0 a reference to workbook cells. */
    private int nameRefType;

    /**
     * Kind of the series name reference: 0 (the default) when the name refers to workbook cells.
     */
    int getNameRefType()
    {
        return nameRefType;
    }

    /**
     * Values read from the chart part that have no model property, kept to be written back; its
     * index is the series index that picks the automatic color and marker symbol.
     */
    SeriesData getSeriesData()
    {
        return seriesData;
    }

    private AggregatedSeriesData boxWhiskerStatistics;

    /**
     * The statistics of the series' category groups, as a box-and-whisker series draws and
     * labels them.
     */
    AggregatedSeriesData getBoxWhiskerStatistics()
    {
        if (boxWhiskerStatistics == null)
            boxWhiskerStatistics = new AggregatedSeriesData(this);
        return boxWhiskerStatistics;
    }

    /**
     * The chart the series belongs to, as its holder in the document tree.
     */
    @Override
    public ParentComponent getParent_Immediate()
    {
        return (ParentComponent) getChart();
    }

    private ColorFormat invertedSolidFillColor;

    /**
     * The color that fills the points with negative values when the series inverts them; not
     * defined (color type -1) until set.
     */
    @Override
    public IColorFormat getInvertedSolidFillColor()
    {
        if (invertedSolidFillColor == null)
            invertedSolidFillColor = new ColorFormat((ParentComponent) getChart());
        return invertedSolidFillColor;
    }

    /**
     * Returns the IMarker object that cntains marker options for the data point.
     */
    @Override
    public IMarker getMarker()
    {
        return this.marker;
    }

    /**
     * Returns or sets one of the <see cref="BarChart3DShape"></see> values representing different shapes
     * of the 3D bars of the series or of the data point (if this is applied to a data point). Applicable
     * to the 3D bar,column,line,and area series types.
     */
    @Override
    public int getBar3DShape()
    {
        if (ChartTypeCharacterizer.isBar3DChart(getType()))
            return bar3DShape;
        else
            return  -1;
    }
    /**
     * Sets one of the <see cref="BarChart3DShape"></see> values representing different shapes
     * of the 3D bars of the series or of the data point (if this is applied to a data point). Applicable
     * to the 3D bar,column,line,and area series types.
     *
     */
    @Override
    public void setBar3DShape(int value)
    {
        // Only 3D bar types accept a shape; any other type throws without changing bar3DShape.
        if (ChartTypeCharacterizer.isBar3DChart(getType()))
        {
            if (bar3DShape != value)
            {
                int prevShape = bar3DShape;
                bar3DShape = value;
                // Moving between 1 and 2, or between 4 and 5, keeps the same type code, so only
                // the stored shape changes.
                if (!((prevShape == 1 && value == 2) ||
                    (prevShape == 2 && value == 1) ||
                    (prevShape == 4 && value == 5) ||
                    (prevShape == 5 && value == 4)))
                {
                    updateChartTypeForShape();
                }
            }
        }
        else
        {
            throw new InvalidOperationException2("Not applicable for non-Bar3dChart series type.");
        }
    }

    /**
     * Returns or sets <c>true</c> if the fill of the data point is inverted when the value is negative.
     */
    @Override
    public boolean getInvertIfNegative()
    {
        return invertIfNegative;
    }
    /**
     * Sets <c>true</c> if the fill of the data point is inverted when the value is negative.
     *
     */
    @Override
    public void setInvertIfNegative(boolean value)
    {
        invertIfNegative = value;
    }

    /**
     * False for all types but 26 and 27. For those, true when the group holds more than one series
     * and this is not its first. Requires the parent group to be set.
     */
    boolean isNotFirstInGroup()
    {
        if (getType() == 26 || getType() == 27)
        {
            if (parentSeriesGroup.getSeries().size() == 1)
                return false;
            return parentSeriesGroup.getSeries().get_Item(0) != this;
        }
        return false;
    }

    @Override
    public boolean hasUpDownBars()
    {
        // These delegates need parentSeriesGroup set. It is null until a group takes the series,
        // and a call before that fails with NullPointerException.
        return parentSeriesGroup.getUpDownBars().hasUpDownBars();
    }
    boolean getGroupFlagA()//internal
    {
        return parentSeriesGroup.getGroupDataLines();
    }
    boolean getGroupFlagB()//internal
    {
        return parentSeriesGroup.getGroupDataSeriesFlag();
    }
    @Override
    public int getGapWidth()
    {
        // Returns the low 16 bits of the group's value, so 150 reads as 150 but -1 reads as 65535.
        return parentSeriesGroup.getGapWidth() & 0xffff;
    }
    @Override
    public int getGapDepth()
    {
        return parentSeriesGroup.getGapDepth() & 0xffff;
    }
    int getGroupFirstSliceAngle()//internal
    {
        return parentSeriesGroup.getFirstSliceAngle();
    }
    int getPieSplitBy()//internal
    {
        return parentSeriesGroup.getPieSplitBy();
    }
    double getPieSplitPosition()//internal
    {
        return parentSeriesGroup.getPieSplitPosition();
    }
    int getSecondPieSize()//internal
    {
        return parentSeriesGroup.getSecondPieSize();
    }
    byte getGroupShapeByte()//internal
    {
        return parentSeriesGroup.getGroupDataByte();
    }
    byte getGroupShapeByteB()//internal
    {
        return parentSeriesGroup.getGroupDataByteB();
    }
    int getGroupGapShape()//internal
    {
        return parentSeriesGroup.getGroupDataInt();
    }
    boolean getGroupColorFlag()//internal
    {
        return parentSeriesGroup.getGroupDataFlag();
    }

    @Override
    public boolean hasSeriesLines()
    {
        return parentSeriesGroup.hasSeriesLines();
    }
    int getGroupLineFlag()//internal
    {
        return parentSeriesGroup.getGroupDataShape();
    }
    double getGroupOverlap()//internal
    {
        return parentSeriesGroup.getGroupDataDouble();
    }
    int getGroupSeriesCount()//internal
    {
        return parentSeriesGroup.getGroupDataGap();
    }

    @Override
    public boolean isColorVaried()
    {
        return parentSeriesGroup.isColorVaried();
    }
    boolean getGroupFlagC()//internal
    {
        return parentSeriesGroup.isPieOrDoughnut();
    }
    int getGroupAngleIndex()//internal
    {
        return parentSeriesGroup.getGroupDataAngle();
    }

    /**
     * The automatic colour of the series (getColorValue) as the drawing layer's color.
     */
    com.aspose.slides.internal.imaging3.CaseOption getAutomaticFillColor()
    {
        return com.aspose.slides.internal.imaging3.CaseOption.fromArgb(getColorValue().toArgb());
    }

    /**
     * The automatic colour of the series: its entry in the palette of the chart's colour scheme
     * (chart style plus one) sized to the chart's series, at the series' index.
     */
    com.aspose.slides.ms.convert.drawing.ColorValue getColorValue()//internal
    {
        ChartSeriesCollection all = chart.getChartData().getSeries();
        int index = Math.max(all.indexOf(this), 0);
        return ChartColorPalettes.getPalette(chart, chart.getStyle() + 1, Math.max(all.size(), index + 1))[index];
    }

    private SeriesSettings chartExData;

    /**
     * The parts of the extended chart series element that have no model property, kept to be
     * written back.
     */
    SeriesSettings getChartExData()
    {
        if (chartExData == null)
            chartExData = new SeriesSettings();
        return chartExData;
    }

    /**
     * Drops the statistics computed from the point values, so that they are built again from the
     * current values when next asked for.
     */
    void refresh()
    {
        boxWhiskerStatistics = null;
    }

    /**
     * Treemap series: where the labels of parent categories go, 0 none, 1 banner, 2 overlapping
     * (the layout assumed when the file does not say).
     */
    private int parentLabelLayout = 2;

    public int getParentLabelLayout()
    {
        return parentLabelLayout;
    }

    public void setParentLabelLayout(int value)
    {
        parentLabelLayout = value;
    }

    /**
     * Waterfall series: whether lines connect the top of each column to the next.
     */
    private boolean showConnectorLines;

    public boolean getShowConnectorLines()
    {
        return showConnectorLines;
    }

    public void setShowConnectorLines(boolean value)
    {
        showConnectorLines = value;
    }
}
