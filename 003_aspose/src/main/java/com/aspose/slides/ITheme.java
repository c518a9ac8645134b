package com.aspose.slides;

/**
 * Theme object; holds the members its callers use.
 */
public interface ITheme extends IPresentationComponent {
    IColorScheme getColorScheme();

    IFontScheme getFontScheme();

    IFormatScheme getFormatScheme();

    IThemeEffectiveData getEffective();
}
