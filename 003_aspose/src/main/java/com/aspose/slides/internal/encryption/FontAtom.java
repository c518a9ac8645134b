package com.aspose.slides.internal.encryption;

/**
 * A hyperlink container (record type 0x0FD7): its atom carries the hyperlink identifier,
 * and string children hold the target, location and friendly name.
 */
public class FontAtom extends ExternalObjectContainer {
    public FontAtom() {
        super(0x0FD7);
    }
}
