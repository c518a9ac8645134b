package com.aspose.slides;

/**
 * Read-only effective theme values: color, font and format schemes.
 */
public interface IThemeEffectiveData {
    IFontSchemeEffectiveData getFontScheme();

    IFormatSchemeEffectiveData getFormatScheme();
}
