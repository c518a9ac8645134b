package com.aspose.slides.ms.convert.components;

/**
 * Thrown when a print range value is not valid.
 */
public class PrintRangeException extends com.aspose.slides.runtime.system.ArgumentException {
    public PrintRangeException(String message) {
        super(message);
    }
}
