package com.aspose.slides.internal.system;

/**
 * Thrown when a chart type is not supported.
 */
public class UnsupportedChartTypeException extends com.aspose.slides.exceptions.NotSupportedException {
    public UnsupportedChartTypeException() {
        super();
    }
}
