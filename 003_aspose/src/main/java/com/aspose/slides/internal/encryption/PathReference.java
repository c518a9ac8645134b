package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A moniker stream as stored in the OLE stream of a linked object: the class id of the moniker
 * followed by the moniker's data. File, item and composite monikers are read into their own
 * classes; the data of any other kind is kept as read, and such a reference has no moniker.
 */
public class PathReference {
    private static final Guid COMPOSITE = new Guid("00000309-0000-0000-C000-000000000046");

    private PathBase moniker;
    private Guid classId;
    private byte[] rawData;

    /**
     * A reference to the given moniker.
     */
    public PathReference(PathBase moniker) {
        this.moniker = moniker;
        this.classId = moniker.getType();
    }

    private PathReference(Guid classId, PathBase moniker, byte[] rawData) {
        this.classId = classId;
        this.moniker = moniker;
        this.rawData = rawData;
    }

    /**
     * The moniker, or null when its kind is not one this code reads.
     */
    public final PathBase getMoniker() {
        return moniker;
    }

    /**
     * The number of bytes write writes: the class id and the moniker data.
     */
    public final long getSize() {
        return 16L + (moniker != null ? moniker.getSize() : rawData.length);
    }

    /**
     * Reads a moniker stream. size is the number of bytes it takes, or -1 when it is not known
     * (inside a composite moniker); a moniker of an unknown kind then cannot be read.
     */
    static PathReference read(BinaryReader reader, long size) {
        Guid classId = new Guid(reader.readBytes(16));
        PathBase moniker = createMoniker(classId);
        if (moniker != null) {
            moniker.readContent(reader);
            return new PathReference(classId, moniker, null);
        }
        if (size < 16) {
            throw new com.aspose.slides.records.OleFormatException("Unknown moniker inside a composite moniker.");
        }
        return new PathReference(classId, null, reader.readBytes((int) (size - 16)));
    }

    final void write(ByteBufferWriter writer) {
        writer.writeBytes(classId.toByteArray());
        if (moniker != null) {
            moniker.writeContent(writer);
        } else {
            writer.writeBytes(rawData);
        }
    }

    private static PathBase createMoniker(Guid classId) {
        if (classId.equals(RecordTypes.ANSI_PATH)) {
            return new AnsiPath();
        }
        if (classId.equals(RecordTypes.UNICODE_PATH)) {
            return new UnicodePath();
        }
        if (classId.equals(COMPOSITE)) {
            return new PathContainer();
        }
        return null;
    }

    static Guid getCompositeType() {
        return COMPOSITE;
    }
}
