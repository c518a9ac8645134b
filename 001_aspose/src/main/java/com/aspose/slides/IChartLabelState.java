package com.aspose.slides;

/**
 * Chart label state object; holds the members its callers use.
 */
public interface IChartLabelState {
}
