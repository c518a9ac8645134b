package com.aspose.slides;

import com.aspose.slides.internal.odf.ShowProperties;

/**
 * The slide-show settings of a presentation: how the show is presented, which slides it shows
 * and the pen colour. The show properties element read from the file is kept, so that the
 * attributes without a typed setting here are written back unchanged.
 */
public final class SlideShowSettings
{
	/**
	 * The show properties element the settings are read from and written into; never null.
	 */
	final ShowProperties showProperties;
	private final ColorFormat penColor;
	private SlideShowType slideShowType = PresentedBySpeaker.INSTANCE;
	private SlidesRange slides;

	/**
	 * Settings over the given show properties; null gives a new element with its defaults.
	 */
	SlideShowSettings(Presentation presentation, ShowProperties showProperties)
	{
		this.showProperties = showProperties != null ? showProperties : new ShowProperties();
		penColor = new ColorFormat(presentation);
	}

	/**
	 * How the show is presented: PresentedBySpeaker, BrowsedByIndividual or BrowsedAtKiosk.
	 */
	public final SlideShowType getSlideShowType()
	{
		return slideShowType;
	}

	public final void setSlideShowType(SlideShowType value)
	{
		slideShowType = value;
	}

	/**
	 * The slides the show shows; null shows all slides.
	 */
	public final SlidesRange getSlides()
	{
		return slides;
	}

	public final void setSlides(SlidesRange value)
	{
		slides = value;
	}

	/**
	 * The colour of the pen used to draw on slides during the show; undefined when none is set.
	 */
	public final IColorFormat getPenColor()
	{
		return penColor;
	}
}
