package com.aspose.slides.internal.text;

import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Measures whole strings on a graphics with a copy of a string format, for text whose width
 * cannot be summed from single character advances (supplementary characters and the like).
 */
public final class TextMeasurer implements IDisposable
{
    private final Graphics graphics;
    private StringFormat format;

    public TextMeasurer(Graphics graphics, StringFormat format)
    {
        this.graphics = graphics;
        this.format = new StringFormat(format);
    }

    /**
     * The size in pixels of the text drawn in the font from the origin, without wrapping.
     */
    public ShapeContext measureString(String text, LongOption font)
    {
        return graphics.measureString(text, font, new PointF(0, 0), format);
    }

    /**
     * Releases the copy of the string format.
     */
    public void dispose()
    {
        if (format != null)
        {
            format.dispose();
            format = null;
        }
    }
}
