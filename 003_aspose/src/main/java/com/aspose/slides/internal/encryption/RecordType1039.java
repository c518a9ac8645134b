package com.aspose.slides.internal.encryption;

import java.nio.charset.StandardCharsets;

/**
 * A record of type 0x040F (1039) as the record factory creates it; a new one is an atom whose body
 * is kept as read. The body is the slide's colour map kept for round trip, an XML text in UTF-8.
 */
public class RecordType1039 extends RecordNode {
    public RecordType1039() {
        super(0x040F, false);
    }

    /**
     * The colour map XML held in the body; empty when the body is empty.
     */
    public final String getXml() {
        byte[] data = getData();
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Replaces the body with the given colour map XML.
     */
    public final void setXml(String value) {
        setData(value.getBytes(StandardCharsets.UTF_8));
    }
}
