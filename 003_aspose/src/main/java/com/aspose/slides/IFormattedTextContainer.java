package com.aspose.slides;

/**
 * Formatted text container object; holds the members its callers use.
 */
public interface IFormattedTextContainer extends IChartComponent {
    IChartTextFormat getTextFormat();
}
