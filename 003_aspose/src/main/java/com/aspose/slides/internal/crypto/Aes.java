package com.aspose.slides.internal.crypto;

/**
 * The AES cipher, as the runtime's Aes: 128-bit blocks, 128, 192 or 256-bit keys (256 by
 * default), CBC chaining and PKCS7 padding by default. Its transforms are
 * {@link BlockCipherTransform}s, which chain in ECB and CBC modes.
 */
public class Aes extends SymmetricAlgorithm {

    public Aes() {
        blockSizeValue = 128;
        keySizeValue = 256;
    }

    /** A new AES algorithm (Aes.Create()). */
    public static Aes create() {
        return new Aes();
    }

    @Override
    protected boolean isLegalBlockSize(int bits) {
        return bits == 128;
    }

    @Override
    protected boolean isLegalKeySize(int bits) {
        return bits == 128 || bits == 192 || bits == 256;
    }

    @Override
    protected CryptoTransform createTransform(byte[] key, byte[] iv, boolean encrypting) {
        return new BlockCipherTransform(key, iv, modeValue, paddingValue, encrypting);
    }
}
