package com.aspose.slides.export.render.export.filters.convert;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * Each write call emits literal and repeat runs for its bytes and then one END_MARKER byte; zero
 * bytes give only the marker.
 */
public class RunLengthEncoder extends FilterStream {
  private static final int MAX_RUN = 128;
  private static final int END_MARKER = 128;

  public RunLengthEncoder(FontSource baseStream) {
    super(baseStream);
  }

  @Override
  public void write(byte[] sourceBuffer, int offset, int count) {
    final byte[] literalBuffer = new byte[MAX_RUN];
    int input = 0;
    int goodInput =  0;
    int lastCurrent = 0;
    int state = RleState.atFirstByte;

    for (int inOffset = 0; inOffset < count; inOffset++) {
      final int pos = offset + inOffset;
      // Every state but atFirstByte compares with the previous byte, so pos - 1 is always inside
      // this call's data.
      if (state != RleState.atFirstByte) {
        // Load the current byte and the one before it
        goodInput = sourceBuffer[pos] & 0xff;
        lastCurrent = sourceBuffer[pos - 1] & 0xff;
      }

      switch (state) {
        case RleState.atFirstByte:
          state = RleState.atSecondByte;
          // Remember the byte in case the data ends here
          goodInput = sourceBuffer[pos] & 0xff;
          input = 0;
          break;
        case RleState.atSecondByte:
          if (goodInput == lastCurrent) {
            state = RleState.repeatByte;          // If they're equal it might be the start of a repeat run
            input = 2;     // Start at 2 because we need to take account for the 2 repeat chars we just found
          } else {
            state = RleState.literalCopy;             // If they're not equal it might be the start of a literal run for now.
            literalBuffer[0] = (byte)lastCurrent;     // Add the old value to our buffer
            input = 1;
          }
          break;
        case RleState.literalCopy:
          if (goodInput == lastCurrent)             // If the last two bytes are equal then this might be
          {                                           // the start of a runLength sequence
            // The literal run excludes the equal pair just found, which starts the repeat run.
            writeLiteralRun(literalBuffer, input);
            state = RleState.repeatByte;         // Change our state to repeating run
            input = 2;     // the 2 equal bytes just found
          }
          else                                      // No run length yet so lets just add this to our literal run.
          {
            literalBuffer[input] = (byte)lastCurrent; // Add the old value to our buffer
            ++input;

            // A full literal run is 128 bytes, written with length byte 127.
            if (input == MAX_RUN)     // the literal buffer is full, write it out
            {
              writeLiteralRun(literalBuffer, input);
              state = RleState.atSecondByte;
              input = 0;    // Start a new run
            }
          }
          break;
        case RleState.repeatByte:
          if (goodInput != lastCurrent) {
            // The byte that broke the run becomes the first byte of the next run.
            writeRepeatRun(lastCurrent, input);
            state = RleState.atSecondByte;
            input = 0; 
          } else {
            // increment count of repeat characters
            ++input;
            if (input == MAX_RUN) {
              writeRepeatRun(goodInput, input);
              // After a full 128-byte repeat, the next byte starts fresh and is not compared with
              // the run.
              state = RleState.atFirstByte;
            }
          }
          break;
        default:
          throw new ImageOutputException("Unknown RLE state.");
      }

    }

    switch (state) {
      case RleState.atSecondByte:
      case RleState.literalCopy:
        // The last byte read is still in goodInput and not yet buffered, so it closes the literal
        // run.
        literalBuffer[input] = (byte)goodInput;
        ++input;
        writeLiteralRun(literalBuffer, input);
        break;
      case RleState.repeatByte:
        writeRepeatRun(goodInput, input);
        break;
      case RleState.atFirstByte:
        // no special logic is needed for RleState.atFirstByte
        break;
      default:
        throw new ImageOutputException("Unknown RLE state.");
    }

    // write the end of data marker
    this.baseStream.writeByte((byte)END_MARKER);
  }

  private void writeLiteralRun(byte[] data, int length) {
    // Literal length byte is length - 1, so 1 to 128 bytes become 0 to 127.
    baseStream.writeByte((byte)(length - 1));
    baseStream.write(data, 0, length);
  }
  
  private void writeRepeatRun(int value, int length) {
    // Repeat length byte is 257 - length, e.g. 2 repeats give 255 and 3 give 254.
    baseStream.writeByte((byte)(257 - length));
    baseStream.writeByte((byte)value);
  }

  private static final class RleState extends EnumBase
  {
      public static final int atFirstByte = 0;
      public static final int atSecondByte = 1;
      public static final int literalCopy = 2;
      public static final int repeatByte = 3;

      static {
          register(new EnumBase.PlainEnumInfo(RleState.class, Integer.class) { { addConstant("AtFirstByte", atFirstByte); addConstant("AtSecondByte", atSecondByte); addConstant("LiteralCopy", literalCopy); addConstant("RepeatByte", repeatByte); } });
      }
  }
}
