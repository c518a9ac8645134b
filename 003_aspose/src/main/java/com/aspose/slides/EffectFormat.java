package com.aspose.slides;

/**
 * The effects (blur, glow, shadows, reflection, soft edge, fill overlay) set on a shape, text or
 * chart element. The state lives in EffectFormatImpl; this class is the name the document model
 * uses and holds the constructor its owners call.
 */
public class EffectFormat extends EffectFormatImpl
{
	/**
	 * A format with no effects and no parent, to compare other formats against.
	 */
	static final EffectFormat EMPTY = new EffectFormat(null);

	/**
	 * Creates an empty effect format held by the given parent (may be null).
	 */
	public EffectFormat(ParentComponent parent)
	{
		super(parent);
	}
}
