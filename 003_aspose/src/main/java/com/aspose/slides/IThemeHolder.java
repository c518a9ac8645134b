package com.aspose.slides;

/**
 * Theme holder object: a component of the document tree that holds a theme (the theme itself);
 * colours below it find it by walking up their parents.
 */
public interface IThemeHolder extends ParentComponent {
}
