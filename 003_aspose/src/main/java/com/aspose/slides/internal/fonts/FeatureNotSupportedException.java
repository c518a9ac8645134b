package com.aspose.slides.internal.fonts;

/**
 * Thrown when a font feature is not supported.
 */
public class FeatureNotSupportedException extends com.aspose.slides.exceptions.NotSupportedException {
    public FeatureNotSupportedException(String message) {
        super(message);
    }
}
