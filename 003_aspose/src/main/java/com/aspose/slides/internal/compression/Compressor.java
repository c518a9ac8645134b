/*
 * Compresses and decompresses byte arrays and streams in memory, using a deflate stream (method 0)
 * or a zlib stream (method 1). The byte-array entry points wrap their input in a MemoryStream,
 * hand it to the stream versions and dispose the wrapper afterwards. Every path goes through
 * createCodecStream, which wraps the compressed side of the transfer: the input when
 * decompressing, the output when compressing. BinaryUtils.copyStream then moves the data across,
 * and the codec is disposed in a finally block so it is released even when copying fails.
 */
package com.aspose.slides.internal.compression;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.zlib.DeflateStream;
import com.aspose.slides.internal.zlib.ZlibStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.BinaryUtils;

public class Compressor {
    /**
     * Any method other than 0 or 1 comes back as InvalidOperationException from createCodecStream,
     * and the finally block still disposes the wrapper stream.
     */
    public static byte[] decompress(byte[] data, int expectedLength, int method) {
        MemoryStream input = new MemoryStream(data);

        byte[] result;
        try {
            result = decompressStream(input, expectedLength, method);
        } finally {
            if (input != null) {
                input.dispose();
            }
        }

        return result;
    }

    public static byte[] decompressStream(SeekableStream input, int expectedLength, int method) {
        // without a known size, the compressed length serves as initial capacity
        if (expectedLength == 0) {
            expectedLength = (int) input.getLength();
        }

        // expectedLength only sets the starting capacity of the buffer, and the returned array is
        // as long as whatever the codec yields; for example, expectedLength 0 with a 500-byte
        // input starts the buffer at capacity 500.
        MemoryStream output = new MemoryStream(expectedLength);
        // The codec is created before the try, so an unknown method throws while there is nothing
        // yet to dispose.
        SeekableStream codec = createCodecStream(method, input, 1);

        try {
            BinaryUtils.copyStream(codec, output);
        } finally {
            if (codec != null) {
                codec.dispose();
            }
        }

        return output.toArray();
    }

    public static byte[] compress(byte[] data, int method) {
        MemoryStream input = new MemoryStream(data);

        byte[] result;
        try {
            result = compressStream(input, method);
        } finally {
            if (input != null) {
                input.dispose();
            }
        }

        return result;
    }

    public static byte[] compressStream(SeekableStream input, int method) {
        MemoryStream output = new MemoryStream();

        byte[] result;
        try {
            compressTo(input, output, method);
            result = output.toArray();
        } finally {
            if (output != null) {
                output.dispose();
            }
        }

        return result;
    }

    // returns the number of compressed bytes written to output
    public static int compressTo(SeekableStream input, SeekableStream output, int method) {
        // The position is read before the codec is created and again after it is disposed, so
        // bytes the codec writes while being disposed are counted; output starting at 10 and
        // ending at 42 returns 32.
        int startPosition = (int) output.getPosition();
        SeekableStream codec = createCodecStream(method, output, 0);

        try {
            BinaryUtils.copyStream(input, codec);
        } finally {
            if (codec != null) {
                codec.dispose();
            }
        }

        return (int) output.getPosition() - startPosition;
    }

    // returns the number of compressed bytes written to output
    public static int writeCompressed(byte[] buffer, int offset, int count, SeekableStream output, int method) {
        // This uses the same measurement as compressTo, but compresses only count bytes of buffer
        // from offset instead of copying a whole stream.
        int startPosition = (int) output.getPosition();
        SeekableStream codec = createCodecStream(method, output, 0);

        try {
            codec.write(buffer, offset, count);
        } finally {
            if (codec != null) {
                codec.dispose();
            }
        }

        return (int) output.getPosition() - startPosition;
    }

    // mode 0 wraps a stream to be written compressed, mode 1 wraps a stream to be read decompressed
    private static SeekableStream createCodecStream(int method, SeekableStream stream, int mode) {
        SeekableStream codec;
        switch (method) {
            case 0:
                codec = new DeflateStream(stream, mode, true);
                break;
            case 1:
                codec = new ZlibStream(stream, mode, true);
                break;
            default:
                throw new InvalidOperationException("Unknown compression method specified.");
        }

        return codec;
    }
}
