package com.aspose.slides;

/**
 * Theme object; holds the members its callers use.
 */
public interface ITheme {
    IFontScheme getFontScheme();

    IFormatScheme getFormatScheme();
}
