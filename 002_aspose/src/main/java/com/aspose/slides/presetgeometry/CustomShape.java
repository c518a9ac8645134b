package com.aspose.slides.presetgeometry;

/**
 * Base of the text warps whose four paths form two bands, an upper one between paths 0 and 1 and
 * a lower one between paths 2 and 3. Lines are dealt over the bands as in ShapeGeometry.
 */
public abstract class CustomShape extends ShapeGeometry {
}
