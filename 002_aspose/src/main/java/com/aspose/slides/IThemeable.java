package com.aspose.slides;

/**
 * Themeable object; holds the members its callers use.
 */
public interface IThemeable extends ISlideComponent {
    IThemeEffectiveData createThemeEffective();
}
