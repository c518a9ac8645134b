/*
 * Shared static helpers for the ICC code in this package: a tolerance constant with near-one and
 * clamping tests, color-space code checks and component counts, in-place 3x3 matrix inversion, and
 * lookups that turn tag-type and profile-class codes into readable names. Nothing here keeps
 * state. The name lookups and getComponentCount throw RasterNotSupportedException for codes they
 * do not list, so a caller building an error message from them can get that exception instead of
 * its own.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

class ColorMath {
    /**
     * Tolerance shared by isNearOne and by the identity-ramp test in CurveTag.isInvertible.
     */
    public static final float EPSILON = 1e-7f;

    /**
     * True only strictly inside the band of width EPSILON on either side of 1; a value exactly at
     * either edge is not near one.
     */
    public static boolean isNearOne(float value) {
        return value > 1 - EPSILON && value < 1 + EPSILON;
    }

    public static float clampNonNegative(float value) {
        return value < 0 ? 0 : value;
    }

    public static float clamp01(float value) {
        if (value < 0)
            return 0;
        if (value > 1)
            return 1;
        return value;
    }

    /**
     * Clamps the first three entries in place; the array must hold at least three, and any entries
     * past index 2 are left as they are.
     */
    public static void clamp01Triple(float[] x) {
        for (int i = 0; i < 3; i++)
            x[i] = clamp01(x[i]);
    }

    /**
     * Equal codes always match; otherwise both codes must fall in the same group tested by
     * isXyzOrLab or by isCmykFamily, so a code from one group never matches one from the other.
     */
    public static boolean colorSpacesCompatible(int colorSpace1, int colorSpace2) {
        return colorSpace1 == colorSpace2 ||                // XYZ and Lab are accepted for each other
            (isXyzOrLab(colorSpace1) && isXyzOrLab(colorSpace2)) ||
            (isCmykFamily(colorSpace1) && isCmykFamily(colorSpace2));
    }

    public static boolean isXyzOrLab(int colorSpace) {
        return colorSpace == 1482250784 || colorSpace == 1281450528;
    }

    public static boolean isCmykFamily(int colorSpace) {
        return colorSpace == 1129142603 || colorSpace == 876825682;
    }

    /**
     * Returns the channel count per pixel for a color-space code: one code gives 1, three give 3
     * and one gives 4. Any other code throws, including 876825682, which isCmykFamily accepts but
     * this switch does not list.
     */
    public static byte getComponentCount(int colorSpace) {
        switch (colorSpace) {
            case 1196573017:
                return 1;
            case 1281450528:
            case 1380401696:
            case 1482250784:
                return 3;
            case 1129142603:
                return 4;
            default:
                throw new RasterNotSupportedException(StringHelper.format("Not supported ColorSpace: {0}", TypeConverter.box(Integer.valueOf(colorSpace))));
        }
    }

    /**
     * Inverts a row-major 3x3 matrix in place and reports success; only an exactly zero
     * determinant returns false and leaves m unchanged, so a nearly singular matrix still passes
     * and can give very large entries.
     */
    public static boolean invert3x3Matrix(float[] m) {
        // Determinant by cofactor expansion along the first row.
        float det = m[0] * (m[4] * m[8] - m[7] * m[5]) -
                    m[1] * (m[3] * m[8] - m[6] * m[5]) +
                    m[2] * (m[3] * m[7] - m[6] * m[4]);

        if (det == 0) {
            return false;
        }

        // im holds the cofactors row by row; the writes below transpose them into the adjugate and
        // divide by the determinant. For diag(2, 4, 5) the determinant is 40, and im[0], im[4] and
        // im[8] are 20, 10 and 8, giving diag(0.5, 0.25, 0.2).
        float[] im = new float[9];
        im[0] = m[4] * m[8] - m[7] * m[5];
        im[1] = -(m[3] * m[8] - m[6] * m[5]);
        im[2] = m[3] * m[7] - m[6] * m[4];
        im[3] = -(m[1] * m[8] - m[7] * m[2]);
        im[4] = m[0] * m[8] - m[6] * m[2];
        im[5] = -(m[0] * m[7] - m[6] * m[1]);
        im[6] = m[1] * m[5] - m[4] * m[2];
        im[7] = -(m[0] * m[5] - m[3] * m[2]);
        im[8] = m[0] * m[4] - m[3] * m[1];

        // All nine cofactors must exist before m is overwritten, because writing into m earlier
        // would feed already-changed entries into the later cofactors.
        m[0] = im[0] / det;
        m[1] = im[3] / det;
        m[2] = im[6] / det;
        m[3] = im[1] / det;
        m[4] = im[4] / det;
        m[5] = im[7] / det;
        m[6] = im[2] / det;
        m[7] = im[5] / det;
        m[8] = im[8] / det;

        return true;
    }

    /**
     * Gives a readable name for a tag-type code; a code not in the list throws
     * RasterNotSupportedException instead of returning a fallback name.
     */
    public static String tagTypeName(int type) {
        switch (type) {
            case 0x58595A20:
                return "XyzType (XyzArrayType)";
            case 0x62666420:
                return "UcrBgType";
            case 0x6368726D:
                return "ChromaticityType";
            case 0x636C726F:
                return "ColorantOrderType";
            case 0x636C7274:
                return "ColorantTableType";
            case 0x63726469:
                return "CrdInfoType";
            case 0x63757276:
                return "CurveType";
            case 0x64617461:
                return "DataType";
            case 0x64657363:
                return "TextDescriptionType";
            case 0x64657673:
                return "DeviceSettingsType";
            case 0x64696374:
                return "DictType";
            case 0x6474696D:
                return "DateTimeType";
            case 0x6D414220:
                return "LutAtoBType";
            case 0x6D424120:
                return "LutBtoAType";
            case 0x6D656173:
                return "MeasurementType";
            case 0x6D667431:
                return "Lut8Type";
            case 0x6D667432:
                return "Lut16Type";
            case 0x6D6C7563:
                return "MultiLocalizedUnicodeType";
            case 0x6D706574:
                return "MultiProcessElementType";
            case 0x6E636C32:
                return "NamedColor2Type";
            case 0x70617261:
                return "ParametricCurveType";
            case 0x70736571:
                return "ProfileSequenceDescType";
            case 0x70736964:
                return "ProfileSequceIdType";
            case 0x72637332:
                return "ResponseCurveSet16Type";
            case 0x7363726E:
                return "ScreeningType";
            case 0x73663332:
                return "S15Fixed16ArrayType";
            case 0x73696720:
                return "SignatureType";
            case 0x74657874:
                return "TextType";
            case 0x75663332:
                return "U16Fixed16ArrayType";
            case 0x75693038:
                return "UInt8ArrayType";
            case 0x75693136:
                return "UInt16ArrayType";
            case 0x75693332:
                return "UInt32ArrayType";
            case 0x75693634:
                return "UInt64ArrayType";
            case 0x76696577:
                return "ViewingConditionsType";
        }

        throw new RasterNotSupportedException("Invalid TagTypeSignature");
    }

    /**
     * Same pattern for profile-class codes: a name for each listed code and an exception for
     * anything else.
     */
    public static String profileClassName(int profileClass) {
        switch (profileClass) {
            case 0x61627374:
                return "AbstractClass";
            case 0x6c696e6b:
                return "LinkClass";
            case 0x6d6e7472:
                return "DisplayClass";
            case 0x6e6d636c:
                return "NamedColorClass";
            case 0x73636e72:
                return "InputClass";
            case 0x73706163:
                return "ColorSpaceClass";
            case 0x70727472:
                return "OutputClass";
        }

        throw new RasterNotSupportedException("Invalid ProfileClassSignature");
    }
}
