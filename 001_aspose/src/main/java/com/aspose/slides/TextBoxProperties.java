/*
 * Reads six int settings from an AttributeSet; each default stands unless an entry with its id
 * appears, and when an id repeats, the last entry wins. Each field is filled by a fixed parser:
 * ids 22 and 40 use parseMode, 8 and 39 use parseSide, 21 uses parseAlign and 54 uses
 * parseDirection.
 */
package com.aspose.slides;

import com.aspose.slides.AttributeEntry;
import com.aspose.slides.AttributeSet;
import com.aspose.slides.internal.util.SideLookup;

class TextBoxProperties extends FormatBase {
    public int getVerticalAlign() {
        return verticalAlign;
    }

    public int getHorizontalAlign() {
        return horizontalAlign;
    }

    public int getLeftInset() {
        return leftInset;
    }

    public int getTopInset() {
        return topInset;
    }

    public int getRightInset() {
        return rightInset;
    }

    public int getBottomInset() {
        return bottomInset;
    }

    private int verticalAlign = 2;
    private int horizontalAlign = 3;
    private int leftInset = 0;
    private int topInset = 0;
    private int bottomInset = 2;
    private int rightInset = 2;

    public TextBoxProperties(AttributeSet attributeSet) {
        // entries are matched by their numeric attribute id
        for (AttributeEntry entry : attributeSet.getEntries()) {
            if (entry.getId() == 22)
                verticalAlign = parseMode(entry.getValue());
            else if (entry.getId() == 8)
                horizontalAlign = parseSide(entry.getValue());
            else if (entry.getId() == 40)
                leftInset = parseMode(entry.getValue());
            else if (entry.getId() == 39)
                topInset = parseSide(entry.getValue());
            else if (entry.getId() == 21)
                rightInset = parseAlign(entry.getValue());
            else if (entry.getId() == 54)
                bottomInset = parseDirection(entry.getValue());
        }
    }

    private int parseSide(String text) {
        // Maps the position of the text in the t, b, r, l lookup to 1, 2, 4 and 3, the same side
        // numbers TextAlignmentInfo gives those letters. Any position outside 0 to 3 returns 0.
        switch (SIDE_LOOKUP.indexOf(text)) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 3;
        }
        return 0;
    }

    private static final SideLookup SIDE_LOOKUP = new SideLookup("t", "b", "r", "l");
}
