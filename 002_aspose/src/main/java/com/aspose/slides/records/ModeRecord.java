/*
 * Twelve-byte record holding an unsigned 32-bit value, a 32-bit mode and a reserved word, with
 * ModeType giving names to the mode values 1 and 3. A record built in code starts with value 0 and
 * mode ALWAYS.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ModeRecord extends EscherRecord {
	public ModeRecord() {
		getHeader().setType(TYPE);
		value = 0;
		mode = ModeType.ALWAYS;
	}

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	private int mode;

	public int getMode() {
		return mode;
	}

	/**
	 * Any int is accepted; nothing checks it against ModeType.
	 */
	public void setMode(int value) {
		mode = value;
	}

	@Override
	protected void readFrom(BinaryReader reader) {
		value = reader.readUInt32();
		mode = reader.readInt32();
		// The reserved word is read and dropped, and writeTo always emits zero in its place.
		reader.readInt32();
	}

	@Override
	public void writeTo(CipherOutputStream writer) {
		// The cast keeps only the low 32 bits of value.
		writer.writeInt32((int) value);
		writer.writeInt32(mode);
		writer.writeInt32(0);
	}

	@Override
	public int getSize() {
		return 12;
	}

	private long value;

	final static int TYPE = 0xFD1;

	/**
	 * Holds int constants rather than instances. The static block registers each constant under
	 * its name, and the private constructor keeps the class from being instantiated.
	 */
	public final static class ModeType extends EnumBase {
		public static final int ALWAYS = 1;
		public static final int ON_CALL = 3;

		static {
			register(new PlainEnumInfo(ModeType.class, Integer.class) {
				{
					addConstant("Always", 1L);
					addConstant("OnCall", 3L);
				}
			});
		}

		private ModeType() {
		}
	}
}
