/*
 * Reads and writes 4-bit values packed two per byte, high nibble first, moving through a byte
 * array row by row; byteIndex advances only after the low nibble.
 */
package com.aspose.slides.ms.core.imaging.cursors;

public class NibbleCursor extends BitPackedCursor {
  private boolean highNibble = true;

  public NibbleCursor(int bitWidth, int bytesPerRow, byte[] bytes) {
    super(bitWidth, bytesPerRow, bytes);
  }

  @Override
  public void write(byte nibble) {
    if (highNibble) {
      // The high-nibble write replaces the whole byte and clears its old low bits, so writing 0x3
      // then 0xA yields 0x3A.
      bytes[byteIndex] = (byte) ((nibble & 0x0f) << 4);
    } else {
      bytes[byteIndex] |= nibble & 0x0f;
      ++byteIndex;
    }

    highNibble = !highNibble;
  }

  @Override
  public byte read() {
    byte result;
    byte whole = bytes[byteIndex];

    if (highNibble) {
      result = (byte) ((whole >> 4) & 0x0f);
    } else {
      result = (byte) (whole & 0x0f);
      ++byteIndex;
    }

    highNibble = !highNibble;
    return result;
  }

  @Override
  public void nextRow() {
    if (highNibble)
      byteIndex += bytesPerRow;
    else
      byteIndex += bytesPerRow + 1;
    highNibble = true;
  }
}
