package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * The size of the presentation's notes pages. Like the slide size, the width and height are kept
 * in EMU (12700 per point), the unit of the saved files.
 */
public class NotesSize implements INotesSize
{
    private static final float EMU_PER_POINT = 12700.0f;

    /** Width in EMU. */
    int width;
    /** Height in EMU. */
    int height;

    public final java.awt.geom.Dimension2D getSize()
    {
        return ShapeContext.toDimension2D(getSizeF());
    }

    /**
     * The size in points.
     */
    final ShapeContext getSizeF()
    {
        return new ShapeContext(width / EMU_PER_POINT, height / EMU_PER_POINT);
    }

    /**
     * Sets the size in points.
     */
    final void setSize(ShapeContext size)
    {
        width = Math.round(size.getWidth() * EMU_PER_POINT);
        height = Math.round(size.getHeight() * EMU_PER_POINT);
    }
}
