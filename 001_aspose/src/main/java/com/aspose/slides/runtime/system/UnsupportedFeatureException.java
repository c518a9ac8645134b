package com.aspose.slides.runtime.system;

/**
 * Thrown when a feature is not supported.
 */
public class UnsupportedFeatureException extends com.aspose.slides.exceptions.NotSupportedException {
    public UnsupportedFeatureException() {
        super();
    }
}
