package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.AnimationCommand;
import com.aspose.slides.internal.odf.AnimationTarget;
import com.aspose.slides.internal.odf.NamedElement;

/**
 * Reads a command effect from a "cmd" time node and writes it back: the command type, the command
 * text (for example "playFrom(0.0)") and, on reading, the shape the command targets.
 */
class CommandEffectHandler {
	public static void readCommandEffect(ICommandEffect effect, AnimationCommand cmd, ComponentResolver resolver) {
		effect.setType(cmd.getType());
		effect.setCommandString(cmd.getCmd());
		AnimationTarget target = cmd.getCommonBehavior() == null ? null : cmd.getCommonBehavior().getTargetElement();
		// Only a shape target names a shape; other targets leave the shape target unset.
		if (target != null && target.getTarget() != null)
			effect.setShapeTarget(AnimationBuilder.resolveTargetShape(resolver, target));
	}

	public static void writeCommandEffect(ICommandEffect effect, NamedElement.XmlElementFactory factory,
			AnimateBehavior[] behavior) {
		AnimationCommand cmd = (AnimationCommand) factory.createElement("cmd").getElement();
		// behavior is an out parameter: slot 0 receives the new element's common behavior.
		behavior[0] = cmd.getCommonBehavior();
		cmd.setType(effect.getType());
		cmd.setCmd(effect.getCommandString());
	}
}
