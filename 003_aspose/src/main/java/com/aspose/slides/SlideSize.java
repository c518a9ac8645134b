package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * The size of the presentation's slides. The width and height are kept in EMU (12700 per point),
 * the unit of the saved files; the size type is one of the preset slide size types (0 on-screen
 * 4:3 ... 6 custom ... 16 widescreen). A preset type sets its width and height; an explicit size
 * makes the type custom. Orientation follows from the size: landscape (0) unless the slide is
 * taller than wide (portrait, 1). Scale types: 0 do not scale, 1 ensure fit (the content is
 * scaled by the smaller of the width and height ratios, so that it fits), 2 maximize (by the larger
 * ratio); scaled content is centred on the new slide.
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

    /** The presentation whose slides, layouts and masters are scaled with the size. */
    private final Presentation presentation;

    public SlideSize(Presentation presentation)
    {
        this.presentation = presentation;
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
     * Sets an explicit size in points; the type becomes custom. The content is scaled to the new
     * size as scaleType says.
     */
    public final void setSize(float width, float height, int scaleType)
    {
        int oldWidth = this.width, oldHeight = this.height;
        this.width = Math.round(width * EMU_PER_POINT);
        this.height = Math.round(height * EMU_PER_POINT);
        this.sizeType = CUSTOM;
        scaleContent(oldWidth, oldHeight, scaleType);
    }

    /**
     * Sets a preset type and the size that goes with it.
     */
    public final void setSize(int type, int scaleType)
    {
        int oldWidth = this.width, oldHeight = this.height;
        if (type >= 0 && type < PRESET_SIZES.length && PRESET_SIZES[type] != null)
        {
            this.width = Math.round(PRESET_SIZES[type][0] * EMU_PER_POINT);
            this.height = Math.round(PRESET_SIZES[type][1] * EMU_PER_POINT);
        }
        this.sizeType = type;
        scaleContent(oldWidth, oldHeight, scaleType);
    }

    /**
     * Scales the shapes of every slide, layout and master from the old size (EMU) to the current
     * one: by the smaller ratio for ensure fit (1), the larger for maximize (2), centred on the
     * slide. Shapes whose frame is inherited from a placeholder follow the scaled placeholder.
     */
    private void scaleContent(int oldWidth, int oldHeight, int scaleType)
    {
        if ((scaleType != 1 && scaleType != 2) || oldWidth <= 0 || oldHeight <= 0
                || (oldWidth == width && oldHeight == height))
            return;
        double sx = (double) width / oldWidth, sy = (double) height / oldHeight;
        double scale = scaleType == 1 ? Math.min(sx, sy) : Math.max(sx, sy);
        double dx = (width - oldWidth * scale) / 2 / EMU_PER_POINT, dy = (height - oldHeight * scale) / 2 / EMU_PER_POINT;
        java.util.ArrayList<IBaseSlide> all = new java.util.ArrayList<IBaseSlide>();
        for (int i = 0; i < presentation.getSlides().size(); i++)
            all.add(presentation.getSlides().get_Item(i));
        for (int i = 0; i < presentation.getLayoutSlides().size(); i++)
            all.add(presentation.getLayoutSlides().get_Item(i));
        for (int i = 0; i < presentation.getMasters().size(); i++)
            all.add(presentation.getMasters().get_Item(i));
        for (IBaseSlide slide : all)
        {
            for (int i = 0; i < slide.getShapes().size(); i++)
            {
                Shape shape = (Shape) slide.getShapes().get_Item(i);
                if (shape.getTransform() == null || Double.isNaN(shape.getTransform().getX()))
                    continue;
                IShapeFrame f = shape.getFrame();
                shape.setFrame(new ShapeFrame(f.getX() * scale + dx, f.getY() * scale + dy, f.getWidth() * scale,
                        f.getHeight() * scale, f.getFlipH(), f.getFlipV(), f.getRotation()));
            }
        }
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
