package com.aspose.slides.vbaproject;

/**
 * Thrown when a VBA project cannot be written.
 */
public class ProjectWriteException extends com.aspose.slides.exceptions.Exception {
    public ProjectWriteException(String message) {
        super(message);
    }
}
