package com.aspose.slides.internal.records;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.objects.Payload;

/**
 * The EMR_EXTCREATEFONTINDIRECTW record: a logical font put into the object table.
 */
public class ConditionalPayloadRecord extends EmfRecord {
    /** The index of the font in the object table. */
    private int handle;
    /** The logical font. */
    private Payload payload;

    /**
     * Makes the record from the header record read before it.
     */
    public ConditionalPayloadRecord(MetafileRecord source) {
        super(source);
    }

    /**
     * Sets the index of the font in the object table.
     */
    public final void setHandle(int value) {
        handle = value;
    }

    /**
     * Sets the logical font.
     */
    public final void setPayload(Payload value) {
        payload = value;
    }

    public final int getHandle() {
        return handle;
    }

    public final Payload getPayload() {
        return payload;
    }
}
