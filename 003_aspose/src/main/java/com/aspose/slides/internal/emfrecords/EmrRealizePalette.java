package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_REALIZEPALETTE record (type 52) of enhanced metafiles: the selected palette is mapped to
 * the system palette; it has no fields.
 */
public class EmrRealizePalette extends EmfRecord {
    /**
     * Makes the record from the header record read before it.
     */
    public EmrRealizePalette(EmfRecord source) {
        super(source);
    }
}
