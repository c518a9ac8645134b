package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.textmetrics.TextMeasurer;

/**
 * A run of text of a page that is written as text in a font: its characters, the measurer of its
 * font at its size (with the run's character spacing) and whether pair kerning applies.
 */
public class TextRun
{
    private final String text;
    private final TextMeasurer textMeasurer;
    private final boolean kerningEnabled;

    public TextRun(String text, TextMeasurer textMeasurer, boolean kerningEnabled)
    {
        this.text = text;
        this.textMeasurer = textMeasurer;
        this.kerningEnabled = kerningEnabled;
    }

    public final String getText()
    {
        return text;
    }

    public final TextMeasurer getTextMeasurer()
    {
        return textMeasurer;
    }

    public final boolean isKerningEnabled()
    {
        return kerningEnabled;
    }
}
