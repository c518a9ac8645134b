/*
 * Captures a fill as a fill-type code plus the color or format object it needs, then writes it to
 * a render FillOutput. The codes follow FillType's document-model numbering: -1 unset, 0 no fill,
 * 1 solid, 2 gradient, 3 pattern and 4 picture. loadFrom and the constructors built on it fill
 * gradientFill, patternFill and pictureFill for writeFill. The FillFormatData2 constructor instead
 * fills gradientSource, patternSource, pictureFillSource and presentation for writeFillWithSlide,
 * so a snapshot must be written by the method that matches how it was built.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.RenderContext;
import com.aspose.slides.FloatColor;
import com.aspose.slides.ms.convert.drawing.ColorValue;

class FillFormatSnapshot {
	/**
	 * Stays -1 until a source sets it; both write methods treat -1 like 0 and emit no fill.
	 */
	private byte fillType = -1;
	/**
	 * Solid colors are copied into this object in place, so getColor3 returns the same instance
	 * each time and the writers hand out a copy.
	 */
	private ColorValue color = ColorValue.EMPTY.copy();
	private PictureFillFormat pictureFill;
	private GradientFormat gradientFill;
	private PatternFormat patternFill;

	private IPresentation presentation;

	private PictureFillFormatEffectiveData pictureFillSource;
	private GradientFormatData gradientSource;
	private PatternFormatData patternSource;

	/**
	 * Loads the sources in order. A later source overwrites the type and any field it sets, but
	 * fields it leaves alone keep earlier values; for example, a solid color from the first source
	 * survives a gradient in the second.
	 */
	public FillFormatSnapshot(IFillParamSource[] sources) {
		for (IFillParamSource item : sources) {
			loadFrom(item);
		}
	}

	FillFormatSnapshot(FillFormat value) {
		loadFrom(value);
	}

	FillFormatSnapshot(IFillParamSource value) {
		loadFrom(value);
	}

	public FillFormatSnapshot(FillFormatData2 fillFormat) {
		if (fillFormat == null)
			throw new com.aspose.slides.runtime.system.ArgumentException();

		this.presentation = fillFormat.getOwnerSlide().getPresentation();
		switch (fillFormat.getFillType()) {
		case FillType.NoFill:
			this.fillType = 0;
			break;
		case FillType.Solid:
			this.fillType = 1;
			ColorValue.fromAwtColor(fillFormat.getSolidFillColor()).copyTo(this.color);
			break;
		case FillType.Gradient:
			this.fillType = 2;
			this.gradientSource = (GradientFormatData) fillFormat.getGradientFormat();
			break;
		case FillType.Pattern:
			this.fillType = 3;
			this.patternSource = (PatternFormatData) fillFormat.getPatternFormat();
			break;
		case FillType.Picture:
			this.fillType = 4;
			this.pictureFillSource = (PictureFillFormatEffectiveData) fillFormat.getPictureFillFormat();
			break;
		default:
			break;
		}
	}

	/**
	 * Only no-fill and solid line fills are read; any other type leaves the code at -1, which
	 * writes as no fill. The solid case requires the argument to be a FillFormatAdapter.
	 */
	public FillFormatSnapshot(ILineFillFormatEffectiveData lineFill) {
		if (lineFill == null)
			throw new com.aspose.slides.runtime.system.ArgumentException();
		switch (lineFill.getFillType()) {
		case FillType.NoFill:
			this.fillType = 0;
			break;
		case FillType.Solid:
			this.fillType = 1;
			ColorValue.fromArgb(((FillFormatAdapter) lineFill).getSolidFillColor().toArgb()).copyTo(this.color);
			break;
		default:
			break;
		}
	}

	FillFormatSnapshot() {
	}

	PatternFormat getPatternFill() {
		return patternFill;
	}

	GradientFormat getGradientFill() {
		return gradientFill;
	}

	PictureFillFormat getPictureFill() {
		return pictureFill;
	}

	ColorValue getColor3() {
		return color;
	}

	byte getFillType() {
		return fillType;
	}

	void loadFrom(IFillParamSource value) {
		if (value == null)
			return;

		if (value instanceof FillFormat) {
			final FillFormat fillFormat = ((FillFormat) value);
			switch (fillFormat.getFillType()) {
			case FillType.NoFill:
				this.fillType = 0;
				break;
			case FillType.Solid:
				this.fillType = 1;
				ColorValue.fromAwtColor(fillFormat.getSolidFillColor().getColor())
						.copyTo(this.color);
				break;
			case FillType.Gradient:
				this.fillType = 2;
				this.gradientFill = (GradientFormat) fillFormat.getGradientFormat();
				break;
			case FillType.Pattern:
				this.fillType = 3;
				this.patternFill = (PatternFormat) fillFormat.getPatternFormat();
				break;
			case FillType.Picture:
				this.fillType = 4;
				this.pictureFill = (PictureFillFormat) fillFormat.getPictureFillFormat();
				break;
			default:
				break;
			}
		} else if (value instanceof LineFillFormat) {
			final LineFillFormat lineFillFormat = ((LineFillFormat) value);
			switch (lineFillFormat.getFillType()) {
			case FillType.NoFill:
				this.fillType = 0;
				break;
			case FillType.Solid:
				this.fillType = 1;
				ColorValue.fromArgb(((ColorFormat) ((LineFillFormat) value).getSolidFillColor()).getColorValue().toArgb()).copyTo(this.color);
				break;
			default:
				break;
			}
		} else if (value instanceof FillParamWrapper) {
			FillParamWrapper fillWrapper = (FillParamWrapper) value;
			this.loadFrom(fillWrapper.inner);
			if (fillWrapper.lineFormat != null)
				ColorValue.fromArgb(fillWrapper.lineFormat.getColorValue().toArgb()).copyTo(this.color);
		}
	}

	/**
	 * Maps the stored code to render fill types: pattern and picture both become BITMAP, and
	 * gradient code 2 becomes GRADIENT (3). The gradient, pattern and picture cases dereference
	 * the fields set by loadFrom.
	 */
	void writeFill(FillOutput attrs1, BaseSlide slide, RenderContext rc, FloatColor byteSource) {
		switch (getFillType()) {
		case -1:
		case 0:
			attrs1.setFillType(FillType.NONE);
			break;
		case 1:
			attrs1.setFillType(FillType.SOLID);
			attrs1.setFillColor(this.getColor3().copy());
			break;
		case 2:
			attrs1.setFillType(FillType.GRADIENT);
			getGradientFill().writeGradient(attrs1, slide, rc);
			break;
		case 3:
			attrs1.setFillType(FillType.BITMAP);
			getPatternFill().writePattern(attrs1, rc, byteSource);
			break;
		case 4:
			attrs1.setFillType(FillType.BITMAP);
			this.getPictureFill().writePicture(attrs1, slide, rc);
			break;
		default:
			break;
		}
	}

	/**
	 * Uses the same mapping as writeFill but reads the formats and presentation captured by the
	 * FillFormatData2 constructor.
	 */
	void writeFillWithSlide(FillOutput attrs, BaseSlide slide, RenderContext rc) {
		switch (getFillType()) {
		case -1:
		case 0:
			attrs.setFillType(FillType.NONE);
			break;
		case 1:
			attrs.setFillType(FillType.SOLID);
			attrs.setFillColor(this.getColor3().copy());
			break;
		case 2:
			attrs.setFillType(FillType.GRADIENT);
			this.gradientSource.writeGradient(attrs, slide, rc);
			break;
		case 3:
			attrs.setFillType(FillType.BITMAP);
			this.patternSource.writePattern(attrs, rc, this.presentation);
			break;
		case 4:
			attrs.setFillType(FillType.BITMAP);
			this.pictureFillSource.writePicture(attrs, rc);
			break;
		default:
			break;
		}
	}
}
