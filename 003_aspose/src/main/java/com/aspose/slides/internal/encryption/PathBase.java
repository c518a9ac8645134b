package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Base of the monikers that name the source of a linked object or hyperlink: the data that
 * follows the moniker's class id. Each kind gives its class id, the size of its data, reads and
 * writes the data, and the part of the link path it stands for.
 */
public abstract class PathBase {
    /**
     * The class id of the moniker kind (one of RecordTypes).
     */
    public abstract Guid getType();

    /**
     * The number of bytes writeContent writes.
     */
    public abstract long getSize();

    public abstract void readContent(BinaryReader reader);

    public abstract void writeContent(ByteBufferWriter writer);

    /**
     * The part of the link path this moniker stands for.
     */
    public abstract String getPath();
}
