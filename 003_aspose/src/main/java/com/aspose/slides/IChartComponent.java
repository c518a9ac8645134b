package com.aspose.slides;

/**
 * Chart component object; holds the members its callers use.
 */
public interface IChartComponent {
    IChart getChart();
}
