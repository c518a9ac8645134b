package com.aspose.slides.internal.fonts;

/**
 * One item of a glyph outline path: a move, a line or a curve.
 */
public abstract class PathItem
{
}
