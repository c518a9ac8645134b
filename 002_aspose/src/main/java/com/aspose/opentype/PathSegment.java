package com.aspose.opentype;

/**
 * An element of a glyph outline that can be copied deeply.
 */
public interface PathSegment extends PathItem, com.aspose.slides.ms.convert.IDeepCloneable
{
}
