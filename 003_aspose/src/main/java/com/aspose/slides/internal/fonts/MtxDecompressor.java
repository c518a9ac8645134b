/*
 * Decompresses an LZ-style stream of symbols into bytes, with an optional run-length stage on the
 * result. decompress reads a flag bit, then builds the three symbol decoders and reads the window
 * size, all from one shared bitReader. decodeStream then decodes symbols into a sliding window
 * that starts preloaded with 7168 fixed bytes. Literals, short repeats at distances 2, 4 and 6,
 * and longer copies all land in the window and are written out either directly or through
 * applyRunState when the flag is set. The dctx field carries run-length state across bytes, so one
 * instance decodes one stream at a time.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.opentype.CodeParams;
import com.aspose.opentype.StateDecoder;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.MemoryStream;

class MtxDecompressor {
    public final byte[] decompress(byte[] src) {
        BitReader bitReader = new BitReader(src);

        // When set, decoded bytes pass through the run-length stage instead of being written
        // directly.
        boolean flag = bitReader.readBit();
        dctx = new DecodeState();
        // Any mode other than 0, 1 or 2 makes applyRunState treat the first byte as the escape
        // value and not output it.
        dctx.mode = 100;
        rleReader = new StateDecoder(bitReader, 8);
        distReader = new StateDecoder(bitReader, 8);

        // winSize is read before dicts and symReader because both depend on it; every decoder here
        // draws bits from the same bitReader.
        winSize = bitReader.readBits(24);
        dicts = new CodeParams(winSize);

        symReader = new StateDecoder(bitReader, dicts.symbolCount);

        return decodeStream(flag);
    }

    private byte[] decodeStream(boolean flag) {
        // Decoding stops once exactly winSize bytes have been placed after the 7168 preloaded
        // ones.
        byte[] window = createWindow(winSize + 7168);

        MemoryStream os = new MemoryStream(winSize);
        try {
            int windowIndex = 7168;

            while (windowIndex < window.length)
            {
                short sym = symReader.decode();
                // Symbols below 256 are literal bytes; the repeat codes copy the byte 2, 4 or 6
                // positions back.
                if (sym < 256)
                {
                    byte b = (byte)sym;
                    window[windowIndex++] = b;
                    if (flag)
                    {
                        // The one-element array lets applyRunState update the state, which is then
                        // stored back into dctx.
                        DecodeState[] ds = { dctx };
                        applyRunState(ds, b, os);
                        ds[0].copyTo(dctx);
                    }
                    else
                    {
                        os.writeByte(b);
                    }
                }
                else if (sym == dicts.repeat2Code)
                {
                    byte b = window[windowIndex - 2];
                    window[windowIndex++] = b;
                    if (flag)
                    {
                        DecodeState[] ds = { dctx };
                        applyRunState(ds, b, os);
                        ds[0].copyTo(dctx);
                    }
                    else
                    {
                        os.writeByte(b);
                    }
                }
                else if (sym == dicts.repeat4Code)
                {
                    byte b = window[windowIndex - 4];
                    window[windowIndex++] = b;
                    if (flag)
                    {
                        DecodeState[] ds = { dctx };
                        applyRunState(ds, b, os);
                        ds[0].copyTo(dctx);
                    }
                    else
                    {
                        os.writeByte(b);
                    }
                }
                else if (sym == dicts.repeat6Code)
                {
                    byte b = window[windowIndex - 6];
                    window[windowIndex++] = b;
                    if (flag)
                    {
                        DecodeState[] ds = { dctx };
                        applyRunState(ds, b, os);
                        ds[0].copyTo(dctx);
                    }
                    else
                    {
                        os.writeByte(b);
                    }
                }
                else
                {
                    int length = 0;
                    int[] extraBits = { 0 };
                    // offset is the number of bytes to copy and length adds to the distance.
                    // Continuing the examples in readDistanceCode and readBitsValue, offset 8 and
                    // length 30 copy 8 bytes starting 37 bytes back.
                    int offset = readDistanceCode(sym, extraBits);
                    length = readBitsValue(extraBits[0]);

                    // Copies with a length of 512 or more carry one extra byte.
                    if (length >= 512)
                        offset++;

                    int windowReferenceOffset = windowIndex - length - offset + 1;
                    // Rejects sources before the window start and copies that would run past its
                    // end.
                    if (windowReferenceOffset < 0 || offset > window.length - windowIndex)
                    {
                        throw new InvalidOperationException("Incorrect copy reference in MTX decompressor");
                    }
                    for (int i = 0; i < offset; i++)
                    {
                        byte b = window[windowReferenceOffset + i];
                        window[windowIndex++] = b;
                        if (flag)
                        {
                            DecodeState[] ds = { dctx };
                            applyRunState(ds, b, os);
                            ds[0].copyTo(dctx);
                        }
                        else
                        {
                            os.writeByte(b);
                        }
                    }
                }
            }

            os.close();
            return os.toArray();
        } finally {
            if (os != null) {
                os.dispose();
            }
        }
    }

    /**
     * Run-length stage with an escape byte held in value. Mode 0 writes each byte except the
     * escape, which switches to mode 1. In mode 1 a count of 0 writes the escape itself; any other
     * count switches to mode 2, where the next byte is written count times. With escape 0xAA,
     * bytes 41 AA 03 42 write 41 42 42 42.
     */
    private static void applyRunState(DecodeState[] ds, byte b, MemoryStream os) {
        if (com.aspose.slides.internal.conversion.ValueConverter.toInt32(ds[0].mode, 6) == com.aspose.slides.internal.conversion.ValueConverter.toInt32((byte)0, 6))
        {
            if (!(com.aspose.slides.internal.conversion.ValueConverter.toInt32(b, 6) == com.aspose.slides.internal.conversion.ValueConverter.toInt32(ds[0].value, 6)))
            {
                os.writeByte(b);
            }
            else
            {
                ds[0].mode = 1;
            }
        }
        else if (com.aspose.slides.internal.conversion.ValueConverter.toInt32(ds[0].mode, 6) == com.aspose.slides.internal.conversion.ValueConverter.toInt32((byte)1, 6))
        {
            ds[0].repeatCount = b;
            if (com.aspose.slides.internal.conversion.ValueConverter.toInt32(b, 6) == 0)
            {
                os.writeByte(ds[0].value);
                ds[0].mode = 0;
            }
            else
            {
                ds[0].mode = 2;
            }
        }
        else if (com.aspose.slides.internal.conversion.ValueConverter.toInt32(ds[0].mode, 6) == com.aspose.slides.internal.conversion.ValueConverter.toInt32((byte)2, 6))
        {
            int count = com.aspose.slides.internal.conversion.ValueConverter.toInt32(ds[0].repeatCount, 6);
            while (count > 0) {
                os.writeByte(b);
                --count;
            }
            ds[0].mode = 0;
        }
        else
        {
            ds[0].value = b;
            ds[0].mode = 0;
        }
    }

    private DecodeState dctx = new DecodeState();

    private static class DecodeState extends com.aspose.slides.internal.conversion.StructBase {
        public byte value;
        public byte repeatCount;
        public byte mode;

        public DecodeState() {
        }

        public void copyTo(DecodeState __dst) {
            __dst.value = this.value;
            __dst.repeatCount = this.repeatCount;
            __dst.mode = this.mode;
        }

        public DecodeState copy() {
            DecodeState __copy = new DecodeState();
            copyTo(__copy);
            return __copy;
        }

        public Object clone() {
            return copy();
        }

        private boolean sameAs(DecodeState __other) {
            if (!(__other.value == this.value))
                return false;
            if (!(__other.repeatCount == this.repeatCount))
                return false;
            if (!(__other.mode == this.mode))
                return false;
            return true;
        }

        public boolean equals(Object __other) {
            if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(null, __other))
                return false;
            if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, __other))
                return true;
            if (!(__other instanceof DecodeState))
                return false;
            return sameAs((DecodeState)__other);
        }

        public Object Clone() {
            return this.copy();
        }

        public void CloneTo(Object StructCopyInstance) {
            copyTo((DecodeState)StructCopyInstance);
        }
    }

    private CodeParams dicts;

    private StateDecoder rleReader;

    private StateDecoder distReader;

    private StateDecoder symReader;

    private int winSize;

    /**
     * Preloads the first 7168 bytes. The 32 x 96 pairs (h, l) fill 6144 bytes, then each value 0
     * to 255 repeated four times fills the remaining 1024, so j reaches 256 exactly when the
     * prefix is full.
     */
    private static byte[] createWindow(int size) {
        byte[] w = new byte[size];

        int windowIndex = 0;
        for (int h = 0; h < 32; h++)
        {
            for (int l = 0; l < 96; l++)
            {
                w[windowIndex++] = (byte)h;
                w[windowIndex++] = (byte)l;
            }
        }

        int j = 0;
        while (windowIndex < 7168 && j < 256)
        {
            w[windowIndex++] = (byte)j;
            w[windowIndex++] = (byte)j;
            w[windowIndex++] = (byte)j;
            w[windowIndex++] = (byte)j;
            j++;
        }

        return w;
    }

    /**
     * Reads numValues chunks from rleReader, most significant first, shifting each by 3 bits, and
     * adds 1. Chunks 3 and 5 give (3 << 3 | 5) + 1 = 30, and zero chunks give 1.
     */
    private int readBitsValue(int numValues) {
        int result = 0;

        for (int i = numValues; i > 0; i--)
        {
            short val = rleReader.decode();
            result = (result << 3) | val;
        }

        result++;
        return result;
    }

    /**
     * Builds a value from 2-bit chunks, with the value-4 bit of each chunk acting as a
     * continuation flag. The first chunk comes from the symbol itself as index = b - 256, which
     * also sets the chunk count for readBitsValue to index / 8 + 1; later chunks come from
     * distReader. The result is offset by 2. Symbol 269 gives index 13, a count of 2 and a first
     * chunk of 5 (continue, bits 1); a next chunk of 2 stops with bits 2, giving (1 << 2 | 2) + 2
     * = 8.
     */
    private int readDistanceCode(short b, int[] numReadValues) {
        numReadValues[0] = 0;

        boolean longSym = b >= 0;
        int result = 0;
        int flag = 4;

        while (true)
        {
            int currByte;
            if (longSym)
            {
                int index = b - 256;
                longSym = false;

                numReadValues[0] = index / 8 + 1;
                currByte = index % 8;
            }
            else
            {
                currByte = distReader.decode();
            }

            boolean stopLoop = (currByte & flag) == 0;
            int tag = currByte & ~flag;
            result = (result << 2) | tag;

            if (stopLoop)
                break;
        }

        result += 2;
        return result;
    }
}
