package com.aspose.slides.internal.packaging2;

/**
 * Thrown when a package manifest is missing or cannot be read.
 */
public class ManifestException extends PackagingException {
    public ManifestException(String message) {
        super(message);
    }

    public ManifestException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
