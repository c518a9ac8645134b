package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A container record (header version 0xF): its body is a sequence of child records, each read
 * through RecordFactory with this container as parent and written back in order.
 */
public class RecordList extends Record {
    private final List<Record> children = new List<Record>();
    private RecordContext context;
    private boolean enabled = true;

    public RecordList() {
        getHeader().setVersion((byte) 0x0F);
    }

    public RecordList(RecordContext context) {
        this();
        this.context = context;
    }

    protected RecordList(int recordType) {
        super(recordType, (byte) 0x0F);
    }

    /**
     * The reading context handed to the children; null when the container was read without one.
     */
    public final RecordContext getContext() {
        return context;
    }

    public final void setContext(RecordContext value) {
        context = value;
    }

    /**
     * Whether the container is still open to the writer: the shape writers enable a container
     * while they build it and disable it once it is finished, so that it is not written twice.
     * Containers start enabled; the flag does not change what is saved.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final List<Record> getChildren() {
        return children;
    }

    public final List<Record> getItems() {
        return children;
    }

    public final List<Record> getRecords() {
        return children;
    }

    /**
     * Appends a child record and makes this container its parent.
     */
    public final void addRecord(Record record) {
        record.setParent(this);
        children.addItem(record);
    }

    /**
     * The first child whose record type is the given unsigned 16-bit code, or null.
     */
    public final Record findChild(int recordType) {
        for (int i = 0; i < children.size(); i++) {
            Record child = children.get_Item(i);
            if (child != null && child.getHeader().getType() == (recordType & 0xFFFF)) {
                return child;
            }
        }
        return null;
    }

    public final Record getChildByType(int recordType) {
        return findChild(recordType);
    }

    public final Record findChildByType(int recordType) {
        return findChild(recordType);
    }

    public final Record findItem(int recordType) {
        return findChild(recordType);
    }

    /**
     * The first string child (ListItem) whose header instance is the given value, or null.
     */
    public final ListItem getItem(short instance) {
        for (int i = 0; i < children.size(); i++) {
            Record child = children.get_Item(i);
            if (child instanceof ListItem && child.getHeader().getInstance() == instance) {
                return (ListItem) child;
            }
        }
        return null;
    }

    /**
     * Pairs of (record type, instance) that describe the children a container of this kind
     * expects; null where the kind sets none.
     */
    protected int[] getFormatCodes() {
        return null;
    }

    /**
     * Reads children until the declared body length is used up. A tail shorter than a record
     * header is left for Record.readBody to skip.
     */
    @Override
    protected void readContent(BinaryReader reader) {
        children.clear();
        long end = reader.getBaseStream().getPosition() + (getHeader().getLength() & 0xFFFFFFFFL);
        long streamLength = reader.getBaseStream().getLength();
        if (end > streamLength) {
            end = streamLength;
        }
        while (reader.getBaseStream().getPosition() + 8 <= end) {
            Record child = RecordFactory.readRecord(reader, context, this);
            children.addItem(child);
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        for (int i = 0; i < children.size(); i++) {
            Record child = children.get_Item(i);
            child.setParent(this);
            child.write(writer);
        }
    }

    @Override
    public int getContentSize() {
        int size = 0;
        for (int i = 0; i < children.size(); i++) {
            size += 8 + children.get_Item(i).getContentSize();
        }
        return size;
    }
}
