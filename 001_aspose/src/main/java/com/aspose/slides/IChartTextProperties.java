package com.aspose.slides;

/**
 * Chart text properties object; holds the members its callers use.
 */
public interface IChartTextProperties {
}
