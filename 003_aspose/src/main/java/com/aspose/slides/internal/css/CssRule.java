package com.aspose.slides.internal.css;

/**
 * A rule of a style sheet; style rules (StyleRule) are the only kind that SVG style sheets keep.
 */
public abstract class CssRule {
}
