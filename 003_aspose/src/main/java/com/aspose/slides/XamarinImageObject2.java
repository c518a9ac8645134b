/*
 * Builds the XAML `Image` element for one picture frame. The constructor checks its arguments and
 * resets every field. `readFrame` then converts the frame's position and size into output units
 * and copies its rotation and flip flags. `loadImage` encodes the picture as PNG bytes and derives
 * a file name for it. `toString` renders the stored state on each call through `toXaml`, whose
 * attribute helpers each return an empty string when their value is omitted. The PNG bytes and
 * source name are exposed through the `PictureExporter` getters alongside the markup.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.NumberExtensions;
import com.aspose.slides.ms.System.StringExtensions;

class XamarinImageObject2 implements PictureExporter {
	public final float getLayoutX() {
		return layoutX;
	}
	private float layoutX;

	private void setLayoutX(float value) {
		layoutX = value;
	}

	public final float getLayoutY() {
		return layoutY;
	}
	private float layoutY;

	private void setLayoutY(float value) {
		layoutY = value;
	}

	public final float getLayoutWidth() {
		return layoutWidth;
	}
	private float layoutWidth;

	private void setLayoutWidth(float value) {
		layoutWidth = value;
	}

	public final float getLayoutHeight() {
		return layoutHeight;
	}
	private float layoutHeight;

	private void setLayoutHeight(float value) {
		layoutHeight = value;
	}

	private int pictureFillMode;

	private void setPictureFillMode(int value) {
		pictureFillMode = value;
	}

	public final float getRotation() {
		return rotation;
	}
	private float rotation;

	private void setRotation(float value) {
		rotation = value;
	}

	public final boolean getFlipHorizontal() {
		return flipHorizontal;
	}
	private boolean flipHorizontal;

	private void setFlipHorizontal(boolean value) {
		flipHorizontal = value;
	}

	public final boolean getFlipVertical() {
		return flipVertical;
	}
	private boolean flipVertical;

	private void setFlipVertical(boolean value) {
		flipVertical = value;
	}

	@Override
	public final byte[] getImageData() {
		return imageData;
	}
	private byte[] imageData;

	private void setImageData(byte[] value) {
		imageData = value;
	}

	@Override
	public final String getSourceName() {
		return sourceName;
	}
	private String sourceName;

	private void setSourceName(String value) {
		sourceName = value;
	}

	@Override
	public String toString() {
		return toXaml();
	}

	/**
	 * Supplies the target resources width to `LengthConverter` during `readFrame`; it must be
	 * assigned before `readFrame` runs.
	 */
	private XamlOptions options;

	/**
	 * Throws `ArgumentException2` for a null frame or null options before any field is touched, so
	 * no partly built object is ever returned.
	 */
	public XamarinImageObject2(IPictureFrame pictureFrame, XamlOptions options) {
		if (pictureFrame == null) {
			String str = StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinImageObject", "pictureFrame");
			throw new ArgumentException2(str);
		}

		if (options == null) {
			String str = StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinImageObject", "options");
			throw new ArgumentException2(str);
		}

		setLayoutX(0);
		setLayoutY(0);
		setLayoutWidth(0);
		setLayoutHeight(0);
		setRotation(0);
		setFlipHorizontal(false);
		setFlipVertical(false);
		this.options = options;

		// Starts as the empty string so that `sourceAttribute` omits `Source` if `loadImage` never
		// sets a name.
		setSourceName(StringExtensions.Empty);

		// Must run last, after `options` is set, because the length conversions read it.
		readFrame(pictureFrame);
	}

	private void readFrame(IPictureFrame pictureFrame) {
		// Each of the four conversions passes the options' resources width and the slide's width
		// as the reference pair, including for Y and height.
		setLayoutX(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getSizeF().getWidth(), pictureFrame.getX()));
		// Rounds to two decimals, so a converted 12.3456 is stored as 12.35 and printed that way
		// in the attributes.
		setLayoutX(IndexMath.round(getLayoutX(), 2));

		setLayoutY(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getSizeF().getWidth(), pictureFrame.getY()));
		setLayoutY(IndexMath.round(getLayoutY(), 2));

		setLayoutWidth(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getSizeF().getWidth(), pictureFrame.getWidth()));
		setLayoutWidth(IndexMath.round(getLayoutWidth(), 2));

		setLayoutHeight(LengthConverter.convert(options, options.getResources().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getSizeF().getWidth(), pictureFrame.getHeight()));
		setLayoutHeight(IndexMath.round(getLayoutHeight(), 2));

		setPictureFillMode(pictureFrame.getPictureFormat().getPictureFillMode());
		setRotation(pictureFrame.getRotation());
		// Only `NullableBool.True` sets the flag; any other value leaves it false.
		setFlipHorizontal(pictureFrame.getFrame().getFlipH() == NullableBool.True);
		setFlipVertical(pictureFrame.getFrame().getFlipV() == NullableBool.True);

		loadImage(pictureFrame);
	}

	private void loadImage(IPictureFrame pictureFrame) {
		// Rejects an image with a null or empty content type before any naming or encoding work is
		// done.
		if (StringExtensions.isNullOrEmpty(pictureFrame.getPictureFormat().getPicture().getImage().getContentType())) {
			String str = StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinImageObject", "pictureFrame.PictureFormat.Picture.Image.ContentType");
			throw new ArgumentException2(str);
		}
		IPPImage img = pictureFrame.getPictureFormat().getPicture().getImage();

		// Spaces are stripped from the frame name, so slide id 256 and name "Picture 3" give the
		// source name "Slide256Picture3.png".
		String pictureName = StringExtensions.replace(pictureFrame.getName(), " ", "");
		String code = "Slide{SlideID}{PictureName}";
		code = StringExtensions.replace(code, "{SlideID}", NumberExtensions.toString(pictureFrame.getSlide().getSlideId()));
		code = StringExtensions.replace(code, "{PictureName}", pictureName);


		setSourceName(StringExtensions.format("{0}.png", code));

		MemoryStream ms = new MemoryStream();
		// Re-encodes the picture as PNG whatever its content type, so the bytes match the ".png"
		// name; the stream is disposed in `finally` even if saving throws.
		try {
			((PPImage) img).toBitmap().save(ms, ImageFormat.getPng());
			setImageData(ms.toArray());
		} finally {
			if (ms != null) {
				ms.dispose();
			}
		}

	}

	private String toXaml() {
		// The attributes are joined in a fixed order: source, position, size, horizontal flip,
		// vertical flip, rotation.
		String sourceAttribute = sourceAttribute();
		String layoutBounds = layoutBoundsAttribute();
		String size = sizeAttribute();
		String rotationX = rotationXAttribute();
		String rotationY = rotationYAttribute();
		String rotation = rotationAttribute();

		return StringExtensions.format("<Image{0}{1}{2}{3}{4}{5}/>", sourceAttribute, layoutBounds, size, rotationX, rotationY, rotation);
	}

	private String sourceAttribute() {
		if (StringExtensions.isNullOrEmpty(getSourceName())) {
			return StringExtensions.Empty;
		}
		return StringExtensions.format(" Source=\"{0}\"", getSourceName());
	}

	/**
	 * Requires all four layout values to be non-NaN, yet emits only X and Y; width and height are
	 * written separately by `sizeAttribute`.
	 */
	private String layoutBoundsAttribute() {
		if (FloatChecker.isNaN(getLayoutX()) || FloatChecker.isNaN(getLayoutY())
				|| FloatChecker.isNaN(getLayoutWidth()) || FloatChecker.isNaN(getLayoutHeight())) {
			return StringExtensions.Empty;
		}
		// The invariant culture keeps '.' as the decimal separator whatever the default locale is,
		// so 12.35 never becomes "12,35".
		return StringExtensions.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}\"",
				FloatChecker.toString(getLayoutX(),CultureInfo.getInvariantCulture()),
				FloatChecker.toString(getLayoutY(),CultureInfo.getInvariantCulture()));
	}

	/**
	 * Uses the same four-value NaN check as `layoutBoundsAttribute`, so position and size are
	 * always emitted together or both omitted.
	 */
	private String sizeAttribute() {
		if (FloatChecker.isNaN(getLayoutX()) || FloatChecker.isNaN(getLayoutY())
				|| FloatChecker.isNaN(getLayoutWidth()) || FloatChecker.isNaN(getLayoutHeight())) {
			return StringExtensions.Empty;
		}
		return StringExtensions.format(" WidthRequest=\"{0}\" HeightRequest=\"{1}\"",
				FloatChecker.toString(getLayoutWidth(),CultureInfo.getInvariantCulture()),
				FloatChecker.toString(getLayoutHeight(),CultureInfo.getInvariantCulture()));
	}

	private String rotationXAttribute() {
		// A horizontal flip is written as a 180-degree `RotationX`; `rotationYAttribute` does the
		// same for a vertical flip.
		return (getFlipHorizontal() ? " RotationX=\"180\"" : StringExtensions.Empty);
	}

	private String rotationYAttribute() {
		return (getFlipVertical() ? " RotationY=\"180\"" : StringExtensions.Empty);
	}

	private String rotationAttribute() {
		// Emits twice the stored rotation: 45 gives `Rotation="90"`. A rotation of exactly 0 omits
		// the attribute.
		float fontRotation = getRotation() * 2;
		return ((getRotation() != 0) ? StringExtensions.format(" Rotation=\"{0}\"",
				FloatChecker.toString(fontRotation,CultureInfo.getInvariantCulture())) : StringExtensions.Empty);
	}
}
