package com.aspose.slides.presetgeometry;

/**
 * Thrown when a preset geometry cannot be built.
 */
public class PresetGeometryException extends com.aspose.slides.exceptions.Exception {
    public PresetGeometryException(String message) {
        super(message);
    }
}
