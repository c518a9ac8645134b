/*
 * Snapshot of the character under a cursor, which each later character is matched against when a
 * word is split. It holds that character's flag bit one, its charset byte, whether its portion's
 * cap type is 1 and whether it is a letter, all fixed at construction, along with the text
 * direction.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.text.CharHelper;
import com.aspose.slides.ms.System.CharClassifier;

class WordContext {
    private FontInfo fontWrapper;
    private final boolean rightToLeft;
    private final boolean allCaps;
    private final boolean letterChar;
    private final boolean flagBitOne;

    public WordContext(BulletParameters paragraph, CharacterInfo cursor, FontInfo fontWrapper, boolean rightToLeft) {
        // Only this constructor sets fontWrapper; the other leaves it null, so usesImportedFont
        // and isSymbolFont throw NullPointerException on contexts built that way.
        if (fontWrapper == null) {
            throw new ArgumentNullException("fontWrapper");
        }
        this.fontWrapper = fontWrapper;
        this.rightToLeft = rightToLeft;

        flagBitOne = TextScanner.hasBitOneAt(cursor, paragraph);
        charSet = CharHelper.toByte(cursor.getCodePoint());
        allCaps = cursor.getPortionContext().format.getTextCapType() == 1;
        letterChar = CharClassifier.isLetter(cursor.getChar());
    }

    public WordContext(BulletParameters paragraph, CharacterInfo cursor, boolean rightToLeft) {
        this.rightToLeft = rightToLeft;

        flagBitOne = TextScanner.hasBitOneAt(cursor, paragraph);
        charSet = CharHelper.toByte(cursor.getCodePoint());
        allCaps = cursor.getPortionContext().format.getTextCapType() == 1;
        letterChar = CharClassifier.isLetter(cursor.getChar());
    }

    public final boolean isRightToLeft() {
        return rightToLeft;
    }

    public final boolean isAllCaps() {
        return allCaps;
    }

    public final boolean isLetter() {
        return letterChar;
    }

    public final boolean usesImportedFont() {
        return fontWrapper.getSource().getFont().isImported();
    }

    public final boolean isSymbolFont() {
        return fontWrapper.getStyle() == -78;
    }

    /**
     * Declared here but assigned in both constructors; because it is final, each constructor must
     * set it.
     */
    private final byte charSet;

    public final byte getCharSet() {
        return charSet;
    }

    public final boolean getFlagBitOne() {
        return flagBitOne;
    }
}
