/*
 * Effective data for a color replace effect. The color comes from a holder that resolves the given
 * format once it is bound to a slide. That resolved color drives pixel replacement, effect
 * creation and the description.
 */
package com.aspose.slides;

import java.awt.Color;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.lang.Operators;

 class EffectiveColorReplace extends AlphaEffectBase implements IColorReplaceEffectiveData
{ 
	@Override
	public java.awt.Color getColor() {
		return CaseOption.toColor(getRgbColor());
	}
	
	EffectiveColorReplace(ColorFormat colorFormat)
	{
		colorHolder = new ColorData(colorFormat);
	}

	CaseOption getRgbColor()
	{
		return colorHolder.getResolvedOutput();
	}
	
	private ColorData colorHolder;
	
	@Override
	ColorTransformContext applyTo(ColorTransformContext context)
	{
		// 4278190080 is 0xFF000000, so each pixel keeps its top byte and its low 24 bits become
		// the resolved color. For example, pixel 0x80123456 with color 0x00FF00 becomes
		// 0x8000FF00, changed in place.
		CaseOption bar = getRgbColor().copy();
		int originalColor =
			((bar.getR() & 0xFF) << 16) |
			((bar.getG() & 0xFF) << 8) |
			(bar.getB() & 0xFF);
		
		for (int i = 0; i < context.getPixels().length; i++)
		{
			int embedColor = context.getPixels()[i];
			context.getPixels()[i] = originalColor | (embedColor & Operators.castToInt(4278190080L, 10));
		}
		
		return context;
	}

	@Override
	EffectResult createEffect(ParentComponent parent)
	{
		ColorReplace result = new ColorReplace(parent); 
		((ColorFormat)result.getColor()).setColorValue(colorHolder.getResolvedOutput().copy());
		
		return result;
	}
	
	@Override
	String describe()
	{
		return com.aspose.slides.ms.convert.StringHelper.concat(super.describe(), getColor().toString()); 
	}	
	
	/**
	* Links color data to a slide and its context.
	* @param slide the slide
	* @param context the slide context
	*/
	@Override
	void bindTo(IBaseSlide slide, SlideContext2 context)
	{
		colorHolder.bindTo(slide, context);
	}
}
