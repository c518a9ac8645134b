package com.aspose.slides.ms.convert;

/**
 * Thrown when an operation, format or value is not supported (a read-only collection, a missing decoder).
 */
public class RasterNotSupportedException extends com.aspose.slides.exceptions.NotSupportedException {
    public RasterNotSupportedException() {
        super();
    }

    public RasterNotSupportedException(String message) {
        super(message);
    }
}
