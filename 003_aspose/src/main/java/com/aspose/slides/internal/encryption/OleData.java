package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.records.OleFormatException;

/**
 * The OLE stream ("\u0001Ole") of an OLE object storage: version, flags (bit 0 marks a linked
 * object), the link update option, a reserved value and the reserved moniker; for a linked object
 * then the relative and absolute source monikers and the class id of the source. Whatever follows
 * (the display name and update times of a link) is kept as read.
 */
public class OleData {
    /**
     * The only version an OLE stream may have.
     */
    private static final int VERSION = 0x02000001;

    private int flags;
    private int linkUpdateOption;
    private int reserved;
    private byte[] moniker = new byte[0];
    private byte[] rest = new byte[0];

    // The link part, read only when flag bit 0 marks a linked object: the relative and the
    // absolute source monikers, the class id of the source, and the display name and update
    // times after it, kept as read (zeros for a new link).
    private PathReference relativeTarget;
    private PathReference target;
    private com.aspose.slides.ms.System.Guid classId = new com.aspose.slides.ms.System.Guid();
    private byte[] linkTail = new byte[32];

    /**
     * An OLE stream for an embedded object: no flags, no moniker.
     */
    public OleData() {
    }

    /**
     * Reads the stream; a wrong version throws OleFormatException.
     */
    public OleData(BinaryReader reader) {
        if (reader.readInt32() != VERSION) {
            throw new OleFormatException("Unknown OLE stream version.");
        }
        flags = reader.readInt32();
        linkUpdateOption = reader.readInt32();
        reserved = reader.readInt32();
        long monikerSize = reader.readUInt32();
        long left = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        if (monikerSize > left) {
            throw new OleFormatException("OLE stream moniker runs past the stream end.");
        }
        moniker = reader.readBytes((int) monikerSize);
        if ((flags & 1) != 0) {
            relativeTarget = readMonikerStream(reader);
            target = readMonikerStream(reader);
            reader.readInt32(); // class id indicator, 0xFFFFFFFF
            classId = new com.aspose.slides.ms.System.Guid(reader.readBytes(16));
            linkTail = new byte[0];
        }
        rest = reader.readBytes((int) (reader.getBaseStream().getLength() - reader.getBaseStream().getPosition()));
    }

    private static PathReference readMonikerStream(BinaryReader reader) {
        long size = reader.readUInt32();
        if (size == 0) {
            return null;
        }
        long left = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        if (size > left) {
            throw new OleFormatException("OLE stream moniker runs past the stream end.");
        }
        long start = reader.getBaseStream().getPosition();
        PathReference reference = PathReference.read(reader, size);
        // The size given in front of the moniker decides where the next field starts.
        reader.getBaseStream().setPosition(start + size);
        return reference;
    }

    private static void writeMonikerStream(ByteBufferWriter writer, PathReference reference) {
        if (reference == null) {
            writer.writeUInt32(0);
            return;
        }
        writer.writeUInt32(reference.getSize());
        reference.write(writer);
    }

    public final int getFlags() {
        return flags;
    }

    /**
     * The flags; bit 0 marks a linked object, whose link part is then written.
     */
    public final void setFlags(int value) {
        flags = value;
    }

    /**
     * The absolute moniker of the link source, or null.
     */
    public final PathReference getTarget() {
        return target;
    }

    public final void setTarget(PathReference value) {
        target = value;
    }

    /**
     * The moniker of the link source relative to the document, or null.
     */
    public final PathReference getRelativeTarget() {
        return relativeTarget;
    }

    public final void setRelativeTarget(PathReference value) {
        relativeTarget = value;
    }

    /**
     * The class id of the link source.
     */
    public final com.aspose.slides.ms.System.Guid getClassId() {
        return classId;
    }

    public final void setClassId(com.aspose.slides.ms.System.Guid value) {
        classId = value;
    }

    public final void write(ByteBufferWriter writer) {
        writer.writeInt32(VERSION);
        writer.writeInt32(flags);
        writer.writeInt32(linkUpdateOption);
        writer.writeInt32(reserved);
        writer.writeUInt32(moniker.length);
        writer.writeBytes(moniker);
        if ((flags & 1) != 0) {
            writeMonikerStream(writer, relativeTarget);
            writeMonikerStream(writer, target);
            writer.writeInt32(-1);
            writer.writeBytes(classId.toByteArray());
            writer.writeBytes(linkTail);
        }
        writer.writeBytes(rest);
    }
}
