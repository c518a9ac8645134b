package com.aspose.slides.ms.core.System.Drawing.metafile;

/**
 * Thrown when a metafile cannot be read or played.
 */
public class MetafileException extends com.aspose.slides.exceptions.Exception {
    public MetafileException(String message) {
        super(message);
    }

    public MetafileException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
