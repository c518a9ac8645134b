package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The text warp (WordArt transform) of a text frame format: the preset shape the text follows
 * (-1 for none) and, once the adjustments are built, the names of its adjust values with their
 * positions and the adjust values themselves.
 */
final class TextEffectData
{
	private final ParentComponent parent;
	private byte effectType = -1;
	private long version;

	/**
	 * Adjust value names mapped to their 1-based index in elements; built by AdjustmentBuilder.
	 */
	Dictionary<String, Integer> attributes;

	/**
	 * The adjust values of the preset, or null before they are built.
	 */
	AdjustValue[] elements;

	TextEffectData(ParentComponent parent)
	{
		this.parent = parent;
	}

	/**
	 * The preset text shape, -1 when the text is not warped.
	 */
	byte getEffectType()
	{
		return this.effectType;
	}

	void setEffectType(byte value)
	{
		if (this.effectType != value)
		{
			this.effectType = value;
			this.attributes = null;
			this.elements = null;
			this.version++;
		}
	}

	/**
	 * Takes the preset and the adjust values of another text warp.
	 */
	void copyFrom(TextEffectData source)
	{
		this.effectType = source.effectType;
		this.attributes = source.attributes;
		this.elements = source.elements == null ? null : source.elements.clone();
		this.version++;
	}

	long getVersion()
	{
		return this.version;
	}
}
