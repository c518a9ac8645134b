package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The shape atom (record type 0xF00A, version 2): the shape identifier and the shape's kind flags
 * (group, child, patriarch, flips, connector, anchor...). The header instance holds the shape type.
 */
public class ShapeFlagsAtom extends Record {
    private static final int GROUP = 0x1;
    private static final int CHILD = 0x2;
    private static final int PATRIARCH = 0x4;
    private static final int DELETED = 0x8;
    private static final int OLE_SHAPE = 0x10;
    private static final int HAVE_MASTER = 0x20;
    private static final int FLIP_H = 0x40;
    private static final int FLIP_V = 0x80;
    private static final int CONNECTOR = 0x100;
    private static final int HAVE_ANCHOR = 0x200;
    private static final int BACKGROUND = 0x400;
    private static final int HAVE_SHAPE_TYPE = 0x800;

    private long shapeId;
    private int flags;

    public ShapeFlagsAtom() {
        super(0xF00A, (byte) 0x02);
    }

    public final long getShapeId() {
        return shapeId;
    }

    public final void setShapeId(long value) {
        shapeId = value & 0xFFFFFFFFL;
    }

    /**
     * The shape type, kept in the header instance (0 to 0xFFF).
     */
    public final int getShapeType() {
        return getHeader().getInstance() & 0xFFF;
    }

    public final void setShapeType(int value) {
        getHeader().setInstance((short) (value & 0xFFF));
    }

    public final void setGroup(boolean value) {
        setFlag(GROUP, value);
    }

    public final void setChild(boolean value) {
        setFlag(CHILD, value);
    }

    /**
     * True when the shape sits in a group and is anchored by a child anchor.
     */
    public final boolean isChild() {
        return (flags & CHILD) != 0;
    }

    /**
     * True when the shape is the background shape of its slide.
     */
    public final boolean isBackground() {
        return (flags & BACKGROUND) != 0;
    }

    /**
     * True when the shape is marked deleted: a later shape of the same placeholder binding takes
     * its place.
     */
    public final boolean isDeleted() {
        return (flags & DELETED) != 0;
    }

    public final void setPatriarch(boolean value) {
        setFlag(PATRIARCH, value);
    }

    public final void setOleShape(boolean value) {
        setFlag(OLE_SHAPE, value);
    }

    /**
     * True when the shape is flipped horizontally.
     */
    public final boolean isFlipH() {
        return (flags & FLIP_H) != 0;
    }

    /**
     * True when the shape is flipped vertically.
     */
    public final boolean isFlipV() {
        return (flags & FLIP_V) != 0;
    }

    public final void setFlipH(boolean value) {
        setFlag(FLIP_H, value);
    }

    public final void setFlipV(boolean value) {
        setFlag(FLIP_V, value);
    }

    public final void setConnector(boolean value) {
        setFlag(CONNECTOR, value);
    }

    public final void setHaveAnchor(boolean value) {
        setFlag(HAVE_ANCHOR, value);
    }

    public final void setHaveShapeType(boolean value) {
        setFlag(HAVE_SHAPE_TYPE, value);
    }

    public final void setDeleted(boolean value) {
        setFlag(DELETED, value);
    }

    public final void setHaveMaster(boolean value) {
        setFlag(HAVE_MASTER, value);
    }

    public final void setBackground(boolean value) {
        setFlag(BACKGROUND, value);
    }

    private void setFlag(int mask, boolean value) {
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        shapeId = reader.readUInt32();
        flags = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(shapeId);
        writer.writeInt32(flags);
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}
