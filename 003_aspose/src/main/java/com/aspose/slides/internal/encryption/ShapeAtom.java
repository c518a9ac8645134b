package com.aspose.slides.internal.encryption;

/**
 * The audio container of record type 0x1010 (ExWAVAudioLink: a linked sound file). The external
 * object lookups of DocumentContainer treat it as an external object container whose media atom
 * carries the object identifier.
 */
public class ShapeAtom extends ExternalObjectContainer {
    public ShapeAtom() {
        super(0x1010);
        // A new container gets its media atom and its file name atom; reading replaces both.
        addRecord(new AtomHeader());
        addRecord(new ListItem());
    }
}
