package com.aspose.slides.internal.crypto;

import com.aspose.slides.common.digest.Sha256Digest;

/**
 * The SHA-256 hash algorithm (256-bit digest), as the runtime's SHA256; the digest is computed
 * by {@link Sha256Digest}.
 */
public class Sha256 extends Sha256Digest {

    public Sha256() {
    }

    /** A new SHA-256 algorithm (SHA256.Create()). */
    public static Sha256 create() {
        return new Sha256();
    }
}
