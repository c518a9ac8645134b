/*
 * Pairs an unsigned 32-bit size with an unsigned 16-bit reference and reads or writes them as six
 * bytes, size first.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;

public class ObjectRef {
    private long size;
    private int ref;

    public long getSize() {
        return size;
    }

    public int getRef() {
        return ref;
    }


    public ObjectRef(long size, int ref) {
        this.size = size;
        this.ref = ref;
    }

    ObjectRef(BinaryReader reader) {
        size = reader.readUInt32();
        // The read order must match writeTo: four-byte size, then two-byte reference.
        ref = reader.readUInt16();
    }

    void writeTo(ByteBufferWriter writer) {
        writer.writeUInt32(size);
        writer.writeUInt16(com.aspose.slides.internal.openxml.ValueHelper.toUnsignedInt(ref));
    }
}
