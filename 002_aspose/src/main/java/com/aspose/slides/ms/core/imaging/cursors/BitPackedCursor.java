package com.aspose.slides.ms.core.imaging.cursors;

/**
 * Reads or writes the samples of packed pixel rows in a byte array, one byte per sample; the
 * subclasses pack smaller samples. bitWidth is the row width in samples; bytesPerRow is the
 * padding that follows each row's data, skipped by nextRow.
 */
public class BitPackedCursor {
  protected final int bitWidth;
  protected final int bytesPerRow;
  protected final byte[] bytes;
  protected int byteIndex;

  public BitPackedCursor(int bitWidth, int bytesPerRow, byte[] bytes) {
    this.bitWidth = bitWidth;
    this.bytesPerRow = bytesPerRow;
    this.bytes = bytes;
  }

  public void write(byte value) {
    bytes[byteIndex++] = value;
  }

  public byte read() {
    return bytes[byteIndex++];
  }

  /**
   * Skips the row padding; the row's samples must all have been read or written.
   */
  public void nextRow() {
    byteIndex += bytesPerRow;
  }
}
