package com.aspose.slides;

/**
 * The 3D settings of a shape: bevels, contour and extrusion, camera, light rig and material. The
 * state lives in ThreeDFormatImpl; this class is the name the document model uses.
 */
public class ThreeDFormat extends ThreeDFormatImpl
{
	/**
	 * Creates 3D settings at their defaults held by the given parent (may be null).
	 */
	public ThreeDFormat(ParentComponent parent)
	{
		super(parent);
	}

	private ThreeDEffectiveFormat effectiveData;

	/**
	 * The 3D settings with every value resolved through the inheritance chain (own values, then the
	 * placeholder on the layout and master, then the theme).
	 */
	@Override
	public IThreeDFormatEffectiveData getEffective()
	{
		return getEffectiveData();
	}

	/**
	 * Created once, then refreshed on every call so the values follow later changes along the
	 * chain.
	 */
	final ThreeDEffectiveFormat getEffectiveData()
	{
		if (effectiveData == null)
			effectiveData = new ThreeDEffectiveFormat(this);
		effectiveData.updateEffective(ThreeDEffectiveFormat.class);
		return effectiveData;
	}

	/**
	 * The camera preset of the settings (-1 while not defined).
	 */
	final int getCameraType()
	{
		return getCamera().getCameraType();
	}

	/**
	 * The light rig preset of the settings (-1 while not defined).
	 */
	final int getLightType()
	{
		return getLightRig().getLightType();
	}

	/**
	 * The color type of the contour color (-1 while not defined).
	 */
	final int getContourColorType()
	{
		return getContourColor().getColorType();
	}

	/**
	 * The color type of the extrusion color (-1 while not defined).
	 */
	final int getExtrusionColorType()
	{
		return getExtrusionColor().getColorType();
	}
}
