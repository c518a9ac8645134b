package com.aspose.slides;

/**
 * Section zoom frame object; holds the members its callers use.
 */
public interface ISectionZoomFrame extends IZoomObject {
    ISection getTargetSection();

    void setTargetSection(ISection value);
}
