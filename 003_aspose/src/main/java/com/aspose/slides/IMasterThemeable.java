package com.aspose.slides;

/**
 * Master themeable object; holds the members its callers use.
 */
public interface IMasterThemeable extends IThemeable {
    IMasterThemeManager getThemeManager();
}
