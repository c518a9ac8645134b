package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FB4 (4020) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class SeriesSettings extends RecordNode {
    public SeriesSettings() {
        super(0x0FB4, false);
    }
}
