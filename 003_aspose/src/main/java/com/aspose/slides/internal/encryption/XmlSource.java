package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B03 (11011) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class XmlSource extends RecordNode {
    public XmlSource() {
        super(0x2B03, false);
        setData(new byte[16]);
    }

    /**
     * Sets the build kind: 1 paragraph, 2 chart, 3 diagram.
     */
    public final void setBuildKind(long value) {
        setUInt32At(0, value);
    }

    /**
     * The build identifier (the group id of the build in the timing).
     */
    public final long getGroupId() {
        return getUInt32At(4);
    }

    public final void setGroupId(long value) {
        setUInt32At(4, value);
    }

    /**
     * The drawing shape id of the shape the build applies to.
     */
    public final long getShapeRef() {
        return getUInt32At(8);
    }

    public final void setShapeRef(long value) {
        setUInt32At(8, value);
    }

    /**
     * The expanded flag of the build (byte 12).
     */
    public final void setFlags(byte value) {
        setByteAt(12, value);
    }

    /**
     * Whether the build is shown expanded in the user interface (byte 13).
     */
    public final void setExpand(byte value) {
        setByteAt(13, value);
    }
}
