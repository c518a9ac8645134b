package com.aspose.slides;

/**
 * A preset shadow effect: one of the predefined shadow shapes, cast at a direction (degrees) and
 * distance (points). A preset of 0 and NaN distance or direction mean not set.
 */
public class PresetShadow extends EffectComponent implements IPresetShadow, EffectResult
{
	private int preset;
	private double distance = Double.NaN;
	private float direction = Float.NaN;
	private final ColorFormat shadowColor;

	PresetShadow(ParentComponent parent)
	{
		super(parent);
		shadowColor = new ColorFormat(this);
	}

	public final int getPreset()
	{
		return preset;
	}

	public final void setPreset(int value)
	{
		preset = value;
		incrementVersion();
	}

	public final double getDistance()
	{
		return distance;
	}

	public final void setDistance(double value)
	{
		distance = value;
		incrementVersion();
	}

	public final float getDirection()
	{
		return direction;
	}

	public final void setDirection(float value)
	{
		direction = value;
		incrementVersion();
	}

	public final IColorFormat getShadowColor()
	{
		return shadowColor;
	}

	@Override
	public final long getVersion()
	{
		return versionWith(shadowColor);
	}

	/**
	 * The effective data of this effect, to be resolved against the inherited effect.
	 */
	public final IEffectEffectiveData getReadonly()
	{
		return new PresetShadowData(this);
	}
}
