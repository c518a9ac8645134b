package com.aspose.slides.internal.archive;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A part of a macro project stream that reads itself from a binary reader and writes itself back
 * in the same layout.
 */
abstract class RecordCodec {
    abstract void read(BinaryReader reader);

    abstract void write(ByteBufferWriter writer);
}
