package com.aspose.slides;

/**
 * Thrown when a password is missing, too long or wrong for an encrypted document.
 */
public class InvalidPasswordException extends com.aspose.slides.exceptions.Exception {
    public InvalidPasswordException(String message) {
        super(message);
    }
}
