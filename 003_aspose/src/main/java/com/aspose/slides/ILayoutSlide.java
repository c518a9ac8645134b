package com.aspose.slides;

/**
 * A layout slide that normal slides are based on.
 */
public interface ILayoutSlide extends IBaseSlide, IOverrideThemeable {
    int getLayoutType();

    IMasterSlide getMasterSlide();

    String getName();

    boolean getShowMasterShapes();

    void setShowMasterShapes(boolean value);

    boolean hasDependingSlides();

    void setName(String value);
}
