package com.aspose.slides.internal.encryption;

/**
 * An external CD audio container (record type 0x1012); its atom carries the object
 * identifier.
 */
public class PictureAtom extends ExternalObjectContainer {
    public PictureAtom() {
        super(0x1012);
    }
}
