package com.aspose.slides;

/**
 * One font substitution found while rendering: the font name the text asked for and the name of
 * the font used in its place.
 */
public final class FontSubstitutionInfo
{
    private final String originalFontName;
    private final String substitutedFontName;

    FontSubstitutionInfo(String originalFontName, String substitutedFontName)
    {
        this.originalFontName = originalFontName;
        this.substitutedFontName = substitutedFontName;
    }

    /**
     * The font name the text asked for.
     */
    public String getOriginalFontName()
    {
        return originalFontName;
    }

    /**
     * The name of the font used instead.
     */
    public String getSubstitutedFontName()
    {
        return substitutedFontName;
    }
}
