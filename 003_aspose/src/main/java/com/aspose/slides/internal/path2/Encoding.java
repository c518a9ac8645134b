package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.textmetrics.TextMeasurer;

/**
 * The characters a font draws in a page tree: a writer that defines fonts gives the font a code
 * for each of these characters.
 */
public class Encoding extends PathElement
{
    private final TextMeasurer font;

    private final String characters;

    public Encoding(TextMeasurer font, String characters)
    {
        this.font = font;
        this.characters = characters;
    }

    public final TextMeasurer getFont()
    {
        return font;
    }

    public final String getCharacters()
    {
        return characters;
    }
}
