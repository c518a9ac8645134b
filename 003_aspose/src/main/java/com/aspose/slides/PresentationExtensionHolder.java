package com.aspose.slides;

/**
 * Holds the presentation-level data kept outside the typed model: the presentationPr
 * properties, the presentation element as read (for the settings the model has no place for),
 * and whether the presentation's defaults have been set up or loaded.
 */
class PresentationExtensionHolder
{
	private PresentationProperties presentationProperties;
	private com.aspose.slides.internal.odf.PresentationProperties2 presentationElement;
	private com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.internal.odf.SlideReference, ISlide> customShowSlides;
	private boolean loaded;

	/**
	 * The presentation element as read from presentation.xml; its settings without a place in the
	 * model (right-to-left, kinsoku, photo album, modify verifier, custom shows ...) are written
	 * back from it. Null for a presentation not read from such a part.
	 */
	final com.aspose.slides.internal.odf.PresentationProperties2 getPresentationElement()
	{
		return presentationElement;
	}

	final void setPresentationElement(com.aspose.slides.internal.odf.PresentationProperties2 value)
	{
		presentationElement = value;
	}

	/**
	 * The slide each custom show entry of the read presentation element stands for, so that the
	 * entries get the relationship ids of the slides' new parts on save.
	 */
	final com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.internal.odf.SlideReference, ISlide> getCustomShowSlides()
	{
		return customShowSlides;
	}

	final void setCustomShowSlides(com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.internal.odf.SlideReference, ISlide> value)
	{
		customShowSlides = value;
	}

	/**
	 * The presentationPr options; null until read or first written.
	 */
	final PresentationProperties getPresentationProperties()
	{
		return presentationProperties;
	}

	final void setPresentationProperties(PresentationProperties value)
	{
		presentationProperties = value;
	}

	/**
	 * Whether the presentation's data (loaded, or the defaults of a new presentation) is in place.
	 */
	final boolean isLoaded()
	{
		return loaded;
	}

	final void setLoaded(boolean value)
	{
		loaded = value;
	}
}
