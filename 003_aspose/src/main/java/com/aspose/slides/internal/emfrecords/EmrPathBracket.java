package com.aspose.slides.internal.emfrecords;

/**
 * A path bracket record of enhanced metafiles (types 59, 60, 61, 65, 66 and 68: EMR_BEGINPATH,
 * EMR_ENDPATH, EMR_CLOSEFIGURE, EMR_FLATTENPATH, EMR_WIDENPATH and EMR_ABORTPATH). These records
 * have no fields; the record type says what is done to the current path.
 */
public class EmrPathBracket extends EmfRecord {
    /**
     * Makes the record from the header record read before it.
     */
    public EmrPathBracket(EmfRecord source) {
        super(source);
    }
}
