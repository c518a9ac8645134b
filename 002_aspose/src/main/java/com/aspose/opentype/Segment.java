package com.aspose.opentype;

/**
 * A point element of a glyph outline (where a contour starts) whose copy is a segment too.
 */
public interface Segment extends MutablePoint
{
    @Override
    Segment copy();
}
