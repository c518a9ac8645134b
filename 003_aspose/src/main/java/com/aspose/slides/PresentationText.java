package com.aspose.slides;

/**
 * The text extracted from a presentation package, one entry per slide in slide order.
 */
class PresentationText
{
	private final ISlideText[] slidesText;

	PresentationText(ISlideText[] slidesText)
	{
		this.slidesText = slidesText;
	}
}
