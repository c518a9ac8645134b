package com.aspose.slides;

/**
 * Holds the presentation-level data kept outside the typed model: the presentationPr
 * properties, the presentation element as read (for the settings the model has no place for),
 * its extension list, and whether the presentation's defaults have been set up or loaded.
 */
class PresentationExtensionHolder
{
	private PresentationProperties presentationProperties;
	private com.aspose.slides.internal.odf.PresentationProperties2 presentationElement;
	private com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.internal.odf.SlideReference, ISlide> customShowSlides;
	private boolean loaded;
	private com.aspose.slides.internal.odf.Extension extensions;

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
	 * The presentation element's extension list (extLst): read from presentation.xml, with the
	 * sections extension kept up to date on save, and written back. Null when there is none.
	 */
	final com.aspose.slides.internal.odf.Extension getExtensions()
	{
		return extensions;
	}

	final void setExtensions(com.aspose.slides.internal.odf.Extension value)
	{
		extensions = value;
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
