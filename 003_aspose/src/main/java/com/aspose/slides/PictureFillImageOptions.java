package com.aspose.slides;

import com.aspose.slides.internal.imageprocessing.Matrix;

/**
 * The options for drawing a picture fill straight as an image: the rendering options of the
 * presentation at the resolution of the drawing surface, plus the transform of the fill, which
 * maps the picture into the filled shape.
 */
class PictureFillImageOptions extends RenderingOptions
{
	private final Matrix fillTransform;

	PictureFillImageOptions(Presentation presentation, float dpi, Matrix fillTransform)
	{
		super(presentation, dpi);
		this.fillTransform = fillTransform;
	}
}
