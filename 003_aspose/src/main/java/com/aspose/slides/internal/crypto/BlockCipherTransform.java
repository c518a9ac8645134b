/*
 * Encrypts or decrypts byte blocks with a fixed key through the static BlockCipherCore, chaining
 * the IV across calls in mode 1 and using no IV in mode 2. transformBlock handles whole blocks and
 * transformFinalBlock ends a message. The final call adds padding when encrypting or strips it
 * when decrypting, then resets the state so the object can be reused. When decrypting with a
 * padding mode other than 1 or 3, each transformBlock call holds back its last block in
 * pendingBlock. The next call or the final call picks it up, so that padding is only removed from
 * the true last block. Calls must run in stream order because the IV and pendingBlock carry over
 * between them.
 */
package com.aspose.slides.internal.crypto;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.crypto.PaddingMode;
import com.aspose.slides.internal.crypto.RandomNumberGenerator;
import com.aspose.slides.internal.crypto.CryptoTransform;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.System.StringExtensions;

final public class BlockCipherTransform implements CryptoTransform
{
    @Override
    public final int getInputBlockSize()
    {
        // Block size in bytes is derived from the core's bit count. For example, 128 bits gives
        // 16-byte blocks for both input and output.
        return BlockCipherCore.getBlockSizeBits() / 8;
    }

    @Override
    public final int getOutputBlockSize()
    {
        return BlockCipherCore.getBlockSizeBits() / 8;
    }

    @Override
    public final boolean canTransformMultipleBlocks()
    {
        return true;
    }

    @Override
    public final boolean canReuseTransform()
    {
        return true;
    }

    private final int cipherMode;
    private final int paddingMode;
    private final boolean encrypting;
    private final byte[] key;
    /**
     * Current chaining value. It is replaced by the value returned from each CBC call, so
     * successive calls continue one chain.
     */
    private byte[] iv;
    /**
     * Private copy of the starting IV, restored by clearPendingBlock after every final block. This
     * lets the transform report itself as reusable.
     */
    private final byte[] initialIv;
    // last block held back while decrypting so that padding can be removed in the final call
    private byte[] pendingBlock;


    /**
     * The key array is kept by reference. The IV is cloned into initialIv, so later changes to the
     * caller's array do not affect the value restored on reset. A null IV is accepted here.
     */
    public BlockCipherTransform(byte[] key, byte[] iv, int cipherMode, int paddingMode, boolean encrypting)
    {
        this.key = key;
        this.iv = iv;
        this.initialIv = iv == null ? null : iv.clone();
        this.cipherMode = cipherMode;
        this.paddingMode = paddingMode;
        this.encrypting = encrypting;
    }

    @Override
    public final void dispose()
    {
    }

    @Override
    public final int transformBlock(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset)
    {
        validateBuffers(inputBuffer, inputOffset, inputCount, outputBuffer, outputOffset);
        if (encrypting)
        {
            // Encryption copies the input to the output and transforms it there in place,
            // returning the full input count. The output buffer needs room for inputCount bytes
            // from outputOffset.
            int len = inputCount;
            System.arraycopy(inputBuffer, inputOffset, outputBuffer, outputOffset, len);
            encryptBlocks(outputBuffer, outputOffset, len);
            return len;
        }
        else
        {
            // Padding modes 1 and 3 have nothing to strip on decryption, so blocks are decrypted
            // and returned at once.
            if (paddingMode == 1 || paddingMode == 3)
            {
                int len = inputCount;
                System.arraycopy(inputBuffer, inputOffset, outputBuffer, outputOffset, len);
                decryptBlocks(outputBuffer, outputOffset, len);
                return len;
            }
            else
            {
                if (pendingBlock == null)
                {
                    // First call: all but the last block is decrypted and returned, and the last
                    // block is saved. For example, 48 input bytes with 16-byte blocks return 32
                    // bytes, and a single-block call returns 0.
                    int len = inputCount - getInputBlockSize();
                    pendingBlock = new byte[getInputBlockSize()];
                    System.arraycopy(inputBuffer, inputOffset, outputBuffer, outputOffset, len);
                    System.arraycopy(inputBuffer, inputOffset + len, pendingBlock, 0, getInputBlockSize());
                    decryptBlocks(outputBuffer, outputOffset, len);
                    return len;
                }
                else
                {
                    // Later calls emit the saved block first, then all but the last input block,
                    // and save the new last block. For example, 32 input bytes return 32 decrypted
                    // bytes: the old pending block plus the first new block.
                    System.arraycopy(pendingBlock, 0, outputBuffer, outputOffset, getInputBlockSize());
                    int len = inputCount - getInputBlockSize();
                    System.arraycopy(inputBuffer, inputOffset, outputBuffer, outputOffset + getInputBlockSize(), len);
                    System.arraycopy(inputBuffer, inputOffset + len, pendingBlock, 0, getInputBlockSize());
                    len += getInputBlockSize();
                    decryptBlocks(outputBuffer, outputOffset, len);
                    return len;
                }
            }
        }
    }

    @Override
    public final byte[] transformFinalBlock(byte[] inputBuffer, int inputOffset, int inputCount)
    {
        validateInput(inputBuffer, inputOffset, inputCount);
        if (encrypting)
        {
            // Output is the input rounded down to whole blocks. One more block is added for
            // padding unless the mode is 1, or the mode is 3 with an exact multiple. For example,
            // 20 bytes in mode 2 give 32, and 32 bytes in mode 2 give 48.
            int outputLen = (inputCount / getInputBlockSize()) * getInputBlockSize();
            if ((paddingMode == 3 && (inputCount % getInputBlockSize()) != 0) || (paddingMode != 3 && paddingMode != 1))
                outputLen += getInputBlockSize();

            byte[] output = new byte[outputLen];
            System.arraycopy(inputBuffer, inputOffset, output, 0, inputCount);
            addPadding(output, inputCount);
            encryptBlocks(output, 0, outputLen);
            // Resets pendingBlock and the IV so the next message starts fresh.
            clearPendingBlock();
            return output;
        }
        
        // No block is held back, either because no transformBlock call came first or because the
        // mode returned everything. Only the final input is decrypted and unpadded.
        if (pendingBlock == null)
        {
            int len = inputCount;
            byte[] output = new byte[len];
            System.arraycopy(inputBuffer, inputOffset, output, 0, inputCount);
            decryptBlocks(output, 0, len);
            byte[][] outputRef = {output};
            removePadding(outputRef);
            byte[] result = outputRef[0];
            clearPendingBlock();
            return result;
        }

        // The held-back block is placed before the final input, so the last ciphertext block is
        // decrypted here and its padding can be stripped.
        int len = getInputBlockSize() + inputCount;
        byte[] output = new byte[len];
        System.arraycopy(pendingBlock, 0, output, 0, getInputBlockSize());
        System.arraycopy(inputBuffer, inputOffset, output, getInputBlockSize(), inputCount);
        decryptBlocks(output, 0, len);
        byte[][] outputRef = {output};
        removePadding(outputRef);
        byte[] result = outputRef[0];
        clearPendingBlock();
        return result;
    }

    private void encryptBlocks(byte[] buffer, int off, int len)
    {
        // A zero length returns early, so an empty final block leaves the IV untouched.
        if (len == 0)
            return;
        switch (cipherMode)
        {
            case 2:
                BlockCipherCore.encryptEcb(buffer, off, len, key);
                break;
            case 1:
                // The core returns the chaining value for the next call, which is stored so block
                // order across calls matters.
                iv = BlockCipherCore.encryptCbc(buffer, off, len, key, iv);
                break;
            default:
                throw new NotSupportedException("The specified cipher mode is not supported.");
        }
    }

    private void decryptBlocks(byte[] buffer, int off, int len)
    {
        if (len == 0)
            return;
        switch (cipherMode)
        {
            case 2:
                BlockCipherCore.decryptEcb(buffer, off, len, key);
                break;
            case 1:
                iv = BlockCipherCore.decryptCbc(buffer, off, len, key, iv);
                break;
            default:
                throw new NotSupportedException("The specified cipher mode is not supported.");
        }
    }

    private void addPadding(byte[] buffer, int count)
    {
        // p is the number of bytes to fill and is stored as a byte. For example, a 32-byte buffer
        // with 20 data bytes gives p = 12.
        byte p = (byte) (buffer.length - count);
        switch (paddingMode)
        {
            case 2:
                // Mode 2 writes p into every padding byte. Mode 3 writes zeros. When p is 0,
                // neither loop writes anything.
                for (int i = count; i < buffer.length; i++)
                    buffer[i] = p;
                break;
            case 3:
                for (int i = count; i < buffer.length; i++)
                    buffer[i] = 0;
                break;
            case 4:
                // Mode 4 fills with zeros and stores p in the last byte. Mode 5 fills p - 1 random
                // bytes and then stores p in the last byte.
                for (int i = count; i < buffer.length - 1; i++)
                    buffer[i] = 0;
                if ((p & 0xFF) > 0)
                    buffer[buffer.length - 1] = p;
                break;
            case 5:
                if ((p & 0xFF) > 1)
                {
                    byte[] rndBytes = new byte[(p & 0xFF) - 1];
                    new RandomNumberGenerator().getBytes(rndBytes);
                    System.arraycopy(rndBytes, 0, buffer, count, rndBytes.length);
                }
                if ((p & 0xFF) > 0)
                    buffer[buffer.length - 1] = p;
                break;
            case 1:
                break;
            default:
                throw new CryptographicException(StringExtensions.format("The padding mode {0} is not supported.", EnumHelper.getName(PaddingMode.class, paddingMode)));
        }
    }

    private void removePadding(byte[][] buffer)
    {
        if (buffer[0].length == 0)
            return;
        switch (paddingMode)
        {
            case 5:
            case 4:
            case 2:
                // The last decrypted byte is read as the padding length. It must be between 1 and
                // the block size and no longer than the data.
                int len = buffer[0][buffer[0].length - 1] & 0xFF;
                if (len == 0 || len > getInputBlockSize() || len > buffer[0].length)
                    throw new CryptographicException("Padding is invalid and cannot be removed.");
                // Only mode 2 checks every padding byte. Each byte is XORed with len and the
                // results are ORed, so any mismatch leaves diff non-zero. Modes 4 and 5 check the
                // last byte alone.
                if (paddingMode == 2)
                {
                    int diff = 0;
                    for (int i = buffer[0].length - len; i < buffer[0].length; i++)
                        diff |= (buffer[0][i] & 0xFF) ^ len;
                    if (diff != 0)
                        throw new CryptographicException("Padding is invalid and cannot be removed.");
                }
                // The result is copied into a shorter array and returned through the one-element
                // array parameter.
                byte[] tmp = new byte[buffer[0].length - len];
                System.arraycopy(buffer[0],0, tmp, 0, tmp.length);
                buffer[0] = tmp;
                break;      
            case 1:
            case 3:
                break;
            default:
                throw new CryptographicException(StringExtensions.format("The padding mode {0} is not supported.", EnumHelper.getName(PaddingMode.class, paddingMode)));
        }
    }

    private void clearPendingBlock()
    {
        pendingBlock = null;
        // The IV is restored from a fresh clone so the CBC core never receives initialIv itself.
        iv = initialIv == null ? null : initialIv.clone();
    }

    private void validateBuffers(byte[] inputBuffer,int inputOffset,int inputCount,byte[] outputBuffer,int outputOffset)
    {
        if (inputBuffer == null)
        {
            throw new ArgumentNullException("inputBuffer");
        }

        if (outputBuffer == null)
        {
            throw new ArgumentNullException("outputBuffer");
        }

        // The offset must index an existing element, so an offset equal to the length is rejected
        // here, unlike in validateInput.
        if (inputOffset < 0 || inputOffset >= inputBuffer.length)
        {
            throw new ArgumentOutOfRangeException("inputOffset");
        }

        // Block calls need a positive count that is a whole number of blocks.
        if (inputCount <= 0 || inputCount > inputBuffer.length || (inputCount % getInputBlockSize()) != 0)
        {
            throw new ArgumentOutOfRangeException("inputCount");
        }

        if (inputCount + inputOffset > inputBuffer.length)
        {
            throw new ArgumentException("The inputOffset or inputCount or both arguments are out of range.");
        }

        // Only the output offset is range-checked. Room for the written bytes in the output buffer
        // is not verified here.
        if (outputOffset < 0 || outputOffset >= outputBuffer.length)
        {
            throw new ArgumentOutOfRangeException("outputOffset");
        }

    }

    private void validateInput(byte[] inputBuffer, int inputOffset, int inputCount)
    {
        if (inputBuffer == null)
        {
            throw new ArgumentNullException("inputBuffer");
        }

        if (inputOffset < 0 || inputOffset > inputBuffer.length)
        {
            throw new ArgumentOutOfRangeException("inputOffset");
        }

        if (inputCount < 0 || inputCount + inputOffset > inputBuffer.length)
        {
            throw new ArgumentOutOfRangeException("inputCount");
        }

        // A partial block is allowed only when encrypting with a padding mode other than 1.
        // Decryption, and encryption in mode 1, need whole blocks.
        if ((inputCount % getInputBlockSize()) != 0 && (!encrypting || paddingMode == 1))
        {
            throw new CryptographicException("The input data is not a complete block.");
        }
    }
}
