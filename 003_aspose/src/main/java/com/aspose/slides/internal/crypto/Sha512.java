package com.aspose.slides.internal.crypto;

/**
 * The SHA-512 hash algorithm (512-bit digest), as the runtime's SHA512.
 */
public class Sha512 extends MessageDigestHash {

    public Sha512() {
        super("SHA-512", 512);
    }

    /** A new SHA-512 algorithm (SHA512.Create()). */
    public static Sha512 create() {
        return new Sha512();
    }
}
