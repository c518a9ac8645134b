package com.aspose.slides;

/**
 * A master slide: shared shapes, text styles and the layouts based on it.
 */
public interface IMasterSlide extends IBaseSlide, IMasterThemeable {
    ITextStyle getBodyStyle();

    ITextStyle getOtherStyle();

    boolean getPreserve();

    ITextStyle getTitleStyle();

    void setPreserve(boolean value);

    /**
     * The layout slides of this master.
     */
    ILayoutSlideCollection getLayoutSlides();
}
