package com.aspose.slides.internal.textfit;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.StringFormat;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Measures lines of text for fitting them into a width on a drawing surface: it holds the
 * surface and the string format whose trimming (0 none, 1 character, 2 word, 3 ellipsis
 * character, 4 ellipsis word, 5 ellipsis path) says how a line that is too long is cut.
 */
public class TextFitContext implements IDisposable
{
    private Graphics graphics;
    private StringFormat stringFormat;

    public TextFitContext(Graphics graphics)
    {
        if (graphics == null)
        {
            throw new ArgumentNullException("graphics");
        }

        this.graphics = graphics;
        this.stringFormat = StringFormat.getGenericDefault();
    }

    /**
     * The format of the measured text; its trimming is character by default.
     */
    public StringFormat getStringFormat()
    {
        checkNotDisposed();
        return stringFormat;
    }

    /**
     * The size of the text on one line in the measurer's font: its advance by the font height.
     * Trailing white space counts only when the format's flags hold 0x0800 (measure trailing
     * spaces).
     */
    public ShapeContext measureString(String text, TextMeasurer font)
    {
        checkNotDisposed();
        if (font == null)
        {
            throw new ArgumentNullException("font");
        }

        String measured = text == null ? "" : text;
        if ((stringFormat.getFormatFlags() & 0x0800) == 0)
        {
            measured = measured.replaceAll("\\s+$", "");
        }

        return font.measureText(measured);
    }

    /**
     * Lets go of the surface and the format; the surface itself stays with its owner.
     */
    public void dispose()
    {
        graphics = null;
        stringFormat = null;
    }

    private void checkNotDisposed()
    {
        if (graphics == null)
        {
            throw new ObjectDisposedException("TextFitContext");
        }
    }
}
