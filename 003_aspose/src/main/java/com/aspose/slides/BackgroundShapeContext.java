/*
 * Binds a slide background to the background shape kept in the context's shape state. The
 * constructor keeps the background as payload along with its effect format, and buildContainer
 * then takes that shape, enables it and resets its flags so it is marked as a background.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.ShapeFlagsAtom;
import com.aspose.slides.internal.encryption.ShapeProperties;

class BackgroundShapeContext extends Container {
    BackgroundShapeContext(Background background, SlideNode node) {
        super(node);
        this.payload = background;
        this.effectFormat = background.getEffectFormat();
    }

	@Override
	void buildContainer() {
        // The shape is taken from the context's shape state rather than created here, so its flags
        // are overwritten in place.
        targetContainer = getContext().getShapeState().getBackgroundShape();
        this.addedToSequence = true;
        targetContainer.setEnabled(true);
        ShapeFlagsAtom flags = ((ShapeProperties)targetContainer).getOrCreateShapeFlags();
        // All kind flags are cleared; only the background and have-shape-type flags stay set.
        flags.setShapeType(1);
        flags.setGroup(false);
        flags.setChild(false);
        flags.setPatriarch(false);
        flags.setDeleted(false);
        flags.setOleShape(false);
        flags.setHaveMaster(false);
        flags.setFlipH(false);
        flags.setFlipV(false);
        flags.setConnector(false);
        flags.setHaveAnchor(false);
        flags.setBackground(true);
        flags.setHaveShapeType(true);
	}
}
