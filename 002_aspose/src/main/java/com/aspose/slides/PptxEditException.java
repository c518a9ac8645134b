package com.aspose.slides;

/**
 * Thrown when an edit of a presentation is not allowed or not possible.
 */
public class PptxEditException extends PptxException {
    public PptxEditException(String message) {
        super(message);
    }
}
