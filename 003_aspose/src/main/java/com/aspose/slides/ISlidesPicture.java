package com.aspose.slides;

/**
 * A picture used by a fill or a picture frame, with its image and transforms.
 */
public interface ISlidesPicture {
    IPPImage getImage();

    IImageTransformOperationCollection getImageTransform();

    String getLinkPathLong();

    IPresentation getPresentation();

    void setImage(IPPImage value);
}
