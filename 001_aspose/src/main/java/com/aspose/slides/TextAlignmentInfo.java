/*
 * Reads text alignment settings from an AttributeSet into four ints, and each default stands when
 * no matching entry exists. Entry 21 sets the horizontal mode, 54 the vertical mode, and 20 both
 * side and alignment. Other ids are ignored, and when an id repeats, the last entry wins.
 */
package com.aspose.slides;

import com.aspose.slides.AttributeEntry;
import com.aspose.slides.AttributeSet;
import com.aspose.slides.ms.System.StringExtensions;

class TextAlignmentInfo extends FormatBase {
    private int verticalMode = 2;
    private int horizontalMode = 2;
    private int side = 1;
    private int alignment = 4;

    public int getSide() {
        return side;
    }

    public int getAlignment() {
        return alignment;
    }

    public int getHorizontalMode() {
        return horizontalMode;
    }

    public int getVerticalMode() {
        return verticalMode;
    }

    public TextAlignmentInfo(AttributeSet attributeSet) {
        // entries are matched by their numeric attribute id
        for (AttributeEntry entry : attributeSet.getEntries()) {
            if (entry.getId() == 21)
                horizontalMode = parseAlign(entry.getValue());
            else if (entry.getId() == 54)
                verticalMode = parseDirection(entry.getValue());
            else if (entry.getId() == 20)
                parseSideAndAlignment(entry.getValue());
        }
    }

    private void parseSideAndAlignment(String text) {
        // Only text of two or more characters is read. The first letter picks the side (t 1, b 2,
        // l 3, r 4) and the rest picks the alignment, so "bCtrDes" gives side 2 and alignment 5.
        // An unknown letter or suffix leaves that value unchanged, and a single character changes
        // neither.
        if (text.length() > 1) {
            char ch = text.charAt(0);

            if (ch == 't')
                side = 1;
            else if (ch == 'l')
                side = 3;
            else if (ch == 'b')
                side = 2;
            else if (ch == 'r')
                side = 4;

            String align = StringExtensions.substring(text, 1);
            if ("L".equals(align))
                alignment = 2;
            else if ("R".equals(align))
                alignment = 3;
            else if ("T".equals(align))
                alignment = 0;
            else if ("B".equals(align))
                alignment = 1;
            else if ("CtrCh".equals(align))
                alignment = 4;
            else if ("CtrDes".equals(align))
                alignment = 5;
        }
    }
}
