package com.aspose.slides;

/**
 * Override themeable object; holds the members its callers use.
 */
public interface IOverrideThemeable extends IThemeable {
    IOverrideThemeManager getThemeManager();
}
