package com.aspose.slides;

/**
 * A font referenced by name in the document.
 */
public interface IFontData {
    String getFontName();

    String getFontName(IThemeEffectiveData themeData);
}
