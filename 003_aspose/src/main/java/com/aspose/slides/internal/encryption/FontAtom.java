package com.aspose.slides.internal.encryption;

/**
 * A hyperlink container (record type 0x0FD7): its atom carries the hyperlink identifier,
 * and string children hold the target, location and friendly name.
 */
public class FontAtom extends ExternalObjectContainer {
    public FontAtom() {
        super(0x0FD7);
    }

    /**
     * The location string (instance 3), the part of the address after '#', or null.
     */
    public final ListItem getAddressAtom() {
        return getItem((short) 3);
    }

    /**
     * The target string (instance 1), the address without its location, or null.
     */
    public final ListItem getSubAddressAtom() {
        return getItem((short) 1);
    }
}
