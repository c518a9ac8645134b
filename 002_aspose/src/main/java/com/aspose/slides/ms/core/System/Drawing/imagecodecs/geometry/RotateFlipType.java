/*
 * Holds the 16 integer codes for combinations of rotation in quarter turns and mirroring,
 * registered with `EnumBase` under display names. In every constant, the low two bits give the
 * number of 90-degree steps (0 to 3). The next two bits give the flip: 0 none, 4 X, 8 Y and 12
 * both. For example, `rotate270FlipY` is 8 + 3 = 11.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.convert.EnumBase;

public final class RotateFlipType extends EnumBase {

    private RotateFlipType() {
        super();
    }

    /**
     * The four groups of four below each keep one flip setting while the rotation steps through 0,
     * 90, 180 and 270 degrees.
     */
    public static final int rotateNoneFlipNone = 0;
    public static final int rotate90FlipNone = 1;
    public static final int rotate180FlipNone = 2;
    public static final int rotate270FlipNone = 3;
    public static final int rotateNoneFlipX = 4;
    public static final int rotate90FlipX = 5;
    public static final int rotate180FlipX = 6;
    public static final int rotate270FlipX = 7;
    public static final int rotateNoneFlipY = 8;
    public static final int rotate90FlipY = 9;
    public static final int rotate180FlipY = 10;
    public static final int rotate270FlipY = 11;
    public static final int rotateNoneFlipXY = 12;
    public static final int rotate90FlipXY = 13;
    public static final int rotate180FlipXY = 14;
    public static final int rotate270FlipXY = 15;

    static {
        // Each of the 16 codes is registered with its display name, so `EnumBase` can convert
        // between the integer values and their names.
        EnumBase.register(new EnumBase.PlainEnumInfo(RotateFlipType.class, Integer.class) {
            {
                addConstant("RotateNoneFlipNone", rotateNoneFlipNone);
                addConstant("Rotate90FlipNone", rotate90FlipNone);
                addConstant("Rotate180FlipNone", rotate180FlipNone);
                addConstant("Rotate270FlipNone", rotate270FlipNone);
                addConstant("RotateNoneFlipX", rotateNoneFlipX);
                addConstant("Rotate90FlipX", rotate90FlipX);
                addConstant("Rotate180FlipX", rotate180FlipX);
                addConstant("Rotate270FlipX", rotate270FlipX);
                addConstant("RotateNoneFlipY", rotateNoneFlipY);
                addConstant("Rotate90FlipY", rotate90FlipY);
                addConstant("Rotate180FlipY", rotate180FlipY);
                addConstant("Rotate270FlipY", rotate270FlipY);
                addConstant("RotateNoneFlipXY", rotateNoneFlipXY);
                addConstant("Rotate90FlipXY", rotate90FlipXY);
                addConstant("Rotate180FlipXY", rotate180FlipXY);
                addConstant("Rotate270FlipXY", rotate270FlipXY);
            }
        });
    }
}
