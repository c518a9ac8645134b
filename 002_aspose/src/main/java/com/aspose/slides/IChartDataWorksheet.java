package com.aspose.slides;

/**
 * Chart data worksheet object; holds the members its callers use.
 */
public interface IChartDataWorksheet {
    int getIndex();
}
