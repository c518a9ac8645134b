package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The slide persist atom (record type 0x03F3) that opens each slide's entry in a slide list: the
 * persist identifier of the slide's container, flags, the number of placeholder texts that follow
 * and the slide identifier.
 */
public class SlidePersistAtom extends Record {
    private final RecordContext context;
    private long id;
    private long flags;
    private int textCount;
    private long slideId;
    private long reserved;
    private PersistDirectory persistDirectory;

    public SlidePersistAtom(RecordContext context) {
        super(0x03F3, (byte) 0);
        this.context = context;
    }

    /**
     * The persist identifier of the slide, notes or master container this atom refers to.
     */
    public final long getId() {
        return id;
    }

    public final void setId(long value) {
        id = value & 0xFFFFFFFFL;
    }

    /**
     * The flags of the entry, as read.
     */
    public final long getFlags() {
        return flags;
    }

    /**
     * The identifier of the slide (0x100 and up for slides, 0x80000000 and up for masters).
     */
    public final long getSlideId() {
        return slideId;
    }

    public final void setSlideId(long value) {
        slideId = value & 0xFFFFFFFFL;
    }

    /**
     * The slide list this atom is an entry of. An atom outside any list (the entry the reader
     * makes for the notes master or the handout master) belongs to the service list, kind 255,
     * where the slide identifier says which service slide it is.
     */
    public final SlideListRecord getParentList() {
        if (getParent() instanceof SlideListRecord) {
            return (SlideListRecord) getParent();
        }
        SlideListRecord serviceList = new SlideListRecord();
        serviceList.getHeader().setRecInstance(0xFF);
        return serviceList;
    }

    /**
     * The persist directory in which the persist identifier of this atom is looked up: set for
     * an atom made outside a slide list (the notes master's or the handout master's entry); null
     * otherwise.
     */
    public final PersistDirectory getPersistDirectory() {
        return persistDirectory;
    }

    public final void setPersistDirectory(PersistDirectory value) {
        persistDirectory = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        id = reader.readUInt32();
        flags = reader.readUInt32();
        textCount = reader.readInt32();
        slideId = reader.readUInt32();
        reserved = reader.readUInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(id);
        writer.writeUInt32(flags);
        writer.writeInt32(textCount);
        writer.writeUInt32(slideId);
        writer.writeUInt32(reserved);
    }

    @Override
    public int getContentSize() {
        return 20;
    }
}
