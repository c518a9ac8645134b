package com.aspose.slides;

/**
 * Thrown when 2D and 3D chart types are put in one chart.
 */
public class CannotCombine2DAnd3DChartsException extends com.aspose.slides.exceptions.Exception {
    public CannotCombine2DAnd3DChartsException(String message) {
        super(message);
    }
}
