package com.aspose.slides;

/**
 * Plain holder of export settings; no range is enforced on any value, including a negative or zero
 * scale.
 */
class XamlExportSettings
{
    private String title;
	/**
	 * Gets the title.
	 */
	public final String getTitle()
	{
		return this.title;
	}
	/**
	 * Sets the title.
	 */
	public final void setTitle(String value)
	{
		this.title = value;
	}

    /**
     * Defaults to 0 until set.
     */
    private float scale;
	/**
	 * Gets the scale.
	 */
	public final float getScale()
	{
		return this.scale;
	}
	/**
	 * Sets the scale.
	 */
	public final void setScale(float value)
	{
		this.scale = value;
	}

    private boolean includeNotes;
	/**
	 * Gets the includenotes.
	 */
	public final boolean getIncludeNotes()
	{
		return this.includeNotes;
	}
	/**
	 * Sets the includenotes.
	 */
	public final void setIncludeNotes(boolean value)
	{
		this.includeNotes = value;
	}

    /**
     * Defaults to false, as the other flags do.
     */
    private boolean hiddenSlides;
	/**
	 * Gets the hiddenslides.
	 */
	public final boolean getHiddenSlides()
	{
		return this.hiddenSlides;
	}
	/**
	 * Sets the hiddenslides.
	 */
	public final void setHiddenSlides(boolean value)
	{
		this.hiddenSlides = value;
	}

    private boolean includeAnimations;
	/**
	 * Gets the includeanimations.
	 */
	public final boolean getIncludeAnimations()
	{
		return this.includeAnimations;
	}
	/**
	 * Sets the includeanimations.
	 */
	public final void setIncludeAnimations(boolean value)
	{
		this.includeAnimations = value;
	}
}
