/*
 * Color animation behavior: a from color, a to color and a ColorOffset step, plus byte codes for
 * color space and direction; only these two codes have setters.
 */
package com.aspose.slides;

/**
 * Animation behavior: color effect.
 */
public interface IColorEffect extends IBehavior {
    ColorOffset getBy();

    byte getColorSpace();

    byte getDirection();

    IColorFormat getFrom();

    IColorFormat getTo();

    void setColorSpace(byte value);

    void setDirection(byte value);
}
