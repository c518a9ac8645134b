package com.aspose.slides.internal.ole;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.p6a2feef8.pafdec700.Storage;

/**
 * The root storage of a compound file to be written, filled with streams by name; a Storage that
 * also takes plain memory streams.
 */
public class CompoundStorage extends Storage {

    /**
     * Adds a stream holding a copy of the memory stream's bytes.
     */
    public void addStream(String name, MemoryStream stream) {
        super.addStream(name, stream instanceof ByteStream ? (ByteStream) stream : new ByteStream(stream.toArray()));
    }
}
