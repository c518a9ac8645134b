package com.aspose.slides;

import com.aspose.slides.internal.records.ShapeFlags;
import com.aspose.slides.internal.encryption.ShapeProperties;

class BackgroundShapeContext extends Container {
    BackgroundShapeContext(Background background, SlideNode node) {
        super(node);
        this.background = background;
        this.effectFormat = background.getEffectFormat();
    }

	@Override
	void buildContainer() {
        // Reuses the context's background shape record instead of creating a new one.
        shapeData = getNode().getContext().getShapeForBackground();
        this.addedToSequence = true;
        shapeData.setLocked(true);
        ShapeFlags flags = ((ShapeProperties)shapeData).getFlags();
        // All content flags are cleared, so the shape draws nothing itself; only the visible and
        // selectable flags stay set.
        flags.getStyle().setValue((short)1);
        flags.setFillEnabled(false);
        flags.setLineEnabled(false);
        flags.setShadowEnabled(false);
        flags.setTextEnabled(false);
        flags.setPictureEnabled(false);
        flags.setConnector(false);
        flags.setLocked(false);
        flags.setGroup(false);
        flags.setHidden(false);
        flags.setAutoFit(false);
        flags.setVisibleFlag(true);
        flags.setSelectable(true);
	}
}
