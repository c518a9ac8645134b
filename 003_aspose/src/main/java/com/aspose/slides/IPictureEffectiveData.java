package com.aspose.slides;

/**
 * Read-only effective values of picture settings, resolved through inheritance.
 */
public interface IPictureEffectiveData {
    IPPImage getImage();

    IImageTransformOCollectionEffectiveData getImageTransform();

    String getLinkPathLong();
}
