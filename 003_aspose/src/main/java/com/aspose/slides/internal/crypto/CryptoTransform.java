package com.aspose.slides.internal.crypto;

import com.aspose.slides.ms.System.IDisposable;

/**
 * A cryptographic transformation of data block by block, as the runtime's ICryptoTransform:
 * whole blocks go through transformBlock, the last (possibly partial) piece through
 * transformFinalBlock.
 */
public interface CryptoTransform extends IDisposable {

    /** The size of an input block in bytes. */
    int getInputBlockSize();

    /** The size of an output block in bytes. */
    int getOutputBlockSize();

    /** Whether transformBlock takes several blocks at once. */
    boolean canTransformMultipleBlocks();

    /** Whether the transform can be used again after transformFinalBlock. */
    boolean canReuseTransform();

    /**
     * Transforms inputCount bytes of inputBuffer into outputBuffer; gives the number of bytes
     * written.
     */
    int transformBlock(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset);

    /** Transforms the last inputCount bytes and gives the result. */
    byte[] transformFinalBlock(byte[] inputBuffer, int inputOffset, int inputCount);
}
