package com.aspose.slides;

/**
 * Picture fill format settings.
 */
public interface IPictureFillFormat {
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
}
