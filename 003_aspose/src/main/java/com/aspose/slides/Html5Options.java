package com.aspose.slides;

/**
 * Options of saving a presentation as one HTML5 page, in which slides are HTML elements (shapes,
 * text frames, paragraphs, tables, pictures, videos) rather than images: whether slide transitions
 * and shape animations are played by the page's script, whether a navigation area lists the
 * slides, and the margin around each slide. Pictures and videos are embedded in the page.
 */
public class Html5Options extends SaveOptions
{
	private boolean animateTransitions;
	private boolean animateShapes;
	private boolean navigationEnabled;
	private int slideMargin = 10;

	/**
	 * Whether the page shows one slide at a time and plays the slide transitions between them;
	 * off by default, when every slide is shown, one below the other.
	 */
	public final boolean getAnimateTransitions()
	{
		return animateTransitions;
	}

	public final void setAnimateTransitions(boolean value)
	{
		animateTransitions = value;
	}

	/**
	 * Whether the page's script plays the shapes' animation effects; off by default.
	 */
	public final boolean getAnimateShapes()
	{
		return animateShapes;
	}

	public final void setAnimateShapes(boolean value)
	{
		animateShapes = value;
	}

	/**
	 * Whether the page has a navigation area listing the slides; off by default.
	 */
	public final boolean getNavigationEnabled()
	{
		return navigationEnabled;
	}

	public final void setNavigationEnabled(boolean value)
	{
		navigationEnabled = value;
	}

	/**
	 * The margin around each slide, in pixels; 10 by default.
	 */
	public final int getSlideMargin()
	{
		return slideMargin;
	}

	public final void setSlideMargin(int value)
	{
		slideMargin = value;
	}
}
