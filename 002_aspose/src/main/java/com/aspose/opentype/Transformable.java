package com.aspose.opentype;

/**
 * An element of a glyph outline that gives a copy of itself; the copy is a deep clone unless the
 * element says otherwise.
 */
public interface Transformable extends PathSegment
{
    default Transformable copy()
    {
        return (Transformable) deepClone();
    }
}
