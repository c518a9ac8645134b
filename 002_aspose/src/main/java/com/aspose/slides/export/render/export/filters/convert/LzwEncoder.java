package com.aspose.slides.export.render.export.filters.convert;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * Each write call encodes its bytes as a complete LZW stream, from a clear code to an end code
 * padded to a whole byte, so several writes give several separate streams.
 */
public class LzwEncoder extends FilterStream {
  private ByteStream input;

  public LzwEncoder(FontSource baseStream) {
    super(baseStream);
  }

  public LzwEncoder(FontSource baseStream, int predictor, int components, int columns, int bitsPerComponent) {
    this(baseStream);
    // Predictor 1 means no prediction; any other value is handed to PredictorFilter.
    if (predictor != 1)
      this.predictor = new PredictorFilter(predictor, components, columns, bitsPerComponent);
    else
      this.predictor = null;
  }

  @Override
  public void write(byte[] array, int offset, int count) {
    if (predictor != null) {
      input = predictor.encode(new ByteStream(array, offset, count));
      // The predictor leaves its result positioned at the end, so rewind before encode reads it.
      input.setPosition(0);
    } else {
      input = new ByteStream(array, offset, count);
    }

    // Reset per call so every stream starts with 9-bit codes and an empty table.
    resetState();
    initTable();
    encode();
  }

  private void resetState() {
    bitBuffer = 0;
    bitMask = 0x80;
    codeBits = 9;
  }

  private void initTable() {
    for (int i = 0; i < codeTable.length; i++)
      codeTable[i] = NO_ENTRY;
  }

  /**
   * A mask of 0x80 means no bits are pending; otherwise the partial byte goes out with its unused
   * low bits zero.
   */
  private void flushBits() {
    if (bitMask != 0x80)
      baseStream.writeByte((byte) bitBuffer);
  }

  private void writeBit(boolean bit) {
    if (bit)
      bitBuffer |= bitMask;

    bitMask >>= 1;
    if (bitMask == 0) {
      baseStream.writeByte((byte) bitBuffer);
      bitBuffer = 0;
      bitMask = 0x80;
    }
  }

  /**
   * Writes exactly codeBits bits, e.g. code 256 at 9 bits is a one followed by eight zeros.
   */
  private void writeCode(int code) {
    // unoptimized: one bit at a time, most significant bit first
    for (int mask = 1 << (codeBits - 1); mask != 0; mask >>= 1)
      writeBit((mask & code) != 0);
  }

  private void encode() {
    /*
     * Encoding algorithm:
     * --------------------
     * 1. Codes 256 (clear) and 257 (end of data) are reserved, so new codes start at 258.
     * 2. Start the current string with the first byte of the input.
     * 3. Read the next byte and look up the current string plus that byte in the code table.
     * 4. If it is there, it becomes the current string; go back to step 3.
     * 5. Otherwise store it with the next available code, output the code of the current
     *    string and start a new current string with the byte just read.
     * 6. The code width grows from 9 up to 12 bits; when the 12-bit codes are used up,
     *    a clear code is written and the code table, next code and code width are reset.
     */

    final int CLEAR_CODE = 256; // resets the code width and the table
    final int EOD_CODE = 257;
    final int NO_ENTRY_CODE = -1;

    int nextCode = 258; // 256 and 257 are reserved for clear & EOD
    int parentCode;
    int byteValue;

    parentCode = input.readByte();

    // Empty input turns the first code into EOD, so only clear and EOD codes are written.
    if (parentCode == NO_ENTRY_CODE)
      parentCode = EOD_CODE;

    writeCode(CLEAR_CODE);

    while ((byteValue = input.readByte()) != NO_ENTRY_CODE) {
      int tableIndex = findSlot(parentCode, byteValue);

      // Widen the code or restart the table when all codes of the current width are used
      if (nextCode == (1 << codeBits)) {
        if (codeBits < MAX_CODE_BITS) {
          codeBits++;
        } else // if we run out of 12-bit strings
        {
          // After the clear, tableIndex points at an emptied slot, so the current pair is re-added
          // as code 258.
          nextCode = 258;
          initTable(); // clear the code table
          writeCode(CLEAR_CODE);
          codeBits = 9;
        }
      }

      if (codeTable[tableIndex] != NO_ENTRY_CODE) {
        // String already known, concatenating more bytes
        parentCode = codeTable[tableIndex];
        continue;
      }

      // String was unknown, add it to the table, set its value, and output the old string
      codeTable[tableIndex] = nextCode++;
      prefixTable[tableIndex] = parentCode;
      suffixTable[tableIndex] = (byte) byteValue;

      writeCode(parentCode);
      parentCode = byteValue;
    }

    writeCode(parentCode);
    writeCode(EOD_CODE);
    flushBits();
  }

  /**
   * Open addressing keyed on prefix code and suffix byte. With codes under 4096 the hash stays
   * below HASH_SIZE, and the table is cleared before it fills, so the probe always ends.
   */
  private int findSlot(int codePrefix, int byteSuffix) {
    int index = codePrefix;
    index ^= byteSuffix << (codeBits - 8);

    // Probe step is HASH_SIZE minus the hash, and 1 when the hash is 0, so the step is never zero.
    int offset = index == 0 ? 1 : HASH_SIZE - index;

    for (;;) {
      if (codeTable[index] == NO_ENTRY)
        return index;

      if (prefixTable[index] == codePrefix && suffixTable[index] == (byte) byteSuffix)
        return index;

      index -= offset;
      if (index < 0)
        index += HASH_SIZE;
    }
  }

  private static final int HASH_SIZE = 5021;
  private static final int CLEAR_CODE = 256;
  private static final int END_CODE = 257;
  private static final int NO_ENTRY = -1;
  private static final int MAX_CODE_BITS = 12;

  private final int[] codeTable = new int[HASH_SIZE];

  /**
   * Stores the prefix for each code.
   */
  private final int[] prefixTable = new int[HASH_SIZE];

  /**
   * Stores the suffix byte for each code.
   */
  private final byte[] suffixTable = new byte[HASH_SIZE];

  private int bitBuffer;
  private int bitMask;
  private int codeBits;
  private PredictorFilter predictor;
}
