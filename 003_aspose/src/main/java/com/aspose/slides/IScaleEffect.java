package com.aspose.slides;

/**
 * Animation behavior: scale effect.
 */
public interface IScaleEffect extends IBehavior {
    byte getZoomContent();

    void setZoomContent(byte value);
}
