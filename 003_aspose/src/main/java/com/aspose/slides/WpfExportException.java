/*
 * Signals a failed WPF export, as when a null shape parser is given to the writer.
 */
package com.aspose.slides;

/**
 * Thrown when export to WPF fails.
 */
public class WpfExportException extends com.aspose.slides.exceptions.Exception {
    public WpfExportException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, as for argument errors raised while slides are written.
     */
    public WpfExportException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
