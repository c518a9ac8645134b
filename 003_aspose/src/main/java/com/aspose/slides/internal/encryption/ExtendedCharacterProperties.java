package com.aspose.slides.internal.encryption;

/**
 * The extended character properties of a style level or extended run (a TextCFException9): a
 * 32-bit mask, then the 4-byte run identifier field when the mask names it.
 */
class ExtendedCharacterProperties extends MaskedProperties {
    ExtendedCharacterProperties() {
        super(new int[] {0x00100000}, new int[] {4}, new int[] {-1});
    }
}
