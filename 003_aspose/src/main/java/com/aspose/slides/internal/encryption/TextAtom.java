package com.aspose.slides.internal.encryption;

/**
 * An external audio container (record type 0x1011) that refers to a linked sound file;
 * its atom carries the object identifier.
 */
public class TextAtom extends ExternalObjectContainer {
    public TextAtom() {
        super(0x1011);
    }
}
