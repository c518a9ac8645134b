/*
 * Writes a pen's line style: a leading byte of 1, the width rounded to an integer, packed bits for
 * start cap, join, fixed flags and end cap, an optional miter limit, and then the pen's brush
 * through HintDetailWriter. The two private tables turn the pen's cap and join codes into the
 * 2-bit values written here.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.geometry3.Pen;
import com.aspose.slides.internal.util.BinaryUtils;

public class HintWriter extends WriterBase {
    public HintWriter(OutputStream2 stream) {
        super(stream);
    }

    public final void writeHints(Pen gh) {
        getWriter().writeByte(1);
        getWriter().writeShort((short) BinaryUtils.toRoundedInt(gh.getWidth()));
        getWriter().writeBits(toHintCode(gh.getStartCap()), 2, false);
        int main_hint_code = toSubCode(gh.getLineJoin());
        getWriter().writeBits(main_hint_code, 2, false);
        getWriter().writeBit(true, false);
        getWriter().writeBit(false, false);
        getWriter().writeBit(false, false);
        getWriter().writeBit(false, false);
        getWriter().writeBits(0, 5, false);
        getWriter().writeBit(false, false);
        getWriter().writeBits(toHintCode(gh.getEndCap()), 2, false);

        // Only a join that maps to 2 carries a miter limit, and only join codes 0 and 3 map to 2;
        // the limit is rounded to an integer.
        if (main_hint_code == 2) {
            getWriter().writeShort((short) BinaryUtils.toRoundedInt(gh.getMiterLimit()));
        }

        new HintDetailWriter(getDocument()).write(gh.getBrush());
    }

    private static int toHintCode(int emHintStyle) {
        switch (emHintStyle) {
            // Cap codes not listed fall through to case 0 and are written as 1.
            default:
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 0;
            case 17:
                return 2;
            case 18:
                return 0;
        }
    }

    private static int toSubCode(int emMainHintStyle) {
        switch (emMainHintStyle) {
            case 0:
                return 2;
            case 1:
                return 1;
            case 2:
                return 0;
            case 3:
                return 2;
            default:
                return 1;
        }
    }
}
