package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * Base of the Office Drawing atoms whose body has a fixed layout (such as the child anchor or the
 * anchor of a shape). A subclass reads and writes every field of the body itself and gives its
 * fixed size, so nothing is kept as raw bytes.
 */
public abstract class EscherFixedAtom extends EscherRecord
{
    protected EscherFixedAtom(int recordType, byte version)
    {
        super(recordType, version);
    }

    @Override
    protected abstract void readFrom(BinaryReader reader);

    @Override
    public abstract void writeTo(CipherOutputStream writer);

    @Override
    public abstract int getRecordSize();
}
