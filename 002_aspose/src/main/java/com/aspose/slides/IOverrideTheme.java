package com.aspose.slides;

/**
 * Override theme object; holds the members its callers use. Each scheme is absent until it is
 * initialised (empty, as a copy of a given scheme, or as a copy of the inherited one); clear
 * removes all three.
 */
public interface IOverrideTheme extends ITheme {
    void initColorScheme();

    void initColorSchemeFrom(IColorScheme colorScheme);

    void initColorSchemeFromInherited();

    void initFontScheme();

    void initFontSchemeFrom(IFontScheme fontScheme);

    void initFontSchemeFromInherited();

    void initFormatScheme();

    void initFormatSchemeFrom(IFormatScheme formatScheme);

    void initFormatSchemeFromInherited();

    boolean isEmpty();

    void clear();

    IColorScheme getColorScheme();

    IPresentation getPresentation();
}
