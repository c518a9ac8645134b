package com.aspose.slides.internal.encryption;

/**
 * RC4 over one encryption block. The key stream runs on from call to call, so data split over
 * several calls is handled as one run; encrypting and decrypting are the same operation.
 */
public class BlockCipher {
    private final int[] state = new int[256];
    private int i;
    private int j;

    public BlockCipher(byte[] key) {
        if (key == null || key.length == 0) {
            throw new com.aspose.slides.runtime.system.ArgumentException("The key is empty.", "key");
        }
        for (int n = 0; n < 256; n++) {
            state[n] = n;
        }
        int k = 0;
        for (int n = 0; n < 256; n++) {
            k = (k + state[n] + (key[n % key.length] & 0xFF)) & 0xFF;
            int t = state[n];
            state[n] = state[k];
            state[k] = t;
        }
    }

    /**
     * Returns a new array: data combined with the next data.length bytes of the key stream.
     */
    public final byte[] encrypt(byte[] data) {
        byte[] result = new byte[data.length];
        for (int n = 0; n < data.length; n++) {
            i = (i + 1) & 0xFF;
            j = (j + state[i]) & 0xFF;
            int t = state[i];
            state[i] = state[j];
            state[j] = t;
            result[n] = (byte) (data[n] ^ state[(state[i] + state[j]) & 0xFF]);
        }
        return result;
    }

    public final byte[] decrypt(byte[] data) {
        return encrypt(data);
    }
}
