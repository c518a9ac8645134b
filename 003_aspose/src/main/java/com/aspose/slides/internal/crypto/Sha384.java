package com.aspose.slides.internal.crypto;

/**
 * The SHA-384 hash algorithm (384-bit digest), as the runtime's SHA384.
 */
public class Sha384 extends MessageDigestHash {

    public Sha384() {
        super("SHA-384", 384);
    }

    /** A new SHA-384 algorithm (SHA384.Create()). */
    public static Sha384 create() {
        return new Sha384();
    }
}
