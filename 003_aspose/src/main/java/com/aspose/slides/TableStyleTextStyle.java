package com.aspose.slides;

import com.aspose.slides.internal.odf.ThemeFont;

/**
 * Text style of one table-style part: the font (explicit, or a theme font reference with its
 * color), the text color and the bold and italic flags that cells covered by the part take.
 */
class TableStyleTextStyle extends DomObject<PresentationComponentHolder> {
    // 0 = no font given, 1 = explicit font, 2 = theme font reference
    private byte fontReference;
    // theme font of a reference: 0 = none, 1 = minor, 2 = major
    private byte fontReferenceIndex = 1;
    // the explicit font when fontReference is 1
    private ThemeFont font;
    private final ColorFormat fontReferenceColor;
    // 0 = no text color, 1 = text color given
    private byte colorKind;
    private final ColorFormat textColor;
    // 0 = not set (inherited), 1 = on, 2 = off
    private byte bold;
    // same codes as bold
    private byte italic;

    TableStyleTextStyle(PresentationComponentHolder parent) {
        super(parent);
        fontReferenceColor = new ColorFormat(this);
        textColor = new ColorFormat(this);
    }

    final byte getFontReference() {
        return fontReference;
    }

    final void setFontReference(byte value) {
        fontReference = value;
    }

    /**
     * The theme font collection that the part's font reference selects, numbered 0 none, 1 minor,
     * 2 major; 0 when the part has no theme font reference.
     */
    final byte getFontCollectionIndex() {
        if (fontReference != 2)
            return 0;
        switch (fontReferenceIndex) {
            case 0:
                return 2;
            case 1:
                return 1;
            default:
                return 0;
        }
    }

    final byte getFontReferenceIndex() {
        return fontReferenceIndex;
    }

    final void setFontReferenceIndex(byte value) {
        fontReferenceIndex = value;
    }

    final ThemeFont getFont() {
        return font;
    }

    final void setFont(ThemeFont value) {
        font = value;
    }

    final ColorFormat getFontReferenceColor() {
        return fontReferenceColor;
    }

    final byte getColorKind() {
        return colorKind;
    }

    final void setColorKind(byte value) {
        colorKind = value;
    }

    final ColorFormat getTextColor() {
        return textColor;
    }

    final byte getBold() {
        return bold;
    }

    final void setBold(byte value) {
        bold = value;
    }

    final byte getItalic() {
        return italic;
    }

    final void setItalic(byte value) {
        italic = value;
    }

    /**
     * Whether the part sets anything for its text; an undefined style is skipped by readers and
     * writers.
     */
    final boolean isDefined() {
        return fontReference != 0 || colorKind != 0 || bold != 0 || italic != 0;
    }

    /**
     * Copies every setting that the other style defines over this one; settings the other leaves
     * unset keep their current values.
     */
    final void applyFrom(TableStyleTextStyle other) {
        if (other == null)
            return;
        if (other.fontReference != 0) {
            fontReference = other.fontReference;
            fontReferenceIndex = other.fontReferenceIndex;
            font = other.font;
            fontReferenceColor.copyFrom(other.fontReferenceColor);
        }
        if (other.colorKind != 0) {
            colorKind = other.colorKind;
            textColor.copyFrom(other.textColor);
        }
        if (other.bold != 0)
            bold = other.bold;
        if (other.italic != 0)
            italic = other.italic;
    }
}
