package com.aspose.slides.internal.gifformat;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.gif.extensions.AdobeSegment;

/**
 * Writes the table based image data of a GIF frame: the minimum code size, the palette indices
 * LZW-compressed (by the image block encoder of the GIF codec) in sub-blocks of at most 255
 * bytes, and the block terminator.
 */
public class LZWCoder {
	private final int minCodeSize;

	/**
	 * @param minCodeSize Bits of a palette index, 2 to 8.
	 */
	public LZWCoder(int minCodeSize) {
		this.minCodeSize = minCodeSize;
	}

	public final void encode(SeekableStream stream, IGenericList<Byte> pixels) {
		int count = pixels.size();
		int[] indices = new int[count];
		for (int i = 0; i < count; i++) {
			indices[i] = pixels.get_Item(i) & 0xFF;
		}
		byte[] data = AdobeSegment.encode(minCodeSize, indices, count);

		stream.writeByte((byte) minCodeSize);
		for (int i = 0; i < data.length; ) {
			int blockSize = Math.min(255, data.length - i);
			stream.writeByte((byte) blockSize);
			stream.write(data, i, blockSize);
			i += blockSize;
		}
		stream.writeByte((byte) 0);
	}
}
