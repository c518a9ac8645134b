/*
 * Stands in for the glyph data table of a subset font. Glyph outlines and serialized bytes come
 * from the owner's full tables and are limited to glyphs in the attached context's used-glyph set.
 * setOffsets must be called before getGlyph or serialize, since both read that set. serialize
 * copies each used glyph's bytes, in index order, into one buffer and lets finishSerialize pad it
 * and compute its length and checksum.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathExtensions;

import java.util.Iterator;

public class GlyphOffsetTable extends GlyphTable2 {
	private com.aspose.slides.internal.fonts.FontContext2 offsets;

	public GlyphOffsetTable(com.aspose.slides.internal.fonts.GlyphTable2 source) {
		// Only the source file is kept; offset, length and checksum offset are zero, and glyph
		// bytes are located through the owner's tables.
		super(source.getSource(), 0, 0, 0);
	}

	public final void setOffsets(
		com.aspose.slides.internal.fonts.FontContext2 value) {
		this.offsets = value;
	}

	@Override
	public PathGeometry getGlyph(int index) {
		// Glyphs outside the used set yield null instead of an outline.
		if (this.offsets.getCacheState().getUsedGlyphs().contains(index)) {
			return getSource().getOwner().getGlyphTable().getGlyph(index);
		}
		return null;
	}

	@Override
	public void serialize(byte[][] data, long[] length, long[] checksum) {
		com.aspose.slides.internal.fonts.BinaryReader reader = new com.aspose.slides.internal.fonts.BinaryReader(
			getSource().getStream());
		try {
			// Sums the byte sizes of all used glyphs; finishSerialize later sets length[0] again
			// from the bytes written.
			length[0] = 0;
			Iterator iterator = offsets.getCacheState().getUsedGlyphs().iterator();
			try {
				while (iterator.hasNext()) {
					int index = ValueConverter.unbox(iterator.next(), int.class).intValue();
					long offset = getOwner().getLocaTable().getOffsets().get(index);
					long nextOffset = getOwner().getLocaTable().getOffsets().get(index + 1);

					// A glyph's size is the gap between its loca offset and the next one; for
					// example, offsets 30 and 45 give 15 bytes.
					length[0] = (length[0] & 0xFFFFFFFFL)
						+ (MathExtensions
							.abs((int) (nextOffset) - (int) (offset)) & 0xFFFFFFFFL)
						& 0xFFFFFFFFL;
				}
			} finally {
				if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}

			com.aspose.slides.internal.io.MemoryStream memoryStream = new com.aspose.slides.internal.io.MemoryStream();
			try {
				com.aspose.slides.internal.fonts.BinaryWriter writer = new com.aspose.slides.internal.fonts.BinaryWriter(
					memoryStream,
					true);
				try {
					// Starts at 256 bytes, is replaced by a larger array when a glyph needs more,
					// and is reused across glyphs.
					byte[] buffer = new byte[256];
					for (int i = 0; i < getOwner().getLocaTable().getOffsets().size(); i++) {
						if (offsets.getCacheState().getUsedGlyphs().contains(i)) {
							long offset = getOwner().getLocaTable().getOffsets().get(i);
							long nextOffset = getOwner().getLocaTable().getOffsets().get(i + 1);

							// The position is the owner glyph table's getLength() value plus the
							// glyph's loca offset, masked to unsigned 32 bits.
							reader.seek((getOwner().getGlyphTable().getLength() & 0xFFFFFFFFL)
								+ (offset & 0xFFFFFFFFL) & 0xFFFFFFFFL);

							int ofsLen = MathExtensions.abs(
								(int) (nextOffset) - (int) (offset));
							offsets.getFontData().getLocaTable().getOffsets()
								.get(i);

							if (buffer.length < ofsLen) {
								buffer = new byte[ofsLen];
							}

							// Only the first ofsLen bytes are written, since the buffer may be
							// larger than this glyph.
							reader.readFully(ofsLen, buffer, 0);
							writer.writeBytes(buffer, ofsLen);
						}
					}

					finishSerialize(writer, memoryStream, data, length, checksum);
				} finally {
					if (writer != null) {
						writer.dispose();
					}
				}
			} finally {
				if (memoryStream != null) {
					memoryStream.dispose();
				}
			}
		} finally {
			if (reader != null) {
				reader.dispose();
			}
		}
	}
}
