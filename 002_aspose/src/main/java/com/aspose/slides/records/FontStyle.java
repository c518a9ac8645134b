/*
 * Defines bit-flag constants for font style fields, each registered by name with EnumBase as a
 * flags enum over Integer and also exposed as an int field with the same value. The private
 * constructor and static registration mean the class itself is never instantiated; only its
 * registered constants and int fields are used.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

@Flags
public final class FontStyle extends EnumBase
{
    private FontStyle() { }

    static
    {
        EnumBase.register(new EnumBase.FlagsEnumInfo(FontStyle.class, Integer.class)
        {{
            addConstant("None", 0L);
            addConstant("ABold", 1L);
            addConstant("BItalic", 2L);
            addConstant("CUnderline", 4L);
            addConstant("DUnused1", 8L);
            addConstant("EShadow", 16L);
            addConstant("FFehint", 32L);
            addConstant("GUnused2", 64L);
            addConstant("HKumi", 128L);
            addConstant("IUnused3", 256L);
            addConstant("JEmboss", 512L);
            // 15360 is 0x3C00, four adjacent bits 10 through 13, so this entry is a multi-bit
            // field rather than a single flag; 49152 below is likewise bits 14 and 15.
            addConstant("KfHasStyle", 15360L);
            addConstant("LUnused4", 49152L);
            addConstant("MTypeface", 65536L);
            addConstant("NSize", 131072L);
            addConstant("OColor", 262144L);
            addConstant("PPosition", 524288L);
            addConstant("QPp10Ext", 1048576L);
            addConstant("ROldEATypeface", 2097152L);
            addConstant("SAnsiTypeface", 4194304L);
            addConstant("TSymbolTypeface", 8388608L);
            addConstant("UNewEaTypeface", 16777216L);
            addConstant("VCsTypeface", 33554432L);
            addConstant("Wpp11Ext", 67108864L);
            // 32439 is 0x7EB7: BOLD, ITALIC, UNDERLINE, SHADOW, FFEHINT, KUMI, EMBOSS and
            // HAS_STYLE add up to 16055, plus 16384 for bit 14.
            addConstant("cFontStyleFlags", 32439L);
            // 15695543 is STYLE_FLAGS plus TYPEFACE, SIZE, COLOR, POSITION, OLD_EA_TYPEFACE,
            // ANSI_TYPEFACE and SYMBOL_TYPEFACE; PP10_EXT, NEW_EA_TYPEFACE, CS_TYPEFACE and
            // PP11_EXT are not included.
            addConstant("cTextCFException", 15695543L);
        }});
    }

    /**
     * Each value below equals the registered constant in the same position.
     */
    public final static int NONE = 0;
    public final static int BOLD = 1;
    public final static int ITALIC = 2;
    public final static int UNDERLINE = 4;
    public final static int UNUSED1 = 8;
    public final static int SHADOW = 16;
    public final static int FFEHINT = 32;
    public final static int UNUSED2 = 64;
    public final static int KUMI = 128;
    public final static int UNUSED3 = 256;
    public final static int EMBOSS = 512;

    public final static int HAS_STYLE = 15360;
    public final static int UNUSED4 = 49152;

    public final static int TYPEFACE = 65536;
    public final static int SIZE = 131072;
    public final static int COLOR = 262144;
    public final static int POSITION = 524288;
    public final static int PP10_EXT = 1048576;

    public final static int OLD_EA_TYPEFACE = 2097152;
    public final static int ANSI_TYPEFACE = 4194304;
    public final static int SYMBOL_TYPEFACE = 8388608;
    public final static int NEW_EA_TYPEFACE = 16777216;
    public final static int CS_TYPEFACE = 33554432;
    public final static int PP11_EXT = 67108864;

    public final static int STYLE_FLAGS = 32439;

    public final static int TEXT_CF_EXCEPTION = 15695543;
}
