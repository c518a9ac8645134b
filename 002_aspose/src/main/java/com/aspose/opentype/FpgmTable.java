/*
 * Holds the raw instruction bytes of a TrueType font-program table and a lazily parsed form of
 * them. loadData copies the bytes from the table's location in the font. getParsedProgram parses
 * them on first use only. decodeTable writes them back out when this is a top-level table.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

public class FpgmTable extends FontTableBase {
	static final String TAG_KEY = "fpgm";

	public static final String TAG = "fpgm";

	@Override
	void afterLoad(BinaryReader reader) {
		super.afterLoad(reader);
	}

	byte[] instructions;
	private java.lang.Object lock2 = new java.lang.Object();
	/**
	 * Volatile, so the unlocked first check in ensureParsed sees the value another thread set
	 * inside the lock.
	 */
	private volatile boolean initialized = false;
	private ItemTable parsedProgram = new ItemTable();

	FpgmTable(FontTables context, TrueTypeFont table) {
		super(context, table);
	}

	FpgmTable(ContextNode context, long offset, long length, long originalFormatX100) {
		super(context, offset, length, originalFormatX100);
	}

	byte[] getInstructions() {
		ensureLoaded();
		return instructions;
	}

	byte[] getInstructionData() {
		ensureLoaded();
		return instructions;
	}

	ItemTable getParsedProgram() {
		ensureParsed();
		return parsedProgram;
	}

	@Override
	void loadData(BinaryReader reader) {
		super.loadData(reader);
		// Offset and length are masked to unsigned 32-bit before use.
		reader.seek(getOffset() & 0xffffffffl);
		instructions = reader.readBytes((int) (getLength() & 0xffffffffl));
	}

	@Override
	void decodeTable(byte[][] rawData, long[] length, long[] checksum) {
		// Only top-level tables rewrite their own bytes; nested ones defer to the base class. A
		// null instructions array yields an empty payload.
		if (isTopLevel()) {
			ByteStream stream = new ByteStream();
			try {
				BinaryWriter writer = new BinaryWriter(stream, true);
				try {
					if (instructions != null) {
						writer.writeBytes(instructions);
					}
					finishDecode(writer, stream, rawData, length, checksum);
				} finally {
					writer.dispose();
				}
			} finally {
				stream.dispose();
			}
		} else {
			super.decodeTable(rawData, length, checksum);
		}
	}
	private void ensureParsed() {
		if (!initialized) {
			synchronized (lock2) {
				// The second check under the lock keeps two racing threads from both parsing.
				if (!initialized) {
					ProgramParser parser = new ProgramParser(getInstructionData(), getTableRecord());
					parser.parse();
					parsedProgram = parser.getProgram();
					initialized = true;
				}
			}
		}
	}
}
