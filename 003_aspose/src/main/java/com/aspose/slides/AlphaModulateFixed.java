package com.aspose.slides;

/**
 * Fixed alpha modulation image effect: scales the opacity of every pixel by an amount in percent.
 */
class AlphaModulateFixed extends ImageTransformOperation implements IAlphaModulateFixed
{
	private final float amount;

	AlphaModulateFixed(float amount, ParentComponent parent)
	{
		super(parent);
		this.amount = amount;
	}

	@Override
	public final float getAmount()
	{
		return amount;
	}

	@Override
	public final IEffectEffectiveData getReadonly()
	{
		return new AlphaModulateFixedEffectiveData(amount);
	}
}
