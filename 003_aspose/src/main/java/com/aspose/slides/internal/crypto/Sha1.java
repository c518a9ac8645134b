package com.aspose.slides.internal.crypto;

/**
 * The SHA-1 hash algorithm (160-bit digest), as the runtime's SHA1.
 */
public class Sha1 extends MessageDigestHash {

    public Sha1() {
        super("SHA-1", 160);
    }

    /** A new SHA-1 algorithm (SHA1.Create()). */
    public static Sha1 create() {
        return new Sha1();
    }
}
