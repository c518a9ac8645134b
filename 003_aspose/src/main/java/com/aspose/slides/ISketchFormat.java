package com.aspose.slides;

/**
 * Sketch format settings.
 */
public interface ISketchFormat {
    /**
     * The sketch type of the line (hand-drawn style), or a negative value when none is set.
     */
    int getSketchType();
}
