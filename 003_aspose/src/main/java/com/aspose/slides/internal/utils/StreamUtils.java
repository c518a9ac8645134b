package com.aspose.slides.internal.utils;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

import java.io.ByteArrayOutputStream;

/**
 * Copies the content of a stream into a byte array or into another stream.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /**
     * The bytes of the stream: all the bytes of a MemoryStream whatever its position (as ToArray
     * gives them), for any other stream the bytes from its position to its end.
     */
    public static byte[] toByteArray(SeekableStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (stream instanceof MemoryStream) {
            return ((MemoryStream) stream).toArray();
        }
        return readAll(stream);
    }

    /** The bytes from the stream's position to its end; the stream is left at its end. */
    public static byte[] readAll(SeekableStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Copies the bytes from the source's position to its end into the destination at its position,
     * through a buffer of the given size (Stream.CopyTo).
     */
    public static void copy(SeekableStream source, SeekableStream destination, int bufferSize) {
        if (source == null) {
            throw new ArgumentNullException("source");
        }
        if (destination == null) {
            throw new ArgumentNullException("destination");
        }
        if (bufferSize <= 0) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("bufferSize");
        }
        byte[] buffer = new byte[bufferSize];
        int n;
        while ((n = source.read(buffer, 0, buffer.length)) > 0) {
            destination.write(buffer, 0, n);
        }
    }
}
