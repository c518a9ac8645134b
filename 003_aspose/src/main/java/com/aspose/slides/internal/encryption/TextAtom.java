package com.aspose.slides.internal.encryption;

/**
 * The record the record factory creates for type 0x1011 (ExOleObjStg in the record type table).
 * The external object lookups of DocumentContainer treat it as an external object container whose
 * atom carries the object identifier.
 */
public class TextAtom extends ExternalObjectContainer {
    public TextAtom() {
        super(0x1011);
    }
}
