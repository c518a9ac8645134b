package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A composite moniker: a count followed by that many moniker streams, which name the link
 * source together (for example a file moniker followed by an item moniker for a range in it).
 */
public final class PathContainer extends PathBase {
    private long monikerCount;
    private PathReference[] monikers = new PathReference[0];

    @Override
    public Guid getType() {
        return PathReference.getCompositeType();
    }

    public final void setMonikerCount(long value) {
        monikerCount = value & 0xFFFFFFFFL;
    }

    public final void setMonikers(PathReference[] value) {
        monikers = value;
    }

    @Override
    public long getSize() {
        long size = 4L;
        for (PathReference moniker : monikers) {
            size += moniker.getSize();
        }
        return size;
    }

    @Override
    public void readContent(BinaryReader reader) {
        monikerCount = reader.readUInt32();
        if (monikerCount > Integer.MAX_VALUE) {
            throw new com.aspose.slides.records.OleFormatException("Composite moniker count is out of range.");
        }
        monikers = new PathReference[(int) monikerCount];
        for (int i = 0; i < monikers.length; i++) {
            monikers[i] = PathReference.read(reader, -1);
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(monikerCount);
        for (PathReference moniker : monikers) {
            moniker.write(writer);
        }
    }

    /**
     * The paths of the parts one after another, for example "C:\a.xls" and "!Sheet1" give
     * "C:\a.xls!Sheet1".
     */
    @Override
    public String getPath() {
        StringBuilder path = new StringBuilder();
        for (PathReference moniker : monikers) {
            if (moniker.getMoniker() != null && moniker.getMoniker().getPath() != null) {
                path.append(moniker.getMoniker().getPath());
            }
        }
        return path.toString();
    }
}
