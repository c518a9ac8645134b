package com.aspose.slides.internal.path2;

/**
 * Marks a text path as laid out along a line of text; a text path that has one is kept whole when
 * pages are split. It holds the characters the glyphs of the path draw and their font size, so a
 * page writer can also write them as text (PDF text that can be searched and copied).
 */
public class TextLayout
{
    private final String text;
    private final float fontSize;

    /**
     * @param text The characters the glyphs of the path draw.
     * @param fontSize The font size, in points, the glyphs are drawn at; the baseline lies one
     *        font size below the top of the path.
     */
    public TextLayout(String text, float fontSize)
    {
        this.text = text;
        this.fontSize = fontSize;
    }

    public final String getText()
    {
        return text;
    }

    public final float getFontSize()
    {
        return fontSize;
    }
}
