package com.aspose.slides.internal.archive;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.zip.ZipArchive;

/**
 * The zip archive a package document is loaded from (see DocumentLoader): a ZipArchive whose
 * entries become the package parts.
 */
public class Archive extends ZipArchive {
    public Archive() {
    }

    /**
     * Reads the archive held in the stream, from its start.
     */
    public static Archive open(SeekableStream stream) {
        Archive archive = new Archive();
        archive.read(stream);
        return archive;
    }
}
