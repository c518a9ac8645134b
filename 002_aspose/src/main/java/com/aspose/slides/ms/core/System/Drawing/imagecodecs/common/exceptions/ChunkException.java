package com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions;

/**
 * Thrown when a chunk of an image file is corrupt.
 */
public class ChunkException extends com.aspose.slides.exceptions.Exception {
    public ChunkException(String message) {
        super(message);
    }
}
