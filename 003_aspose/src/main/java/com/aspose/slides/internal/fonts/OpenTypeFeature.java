package com.aspose.slides.internal.fonts;

/**
 * An OpenType layout feature the shaper applies: its tag (e.g. "liga"), the tag packed into a
 * 32-bit value, and the bit that marks the glyphs the feature applies to.
 */
public class OpenTypeFeature
{
	/**
	 * The four-character feature tag.
	 */
	public final String tag;

	/**
	 * The tag as a big-endian 32-bit value.
	 */
	public final long code;

	/**
	 * The bit in a glyph's feature mask that selects this feature.
	 */
	public final long mask;

	public OpenTypeFeature(String tag, long code, long mask)
	{
		this.tag = tag;
		this.code = code;
		this.mask = mask;
	}

	/**
	 * Finds the feature with a tag among {@link OpenTypeFeatures#FEATURES}, or null.
	 */
	static OpenTypeFeature find(String tag)
	{
		for (OpenTypeFeature feature : OpenTypeFeatures.FEATURES)
		{
			if (feature.tag.equals(tag))
			{
				return feature;
			}
		}
		return null;
	}
}
