/*
 * Defines nine content alignment positions as int constants and registers them by name with
 * EnumBase. Each value is a distinct single bit, with one hex digit per row: top uses 0x1, 0x2 and
 * 0x4, middle uses 0x10, 0x20 and 0x40, and bottom uses 0x100, 0x200 and 0x400, with left, center
 * and right in that bit order.
 */
package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.convert.EnumBase;

public final class ContentAlignment {
    /**
     *  “bottomCenter”下方与底部中心对齐。
     */
    public static final int bottomCenter = 0x200;

    /**
     *  “bottomLeft”的内容在底部与左部对齐。
     */
    public static final int bottomLeft = 0x100;

    /**
     *  “bottomRight”的内容在底部与右部对齐。
     */
    public static final int bottomRight = 0x400;

    /**
     *  “middleCenter”的内容在中部与中部对齐。
     */
    public static final int middleCenter = 0x20;

    /**
     *  “middleLeft”的内容在中部与左部对齐。
     */
    public static final int middleLeft = 0x10;

    /**
     *  “middleRight”的内容在中部与右部对齐。
     */
    public static final int middleRight = 0x40;

    /**
     *  “topCenter”的内容在顶部与中部对齐。
     */
    public static final int topCenter = 0x2;

    /**
     *  “topLeft”的内容是顶部与左边对齐。
     */
    public static final int topLeft = 0x1;

    /**
     *  “topRight”的内容在顶部向右对齐。
     */
    public static final int topRight = 0x4;

    static {
        // Registers the class as a plain enum with Integer values, pairing each constant with a
        // name that differs from its field only by a capital first letter.
        EnumBase.register(new EnumBase.PlainEnumInfo(ContentAlignment.class, Integer.class) {
            {
                // Entries are added in alphabetical order by name, not by value; for example,
                // BottomCenter (0x200) comes before BottomLeft (0x100).
                addConstant("BottomCenter", bottomCenter);
                addConstant("BottomLeft", bottomLeft);
                addConstant("BottomRight", bottomRight);
                addConstant("MiddleCenter", middleCenter);
                addConstant("MiddleLeft", middleLeft);
                addConstant("MiddleRight", middleRight);
                addConstant("TopCenter", topCenter);
                addConstant("TopLeft", topLeft);
                addConstant("TopRight", topRight);
            }
        });
    }
}
