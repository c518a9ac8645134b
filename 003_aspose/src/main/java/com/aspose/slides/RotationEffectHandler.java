package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.AnimateRotationElement;
import com.aspose.slides.internal.odf.NamedElement;

/**
 * Reads a rotation effect from an "animRot" time node and writes it back. The angle is in degrees;
 * NaN means not set and is not written.
 */
class RotationEffectHandler {
	public static void readRotationEffect(IRotationEffect effect, AnimateRotationElement rot) {
		((RotationEffect) effect).setBy(rot.getByValue());
	}

	public static void writeRotationEffect(IRotationEffect effect, NamedElement.XmlElementFactory factory,
			AnimateBehavior[] behavior) {
		AnimateRotationElement rot = (AnimateRotationElement) factory.createElement("animRot").getElement();
		// behavior is an out parameter: slot 0 receives the new element's common behavior.
		behavior[0] = rot.getBehavior();
		rot.setByValue(((RotationEffect) effect).getBy());
	}
}
