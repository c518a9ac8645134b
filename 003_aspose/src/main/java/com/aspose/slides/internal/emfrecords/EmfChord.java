package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfstructures.XForm;

/**
 * The EMR_SETWORLDTRANSFORM record: the new world-space to page-space transform.
 */
public class EmfChord extends EmfRecord {
    /** The transform. */
    private XForm xform;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfChord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the transform.
     */
    public final void setXform(XForm value) {
        xform = value;
    }

    public final XForm getXform() {
        return xform;
    }
}
