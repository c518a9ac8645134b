/*
 * Streams one embedded TrueType font, picked by its position in the font data's list, as raw
 * bytes; write adapts the OutputStream through StreamWriters and delegates to writeItem.
 */
package com.aspose.slides;

import com.aspose.slides.internal.streams.StreamWriteHandler;
import com.aspose.slides.internal.streams.StreamWriters;

import java.io.OutputStream;

class FontDataStreamWriter extends StreamContent {
	private final EmbeddedFontData fontData;
	private final int index;

	public FontDataStreamWriter(EmbeddedFontData fontData, int index) {
		this.fontData = fontData;
		this.index = index;
	}

	@Override
	public void write(OutputStream _stream) {
		StreamWriters.write(new StreamWriteHandler(_stream) {
			@Override
			public void writeTo(com.aspose.slides.internal.io.SeekableStream stream) {
				writeItem(stream);
			}
		});
	}

	@Override
	void writeItem(com.aspose.slides.internal.io.SeekableStream stream) {
		// The list item at index is cast to byte[] and written whole, from offset 0 to its full
		// length.
		byte[] doc = (byte[]) fontData.getTrueTypeFonts().get_Item(index);
		stream.write(doc, 0, doc.length);
	}
}
