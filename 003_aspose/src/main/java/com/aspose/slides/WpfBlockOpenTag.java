/*
 * Builds the opening XAML tag of a block for one shape. The constructor validates its inputs, then
 * reads the shape's position, size and rotation into output units. toString fills the stored tag
 * with a Margin attribute. When the rotation is not zero, a Canvas.RenderTransform element holding
 * a RotateTransform is appended after the tag.
 */
package com.aspose.slides;

import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

class WpfBlockOpenTag implements XamlElement {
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

	private float rotation;

	public final float getRotation() {
		return this.rotation;
	}

	private void setRotation(float value) {
		rotation = value;
	}

	@Override
	public String toString() {
		return buildXaml();
	}

	private XamlOptions options;
	private String blockOpenTag;

	/**
	 * blockOpenTag must be a non-empty format string whose {0} placeholder receives the margin
	 * text. A null or empty tag, like a null shape or null options, raises WpfExportException.
	 */
	public WpfBlockOpenTag(IShape shape, XamlOptions options, String blockOpenTag) {
		if (shape == null) {
			throw new WpfExportException(
					StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfBlockOpenTag", "shape"));
		}
		if (options == null) {
			throw new WpfExportException(
					StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfBlockOpenTag", "options"));
		}
		if (StringExtensions.isNullOrEmpty(blockOpenTag)) {
			throw new WpfExportException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
					"WpfBlockOpenTag", "blockOpenTag"));
		}

		setLeft(0);
		setTop(0);
		setWidth(0);
		setHeight(0);
		setRotation(0);

		// options must be stored before readShape runs, because every conversion reads the output
		// resources width from it.
		this.options = options;
		this.blockOpenTag = blockOpenTag;

		readShape(shape);
	}

	private void readShape(IShape shape) {
		// Every length, including top and height, is converted with the output resources width and
		// the slide's internal width as the two reference lengths, then rounded to two decimals.
		// For example, a converted left of 12.3456 is kept as 12.35.
		setLeft(LengthConverter.convert(options, options.getResources().getWidth(),
				((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getX()));
		setLeft(IndexMath.round(getLeft(), 2));

		setTop(LengthConverter.convert(options, options.getResources().getWidth(),
				((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getY()));
		setTop(IndexMath.round(getTop(), 2));

		setHeight(LengthConverter.convert(options, options.getResources().getWidth(),
				((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getHeight()));
		setHeight(IndexMath.round(getHeight(), 2));

		setWidth(LengthConverter.convert(options, options.getResources().getWidth(),
				((SlideSize) shape.getPresentation().getSlideSize()).getInternalSize().getWidth(), shape.getWidth()));
		setWidth(IndexMath.round(getWidth(), 2));

		// Rotation gets no unit conversion and is only rounded.
		setRotation(shape.getRotation());
		setRotation(IndexMath.round(getRotation(), 2));
	}

	private String buildXaml() {
		String margin = buildMarginAttribute();
		// the open tag is a format string that receives the margin attribute
		String xaml = StringExtensions.format(blockOpenTag, margin);
		// Only a rotation that is still non-zero after rounding adds anything; for example, 30.5
		// appends a RotateTransform with Angle="30.5".
		if (getRotation() != 0) {
			xaml = StringExtensions.concat(xaml, buildRotateTransform());
		}
		return xaml;
	}

	private String buildMarginAttribute() {
		// Invariant culture keeps the decimal separator a dot, so a left of 12.35 and a top of 7.5
		// always give Margin="12.35, 7.5" whatever the system locale.
		return StringExtensions.format(" Margin=\"{0}, {1}\"",
				FloatChecker.toString(getLeft(), CultureInfo.getInvariant()),
				FloatChecker.toString(getTop(), CultureInfo.getInvariant()));
	}

	private String buildRotateTransform() {
		// The block starts with a newline so that it sits on its own lines after the opening tag.
		return StringExtensions.format("\n" +
				"    <Canvas.RenderTransform>\n" +
				"        <RotateTransform Angle=\"{0}\"/>\n" +
				"    </Canvas.RenderTransform>",
				FloatChecker.toString(getRotation(), CultureInfo.getInvariant()));
	}
}
