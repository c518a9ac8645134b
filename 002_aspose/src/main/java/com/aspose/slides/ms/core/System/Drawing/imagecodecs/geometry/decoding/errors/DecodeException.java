package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.decoding.errors;

/**
 * Thrown when compressed image data cannot be decoded.
 */
public class DecodeException extends com.aspose.slides.exceptions.Exception {
    public DecodeException(String message) {
        super(message);
    }
}
