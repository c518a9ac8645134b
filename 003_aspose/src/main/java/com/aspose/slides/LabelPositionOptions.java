/*
 * Reads a label's side and alignment from an algorithm's parameters as the integer codes that
 * DataLabelLayout5 switches on.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Algorithm;
import com.aspose.slides.internal.odf.TypeValueElement2;
import com.aspose.slides.ms.System.StringExtensions;

class LabelPositionOptions extends FormulaBase {
    private int position;

    public final int getPosition() {
        return position;
    }

    private int alignment;

    public final int getAlignment() {
        return alignment;
    }

    public LabelPositionOptions(Algorithm param) {
        // These calls go to inherited setters and cannot touch the private alignment field; that
        // field and position are given their defaults, 4 and 1, just below.
        setAlignment(2);
        setType(2);

        this.position = 1;
        this.alignment = 4;

        // Parameters are applied in order, so a later one of the same type overrides an earlier
        // one; other types are ignored.
        for (TypeValueElement2 p : param.getParams()) {
            if (p.getType() == 21) {
                setType(parseHAlign(p.getVal()));
            } else if (p.getType() == 54) {
                setAlignment(parseVAlign(p.getVal()));
            } else if (p.getType() == 20) {
                parseSpec(p.getVal());
            }
        }
    }

    // First character selects the side, the rest selects the alignment.
    private void parseSpec(String spec) {
        // A spec of one character or fewer changes nothing. An unknown letter or suffix keeps that
        // code as it was. For example, "bCtrDes" gives side 2 and alignment 5.
        if (spec.length() > 1) {
            char p = spec.charAt(0);

            if (p == 't') position = 1;
            else if (p == 'l') position = 3;
            else if (p == 'b') position = 2;
            else if (p == 'r') position = 4;

            String a = StringExtensions.substring(spec, 1);

            if ("L".equals(a)) alignment = 2;
            else if ("R".equals(a)) alignment = 3;
            else if ("T".equals(a)) alignment = 0;
            else if ("B".equals(a)) alignment = 1;
            else if ("CtrCh".equals(a)) alignment = 4;
            else if ("CtrDes".equals(a)) alignment = 5;
        }
    }
}
