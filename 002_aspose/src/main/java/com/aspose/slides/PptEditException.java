package com.aspose.slides;

/**
 * Thrown when an edit of a binary-format presentation is not allowed or not possible.
 */
public class PptEditException extends PptException {
    public PptEditException(String message) {
        super(message);
    }
}
