package com.aspose.slides;

/**
 * Override theme object; holds the members its callers use.
 */
public interface IOverrideTheme extends ITheme {
    void clear();

    IColorScheme getColorScheme();

    IPresentation getPresentation();
}
