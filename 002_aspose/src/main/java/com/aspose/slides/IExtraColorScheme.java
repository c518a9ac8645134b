package com.aspose.slides;

/**
 * Extra color scheme object; holds the members its callers use.
 */
public interface IExtraColorScheme {
    IColorScheme getColorScheme();
}
