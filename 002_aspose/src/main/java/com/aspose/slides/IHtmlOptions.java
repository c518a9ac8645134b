/*
 * Declares HTML save options beyond the general save options: JPEG quality as a byte, slide image
 * format and formatter.
 */
package com.aspose.slides;

/**
 * Html options that control loading or saving.
 */
public interface IHtmlOptions extends ISaveOptions {
    byte getJpegQuality();

    ISlideImageFormat getSlideImageFormat();

    void setHtmlFormatter(IHtmlFormatter htmlFormatter);

    IHtmlFormatter getHtmlFormatter();

    void setSlideImageFormat(ISlideImageFormat slideImageFormat);

    void setJpegQuality(byte value);
}
