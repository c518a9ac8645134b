/*
 * Holds the resolved color of a color replace effect and writes it into pixel data. Its
 * ResolvedColor is created lazily, inherited from another instance, resolved again when the slide
 * changes, and used for equality and description.
 */
package com.aspose.slides;

import java.awt.Color;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

final class ColorReplaceData extends EffectDataBase<ColorReplace, ColorReplaceData>
		implements IColorReplaceEffectiveData {
	ResolvedColor effectData;
	/**
	 * Shared default, built from a null ColorReplace with a copy of the default color attached.
	 */
	static final ColorReplaceData EMPTY = createDefault();

	ColorReplaceData(ColorReplace colorReplace) {
		super(colorReplace, ColorReplace.class, ColorReplaceData.class);
	}

	@Override
	public final Color getColor() {
		return CaseOption.toColor(getColorValue());
	}

	CaseOption getColorValue() {
		return effectData.getResolvedOutput();
	}

	static ColorReplaceData createDefault() {
		ColorReplaceData colorReplace = new ColorReplaceData(null);

		colorReplace.getEffectData().attachListeners(CaseOption.getDefault().copy());
		return colorReplace;
	}

	@Override
	void applyLocalData(BackgroundDataSource from, ColorReplace to) {
		ColorReplaceData fromData = (ColorReplaceData) from;
		// from must be a ColorReplaceData. The target's color is cast to ColorFormat and handed,
		// with the source's data, to inheritFromWithColor.
		getEffectData().inheritFromWithColor(fromData.getEffectData(), (ColorFormat) to.getColor());
	}

	@Override
	public void onSlideChanged(IBaseSlide slide, SlideContext context) {
		getEffectData().resolve(slide, context);
	}

	@Override
	boolean isEqualTo(ColorReplaceData other) {
		if (other == null)
			return false;
		if (ObjectEquality.referenceEquals(this, other))
			return true;
		return getEffectData().equals(other.getEffectData());
	}

	final ResolvedColor getEffectData() {
		if (effectData == null)
			effectData = new ResolvedColor();
		return effectData;
	}

	@Override
	public ColorValue applyTo(ColorValue colors) {
		CaseOption caseColor = getColorValue().copy();

		// Pixels are taken as 4-byte groups: bytes 0, 1 and 2 of each group get red, green and
		// blue, and byte 3 is left unchanged. With 8 bytes, the loop writes offsets 0..2 and 4..6.
		for (int i = 0; i < colors.getPixels().length; i += 4) {
			colors.getPixels()[i + 2] = caseColor.getBlue();
			colors.getPixels()[i + 1] = caseColor.getGreen();
			colors.getPixels()[i] = caseColor.getRed();
		}

		return colors;
	}

	@Override
	public String describe() {
		return StringExtensions.concatWithChar(super.describe(), ' ',
				effectData != null ? effectData.toString() : "");
	}
}
