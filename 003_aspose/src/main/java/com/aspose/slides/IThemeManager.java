package com.aspose.slides;

/**
 * Access to the theme of its owner.
 */
public interface IThemeManager {
    boolean isOverrideThemeEnabled();
}
