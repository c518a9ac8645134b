package com.aspose.slides.drawing.hashing;

/**
 * A 128-bit hash of content (MurmurHash3, x64 variant, seed 0), given as its first 64 bits: equal
 * data gives equal values, so the value can identify content such as image data.
 */
public final class Hash128
{
	private static final long C1 = 0x87c37b91114253d5L;
	private static final long C2 = 0x4cf5ad432745937fL;

	private Hash128()
	{
	}

	/**
	 * Computes the hash of the data and returns its first 64 bits. Null data hashes as empty data.
	 */
	public static long compute(byte[] data)
	{
		int length = data == null ? 0 : data.length;
		long h1 = 0;
		long h2 = 0;
		int blocks = length / 16;
		for (int i = 0; i < blocks; i++)
		{
			long k1 = readLong(data, i * 16);
			long k2 = readLong(data, i * 16 + 8);

			h1 ^= mixK1(k1);
			h1 = Long.rotateLeft(h1, 27);
			h1 += h2;
			h1 = h1 * 5 + 0x52dce729;

			h2 ^= mixK2(k2);
			h2 = Long.rotateLeft(h2, 31);
			h2 += h1;
			h2 = h2 * 5 + 0x38495ab5;
		}

		long k1 = 0;
		long k2 = 0;
		int tail = blocks * 16;
		for (int i = length - tail - 1; i >= 8; i--)
		{
			k2 ^= (long) (data[tail + i] & 0xFF) << ((i - 8) * 8);
		}
		for (int i = Math.min(length - tail, 8) - 1; i >= 0; i--)
		{
			k1 ^= (long) (data[tail + i] & 0xFF) << (i * 8);
		}
		if (length - tail > 8)
		{
			h2 ^= mixK2(k2);
		}
		if (length - tail > 0)
		{
			h1 ^= mixK1(k1);
		}

		h1 ^= length;
		h2 ^= length;
		h1 += h2;
		h2 += h1;
		h1 = fmix(h1);
		h2 = fmix(h2);
		h1 += h2;
		return h1;
	}

	private static long mixK1(long k1)
	{
		k1 *= C1;
		k1 = Long.rotateLeft(k1, 31);
		return k1 * C2;
	}

	private static long mixK2(long k2)
	{
		k2 *= C2;
		k2 = Long.rotateLeft(k2, 33);
		return k2 * C1;
	}

	private static long fmix(long k)
	{
		k ^= k >>> 33;
		k *= 0xff51afd7ed558ccdL;
		k ^= k >>> 33;
		k *= 0xc4ceb9fe1a85ec53L;
		k ^= k >>> 33;
		return k;
	}

	private static long readLong(byte[] data, int offset)
	{
		long result = 0;
		for (int i = 7; i >= 0; i--)
		{
			result = (result << 8) | (data[offset + i] & 0xFF);
		}
		return result;
	}
}
