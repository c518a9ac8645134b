package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.records.OleFormatException;

/**
 * The OLE stream ("\u0001Ole") of an OLE object storage: version, flags (bit 0 marks a linked
 * object), the link update option, a reserved value and the reserved moniker. Whatever follows
 * (the link monikers, class id and update times of a linked object) is kept as read.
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
        rest = reader.readBytes((int) (reader.getBaseStream().getLength() - reader.getBaseStream().getPosition()));
    }

    public final void write(ByteBufferWriter writer) {
        writer.writeInt32(VERSION);
        writer.writeInt32(flags);
        writer.writeInt32(linkUpdateOption);
        writer.writeInt32(reserved);
        writer.writeUInt32(moniker.length);
        writer.writeBytes(moniker);
        writer.writeBytes(rest);
    }
}
