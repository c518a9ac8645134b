/*
 * Moves bytes between the caller and the inner stream through the transform, holding untransformed
 * bytes in one input buffer whose length is a whole number of blocks. Reading pulls from the inner
 * stream in fillOutput and hands out the transformed output array. Writing collects bytes until
 * the buffer is full, then transforms and forwards all of it. The finalBlockDone flag marks that
 * transformFinalBlock has run: it ends reading and bars a second flush. Closing a writing stream
 * flushes before closing the inner one, so the last bytes arrive only at close or flushFinalBlock.
 */
package com.aspose.slides.internal.crypto;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * A stream that passes data through a cryptographic transform, as the runtime's CryptoStream.
 * In read mode (0) it reads from the inner stream and gives the transformed bytes; in write mode
 * (1) it transforms what is written and writes the result to the inner stream. Whole blocks are
 * transformed as they come; the rest goes through the final block when the inner stream ends
 * (reading) or at flushFinalBlock or close (writing). Closing also closes the inner stream.
 */
public class CryptoStream extends FontSource {

    private final FontSource stream;
    private final CryptoTransform transform;
    private final boolean writing;
    private final int blockSize;
    /**
     * Untransformed bytes sit at the front of input, inputCount of them. After each transform,
     * what is left is shorter than one block.
     */
    private byte[] input;
    private int inputCount;
    /**
     * Starts empty, so the first read goes straight to fillOutput. outputPosition counts how much
     * of it has been handed out.
     */
    private byte[] output = new byte[0];
    private int outputPosition;
    private boolean finalBlockDone;
    private boolean closed;

    public CryptoStream(FontSource stream, CryptoTransform transform, int mode) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (transform == null) {
            throw new ArgumentNullException("transform");
        }
        if (mode != 0 && mode != 1) {
            throw new ArgumentOutOfRangeException("mode");
        }
        this.stream = stream;
        this.transform = transform;
        this.writing = mode == 1;
        if (writing && !stream.canWrite()) {
            throw new ArgumentException("Stream was not writable.");
        }
        if (!writing && !stream.canRead()) {
            throw new ArgumentException("Stream was not readable.");
        }
        // A reported block size below one counts as one byte, so the divisions by blockSize never
        // divide by zero.
        this.blockSize = Math.max(1, transform.getInputBlockSize());
        // A multi-block transform gets about 4 KB: 16-byte blocks give 256 blocks, or 4096 bytes.
        // Otherwise the buffer holds exactly one block.
        int blocks = transform.canTransformMultipleBlocks() ? Math.max(1, 4096 / blockSize) : 1;
        this.input = new byte[blocks * blockSize];
    }

    @Override
    public boolean canRead() {
        return !closed && !writing;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return !closed && writing;
    }

    @Override
    public long getLength() {
        throw new NotSupportedException("Stream does not support seeking.");
    }

    @Override
    public long getPosition() {
        throw new NotSupportedException("Stream does not support seeking.");
    }

    @Override
    public void setPosition(long value) {
        throw new NotSupportedException("Stream does not support seeking.");
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotSupportedException("Stream does not support seeking.");
    }

    @Override
    public void setLength(long value) {
        throw new NotSupportedException("Stream does not support seeking.");
    }

    @Override
    public void flush() {
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (writing || closed) {
            throw new NotSupportedException("Stream does not support reading.");
        }
        checkArguments(buffer, offset, count);
        int total = 0;
        // Loops until count bytes are copied or the data ends, so only the end gives a short read,
        // and after it a read gives 0.
        while (count > 0) {
            int available = output.length - outputPosition;
            if (available > 0) {
                int n = Math.min(available, count);
                System.arraycopy(output, outputPosition, buffer, offset, n);
                outputPosition += n;
                offset += n;
                count -= n;
                total += n;
                continue;
            }
            if (finalBlockDone) {
                break;
            }
            // fillOutput yields nothing when the held bytes are shorter than one block; the loop
            // then just reads again.
            fillOutput();
        }
        return total;
    }

    private void fillOutput() {
        // The free space is never zero, since the leftover is under one block and the buffer holds
        // at least one.
        int n = stream.read(input, inputCount, input.length - inputCount);
        // A read of zero or less ends the inner stream. Whatever is held, even nothing, goes
        // through transformFinalBlock.
        if (n <= 0) {
            output = transform.transformFinalBlock(input, 0, inputCount);
            outputPosition = 0;
            inputCount = 0;
            finalBlockDone = true;
            return;
        }
        inputCount += n;
        // Rounds down to whole blocks: 40 bytes with 16-byte blocks give 32 to transform and keep
        // 8 for the next read.
        int whole = (inputCount / blockSize) * blockSize;
        if (whole == 0) {
            output = new byte[0];
            outputPosition = 0;
            return;
        }
        byte[] transformed = new byte[whole];
        int written = transform.transformBlock(input, 0, whole, transformed, 0);
        System.arraycopy(input, whole, input, 0, inputCount - whole);
        inputCount -= whole;
        // The transform may report writing fewer bytes than it got, so output is cut to that
        // count.
        output = written == whole ? transformed : java.util.Arrays.copyOf(transformed, written);
        outputPosition = 0;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (!writing || closed) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        checkArguments(buffer, offset, count);
        while (count > 0) {
            int n = Math.min(count, input.length - inputCount);
            System.arraycopy(buffer, offset, input, inputCount, n);
            inputCount += n;
            offset += n;
            count -= n;
            // Only a full buffer is transformed, so transformBlock always gets whole blocks. A
            // partial buffer waits for more writes or the final block.
            if (inputCount == input.length) {
                byte[] transformed = new byte[input.length];
                int written = transform.transformBlock(input, 0, input.length, transformed, 0);
                stream.write(transformed, 0, written);
                inputCount = 0;
            }
        }
    }

    /** Transforms the data still held as the final block and writes the result. */
    public void flushFinalBlock() {
        if (finalBlockDone) {
            throw new NotSupportedException("FlushFinalBlock() method was called twice on a CryptoStream. It can only be called once.");
        }
        if (!writing) {
            throw new NotSupportedException("FlushFinalBlock() method can only be called on a stream that writes.");
        }
        // Whole blocks go through transformBlock first, so transformFinalBlock gets only the
        // remainder: 20 held bytes with 16-byte blocks give 16, then 4.
        int whole = (inputCount / blockSize) * blockSize;
        if (whole > 0) {
            byte[] transformed = new byte[whole];
            int written = transform.transformBlock(input, 0, whole, transformed, 0);
            stream.write(transformed, 0, written);
            System.arraycopy(input, whole, input, 0, inputCount - whole);
            inputCount -= whole;
        }
        byte[] last = transform.transformFinalBlock(input, 0, inputCount);
        inputCount = 0;
        // The flag is set before the inner write, so if that write fails, a later close does not
        // transform the data again.
        finalBlockDone = true;
        stream.write(last, 0, last.length);
        stream.flush();
    }

    @Override
    protected void dispose(boolean disposing) {
        // Once the stream is closed, repeated disposal does nothing.
        if (closed) {
            return;
        }
        try {
            // Only a disposing writing stream flushes; a reading stream drops what it holds.
            if (disposing && writing && !finalBlockDone) {
                flushFinalBlock();
            }
        } finally {
            // The finally block marks the stream closed and closes the inner stream even when the
            // flush throws.
            closed = true;
            if (disposing) {
                stream.close();
            }
        }
    }

    private static void checkArguments(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        // Comparing by subtraction keeps offset plus count from overflowing int.
        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
    }
}
