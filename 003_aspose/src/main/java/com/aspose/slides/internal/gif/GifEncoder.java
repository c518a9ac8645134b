/*
 * Writes a GIF89a stream. create emits the header, the logical screen descriptor and an optional
 * global color table. Each frame is then a graphic control extension from beginFrame, followed by
 * the image data that a FrameWriter writes to the shared output stream. Only one FrameWriter may
 * be open at a time: currentFrame tracks it and endFrame clears it.
 */
package com.aspose.slides.internal.gif;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.geometry3.DocumentPasswordInfo;
import com.aspose.slides.internal.geometry3.Point;
import com.aspose.slides.internal.gifformat.ColorTableWriter;
import com.aspose.slides.internal.gifformat.GraphicControlExtension;
import com.aspose.slides.internal.gifformat.LogicalScreenDescriptor;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

public class GifEncoder
		implements IDisposable {
	@Override
	public final void dispose() {
	}

	/**
	 * Non-null while a frame is open; it guards against nested beginFrame calls.
	 */
	private FrameWriter currentFrame = null;

	private GifEncoder(SeekableStream output) {
		this.output = output;
	}

	public final SeekableStream output;

	public static GifEncoder create(SeekableStream stream, Point size, IGenericList<DocumentPasswordInfo> palette, byte backgroundColorIndex) {
		if (stream == null) {
			throw new ArgumentNullException("stream");
		}

		byte[] buffer = Encodings.getAscii().getBytes(StringExtensions.concat("GIF", "89a"));
		stream.write(buffer, 0, buffer.length);

		LogicalScreenDescriptor gsd = new LogicalScreenDescriptor();
		gsd.width = size.x & 0xffff;
		gsd.height = size.y & 0xffff;
		gsd.backgroundColorIndex = backgroundColorIndex;
		if (palette != null && palette.size() > 0) {
			gsd.colorTableSize = palette.size();

			int[] tmp = new int[]{gsd.colorTableSize};
			GifEncoder.nextPowerOfTwo(tmp);
			gsd.colorTableSize = tmp[0];
		}

		gsd.write(stream);

		if (gsd.colorTableSize > 0) {
			ColorTableWriter.write(stream, gsd.colorTableSize, palette, new DocumentPasswordInfo());
		}

		return new GifEncoder(stream);
	}

	/**
	 * The returned writer must get writeFrame and then dispose before this method is called again.
	 */
	public final FrameWriter beginFrame(int delay) {
		if (currentFrame != null) {
			throw new InvalidOperationException("GifFrameEncoder begun already.");
		}

		// graphic control extension introducer and label
		output.writeByte((byte) 33);
		output.writeByte((byte) 249);

		GraphicControlExtension gcd = new GraphicControlExtension();
		gcd.delay = delay;
		gcd.transparentColorIndex = -1;
		gcd.write(output);

		return (currentFrame = new FrameWriter(this));
	}

	public final void endFrame(FrameWriter frame) {
		// A writer that is not the open one is ignored, so a stale dispose cannot close a newer
		// frame.
		if (currentFrame != frame) {
			return;
		}

		currentFrame = null;
	}

	/**
	 * Works in place on a one-element array. Values below 2 become 2, and others become the
	 * smallest power of two at or above them. For example, 3 gives 4 and 256 stays 256.
	 */
	public static void nextPowerOfTwo(int[] arg) {
		if (arg[0] < 2) {
			arg[0] = 2;
		}

		int result = 2;

		while (result < arg[0]) {
			result *= 2;
		}

		arg[0] = result;
	}
}
