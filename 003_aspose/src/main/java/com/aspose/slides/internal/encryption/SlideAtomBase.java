package com.aspose.slides.internal.encryption;

/**
 * Base of the atoms that open a slide, master or notes container (the slide atom and the notes
 * atom): both carry the slide flags telling whether the master's objects, colour scheme and
 * background are used.
 */
public abstract class SlideAtomBase extends Record {
    SlideAtomBase(int recordType, byte recordVersion) {
        super(recordType, recordVersion);
    }

    /**
     * The slide flags: bit 0 follows master objects, bit 1 the master scheme, bit 2 the master
     * background.
     */
    public abstract int getFlags();

    public final boolean getShowMasterShapes() {
        return (getFlags() & 1) != 0;
    }

    public final boolean followsMasterScheme() {
        return (getFlags() & 2) != 0;
    }

    public final boolean isFollowMasterBackground() {
        return (getFlags() & 4) != 0;
    }
}
