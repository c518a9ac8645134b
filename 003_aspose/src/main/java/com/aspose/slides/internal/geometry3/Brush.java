package com.aspose.slides.internal.geometry3;

/**
 * A brush of the drawing model: the description of how an area is filled, turned into a drawable
 * brush by BrushConverter. The type code tells the kind: 0 solid, 1 hatch, 2 image (texture),
 * 3 linear gradient, 4 path gradient.
 */
public abstract class Brush
{
    /**
     * The type code of this brush (0 to 4, see the class description).
     */
    public abstract int getBrushType();
}
