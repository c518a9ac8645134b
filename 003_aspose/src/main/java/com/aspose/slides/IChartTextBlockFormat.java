/*
 * Read-only layout of a chart text block: four double margins, a float rotation angle, and byte
 * codes for vertical type and wrapping.
 */
package com.aspose.slides;

/**
 * Chart text block format settings.
 */
public interface IChartTextBlockFormat {
    double getMarginBottom();

    double getMarginLeft();

    double getMarginRight();

    double getMarginTop();

    float getRotationAngle();

    byte getTextVerticalType();

    byte getWrapText();
}
