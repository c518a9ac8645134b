package com.aspose.slides.internal.crypto;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * The RC4 stream cipher: setKey starts a key stream, and each transform XORs the next bytes of
 * that stream into the data, so encrypting and decrypting are the same call and successive calls
 * continue the stream.
 */
public class Rc4 {

    private final int[] state = new int[256];
    private int x;
    private int y;

    public Rc4() {
    }

    /** Starts the key stream of the whole key. */
    public void setKey(byte[] key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        setKey(key, 0, key.length);
    }

    /** Starts the key stream of length key bytes from offset. */
    public void setKey(byte[] key, int offset, int length) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        if (offset < 0 || length <= 0 || offset + length > key.length) {
            throw new ArgumentException("The key range is out of bounds or empty.");
        }
        for (int i = 0; i < 256; i++) {
            state[i] = i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            j = (j + state[i] + (key[offset + i % length] & 0xFF)) & 0xFF;
            int t = state[i];
            state[i] = state[j];
            state[j] = t;
        }
        x = 0;
        y = 0;
    }

    /** Transforms the whole array in place. */
    public void transform(byte[] data) {
        transform(data, 0, data.length);
    }

    /** Transforms count bytes of data from offset in place. */
    public void transform(byte[] data, int offset, int count) {
        transform(data, offset, data, offset, count);
    }

    /** Transforms input into output, as many bytes as input has. */
    public void transform(byte[] input, byte[] output) {
        transform(input, 0, output, 0, input.length);
    }

    /** Transforms count bytes of input from inputOffset into output at outputOffset. */
    public void transform(byte[] input, int inputOffset, byte[] output, int outputOffset, int count) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }
        if (output == null) {
            throw new ArgumentNullException("output");
        }
        if (inputOffset < 0 || outputOffset < 0 || count < 0 || inputOffset + count > input.length
                || outputOffset + count > output.length) {
            throw new ArgumentException("Offset and count were out of bounds for the array.");
        }
        for (int k = 0; k < count; k++) {
            x = (x + 1) & 0xFF;
            y = (y + state[x]) & 0xFF;
            int t = state[x];
            state[x] = state[y];
            state[y] = t;
            int keyByte = state[(state[x] + state[y]) & 0xFF];
            output[outputOffset + k] = (byte) (input[inputOffset + k] ^ keyByte);
        }
    }
}
