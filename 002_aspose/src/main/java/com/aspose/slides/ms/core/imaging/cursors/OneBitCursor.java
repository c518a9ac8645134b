/*
 * Reads and writes single bits, eight per byte from bit 7 down to bit 0, stepping byteIndex after
 * each full byte.
 */
package com.aspose.slides.ms.core.imaging.cursors;

public class OneBitCursor extends BitPackedCursor {
  // Bits are packed most significant first.
  private int bitIndex = 7;

  public OneBitCursor(int bitWidth, int bytesPerRow, byte[] bytes) {
    super(bitWidth, bytesPerRow, bytes);
  }

  @Override
  public void write(byte bit) {
    // Only ORs bits in, so the target byte must start zeroed and the value must be 0 or 1.
    bytes[byteIndex] |= bit << bitIndex;
    --bitIndex;
    if (bitIndex == -1) {
      bitIndex = 7;
      ++byteIndex;
    }
  }

  @Override
  public byte read() {
    byte result = (byte) ((bytes[byteIndex] >> bitIndex) & 0x01);
    --bitIndex;
    if (bitIndex == -1) {
      bitIndex = 7;
      ++byteIndex;
    }
    return result;
  }

  @Override
  public void nextRow() {
    bitIndex = 7;
    if (bitWidth % 8 == 0)
      byteIndex += bytesPerRow;
    else
      byteIndex += bytesPerRow + 1;
  }
}
