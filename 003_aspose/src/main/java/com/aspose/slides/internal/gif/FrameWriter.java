/*
 * Writes one GIF image block for a frame that GifEncoder.beginFrame has opened: the image
 * separator, an image descriptor sized from the frame bounds, an optional local color table, and
 * then the LZW-coded pixel indices. Disposing the writer hands it back to the encoder through
 * endFrame, so another frame can begin.
 */
package com.aspose.slides.internal.gif;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.geometry3.DocumentPasswordInfo;
import com.aspose.slides.internal.geometry3.Point;
import com.aspose.slides.internal.gifformat.ColorTableWriter;
import com.aspose.slides.internal.gifformat.ImageDescriptor;
import com.aspose.slides.internal.gifformat.LZWCoder;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.portable.ArraySegmentAsIList;
import com.aspose.slides.internal.ranges.Range;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

public class FrameWriter
		implements IDisposable {
	@Override
	public final void dispose() {
		encoder.endFrame(this);
	}

	private final GifEncoder encoder;

	public FrameWriter(GifEncoder encoder) {
		this.encoder = encoder;
	}

	public final void writeFrame(GifFrame args) {
		Range bounds = args.bounds.copy();
		Point size = (Point.subtract((Point) bounds.end, (Point) bounds.start).copy());

		ImageDescriptor gfcd = new ImageDescriptor();
		// GIF descriptor fields are 16-bit, so each coordinate keeps only its low 16 bits.
		gfcd.left = ((Point) bounds.start).x & 0xffff;
		gfcd.top = ((Point) bounds.start).y & 0xffff;
		gfcd.width = size.x & 0xffff;
		gfcd.height = size.y & 0xffff;
		if (args.palette != null && args.palette.size() > 0) {
			gfcd.colorTableSize = args.palette.size();

			int[] tmp = new int[]{gfcd.colorTableSize};
			// Rounds the table length up to a power of two of at least 2. For example, 5 palette
			// entries give a table of 8.
			GifEncoder.nextPowerOfTwo(tmp);
			gfcd.colorTableSize = tmp[0];
		}

		SeekableStream os = encoder.output;
		// image separator
		os.writeByte((byte) 44);

		gfcd.write(os);

		int length = size.x * size.y;
		if (gfcd.colorTableSize > 0) {
			ColorTableWriter.write(os, gfcd.colorTableSize, args.palette, new DocumentPasswordInfo());

			int size32 = args.palette.size();
			// Each pixel byte is read unsigned and must index the real palette, not the padded
			// table. The check runs after the descriptor and color table are already written to
			// the stream.
			for (int i = 0; i < length; ++i) {
				if ((args.pixels[i] & 0xff) < size32) {
					continue;
				}
				throw new IndexOutOfRangeException(StringExtensions.format("args.Pixels[{0}] out of range", i));
			}
		}

		LZWCoder lzwCoder = new LZWCoder(8);
		lzwCoder.encode(os, new ArraySegmentAsIList<Byte>(BinaryUtils.toByteObjectArray(args.pixels), 0, length));
	}
}
