package com.aspose.slides;

/**
 * Pattern format settings.
 */
public interface IPatternFormat {
    IColorFormat getBackColor();

    IColorFormat getForeColor();

    byte getPatternStyle();
}
