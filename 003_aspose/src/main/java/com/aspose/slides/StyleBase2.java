package com.aspose.slides;

/**
 * Builds the stretchy glyphs of math layout (radicals, delimiters, operators, wide accents) scaled
 * to a requested size, with their outline cached for painting.
 */
interface StyleBase2
{
	/**
	 * A radical sign tall enough for the given descent, its top bar extended by lineWidth.
	 */
	CachedMetrics<RadicalMetrics> buildRadical(float height, float descent, float lineWidth);

	/**
	 * The variant of the stretchy character that covers lineWidth at the given font size; the
	 * metrics are x = advance width, y = ascent, z = height.
	 */
	CachedMetrics<Point3F> buildStretchedGlyph(char charCode, float size, float lineWidth);
}
