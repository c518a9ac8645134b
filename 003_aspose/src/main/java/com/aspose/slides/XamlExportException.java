/*
 * Signals a failed XAML export, carrying a message and, in the second form, the exception that
 * caused it.
 */
package com.aspose.slides;

/**
 * Thrown when export to XAML fails.
 */
public class XamlExportException extends com.aspose.slides.exceptions.Exception {
    public XamlExportException(String message) {
        super(message);
    }

    public XamlExportException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
