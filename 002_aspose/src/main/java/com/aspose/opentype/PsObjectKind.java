/*
 * Integer constants naming the kinds of PostScript object a PsStack slot can hold, registered with
 * EnumBase under display names. PsStack records one of these per slot in its types array. The
 * stack code pushes NUMBER and reads INTEGER and NUMBER when popping or peeking numbers.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.EnumBase;

final class PsObjectKind extends EnumBase
{
    public static final int STRING = 0;
    public static final int INTEGER = 1;
    public static final int NUMBER = 2;
    public static final int DICTIONARY = 3;
    public static final int ARRAY = 4;
    public static final int INLINE_ARRAY = 5;
    public static final int MATRIX = 6;
    public static final int BYTES = 7;
    public static final int PS_PROGRAM_BYTES = 8;

    static {
 EnumBase.register(new EnumBase.PlainEnumInfo(PsObjectKind.class, Integer.class) {{
 addConstant("String", PsObjectKind.STRING);
 addConstant("Integer", PsObjectKind.INTEGER);
 addConstant("Number", PsObjectKind.NUMBER);
 addConstant("Dictionary", PsObjectKind.DICTIONARY);
 addConstant("Array", PsObjectKind.ARRAY);
 addConstant("InlineArray", PsObjectKind.INLINE_ARRAY);
 addConstant("Matrix", PsObjectKind.MATRIX);
 addConstant("Bytes", PsObjectKind.BYTES);
 addConstant("PSProgramBytes", PsObjectKind.PS_PROGRAM_BYTES);
 }});
 }

    private PsObjectKind()
    {
    }

}
