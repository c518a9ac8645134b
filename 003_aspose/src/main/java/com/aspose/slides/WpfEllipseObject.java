/*
 * Builds an XAML Ellipse element from a shape. The constructor validates its inputs, sets
 * defaults, and reads position, size, the solid fill colour, and the solid line colour and width.
 * toString formats these as attributes. Colours left at the empty value, and a stroke width of
 * zero or NaN, are left out of the output, so a shape with no solid fill and no solid line yields
 * only Margin, Width and Height.
 */
package com.aspose.slides;

import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.ByteExtensions;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

class WpfEllipseObject implements XamlElement {
	private float left;

	public final float getLeft() {
		return this.left;
	}

	private void setLeft(float value) {
		left = value;
	}

	private float top;

	public final float getTop() {
		return this.top;
	}

	private void setTop(float value) {
		top = value;
	}

	private float width;

	public final float getWidth() {
		return this.width;
	}

	private void setWidth(float value) {
		width = value;
	}

	private float height;

	public final float getHeight() {
		return this.height;
	}

	private void setHeight(float value) {
		height = value;
	}

	// holds the stroke thickness of the ellipse
	private float rotation;

	public final float getRotation() {
		return this.rotation;
	}

	private void setRotation(float value) {
		rotation = value;
	}

	/**
	 * Replaced with EMPTY in the constructor; readShape overwrites it only for a solid fill.
	 */
	private com.aspose.slides.internal.imaging3.CaseOption fillColor = new com.aspose.slides.internal.imaging3.CaseOption();

	public final com.aspose.slides.internal.imaging3.CaseOption getFill() {
		return fillColor.copy();
	}

	private void setFill(com.aspose.slides.internal.imaging3.CaseOption value) {
		fillColor = value.copy();
	}

	private com.aspose.slides.internal.imaging3.CaseOption strokeColor = new com.aspose.slides.internal.imaging3.CaseOption();

	public final com.aspose.slides.internal.imaging3.CaseOption getStroke() {
		return strokeColor.copy();
	}

	private void setStroke(com.aspose.slides.internal.imaging3.CaseOption value) {
		strokeColor = value.copy();
	}

	@Override
	public String toString() {
		return buildXaml();
	}

	private XamlOptions options;

	public WpfEllipseObject(IShape shape, XamlOptions options) {
		if (shape == null) {
			throw new WpfExportException(
					StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfEllipseObject", "shape"));
		}
		if (options == null) {
			throw new WpfExportException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
					"WpfEllipseObject", "options"));
		}

		setLeft(0);
		setTop(0);
		setWidth(0);
		setHeight(0);
		// The empty colour means "no colour" and makes buildColorAttribute leave out the
		// attribute.
		setFill(com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy());
		setStroke(com.aspose.slides.internal.imaging3.CaseOption.EMPTY.copy());

		this.options = options;

		readShape(shape);
	}

	private void readShape(IShape shape) {
		// Every length is converted against the output resources width and the slide's internal
		// width, then rounded to two decimals.
		setLeft(LengthConverter.convert(options, options.getResources().getWidth(),
				((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getX()));
		setLeft(IndexMath.round(getLeft(), 2));

		setTop(LengthConverter.convert(options, options.getResources().getWidth(),
				((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getY()));
		setTop(IndexMath.round(getTop(), 2));

		setWidth(LengthConverter.convert(options, options.getResources().getWidth(),
				((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getWidth()));
		setWidth(IndexMath.round(getWidth(), 2));

		setHeight(LengthConverter.convert(options, options.getResources().getWidth(),
				((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getHeight()));
		setHeight(IndexMath.round(getHeight(), 2));

		// The solid branches below cast these to FillFormatData2 and FillFormatAdapter, so those
		// concrete types are required there.
		IFillFormatEffectiveData fill = shape.getFillFormat().getEffective();
		ILineFormatEffectiveData line = shape.getLineFormat().getEffective();

		// Any fill that is not solid keeps the empty fill, so no Fill attribute is written.
		if (fill.getFillType() == FillType.Solid) {
			setFill(((FillFormatData2) fill).hasFontSchemeChanged().copy());
		}

		// Stroke colour and thickness are set only when the line has a defined style and a solid
		// fill; otherwise neither Stroke nor StrokeThickness appears.
		if (line.getStyle() != LineStyle.NotDefined) {
			if (line.getFillFormat().getFillType() == FillType.Solid) {
				setStroke(((FillFormatAdapter) line.getFillFormat()).getSolidFillColor().copy());

				// The line width is converted with the same width pair as the geometry and stored
				// through setRotation; buildStrokeThicknessAttribute reads it back from there.
				float width = ConvertHelper.toFloat(line.getWidth());
				setRotation(LengthConverter.convert(options, options.getResources().getWidth(),
						((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(),
						width));
				setRotation(IndexMath.round(getRotation(), 2));
			}
		}
	}

	private String buildXaml() {
		String margin = buildMarginAttribute();
		String fillColor = buildColorAttribute(getFill().copy(), "Fill");
		String strokeColor = buildColorAttribute(getStroke().copy(), "Stroke");
		String size = buildSizeAttribute();
		String strokeThickness = buildStrokeThicknessAttribute();
		// Each attribute carries its own leading space, so an omitted part leaves no stray spaces
		// in the tag.
		return StringExtensions.format("<Ellipse{0}{1}{2}{3}{4}/>", margin, fillColor, strokeColor, size, strokeThickness);
	}

	/**
	 * A null or EMPTY colour gives no attribute. Otherwise each channel is written as two
	 * upper-case hex digits in alpha, red, green, blue order, so A=255, R=0, G=128, B=255 gives
	 * Fill="#FF0080FF".
	 */
	private String buildColorAttribute(com.aspose.slides.internal.imaging3.CaseOption color, String prefix) {
		if (color == null
			|| com.aspose.slides.internal.imaging3.CaseOption.areEqual(color, com.aspose.slides.internal.imaging3.CaseOption.EMPTY)) {
			return StringExtensions.Empty;
		}
		return StringExtensions.format(" {0}=\"#{1}{2}{3}{4}\"", prefix,
				(ByteExtensions.toString(color.getA(), "X2")),
				(ByteExtensions.toString(color.getR(), "X2")),
				(ByteExtensions.toString(color.getG(), "X2")),
				(ByteExtensions.toString(color.getB(), "X2")));
	}

	/**
	 * Invariant culture keeps a dot as the decimal separator in every locale.
	 */
	private String buildMarginAttribute() {
		return StringExtensions.format(" Margin=\"{0}, {1}\"",
				FloatChecker.toString(getLeft(), CultureInfo.getInvariant()),
				FloatChecker.toString(getTop(), CultureInfo.getInvariant()));
	}

	private String buildSizeAttribute() {
		return StringExtensions.format(" Width=\"{0}\" Height=\"{1}\"",
				FloatChecker.toString(getWidth(), CultureInfo.getInvariant()),
				FloatChecker.toString(getHeight(), CultureInfo.getInvariant()));
	}

	private String buildStrokeThicknessAttribute() {
		// NaN is checked separately because a NaN width never compares equal to zero.
		if (FloatChecker.isNaN(getRotation()) || (getRotation() == 0)) {
			return StringExtensions.Empty;
		}
		return StringExtensions.format(" StrokeThickness=\"{0}\"",
				FloatChecker.toString(getRotation(), CultureInfo.getInvariant()));
	}
}
