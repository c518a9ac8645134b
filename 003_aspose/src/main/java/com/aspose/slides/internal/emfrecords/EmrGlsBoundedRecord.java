package com.aspose.slides.internal.emfrecords;

import com.aspose.slides.internal.emfobjects.RectL;

/**
 * The EMR_GLSBOUNDEDRECORD record (type 103) of enhanced metafiles: an OpenGL function call with a
 * bounding rectangle.
 */
public class EmrGlsBoundedRecord extends EmfRecord {
    /** The bounding rectangle in device units. */
    private RectL bounds;
    /** The size of the data in bytes. */
    private long dataSize;
    /** The OpenGL data. */
    private byte[] data;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrGlsBoundedRecord(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the bounding rectangle in device units.
     */
    public final void setBounds(RectL value) {
        bounds = value;
    }

    /**
     * Sets the size of the data in bytes.
     */
    public final void setDataSize(long value) {
        dataSize = value;
    }

    /**
     * Sets the OpenGL data.
     */
    public final void setData(byte[] value) {
        data = value;
    }
}
