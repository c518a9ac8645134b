/*
 * Carries a message, and optionally the exception that caused it, through the product's own
 * exception base class.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions;

/**
 * Thrown when an image cannot be processed.
 */
public class ImageException extends com.aspose.slides.exceptions.Exception {
    public ImageException(String message) {
        super(message);
    }

    public ImageException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
