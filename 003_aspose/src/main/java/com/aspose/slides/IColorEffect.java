package com.aspose.slides;

/**
 * Animation behavior: color effect.
 */
public interface IColorEffect extends IBehavior {
    byte getColorSpace();

    byte getDirection();

    IColorFormat getFrom();

    IColorFormat getTo();

    void setColorSpace(byte value);

    void setDirection(byte value);
}
