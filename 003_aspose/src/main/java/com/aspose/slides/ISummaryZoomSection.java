package com.aspose.slides;

/**
 * Summary zoom section object; holds the members its callers use.
 */
public interface ISummaryZoomSection extends ISectionZoomFrame {
    ISection getTargetSection();

    float getX();

    float getY();

    void setTargetSection(ISection value);

    void setX(float value);

    void setY(float value);
}
