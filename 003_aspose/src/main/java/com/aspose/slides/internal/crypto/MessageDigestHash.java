/*
 * Adapts a Java platform MessageDigest to HashAlgorithm: reset, update and finish forward to the
 * one digest each instance holds, and the constructor records the size in bits that callers read
 * through getHashSizeBits.
 */
package com.aspose.slides.internal.crypto;

import com.aspose.slides.exceptions.CryptographicException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A hash algorithm computed by the Java platform's message digest of the same name.
 */
abstract class MessageDigestHash extends HashAlgorithm {

    private final MessageDigest digest;

    protected MessageDigestHash(String javaName, int hashSizeBits) {
        try {
            digest = MessageDigest.getInstance(javaName);
        } catch (NoSuchAlgorithmException e) {
            // A name the platform lacks fails construction outright, so no instance ever holds a
            // null digest.
            throw new CryptographicException("The hash algorithm " + javaName + " is not available.", e);
        }
        hashSize = hashSizeBits;
    }

    @Override
    public void reset() {
        digest.reset();
    }

    @Override
    protected void update(byte[] inputBuffer, int inputOffset, int length) {
        digest.update(inputBuffer, inputOffset, length);
    }

    @Override
    protected byte[] finish() {
        // MessageDigest.digest also resets the digest, so the reset that finishHash calls next
        // starts from an already cleared state.
        return digest.digest();
    }
}
