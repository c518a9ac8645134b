package com.aspose.slides.ms.convert.geometry.printing;

/**
 * Thrown when a printer cannot be found or used.
 */
public class InvalidPrinterException extends com.aspose.slides.ms.convert.SystemException {
    public InvalidPrinterException(String message) {
        super(message);
    }
}
