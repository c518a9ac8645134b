/*
 * Holds the fixed 16-byte body of an interactive action atom: two 32-bit references, five
 * single-byte fields and three padding bytes. readFields and writeFields walk the fields in the
 * same order, and getSize reports the byte count they use.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The action of an interactive object (type 0x0FF3): the sound and hyperlink it refers to, the
 * action, OLE verb and jump kinds, the flags byte and the hyperlink kind, 16 bytes in all.
 */
public class InteractiveInfoAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0FF3;

    private int soundIdRef;
    private int hyperlinkIdRef;
    private byte action;
    private byte oleVerb;
    private byte jump;
    private byte flags;
    private byte hyperlinkType;

    public InteractiveInfoAtom()
    {
        // Only the record type is set here; the other header fields keep whatever the header
        // starts with.
        getHeader().setRecordType(RECORD_TYPE);
    }

    public byte getAction()
    {
        return action;
    }

    public void setAction(byte value)
    {
        action = value;
    }

    public byte getFlags()
    {
        return flags;
    }

    public void setFlags(byte value)
    {
        flags = value;
    }

    @Override
    protected void readFields(BinaryReader reader)
    {
        // This order must stay in step with writeFields, or a read-then-write would shift every
        // field.
        soundIdRef = reader.readInt32();
        hyperlinkIdRef = reader.readInt32();
        action = reader.readByte();
        oleVerb = reader.readByte();
        jump = reader.readByte();
        flags = reader.readByte();
        hyperlinkType = reader.readByte();
        // three unused bytes
        reader.readBytes(3);
    }

    @Override
    public void writeFields(CipherOutputStream writer)
    {
        writer.writeInt32(soundIdRef);
        writer.writeInt32(hyperlinkIdRef);
        writer.writeByte(action);
        writer.writeByte(oleVerb);
        writer.writeByte(jump);
        writer.writeByte(flags);
        writer.writeByte(hyperlinkType);
        // The three padding bytes skipped on read are written as zeros, so nonzero padding read in
        // is not kept.
        writer.writeByte((byte) 0);
        writer.writeByte((byte) 0);
        writer.writeByte((byte) 0);
    }

    @Override
    public int getSize()
    {
        // 4 + 4 + 5 + 3 = 16, the byte count writeFields emits.
        return 16;
    }
}
