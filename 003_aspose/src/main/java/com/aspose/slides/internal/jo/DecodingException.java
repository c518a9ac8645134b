package com.aspose.slides.internal.jo;

/**
 * Thrown when compressed data cannot be decoded.
 */
public class DecodingException extends com.aspose.slides.exceptions.InvalidDataException {
    public DecodingException(String message) {
        super(message);
    }
}
