/*
 * Controls how a picture fills its area, with crop offsets and stretch offsets for all four sides,
 * a DPI value and a fill mode, each of which has a setter. The picture itself is only read,
 * through getPicture.
 */
package com.aspose.slides;

/**
 * Picture fill format settings.
 */
public interface IPictureFillFormat extends IFillParamSource {
    float getCropBottom();

    float getCropLeft();

    float getCropRight();

    float getCropTop();

    int getDpi();

    ISlidesPicture getPicture();

    int getPictureFillMode();

    float getStretchOffsetBottom();

    float getStretchOffsetLeft();

    float getStretchOffsetRight();

    float getStretchOffsetTop();

    void setPictureFillMode(int value);

    void setDpi(int value);

    void setCropLeft(float value);

    void setCropTop(float value);

    void setCropRight(float value);

    void setCropBottom(float value);

    void setStretchOffsetLeft(float value);

    void setStretchOffsetTop(float value);

    void setStretchOffsetRight(float value);

    void setStretchOffsetBottom(float value);
}
