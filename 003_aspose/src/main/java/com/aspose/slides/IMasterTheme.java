package com.aspose.slides;

/**
 * Master theme object; holds the members its callers use.
 */
public interface IMasterTheme extends ITheme {
    IColorScheme getColorScheme();

    ExtraColorSchemeCollection getExtraColorSchemes();

    String getName();

    void setName(String value);
}
