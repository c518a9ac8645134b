package com.aspose.slides;

/**
 * Theme holder object; holds the members its callers use.
 */
public interface IThemeHolder {
}
