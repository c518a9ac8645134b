package com.aspose.slides;

/**
 * Thrown when a binary-format presentation file is damaged.
 */
public class PptCorruptFileException extends PptException {
    public PptCorruptFileException() {
        super();
    }
}
