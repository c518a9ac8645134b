/*
 * Entry with a fixed 16-byte header followed by UTF-16 text and a two-byte terminator: 4 bytes
 * firstValue, 4 secondValue, 2 kind, 1 flags, 1 mode, 4 extra, then the text. readEntry parses one
 * entry from a FontSource, using flags as the text length in characters. writeTo serializes into a
 * caller-supplied buffer at an offset, and getSerializedSize gives the number of bytes it needs.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.UnicodeEncoding;
import com.aspose.slides.gradientfill.BinaryUtils;

class NamedEntry {
	public long firstValue;
	public long secondValue;
	public int kind;
	public byte flags;
	public byte mode;
	public long extra;
	public String text;

	/**
	 * Tests bit 0 of mode, not of flags.
	 */
	public boolean isFlagSet() {
		return (((mode & 0xff) & 0x1) == 0x1);
	}

	int getSerializedSize() {
		// Counts two bytes per character plus the terminator: for a 3-character text, 16 + 3*2 + 2
		// = 24.
		return 16 + (text.length() * 2 + 2);
	}

	/**
	 * The buffer must have at least getSerializedSize() bytes from bufferIndex. flags is written
	 * as stored and not derived from text, so it must equal text.length() for readEntry to read
	 * the text back.
	 */
	void writeTo(int bufferIndex, byte[] data) {
		BinaryUtils.writeInt32(data, bufferIndex + 0, (int) (firstValue & 0xffffffffL));
		BinaryUtils.writeInt32(data, bufferIndex + 4, (int) (secondValue & 0xffffffffL));
		// Only the low 16 bits of kind fit the field; the masks above likewise keep the low 32
		// bits of the long values.
		BinaryUtils.writeInt16(data, bufferIndex + 8, (short) (kind & 0xffff));

		data[bufferIndex + 10] = flags;
		data[bufferIndex + 11] = mode;
		BinaryUtils.writeInt32(data, bufferIndex + 12, (int) (extra & 0xffffffffL));

		byte[] bytes = new UnicodeEncoding().getBytes(StringHelper.toCharArray(text));
		System.arraycopy(bytes, 0, data, bufferIndex + 16, bytes.length);

		// two-byte terminator after the UTF-16 text
		BinaryUtils.writeInt16(data, bufferIndex + 16 + bytes.length, (short)0);
	}
	
	public static NamedEntry readEntry(FontSource source) {
        NamedEntry entry = new NamedEntry();

        entry.firstValue = BinaryUtils.readUInt32(source);
        entry.secondValue = BinaryUtils.readUInt32(source);
        entry.kind = BinaryUtils.readUInt16(source);
        // flags is read as a byte and later used through & 0xff, so the text can be at most 255
        // characters.
        entry.flags = (byte)source.readByte();
        entry.mode = (byte)source.readByte();

        entry.extra = BinaryUtils.readUInt32(source);

        // the text is stored as UTF-16 followed by a two-byte terminator; flags holds its length in characters
        byte[] embeddedFontNameBytes = BinaryUtils.readBytes(source, (entry.flags & 0xff) * 2 + 2);
        // Decodes the text together with its terminator; the substring then keeps only flags
        // characters. For example, flags = 3 reads 8 bytes, decodes 4 characters and keeps the
        // first 3.
        entry.text = new UnicodeEncoding().getString(embeddedFontNameBytes, 0, (entry.flags & 0xff)*2 + 2);
        entry.text = StringHelper.substring(entry.text, 0, entry.flags & 0xff);
        return entry;
    }
}
