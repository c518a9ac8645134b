package com.aspose.slides;

/**
 * Read-only effective values of picture fill format settings, resolved through inheritance.
 */
public interface IPictureFillFormatEffectiveData {
    int getDpi();

    IPictureEffectiveData getPicture();

    int getPictureFillMode();

    float getCropLeft();

    float getCropTop();

    float getCropRight();

    float getCropBottom();
}
