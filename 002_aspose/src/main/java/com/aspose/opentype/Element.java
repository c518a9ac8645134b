package com.aspose.opentype;

/**
 * Marker of the things an {@link ElementList} holds: the ranges of a {@link RangeSet} and the
 * other checks a glyph outline is tested against.
 */
interface Element
{
}
