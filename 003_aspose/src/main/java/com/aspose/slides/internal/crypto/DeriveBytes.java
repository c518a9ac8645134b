package com.aspose.slides.internal.crypto;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.security.GeneralSecurityException;

/**
 * Key bytes derived from a password and a salt by PBKDF2 with HMAC-SHA1 (RFC 2898), as the
 * runtime's Rfc2898DeriveBytes: each getBytes call gives the next bytes of the derived key
 * stream.
 */
public class DeriveBytes {

    private static final int BLOCK_SIZE = 20;

    private final Mac hmac;
    private final byte[] salt;
    private final int iterations;
    private int blockIndex = 1;
    private byte[] buffer = new byte[0];
    private int bufferPosition;

    public DeriveBytes(byte[] password, byte[] salt, int iterations) {
        if (password == null) {
            throw new ArgumentNullException("password");
        }
        if (salt == null) {
            throw new ArgumentNullException("salt");
        }
        if (salt.length < 8) {
            throw new ArgumentException("Salt is not at least eight bytes.");
        }
        if (iterations <= 0) {
            throw new ArgumentOutOfRangeException("iterations", "Positive number required.");
        }
        this.salt = salt.clone();
        this.iterations = iterations;
        try {
            hmac = Mac.getInstance("HmacSHA1");
            // An empty password is a valid HMAC key; SecretKeySpec refuses empty arrays, so one
            // zero byte stands for it (HMAC pads keys with zeros, so both give the same key).
            hmac.init(new SecretKeySpec(password.length == 0 ? new byte[1] : password, "HmacSHA1"));
        } catch (GeneralSecurityException e) {
            throw new CryptographicException(e.getMessage(), e);
        }
    }

    /** The next cb bytes of the derived key. */
    public byte[] getBytes(int cb) {
        if (cb <= 0) {
            throw new ArgumentOutOfRangeException("cb", "Positive number required.");
        }
        byte[] result = new byte[cb];
        int filled = 0;
        while (filled < cb) {
            if (bufferPosition == buffer.length) {
                buffer = nextBlock();
                bufferPosition = 0;
            }
            int n = Math.min(cb - filled, buffer.length - bufferPosition);
            System.arraycopy(buffer, bufferPosition, result, filled, n);
            bufferPosition += n;
            filled += n;
        }
        return result;
    }

    private byte[] nextBlock() {
        byte[] index = {(byte) (blockIndex >>> 24), (byte) (blockIndex >>> 16), (byte) (blockIndex >>> 8), (byte) blockIndex};
        blockIndex++;
        hmac.update(salt);
        hmac.update(index);
        byte[] u = hmac.doFinal();
        byte[] block = u.clone();
        for (int i = 1; i < iterations; i++) {
            u = hmac.doFinal(u);
            for (int j = 0; j < BLOCK_SIZE; j++) {
                block[j] ^= u[j];
            }
        }
        return block;
    }
}
