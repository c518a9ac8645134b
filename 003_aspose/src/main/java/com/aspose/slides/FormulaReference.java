/*
 * Holds a formula text and its chart data and turns the formula into workbook ranges for a
 * ChartBinder. The constructor rejects null chart data and a null or empty formula.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.css.util.Preconditions;
import com.aspose.slides.ms.System.StringExtensions;

class FormulaReference {
    private String formulaText;
    private IChartData chartData;

    FormulaReference(String formula, IChartData chartData)
    {
        Preconditions.checkArgument(chartData != null, "Argument chartData can't be null");
        Preconditions.checkArgument(!StringExtensions.isNullOrEmpty(formula), "Argument formula can't be empty");
        this.formulaText = formula;
        this.chartData = chartData;
    }

    final void resolve(ChartBinder convertor)
    {
        List ranges = ((ChartDataWorkbook)chartData.getChartDataWorkbook()).findRanges(formulaText);
        // A formula that matches no range throws. Otherwise the same ranges go to onPrepareSeries
        // and then to onPrepareSeriesValues, in that order.
        if (ranges.size() == 0)
            throw new ArgumentException("Formula has incorrect format", "formula");
        convertor.onPrepareSeries(ranges, chartData);
        convertor.onPrepareSeriesValues(ranges, chartData);
    }
}
