package com.aspose.slides.internal.emfrecords;

/**
 * The EMR_COLORMATCHTOTARGETW record (type 121) of enhanced metafiles: color proofing against a
 * target color space is switched on or off.
 */
public class EmrColorMatchToTargetW extends EmfRecord {
    /** The action (1 CS_ENABLE, 2 CS_DISABLE, 3 CS_DELETE_TRANSFORM). */
    private long action;
    /** The flags; 1 (COLORMATCHTOTARGET_EMBEDDED) when the profile data is in the record. */
    private long flags;
    /** The name of the target color profile. */
    private String name;
    /** The target color profile data. */
    private byte[] data;

    /**
     * Makes the record from the header record read before it.
     */
    public EmrColorMatchToTargetW(EmfRecord source) {
        super(source);
    }

    /**
     * Sets the action.
     */
    public final void setAction(long value) {
        action = value;
    }

    /**
     * Sets the flags.
     */
    public final void setFlags(long value) {
        flags = value;
    }

    /**
     * Sets the name of the target color profile.
     */
    public final void setName(String value) {
        name = value;
    }

    /**
     * Sets the target color profile data.
     */
    public final void setData(byte[] value) {
        data = value;
    }
}
