/*
 * Keeps a font's prep table as an opaque byte array. loadData reads the whole table body,
 * getInstructions calls ensureLoaded before returning it, and for a top-level table decodeTable
 * writes the bytes back unchanged.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

public class PrepTable extends FontTableBase {
	public static final String PREP_TAG = "prep";
	static final String PREP_TAG_ALT = "prep";

	byte[] instructions;

	PrepTable(FontTables owner, TrueTypeFont context) {
		super(owner, context);
	}

	PrepTable(ContextNode context, long offset, long length, long checksum) {
		super(context, offset, length, checksum);
	}

	byte[] getInstructions() {
		ensureLoaded();
		return instructions;
	}

	@Override
	void afterLoad(BinaryReader reader) {
		super.afterLoad(reader);
	}

	@Override
	void loadData(BinaryReader reader) {
		super.loadData(reader);

		reader.seek(getOffset() & 0xffffffffL);
		// Offset and length are taken as unsigned 32-bit values, and the length is then cast to
		// int for the read.
		instructions = reader.readBytes((int) (getLength() & 0xffffffffL));
	}

	@Override
	void decodeTable(byte[][] fontGlyphs, long[] fontOffsets, long[] tableOffsets) {
		boolean bTopLevel = isTopLevel();
		if (bTopLevel) {
			ByteStream data = new ByteStream();
			try {
				BinaryWriter writer = new BinaryWriter(data, true);
				try {
					// A table that was never loaded has null instructions, and it is written with
					// no bytes.
					if (instructions != null)
						writer.writeBytes(instructions);
					finishDecode(writer, data, fontGlyphs, fontOffsets, tableOffsets);
				} finally {
					if (writer != null) writer.dispose();
				}
			} finally {
				if (data != null) data.dispose();
			}
		} else {
			super.decodeTable(fontGlyphs, fontOffsets, tableOffsets);
		}
	}
}
