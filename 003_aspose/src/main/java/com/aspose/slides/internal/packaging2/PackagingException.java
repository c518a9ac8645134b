package com.aspose.slides.internal.packaging2;

/**
 * Thrown when a package part or relationship cannot be found or read.
 */
public class PackagingException extends com.aspose.slides.exceptions.Exception {
    public PackagingException(String message) {
        super(message);
    }

    public PackagingException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
