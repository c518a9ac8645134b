package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions;

/**
 * Thrown when an operation is not possible in evaluation mode or needs too much memory.
 */
public class EvaluationException extends com.aspose.slides.exceptions.Exception {
    public EvaluationException(String message) {
        super(message);
    }
}
