package com.aspose.slides;

/**
 * Chart title object; holds the members its callers use.
 */
public interface IChartTitle extends IOverridableText, ILayoutable {
    IFormat getFormat();

    boolean getOverlay();

    void setOverlay(boolean value);
}
