package com.aspose.slides.internal.readers;

import com.aspose.slides.internal.emf2.EmfLoader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.metafile.Metafile;

/**
 * The first reader that Metafile.open tries: an enhanced metafile (EMF, possibly with EMF+
 * records), recognised by its header record (type 1 with the " EMF" signature at offset 40).
 */
public class PrimaryMetafileReader extends EmfLoader {
    /** The bytes of the header record that the test reads. */
    private static final int HEADER_TEST_SIZE = 64;

    public PrimaryMetafileReader(SeekableStream stream) {
        super(stream);
    }

    /**
     * True when the stream, from its current position, starts with an EMF header record. The
     * position is left as it was.
     */
    public final boolean canRead() {
        SeekableStream stream = getStream();
        if (stream.getLength() - stream.getPosition() < HEADER_TEST_SIZE) {
            return false;
        }
        return isEmfHeader();
    }

    /**
     * Reads the metafile with all its records.
     */
    public final Metafile read() {
        return loadMetafile();
    }
}
