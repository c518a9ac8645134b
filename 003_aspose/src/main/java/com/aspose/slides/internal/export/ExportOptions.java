package com.aspose.slides.internal.export;

import com.aspose.slides.internal.emfplus.HeaderRecord;

/**
 * The export options of an enhanced metafile: whether it carries EMF+ records, given by the EMF+
 * header record of the metafile (null for a plain EMF), from which its format follows (EMF, EMF+
 * only, or EMF+ in dual mode).
 */
public class ExportOptions {
    private HeaderRecord emfPlusOptions;

    /**
     * The EMF+ header of the metafile, or null when it has no EMF+ records.
     */
    public final HeaderRecord getEmfPlusOptions() {
        return emfPlusOptions;
    }

    public final void setEmfPlusOptions(HeaderRecord value) {
        emfPlusOptions = value;
    }
}
