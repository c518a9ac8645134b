/*
 * Something that reports whether it floats and exposes its bounds.
 */
package com.aspose.drawing.internal;

public interface Placeable {
    boolean isFloating();

    com.aspose.slides.ms.convert.drawing.Bounds getBox();
}
