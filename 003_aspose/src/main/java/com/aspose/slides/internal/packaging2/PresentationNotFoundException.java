package com.aspose.slides.internal.packaging2;

/**
 * Thrown when a package has no presentation part.
 */
public class PresentationNotFoundException extends PackagingException {
    public PresentationNotFoundException(String message) {
        super(message);
    }
}
