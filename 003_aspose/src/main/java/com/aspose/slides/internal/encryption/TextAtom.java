package com.aspose.slides.internal.encryption;

/**
 * The audio container of record type 0x100D (ExMIDIAudio: a linked audio file). The external
 * object lookups of DocumentContainer treat it as an external object container whose media atom
 * carries the object identifier.
 */
public class TextAtom extends ExternalObjectContainer {
    public TextAtom() {
        super(0x100D);
    }
}
