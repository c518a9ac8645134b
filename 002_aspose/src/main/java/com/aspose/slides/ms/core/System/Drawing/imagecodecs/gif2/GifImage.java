/*
 * Models a GIF image as a GifHeader, an optional global palette and an ordered list of GifBlock
 * entries, of which the AdobeSegment blocks are frames and one frame is the active frame.
 * Constructors and the add, insert and remove methods tie each ImageProcessor block to this image
 * through its parent link. Whole-image edits such as resizing, cropping and palette color
 * transforms loop over every AdobeSegment block, change each one, and then store the new size in
 * the header where the size changes. Palette changes must have 2, 4, 8, ..., 256 entries and are
 * mirrored into the header's global color table fields. Saving writes the header, the global
 * palette if present, then walks the blocks and optionally adds a trailer byte; releasing disposes
 * each disposable block.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.gif.extensions.AdobeSegment;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions.GraphicControlBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions.TrailerBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.CachedPalette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.DefaultPalettes;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageProcessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.ImageSettings;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.IntArrayBuffer;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RasterImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.StreamContext;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.ImageProcessingException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.decoding.ImageFormatException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.FrameAccessor;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.fileformats.common.ColorTransform;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

/**
 * Keeps the shared header in descriptor, the blocks in file order and the active frame;
 * FrameDelegate routes the base class's pixel reads through activeFrame, so most pixel paths need
 * an active frame to be set.
 */
public final class GifImage extends RasterImage {

	/**
	 * Uses defaults of unsorted palette, zero bits per pixel, background index 0, aspect ratio 0,
	 * and writes a trailer on save.
	 */
	public GifImage(AdobeSegment firstFrame, Palette palette) {
		this(firstFrame, palette, false, (byte) 0, (byte) 0, (byte) 0, true);
	}

	/**
	 * With a null palette the full constructor uses the default palette when the frame has none,
	 * and sets no global table when the frame carries its own palette.
	 */
	public GifImage(AdobeSegment firstFrame) {
		this(firstFrame, null);
	}

	/**
	 * Takes ownership of an unowned first frame, builds the header from its size and the chosen
	 * global palette, then makes that frame active.
	 */
	public GifImage(AdobeSegment firstFrame, Palette palette, boolean sorted, byte bitsPerPixel, byte backgroundIndex,
			byte aspectRatio, boolean writeTrailer) {
		if (firstFrame == null) {
			throw new ArgumentNullException("firstFrame");
		}
		// A non-null parent means the frame is already attached to an image, and a frame is
		// attached to at most one image through this link.
		if (firstFrame.getParent() != null) {
			throw new ArgumentException(
					"The first frame already belongs to some other image. Check the Container property.", "firstFrame");
		}
		Palette backgroundPalette = firstFrame.getPalette();

		// paletteSize stays 0 when the frame has its own palette, so the size check below is
		// skipped and the packed fields say there is no global table.
		int paletteSize = 0;
		byte packedFields;
		if (palette != null) {
			paletteSize = palette.getSize();
			packedFields = GifHeader.encodePackedFields(paletteSize, true, sorted, bitsPerPixel);
		} else if (backgroundPalette == null) {
			palette = DefaultPalettes.getDefaultPalette();
			paletteSize = palette.getSize();
			packedFields = GifHeader.encodePackedFields(paletteSize, true, false, (byte) 0);
		} else {
			packedFields = GifHeader.encodePackedFields(0, false, false, (byte) 0);
		}
		// The header holds the image size, and getWidth and getHeight read it back from here, not
		// from the frame.
		GifHeader descriptor = new GifHeader(TypeConverter.toInt32(Integer.valueOf(firstFrame.getWidth()), 9),
				TypeConverter.toInt32(Integer.valueOf(firstFrame.getHeight()), 9), packedFields, backgroundIndex,
				aspectRatio);
		// The header's global table size comes from the packed fields; when it differs from the
		// given palette's size, that size cannot be stored there and the palette is rejected.
		if (descriptor.getGlobalColorTableSize() != paletteSize && paletteSize > 0) {
			throw new ImageFormatException(
					"The palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
		}
		// descriptor is assigned before setPalette so that the palette hooks of this class, which
		// write to descriptor, find it set.
		this.descriptor = descriptor;
		blocks.addItem(firstFrame);
		firstFrame.setParent(this);
		activeFrame = firstFrame;
		this.writeTrailer = writeTrailer;
		setPalette(palette);
		// Installing FrameDelegate as the data source makes base-class pixel access go to
		// whichever frame is active at the time of the call.
		setDataSource(new FrameDelegate(this));
	}

	/**
	 * Builds the image from parts read elsewhere; only blocks that are ImageProcessor instances
	 * get their parent set, other blocks are added as they are, and activeFrame is stored without
	 * checking that it is in the list.
	 */
	public GifImage(GifHeader descriptor, GifBlock blocks[], Palette palette, boolean writeTrailer,
			AdobeSegment activeFrame) {
		super(palette);
		this.descriptor = descriptor;
		int i = 0;
		do {
			if (i >= blocks.length) {
				break;
			}
			ImageProcessor block = TypeConverter.cast(blocks[i], ImageProcessor.class);
			if (block != null) {
				block.setParent(this);
			}
			i++;
		} while (true);
		this.blocks.addRange(ArrayBase.asGenericList(blocks));
		this.writeTrailer = writeTrailer;
		this.activeFrame = activeFrame;
		setDataSource(new FrameDelegate(this));
	}

	/**
	 * Controls whether writeData appends the trailer byte.
	 */
	public boolean getWriteTrailer() {
		return writeTrailer;
	}

	public void setWriteTrailer(boolean value) {
		writeTrailer = value;
	}

	/**
	 * Reads the flag from the header, which onPaletteChanged keeps in step with the global
	 * palette.
	 */
	public boolean hasGlobalColorTable() {
		return descriptor.hasGlobalColorTable();
	}

	public void setGlobalColorTableFlag(boolean value) {
		descriptor.setGlobalColorTable(value);
	}

	public byte getPixelAspectRatio() {
		return descriptor.getAspectRatio();
	}

	public void setPixelAspectRatio(byte value) {
		descriptor.setAspectRatio(value);
	}

	/**
	 * After processRegion, scale, writeRegion or setStrength the header holds the new size, so
	 * these getters report it.
	 */
	@Override
	public int getWidth() {
		return TypeConverter.toInt(descriptor.getWidth(), 8);
	}

	@Override
	public int getHeight() {
		return TypeConverter.toInt(descriptor.getHeight(), 8);
	}

	/**
	 * Returns 0 when no frame is active.
	 */
	@Override
	public int getNativeFormat() {
		int format = 0;
		if (activeFrame != null) {
			format = activeFrame.getNativeFormat();
		}
		return format;
	}

	/**
	 * The loops in isDirty, loadImage and flushData run over this array rather than over the list
	 * itself.
	 */
	public GifBlock[] getBlocks() {
		return blocks.toArray(new GifBlock[0]);
	}

	public AdobeSegment getActiveFrame() {
		return activeFrame;
	}

	/**
	 * null is allowed and clears the active frame; any other frame must already have this image as
	 * its parent.
	 */
	public void setActiveFrame(AdobeSegment value) {
		if (value != null && (value.getParent() == null || value.getParent() != this)) {
			throw new ImageFormatException("The frame does not belong to the current GIF image.");
		}
		activeFrame = value;
	}

	/**
	 * Yields 0 when there is no global palette or the header's index falls outside it, for example
	 * index 5 with a 4-entry palette.
	 */
	@Override
	public int getBackgroundColor() {
		int color = 0;
		if (getPalette() != null
				&& TypeConverter.toInt(descriptor.getBackgroundColorIndex(), 6) < getPalette().getSize()) {
			color = getPalette().getColor(TypeConverter.toInt(descriptor.getBackgroundColorIndex(), 6));
		}
		return color;
	}

	/**
	 * Stores the index that mapColor returns for the given color; without a global palette the
	 * call has no effect.
	 */
	@Override
	public void setBackgroundColor(int value) {
		if (getPalette() != null) {
			descriptor.setBackgroundColorIndex(TypeConverter.toByte(getPalette().mapColor(value), 9));
		}
	}

	public byte getBackgroundColorIndex() {
		return descriptor.getBackgroundColorIndex();
	}

	public void setBackgroundColorIndex(byte value) {
		descriptor.setBackgroundColorIndex(value);
	}

	public byte getTransparentColorIndex() {
		return descriptor.getAspectRatio();
	}

	public void setTransparentColorIndex(byte value) {
		descriptor.setAspectRatio(value);
	}

	/**
	 * Starts as true and checks only StreamContext blocks, stopping at the first one that is not
	 * dirty, so the result is false if any such block is clean and true when there are none.
	 */
	@Override
	public final boolean isDirty() {
		GifBlock blockArray[] = getBlocks();
		int count = blockArray.length;
		boolean isDirty = true;
		for (int index = 0; index < count; index++) {
			GifBlock context = blockArray[index];
			if (TypeConverter.isInstance(context, StreamContext.class)) {
				isDirty = TypeConverter.cast(context, StreamContext.class).isDirty();
				if (!isDirty) {
					break;
				}
			}
		}

		return isDirty;
	}

	/**
	 * These three delegate to the active frame and need one to be set.
	 */
	@Override
	public boolean isIndexed() {
		return activeFrame.isIndexed();
	}

	@Override
	public void setIndexed(boolean value) {
		activeFrame.setIndexed(value);
	}

	@Override
	public int getFrameCount() {
		return activeFrame.getFrameCount();
	}

	/**
	 * True whenever the resolved background color is a nonzero ARGB value.
	 */
	@Override
	public boolean isTransient() {
		return getBackgroundColor() != 0;
	}

	/**
	 * Passes the same size and palette to every AdobeSegment block; other block kinds are skipped.
	 */
	@Override
	public void loadImage(int width, int height, Palette palette) {
		GifBlock blockArray[] = getBlocks();
		int count = blockArray.length;
		for (int index = 0; index < count; index++) {
			GifBlock command = blockArray[index];
			AdobeSegment gtCommand = TypeConverter.cast(command, AdobeSegment.class);
			if (gtCommand != null) {
				gtCommand.loadImage(width, height, palette);
			}
		}

	}

	/**
	 * Flushes each StreamContext block in list order.
	 */
	@Override
	public final void flushData() {
		GifBlock blockArray[] = getBlocks();
		int count = blockArray.length;
		for (int index = 0; index < count; index++) {
			GifBlock context = blockArray[index];
			if (TypeConverter.isInstance(context, StreamContext.class)) {
				TypeConverter.cast(context, StreamContext.class).flushData();
			}
		}

	}

	/**
	 * Calls setStrength on every frame, then takes the header size from the active frame, so an
	 * active frame must be set.
	 */
	public void setCanvasColor(int color) {
		checkNotDisposed();
		Iterator<GifBlock> iterator = blocks.iterator();
		try {
			while (iterator.hasNext()) {
				GifBlock block = iterator.next();
				if (TypeConverter.isInstance(block, AdobeSegment.class)) {
					TypeConverter.cast(block, AdobeSegment.class).setStrength(color);
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		descriptor.setWidth(TypeConverter.toInt32(activeFrame.getWidth(), 9));
		descriptor.setHeight(TypeConverter.toInt32(activeFrame.getHeight(), 9));
	}

	// Drops the extra graphic control blocks that follow a graphic control block before the next frame or trailer.
	public void removeFrameBlocks() {
		checkNotDisposed();
		// Example: for blocks G0, G1, G2, F, T, where G is a graphic control block and F a frame,
		// the scan from G0 collects indices 1 and 2, meets F at index 3 and resumes after it, so
		// G1 and G2 are removed and G0, F, T remain.
		List framesToRemove = new List();
		int i = 0;
		do {
			if (i >= blocks.size()) {
				break;
			}
			if (TypeConverter.isInstance((GifBlock) blocks.get_Item(i), GraphicControlBlock.class)) {
				List gcs = new List();
				int j = i + 1;
				do {
					if (j >= blocks.size()) {
						break;
					}
					GifBlock block = (GifBlock) blocks.get_Item(j);
					if (TypeConverter.isInstance(block, GraphicControlBlock.class)) {
						gcs.addItem(Integer.valueOf(j));
					} else if (TypeConverter.isInstance(block, AdobeSegment.class)
							|| TypeConverter.isInstance(block, TrailerBlock.class)) {
						framesToRemove.addRange(gcs);
						i = j;
						break;
					}
					j++;
				} while (true);
				// When the inner scan reaches the end without meeting a frame or trailer, its
				// collected indices are discarded and the outer loop stops.
				if (j == blocks.size()) {
					break;
				}
			}
			i++;
		} while (true);
		// Removing from the highest index down keeps the lower stored indices valid after each
		// removeAt.
		for (i = framesToRemove.size() - 1; i >= 0; i--) {
			int index = ((Integer) framesToRemove.get_Item(i)).intValue();
			// Detaching the parent lets the removed block be added to another image later.
			ImageProcessor block = TypeConverter.cast((GifBlock) blocks.get_Item(index), ImageProcessor.class);
			if (block != null) {
				block.setParent(null);
			}
			blocks.removeAt(index);
		}

	}

	/**
	 * activeFrame is cleared because the list no longer holds any frame.
	 */
	public void clearBlocks() {
		checkNotDisposed();
		blocks.clear();
		activeFrame = null;
	}

	/**
	 * A block with no parent or already parented to this image is accepted; blocks that are not
	 * ImageProcessor instances are accepted without an ownership check.
	 */
	public void insertBlock(int index, GifBlock block) {
		checkNotDisposed();
		if (block == null) {
			throw new ArgumentNullException("block");
		}
		ImageProcessor imageBlock = TypeConverter.cast(block, ImageProcessor.class);
		if (imageBlock != null && imageBlock.getParent() != null && imageBlock.getParent() != this) {
			throw new ArgumentOutOfRangeException("block",
					"The block belongs to other image and cannot be inserted into this GIF image.");
		}
		// The parent is set only after a successful insert, so a bad index leaves the block
		// unowned.
		blocks.insertItem(index, block);
		if (imageBlock != null) {
			imageBlock.setParent(this);
		}
	}

	/**
	 * Same ownership rule as insertBlock, but the block goes to the end of the list.
	 */
	public void addBlock(GifBlock block) {
		checkNotDisposed();
		if (block == null) {
			throw new ArgumentNullException("block");
		}
		ImageProcessor imageBlock = TypeConverter.cast(block, ImageProcessor.class);
		if (imageBlock != null && imageBlock.getParent() != null && imageBlock.getParent() != this) {
			throw new ArgumentOutOfRangeException("block",
					"The block belongs to other image and cannot be added to this GIF image.");
		}
		blocks.addItem(block);
		if (imageBlock != null) {
			imageBlock.setParent(this);
		}
	}

	/**
	 * An ImageProcessor block must have this image as its parent; after removal its parent is
	 * cleared and, if it was the active frame, no frame is active.
	 */
	public void removeBlock(GifBlock block) {
		checkNotDisposed();
		if (block == null) {
			throw new ArgumentNullException("block");
		}
		ImageProcessor imageBlock = TypeConverter.cast(block, ImageProcessor.class);
		if (imageBlock != null && imageBlock.getParent() != this) {
			throw new ArgumentOutOfRangeException("block", "The block does not belong to the current GIF image.");
		}
		blocks.removeItem(block);
		if (imageBlock != null) {
			imageBlock.setParent(null);
		}
		if (activeFrame == block) {
			activeFrame = null;
		}
	}

	/**
	 * Only the active frame is changed, and the header then takes that frame's size.
	 */
	@Override
	public void setStrength(int color) {
		checkNotDisposed();
		activeFrame.setStrength(color);
		descriptor.setWidth(TypeConverter.toInt32(activeFrame.getWidth(), 9));
		descriptor.setHeight(TypeConverter.toInt32(activeFrame.getHeight(), 9));
	}

	/**
	 * Every frame is resized to exactly width by height, regardless of its own size, and the
	 * header takes the same size; both sizes must be at least 1.
	 */
	@Override
	public void processRegion(int width, int height, int filter) {
		checkNotDisposed();
		if (width <= 0) {
			throw new ArgumentOutOfRangeException("newWidth", "The new width should be positive number and at least 1.");
		}
		if (height <= 0) {
			throw new ArgumentOutOfRangeException("newHeight",
					"The new height should be positive number and at least 1.");
		}
		Iterator<GifBlock> iterator = blocks.iterator();
		try {
			while (iterator.hasNext()) {
				GifBlock block = iterator.next();
				AdobeSegment frame = TypeConverter.cast(block, AdobeSegment.class);
				if (frame != null) {
					frame.processRegion(width, height, filter);
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		descriptor.setWidth(TypeConverter.toInt32(width, 9));
		descriptor.setHeight(TypeConverter.toInt32(height, 9));
	}

	/**
	 * Scales each frame by the same ratios as the whole image; for example, a 100-wide image
	 * scaled to 150 gives ratioX 1.5, and a 33-wide frame becomes 49.5 + 0.5 = 50.
	 */
	public void scale(int width, int height, int filter) {
		checkNotDisposed();
		// The ratios use the header size from before the change, which is why they are computed
		// before the header is updated below.
		double ratioX = TypeConverter.toDouble(width, 9) / getWidth();
		double ratioY = TypeConverter.toDouble(height, 9) / getHeight();
		Iterator<GifBlock> iterator = blocks.iterator();
		try {
			while (iterator.hasNext()) {
				GifBlock block = iterator.next();
				AdobeSegment frame = TypeConverter.cast(block, AdobeSegment.class);
				if (frame != null) {
					frame.processRegion(
							TypeConverter.toInt(ratioX * frame.getWidth() + 0.5D,
									14),
							TypeConverter.toInt(ratioY * frame.getHeight() + 0.5D,
									14), filter);
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		descriptor.setWidth(TypeConverter.toInt32(width, 9));
		descriptor.setHeight(TypeConverter.toInt32(height, 9));
	}

	/**
	 * Crops every frame to the same rectangle, which must be non-empty, have no negative field and
	 * lie inside the image bounds; the header then takes the rectangle's size.
	 */
	@Override
	public void writeRegion(Rectangle2 rec) {
		checkNotDisposed();
		if (rec.isEmpty() || rec.getX() < 0 || rec.getY() < 0 || rec.getWidth() < 0 || rec
				.getHeight() < 0) {
			throw new ArgumentException("Rectangle incorrect.", "rectangle");
		}
		if (!getBounds().containsRectangle(rec.copy())) {
			throw new ArgumentException("Rectangle must be contained in the image bounds.", "rectangle");
		}
		// i counts frames only, not other blocks, and appears in the error message so a failure
		// names the frame that failed.
		int i = 0;
		Iterator<GifBlock> iterator = blocks.iterator();
		try {
			while (iterator.hasNext()) {
				GifBlock block = iterator.next();
				AdobeSegment frame = TypeConverter.cast(block, AdobeSegment.class);
				if (frame != null) {
					try {
						frame.writeRegion(rec.copy());
					} catch (RuntimeException ex) {
						throw new ImageProcessingException(
								StringHelper.concat("Can't crop image. Frame index: ",
										Int32Converter.toStringValue(i)), ex);
					}
					i++;
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		descriptor.setWidth(TypeConverter.toInt32(rec.getWidth(), 9));
		descriptor.setHeight(TypeConverter.toInt32(rec.getHeight(), 9));
	}

	/**
	 * Makes the image gray by rewriting palette entries only; pixel indices stay the same, so each
	 * index now shows the gray of its old color.
	 */
	@Override
	public void writeShort() {
		checkNotDisposed();
		int i = 0;
		Iterator<GifBlock> iterator = blocks.iterator();
		try {
			while (iterator.hasNext()) {
				GifBlock block = iterator.next();
				AdobeSegment frame = TypeConverter.cast(block, AdobeSegment.class);
				if (frame != null) {
					try {
						int colors[];
						if (frame.getPalette() != null) {
							colors = frame.getPalette().getColors();
						} else {
							// Frames without a local palette use the image's global palette
							// instead.
							colors = getPalette().getColors();
						}
						for (int j = 0; j < colors.length; j++) {
							int argb = colors[j];
							// Luminance weights the red, green and blue channels; for opaque pure
							// red, 0.2126 * 255 gives about 54, so the entry becomes 0xFF363636
							// with alpha kept.
							byte gray = TypeConverter.toByte(
									0.2126D * ((argb >> 16) & 0xFF) + 0.71519999999999995D * ((argb >> 8) & 0xFF)
											+ 0.072200000000000006D * (argb & 0xFF),
									14);
							colors[j] = argb & 0xFF000000 | TypeConverter.toInt(gray, 6) << 16 | TypeConverter.toInt(gray, 6) << 8
									| TypeConverter.toInt(gray, 6);
						}

						if (frame.getPalette() != null) {
							frame.setPalette(new IntArrayBuffer(colors));
						} else {
							setPalette(new IntArrayBuffer(colors));
						}
					} catch (RuntimeException ex) {
						throw new ImageProcessingException(
								StringHelper.concat("Can't make image grayscale. Frame index: ", Int32Converter.toStringValue(i)), ex);
					}
					i++;
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

	}

	/**
	 * Turns each palette entry black or white by comparing its gray value with threshold; for
	 * example, with threshold 100, a gray of 54 becomes black and a gray of 120 becomes white.
	 */
	@Override
	public void writeByte(byte threshold) {
		checkNotDisposed();
		int i = 0;
		Iterator<GifBlock> iterator = blocks.iterator();
		try {
			while (iterator.hasNext()) {
				GifBlock block = iterator.next();
				AdobeSegment frame = TypeConverter.cast(block, AdobeSegment.class);
				if (frame != null) {
					try {
						int colors[];
						if (frame.getPalette() != null) {
							colors = frame.getPalette().getColors();
						} else {
							colors = getPalette().getColors();
						}
						for (int j = 0; j < colors.length; j++) {
							int color = colors[j];
							byte gray = TypeConverter.toByte(
									0.2126D * ((color >> 16) & 0xFF) + 0.71519999999999995D * ((color >> 8) & 0xFF)
											+ 0.072200000000000006D * (color & 0xFF),
									14);
							// A result of 0 gives black channels and -1 gives all bits set in each
							// channel, which is white.
							byte res = (byte) (TypeConverter.toInt(gray, 6) <= TypeConverter.toInt(threshold, 6) ? 0 : -1);
							colors[j] = color & 0xFF000000 | TypeConverter.toInt(res, 6) << 16 | TypeConverter.toInt(res, 6) << 8 | TypeConverter.toInt(res, 6);
						}

						if (frame.getPalette() != null) {
							frame.setPalette(new IntArrayBuffer(colors));
						} else {
							setPalette(new IntArrayBuffer(colors));
						}
					} catch (RuntimeException ex) {
						throw new ImageProcessingException(
								StringHelper.concat("Can't make image grayscale. Frame index: ", Int32Converter.toStringValue(i)), ex);
					}
					i++;
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

	}

	/**
	 * Works like writeByte, but the threshold comes from ColorTransform.otsuThreshold over the
	 * palette colors of each frame.
	 */
	@Override
	public void writeFloatArray() {
		checkNotDisposed();
		int i = 0;
		Iterator<GifBlock> iterator = blocks.iterator();
		try {
			while (iterator.hasNext()) {
				GifBlock block = iterator.next();
				AdobeSegment frame = TypeConverter.cast(block, AdobeSegment.class);
				if (frame != null) {
					try {
						int colors[];
						if (frame.getPalette() != null) {
							colors = frame.getPalette().getColors();
						} else {
							colors = getPalette().getColors();
						}
						byte threshold = ColorTransform.otsuThreshold(colors);
						for (int j = 0; j < colors.length; j++) {
							int color = colors[j];
							// Alpha is taken out separately and shifted back into place, so it
							// survives the rebuilt color.
							int alpha = (color >> 24) & 0xFF;
							byte gray = TypeConverter.toByte(
									0.2126D * ((color >> 16) & 0xFF) + 0.71519999999999995D * ((color >> 8) & 0xFF)
											+ 0.072200000000000006D * (color & 0xFF),
									14);
							byte res = (byte) (TypeConverter.toInt(gray, 6) <= TypeConverter.toInt(threshold, 6) ? 0 : -1);
							colors[j] = alpha << 24 | TypeConverter.toInt(res, 6) << 16 | TypeConverter.toInt(res, 6) << 8 | TypeConverter.toInt(res, 6);
						}

						if (frame.getPalette() != null) {
							frame.setPalette(new IntArrayBuffer(colors));
						} else {
							setPalette(new IntArrayBuffer(colors));
						}
					} catch (RuntimeException ex) {
						throw new ImageProcessingException(
								StringHelper.concat("Can't make image grayscale. Frame index: ", Int32Converter.toStringValue(i)), ex);
					}
					i++;
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

	}

	/**
	 * Brightness changes only palette entries; useGlobal makes the global palette change once, so
	 * frames that share it are not adjusted again for each frame.
	 */
	@Override
	public void writeInt(int brightness) {
		checkNotDisposed();
		int i = 0;
		boolean useGlobal = false;
		Iterator<GifBlock> iterator = blocks.iterator();
		try {
			while (iterator.hasNext()) {
				GifBlock block = iterator.next();
				AdobeSegment frame = TypeConverter.cast(block, AdobeSegment.class);
				if (frame != null) {
					try {
						int colors[];
						if (frame.getPalette() != null) {
							colors = frame.getPalette().getColors();
						} else {
							colors = getPalette().getColors();
						}
						ColorTransform.adjustBrightness(colors, brightness);
						if (frame.getPalette() != null) {
							frame.setPalette(new IntArrayBuffer(colors));
						} else if (!useGlobal) {
							setPalette(new IntArrayBuffer(colors));
							useGlobal = true;
						}
					} catch (RuntimeException ex) {
						throw new ImageProcessingException(
								StringHelper.concat("Can't change brightness. Frame index: ", Int32Converter.toStringValue(i)), ex);
					}
					i++;
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

	}

	/**
	 * Changes contrast in the palette, then rewrites the frame's pixels: each pixel's index is
	 * found in the old palette and the new palette's color at that index is stored.
	 */
	@Override
	public void writeFloat(float brightness) {
		checkNotDisposed();
		int i = 0;
		boolean useGlobal = false;
		Iterator<GifBlock> iterator = blocks.iterator();
		try {
			while (iterator.hasNext()) {
				GifBlock block = iterator.next();
				AdobeSegment frame = TypeConverter.cast(block, AdobeSegment.class);
				if (frame != null) {
					try {
						// The rectangle spans the image size from the header, and the pixels are
						// read before the palette changes so that they still match the old colors.
						Rectangle2 rec = new Rectangle2(0, 0, getWidth(), getHeight());
						int[] pixels = frame.getPixels(rec.copy());
						Palette oldPalette;
						if (frame.getPalette() != null) {
							oldPalette = frame.getPalette();
						} else {
							oldPalette = getPalette();
						}
						int[] colors = oldPalette.getColors();
						ColorTransform.adjustContrast(colors, brightness);
						Palette palette = new IntArrayBuffer(colors);
						if (frame.getPalette() != null) {
							frame.setPalette(palette);
							int[] newPixels = remapPixels(oldPalette, palette, pixels);
							frame.setPixels(rec.copy(), newPixels);
						} else if (!useGlobal) {
							setPalette(palette);
							int[] newPixels = remapPixels(oldPalette, palette, pixels);
							frame.setPixels(rec.copy(), newPixels);
							useGlobal = true;
						}
					} catch (RuntimeException ex) {
						throw new ImageProcessingException(
								StringHelper.concat("Can't change contrast. Frame index: ", Int32Converter.toStringValue(i)), ex);
					}
					i++;
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

	}

	/**
	 * Same steps as writeFloat, but each channel's palette values are changed by
	 * ColorTransform.applyGamma with its own factor.
	 */
	@Override
	public void writeColor(float r, float g, float b) {
		checkNotDisposed();
		int i = 0;
		boolean useGlobal = false;
		Iterator<GifBlock> iterator = blocks.iterator();
		try {
			while (iterator.hasNext()) {
				GifBlock block = iterator.next();
				AdobeSegment imageFrame = TypeConverter.cast(block, AdobeSegment.class);
				if (imageFrame != null) {
					try {
						Rectangle2 rec = new Rectangle2(0, 0, getWidth(), getHeight());
						int[] pixels = imageFrame.getPixels(rec.copy());
						Palette oldPalette;
						if (imageFrame.getPalette() != null) {
							oldPalette = imageFrame.getPalette();
						} else {
							oldPalette = getPalette();
						}
						int[] colors = oldPalette.getColors();
						ColorTransform.applyGamma(colors, r, g, b);
						Palette palette = new IntArrayBuffer(colors);
						if (imageFrame.getPalette() != null) {
							imageFrame.setPalette(palette);
							int[] newPixels = remapPixels(oldPalette, palette, pixels);
							imageFrame.setPixels(rec.copy(), newPixels);
						} else if (!useGlobal) {
							setPalette(palette);
							int[] newPixels = remapPixels(oldPalette, palette, pixels);
							imageFrame.setPixels(rec.copy(), newPixels);
							useGlobal = true;
						}
					} catch (RuntimeException ex) {
						throw new ImageProcessingException(
								StringHelper.concat("Can't change gamma. Frame index: ", Int32Converter.toStringValue(i)), ex);
					}
					i++;
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

	}

	/**
	 * Uses one gamma value for all three channels.
	 */
	@Override
	public void writeAlpha(float alpha) {
		writeColor(alpha, alpha, alpha);
	}

	/**
	 * Writes in GIF order: header, global color table, the blocks, then the trailer; the writer is
	 * disposed even if a step throws.
	 */
	@Override
	protected void writeData(FontSource stream) {
		checkNotDisposed();
		BlockStream writer = new BlockStream(stream);
		try {
			descriptor.write(writer);
			// The palette follows the header only when present, matching the global table flag
			// that onPaletteChanged keeps in the header.
			if (getPalette() != null) {
				GifUtils.writePalette(writer, getPalette());
			}
			Iterator<GifBlock> iterator = blocks.iterator();
			try {
				while (iterator.hasNext()) {
					// Each block receives the writer's current position, in list order.
					iterator.next().setOffset(writer.getPosition());
				}
			} finally {
				if (TypeConverter.isInstance(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}

			// 59 is ';', the GIF trailer byte
			if (writeTrailer) {
				writer.writeByte((byte) 59);
			}
			// Leaves the writer at the end of the written data.
			writer.setPosition(writer.getLength());
		} finally {
			if (writer != null) {
				writer.dispose();
			}
		}
	}

	/**
	 * Pixel writes go to the active frame alone; other frames are left unchanged.
	 */
	@Override
	protected void writePixelsImpl(Rectangle2 rec, int data[]) {
		if (activeFrame == null) {
			throw new ImageFormatException("Cannot save pixels as no active GIF frame exists. Select an active frame first.");
		} else {
			activeFrame.setPixels(rec.copy(), data);
			return;
		}
	}

	/**
	 * Rejects any non-null palette whose size is not a power of two from 2 to 256; null is passed
	 * through to the base class.
	 */
	@Override
	protected void onPalettePreChange(Palette oldPalette, Palette newPalette) {
		if (newPalette != null && newPalette.getSize() != 2 && newPalette.getSize() != 4 && newPalette.getSize() != 8
				&& newPalette.getSize() != 16 && newPalette.getSize() != 32 && newPalette.getSize() != 64
				&& newPalette.getSize() != 128 && newPalette.getSize() != 256) {
			throw new ImageFormatException(
					"The color palette cannot be changed as palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
		} else {
			super.onPalettePreChange(oldPalette, newPalette);
			return;
		}
	}

	/**
	 * Keeps the header in step: a null palette clears the global table flag, and otherwise the
	 * flag is set and the size copied.
	 */
	@Override
	protected void onPaletteChanged(Palette oldPalette, Palette newPalette) {
		descriptor.setGlobalColorTable(newPalette != null);
		if (newPalette != null) {
			descriptor.setGlobalColorTableSize(newPalette.getSize());
		}
		super.onPaletteChanged(oldPalette, newPalette);
	}

	/**
	 * Disposes each disposable block before clearing the list, so no disposed block stays
	 * reachable from this image.
	 */
	@Override
	protected void releaseManaged() {
		Iterator<GifBlock> iterator = blocks.iterator();
		try {
			while (iterator.hasNext()) {
				GifBlock block = iterator.next();
				IDisposable disp = TypeConverter.cast(block, IDisposable.class);
				if (disp != null) {
					disp.dispose();
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		blocks.clear();
		activeFrame = null;
		super.releaseManaged();
	}

	// Looks up each pixel's index in the old palette and takes the color at that index from the new palette.
	private int[] remapPixels(Palette oldPalette, Palette newPalette, int pixels[]) {
		// First pass maps each pixel to an index in the old palette, cached through CachedPalette;
		// second pass takes the new palette's color at that index, so a pixel matching old entry 3
		// becomes new entry 3.
		byte indices[] = new byte[pixels.length];
		int[] newData = new int[pixels.length];
		int i = -1;
		CachedPalette cachedPalette = new CachedPalette(oldPalette);
		for (int j = 0; j < pixels.length;) {
			int pix = pixels[j];
			i++;
			// Indices are kept as bytes, which covers the 256-entry maximum palette size.
			indices[i] = TypeConverter.toByte(cachedPalette.mapColor(pix), 9);
			j++;
		}

		for (int j = 0; j < pixels.length; j++) {
			newData[j] = newPalette.getColors()[TypeConverter.toInt(indices[j], 6)];
		}

		return newData;
	}

	/**
	 * Returns the live header, so changes made through it change the image's size, flags and
	 * indices.
	 */
	public GifHeader getDescriptor() {
		return descriptor;
	}

	private final GifHeader descriptor;
	/**
	 * Order is the order in which writeData walks the blocks, and removeFrameBlocks relies on it.
	 */
	private final List<GifBlock> blocks = new List();
	/**
	 * May be null after clearBlocks, removeBlock, setActiveFrame(null) or releaseManaged.
	 */
	private AdobeSegment activeFrame;
	private boolean writeTrailer;

	/**
	 * Serves as the image's data source and reads activeFrame at each call, so switching frames
	 * needs no new delegate.
	 */
	private static class FrameDelegate implements FrameAccessor {
		public FrameDelegate(GifImage owner) {
			this.owner = owner;
		}

		/**
		 * Reports the active frame's cached state as this source's empty flag.
		 */
		@Override
		public boolean isEmpty() {
			return owner.activeFrame.isCached();
		}

		@Override
		public ImageSettings getImageSettings() {
			return owner.activeFrame.createSettings();
		}

		/**
		 * Throws a format error instead of failing on a null frame when no frame is active.
		 */
		@Override
		public void loadPixels(Rectangle2 rec, PixelLoader pixelLoader) {
			if (owner.activeFrame == null) {
				throw new ImageFormatException(
						"Cannot load pixels as no active GIF frame exists. Select an active frame first.");
			} else {
				owner.activeFrame.readPixels(rec.copy(), pixelLoader);
				return;
			}
		}

		/**
		 * Hands the rectangle, settings and data source to the active frame's readRawData.
		 */
		@Override
		public void storePixels(Rectangle2 rectangle, ImageSettings imageSettings, ImageDataSource dataSource) {
			owner.activeFrame.readRawData(rectangle.copy(), imageSettings, dataSource);
		}

		private final GifImage owner;
	}
}
