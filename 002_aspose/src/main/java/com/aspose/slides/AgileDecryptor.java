/*
 * Derives a secret key from a salt, a spin count and the bytes given to the constructor, uses it
 * to recover a verifier and a package key, and decrypts a package stream in 4096-byte segments.
 * The constructor's four steps must keep their order, since each reads fields the previous one
 * fills. verifyPassword only compares stored bytes. decryptPackage keys every segment with
 * decryptedKeyValue, and each segment's initialization vector comes from the keyData salt and its
 * block index.
 */
package com.aspose.slides;

// Provides decryption for 'agile' encryption.
class AgileDecryptor
{
	// Block keys for the verifier input, the verifier value and the key value.
	private static final byte[] INPUT_BLOCK_KEY = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
	private static final byte[] VALUE_BLOCK_KEY = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
	private static final byte[] KEY_BLOCK_KEY = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * readEncryptedKey reads its keyEncryptors child once; readKeyParams rereads its keyData child
	 * for every segment.
	 */
	private final com.aspose.slides.ms.System.Xml.XmlElement encryptionInfoNode;
	/**
	 * Filled from p:encryptedKey: offset holds the key size in bits, length the block size in
	 * bits, bytes the salt, title the cipher and label the chaining mode.
	 */
	private final EncryptionKeyData keyParams = new EncryptionKeyData();
	private final byte[] encryptedData;
	/**
	 * Output of deriveSecretKey; createDecryptor hashes it with a block key for each cipher key,
	 * so it must be set before decryptVerifier and decryptKeyValue run.
	 */
	private byte[] secretKey;
	/**
	 * These decoded values stay untouched: the input and key value are transformed as copies, and
	 * the verifier value is only compared.
	 */
	private byte[] encryptedVerifierInput;
	private byte[] encryptedVerifierValue;
	private byte[] encryptedKeyValue;
	private byte[] decryptedKeyValue;
	private int spinCount;
	private byte[] verifierHash;

	private static final com.aspose.slides.ms.lang.StringIndexMap CHAINING_MODES = new com.aspose.slides.ms.lang.StringIndexMap(new String[]{"ChainingModeCFB", "ChainingModeCBC"});

	/** 
	 Initializes a new instance of the class and derives the keys
	 from the encryption data node.
	 
	 @param encryptionDescriptor The name of the hash algorithm.
	 @param encryptionDataNode The encryption data node.
	 @param encryptedPackage The bytes hashed after the salt to derive the secret key.
*/
	public AgileDecryptor(String encryptionDescriptor, com.aspose.slides.ms.System.Xml.XmlElement encryptionDataNode, byte[] encryptedPackage)
	{
		if (encryptionDataNode == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("encryptionDataNode");
		}

		this.encryptionInfoNode = encryptionDataNode;
		// createHash uses this descriptor as the algorithm name for every hash in the class.
		this.keyParams.setName(encryptionDescriptor);

		this.encryptedData = encryptedPackage;

		this.readEncryptedKey();
		this.deriveSecretKey();
		this.decryptVerifier();
		this.decryptKeyValue();
	}

	/** 
	 Verifies the document password.
	 
	 @return true, if the password is correct; otherwise, false.
	*/
	public boolean verifyPassword()
	{
		// Both null, or the same array, counts as a match.
		if (verifierHash == encryptedVerifierValue)
			return true;
		if (verifierHash == null || encryptedVerifierValue == null)
			return false;
		if (verifierHash.length != encryptedVerifierValue.length)
			return false;
		for (int i = 0; i < verifierHash.length; i++)
		{
			// The first position whose converted bytes differ returns false.
			if (com.aspose.slides.ms.lang.TypeCast.convert(verifierHash[i], 6) != com.aspose.slides.ms.lang.TypeCast.convert(encryptedVerifierValue[i], 6))
				return false;
		}

		return true;
	}

	/** 
	 Decrypts the package.
	 
	 @param encryptedPackageStream The encrypted package stream.
	 @return The decrypted package stream.
*/
	public com.aspose.slides.ms.pbdb106a0.fileio.ByteStream decryptPackage(com.aspose.slides.ms.pbdb106a0.fileio.ByteStream encryptedPackageStream)
	{
		com.aspose.slides.ms.pbdb106a0.fileio.ByteStream resultStream = new com.aspose.slides.ms.pbdb106a0.fileio.ByteStream();
		byte[] buffer = new byte[4096];

		int actualLength;
		// The first segment is decrypted before the loop, and its byte count becomes the starting
		// position; the loop ends at the stream length or on a zero-byte read.
		for (int position = this.decryptSegment(encryptedPackageStream, resultStream, buffer, 0L); position < encryptedPackageStream.getLength(); position += actualLength)
		{
			actualLength = this.decryptSegment(encryptedPackageStream, resultStream, buffer, position);
			if (actualLength == 0)
			{
				break;
			}
		}

		return resultStream;
	}

	private int decryptSegment(com.aspose.slides.ms.pbdb106a0.fileio.ByteStream encryptedSegment, com.aspose.slides.ms.pbdb106a0.fileio.ByteStream decryptedSegment, byte[] buffer, long position)
	{
		// With a 4096-byte buffer, position 8192 gives block 2, which is read from stream offset
		// 8200 after getDataOffset adds 8.
		long blockIndex = position / buffer.length;
		encryptedSegment.setPosition(this.getDataOffset(blockIndex * buffer.length));
		int actualLength = encryptedSegment.read(buffer, 0, buffer.length);
		// A new transform per segment: the block index, converted to bytes, is the block key that
		// is hashed with the keyData salt into this segment's initialization vector.
		com.aspose.slides.internal.crypto.CryptoTransform decryptor = this.decryptWithKey(this.readKeyParams(), com.aspose.slides.ms.convert.ByteConverter.toBytes(com.aspose.slides.ms.lang.TypeCast.convert(blockIndex, 11)), false);
		try
		{
			checkTransform(decryptor, buffer, 0, actualLength);
			decryptedSegment.write(buffer, 0, actualLength);
		}
		finally
		{
			if (decryptor != null)
			{
				decryptor.dispose();
			}

		}

		return actualLength;
	}

	private EncryptionKeyData readKeyParams()
	{
		EncryptionKeyData data = new EncryptionKeyData();
		// Settings here come from keyData, not from p:encryptedKey, so segments use their own salt
		// and cipher parameters.
		com.aspose.slides.ms.System.Xml.XmlElement keyNode = this.encryptionInfoNode.get_Item("keyData");
		data.setBytes(com.aspose.slides.ms.convert.ValueConverter.base64Decode(keyNode.getAttributes().get_Item("saltValue").getValue()));
		data.setTitle(keyNode.getAttributes().get_Item("cipherAlgorithm").getValue());
		data.setLabel(keyNode.getAttributes().get_Item("cipherChaining").getValue());
		data.setName(keyNode.getAttributes().get_Item("cipherChaining").getValue());
		data.setOffset(readKeyBits(keyNode));
		data.setLength(readBlockSize(keyNode));
		return data;
	}

	private long getDataOffset(long position)
	{
		// Package data begins 8 bytes into the stream.
		return position + 8;
	}

	private void copyStream(com.aspose.slides.ms.pbdb106a0.fileio.ByteStream source, com.aspose.slides.ms.pbdb106a0.fileio.ByteStream destination)
	{
		int bytesRead;
		byte[] buffer = new byte[32768];
		while ((bytesRead = source.read(buffer, 0, buffer.length)) > 0)
		{
			destination.write(buffer, 0, bytesRead);
		}

	}

	private void readEncryptedKey()
	{
		// A missing keyEncryptors or keyEncryptor element throws ImageOutputException before any
		// attribute is read.
		com.aspose.slides.ms.System.Xml.XmlElement keyEncryptor = this.encryptionInfoNode.get_Item("keyEncryptors");
		if (keyEncryptor == null)
		{
			throw new com.aspose.slides.ms.convert.ImageOutputException();
		}

		keyEncryptor = keyEncryptor.get_Item("keyEncryptor");
		if (keyEncryptor == null)
		{
			throw new com.aspose.slides.ms.convert.ImageOutputException();
		}

		com.aspose.slides.ms.System.Xml.XmlElement encryptedKey = keyEncryptor.get_Item("p:encryptedKey");
		this.readSpinCount(encryptedKey);

		keyParams.setOffset(readKeyBits(encryptedKey));
		keyParams.setLength(readBlockSize(encryptedKey));

		keyParams.setBytes(com.aspose.slides.ms.convert.ValueConverter.base64Decode(encryptedKey.getAttributes().get_Item("saltValue").getValue()));
		keyParams.setTitle(encryptedKey.getAttributes().get_Item("cipherAlgorithm").getValue());
		keyParams.setLabel(encryptedKey.getAttributes().get_Item("cipherChaining").getValue());

		encryptedVerifierInput = com.aspose.slides.ms.convert.ValueConverter.base64Decode(encryptedKey.getAttributes().get_Item("encryptedVerifierHashInput").getValue());
		encryptedVerifierValue = com.aspose.slides.ms.convert.ValueConverter.base64Decode(encryptedKey.getAttributes().get_Item("encryptedVerifierHashValue").getValue());
		encryptedKeyValue = com.aspose.slides.ms.convert.ValueConverter.base64Decode(encryptedKey.getAttributes().get_Item("encryptedKeyValue").getValue());
	}

	private void readSpinCount(com.aspose.slides.ms.System.Xml.XmlElement fragment)
	{
		int[] resultParam_0 = new int[1];
		boolean status = com.aspose.slides.ms.convert.Int32Converter.tryParse(fragment.getAttributes().get_Item("spinCount").getValue(), resultParam_0);
		int spinCount = resultParam_0[0];
		if (status)
		{
			// Values above 10,000,000 throw, which caps the hashing loop in deriveSecretKey; zero
			// or a negative value runs that loop no times.
			if (spinCount > 10000000)
			{
				throw new com.aspose.slides.ms.convert.ImageOutputException();
			}

			this.spinCount = spinCount;
		}
		else
		{
			// An attribute that does not parse falls back to 100000 rounds.
			this.spinCount = 100000;
		}

	}

	private int readKeyBits(com.aspose.slides.ms.System.Xml.XmlElement fragment)
	{
		int[] resultParam_0 = new int[1];
		boolean status = com.aspose.slides.ms.convert.Int32Converter.tryParse(fragment.getAttributes().get_Item("keyBits").getValue(), resultParam_0);
		int keyBits = resultParam_0[0];
		if (status)
		{
			return keyBits;
		}

		// An unparsable keyBits falls back to 128.
		return 128;
	}

	private int readBlockSize(com.aspose.slides.ms.System.Xml.XmlElement fragment)
	{
		int[] resultParam_0 = new int[1];
		boolean status = com.aspose.slides.ms.convert.Int32Converter.tryParse(fragment.getAttributes().get_Item("blockSize").getValue(), resultParam_0);
		int blockSize = resultParam_0[0];
		if (status)
		{
			// blockSize arrives in bytes and is kept in bits: 16 becomes 128, the same as the
			// default.
			return blockSize * 8;
		}

		return 128;
	}

	private void deriveSecretKey()
	{
		byte[] H;
		com.aspose.slides.internal.crypto.HashAlgorithm alg = this.createHash();
		try
		{
			// The salt goes in first and the constructor's bytes finish the hash, so the starting
			// digest covers the salt followed by those bytes.
			alg.transformBlock(keyParams.getBytes(), 0, keyParams.getBytes().length, null, 0);

			alg.hashBlock(this.encryptedData, 0, this.encryptedData.length);
			H = alg.getHash();
			// Each round hashes the round number's bytes and then the previous digest, after reset
			// clears the last round; a spinCount of 100000 means 100001 digests in all.
			for (int i = 0; i < spinCount; ++i)
			{
				byte[] iterator = com.aspose.slides.ms.convert.ByteConverter.toBytes(i);
				alg.reset();
				alg.transformBlock(iterator, 0, iterator.length, null, 0);
				alg.hashBlock(H, 0, H.length);
				H = alg.getHash();
			}
		}
		finally
		{
			if (alg != null)
			{
				alg.dispose();
			}

		}


		this.secretKey = H;
	}

	private void decryptVerifier()
	{
		byte[] iv = encryptedVerifierInput.clone();
		com.aspose.slides.internal.crypto.CryptoTransform decryptor = this.createDecryptor(INPUT_BLOCK_KEY, false);
		try
		{
			checkTransform(decryptor, iv, 0, iv.length);
		}
		finally
		{
			if (decryptor != null)
			{
				decryptor.dispose();
			}

		}

		byte[] verifier;
		com.aspose.slides.internal.crypto.HashAlgorithm alg = this.createHash();
		try
		{
			// The buffer is the hash size rounded up to whole cipher blocks: a 20-byte hash with a
			// 128-bit block gives 32 bytes, with zeros after the hash.
			int hashSize = alg.getHashSizeBits() / 8;
			verifier = new byte[roundUpToBlock(hashSize, keyParams.getLength() / 8)];
			alg.hashBlock(iv, 0, iv.length);
			com.aspose.slides.ms.System.ArrayHelper.copy(com.aspose.slides.ms.System.ArrayBase.wrap(alg.getHash()), 0, com.aspose.slides.ms.System.ArrayBase.wrap(verifier), 0, hashSize);
		}
		finally
		{
			if (alg != null)
			{
				alg.dispose();
			}

		}

		// The padded hash is transformed in place with the value block key, giving the bytes that
		// verifyPassword compares.
		com.aspose.slides.internal.crypto.CryptoTransform encryptor = this.createDecryptor(VALUE_BLOCK_KEY, true);
		try
		{
			checkTransform(encryptor, verifier, 0, verifier.length);
		}
		finally
		{
			if (encryptor != null)
			{
				encryptor.dispose();
			}

		}

		verifierHash = verifier;
	}

	private void decryptKeyValue()
	{
		// After the in-place transform, this copy becomes decryptedKeyValue, the key for every
		// package segment.
		byte[] iv = encryptedKeyValue.clone();
		com.aspose.slides.internal.crypto.CryptoTransform encryptor = this.createDecryptor(KEY_BLOCK_KEY, false);
		try
		{
			checkTransform(encryptor, iv, 0, iv.length);
		}
		finally
		{
			if (encryptor != null)
			{
				encryptor.dispose();
			}

		}

		this.decryptedKeyValue = iv;
	}

	private com.aspose.slides.internal.crypto.CryptoTransform createDecryptor(byte[] blockKey, boolean encrypt)
	{
		com.aspose.slides.internal.crypto.CryptoTransform centralDecryptor;
		{
			com.aspose.slides.internal.crypto.HashAlgorithm alg = this.createHash();
			try
			{
				// The cipher key is the hash of secretKey followed by the block key, fitted to
				// keyBits/8: with a 20-byte hash, 256 bits adds 12 bytes of 0x36 and 128 bits
				// keeps the first 16.
				alg.transformBlock(this.secretKey, 0, this.secretKey.length, null, 0);
				alg.hashBlock(blockKey, 0, blockKey.length);
				byte[] key = padBytes(alg.getHash(), keyParams.getOffset() / 8, (byte)0x36);

				// The vector is the p:encryptedKey salt fitted to the block size, 16 bytes for a
				// 128-bit block.
				byte[] iv = padBytes(keyParams.getBytes(), keyParams.getLength() / 8, (byte)0x36);

				com.aspose.slides.internal.crypto.SymmetricAlgorithm seaAlg = this.createCipherEngine(keyParams);
				try
				{
					com.aspose.slides.internal.crypto.CryptoTransform centralEncryptor;
					// true takes the engine's createDecryptor and false takes its createEncryptor.
					if (encrypt)
					{
						centralEncryptor = seaAlg.createDecryptor(key, iv);
					}
					else
					{
						centralEncryptor = seaAlg.createEncryptor(key, iv);
					}

					centralDecryptor = centralEncryptor;
				}
				finally
				{
					if (seaAlg != null)
					{
						seaAlg.dispose();
					}
				}
			}
			finally
			{
				if (alg != null)
				{
					alg.dispose();
				}
			}
		}

		return centralDecryptor;
	}

	/**
	 * The keyParams parameter, read from keyData, hides the field, yet createHash still takes the
	 * field's hash name.
	 */
	private com.aspose.slides.internal.crypto.CryptoTransform decryptWithKey(EncryptionKeyData keyParams, byte[] blockKey, boolean encrypt)
	{
		// Generate IV
		com.aspose.slides.internal.crypto.HashAlgorithm alg = this.createHash();
		alg.transformBlock(keyParams.getBytes(), 0, keyParams.getBytes().length, null, 0);

		alg.hashBlock(blockKey, 0, blockKey.length);
		// Each segment's vector is the hash of the keyData salt followed by the block key, fitted
		// with 0x36 to the block size; the key in both branches is decryptedKeyValue.
		byte[] iv = padBytes(alg.getHash(), keyParams.getLength() / 8, (byte)0x36);

		com.aspose.slides.internal.crypto.SymmetricAlgorithm seaAlg = this.createCipherEngine(keyParams);

		com.aspose.slides.internal.crypto.CryptoTransform seaEncryptor;
		if (encrypt)
		{
			seaEncryptor = seaAlg.createDecryptor(this.decryptedKeyValue, iv);
		}
		else
		{
			seaEncryptor = seaAlg.createEncryptor(this.decryptedKeyValue, iv);
		}

		return seaEncryptor;
	}

	private static byte[] padBytes(byte[] bytes, int count, byte xorMask)
	{
		byte[] result = new byte[count];
		// At most count bytes are copied, so a 20-byte input fitted to 16 keeps its first 16.
		com.aspose.slides.ms.System.ArrayHelper.copy(com.aspose.slides.ms.System.ArrayBase.wrap(bytes), 0, com.aspose.slides.ms.System.ArrayBase.wrap(result), 0, com.aspose.slides.ms.convert.MathHelper.min(bytes.length, result.length));
		// Only positions past the input length get the mask byte, stored as is: 16 bytes fitted to
		// 32 leave positions 16 to 31 equal to it.
		for (int i = bytes.length; i < result.length; i++)
		{
			result[i] = xorMask;
		}

		return result;
	}

	private static void checkTransform(com.aspose.slides.internal.crypto.CryptoTransform engine, byte[] buff, int offset, int count)
	{
		// A zero count returns before the engine is touched.
		if (count == 0)
			return;

		// Throws ImageOutputException when the engine reports a byte count other than the one
		// requested.
		if (count != engine.transformBlock(buff, offset, count, buff, offset))
			throw new com.aspose.slides.ms.convert.ImageOutputException();
	}

	private static int roundUpToBlock(int length, int blocksize)
	{
		if (blocksize == 0)
		{
			return blocksize;
		}

		// Ceiling division: length 20 with block 16 gives (20 + 15) / 16 = 2 blocks, 32 bytes; a
		// zero block size has already returned 0 above.
		int extra = (length + blocksize - 1) / blocksize;
		return extra * blocksize;
	}

	private com.aspose.slides.internal.crypto.HashAlgorithm createHashAlgorithm(String name)
	{
		return com.aspose.slides.internal.crypto.HashAlgorithm.create(name);
	}

	private com.aspose.slides.internal.crypto.HashAlgorithm createHash()
	{
		return this.createHashAlgorithm(keyParams.getName());
	}

	private com.aspose.slides.internal.crypto.SymmetricAlgorithm createCipherEngine(EncryptionKeyData keyParams)
	{
		com.aspose.slides.internal.crypto.SymmetricAlgorithm result = com.aspose.slides.internal.crypto.SymmetricAlgorithm.create(keyParams.getTitle());
		// If the named cipher cannot be created and the name reads AES in any letter case,
		// Rijndael is used instead.
		if (result == null && com.aspose.slides.ms.convert.StringHelper.toUpperInvariant(keyParams.getTitle()).equals("AES"))
		{
			result = com.aspose.slides.internal.crypto.SymmetricAlgorithm.create("Rijndael");
		}

		result.setBlockSize(keyParams.getLength());
		result.setKeySize(keyParams.getOffset());

		result.setPadding(1);

		// ChainingModeCFB sets mode 4, ChainingModeCBC sets mode 1, and any other name throws
		// ImageOutputException.
		switch (CHAINING_MODES.indexOf(keyParams.getLabel()))
		{
			case 0:
				result.setMode(4);
				break;
			case 1:
				result.setMode(1);
				break;
			default:
				throw new com.aspose.slides.ms.convert.ImageOutputException();
		}

		return result;
	}
}
