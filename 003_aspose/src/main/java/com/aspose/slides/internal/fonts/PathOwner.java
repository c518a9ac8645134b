package com.aspose.slides.internal.fonts;

/**
 * Builds the outline path of a glyph when the glyph's path is first asked for.
 */
interface PathOwner
{
	PathData createPathData();
}
