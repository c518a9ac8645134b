/*
 * A pattern is a style byte plus foreground and background color formats. getTileImage returns a
 * BufferedImage built either from two given colors or from one style color.
 */
package com.aspose.slides;

/**
 * Pattern format settings.
 */
public interface IPatternFormat {
    IColorFormat getBackColor();

    IColorFormat getForeColor();

    byte getPatternStyle();

    void setPatternStyle(byte value);

    java.awt.image.BufferedImage getTileImage(java.awt.Color background, java.awt.Color foreground);

    java.awt.image.BufferedImage getTileImage(java.awt.Color styleColor);
}
