package com.aspose.slides.ms.convert;

/**
 * Thrown when a URI is not valid.
 */
public class InvalidUriException extends com.aspose.slides.exceptions.UriFormatException {
    public InvalidUriException(String message) {
        super(message);
    }

    public InvalidUriException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
