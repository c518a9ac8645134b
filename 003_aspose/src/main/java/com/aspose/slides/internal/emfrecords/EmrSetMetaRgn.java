package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SETMETARGN record (type 28) of enhanced metafiles: the current clipping region becomes
 * the meta region; it has no fields.
 */
public class EmrSetMetaRgn extends EmfRecord {
    /**
     * Makes the record from the header record read before it.
     */
    public EmrSetMetaRgn(EmfRecord source) {
        super(source);
    }
}
