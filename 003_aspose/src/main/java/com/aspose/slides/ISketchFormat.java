package com.aspose.slides;

/**
 * Sketch format settings.
 */
public interface ISketchFormat {
}
