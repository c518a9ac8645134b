package com.aspose.slides;

/**
 * Chart layout state object; holds the members its callers use.
 */
public interface IChartLayoutState {
}
