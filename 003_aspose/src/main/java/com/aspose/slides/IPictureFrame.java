package com.aspose.slides;

/**
 * A shape that shows a picture.
 */
public interface IPictureFrame extends IGeometryShape {
    IPictureFillFormat getPictureFormat();

    IPictureFrameLock getPictureFrameLock();

    IShapeStyle getShapeStyle();
}
