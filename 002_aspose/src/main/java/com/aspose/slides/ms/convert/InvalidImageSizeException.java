package com.aspose.slides.ms.convert;

/**
 * Thrown when an image size is not valid.
 */
public class InvalidImageSizeException extends com.aspose.slides.ms.convert.SystemException {
    public InvalidImageSizeException() {
        super();
    }
}
