/*
 * Bit masks that record which paragraph attributes are set. Each single flag owns one bit, from
 * 0x1 up to 0x2000000, and the composite masks OR related bits together so that one test covers a
 * group, as in (mask & BULLET_FLAGS) != 0. A mask can also be cut down to the listed bits, as in
 * mask & TEXT_PF_EXCEPTION. The static block registers every single flag and every composite, each
 * under its own name.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

/**
 * Flags specifying which of the paragraph attributes are set.
 */
@Flags
public final class ParagraphFlags extends EnumBase {

    /**
     * No properties are set.
     */
    public static final int NONE = 0x00000000;

    /**
     * Bullet presence is set.
     */
    public static final int A_HAS_BULLET = 0x00000001;

    /**
     * Bullet font usage is set.
     */
    public static final int B_BULLET_HAS_FONT = 0x00000002;

    /**
     * Bullet color usage is set.
     */
    public static final int C_BULLET_HAS_COLOR = 0x00000004;

    /**
     * Bullet size usage is set.
     */
    public static final int D_BULLET_HAS_SIZE = 0x00000008;

    /**
     * Bullet font is set.
     */
    public static final int E_BULLET_FONT = 0x00000010;

    /**
     * Bullet color is set.
     */
    public static final int F_BULLET_COLOR = 0x00000020;

    /**
     * Bullet size is set.
     */
    public static final int G_BULLET_SIZE = 0x00000040;

    /**
     * Bullet character is set.
     */
    public static final int H_BULLET_CHAR = 0x00000080;

    /**
     * Bit 8. With K_INDENT, P_DEFAULT_TAB_SIZE and U_TAB_STOPS it forms MARGIN_AND_INDENT.
     */
    public static final int I_LEFT_MARGIN = 0x00000100;

    /**
     * UNUSED
     */
    public static final int J_UNUSED = 0x00000200;

    /**
     * Bit 10. Bit 9 belongs to J_UNUSED, which TEXT_PF_EXCEPTION leaves out.
     */
    public static final int K_INDENT = 0x00000400;

    public static final int L_ALIGN = 0x00000800;

    public static final int M_LINE_SPACING = 0x00001000;

    public static final int N_SPACE_BEFORE = 0x00002000;

    public static final int O_SPACE_AFTER = 0x00004000;

    public static final int P_DEFAULT_TAB_SIZE = 0x00008000;

    public static final int Q_FONT_ALIGN = 0x00010000;

    /**
     * Bits 17 to 19 (R, S, T) make up WRAP_FLAGS. Shifted right by 17 they equal the TextWrapFlags
     * values 1, 2 and 4.
     */
    public static final int R_CHAR_WRAP = 0x00020000;

    public static final int S_WORD_WRAP = 0x00040000;

    public static final int T_OVERFLOW = 0x00080000;

    public static final int U_TAB_STOPS = 0x00100000;

    /**
     * Bit 21, the highest bit that 0x003FFFFF covers in TEXT_PF_EXCEPTION.
     */
    public static final int V_TEXT_DIRECTION = 0x00200000;

    /**
     * UNUSED (reserved1).
     */
    public static final int W_RESERVED1 = 0x00400000;

    /**
     * Bullet picture is set.
     */
    public static final int X_BULLET_BLIP = 0x00800000;

    /**
     * Bit 24. With X_BULLET_BLIP and Z_BULLET_HAS_SCHEME it makes up TEXT_PF_EXCEPTION9, outside
     * the 0x003FFFFF range.
     */
    public static final int Y_BULLET_SCHEME = 0x01000000;

    public static final int Z_BULLET_HAS_SCHEME = 0x02000000;

    /**
     * See {@link #A_HAS_BULLET}, {@link #B_BULLET_HAS_FONT}, {@link #C_BULLET_HAS_COLOR}, {@link #D_BULLET_HAS_SIZE}.
     */
    public static final int BULLET_FLAGS = A_HAS_BULLET | B_BULLET_HAS_FONT | C_BULLET_HAS_COLOR | D_BULLET_HAS_SIZE;

    /**
     * See {@link #R_CHAR_WRAP}, {@link #S_WORD_WRAP}, {@link #T_OVERFLOW}.
     */
    public static final int WRAP_FLAGS = R_CHAR_WRAP | S_WORD_WRAP | T_OVERFLOW;

    /**
     * See {@link #I_LEFT_MARGIN}, {@link #K_INDENT}, {@link #P_DEFAULT_TAB_SIZE}, {@link #U_TAB_STOPS}.
     */
    public static final int MARGIN_AND_INDENT = I_LEFT_MARGIN | K_INDENT | P_DEFAULT_TAB_SIZE | U_TAB_STOPS;

    /**
     * All flags from A_HAS_BULLET to V_TEXT_DIRECTION except J_UNUSED.
     */
    public static final int TEXT_PF_EXCEPTION = 0x003FFFFF & ~J_UNUSED;

    /**
     * X_BULLET_BLIP | Y_BULLET_SCHEME | Z_BULLET_HAS_SCHEME.
     */
    public static final int TEXT_PF_EXCEPTION9 = X_BULLET_BLIP | Y_BULLET_SCHEME | Z_BULLET_HAS_SCHEME;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private ParagraphFlags() {
    }

    static {
        // Runs once at class initialization. Composites are registered next to the single bits, so
        // a combined value such as 15 has a name of its own.
        register(new FlagsEnumInfo(ParagraphFlags.class, Integer.class) {
            {
                addConstant("None", NONE);
                addConstant("AHasBullet", A_HAS_BULLET);
                addConstant("BBulletHasFont", B_BULLET_HAS_FONT);
                addConstant("CBulletHasColor", C_BULLET_HAS_COLOR);
                addConstant("DBulletHasSize", D_BULLET_HAS_SIZE);
                addConstant("EBulletFont", E_BULLET_FONT);
                addConstant("FBulletColor", F_BULLET_COLOR);
                addConstant("GBulletSize", G_BULLET_SIZE);
                addConstant("HBulletChar", H_BULLET_CHAR);
                addConstant("ILeftMargin", I_LEFT_MARGIN);
                // J_UNUSED and W_RESERVED1 are registered by name even though no composite mask
                // includes them.
                addConstant("JUnused", J_UNUSED);
                addConstant("KIndent", K_INDENT);
                addConstant("LAlign", L_ALIGN);
                addConstant("MLineSpacing", M_LINE_SPACING);
                addConstant("NSpaceBefore", N_SPACE_BEFORE);
                addConstant("OSpaceAfter", O_SPACE_AFTER);
                addConstant("PDefaultTabSize", P_DEFAULT_TAB_SIZE);
                addConstant("QFontAlign", Q_FONT_ALIGN);
                addConstant("RCharWrap", R_CHAR_WRAP);
                addConstant("SWordWrap", S_WORD_WRAP);
                addConstant("TOverflow", T_OVERFLOW);
                addConstant("UTabStops", U_TAB_STOPS);
                addConstant("VTextDirection", V_TEXT_DIRECTION);
                addConstant("WReserved1", W_RESERVED1);
                addConstant("XBulletBlip", X_BULLET_BLIP);
                addConstant("YBulletScheme", Y_BULLET_SCHEME);
                addConstant("ZBulletHasScheme", Z_BULLET_HAS_SCHEME);
                // 1 | 2 | 4 | 8 = 0xF.
                addConstant("cBulletFlags", BULLET_FLAGS);
                // 0x20000 | 0x40000 | 0x80000 = 0xE0000.
                addConstant("cWrapFlags", WRAP_FLAGS);
                // 0x100 | 0x400 | 0x8000 | 0x100000 = 0x108500.
                addConstant("cMarginAndIndent", MARGIN_AND_INDENT);
                // 0x003FFFFF with bit 0x200 cleared gives 0x003FFDFF.
                addConstant("cTextPFException", TEXT_PF_EXCEPTION);
                // 0x800000 | 0x1000000 | 0x2000000 = 0x3800000.
                addConstant("cTextPFException9", TEXT_PF_EXCEPTION9);
            }
        });
    }
}
