package com.aspose.slides;

/**
 * The fill and effects that a file keeps for a shape without showing them (the hiddenFill and
 * hiddenEffects extensions of its shape properties), held so that they are written back unchanged.
 * Each is null when the file has none.
 */
class HiddenShapeProperties
{
	private IFillFormat hiddenFill;
	private IEffectFormat hiddenEffects;

	IFillFormat getHiddenFill()
	{
		return hiddenFill;
	}

	void setHiddenFill(IFillFormat value)
	{
		hiddenFill = value;
	}

	IEffectFormat getHiddenEffects()
	{
		return hiddenEffects;
	}

	void setHiddenEffects(IEffectFormat value)
	{
		hiddenEffects = value;
	}
}
