package com.aspose.slides;

/**
 * The owner of a series line fill: binds the line fill format to the chart series it styles.
 */
class SeriesFillHandler
{
    private final ChartSeries series;

    SeriesFillHandler(ChartSeries series)
    {
        this.series = series;
    }
}
