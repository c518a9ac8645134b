package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;

/**
 * Makes the streams that hold pixel data when it is not kept in arrays. In memory mode (0) the
 * stream is a byte buffer; in file mode (1) it is a temporary file, deleted when the stream is
 * released, and pixel buffers keep their pixels only there.
 */
public final class BufferFactory {
    /**
     * Buffers are kept in memory.
     */
    public static final int MEMORY = 0;

    /**
     * Buffers are kept in temporary files.
     */
    public static final int FILE = 1;

    private static int mode = MEMORY;

    private BufferFactory() {
    }

    public static int getMode() {
        return mode;
    }

    /**
     * A new stream of the given length in bytes, zero filled, owned by the returned wrapper.
     */
    public static BlockStream create(int size) {
        if (mode == FILE) {
            String path = PathUtil.combine(System.getProperty("java.io.tmpdir"),
                    java.util.UUID.randomUUID().toString() + ".tmp");
            FileBackedStream stream = FileBackedStream.createExplicit(path, true);
            stream.getStream().setLength(size);
            return stream;
        }
        ByteStream stream = new ByteStream(size);
        stream.setLength(size);
        return new BlockStream(stream, true);
    }
}
