/*
 * Computes a SHA-256 digest in steps: update buffers any tail shorter than 64 bytes and passes
 * each full 64-byte block to processBlock, which mixes it into the eight-word state. finish pads
 * the buffered tail with 0x80, zero bytes and the message length in bits, runs the last one or two
 * blocks, and turns the state into 32 big-endian bytes. Every 32-bit word is kept in a long and
 * masked with 0xffffffffL wherever its value is used, so bits above 32 left over from additions
 * are ignored.
 */
package com.aspose.slides.common.digest;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.internal.crypto.HashAlgorithm;

/**
 * Implementation of the SHA-256 hash algorithm.
 * 
 */
public class Sha256Digest extends HashAlgorithm {

	// load state
	private long[] state = new long[] { 1779033703L, 3144134277L, 1013904242L, 2773480762L,
			1359893119L, 2600822924L, 528734635L, 1541459225L };
	/**
	 * Counts bytes already run through processBlock during update; it only ever grows by 64, so it
	 * stays a multiple of BLOCK_SIZE, which pad relies on.
	 */
	private long totalLength;
	/**
	 * Holds input not yet making a full block; bufferLength counts its valid bytes and stays below
	 * 64 between calls.
	 */
	private byte[] buffer;
	private int bufferLength;
	private static final int BLOCK_SIZE = 64;

	@Override
	public void reset() {
		// Restores the starting chaining values so the object can hash a new message; the
		// constructor depends on this call to allocate buffer.
		state = new long[] { 1779033703L, 3144134277L, 1013904242L, 2773480762L,
				1359893119L, 2600822924L, 528734635L, 1541459225L };
		totalLength = 0;
		bufferLength = 0;
		buffer = new byte[BLOCK_SIZE];
	}

	@Override
	protected void update(byte[] inputBuffer, int inputOffset, int length) {
		// A partly filled buffer has to be completed first so that blocks are processed in input
		// order.
		if (bufferLength > 0) {
			// The test is strictly less, so input that exactly fills the buffer goes to the else
			// branch and is processed at once.
			if (length < BLOCK_SIZE - bufferLength) {

				ArrayBase.copyArray(ArrayBase.wrap(inputBuffer), inputOffset, ArrayBase.wrap(buffer), bufferLength, length);
				bufferLength += length;
				return;
			} else// get left buffer full
			{
				// Example: with bufferLength 10 and length 100, 54 bytes complete the buffer, the
				// block is processed, and 46 bytes remain from inputOffset + 54.
				int more = BLOCK_SIZE - bufferLength;
				ArrayBase.copyArray(ArrayBase.wrap(inputBuffer), inputOffset, ArrayBase.wrap(buffer), bufferLength, more);

				processBlock(buffer, 0);
				totalLength += BLOCK_SIZE;

				bufferLength = 0;
				inputOffset += more;
				length -= more;
			}
		}
		// Whole blocks are read straight from the input; for 46 remaining bytes the bound is 0 and
		// nothing runs, for 130 bytes two blocks run and 2 are left.
		for (int i = 0; i < length - (length % BLOCK_SIZE); i += BLOCK_SIZE)
		{
			processBlock(inputBuffer, inputOffset + i);
			totalLength += BLOCK_SIZE;
		}

		// bufferLength is 0 here, either because the buffer was empty or because it was just
		// flushed, so the 1 to 63 leftover bytes go to its start.
		int leftover = length % BLOCK_SIZE;
		if (leftover != 0)
		{
			ArrayBase.copyArray(ArrayBase.wrap(inputBuffer), length - leftover + inputOffset,
					ArrayBase.wrap(buffer), 0, leftover);
			bufferLength = leftover;
		}
	}

	@Override
	protected byte[] finish() {
		// The state is not reset here; after finish, reset must run before another message is
		// hashed.
		return stateToBytes(buffer, 0, bufferLength);
	}

	public Sha256Digest() {
		hashSize = 256;
		reset();
	}

	/**
	 * Sixty-four values, one added in each of the 64 rounds of processBlock by index i.
	 */
	private static long[] ROUND_CONSTANTS = new long[] {
   1116352408L,1899447441L,3049323471L,3921009573L,961987163L,1508970993L,2453635748L,2870763221L,3624381080L,310598401L,607225278L,1426881987L,1925078388L,
   2162078206L,2614888103L,3248222580L,3835390401L,4022224774L,264347078L,604807628L,770255983L,1249150122L,1555081692L,1996064986L,2554220882L,
   2821834349L,2952996808L,3210313671L,3336571891L,3584528711L,113926993L,338241895L,666307205L,773529912L,1294757372L,1396182291L,1695183700L,
   1986661051L,2177026350L,2456956037L,2730485921L,2820302411L,3259730800L,3345764771L,3516065817L,3600352804L,4094571909L,275423344L,430227734L,
   506948616L,659060556L,883997877L,958139571L,1322822218L,1537002063L,1747873779L,1955562222L,2024104815L,2227730452L,2361852424L,2428436474L,
   2756734187L,3204031479L,3329325298L };

	/**
	 * Loads 16 big-endian words from the block at inputOffset, expands them to 64, runs 64 rounds
	 * on working copies of the state, then adds each copy back into its state slot.
	 */
	private void processBlock(byte[] inputBuffer, int inputOffset) {
		long[] w = new long[64];
		long a = state[0];
		long b = state[1];
		long c = state[2];
		long d = state[3];
		long e = state[4];
		long f = state[5];
		long g = state[6];
		long h = state[7];
		long[] intInBuffer;
		intInBuffer = bytesToWords(inputBuffer, inputOffset, BLOCK_SIZE);
		System.arraycopy(intInBuffer, 0, w, 0, intInBuffer.length);

		// Each rotate right by n of a 32-bit word is built as (masked x >> n) | ((x << (32 - n))
		// masked); for example, rotating by 17 pairs >> 17 with << 15.
		for (int i = 16; i < 64; i++)
		{
			w[i] = ((((((w[i - 2] & 0xffffffffL) >> 17) | (w[i - 2] << 15) & 0xffffffffL) ^
					(((w[i - 2] & 0xffffffffL) >> 19) | (w[i - 2] << 13) & 0xffffffffL)) ^ ((w[i - 2] & 0xffffffffL) >> 10))
					+ (w[i - 7] & 0xffffffffL) + (((((w[i - 15] & 0xffffffffL) >> 7) | (w[i - 15] << 25) & 0xffffffffL) ^
							(((w[i - 15] & 0xffffffffL) >> 18) | (w[i - 15] << 14) & 0xffffffffL)) ^
							((w[i - 15] & 0xffffffffL) >> 3))
					+ (w[i - 16] & 0xffffffffL));
		}

		long t1, t2;
		for (int i = 0; i < 64; i++)
		{
			// t1 and t2 can exceed 32 bits; the masks on the next uses discard the excess.
			t1 = (h & 0xffffffffL) + (((((e & 0xffffffffL) >> 6) | e << 26 & 0xffffffffL) ^
					(((e & 0xffffffffL) >> 11) | e << 21 & 0xffffffffL)
					^ (((e & 0xffffffffL) >> 25) | e << 7 & 0xffffffffL)))
					+ (((e & 0xffffffffL) & (f & 0xffffffffL)) ^ (~(e & 0xffffffffL) & (g & 0xffffffffL)))
					+ (ROUND_CONSTANTS[i] & 0xffffffffL)
					+ (w[i] & 0xffffffffL);

			t2 = ((((a & 0xffffffffL) >> 2) | ((a << 30) & 0xffffffffL)) ^
					(((a & 0xffffffffL) >> 13) | ((a << 19) & 0xffffffffL)) ^ (((a & 0xffffffffL) >> 22) | ((a << 10) & 0xffffffffL)))
					+ (((a & 0xffffffffL) & (b & 0xffffffffL)) ^ ((a & 0xffffffffL) & (c & 0xffffffffL)) ^ ((b & 0xffffffffL) & (c & 0xffffffffL)));

			h = g;
			g = f;
			f = e;
			e = (d & 0xffffffffL) + (t1 & 0xffffffffL);
			d = c;
			c = b;
			b = a;
			a = (t1 & 0xffffffffL) + (t2 & 0xffffffffL);
		}
		// A slot can now hold up to 33 bits; the masks in later blocks and in intsToBytes cut it
		// back to 32.
		state[0] = (state[0] & 0xffffffffL) + (a & 0xffffffffL);
		state[1] = (state[1] & 0xffffffffL) + (b & 0xffffffffL);
		state[2] = (state[2] & 0xffffffffL) + (c & 0xffffffffL);
		state[3] = (state[3] & 0xffffffffL) + (d & 0xffffffffL);
		state[4] = (state[4] & 0xffffffffL) + (e & 0xffffffffL);
		state[5] = (state[5] & 0xffffffffL) + (f & 0xffffffffL);
		state[6] = (state[6] & 0xffffffffL) + (g & 0xffffffffL);
		state[7] = (state[7] & 0xffffffffL) + (h & 0xffffffffL);
	}

	private byte[] stateToBytes(byte[] inputBuffer, int inputOffset, int len) {
		// pad must run first so that the last blocks are in the state before it is written out as
		// eight 4-byte big-endian words.
		pad(inputBuffer, inputOffset, len);

		List<Byte> bytes = new List<Byte>();
		for (long val : state)
		{
			long[] a = new long[] { val };
			byte[] b = intsToBytes(a, 0, 1);

			for (int i = 0; i < b.length; ++i)
			{
				bytes.addItem(b[i]);
			}
		}

		byte[] result = new byte[bytes.size()];
		for (int i = 0; i < bytes.size(); ++i)
		{
			result[i] = (byte) bytes.get_Item(i);
		}
		return result;
	}

	private void pad(byte[] inputBuffer, int inputOffset, int len) {
		// Bytes left before the 8-byte length field: a tail of 0 gives 56, a tail of 55 gives 1
		// for the 0x80 byte alone, and a tail of 56 gives 0, which has no room for 0x80, so 64 is
		// added.
		int padLen = (BLOCK_SIZE - 8) - (int)((len + totalLength) % BLOCK_SIZE);
		if (padLen < 1)
			padLen += BLOCK_SIZE;
		// temp is therefore 64 or 128 bytes long.
		byte[] temp = new byte[len + padLen + 8];

		ArrayBase.copyArray(ArrayBase.wrap(inputBuffer), inputOffset, ArrayBase.wrap(temp), 0, len);
		temp[len] = (byte) 0x80;

		//Adding totalLength in bits with padding in a 8 bytes space
		long l = (totalLength + len) * 8;
		// The bit count goes into the last 8 bytes, high byte first; 3 message bytes give 24.
		ArrayBase.copyArray(ArrayBase.wrap(longsToBytes64(new long[] { l }, 0, 1)), 0, ArrayBase.wrap(temp), ArrayBase.wrap(temp).getLength() - 8, 8);

		processBlock(temp, 0);

		if (ArrayBase.wrap(temp).getLength() == 128) {
			processBlock(temp, 64);
		}
	}

	/**
	 * Packs each 4 bytes big-endian into an unsigned 32-bit value in a long, so 0x01 0x02 0x03
	 * 0x04 becomes 0x01020304.
	 */
	private static long[] bytesToWords(byte[] bytes, int offset, int byteLength) {
		if ((byteLength + offset) > bytes.length) {
			throw new ArgumentException("OutOfBound");
		}
		if (byteLength % 4 != 0) {
			throw new ArgumentException("length");
		}
		long[] ints = new long[byteLength / 4];
		int j = offset;
		for (int i = 0; i < ints.length; i++) {
			ints[i] = (((bytes[j++] &0xff&0xffffffffL) & 0xff)) << 24 & 0xffffffffL |
				(((bytes[j++] &0xff&0xffffffffL) & 0xff)) << 16  & 0xffffffffL | 
					(((bytes[j++]&0xff&0xffffffffL) & 0xff)) << 8 & 0xffffffffL | 
						(((bytes[j++]&0xff&0xffffffffL) & 0xff));
		}
		return ints;
	}

	private static byte[] longsToBytes64(long[] longs, int offset, int numberOfLongs) {
		if ((numberOfLongs + offset) > longs.length) {
			throw new ArgumentException("Length and offset values are out of bound");
		}
		// Keeps numberOfLongs * 8 inside int range.
		if (numberOfLongs > (Integer.MAX_VALUE >> 3)) {
			throw new ArgumentOutOfRangeException("length");
		}
		byte[] bytes = new byte[numberOfLongs * 8];
		for (int i = offset; i < (offset + numberOfLongs); i++) {
			for (int j = 0; j < 8; j++) {
				// Index 7 - j puts the lowest byte last, so each long comes out big-endian.
				bytes[((i - offset) * 8) + (7 - j)] = (byte) (longs[i] >> (8 * j));
			}
		}
		return bytes;
	}

	private static byte[] intsToBytes(long[] ints, int offset, int numberOfInts) {
		if ((numberOfInts + offset) > ints.length) {
			throw new ArgumentException("OutOfBound");
		}
		if (numberOfInts > (Integer.MAX_VALUE >> 2)) {
			throw new ArgumentOutOfRangeException("length");
		}
		byte[] bytes = new byte[numberOfInts * 4];
		for (int i = offset; i < (offset + numberOfInts); i++) {
			for (int j = 0; j < 4; j++) {
				// Only the low 32 bits are written, high byte first.
				bytes[((i - offset) * 4) + (3 - j)] = (byte) ((ints[i] & 0xffffffffL) >> (8 * j));
			}
		}
		return bytes;
	}
}
