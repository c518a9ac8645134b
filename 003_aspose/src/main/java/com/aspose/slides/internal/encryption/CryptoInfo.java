/*
 * Holds an encryption info block made of a header, a parameters record and a password verifier,
 * built either from a password for writing or by read from a stream. write and read use the same
 * order: header, two 32-bit values, params, then verifier. createKey turns a password into an
 * EncryptionKey using the verifier's salt and the params key length. verifyPassword decrypts the
 * verifier with block 0 of a key and checks it against its own SHA-1 hash.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.InvalidPasswordException;
import com.aspose.slides.PptReadException;

// Info about encode method.
public class CryptoInfo
{
	public CryptoHeader header = new CryptoHeader();

	/// Information size.
	public long size;

	public CryptoApiHeader params;

	public EncryptionHeader passwordVerifier;

	public final long getDataSize()
	{
		return params.getFlags().getFlags();
	}

	CryptoInfo()
	{
	}

	/**
	 * Builds the block for a new password, with size set to the params header length, which read
	 * later hands back to CryptoApiHeader.read.
	 */
	CryptoInfo(String password)
	{
		header = new CryptoHeader();
		header.x = 2;
		header.y = 2;
		params = new CryptoApiHeader();
		size = params.getHeaderLength();
		passwordVerifier = new EncryptionHeader(password,
				params.getKeyLength());
	}

	final int getRecordSize()
	{
		return 12 + params.getByteSize() + passwordVerifier.getSize();
	}

	public final void write(com.aspose.slides.internal.io.ByteBufferWriter writer)
	{
		header.write(writer);
		writer.writeInt32((int)getDataSize());
		writer.writeInt32((int)size);
		params.writeTo(writer);
		passwordVerifier.writeTo(writer);
	}

	public static CryptoInfo read(com.aspose.slides.internal.io.SeekableStream stream)
	{
		CryptoInfo info = new CryptoInfo();
		CryptoHeader.read(stream).copyTo(info.header);
		// Each 32-bit value is masked to an unsigned long, so a stored 0xFFFFFFFF gives 4294967295
		// rather than -1.
		long data = com.aspose.slides.internal.openxml.BinaryConverter
				.readInt32(stream) & 0xffffffffL;
		info.size = com.aspose.slides.internal.openxml.BinaryConverter
				.readInt32(stream) & 0xffffffffL;
		info.params = CryptoApiHeader.read(stream,
				info.size);
		info.passwordVerifier = EncryptionHeader.read(stream,
				20);
		return info;
	}

	public final EncryptionKey createKey(String password)
	{
		// A 255-character password passes; 256 or more throws before any hashing.
		if (password.length() > 255)
			throw new InvalidPasswordException("The password is too long.");
		if (params.isSupported() == false)
			throw new PptReadException("Unsupported cryptographic hash algorytm.");
		return new EncryptionKey(password, passwordVerifier.salt,
				params.getKeyLength());
	}

	public final boolean verifyPassword(Cipher key)
	{
		// Verifier and encrypted hash are joined and decrypted in one call with block 0.
		BlockCipher block = key.getBlock(0);
		byte[] coupledData = new byte[passwordVerifier.verifier.length
				+ passwordVerifier.encryptedHash.length];
		System.arraycopy(passwordVerifier.verifier, 0, coupledData, 0,
				passwordVerifier.verifier.length);
		System.arraycopy(passwordVerifier.encryptedHash, 0, coupledData,
				passwordVerifier.verifier.length,
				passwordVerifier.encryptedHash.length);
		byte[] rc4CppDecorrupted = block.decrypt(coupledData);
		byte[] password = new byte[passwordVerifier.verifier.length];
		System.arraycopy(rc4CppDecorrupted, 0, password, 0,
				password.length);
		com.aspose.slides.internal.crypto.Sha1 sha1Provider = new com.aspose.slides.internal.crypto.Sha1();
		try
		{
			byte[] digest = sha1Provider.computeHash(password);
			// Each SHA-1 byte is compared with the decrypted byte at the same offset after the
			// verifier, and the first mismatch returns false.
			for (int i = 0; i < digest.length; i++)
			{
				if ((digest[i] & 0xff) != (rc4CppDecorrupted[password.length + i] & 0xff))
					return false;
			}
			return true;
		}
		finally
		{
			// The hash object is disposed even when hashing throws.
			if (sha1Provider != null)
				sha1Provider.dispose();
		}
	}
}
