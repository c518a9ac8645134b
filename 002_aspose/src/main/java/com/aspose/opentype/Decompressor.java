/*
 * Reverses Compressor: it reads a flag bit and a 24-bit output length, rebuilds the same
 * CodeParams and primer, then decodes symbols until the buffer behind the primer is full. Symbols
 * below 256 are literals, and the three repeat codes copy the byte 2, 4 or 6 back. Any other
 * symbol starts a match, whose length comes from the symbol plus lengthDecoder codes and whose
 * distance comes from distanceDecoder groups. Each byte produced goes to the output directly, or
 * through the emitByte run-length state machine when the flag is set; the state field carries that
 * machine from byte to byte.
 */
package com.aspose.opentype;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.diagnostics.Debug;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.ms.lang.TypeConverter;

class Decompressor {
    private StateDecoder distanceDecoder;
    private StateDecoder lengthDecoder;
    private StateDecoder symbolDecoder;
    private int outputLength;
    private CodeParams codeParams;

    private DecodeState state = new DecodeState();

    public byte[] decompress(byte[] input) {
        Debug.check(input != null);

        BitReader stream = new BitReader(input);
        // The encoder writes this flag first; Compressor writes false.
        boolean stateful = stream.readBit(); /* rle */

        state = new DecodeState();
        state.mode = DecodeState.MODE_INIT;

        // distanceDecoder reads the 3-bit distance groups and lengthDecoder the length
        // continuation codes, both with 8-symbol alphabets; symbolDecoder waits for the length
        // because its size comes from CodeParams.
        distanceDecoder = new StateDecoder(stream, 8);
        lengthDecoder = new StateDecoder(stream, 8);
        outputLength = stream.readBits(24);
        codeParams = new CodeParams(outputLength);
        symbolDecoder = new StateDecoder(stream, codeParams.symbolCount);

        return decodeBlocks(stateful);
    }

    private byte[] decodeBlocks(boolean stateful) {
        // Primer and output share one array so that matches and repeat codes can reach back into
        // the primer; the loop ends once the outputLength bytes after it are filled.
        byte[] buffer = buildInitialTable(outputLength + CodeParams.PRIMED_LENGTH);
        ByteStream out = new ByteStream(outputLength);

        try {
            int pos = CodeParams.PRIMED_LENGTH;

            while (pos < buffer.length) {
                short symbol = symbolDecoder.decode();

                if (symbol < 256) {
                    byte b = TypeConverter.toByte(symbol, 7);
                    buffer[pos++] = b;

                    if (stateful) {
                        DecodeState[] dh = new DecodeState[] { state };
                        emitByte(dh, b, out);
                        dh[0].copyTo(state);
                    } else {
                        out.writeByte(b);
                    }
                } else if (symbol == codeParams.repeat2Code) {
                    byte b = buffer[pos - 2];
                    buffer[pos++] = b;
                    if (stateful) {
                        DecodeState[] dh = new DecodeState[] { state };
                        emitByte(dh, b, out);
                        dh[0].copyTo(state);
                    } else {
                        out.writeByte(b);
                    }
                } else if (symbol == codeParams.repeat4Code) {
                    byte b = buffer[pos - 4];
                    buffer[pos++] = b;

                    if (stateful) {
                        DecodeState[] dh = new DecodeState[] { state };
                        emitByte(dh, b, out);
                        dh[0].copyTo(state);
                    } else {
                        out.writeByte(b);
                    }
                } else if (symbol == codeParams.repeat6Code) {
                    byte b = buffer[pos - 6];
                    buffer[pos++] = b;

                    if (stateful) {
                        DecodeState[] dh = new DecodeState[] { state };
                        emitByte(dh, b, out);
                        dh[0].copyTo(state);
                    } else {
                        out.writeByte(b);
                    }
                } else {
                    int[] q = new int[] { 0 };
                    // For a match symbol, decodeLength also returns the group count in q, which
                    // tells readExtraBits how many distance groups follow.
                    int l = decodeLength(symbol, q);
                    int d = readExtraBits(q[0]);

                    // The encoder subtracted 3 instead of 2 at distances of 512 or more, so the
                    // missing one is added back.
                    if (d >= 512) {
                        l++;
                    }

                    // The source ends d bytes before pos, so with d at least 1 it never overlaps
                    // the bytes being written: pos 8000, d 91 and l 10 give start 7900.
                    int start = pos - d - l + 1;

                    // Rejects a corrupt match before copying: a negative length, a distance below
                    // 1, a copy past the buffer end or a source before index 0 throws
                    // ArgumentException.
                    if (l < 0 || d < 1 || l > buffer.length - pos || start < 0) {
                        throw new ArgumentException();
                    }

                    for (int i = 0; i < l; i++, pos++) {
                        byte b = buffer[start + i];
                        buffer[pos] = b;

                        if (stateful) {
                            DecodeState[] dh = new DecodeState[] { state };
                            emitByte(dh, b, out);
                            dh[0].copyTo(state);
                        } else {
                            out.writeByte(b);
                        }
                    }
                }
            }

            out.close();
            return out.toArray();
        } finally {
            if (out != null) {
                out.dispose();
            }
        }
    }

    /**
     * Run-length expansion: the first byte after MODE_INIT becomes the marker in lastByte and is
     * not written, and this method never changes lastByte after that. A marker followed by 0
     * writes one marker byte, a marker followed by a count n and then a byte writes that byte n
     * times, and any other byte passes through. With marker 0xFF, FF 00 yields FF and FF 05 41
     * yields 41 five times.
     */
    private static void emitByte(DecodeState[] dh, byte b, ByteStream out) {
        if (TypeConverter.unboxToInt(Byte.valueOf(dh[0].mode), 6) == TypeConverter.unboxToInt(Byte.valueOf(DecodeState.MODE_IDLE), 6)) {
            if (TypeConverter.unboxToInt(Byte.valueOf(b), 6) == TypeConverter.unboxToInt(Byte.valueOf(dh[0].lastByte), 6)) {
                dh[0].mode = DecodeState.MODE_PENDING;
            } else {
                out.writeByte(b);
            }
        } else if (TypeConverter.unboxToInt(Byte.valueOf(dh[0].mode), 6) == TypeConverter.unboxToInt(Byte.valueOf(DecodeState.MODE_PENDING), 6)) {
            dh[0].pendingByte = b;

            if (TypeConverter.unboxToInt(Byte.valueOf(b), 6) == 0) {
                out.writeByte(dh[0].lastByte);
                dh[0].mode = DecodeState.MODE_IDLE;
            } else {
                dh[0].mode = DecodeState.MODE_RUN;
            }
        } else if (TypeConverter.unboxToInt(Byte.valueOf(dh[0].mode), 6) == TypeConverter.unboxToInt(Byte.valueOf(DecodeState.MODE_RUN), 6)) {
            for (int i = TypeConverter.byteToInt(dh[0].pendingByte, 6); i > 0; i--) {
                out.writeByte(b);
            }

            dh[0].mode = DecodeState.MODE_IDLE;
        } else {
            dh[0].lastByte = b;
            dh[0].mode = DecodeState.MODE_IDLE;
        }
    }

    /**
     * Must match Compressor.initTables byte for byte: 6144 bytes of 32 by 96 pairs, then four
     * copies of each byte value filling the last 1024.
     */
    private byte[] buildInitialTable(int size) {
        byte[] table = new byte[size];
        int pos = 0;

        for (int i = 0; i < 32; i++) {
            for (int j = 0; j < 96; j++) {
                table[pos++] = (byte) (i);
                table[pos++] = (byte) (j);
            }
        }

        for (int i = 0; pos < CodeParams.PRIMED_LENGTH && i < 256; i++) {
            table[pos++] = (byte) (i);
            table[pos++] = (byte) (i);
            table[pos++] = (byte) (i);
            table[pos++] = (byte) (i);
        }

        return table;
    }

    /**
     * Reads the given number of 3-bit groups, most significant first, and adds 1: groups 1, 4, 3
     * give 99, so the distance is 100.
     */
    private int readExtraBits(int bits) {
        int d = 0;

        for (int i = bits; i > 0; i--) {
            d = (d << CodeParams.BITS_OUTER) | distanceDecoder.decode();
        }

        return d + 1;
    }

    /**
     * Rebuilds the match length from the symbol's low 3 bits and any lengthDecoder codes that
     * follow: value 4 in a code means another code follows, and its low two bits are appended to
     * the length. q receives the group count from the symbol's high part. Symbol 278 gives q 3 and
     * code 6 (continue, l 2); a following 0 stops with l 8, which is returned as 10.
     */
    private int decodeLength(short symbol, int[] q) {
        int l = 0;
        q[0] = 0;

        boolean noExtra = symbol >= 0;
        int bit = 1 << CodeParams.BITS_MIDDLE;

        do {
            int code;

            if (noExtra) {
                code = symbol - 256;
                q[0] = code / (1 << CodeParams.BITS_OUTER) + 1;
                Debug.check(q[0] >= 1 && q[0] <= codeParams.slotGroups);
                code = code % (1 << CodeParams.BITS_OUTER);
                noExtra = false;
            } else {
                code = lengthDecoder.decode();
            }

            boolean stop = ((code & bit) == 0);

            l = ((l << CodeParams.BITS_MIDDLE) | (code & ~bit));
            if (stop) {
                break;
            }
        } while (true);

        l += 2;

        return l;
    }

    /**
     * Run-length decoder state: lastByte holds the marker, pendingByte the count, and mode one of
     * the MODE constants; copyTo, duplicate and the clone methods copy all three fields.
     */
    private static class DecodeState extends StructBase {

        public static byte MODE_INIT = 100;
        public static byte MODE_IDLE = 0;
        public static byte MODE_PENDING = 1;
        public static byte MODE_RUN = 2;

        public byte lastByte;
        public byte pendingByte;
        public byte mode;

        public void copyTo(DecodeState dh) {
            dh.lastByte = lastByte;
            dh.pendingByte = pendingByte;
            dh.mode = mode;
        }

        public DecodeState duplicate() {
            DecodeState temp = new DecodeState();
            copyTo(temp);
            return temp;
        }

        public Object clone() {
            return duplicate();
        }

        private boolean sameAs(DecodeState other) {
            return ((other.lastByte == lastByte)
                    && (other.pendingByte == pendingByte)
                    && (other.mode == mode));
        }

        /**
         * Equal when other is a DecodeState whose three fields all match.
         */
        public boolean equals(Object other) {
            assert (other != null);

            if (TypeUtil.referenceEquals(null, other)) {
                return false;
            }

            if (TypeUtil.referenceEquals(this, other)) {
                return true;
            }

            if (!(other instanceof DecodeState)) {
                return false;
            }

            return this.sameAs((DecodeState)((other instanceof DecodeState) ? other : null));
        }

        public static boolean areEqual(DecodeState left, DecodeState right) {
            return left.equals(right);
        }

        @Override
        public Object Clone() {
            return duplicate();
        }

        @Override
        public void CloneTo(Object other) {
            copyTo((DecodeState) other);
        }

    }
 
}
