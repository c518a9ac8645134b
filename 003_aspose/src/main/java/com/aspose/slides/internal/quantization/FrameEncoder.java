/*
 * Turns same-sized bitmaps into GIF frames. The constructor writes the GIF header with no global
 * palette. Each writeFrame call reads the bitmap into a reusable color buffer and lets the
 * PixelIndexer build a 256-color palette with one index per pixel. It then hands both to a
 * FrameWriter opened from the GifEncoder. Frames share one output stream and are written in call
 * order.
 */
package com.aspose.slides.internal.quantization;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.bitmaps.PixelEnumerator;
import com.aspose.slides.internal.boxing.ProjectionFunction;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.geometry3.ArgbColor;
import com.aspose.slides.internal.geometry3.DocumentPasswordInfo;
import com.aspose.slides.internal.geometry3.Point;
import com.aspose.slides.internal.gif.FrameWriter;
import com.aspose.slides.internal.gif.GifEncoder;
import com.aspose.slides.internal.gif.GifFrame;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.portable.ActionWithConvert;
import com.aspose.slides.internal.portable.ArraySegmentAsIList;
import com.aspose.slides.internal.ranges.Range;
import com.aspose.slides.ms.System.Action;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;

public class FrameEncoder
		implements IDisposable {
	private final GifEncoder encoder;
	/**
	 * Fixed at construction; every frame must match it exactly or writeFrame throws.
	 */
	private final IntSize __frameSize = new IntSize();

	public FrameEncoder(SeekableStream stream, IntSize frameSize) {
		if (stream == null) {
			throw new ArgumentNullException("stream");
		}

		frameSize.copyTo(__frameSize);

		// No global palette is written, so each frame carries its own local table from the mapper.
		encoder = GifEncoder.create(stream, new Point(frameSize.getWidth(), frameSize.getHeight()), null, (byte) 0);

		int pixels = frameSize.getWidth() * frameSize.getHeight();

		// Sized to width times height so one frame's pixels fit; every frame reuses it.
		colors = (ArgbColor[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(ArgbColor.class), pixels));
		mapper = new PaletteQuantizer(new PixelIndexer(pixels));
	}

	public final void writeFrame(final Bitmap frame, int delay) {
		if (frame == null) {
			throw new ArgumentNullException("frame");
		}

		if (IntSize.notEqual(frame.getSize(), __frameSize)) {
			throw new ArgumentOutOfRangeException("frame", "frame.Size != FrameSize");
		}

		ArraySegmentAsIList<ArgbColor> pixels = buildPixels(frame);
		byte[] indexedPixels = new byte[pixels.getCount()];

		// Fills indexedPixels with one palette index per pixel and returns the palette those
		// indices refer to.
		IGenericList<DocumentPasswordInfo> palette = mapper.mapPixels(pixels, indexedPixels);

		FrameWriter frameEncoder = encoder.beginFrame(delay);
		try {
			GifFrame gifFrame = new GifFrame();
			gifFrame.palette = palette;
			gifFrame.pixels = indexedPixels;
			// The frame covers the whole logical screen from the origin; FrameWriter derives the
			// image width and height from this range.
			gifFrame.bounds = new Range<Point>(new Point(0, 0), new Point(frame.getWidth(), frame.getHeight()));
			frameEncoder.writeFrame(gifFrame.copy());
		} finally {
			// Disposing frees the encoder's open-frame slot even if writing threw, so a later
			// writeFrame can still call beginFrame.
			if (frameEncoder != null) {
				frameEncoder.dispose();
			}
		}
	}

	@Override
	public final void dispose() {
		encoder.dispose();
	}

	private PixelMapper mapper;

	// Collects the frame's pixels as colors into the reusable buffer
	private ArraySegmentAsIList<ArgbColor> buildPixels(Bitmap frame) {
		// The segment starts empty over the shared colors array and grows as each pixel is added,
		// so its count equals the number of pixels enumerated. It overwrites the previous frame's
		// colors, so the returned list is only valid until the next call.
		final ArraySegmentAsIList<ArgbColor> pixels = new ArraySegmentAsIList<ArgbColor>(colors,
				0, 0);
		// Adapts the enumerator's int callback: fromArgbInt turns each int into an ArgbColor,
		// which is then appended to the segment.
		final ActionWithConvert<Integer, ArgbColor> converter = new ActionWithConvert<Integer, ArgbColor>(
				new Action() {
					@Override
					public String getDelegateId() {
						return System.identityHashCode(pixels)
								+ "Aspose.Foundation.Gif.Common.Portable.ArraySegmentAsIList<T>.Add(T)";
					}

					public void add(ArgbColor Item) {
						pixels.addItem(Item);
					}

					@Override
					public void invoke(Object p1) {
						add((ArgbColor) p1);
					}
				},
				new ProjectionFunction() {
					@Override
					public String getDelegateId() {
						return "Aspose.Foundation.Drawing.ArgbColor.FromArgbInt(int)";
					}

					public ArgbColor toColor(Integer value) {
						return ArgbColor.fromArgbInt((int)value);
					}

					@Override
					public Object invoke(Object p1) {
						return toColor((Integer) p1);
					}
				});

		PixelEnumerator.enumerate(frame, new Action() {
			@Override
			public String getDelegateId() {
				return System.identityHashCode(converter)
						+ "Aspose.Foundation.Gif.Common.Portable.ActionWithConvert<TArg,TResult>.Do(TArg)";
			}

			public void add(Integer Item) {
				converter.perform(Item);
			}

			@Override
			public void invoke(Object p1) {
				add((Integer) p1);
			}
		});

		return pixels;
	}

	private final ArgbColor[] colors;
}
