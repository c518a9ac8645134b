package com.aspose.slides.internal.hashing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A SHA-256 digest of a block of bytes, kept as an upper-case hex string so that equal contents
 * give equal (and equally hashed) digests.
 */
public final class ContentHash {
    private final String digest;

    private ContentHash(String digest) {
        this.digest = digest;
    }

    /** Hashes the whole array. */
    public static ContentHash compute(byte[] data) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(data);
            StringBuilder sb = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return new ContentHash(sb.toString().toUpperCase());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The digest as hex text. */
    public String getDigest() {
        return digest;
    }
}
