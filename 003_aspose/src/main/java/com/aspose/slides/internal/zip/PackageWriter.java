package com.aspose.slides.internal.zip;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * A zip archive that a package writes its parts into; bindStream then writes the finished archive
 * to the output stream.
 */
public class PackageWriter extends ZipArchive {
    public PackageWriter() {
    }

    public final void bindStream(SeekableStream output) {
        save(output);
    }
}
