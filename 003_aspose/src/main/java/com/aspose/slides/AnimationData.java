package com.aspose.slides;

/**
 * What an SVG writer shares with the export around it: the index that hands the external objects
 * (pictures) to the link/embed controller once each, and the font substitutions of the slide, which
 * tell the fonts asked for apart from the fonts the text was measured with.
 */
class AnimationData
{
	private final ObjectLocationIndex locationIndex;
	private FontNamePair[] fontNamePairs = new FontNamePair[0];

	AnimationData(ObjectLocationIndex locationIndex)
	{
		this.locationIndex = locationIndex;
	}

	/**
	 * The index of the objects already handed to the link/embed controller.
	 */
	final ObjectLocationIndex getLocationIndex()
	{
		return locationIndex;
	}

	/**
	 * The font substitutions of the slide; empty when none were collected.
	 */
	final FontNamePair[] getFontNamePairs()
	{
		return fontNamePairs;
	}

	final void setFontNamePairs(FontNamePair[] value)
	{
		fontNamePairs = value != null ? value : new FontNamePair[0];
	}
}
