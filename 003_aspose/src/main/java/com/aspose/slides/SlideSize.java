package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * The size of the presentation's slides. The width and height are kept in EMU (12700 per point),
 * the unit of the saved files; the size type is one of the preset slide size types (0 on-screen
 * 4:3 ... 6 custom ... 16 widescreen). A preset type sets its width and height; an explicit size
 * makes the type custom. Orientation follows from the size: landscape (0) unless the slide is
 * taller than wide (portrait, 1).
 */
public class SlideSize implements ISlideSize
{
    static final int CUSTOM = 6;
    static final int WIDESCREEN = 16;
    private static final float EMU_PER_POINT = 12700.0f;

    /**
     * Width and height in points of each preset type, indexed by type. A type with no fixed size
     * here (custom and the paper sizes without a size of their own) keeps the current size.
     */
    private static final float[][] PRESET_SIZES = {
        {720f, 540f},   // 0 on-screen 4:3
        {720f, 540f},   // 1 letter paper
        {780f, 540f},   // 2 A4 paper
        {810f, 540f},   // 3 35 mm slides
        {720f, 540f},   // 4 overhead
        {576f, 72f},    // 5 banner
        null,           // 6 custom
        null,           // 7 ledger
        null,           // 8 A3 paper
        null,           // 9 B4 ISO
        null,           // 10 B5 ISO
        null,           // 11 B4 JIS
        null,           // 12 B5 JIS
        null,           // 13 hagaki card
        {720f, 405f},   // 14 on-screen 16:9
        {720f, 450f},   // 15 on-screen 16:10
        {960f, 540f},   // 16 widescreen
    };

    /** The size type. */
    int sizeType;
    /** Width in EMU. */
    int width;
    /** Height in EMU. */
    int height;

    public SlideSize()
    {
        setSize(0, 0);
    }

    public final int getType()
    {
        return sizeType;
    }

    public final java.awt.geom.Dimension2D getSize()
    {
        return ShapeContext.toDimension2D(getSizeF());
    }

    /**
     * The slide size in points as a drawing size.
     */
    final com.aspose.slides.ms.convert.drawing.Dimension2 getDimension()
    {
        return new com.aspose.slides.ms.convert.drawing.Dimension2(getSizeF().getWidth(), getSizeF().getHeight());
    }

    /**
     * The size in points.
     */
    public final ShapeContext getSizeF()
    {
        return new ShapeContext(width / EMU_PER_POINT, height / EMU_PER_POINT);
    }

    /**
     * The size in points, as kept for the slides' layout.
     */
    public final ShapeContext getInternalSize()
    {
        return getSizeF();
    }

    public final int getOrientation()
    {
        return height > width ? 1 : 0;
    }

    /**
     * Turning a landscape size to portrait (or back) swaps the width and height.
     */
    public final void setOrientation(int value)
    {
        if (value != getOrientation())
        {
            int t = width;
            width = height;
            height = t;
        }
    }

    /**
     * Sets an explicit size in points; the type becomes custom. The shapes are not rescaled here:
     * scaleType only says how the caller fits content to the new size.
     */
    public final void setSize(float width, float height, int scaleType)
    {
        this.width = Math.round(width * EMU_PER_POINT);
        this.height = Math.round(height * EMU_PER_POINT);
        this.sizeType = CUSTOM;
    }

    /**
     * Sets a preset type and the size that goes with it.
     */
    public final void setSize(int type, int scaleType)
    {
        if (type >= 0 && type < PRESET_SIZES.length && PRESET_SIZES[type] != null)
        {
            this.width = Math.round(PRESET_SIZES[type][0] * EMU_PER_POINT);
            this.height = Math.round(PRESET_SIZES[type][1] * EMU_PER_POINT);
        }
        this.sizeType = type;
    }

    /**
     * Whether the current size is the one the given preset type has, so that setting the type
     * keeps the size; a type without a fixed size of its own matches any size.
     */
    final boolean matchesType(int type)
    {
        if (type < 0 || type >= PRESET_SIZES.length)
            return false;
        if (PRESET_SIZES[type] == null)
            return true;
        return width == Math.round(PRESET_SIZES[type][0] * EMU_PER_POINT)
                && height == Math.round(PRESET_SIZES[type][1] * EMU_PER_POINT);
    }
}
