package com.aspose.slides;

/**
 * Thrown when a formula cannot be evaluated; the message is the error value (#VALUE!, #REF!...) or the reason.
 */
public class EvalException extends com.aspose.slides.exceptions.Exception {
    public EvalException(String message) {
        super(message);
    }
}
