package com.aspose.slides.records;

import com.aspose.slides.internal.crypto.Rc4;

/**
 * The RC4 cipher of one encryption block, keyed by the block key: each call encrypts or decrypts
 * (the same operation) the next bytes of the key stream into a new array, leaving the input as it
 * is.
 */
public class ByteCipher {

    private final Rc4 rc4 = new Rc4();

    public ByteCipher(byte[] key) {
        rc4.setKey(key);
    }

    /** The data run through the next bytes of the key stream. */
    public byte[] transform(byte[] data) {
        byte[] result = new byte[data.length];
        rc4.transform(data, result);
        return result;
    }

    public byte[] encrypt(byte[] data) {
        return transform(data);
    }

    /**
     * RC4 is symmetric, so decrypting runs the same key stream over the data.
     */
    public byte[] decrypt(byte[] data) {
        return transform(data);
    }
}
