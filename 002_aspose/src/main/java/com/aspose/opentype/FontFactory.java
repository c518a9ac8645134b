package com.aspose.opentype;

/**
 * FontFactory — создаёт шрифтовые объекты из FontSource.
 */
interface FontFactory {
    /**
     * Turns a FontSource into a Font2 object, one per call.
     */
    Font2 createFont(FontSource source);
}
