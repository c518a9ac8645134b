package com.aspose.slides;

/**
 * Access to the override theme of its owner.
 */
public interface IOverrideThemeManager extends IThemeManager {
    IOverrideTheme getOverrideTheme();

    void setOverrideTheme(IOverrideTheme value);
}
