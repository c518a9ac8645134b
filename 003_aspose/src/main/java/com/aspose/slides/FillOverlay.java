package com.aspose.slides;

/**
 * A fill overlay effect: a fill drawn over the shape and combined with it by a blend mode
 * (-1 when not set). The effective data writes its snapshot of the fill and its blend mode
 * straight into the fields.
 */
public class FillOverlay extends EffectComponent implements IFillOverlay, EffectResult
{
	final FillFormat snapshot;
	int blendMode = -1;

	FillOverlay(ParentComponent parent)
	{
		super(parent);
		snapshot = new FillFormat(this);
	}

	public final int getBlend()
	{
		return blendMode;
	}

	public final void setBlend(int value)
	{
		blendMode = value;
		incrementVersion();
	}

	public final IFillFormat getFillFormat()
	{
		return snapshot;
	}

	@Override
	public final long getVersion()
	{
		return ((super.getVersion() & 0xffffffffL) + (snapshot.getVersion() & 0xffffffffL)) & 0xffffffffL;
	}

	/**
	 * The effective data of this effect, to be resolved against the inherited effect.
	 */
	public final IEffectEffectiveData getReadonly()
	{
		return new FillOverlayData(this);
	}
}
