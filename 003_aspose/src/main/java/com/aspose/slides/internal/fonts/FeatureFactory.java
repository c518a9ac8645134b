package com.aspose.slides.internal.fonts;

/**
 * Gives the feature appliers of a font: tag 1 for the substitution features (GSUB), any other tag
 * for the positioning features (GPOS). Each is made once and reads its lookups on first use.
 */
public class FeatureFactory
{
	private final TrueTypeFont font;
	private FeatureLookup substitution;
	private FeatureLookup positioning;

	public FeatureFactory(TrueTypeFont font)
	{
		this.font = font;
	}

	/**
	 * Gets the applier of the features of a table.
	 *
	 * @param tag 1 for GSUB, otherwise GPOS.
	 */
	public FeatureLookup getFeature(int tag)
	{
		if (tag == 1)
		{
			if (substitution == null)
			{
				substitution = new FeatureLookup(font, true);
			}
			return substitution;
		}
		if (positioning == null)
		{
			positioning = new FeatureLookup(font, false);
		}
		return positioning;
	}
}
