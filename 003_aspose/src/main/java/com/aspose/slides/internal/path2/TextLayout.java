package com.aspose.slides.internal.path2;

/**
 * Marks a text path as laid out along a line of text; a text path that has one is kept whole when
 * pages are split. It holds the characters the glyphs of the path draw and the measurer of the
 * font and size they are drawn in, so a page writer can also write them as text (PDF text that
 * can be searched and copied).
 */
public class TextLayout
{
    private final String text;
    private final com.aspose.slides.internal.textmetrics.TextMeasurer font;

    /**
     * @param text The characters the glyphs of the path draw.
     * @param font The font and size, in points, the glyphs are drawn in; the baseline lies one
     *        font size below the top of the path.
     */
    public TextLayout(String text, com.aspose.slides.internal.textmetrics.TextMeasurer font)
    {
        this.text = text;
        this.font = font;
    }

    public final String getText()
    {
        return text;
    }

    public final com.aspose.slides.internal.textmetrics.TextMeasurer getFont()
    {
        return font;
    }

    public final float getFontSize()
    {
        return font.getSize();
    }
}
