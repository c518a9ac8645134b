/*
 * Base for handlers that move one level of series values between a chart series and a data-source
 * element. An integer level from 0 to 9 selects the per-point value: x, y, bubble size, value, the
 * four error-bar custom values, size, or color. Subclasses implement reading values, writing
 * values and writing series properties. The static helpers parse numeric cell text, map a level to
 * a point's value object, and record the data-source type and extension for a level.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.odf.AbstractDiagramPart;
import com.aspose.slides.internal.odf.DataSourceBase;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Base class for handlers that read and write the different kinds of series values
 * (x-values, y-values, bubble sizes, error bar values, etc.).
 */
abstract class ChartSeriesValueHandler
{

    /**
     * By default every series and level is accepted; subclasses can override this.
     */
    boolean isSupported(IChartSeries series, int level)
    {
        return true;
    }

    abstract void writeValues(IChartSeries series, DataSourceBase valuesCache,
            int level, ResourceRegistry resources, boolean exclude);

    abstract void writeSeriesProperties(IChartSeries series, AbstractDiagramPart cache);

    abstract void readValues(IChartSeries series, DataSourceBase values, int level);

    /**
     * The result goes into doubles[0]. An invariant-culture parse is tried first, and only on
     * failure are the trimmed special spellings checked. Example: " -INF " trims to "-INF" and
     * yields negative infinity with true, and "-" yields negative zero. "#N/A" yields 0 but still
     * returns true, so callers see it as a successful zero. Any other text yields 0 and false.
     */
    static boolean tryParseDouble(String fillStr, double[] doubles)
    {
        if (FloatUtil.tryParse(fillStr, 511, CultureInfo.getInvariantCulture(), doubles))
            return true;

        String normalizedStr = StringExtensions.trim(fillStr);
        if ("Infinity".equals(normalizedStr) || "INF".equals(normalizedStr))
        {
            doubles[0] = Double.POSITIVE_INFINITY;
            return true;
        }

        if ("-Infinity".equals(normalizedStr) || "-INF".equals(normalizedStr))
        {
            doubles[0] = Double.NEGATIVE_INFINITY;
            return true;
        }

        if ("-".equals(normalizedStr))
        {
            doubles[0] = -0.0;
            return true;
        }

        if ("#N/A".equals(normalizedStr))
        {
            doubles[0] = 0;
            return true;
        }

        doubles[0] = 0;
        return false;
    }

    /**
     * Levels 4 to 7 cast to ChartDataPoint to reach the error-bar custom values. Any level outside
     * 0 to 9 throws ArgumentOutOfRangeException.
     */
    static ISingleCellChartValue getPointValue(IChartDataPoint point, int level)
    {
        switch (level)
        {
            case 0: return point.getXValue();
            case 1: return point.getYValue();
            case 2: return point.getBubbleSize();
            case 3: return point.getValue();
            case 4: return ((ChartDataPoint) point).getErrorBarsCustomValues().getXPlus();
            case 5: return ((ChartDataPoint) point).getErrorBarsCustomValues().getXMinus();
            case 6: return ((ChartDataPoint) point).getErrorBarsCustomValues().getYPlus();
            case 7: return ((ChartDataPoint) point).getErrorBarsCustomValues().getYMinus();
            case 8: return point.getSizeValue();
            case 9: return point.getColorValue();
            default: throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Records the data source type for one level and stores the source's extension in one format
     * override slot. Only levels 0 to 7 are accepted here, so the size and color levels 8 and 9
     * throw. Each level has a slot of its own.
     */
    protected final void setDataSourceTypes(IChartSeries series, DataSourceBase dataSource, int level)
    {
        int dataSourceType = dataSource.getType();
        // The cast assumes the series uses the concrete ChartDataPointCollection, which is where
        // the override slots live.
        ChartFormatOverrides formatOverrides = ((ChartDataPointCollection) series.getDataPoints()).getFormatOverrides();

        switch (level)
        {
            case 0:
                series.getDataPoints().setDataSourceTypeForXValues(dataSourceType);
                formatOverrides.setFill(dataSource.getExtension());
                break;
            case 1:
                series.getDataPoints().setDataSourceTypeForYValues(dataSourceType);
                formatOverrides.setLine(dataSource.getExtension());
                break;
            case 2:
                series.getDataPoints().setDataSourceTypeForBubbleSizes(dataSourceType);
                formatOverrides.setShadow(dataSource.getExtension());
                break;
            case 3:
                series.getDataPoints().setDataSourceTypeForValues(dataSourceType);
                formatOverrides.setGlow(dataSource.getExtension());
                break;
            // Error-bar levels store their type on a separate error-bar type holder, not on the
            // data point collection's own setters.
            case 4:
                ((ChartDataPointCollection) series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues().setDataSourceTypeForXPlusValues(dataSourceType);
                formatOverrides.setReflection(dataSource.getExtension());
                break;
            case 5:
                ((ChartDataPointCollection) series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues().setDataSourceTypeForXMinusValues(dataSourceType);
                formatOverrides.setSoftEdge(dataSource.getExtension());
                break;
            case 6:
                ((ChartDataPointCollection) series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues().setDataSourceTypeForYPlusValues(dataSourceType);
                formatOverrides.setBlur(dataSource.getExtension());
                break;
            case 7:
                ((ChartDataPointCollection) series.getDataPoints()).getDataSourceTypeForErrorBarsCustomValues().setDataSourceTypeForYMinusValues(dataSourceType);
                formatOverrides.setThreeD(dataSource.getExtension());
                break;
            default: throw new ArgumentOutOfRangeException();
        }
    }
}
