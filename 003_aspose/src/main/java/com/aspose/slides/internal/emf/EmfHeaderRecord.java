package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfstructures.Header;
import com.aspose.slides.internal.emfstructures.HeaderExtension;
import com.aspose.slides.internal.wrappers.WrapperBase;

/**
 * The EMR_HEADER record (type 1) of enhanced metafiles: the first record, holding the Header object
 * and, in newer files, its extensions.
 */
public class EmfHeaderRecord extends EmfRecord {
    private Header header = new Header();
    private HeaderExtension extension;

    /**
     * Makes a header record of the metafile; its fields are set afterwards.
     */
    public EmfHeaderRecord(WrapperBase owner) {
        super(owner);
    }

    /**
     * Makes the record from the header record read before it.
     */
    public EmfHeaderRecord(EmfRecord source) {
        super(source);
    }

    /**
     * The Header object of the record.
     */
    public final Header getEmfHeader() {
        return header;
    }

    /**
     * Sets the header extensions; null when the record has none.
     */
    /**
     * The header extensions, or null when the header has none.
     */
    public final HeaderExtension getExtension() {
        return extension;
    }

    public final void setExtension(HeaderExtension value) {
        extension = value;
    }
}
