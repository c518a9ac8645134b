package com.aspose.slides.records;

import com.aspose.slides.ms.convert.Flags;

/**
 * Flag values combine with bitwise OR. The masks never overlap and together fill the 16-bit word
 * exactly: 0x03FF for the single bits, plus 0x3C00 and 0xC000 gives 0xFFFF.
 */
@Flags
public final class FontStyle2 extends com.aspose.slides.ms.convert.EnumBase {


    public static final int  NONE = 0x0000;
    /// <summary>
    /// Текст полужирный.
    /// </summary>
    public static final int  ABOLD = 0x0001;
    /// <summary>
    /// Текст курсивный.
    /// </summary>
    public static final int  BITALIC = 0x0002;
    /// <summary>
    /// Текст подчеркнутый.
    /// </summary>
    public static final int  CUNDERLINE = 0x0004;
    /// <summary>
    /// Символ-заполнитель для дальнейшего роста.
    /// </summary>
    public static final int  DUNUSED1 = 0x0008;
    /// <summary>
    /// Текст с тенью.
    /// </summary>
    public static final int  ESHADOW = 0x0010;
    public static final int  FFEHINT = 0x0020;
    /// <summary>
    /// Символ-заполнитель для дальнейшего роста.
    /// </summary>
    public static final int  GUNUSED2 = 0x0040;
    public static final int  HKUMI = 0x0080;
    /// <summary>
    /// Символ-заполнитель для дальнейшего роста.
    /// </summary>
    public static final int  IUNUSED3 = 0x0100;
    /// <summary>
    /// Текст с эффектом тиснения.
    /// </summary>
    public static final int  JEMBOSS = 0x0200;

    /**
     * A 4-bit field over bits 10 to 13 rather than a single flag. For example, (style & PP9RT) >>
     * 10 gives a value from 0 to 15.
     */
    public static final int  PP9RT = 0x3C00;
    /// <summary>
    /// Символ-заполнитель для дальнейшего роста.
    /// </summary>
    public static final int  KUNUSED4 = 0xC000;


    static
    {
        // None is 0, so it matches only a value with no bits set.
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.FlagsEnumInfo(FontStyle2.class, Integer.class) {
            { addConstant("None", (long)NONE); }
            { addConstant("ABold", (long)ABOLD); }
            { addConstant("BItalic", (long)BITALIC); }
            { addConstant("CUnderline", (long)CUNDERLINE); }
            { addConstant("DUnused1", (long)DUNUSED1); }
            { addConstant("EShadow", (long)ESHADOW); }
            { addConstant("FFehint", (long)FFEHINT); }
            { addConstant("GUnused2", (long)GUNUSED2); }
            { addConstant("HKumi", (long)HKUMI); }
            { addConstant("IUnused3", (long)IUNUSED3); }
            { addConstant("JEmboss", (long)JEMBOSS); }
            { addConstant("Pp9rt", (long)PP9RT); }
            { addConstant("KUnused4", (long)KUNUSED4); }
         }
        );
    }

    private FontStyle2 () {}
}
