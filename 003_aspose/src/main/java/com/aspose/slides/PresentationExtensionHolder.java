package com.aspose.slides;

/**
 * Holds the presentation-level data kept outside the typed model: the presentationPr
 * properties, and whether the presentation's defaults have been set up or loaded.
 */
class PresentationExtensionHolder
{
	private PresentationProperties presentationProperties;
	private boolean loaded;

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
