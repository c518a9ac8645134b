package com.aspose.slides.ms.pbdb106a0.fileio;

/**
 * Thrown when a stream or file operation fails; an IOException raised by the file classes.
 */
public class IOException2 extends com.aspose.slides.exceptions.IOException {
    public IOException2(String message) {
        super(message);
    }

    public IOException2(String message, Throwable innerException) {
        super(message, innerException);
    }
}
