/*
 * Computes a 32-byte digest of a whole byte array in one call, with every 32-bit word held in a
 * long and masked back to its low 32 bits after each operation. computeHash feeds the message to
 * update, which compresses each full 64-byte block into the eight state words and keeps any
 * leftover bytes in buffer. finish then pads that leftover with a 0x80 byte, zeros and the bit
 * length, runs one or two last blocks, and writes the state words out big-endian. reset must run
 * before each new message, because state, totalBytes and buffer carry over between blocks.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * SHA-256 message digest working on 32-bit words kept in longs.
 */
class Sha256 {
    /**
     * Holds a partial block of fewer than 64 bytes until enough input arrives to fill it, or until
     * padding.
     */
    private byte[] buffer;
    /**
     * Count of valid bytes at the start of buffer, from 0 to 63.
     */
    private int bufferLength;
    /**
     * Bytes already compressed in full blocks, not counting the bytes in buffer; pad uses it to
     * work out the message bit length.
     */
    private long totalBytes;
    /**
     * Last digest produced; computeHash fills it before it returns.
     */
    private byte[] hash;
    /**
     * Eight chaining words that each block updates; reset puts back these same starting values.
     */
    private long[] state = new long[]{
            1779033703L, 3144134277L, 1013904242L, 2773480762L, 1359893119L,
            2600822924L, 528734635L, 1541459225L};
    /**
     * Sixty-four per-round constants, indexed by the round number t in compressBlock.
     */
    private static final long[] roundConstants = new long[]{
            1116352408L, 1899447441L, 3049323471L, 3921009573L, 961987163L, 1508970993L,
            2453635748L, 2870763221L, 3624381080L, 310598401L, 607225278L, 1426881987L,
            1925078388L, 2162078206L, 2614888103L, 3248222580L, 3835390401L, 4022224774L,
            264347078L, 604807628L, 770255983L, 1249150122L, 1555081692L, 1996064986L,
            2554220882L, 2821834349L, 2952996808L, 3210313671L, 3336571891L, 3584528711L,
            113926993L, 338241895L, 666307205L, 773529912L, 1294757372L, 1396182291L,
            1695183700L, 1986661051L, 2177026350L, 2456956037L, 2730485921L, 2820302411L,
            3259730800L, 3345764771L, 3516065817L, 3600352804L, 4094571909L, 275423344L,
            430227734L, 506948616L, 659060556L, 883997877L, 958139571L, 1322822218L,
            1537002063L, 1747873779L, 1955562222L, 2024104815L, 2227730452L, 2361852424L,
            2428436474L, 2756734187L, 3204031479L, 3329325298L};

    public Sha256() {
        reset();
    }

    public final byte[] computeHash(byte[] message) {
        if (message == null) {
            throw new ArgumentNullException("message");
        }
        update(message, 0, message.length);
        hash = finish();
        // The returned array comes from deepClone of the hash field, converted back to byte[].
        byte[] resultHash = ValueConverter.convertValue(ArrayBase.wrap(hash).deepClone(), byte[].class);
        // Clears state, totalBytes and buffer so the next computeHash on this instance starts a
        // new message.
        reset();
        return resultHash;
    }

    public final void reset() {
        state = new long[]{
                1779033703L, 3144134277L, 1013904242L, 2773480762L, 1359893119L,
                2600822924L, 528734635L, 1541459225L};
        totalBytes = 0;
        this.bufferLength = 0;
        // A fresh 64-byte array, so bytes from an earlier message are not shared with the next
        // one.
        this.buffer = new byte[64];
    }

    /**
     * Streams input into 64-byte blocks: first it tops up any buffered partial block, then it
     * compresses whole blocks straight from data, and last it buffers the tail.
     */
    private void update(byte[] data, int offset, int length) {
        int count;
        if (this.bufferLength > 0) {
            // Input too short to complete the buffered block is only appended, with no
            // compression.
            if (length < 64 - this.bufferLength) {
                ArrayBase.copyArray(ArrayBase.wrap(data), offset, ArrayBase.wrap(this.buffer), this.bufferLength, length);
                this.bufferLength += length;
                return;
            }
            // Fills the buffer up to exactly 64 bytes, compresses it, and moves offset and length
            // past the bytes used.
            count = 64 - this.bufferLength;
            ArrayBase.copyArray(ArrayBase.wrap(data), offset, ArrayBase.wrap(this.buffer), this.bufferLength, count);
            compressBlock(this.buffer, 0);
            this.totalBytes += 64L;
            this.bufferLength = 0;
            offset += count;
            length -= count;
        }
        // Runs over only whole blocks; for example, length 150 gives offsets 0 and 64 and leaves
        // 22 bytes for the tail.
        for (int blockOffset = 0; blockOffset < length - length % 64; blockOffset += 64) {
            compressBlock(data, offset + blockOffset);
            totalBytes += 64L;
        }
        // keep the incomplete tail for the next call or the final padding
        count = length % 64;
        if (count != 0) {
            ArrayBase.copyArray(ArrayBase.wrap(data), length - count + offset, ArrayBase.wrap(this.buffer), 0, count);
            this.bufferLength = count;
        }
    }

    private byte[] finish() {
        return computeDigest(this.buffer, 0, this.bufferLength);
    }

    /**
     * One compression step: the 64-byte block becomes 16 big-endian words, is expanded to 64, goes
     * through 64 rounds on copies a..h, and the results are added into state mod 2^32.
     */
    private void compressBlock(byte[] block, int offset) {
        long[] words = new long[64];
        long a = this.state[0];
        long b = this.state[1];
        long c = this.state[2];
        long d = this.state[3];
        long e = this.state[4];
        long f = this.state[5];
        long g = this.state[6];
        long h = this.state[7];
        long[] blockWords = toWords(block, offset, 64);
        ArrayBase.copyArray(ArrayBase.wrap(blockWords), 0, ArrayBase.wrap(words), 0, blockWords.length);
        // message schedule expansion
        for (int t = 16; t < 64; ++t) {
            // Each ROTR is built as (x >> n | x << (32 - n)) and then masked; for example,
            // rotating 0x00010000 right by 17 gives 0 | 0x80000000 = 0x80000000.
            words[t] = ((((((words[t - 2] & 4294967295L) >> 17 | (words[t - 2] & 4294967295L) << 15)
                    ^ ((words[t - 2] & 4294967295L) >> 19 | (words[t - 2] & 4294967295L) << 13)
                    ^ (words[t - 2] & 4294967295L) >> 10) & 4294967295L) + (words[t - 7] & 4294967295L) & 4294967295L)
                    + ((((words[t - 15] & 4294967295L) >> 7 | (words[t - 15] & 4294967295L) << 25)
                    ^ ((words[t - 15] & 4294967295L) >> 18 | (words[t - 15] & 4294967295L) << 14)
                    ^ (words[t - 15] & 4294967295L) >> 3) & 4294967295L) & 4294967295L) + (words[t - 16] & 4294967295L)
                    & 4294967295L;
        }
        // Rounds shift the working words down one place; only e and a take new values, built from
        // temp1 and temp2.
        for (int t = 0; t < 64; ++t) {
            // temp1 adds h, three rotations of e, the choice of f or g by the bits of e, the round
            // constant, and the schedule word, masking after each add.
            long temp1 = ((((h & 4294967295L) + ((((e & 4294967295L) >> 6 | (e & 4294967295L) << 26)
                    ^ ((e & 4294967295L) >> 11 | (e & 4294967295L) << 21)
                    ^ ((e & 4294967295L) >> 25 | (e & 4294967295L) << 7)) & 4294967295L) & 4294967295L)
                    + ((e & f ^ ~(e & 4294967295L) & 4294967295L & g) & 4294967295L) & 4294967295L)
                    + (roundConstants[t] & 4294967295L) & 4294967295L) + (words[t] & 4294967295L) & 4294967295L;
            // temp2 adds three rotations of a to the majority bit of a, b and c.
            long temp2 = ((((a & 4294967295L) >> 2 | (a & 4294967295L) << 30)
                    ^ ((a & 4294967295L) >> 13 | (a & 4294967295L) << 19)
                    ^ ((a & 4294967295L) >> 22 | (a & 4294967295L) << 10)) & 4294967295L)
                    + ((a & b ^ a & c ^ b & c) & 4294967295L) & 4294967295L;
            h = g;
            g = f;
            f = e;
            e = ((d & 4294967295L) + (temp1 & 4294967295L)) & 4294967295L;
            d = c;
            c = b;
            b = a;
            a = ((temp1 & 4294967295L) + (temp2 & 4294967295L)) & 4294967295L;
        }
        // Adds the block result into the chaining state; the mask makes the sum wrap mod 2^32.
        this.state[0] = ((this.state[0] & 4294967295L) + (a & 4294967295L)) & 4294967295L;
        this.state[1] = ((this.state[1] & 4294967295L) + (b & 4294967295L)) & 4294967295L;
        this.state[2] = ((this.state[2] & 4294967295L) + (c & 4294967295L)) & 4294967295L;
        this.state[3] = ((this.state[3] & 4294967295L) + (d & 4294967295L)) & 4294967295L;
        this.state[4] = ((this.state[4] & 4294967295L) + (e & 4294967295L)) & 4294967295L;
        this.state[5] = ((this.state[5] & 4294967295L) + (f & 4294967295L)) & 4294967295L;
        this.state[6] = ((this.state[6] & 4294967295L) + (g & 4294967295L)) & 4294967295L;
        this.state[7] = ((this.state[7] & 4294967295L) + (h & 4294967295L)) & 4294967295L;
    }

    /**
     * Pads and compresses the last bytes, then turns each state word into 4 big-endian bytes,
     * giving 32 bytes in all.
     */
    private byte[] computeDigest(byte[] data, int offset, int length) {
        pad(data, offset, length);
        List<Byte> list = new List<Byte>();
        for (long value : this.state) {
            list.addRange(ArrayBase.<Byte>toGenericList(ArrayBase.wrap(intsToBytes(new long[]{value}, 0, 1))));
        }
        return ValueHelper.toByteArray(list);
    }

    /**
     * Builds one or two final blocks: the leftover bytes, a 0x80 marker, zero fill, and the 8-byte
     * bit length.
     */
    private void pad(byte[] data, int offset, int length) {
        // totalBytes is always a multiple of 64, so this equals 56 minus the leftover count; with
        // 3 leftover bytes, padLength is 53 and the buffer is 3 + 53 + 8 = 64.
        int padLength = 56 - (int) ((ValueConverter.toInt64Clamped(length, 9) + ValueConverter.toInt64Clamped(totalBytes, 11)) % ValueConverter.toInt64Clamped(64, 9));
        byte[] localData;
        long localLength;
        // With 56 to 63 leftover bytes there is no room for the marker and the length, so a second
        // block is added; 60 bytes give -4 + 64 = 60 and 128 bytes in all.
        if (padLength < 1) {
            padLength += 64;
        }
        localData = new byte[length + padLength + 8];
        ArrayBase.copyArray(ArrayBase.wrap(data), offset, ArrayBase.wrap(localData), 0, length);
        localData[length] = (byte) (0x80);
        // message length in bits, stored big-endian in the last 8 bytes
        localLength = (ValueConverter.toInt64Clamped(totalBytes, 11) + ValueConverter.toInt64Clamped(length, 9)) * 8L;
        ArrayBase.copyArray(ArrayBase.wrap(longsToBytes(new long[]{localLength}, 0, 1)), 0, ArrayBase.wrap(localData), localData.length - 8, 8);
        compressBlock(localData, 0);
        // The array size is always either 64 or 128, so at most two blocks are compressed here.
        if (localData.length == 128) {
            compressBlock(localData, 64);
        }
    }

    /**
     * Reads groups of 4 bytes as big-endian unsigned words; bytes 01 02 03 04 give 0x01020304.
     * Throws if the range passes the end of data or if length is not a multiple of 4.
     */
    private static long[] toWords(byte[] data, int offset, int length) {
        if (length + offset > data.length) {
            throw new ArgumentException("OutOfBound");
        }
        if (length % 4 != 0) {
            throw new ArgumentException("length");
        }

        long[] res = new long[length / 4];
        for (int i = 0, j = offset; i < res.length; i++, j += 4) {
            res[i] =
                    ((((long) (data[j] & 255 & 255) & 4294967295L) << 24)
                            | (((long) (data[j + 1] & 255 & 255) & 4294967295L) << 16)
                            | (((long) (data[j + 2] & 255 & 255) & 4294967295L) << 8)
                            | ((long) (data[j + 3] & 255 & 255) & 4294967295L)) & 4294967295L;
        }

        return res;
    }

    private static byte[] longsToBytes(long[] ll, int offset, int length) {
        if (length + offset > ll.length) {
            throw new ArgumentException("Length and offset values are out of bound");
        }
        // Keeps 8 * length below 2^31 so the array size cannot overflow an int.
        if (length > 268435455) {
            throw new ArgumentOutOfRangeException("length");
        }
        byte[] resArray = new byte[8 * length];

        for (int i = offset; i < offset + length; i++) {
            for (int j = 0; j < 8; j++) {
                // Writes the lowest byte last, so each long comes out big-endian.
                resArray[8 * (i - offset) + 7 - j] = (byte) (ll[i] >> (j * 8));
            }
        }
        return resArray;
    }

    /**
     * Writes the low 32 bits of each long as 4 big-endian bytes; bits above 32 are dropped.
     */
    private static byte[] intsToBytes(long[] ll, int offset, int length) {
        if (length + offset > ll.length) {
            throw new ArgumentException("OutOfBound");
        }
        // Keeps 4 * length within the int range for the array size.
        if (length > 536870911) {
            throw new ArgumentOutOfRangeException("length");
        }

        byte[] resArray = new byte[4 * length];

        for (int i = offset; i < offset + length; i++) {
            for (int j = 0; j < 4; j++) {
                resArray[4 * (i - offset) + 3 - j] = (byte) (((ll[i] & 4294967295L) >> (j * 8)) & 4294967295L);
            }
        }

        return resArray;
    }
}
