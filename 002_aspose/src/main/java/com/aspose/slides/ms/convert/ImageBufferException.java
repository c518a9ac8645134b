package com.aspose.slides.ms.convert;

/**
 * Thrown when an image buffer cannot be used.
 */
public class ImageBufferException extends com.aspose.slides.ms.convert.SystemException {
    public ImageBufferException() {
        super();
    }

    public ImageBufferException(String message) {
        super(message);
    }
}
