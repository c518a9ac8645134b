package com.aspose.slides.internal.encryption;

/**
 * One entry of a persist directory: a persist identifier and the offset of its record in the
 * document stream (0xFFFFFFFF when the record is absent), plus the storage record read from
 * there, if it holds one.
 */
public class PersistEntry {
    private final long persistId;
    private long offset;
    private ExternalStorage storage;

    public PersistEntry(long persistId, long offset) {
        this.persistId = persistId;
        this.offset = offset & 0xFFFFFFFFL;
    }

    public final long getPersistId() {
        return persistId;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value & 0xFFFFFFFFL;
    }

    public final ExternalStorage getStorage() {
        return storage;
    }

    public final void setStorage(ExternalStorage value) {
        storage = value;
    }
}
