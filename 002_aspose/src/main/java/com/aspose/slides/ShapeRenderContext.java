package com.aspose.slides;

import com.aspose.slides.gradientfill.RenderCache;

/**
 * What one rendering pass shares between the shapes it draws: the slide being drawn, the cache of
 * resources built for it, the render state and the hyperlink of the shape being drawn.
 */
class ShapeRenderContext
{
	private final IBaseSlide slide;
	private final RenderCache cache;
	private final ShapeRenderState state;
	private IHyperlink hyperlink;

	ShapeRenderContext(IBaseSlide slide, RenderCache cache, ShapeRenderState state)
	{
		this.slide = slide;
		this.cache = cache;
		this.state = state;
	}

	/**
	 * The slide the pass draws (a slide, a notes slide, a layout or master).
	 */
	Object getSourceObject()
	{
		return slide;
	}

	/**
	 * A fill state that paints nothing.
	 */
	com.aspose.slides.gradientfill.RenderState getEmptyState()
	{
		return new com.aspose.slides.gradientfill.RenderState();
	}

	IHyperlink getHyperlink()
	{
		return hyperlink;
	}

	void setHyperlink(IHyperlink value)
	{
		hyperlink = value;
	}
}
