package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_SAVEDC record (type 33) of enhanced metafiles: the playback state is pushed on the state
 * stack; it has no fields.
 */
public class EmrSaveDc extends EmfRecord {
    /**
     * Makes the record from the header record read before it.
     */
    public EmrSaveDc(EmfRecord source) {
        super(source);
    }
}
