package com.aspose.slides;

/**
 * Codes of the alignment of a rectangle (as the shadow and reflection effects use it) within
 * its bounds; the codes follow the DrawingML order tl, t, tr, l, ctr, r, bl, b, br from 0.
 */
public final class RectangleAlignment
{
	private RectangleAlignment() { }

	/**
	 * Aligned to the top left corner.
	 */
	public static final byte TopLeft = 0;
}
