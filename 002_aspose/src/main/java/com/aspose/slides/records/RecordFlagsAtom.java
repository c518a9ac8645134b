/*
 * Reads and writes a fixed 8-byte record body of type 3011: a 32-bit index, two unsigned flag
 * bytes and a 16-bit flag field, all exposed through plain getters and setters.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Atom holding a record index, two flag bytes and a short of extra flags.
 */
public class RecordFlagsAtom extends EscherRecord {
  private int recordInstance;

  private int textFlags;

  private int textFlagsHigh;

  private short extraFlags;

  public RecordFlagsAtom() {
    super();

    getHeader().setRecordType(RECORD_TYPE);
    getHeader().setVersion((byte) 0);
    getHeader().setInstance((short) 0);
    extraFlags = 0;
  }

  static final int RECORD_TYPE = 3011;

  @Override
  protected void readFrom(BinaryReader reader) {
    recordInstance = reader.readInt32();
    // Masking keeps each byte in the range 0 to 255 instead of a negative value.
    textFlags = reader.readByte() & 0xFF;
    textFlagsHigh = reader.readByte() & 0xFF;
    extraFlags = reader.readInt16();
  }

  @Override
  public void writeTo(CipherOutputStream writer) {
    writer.writeInt32(recordInstance);
    // Casting back to byte keeps only the low 8 bits, so a value set above 255 is truncated when
    // written.
    writer.writeByte((byte) textFlags);
    writer.writeByte((byte) textFlagsHigh);
    writer.writeInt16(extraFlags);
  }

  @Override
  public int getSize() {
    // 4 + 1 + 1 + 2 bytes, matching what writeTo emits.
    return 8;
  }

  public int getRecordInstance() {
    return recordInstance;
  }

  public void setRecordInstance(int value) {
    recordInstance = value;
  }

  public int getTextFlags() {
    return textFlags;
  }

  public void setTextFlags(int value) {
    textFlags = value;
  }

  public int getTextFlagsHigh() {
    return textFlagsHigh;
  }

  public void setTextFlagsHigh(int value) {
    textFlagsHigh = value;
  }
}
