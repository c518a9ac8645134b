package com.aspose.slides;

/**
 * Access to the master theme of its owner.
 */
public interface IMasterThemeManager extends IThemeManager {
    IMasterTheme getOverrideTheme();

    void setOverrideTheme(IMasterTheme value);

    void setOverrideThemeEnabled(boolean value);
}
