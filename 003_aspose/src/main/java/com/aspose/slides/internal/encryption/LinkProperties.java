package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The atom of a linked OLE object container (record type 0x0FD1): the persist identifier of the
 * slide that holds the object, the update mode (1 automatic, 3 manual) and a reserved value,
 * three 32-bit fields.
 */
public class LinkProperties extends Record {
    private long slideId;
    private int updateMode;
    private int reserved;

    public LinkProperties() {
        super(0x0FD1, (byte) 0);
    }

    /**
     * The linked flag: 1 when the object atom of the container that holds this atom gives the
     * linked kind (1), otherwise 0.
     */
    public final int getLinkedFlag() {
        SlideAtom container = getParent() instanceof SlideAtom ? (SlideAtom) getParent() : null;
        ObjectInfo info = container != null ? container.getObjectInfo() : null;
        return info != null && info.getVersion() == 1 ? 1 : 0;
    }

    /**
     * The target reference of the link: the persist identifier of the slide that holds the
     * object, unsigned 32-bit.
     */
    public final long getTargetRef() {
        return slideId;
    }

    /**
     * The target name of the link: the name string (instance 1) of the container that holds this
     * atom, or null when there is none.
     */
    public final String getTargetName() {
        SlideAtom container = getParent() instanceof SlideAtom ? (SlideAtom) getParent() : null;
        ListItem name = container != null ? container.getNameAtom() : null;
        return name != null ? name.getText() : null;
    }

    /**
     * The update options of the link: the update mode, 1 automatic, 3 manual.
     */
    public final int getUpdateOptions() {
        return updateMode;
    }

    public final void setSlideId(long value) {
        slideId = value & 0xFFFFFFFFL;
    }

    /**
     * The update mode: 1 automatic, 3 manual.
     */
    public final int getUpdateMode() {
        return updateMode;
    }

    public final void setUpdateMode(int value) {
        updateMode = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        slideId = reader.readUInt32();
        updateMode = reader.readInt32();
        reserved = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(slideId);
        writer.writeInt32(updateMode);
        writer.writeInt32(reserved);
    }

    @Override
    public int getContentSize() {
        return 12;
    }
}
