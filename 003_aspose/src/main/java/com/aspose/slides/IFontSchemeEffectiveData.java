package com.aspose.slides;

/**
 * Read-only effective values of font scheme settings, resolved through inheritance.
 */
public interface IFontSchemeEffectiveData {
    IFontsEffectiveData getMajor();

    IFontsEffectiveData getMinor();

    String getName();
}
