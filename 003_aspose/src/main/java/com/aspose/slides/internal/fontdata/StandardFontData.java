package com.aspose.slides.internal.fontdata;

/**
 * Marks the font data of one of the standard PDF base fonts: the font has no embedded program and
 * is drawn and measured from the built-in standard font.
 */
public final class StandardFontData {
}
