package com.aspose.slides.internal.encryption;

/**
 * An entry of the persist object store being written: the persist identifier that other records
 * refer to and the record stored under it.
 */
public class ShapeKey {
    private long id;
    private Record body;

    public ShapeKey(Record body) {
        this.body = body;
    }

    /**
     * The persist identifier.
     */
    public final long getId() {
        return id;
    }

    public final void setId(long value) {
        id = value & 0xFFFFFFFFL;
    }

    /**
     * The stored record, or null while none is assigned.
     */
    public final Record getBody() {
        return body;
    }

    public final void setBody(Record value) {
        body = value;
    }
}
