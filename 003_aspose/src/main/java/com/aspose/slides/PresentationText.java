package com.aspose.slides;

/**
 * The text extracted from a presentation package, one entry per slide in slide order.
 */
public final class PresentationText
{
	private final ISlideText[] slidesText;

	PresentationText(ISlideText[] slidesText)
	{
		this.slidesText = slidesText;
	}

	/**
	 * The text of each slide (with its layout, master and notes text), in slide order.
	 */
	public ISlideText[] getSlidesText()
	{
		return slidesText;
	}
}
