package com.aspose.slides.internal.crypto;

/**
 * The MD5 hash algorithm (128-bit digest), as the runtime's MD5; besides ComputeHash it can be
 * fed piece by piece with update and finished with finalizeHash, the digest then read with
 * getHash.
 */
public class Md5 extends MessageDigestHash {

    public Md5() {
        super("MD5", 128);
    }

    /** Feeds the first length bytes of data into the hash. */
    public void update(byte[] data, int length) {
        transformBlock(data, 0, length, null, 0);
    }

    /** Finishes the hash fed so far; its digest is then given by getHash. */
    public void finalizeHash() {
        finishHash();
    }
}
