package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfstructures.XForm;

/**
 * The EMR_MODIFYWORLDTRANSFORM record: a transform and how it is combined with the current world
 * transform (MWT_IDENTITY 1, MWT_LEFTMULTIPLY 2, MWT_RIGHTMULTIPLY 3, MWT_SET 4).
 */
public class EmfAngleArc extends EmfRecord {
    /** The transform. */
    private XForm xform;
    /** The combining mode. */
    private long mode;

    /**
     * Makes the record from the header record read before it.
     */
    public EmfAngleArc(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the transform.
     */
    public final void setXform(XForm value) {
        xform = value;
    }

    /**
     * Sets the combining mode.
     */
    public final void setMode(long value) {
        mode = value;
    }

    public final XForm getXform() {
        return xform;
    }

    public final long getMode() {
        return mode;
    }
}
