package com.aspose.slides.internal.archive;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * Receives the parts of a package being saved, one entry each, in the order they are written.
 */
public interface PackageWriter {
    /**
     * Sets whether the next part written is deflated (true) or stored as is (false).
     */
    void writeBoolean(boolean compress);

    /**
     * Adds an entry with the given name and comment (may be null) holding the rest of the stream.
     */
    void writePart(String entryName, String comment, SeekableStream data);
}
