package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.textmetrics.TextMeasurer;

/**
 * What a text path is built from: the text, its font, the fill brush, the outline pen and the
 * extra spacing between characters.
 */
public class TextSpec
{
    private final String text;
    private final TextMeasurer font;
    private final Brush brush;
    private final Pen pen;
    private final float characterSpacing;

    public TextSpec(String text, TextMeasurer font, Brush brush, Pen pen, float characterSpacing)
    {
        this.text = text;
        this.font = font;
        this.brush = brush;
        this.pen = pen;
        this.characterSpacing = characterSpacing;
    }

    public final String getText()
    {
        return text;
    }

    public final TextMeasurer getFont()
    {
        return font;
    }

    public final Brush getBrush()
    {
        return brush;
    }

    public final Pen getPen()
    {
        return pen;
    }

    public final float getCharacterSpacing()
    {
        return characterSpacing;
    }
}
