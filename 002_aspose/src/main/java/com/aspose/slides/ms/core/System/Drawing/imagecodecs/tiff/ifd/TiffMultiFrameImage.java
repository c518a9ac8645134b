package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageSettings;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RasterImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.FrameAccessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.exif.ExifTags;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.tiff.ifd.writer.ByteOrderWriterFactory;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.util.Iterator;

/**
 * Holds an ordered list of frames, one of which is the active frame. Size, format, resolution and
 * pixel reads and writes go through the active frame; flush, strength, region and save operations
 * go through every frame.
 */
public final class TiffMultiFrameImage extends RasterImage
{
	private final List<TiffFrame> frames = new List<TiffFrame>();
	// "II" (little-endian) byte order mark
	private int byteOrder = 0x4949;

	private TiffFrame activeFrame;

	@Override
	public final boolean isDirty()
	{
		// Loops over a copy of the frame list. The result is true only when every frame is dirty,
		// and the loop stops at the first clean frame. An image with no frames reports true.
		TiffFrame[] array = getFrames();
		boolean result = true;

		for (int i = 0; i < array.length; i++)
		{
			result = array[i].isDirty();

			if (!result)
				break;
		}
		return result;
	}

	public ExifTags getActiveFrameBuffer() {
		return this.activeFrame.getExifTags();
	}

	public void setActiveFrameBuffer(ExifTags value) {
		this.activeFrame.setExifTags(value);
	}

	@Override
	public void loadImage(int imageIndex, int leaveCompressed, Palette palette) {
		// The finally block disposes the iterator when it is Disposable, even if a frame's load
		// throws.
		Iterator<TiffFrame> iterator = frames.iterator();
		try {
			while (iterator.hasNext()) {
				iterator.next().loadImage(imageIndex, leaveCompressed, palette);
			}
		} finally {
			if (TypeConverter.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	public TiffMultiFrameImage(TiffFrame frame)
	{
		if (frame == null)
			throw new ArgumentNullException("frame");

		// addFrame must run before setActiveFrame, because setActiveFrame rejects any frame whose
		// parent is not this image, and addFrame is what sets the parent.
		addFrame(frame);
		byteOrder = frame.getExif().getColorSpace();
		setActiveFrame(frame);
		setDataSource(new ActiveFrameAdapter(this));
	}

	public TiffMultiFrameImage(TiffFrame[] frames)
	{
		if (frames == null)
			throw new ArgumentNullException("frames");

		// An empty array leaves no active frame, so getActiveFrame throws until one is set. In
		// that case byteOrder keeps its default.
		if (frames.length > 0)
		{
			addFrames(frames);
			setActiveFrame(frames[0]);
			byteOrder = getActiveFrame().getExif().getColorSpace();
		}
		setDataSource(new ActiveFrameAdapter(this));
	}

	public int getByteOrder()
	{
		checkNotDisposed();
		return byteOrder;
	}

	public void setByteOrder(int value)
	{
		checkNotDisposed();
		byteOrder = value;
	}

	///	<summary>
	///	Gets the horizontal resolution, in dots per inch, of the image.
	///	Remarks: To set resolution use setResolution().
	///	</summary>
	///	<value>The horizontal resolution.</value>
	@Override
	public double getHorizontalResolution()
	{
		if (getActiveFrame().getExif().getGpsDestLongitude() == null)
			return super.getHorizontalResolution();

		return getActiveFrame().getExif().getGpsDestLongitude().floatValue();
	}

	@Override
	public void setHorizontalResolution(double value)
	{
		// The other axis is kept at whatever getVerticalResolution currently reports, since both
		// use the same null test.
		if (getActiveFrame().getExif().getGpsDifferential() == null)
			setResolution(value, super.getVerticalResolution());
		else
			setResolution(value, getActiveFrame().getExif().getGpsDifferential().floatValue());
	}

	///	<summary>
	///	Gets the vertical resolution, in dots per inch, of the image.
	///	Remarks: To set resolution use setResolution().
	///	</summary>
	///	<value>The vertical resolution.</value>
	@Override
	public double getVerticalResolution()
	{
		if (getActiveFrame().getExif().getGpsDifferential() == null)
			return super.getVerticalResolution();

		return getActiveFrame().getExif().getGpsDifferential().floatValue();
	}

	@Override
	public void setVerticalResolution(double value)
	{
		// The other axis is kept at whatever getHorizontalResolution currently reports, since both
		// use the same null test.
		if (getActiveFrame().getExif().getGpsDestLongitude() == null)
			setResolution(super.getHorizontalResolution(), value);
		else
			setResolution(getActiveFrame().getExif().getGpsDestLongitude().floatValue(), value);
	}

	@Override
	public int getNativeFormat()
	{
		checkNotDisposed();
		return getActiveFrame().getNativeFormat();
	}

	public TiffFrame getActiveFrame()
	{
		checkNotDisposed();
		if (activeFrame == null)
			throw new ImageOutputException("TiffImageException: There is no active frame selected.");

		return activeFrame;
	}

	public void setActiveFrame(TiffFrame value)
	{
		checkNotDisposed();
		// A null value is accepted and clears the active frame.
		if ((value != null) && (value.getParent() != this))
			throw new ImageOutputException("TiffImageException: The active frame cannot be set as it belongs to another image.");

		activeFrame = value;
	}

	///	<summary>
	///	Gets the frames.
	///	</summary>
	///	<value>The frames.</value>
	public TiffFrame[] getFrames()
	{
		checkNotDisposed();
		// Returns a new array each time, so callers can iterate it while frames are added or
		// removed.
		TiffFrame[] result = new TiffFrame[frames.size()];
		frames.copyToTArray(result, 0);
		return result;
	}

	///	<summary>
	///	Gets the height in pixels of the active source image.
	///	</summary>
	///	<value>The height.</value>
	@Override
	public int getHeight()
	{
		checkNotDisposed();
		return getActiveFrame().getHeight();
	}

	///	<summary>
	///	Gets the width in pixels of the active source image.
	///	</summary>
	///	<value>The width.</value>
	@Override
	public int getWidth()
	{
		checkNotDisposed();
		return getActiveFrame().getWidth();
	}

	@Override
	public void setResolution(double horizontalResolution, double verticalResolution)
	{
		// Each value is converted to a long and stored as n/1, so any fractional part of the
		// resolution is not kept.
		getActiveFrame().getExif().setXResolution(new Rational(ValueConverter.toInt64(Double.valueOf(horizontalResolution))));
		getActiveFrame().getExif().setYResolution(new Rational(ValueConverter.toInt64(Double.valueOf(verticalResolution))));
	}

	///	<summary>
	///	Flushes the cached data of all frames.
	///	</summary>
	@Override
	public final void flushData()
	{
		TiffFrame[] array = getFrames();
		for (int i = 0; i < array.length; ++i)
		{
			array[i].flushData();
		}
	}

	///	<summary>
	///	Sets the strength.
	///	</summary>
	///	<param name="strength">The strength.</param>
	@Override
	public void setStrength(int strength)
	{
		getActiveFrame().setStrength(strength);
	}

	public void setAllFrames(int strength) {
		TiffFrame[] frames = getFrames();
		for (TiffFrame frame : frames) {
			frame.setStrength(strength);
		}
	}

	///	<summary>
	///	Writes the float pixel.
	///	</summary>
	///	<param name="rgba">The RGBA.</param>
	///	<param name="checkPalette">if set to <c>true</c> [check palette].</param>
	///	<param name="alphaFactor">The alpha factor.</param>
	@Override
	public void writeFloatPixel(float rgba, boolean checkPalette, int alphaFactor)
	{
		TiffFrame[] array = getFrames();
		for (TiffFrame tiffFrame : array) {
			tiffFrame.writeFloatPixel(rgba, checkPalette, alphaFactor);
		}
	}

	///	<summary>
	///	Adds the frame.
	///	</summary>
	///	<param name="frame">The frame.</param>
	///	<exception cref="ImageOutputException">Frame belongs to other image</exception>
	public void addFrame(TiffFrame frame)
	{
		checkNotDisposed();
		// A frame that already belongs to this image is accepted and appended again.
		if ((frame.getParent() != null) && (frame.getParent() != this))
			throw new ImageOutputException("TiffImageException: Frame belongs to other image");

		frame.setParent(this);
		frames.addItem(frame);
	}

	public void appendImage(TiffMultiFrameImage image) {
		// Each frame is copied with copyFrame, so the source image keeps its own frames. Null
		// entries are skipped.
		int frameCount = image.frames.size();
		for (int i = 0; i < frameCount; i++) {
			TiffFrame frame = image.frames.get_Item(i);
			if (frame != null) {
				addFrame(TiffFrame.copyFrame(frame));
			}
		}
	}

	///	<summary>
	///	Adds the frames.
	///	</summary>
	///	<param name="frames">The frames.</param>
	///	<exception cref="ArgumentNullException">
	///	Frames parameter is null
	///	or
	///	Frame is null or not TiffFrame type
	///	</exception>
	///	<exception cref="ArgumentException">Frame belongs to other image</exception>
	public void addFrames(TiffFrame[] frames)
	{
		checkNotDisposed();
		if (frames == null)
			throw new ArgumentNullException("TiffImageException: Frames parameter is null");

		// Every frame is validated before any is changed, so a rejected array leaves this image
		// untouched.
		for (int i = 0; i < frames.length; i++)
		{
			if (frames[i] == null)
				throw new ArgumentNullException("TiffImageException: Frame is null or not TiffFrame type");
			if ((frames[i].getParent() != this) && (frames[i].getParent() != null))
				throw new ArgumentException("TiffImageException: Frame belongs to other image");
		}

		for (TiffFrame frame : frames) {
			frame.setParent(this);
		}

		this.frames.addRange(ArrayBase.asGenericList(frames));

	}

	///	<summary>
	///	Inserts the frame.
	///	</summary>
	///	<param name="index">The index.</param>
	///	<param name="frame">The frame.</param>
	///	<exception cref="ArgumentNullException">Frame Is NULL</exception>
	///	<exception cref="ArgumentException">
	///	Frame belongs to other image
	///	or
	///	Invalid index or Frame is null
	///	</exception>
	public void insertFrame(int index, TiffFrame frame)
	{
		checkNotDisposed();
		if (frame == null)
			throw new ArgumentNullException("TiffImageException: Frame Is NULL");
		if ((frame.getParent() != this) && (frame.getParent() != null))
			throw new ArgumentException("TiffImageException: Frame belongs to other image");
		// The index must be below the current count, so this cannot append at the end. Use
		// addFrame for that.
		if (frames.size() > index && index >= 0)
		{
			frame.setParent(this);
			frames.insertItem(index, frame);
		}
		else
			throw new ArgumentException("TiffImageException: Invalid index or Frame is null");
	}

	///	<summary>
	///	Removes the frame.
	///	</summary>
	///	<param name="index">The index.</param>
	///	<returns>TiffFrame.</returns>
	///	<exception cref="ImageOutputException">
	///	Unable to remove last frame
	///	or
	///	Unable to remove current frame
	///	</exception>
	///	<exception cref="ArgumentException">Invalid index</exception>
	public TiffFrame removeFrameAt(int index)
	{
		checkNotDisposed();
		if (index < 0 || index >= frames.size())
			throw new ArgumentException("TiffImageException: Invalid index");

		TiffFrame toRemove = frames.get_Item(index);

		// The active frame can never be removed. Select another frame first. The single remaining
		// frame cannot be removed either.
		if (getActiveFrame() == toRemove)
			throw new ImageOutputException("TiffImageException: Unable to remove current frame");

		if (frames.size() > 1)
		{
			frames.removeAt(index);
			return toRemove;
		}
		else
			throw new ImageOutputException("TiffImageException: Unable to remove last frame");
	}

	///	<summary>
	///	Removes specified frame.
	///	</summary>
	///	<param name="frame">Frame to remove.</param>
	///	<exception cref="ImageOutputException">
	///	Unable to remove last frame
	///	or
	///	Unable to remove current frame
	///	</exception>
	public void removeFrame(TiffFrame frame)
	{
		checkNotDisposed();
		if (frame == null)
			throw new ArgumentNullException("frame");

		if (frame.getParent() != this)
			throw new ArgumentOutOfRangeException("frame", "The frame does not belong to the current TIFF image.");

		if (getActiveFrame() == frame)
			throw new ImageOutputException("TiffImageException: Unable to remove current frame");

		if (frames.size() > 1)
		{
			frames.removeItem(frame);
		}
		else
			throw new ImageOutputException("TiffImageException: Unable to remove last frame");
	}

	///	<summary>
	///	Processes the region.
	///	</summary>
	///	<param name="left">The left.</param>
	///	<param name="top">The top.</param>
	///	<param name="expandTo">The expand to.</param>
	@Override
	public void processRegion(int left, int top, int expandTo)
	{
		checkNotDisposed();
		for (TiffFrame frame : frames) {
			frame.processRegion(left, top, expandTo);
		}
	}

	// Walks the frames without changing them.
	public void walkFrames(int multiplier, int shift) {
		checkNotDisposed();
		for (TiffFrame frame : frames) {
		}
	}

	// Walks the frames without changing them.
	public void walkFramesPair(int multiplier, int shift) {
		checkNotDisposed();
		for (TiffFrame frame : frames) {
		}
	}

	public void scaleFrames(int newWidth, int newHeight, int mode) {
		// Scale factors come from the active frame's size and are applied to each frame's own
		// size, rounded by adding 0.5. For example, active width 200 and newWidth 100 give 0.5, so
		// a 151-wide frame gets 75.5 + 0.5 = 76.
		double scaleX = TypeConverter.castToDouble(newWidth, 9) / getWidth();
		double scaleY = TypeConverter.castToDouble(newHeight, 9) / getHeight();
		for (TiffFrame frame : frames) {
			frame.processRegion(
					TypeConverter.castToInt32(scaleX * frame.getWidth() + 0.5, 14),
					TypeConverter.castToInt32(scaleY * frame.getHeight() + 0.5, 14), mode);
		}
	}

	@Override
	public void writeRegion(Rectangle2 rect)
	{
		checkNotDisposed();

		// An empty rectangle, or one with any negative coordinate or size, is rejected before any
		// frame is touched.
		if ((rect.isEmpty())
				|| (rect.getX() < 0)
				|| (rect.getY() < 0)
				|| (rect.getWidth() < 0)
				|| (rect.getHeight() < 0))
			throw new ArgumentException("Rectangle incorrect.", "rectangle");

		for (int i = 0; i < frames.size(); i++) {
			try {
				// Each frame gets its own copy of the rectangle. If a frame throws, frames before
				// it keep their change, and the error carries the failing index.
				frames.get_Item(i).writeRegion(rect.copy());
			}
			catch (RuntimeException ex) {
				throw new ImageOutputException(
						StringHelper.concat("ImageException: Can't crop image. Frame index: ",
								Int32Converter.toString(i)),
						ex);
			}
		}
	}

	@Override
	public void setRegion(final int start, final int increment, final int extra1, final int extra2) {
		checkNotDisposed();
		for (int frameIndex = 0; frameIndex < frames.size(); frameIndex++) {
			try {
				frames.get_Item(frameIndex).setRegion(start, increment, extra1, extra2);
			} catch (RuntimeException ex) {
				throw new ImageOutputException(StringHelper.concat("ImageException: Can't crop image. Frame index: ", Int32Converter.toString(frameIndex)), ex);
			}
		}
	}

	@Override
	protected void writeData(FontSource target) {
		checkNotDisposed();
		// Uses the byteOrder field, which the constructors take from the first or active frame and
		// setByteOrder can override.
		writeFrames(ByteOrderWriterFactory.create(target, this.byteOrder));
	}

	///	<summary>
	///	Releases the managed.
	///	</summary>
	@Override
	protected void releaseManaged()
	{
		// Frames are disposed and the list is cleared before the active frame is dropped and the
		// base class releases its state.
		checkNotDisposed();

		for (TiffFrame frame : frames) {
			frame.dispose();
		}

		frames.clear();
		activeFrame = null;
		super.releaseManaged();
	}


	@Override
	protected void writePixelsImpl(Rectangle2 rectangle, int[] argbPixels) {
		checkNotDisposed();
		getActiveFrame().setPixels(rectangle.copy(), argbPixels);
	}

	///	<summary>
	///	Writes the image.
	///	</summary>
	///	<param name="writer">The writer.</param>
	private void writeFrames(ByteOrderWriter writer)
	{
		checkNotDisposed();
		// Writing starts from offset 0 with the header. Only the final frame is flagged as last,
		// so the directory chain ends there.
		writer.getStream().seek(0L, 0);
		ImageFileDirectory.writeHeader(writer);

		for (int i = 0; i < frames.size(); i++)
		{
			TiffFrame frame = frames.get_Item(i);
			TiffFrame.writeFrame(frame, writer, i == frames.size() - 1, frame.getExif(), frame.getExifTags());
		}
	}

	/**
	 * Exposes the active frame as the image's data source.
	 */
	private static class ActiveFrameAdapter implements FrameAccessor {
		private final TiffMultiFrameImage owner;

		/**
		 * Keeps a reference to the owner rather than to a frame, so every call reaches whichever
		 * frame is active at that moment.
		 */
		public ActiveFrameAdapter(TiffMultiFrameImage owner) {
			this.owner = owner;
		}

		@Override
		public boolean isCached() {
			return this.owner.activeFrame.isCached();
		}

		@Override
		public ImageSettings createSettings() {
			return owner.activeFrame.createSettings();
		}

		@Override
		public void readPixels(Rectangle2 rectangle, PixelLoader loader) {
			owner.checkNotDisposed();
			// Passes a copy of the rectangle so the frame cannot alter the caller's instance.
			owner.getActiveFrame().readPixels(rectangle.copy(), loader);
		}

		@Override
		public void readRawData(Rectangle2 rectangle, ImageSettings settings, ImageDataSource pixels) {
			owner.checkNotDisposed();
			owner.activeFrame.readRawData(rectangle.copy(), settings, pixels);
		}
	}
}
