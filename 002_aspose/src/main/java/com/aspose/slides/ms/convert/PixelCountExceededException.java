package com.aspose.slides.ms.convert;

/**
 * Thrown when an image has more pixels than can be decoded.
 */
public class PixelCountExceededException extends com.aspose.slides.ms.convert.SystemException {
    public PixelCountExceededException() {
        super();
    }
}
