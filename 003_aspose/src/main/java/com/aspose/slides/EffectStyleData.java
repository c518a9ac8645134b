/*
 * Holds the resolved effect and 3D settings of one effect style, each in its own effective-data
 * object built without a source format. copyFrom takes another instance's data, applyStyle lays a
 * style's own effect and 3D formats over it, and the two-argument copyFrom runs them in that
 * order. The pair is passed on together to a slide and compared together, and resetEffects calls
 * hasThemeChanged on both.
 */
package com.aspose.slides;

final class EffectStyleData extends EffectStyleBase<EffectStyle,EffectStyleData> implements IEffectStyleEffectiveData
{

	/// Holds all information about available effects
	/// 
	EffectFormatData2 effectFormat = new EffectFormatData2((EffectFormat)null);

	final void resetEffects()
	{
		effectFormat.hasThemeChanged();
		threeDFormat.hasThemeChanged();
	}

	@Override
	public final IEffectFormatEffectiveData getEffectFormat()
	{
		return effectFormat;
	}

	/// Holds all information about 3D extrusion
	/// 
	ThreeDEffectiveFormat threeDFormat = new ThreeDEffectiveFormat((ThreeDFormat)null);

	@Override
	public final IThreeDFormatEffectiveData getThreeDFormat()
	{
		return threeDFormat;
	}

	
	/// Copies the data of the other instance.
	final void copyFrom( BackgroundDataSource other)
	{
		if (other == null) { return; }
		// The cast throws ClassCastException when the source is not an EffectStyleData.
		EffectStyleData o = (EffectStyleData)other;
		effectFormat.copyFrom(o.effectFormat);
		threeDFormat.copyFrom(o.threeDFormat);
	}
	
	@Override
	void copyFrom(BackgroundDataSource source, EffectStyle prop)
	{
		copyFrom(source);
		applyStyle(prop);
	}
	
	final void applyStyle(EffectStyle style)
	{
		// A null style leaves the data exactly as copied.
		if (style == null) { return; }
		effectFormat.loadFrom((EffectFormat)style.getEffectFormat());
		threeDFormat.readFormat((ThreeDFormat)style.getThreeDFormat());
	}

	@Override
	void applyToSlide(IBaseSlide slide, SlideContext ctx)
	{
		effectFormat.applyToSlide(slide, ctx);
		threeDFormat.applyToSlide(slide, ctx);
	}

	@Override
	boolean isEqualTo(EffectStyleData other)
	{
		if (other == null) { return false; }

		return  effectFormat.isEqualTo(other.effectFormat) &&
				threeDFormat.isEqualTo(other.threeDFormat);
	}
};
