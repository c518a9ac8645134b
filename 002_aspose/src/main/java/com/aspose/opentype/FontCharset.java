/*
 * Named character-set codes, kept twice: registered with EnumBase as name and value constants, and
 * declared again as int constants for direct use.
 */
package com.aspose.opentype;

final class FontCharset extends com.aspose.slides.ms.convert.EnumBase {
    /**
     * Private constructor: the type is used only through its static members.
     */
    private FontCharset() {
    }

    static {
        // Runs once when the class is initialized; values are given as longs with Integer as the
        // declared underlying type. Hangeul and Hangul are both registered with 129, so two names
        // share one value.
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(FontCharset.class, Integer.class) {
            {
                addConstant("ANSI", 0L);
                addConstant("Default", 1L);
                addConstant("Symbol", 2L);
                addConstant("ShiftJIS", 128L);
                addConstant("Hangeul", 129L);
                addConstant("Hangul", 129L);
                addConstant("GB2312", 134L);
                addConstant("ChineseBig5", 136L);
                addConstant("Greek", 161L);
                addConstant("Turkish", 162L);
                addConstant("Hebrew", 177L);
                addConstant("Arabic", 178L);
                addConstant("Baltic", 186L);
                addConstant("Russian", 204L);
                addConstant("Thai", 222L);
                addConstant("EastEurope", 238L);
                addConstant("OEM", 255L);
                addConstant("Johab", 130L);
                addConstant("Vietnamese", 163L);
                addConstant("Mac", 77L);
            }
        });
    }

    /**
     * These ints must match the registered values; the hex forms convert directly, for example
     * 0x80 is 128 (ShiftJIS) and 0xCC is 204 (Russian).
     */
    public static final int ANSI_CHARSET = 0;
    public static final int DEFAULT_CHARSET = 1;
    public static final int SYMBOL_CHARSET = 2;

    public static final int SHIFT_JIS_CHARSET = 0x80;
    public static final int HANGEUL_CHARSET = 0x81, HANGUL_CHARSET = 0x81;
    public static final int GB2312_CHARSET = 0x86;
    public static final int CHINESE_BIG5_CHARSET = 0x88;
    public static final int GREEK_CHARSET = 0xA1;
    public static final int TURKISH_CHARSET = 0xA2;
    public static final int HEBREW_CHARSET = 0xB1;
    public static final int ARABIC_CHARSET = 0xB2;
    public static final int BALTIC_CHARSET = 0xBA;
    public static final int RUSSIAN_CHARSET = 0xCC;
    public static final int THAI_CHARSET = 0xDE;
    public static final int EAST_EUROPE_CHARSET = 0xEE;
    public static final int OEM_CHARSET = 0xFF;

    /**
     * 0x82 is 130 and 0xA3 is 163, matching the Johab and Vietnamese registrations.
     */
    public static final int JOHAB_CHARSET = 0x82;
    public static final int VIETNAMESE_CHARSET = 0xA3;

    /**
     * 0x4D equals the 77 registered for Mac.
     */
    public static final int MAC_CHARSET = 0x4D;
}
