package com.aspose.slides;

/**
 * Font scheme object; holds the members its callers use.
 */
public interface IFontScheme {
    IFonts getMajor();

    IFonts getMinor();

    String getName();

    void setName(String value);
}
