package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * Base of the loaders that read a metafile from a stream: keeps the stream, read from its current
 * position.
 */
public class MetafileLoader {
    private final SeekableStream stream;

    public MetafileLoader(SeekableStream stream) {
        this.stream = stream;
    }

    /**
     * The stream the metafile is read from.
     */
    public final SeekableStream getStream() {
        return stream;
    }
}
