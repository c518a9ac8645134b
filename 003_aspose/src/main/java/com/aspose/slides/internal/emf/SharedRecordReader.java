package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrPathBracket;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Reads the path bracket records (EMR_BEGINPATH, EMR_ENDPATH, EMR_CLOSEFIGURE, EMR_FLATTENPATH,
 * EMR_WIDENPATH and EMR_ABORTPATH), which have nothing after the record header.
 */
public class SharedRecordReader {
    /**
     * Replaces the header record in slot 0 with the path bracket record of its type.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        records[0] = new EmrPathBracket(records[0]);
        return true;
    }
}
