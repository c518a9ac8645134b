/*
 * Exports a shape as a PNG image plus the XAML Image element that shows it. toXaml validates its
 * inputs, clears the geometry, and reads position, size, rotation and flips from the shape. It
 * then renders the shape into memory and returns the element. getImageData and getSource expose
 * the bytes and file name set during that call, so toXaml must run before they are read. A
 * transform group is written only when the shape is rotated or flipped.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.LongExtensions;
import com.aspose.slides.ms.System.StringExtensions;

class WpfCustomObject implements ResourceExporter {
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

	private boolean flipH;

	public final boolean isFlipH() {
		return this.flipH;
	}

	private void setFlipH(boolean value) {
		flipH = value;
	}

	private boolean flipV;

	public final boolean isFlipV() {
		return this.flipV;
	}

	private void setFlipV(boolean value) {
		flipV = value;
	}

	/**
	 * Holds the PNG bytes of the most recently rendered shape.
	 */
	private byte[] imageBytes;

	@Override
	public final byte[] getImageData() {
		return this.imageBytes;
	}

	private void setImageBytes(byte[] value) {
		imageBytes = value;
	}

	/**
	 * The file name that the Source attribute points at; it stays empty until renderImage sets it.
	 */
	private String sourceFile;

	@Override
	public final String getSource() {
		return this.sourceFile;
	}

	private void setSourceFile(String value) {
		sourceFile = value;
	}

	private XamlOptions options;

	/**
	 * A null shape or null options raise WpfExportException before any field changes.
	 */
	@Override
	public final String toXaml(IShape shape, XamlOptions options) {
		if (shape == null) {
			throw new WpfExportException(
					StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfCustomObject", "shape"));
		}
		if (options == null) {
			throw new WpfExportException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
					"WpfCustomObject", "options"));
		}

		setLeft(0);
		setTop(0);
		setWidth(0);
		setHeight(0);
		setRotation(0);
		setFlipH(false);
		setFlipV(false);

		this.options = options;
		setSourceFile(StringExtensions.Empty);
		readShape(shape);

		return buildImageXaml();
	}

	private void readShape(IShape shape) {
		// Every length is converted against the output resources width and the slide's internal
		// width, then rounded to two decimals; rotation is only rounded.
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

		setRotation(shape.getRotation());
		setRotation(IndexMath.round(getRotation(), 2));

		// A flip counts only when the frame reports NullableBool.True; any other value reads as no
		// flip.
		setFlipH(shape.getFrame().getFlipH() == NullableBool.True);
		setFlipV(shape.getFrame().getFlipV() == NullableBool.True);

		// For example, a rotation of 0 with FlipH true still sets hasTransform, so the element
		// gets a ScaleTransform with ScaleX="-1".
		if ((getRotation() != 0) || isFlipH() || isFlipV()) {
			hasTransform = true;
		}

		renderImage(shape);
	}

	/**
	 * buildImageXaml reads this flag to choose between the self-closing element and the form with
	 * a transform body.
	 */
	private boolean hasTransform;

	// renders the shape as PNG into memory and remembers the file name to reference it by
	private void renderImage(IShape shape) {
		// Spaces are removed from the shape name, so slide id 256, name "Logo Pic" and unique id 7
		// give the file "Slide256LogoPic_7.png".
		String shapeName = StringExtensions.replace(shape.getName(), " ", "");
		String imageName = StringExtensions.replace("Slide{SlideID}{PictureName}", "{SlideID}",
				LongExtensions.toString(shape.getSlide().getSlideId()));
		imageName = StringExtensions.replace(imageName, "{PictureName}", shapeName);
		String pictureName = StringExtensions.format("{0}_{1}.png", imageName, LongExtensions.toString(shape.getUniqueId()));

		setSourceFile(pictureName);

		// renderDefault needs the shape to be a Shape instance. The stream is disposed even when
		// rendering or saving throws.
		MemoryStream imageStream = new MemoryStream();
		try {
			((Shape) shape).renderDefault().save(imageStream, (ImageFormat.getPng()));
			setImageBytes(imageStream.toArray());
		} finally {
			imageStream.dispose();
		}
	}

	private String buildImageXaml() {
		String source = buildSourceAttribute();
		String margin = buildMarginAttribute();
		String size = buildSizeAttribute();
		String transform = StringExtensions.Empty;

		// Without a transform the element is self-closing; otherwise the transform group goes
		// inside an Image body.
		if (!hasTransform) {
			return StringExtensions.format("<Image{0}{1}{2}/>", source, margin, size);
		}

		// The origin centres the transforms on the image, so flips and rotation turn it in place.
		String renderTransformOrigin = buildRenderOriginAttribute();
		transform = buildTransformGroup();
		return StringExtensions.format("<Image{0}{1}{2}{3}>{4}\r\n</Image>", source, margin, size,
				renderTransformOrigin, transform);
	}

	private String buildSourceAttribute() {
		// An empty source leaves out the Source attribute entirely.
		if (StringExtensions.isNullOrEmpty(getSource())) {
			return StringExtensions.Empty;
		}
		return StringExtensions.format(" Source=\"{0}\"", getSource());
	}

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

	private String buildRenderOriginAttribute() {
		return hasTransform ? " RenderTransformOrigin=\"0.5, 0.5\"" : StringExtensions.Empty;
	}

	/**
	 * Skew and translate are written empty, so scale and rotation are the only transforms that
	 * take effect.
	 */
	private String buildTransformGroup() {
		String scaleTransform = buildScaleTransform();
		String rotateTransform = buildRotateTransform();
		return StringExtensions.format("\r\n<Image.RenderTransform>\r\n" +
				"    <TransformGroup>\r\n" +
				"        {0}\r\n" +
				"        <SkewTransform/>  \r\n" +
				"        {1}\r\n" +
				"        <TranslateTransform/>   \r\n" +
				"    </TransformGroup>   \r\n" +
				"</Image.RenderTransform>", scaleTransform, rotateTransform);
	}

	/**
	 * A negative scale mirrors the image; an axis with no flip gets no attribute and keeps its
	 * default scale of 1.
	 */
	private String buildScaleTransform() {
		return StringExtensions.format("<ScaleTransform{0}{1}/>",
				isFlipH() ? " ScaleX=\"-1\"" : StringExtensions.Empty,
				isFlipV() ? " ScaleY=\"-1\"" : StringExtensions.Empty);
	}

	/**
	 * With a rotation of zero, as in a flip-only shape, the RotateTransform is written without an
	 * Angle.
	 */
	private String buildRotateTransform() {
		return StringExtensions.format("<RotateTransform{0}/>",
				(getRotation() != 0) ? StringExtensions.format(" Angle=\"{0}\"",
						FloatChecker.toString(getRotation(), CultureInfo.getInvariant())) : StringExtensions.Empty);
	}
}
