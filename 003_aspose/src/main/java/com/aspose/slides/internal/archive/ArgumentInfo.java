package com.aspose.slides.internal.archive;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * A named entry of the archive a package is read from, as the package loader sees it: its name,
 * whether it is a folder entry (which holds no part), and its uncompressed bytes.
 */
public interface ArgumentInfo {
    String getName();

    void setName(String value);

    boolean isDirectory();

    /**
     * Writes the entry's uncompressed bytes to the stream at its current position.
     */
    void writeTo(SeekableStream stream);
}
