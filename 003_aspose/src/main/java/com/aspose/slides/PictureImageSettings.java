package com.aspose.slides;

/**
 * How the picture of a picture frame is rendered: the render mode a frame made from a rendered
 * shape (an SVG picture standing in for that shape) is marked with.
 */
final class PictureImageSettings
{
	private int renderMode;

	/**
	 * Sets the render mode of the picture.
	 */
	final void setRenderMode(int value)
	{
		renderMode = value;
	}
}
