package com.aspose.slides;

/**
 * Thrown when chart types whose axes cannot be combined are put in one chart.
 */
public class AxesCompositionNotCombinableException extends com.aspose.slides.exceptions.Exception {
    public AxesCompositionNotCombinableException(String message) {
        super(message);
    }
}
