/*
 * Names the TIFF entry data type numbers as int constants and registers each with EnumBase under a
 * name when the class is initialized.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The data types of TIFF directory entry values, by their type number.
 */
public final class FieldType extends EnumBase {
    private FieldType() {
    }

    /**
     * By the TIFF rules BYTE, ASCII, SBYTE and UNDEFINED take 1 byte per value, SHORT and SSHORT
     * 2, LONG, SLONG and FLOAT 4, and DOUBLE 8.
     */
    public static final int BYTE = 1;
    public static final int ASCII = 2;
    public static final int SHORT = 3;
    public static final int LONG = 4;
    /**
     * A RATIONAL is two LONG values, numerator then denominator, so 8 bytes in all; 300/1 gives
     * 300, and SRATIONAL is the signed form.
     */
    public static final int RATIONAL = 5;
    public static final int SBYTE = 6;
    public static final int UNDEFINED = 7;
    public static final int SSHORT = 8;
    public static final int SLONG = 9;
    public static final int SRATIONAL = 10;
    public static final int FLOAT = 11;
    public static final int DOUBLE = 12;

    static {
        register(new PlainEnumInfo(FieldType.class, Integer.class) {
            {
                addConstant("Byte", BYTE);
                addConstant("Ascii", ASCII);
                addConstant("Short", SHORT);
                addConstant("Long", LONG);
                addConstant("Rational", RATIONAL);
                addConstant("SByte", SBYTE);
                addConstant("Undefined", UNDEFINED);
                addConstant("SShort", SSHORT);
                addConstant("SLong", SLONG);
                addConstant("SRational", SRATIONAL);
                addConstant("Float", FLOAT);
                addConstant("Double", DOUBLE);
            }
        });
    }
}
