package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;

/**
 * The blip store container (record type 0xF001): one blip store entry per picture. The header
 * instance holds the number of entries.
 */
public class BlipStore extends RecordList {
    public BlipStore() {
        super(0xF001);
    }

    /**
     * The number of entries the header declares.
     */
    public final short getDeclaredCount() {
        return getHeader().getInstance();
    }

    /**
     * The blip store entries, in picture index order.
     */
    public final List<Record> getEntries() {
        return getChildren();
    }
}
