package com.aspose.slides.ms.convert;

/**
 * Character classes of the runtime's regular expressions.
 */
public final class CharClass {

    private CharClass() {
    }

    /**
     * Whether the character is a word character (\w): a letter, a decimal digit, a connector
     * punctuation such as '_', a non-spacing or enclosing mark, or the zero-width joiners.
     */
    public static boolean isWordChar(char c) {
        switch (Character.getType(c)) {
            case Character.UPPERCASE_LETTER:
            case Character.LOWERCASE_LETTER:
            case Character.TITLECASE_LETTER:
            case Character.MODIFIER_LETTER:
            case Character.OTHER_LETTER:
            case Character.NON_SPACING_MARK:
            case Character.ENCLOSING_MARK:
            case Character.COMBINING_SPACING_MARK:
            case Character.DECIMAL_DIGIT_NUMBER:
            case Character.CONNECTOR_PUNCTUATION:
                return true;
            default:
                return c == '\u200D' || c == '\u200C';
        }
    }
}
