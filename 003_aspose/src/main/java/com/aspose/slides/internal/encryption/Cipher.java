package com.aspose.slides.internal.encryption;

/**
 * A document encryption key: hands out the RC4 cipher of each encryption block (a persist
 * record, a stream or a summary entry is one block, numbered from 0).
 */
public abstract class Cipher implements com.aspose.slides.ms.System.IDisposable {
    /**
     * A fresh cipher for the given block number, its key stream starting at the first byte.
     */
    public abstract BlockCipher getBlock(long blockNumber);
}
