/*
 * Derives per-block keys from a password. The constructor hashes the salt followed by the password
 * bytes with SHA-1 once. decryptBlock hashes that result followed by the block number's 4 bytes
 * and keeps the first blockSize bytes. blockSize is the value passed as algorithmId divided by 8,
 * except that 40 gives a 16-byte key with only its first 5 bytes kept. getBlock wraps such a key
 * in a BlockCipher, and dispose releases the hash object, after which decryptBlock can no longer
 * be used.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.System.IDisposable;

public class EncryptionKey extends Cipher
{
	public EncryptionKey(String password, byte[] salt, long algorithmId)
	{
		passwordBytes = com.aspose.slides.internal.text.Encodings.getCompatible()
				.getBytes(password);
		byte[] combined = new byte[salt.length + passwordBytes.length];
		com.aspose.slides.ms.System.ArrayBase.copyArray(
				com.aspose.slides.ms.System.ArrayBase.wrap(salt),
				com.aspose.slides.ms.System.ArrayBase.wrap(combined),
				salt.length);
		com.aspose.slides.ms.System.ArrayBase.copyArray(
				com.aspose.slides.ms.System.ArrayBase.wrap(passwordBytes), 0,
				com.aspose.slides.ms.System.ArrayBase
						.wrap(combined), salt.length,
				passwordBytes.length);
		long size = algorithmId & 0xffffffffL;
		// For example 128 gives 16 bytes; the mask keeps the value unsigned.
		size = ((((size / 8) & 4294967295L)));
		// 40-bit keys still use a 16-byte key buffer
		if ((algorithmId & 0xffffffffL) == 40)
			size = ((((16 & 4294967295L))));
		blockSize = size;
		this.algorithmId = algorithmId;
		cipher = new com.aspose.slides.internal.crypto.Sha1();
		verifier = cipher.computeHash(combined);
	}

	private com.aspose.slides.internal.crypto.HashAlgorithm cipher;

	private final byte[] verifier;
	private final byte[] passwordBytes;
	private final long blockSize;
	private final long algorithmId;

	public final BlockCipher getBlock(long blockNumber)
	{
		byte[] block = decryptBlock(blockNumber);
		return new BlockCipher(block);
	}

	public final byte[] decryptBlock(long blockNumber)
	{
		byte[] blockNumberData = com.aspose.slides.ms.convert.ByteConverter
				.getBytes((int) blockNumber);
		// Keys for block 0 and block 1 differ only because these last 4 bytes change.
		byte[] combined = new byte[verifier.length + 4];
		com.aspose.slides.ms.System.ArrayBase.copyArray(
				com.aspose.slides.ms.System.ArrayBase.wrap(verifier),
				com.aspose.slides.ms.System.ArrayBase.wrap(combined),
				verifier.length);
		com.aspose.slides.ms.System.ArrayBase.copyArray(
				com.aspose.slides.ms.System.ArrayBase
						.wrap(blockNumberData),
				0, com.aspose.slides.ms.System.ArrayBase.wrap(combined),
				verifier.length, blockNumberData.length);
		byte[] block = cipher.computeHash(combined);
		byte[] result = new byte[(int) ((blockSize & 0xffffffffL))];
		com.aspose.slides.ms.System.ArrayBase
				.copyArrayLong(com.aspose.slides.ms.System.ArrayBase
						.wrap(block), com.aspose.slides.ms.System.ArrayBase.wrap(result), blockSize);
		// 40-bit keys keep only the first 5 bytes
		if ((algorithmId & 0xffffffffL) == 40)
		{
			// With 40, blockSize is 16, so bytes 5 through 15 are cleared.
			for (int i = 5; i < result.length; i++)
			{
				result[i] = 0;
			}
		}
		return result;
	}

	private boolean disposed = false;

	@Override
	public final void dispose()
	{
		releaseResources(true);
		com.aspose.slides.ms.System.GarbageCollector.suppressFinalize(this);
	}

	protected void releaseResources(boolean disposing)
	{
		// A second dispose does nothing; cipher is nulled, so a later decryptBlock call fails with
		// a NullPointerException.
		if (disposed)
			return;
		if (disposing)
		{
			com.aspose.slides.ms.lang.Operators.castAs(cipher, IDisposable.class).dispose();
			cipher = null;
		}
		disposed = true;
	}
}
