/*
 * Copies the property-animation settings (from, to, by, value type, calc mode and time-value
 * points) between an IPropertyEffect and an "anim" AnimateElement, in either direction.
 * copyToEffect reads an existing element into the effect. copyFromEffect creates a new element
 * through the factory, hands its behavior back in ab[0], and then fills the element from the
 * effect.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.AnimateElement;
import com.aspose.slides.internal.odf.NamedElement;

class AnimationEffectMapper
{
    public static void copyToEffect(IPropertyEffect effect, AnimateElement element)
    {
        effect.setFrom(element.getFromValue());
        effect.setTo(element.getToValue());
        effect.setBy(element.getByValue());
        effect.setValueType(element.getValueType());
        effect.setCalcMode(element.getCalcMode());
        PointCollectionConverter.readPoints(effect.getPoints(), element.getTimeValueList());
    }

    public static void copyFromEffect(IPropertyEffect effect, NamedElement.XmlElementFactory f, AnimateBehavior[] ab)
    {
        AnimateElement element = (AnimateElement)f.createElement("anim").getElement();
        // ab works as an output parameter, so callers must pass an array with at least one slot.
        ab[0] = element.getBehavior();
        element.setFromValue(effect.getFrom());
        element.setToValue(effect.getTo());
        element.setByValue(effect.getBy());
        element.setValueType(effect.getValueType());
        element.setCalcMode(effect.getCalcMode());
        // A time-value list is added only when the effect has points, so an effect without points
        // produces an element without that list.
        if (effect.getPoints().getCount() != 0)
        {
            com.aspose.slides.internal.odf.TimeConditionList list = element.addTimeValueList();
            PointCollectionConverter.writePoints(effect.getPoints(), list);
        }
    }
}
