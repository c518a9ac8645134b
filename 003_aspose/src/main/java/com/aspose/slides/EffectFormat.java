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

	private EffectFormatData2 effectiveData;

	/**
	 * The effects with every value resolved through the inheritance chain (own values, then the
	 * placeholder on the layout and master, then the theme).
	 */
	@Override
	public IEffectFormatEffectiveData getEffective()
	{
		return getEffectiveData();
	}

	/**
	 * Created once, then refreshed on every call so the values follow later changes along the
	 * chain.
	 */
	final EffectFormatData2 getEffectiveData()
	{
		if (effectiveData == null)
			effectiveData = new EffectFormatData2(this);
		effectiveData.updateEffective(EffectFormatData2.class);
		return effectiveData;
	}
}
