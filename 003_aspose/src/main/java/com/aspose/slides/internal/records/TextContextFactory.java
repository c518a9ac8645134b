package com.aspose.slides.internal.records;

/**
 * Gives the text type a binary presentation stores in the text header atom of a placeholder's
 * text, from the placeholder id of its placeholder atom and the placeholder's size (0 full, 1 half,
 * 2 quarter): 0 title, 1 body, 2 notes, 4 other, 5 centered body (subtitle), 6 centered title,
 * 7 half body, 8 quarter body.
 */
public final class TextContextFactory {
    private TextContextFactory() {
    }

    public static int resolve(int placeholderId, int placeholderSize) {
        switch (placeholderId) {
            case 1: // master title
            case 13: // title
            case 17: // vertical title
                return 0;
            case 2: // master body
            case 14: // body
            case 18: // vertical body
            case 19: // object
            case 25: // vertical object
                switch (placeholderSize) {
                    case 1:
                        return 7;
                    case 2:
                        return 8;
                    default:
                        return 1;
                }
            case 6: // master notes body
            case 12: // notes body
                return 2;
            case 3: // master centered title
            case 15: // centered title
                return 6;
            case 4: // master subtitle
            case 16: // subtitle
                return 5;
            default:
                return 4;
        }
    }
}
