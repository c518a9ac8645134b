package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.SetBehavior;

/**
 * Reads a set effect from a "set" time node and writes it back. The value set is a string, an
 * integer, a float, a boolean or a color, as ColorValueConverter reads and writes it.
 */
class SetEffectHandler {
	public static void readSetEffect(ISetEffect effect, SetBehavior set) {
		if (set.getTo() != null)
			effect.setTo(ColorValueConverter.getValue(set.getTo()));
	}

	public static void writeSetEffect(ISetEffect effect, NamedElement.XmlElementFactory factory,
			AnimateBehavior[] behavior) {
		SetBehavior set = (SetBehavior) factory.createElement("set").getElement();
		// behavior is an out parameter: slot 0 receives the new element's common behavior.
		behavior[0] = set.getCommonBehavior();
		// A set effect without a value writes no "to" element.
		if (effect.getTo() != null)
			ColorValueConverter.setValue(effect.getTo(), set.createTo());
	}
}
