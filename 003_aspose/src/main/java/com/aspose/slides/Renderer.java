package com.aspose.slides;

/**
 * Base of the items a math text frame places on its lines (bullets, text blocks, math
 * paragraphs). Each item measures itself in layout, which sets its placement (x the width, y the
 * ascent, z the descent); the paragraph layouter then moves it by setting its offset, and render
 * draws it there.
 */
abstract class Renderer
{
	private Placement placement = new Placement();
	private FloatPoint offset = new FloatPoint();

	/**
	 * Measures the item for the space left on the line.
	 *
	 * @param available Width and height still free from the layout position.
	 * @param firstOnLine True when nothing has been placed on the line yet.
	 * @param x The x position the item would be placed at.
	 */
	public abstract void layout(FloatPoint available, boolean firstOnLine, float x);

	/**
	 * Draws the item at its offset.
	 */
	public abstract void render(GraphicsRenderer renderer);

	/**
	 * The measured size: x is the width, y the ascent and z the descent.
	 */
	public final Placement getPlacement()
	{
		return placement;
	}

	public final void setPlacement(Placement value)
	{
		placement = value;
	}

	/**
	 * The top-left corner of the item in the frame.
	 */
	public final FloatPoint getOffset()
	{
		return offset;
	}

	public final void setOffset(FloatPoint value)
	{
		offset = value;
	}
}
