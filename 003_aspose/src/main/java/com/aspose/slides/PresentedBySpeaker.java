package com.aspose.slides;

/**
 * Slide-show type in which a speaker presents the slides full screen. It holds no settings, so
 * one shared instance serves every presentation.
 */
public final class PresentedBySpeaker extends SlideShowType
{
	/**
	 * The shared instance.
	 */
	static final PresentedBySpeaker INSTANCE = new PresentedBySpeaker();

	private PresentedBySpeaker()
	{
	}
}
