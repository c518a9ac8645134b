package com.aspose.slides.internal.encryption;

/**
 * The record the record factory creates for type 0x1013 (ExWAVAudioEmbeddedAtom in the record type
 * table). The external object lookups of DocumentContainer treat it as an external object
 * container whose atom carries the object identifier.
 */
public class ShapeGroup extends ExternalObjectContainer {
    public ShapeGroup() {
        super(0x1013);
    }
}
