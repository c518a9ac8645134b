package com.aspose.slides.internal.encryption;

/**
 * The audio container of record type 0x100E (ExCDAudio: audio from a CD track range). The
 * external object lookups of DocumentContainer treat it as an external object container whose
 * media atom carries the object identifier.
 */
public class PictureAtom extends ExternalObjectContainer {
    public PictureAtom() {
        super(0x100E);
    }

    /**
     * The atom giving the played track range (type 0x1012), or null.
     */
    public final AudioCdInfo getCdInfo() {
        return (AudioCdInfo) getChildByType(0x1012);
    }
}
