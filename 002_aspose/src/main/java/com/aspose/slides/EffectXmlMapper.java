/*
 * Copies an animation property effect to and from an ODF anim element, both ways. It carries the
 * from, to and by values, value type and calc mode, and passes the time points through
 * EffectPointMapper.
 */
package com.aspose.slides;

import com.aspose.slides.odf.AnimateElement4;
import com.aspose.slides.odf.AnimateValueList;
import com.aspose.slides.odf.AnimationBehavior2;

class EffectXmlMapper
{
	public static void applyEffectAttributes(IPropertyEffect effect, 
			AnimateElement4 aeff)
	{
		effect.setFrom(aeff.getFrom());
		effect.setTo(aeff.getTo());
		effect.setBy(aeff.getBy());
		effect.setValueType(aeff.getValueType());
		effect.setCalcMode(aeff.getCalcMode());

		EffectPointMapper.applyPoints(effect.getPoints(), aeff
				.getTimeList());
	}

	public static void buildEffectXml(IPropertyEffect effect, 
			com.aspose.slides.odf.StyleAttribute.StyleAttributeSource sas, 
			AnimationBehavior2[] abOut)
	{
		// A new anim style is created from sas, and its behavior goes back to the caller in
		// abOut[0], so abOut needs at least one slot.
		AnimateElement4 aeff = (AnimateElement4) sas.createStyle("anim").getElement();

		abOut[0] = aeff.getBehavior();
		aeff.setFrom(effect.getFrom());
		aeff.setTo(effect.getTo());
		aeff.setBy(effect.getBy());
		aeff.setValueType(effect.getValueType());
		aeff.setCalcMode(effect.getCalcMode());

		// A time list is supplied only when points exist, so an effect without points leaves the
		// element without one.
		if (effect.getPoints().getCount() != 0)
		{
			AnimateValueList avl = aeff.getTimeListFactory().supply();
			EffectPointMapper.readPoints(effect.getPoints(), avl);
		}
	}
}
