package com.aspose.slides.internal.openxml;

import com.aspose.slides.exceptions.InvalidOperationException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests for signature blocks, chosen by index: 0 is SHA-1, any other index SHA-256 (the same
 * choice as the digest prefixes that PaddingUtil puts before the digest).
 */
final class HashUtil {
    private HashUtil() {
    }

    static byte[] computeHash(int index, byte[] data) {
        if (index != 0) {
            return new Sha256().computeHash(data);
        }
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new InvalidOperationException(e.getMessage());
        }
    }
}
