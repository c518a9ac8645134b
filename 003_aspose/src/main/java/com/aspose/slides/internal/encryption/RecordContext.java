package com.aspose.slides.internal.encryption;

/**
 * Reading context handed from a container to the records read inside it: the persist identifier
 * of the top-level record (a slide, a master, the document) that the records belong to.
 */
public class RecordContext {
    private long persistId;

    public RecordContext() {
    }

    public RecordContext(long persistId) {
        this.persistId = persistId;
    }

    public final long getPersistId() {
        return persistId;
    }

    public final void setPersistId(long value) {
        persistId = value;
    }
}
