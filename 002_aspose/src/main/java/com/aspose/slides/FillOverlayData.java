/*
 * Holds a fill and a blend mode for an overlay effect and turns them into a rendering FillOverlay.
 * createEffect loads the fill into the overlay's snapshot and copies the blend mode, while the
 * color-transform step passes the context through unchanged.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Fill overlay data
 *
 */
class FillOverlayData extends AlphaEffectBase implements IFillOverlayEffectiveData {
	private FillFormatEffectiveData fillFormat;
	private int blendMode = 1;

	FillOverlayData(FillFormatEffectiveData fillFormat, int blendMode) {
		this.fillFormat = fillFormat;
		this.blendMode = blendMode;
	}

	@Override
	public int getBlend() {
		return blendMode;
	}

	@Override
	public IFillFormatEffectiveData getFillFormat() {
		return fillFormat;
	}

	@Override
	ColorTransformContext applyTo(ColorTransformContext ct) {
		return ct;
	}

	@Override
	EffectResult createEffect(ParentComponent outputFrame) {
		FillOverlay fillOverlay = new FillOverlay(outputFrame);
		fillOverlay.snapshot.loadFromEffective(this.fillFormat);
		fillOverlay.blendMode = this.blendMode;
		return fillOverlay;
	}

	@Override
	String describe() {
		// Appends the registered FillBlendMode name of the stored mode to the base description.
		return StringHelper.concat(super.describe(), EnumBase.getName(FillBlendMode.class, this.blendMode));
	}

	@Override
	void bindTo(IBaseSlide slide, SlideContext2 context) {
		fillFormat.applyTo(slide, context);
	}
}
