package com.aspose.slides.internal.fonts;

/**
 * Reads the font definitions a font source holds: one for a single font, one per face for a
 * collection.
 */
public interface FontParser
{
    /**
     * Parses the fonts of the source.
     *
     * @return The font definitions, each naming its font and keeping the data to load it from.
     */
    RuleGroup[] parseFonts();
}
