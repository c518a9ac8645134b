package com.aspose.slides.internal.fonts;

/**
 * One component of a compound glyph: the glyph it draws and the transform it is drawn with (the
 * 2x2 part in A..D, the offset in font units in ScaleX/ScaleY, as the 'glyf' reader stores it).
 */
public class ComponentEntry
{
	private final PathGeometry glyph;
	private final Matrix2D matrix;

	public ComponentEntry(PathGeometry glyph, Matrix2D matrix)
	{
		this.glyph = glyph;
		this.matrix = matrix;
	}

	/**
	 * Gets the glyph of the component.
	 */
	public PathGeometry getGlyph()
	{
		return glyph;
	}

	/**
	 * Gets the transform of the component.
	 */
	public Matrix2D getMatrix()
	{
		return matrix;
	}
}
