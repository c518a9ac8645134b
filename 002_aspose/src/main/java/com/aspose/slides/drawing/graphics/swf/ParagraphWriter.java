/*
 * Writes one stroke style record: a leading byte, the rounded width, the mapped start cap and join
 * in two-bit fields, fixed flag bits, the mapped end cap, an optional miter limit and finally the
 * fill, which FillWriter appends to the same stream. writeEnd writes the terminating zero byte
 * after the last record.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.drawing.styles.StrokeStyle;

public class ParagraphWriter extends WriterBase {
    public ParagraphWriter(DocumentWriter parent) {
        super(parent);
    }

    public void writeParagraph(StrokeStyle paragraph) {
        getStream().writeByte(1);

        // The width is rounded, then narrowed to 16 bits by the short cast.
        getStream().writeUInt16((short) StringUtils.roundToInt(paragraph.getWidth()));

        getStream().writeBits(mapHorizontalAlign(paragraph.getStartCap()), 2, false);

        int valign = mapVerticalAlign(paragraph.getJoin());
        getStream().writeBits(valign, 2, false);

        getStream().writeFlag(true, false);
        getStream().writeFlag(false, false);
        getStream().writeFlag(false, false);
        getStream().writeFlag(false, false);
        getStream().writeBits(0, 5, false);
        getStream().writeFlag(false, false);

        getStream().writeBits(mapHorizontalAlign(paragraph.getEndCap()), 2, false);

        // The miter limit is written only when the join maps to 2, so a join of 0 or 3 with limit
        // 4.0 adds the 16-bit value 4.
        if (valign == 2) {
            getStream().writeUInt16((short) StringUtils.roundToInt(paragraph.getMiterLimit()));
        }

        new FillWriter(getDocument()).writeFillContent(paragraph.getFill());
    }

    public void writeEnd() {
        getStream().writeByte(0);
    }

    private static int mapHorizontalAlign(int align) {
        // Caps 1 and 17 map to 2, caps 2 and 18 to 0, anything else to 1.
        switch (align) {
            case 1:
            case 17:
                return 2;
            case 2:
            case 18:
                return 0;
            default:
                return 1;
        }
    }

    private static int mapVerticalAlign(int align) {
        // Joins 0 and 3 map to 2, 2 maps to 0, and 1 or any other value maps to 1.
        switch (align) {
            case 0:
            case 3:
                return 2;
            case 1:
                return 1;
            case 2:
                return 0;
            default:
                return 1;
        }
    }
}
