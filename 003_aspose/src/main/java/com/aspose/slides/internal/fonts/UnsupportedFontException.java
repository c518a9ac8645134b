package com.aspose.slides.internal.fonts;

/**
 * Thrown when a font type or feature is not supported.
 */
public class UnsupportedFontException extends com.aspose.slides.exceptions.NotSupportedException {
    public UnsupportedFontException(String message) {
        super(message);
    }
}
