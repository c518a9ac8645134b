package com.aspose.slides.internal.crypto;

/**
 * The SHA-1 hash algorithm under a short name; compute is ComputeHash.
 */
public class Digester extends Sha1 {

    public Digester() {
    }

    /** The SHA-1 digest (20 bytes) of the whole buffer. */
    public byte[] compute(byte[] buffer) {
        return computeHash(buffer);
    }
}
