package com.aspose.slides.internal.encryption;

/**
 * The record the record factory creates for type 0x1014 (AnimationInfo in the record type table).
 * The external object lookups of DocumentContainer treat it as an external object container whose
 * atom carries the object identifier.
 */
public class ShapeAtom extends ExternalObjectContainer {
    public ShapeAtom() {
        super(0x1014);
    }
}
