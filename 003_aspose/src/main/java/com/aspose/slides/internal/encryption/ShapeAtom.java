package com.aspose.slides.internal.encryption;

/**
 * An external linked sound container (record type 0x1014); its atom carries the object
 * identifier.
 */
public class ShapeAtom extends ExternalObjectContainer {
    public ShapeAtom() {
        super(0x1014);
    }
}
