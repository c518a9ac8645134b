package com.aspose.slides.internal.pdfencryption;

import com.aspose.slides.internal.crypto.Rc4;

/**
 * The RC4 key of one PDF object (the standard security handler's object key): the first length
 * bytes of the MD5 hash of the file key, object number and generation. Each string or stream of
 * that object is encrypted with a fresh RC4 run under this key.
 */
public class ObjectKey {
    private final byte[] key;

    public ObjectKey(byte[] hash, int length) {
        key = new byte[length];
        System.arraycopy(hash, 0, key, 0, length);
    }

    /**
     * Returns the data RC4-encrypted with this key, in a new array; the input is left as it was.
     */
    public final byte[] encrypt(byte[] data) {
        byte[] result = new byte[data.length];
        Rc4 rc4 = new Rc4();
        rc4.setKey(key);
        rc4.transform(data, result);
        return result;
    }
}
