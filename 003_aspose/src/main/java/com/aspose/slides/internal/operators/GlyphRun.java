package com.aspose.slides.internal.operators;

import com.aspose.slides.internal.fontwidths.FontBase;
import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * One piece of text shown by a page's text operators: its box on the page (left, baseline-relative
 * top, width and height), the characters it decodes to, the font and size it is shown in, its
 * colour. The text operators also pass the font's average glyph width at that size, which the
 * run's readers do not use.
 */
public class GlyphRun
{
    private final float x;
    private final float y;
    private final float width;
    private final float height;
    private final String text;
    private final FontBase font;
    private final float size;
    private final CaseOption color;

    public GlyphRun(float x, float y, float width, float height, String text, FontBase font, float size,
                    CaseOption color, float averageWidth)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
        this.font = font;
        this.size = size;
        this.color = color.copy();
    }

    public final float getX()
    {
        return x;
    }

    public final float getY()
    {
        return y;
    }

    public final float getWidth()
    {
        return width;
    }

    public final float getHeight()
    {
        return height;
    }

    public final String getText()
    {
        return text;
    }

    public final FontBase getFont()
    {
        return font;
    }

    public final float getSize()
    {
        return size;
    }

    public final CaseOption getColor()
    {
        return color.copy();
    }
}
