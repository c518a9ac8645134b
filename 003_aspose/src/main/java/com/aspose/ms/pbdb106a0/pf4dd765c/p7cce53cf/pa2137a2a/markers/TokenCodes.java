/*
 * Defines integer token codes as constants, either named after Java keywords or named TOKEN_
 * followed by the code's decimal value. The class cannot be instantiated, and its static
 * initializer registers it with EnumBase, describing Integer as the type of its constants.
 */
package com.aspose.ms.pbdb106a0.pf4dd765c.p7cce53cf.pa2137a2a.markers;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.runtime.system.EnumDescriptor;

/**
 * Constants only; it holds no instance state.
 */
public final class TokenCodes extends EnumBase {
    /**
     * Keyword codes start at 0xFE and rise roughly in order of keyword length: two-letter words
     * first, then three-letter words from 0x100, and so on up to synchronized at 0x142. The
     * sequence has gaps (no constant for 0x104, 0x105 or 0x10B, for example), so code must not
     * assume consecutive values.
     */
    public static final int DO_KEYWORD = 0xFE;
    public static final int IF_KEYWORD = 0xFF;
    public static final int FOR_KEYWORD = 0x100;
    public static final int INT_KEYWORD = 0x101;
    public static final int NEW_KEYWORD = 0x102;
    public static final int TRY_KEYWORD = 0x103;
    public static final int BYTE_KEYWORD = 0x106;
    public static final int CASE_KEYWORD = 0x107;
    public static final int CHAR_KEYWORD = 0x108;
    public static final int ELSE_KEYWORD = 0x109;
    public static final int GOTO_KEYWORD = 0x10A;
    public static final int LONG_KEYWORD = 0x10D;
    public static final int THIS_KEYWORD = 0x10E;
    public static final int VOID_KEYWORD = 0x10F;
    public static final int BREAK_KEYWORD = 0x110;
    public static final int CATCH_KEYWORD = 0x111;
    public static final int CLASS_KEYWORD = 0x112;
    public static final int CONST_KEYWORD = 0x115;
    public static final int FINAL_KEYWORD = 0x116;
    public static final int FLOAT_KEYWORD = 0x117;
    public static final int SHORT_KEYWORD = 0x118;
    public static final int SUPER_KEYWORD = 0x119;
    public static final int THROW_KEYWORD = 0x11A;
    public static final int WHILE_KEYWORD = 0x11B;
    public static final int DOUBLE_KEYWORD = 0x11C;
    public static final int IMPORT_KEYWORD = 0x11D;
    public static final int NATIVE_KEYWORD = 0x11E;
    public static final int PUBLIC_KEYWORD = 0x11F;
    public static final int RETURN_KEYWORD = 0x120;
    public static final int STATIC_KEYWORD = 0x121;
    public static final int SWITCH_KEYWORD = 0x122;
    public static final int THROWS_KEYWORD = 0x123;
    public static final int BOOLEAN_KEYWORD = 0x124;
    public static final int DEFAULT_KEYWORD = 0x125;
    public static final int EXTENDS_KEYWORD = 0x128;
    public static final int FINALLY_KEYWORD = 0x129;
    public static final int PACKAGE_KEYWORD = 0x12C;
    public static final int PRIVATE_KEYWORD = 0x12D;
    public static final int ABSTRACT_KEYWORD = 0x131;
    public static final int CONTINUE_KEYWORD = 0x132;
    public static final int STRICTFP_KEYWORD = 0x13B;
    public static final int VOLATILE_KEYWORD = 0x13C;
    public static final int INTERFACE_KEYWORD = 0x13D;
    public static final int PROTECTED_KEYWORD = 0x13E;
    public static final int TRANSIENT_KEYWORD = 0x13F;
    public static final int IMPLEMENTS_KEYWORD = 0x140;
    public static final int INSTANCEOF_KEYWORD = 0x141;
    public static final int SYNCHRONIZED_KEYWORD = 0x142;
    /**
     * Each numeric suffix is the decimal form of its value; for example 0x143 is 256 + 64 + 3 =
     * 323.
     */
    public static final int TOKEN_323 = 0x143;
    public static final int TOKEN_324 = 0x144;
    public static final int TOKEN_325 = 0x145;
    public static final int TOKEN_326 = 0x146;
    public static final int TOKEN_327 = 0x147;
    public static final int TOKEN_328 = 0x148;
    public static final int TOKEN_330 = 0x14A;
    public static final int TOKEN_332 = 0x14C;
    public static final int TOKEN_333 = 0x14D;
    public static final int TOKEN_334 = 0x14E;
    public static final int TOKEN_336 = 0x150;
    public static final int TOKEN_337 = 0x151;
    public static final int TOKEN_338 = 0x152;
    public static final int TOKEN_339 = 0x153;
    public static final int TOKEN_340 = 0x154;
    public static final int TOKEN_341 = 0x155;
    public static final int TOKEN_342 = 0x156;
    public static final int TOKEN_343 = 0x157;
    public static final int TOKEN_344 = 0x158;
    public static final int TOKEN_345 = 0x159;
    public static final int TOKEN_346 = 0x15A;
    public static final int TOKEN_347 = 0x15B;
    public static final int TOKEN_351 = 0x15F;
    /**
     * Codes jump from 0x15F to a second group starting at 0x200, then to the single code 0x2BC
     * (700).
     */
    public static final int TOKEN_512 = 0x200;
    public static final int TOKEN_513 = 0x201;
    public static final int TOKEN_514 = 0x202;
    public static final int TOKEN_515 = 0x203;
    public static final int TOKEN_517 = 0x205;
    public static final int TOKEN_518 = 0x206;
    public static final int TOKEN_519 = 0x207;
    public static final int TOKEN_520 = 0x208;
    public static final int TOKEN_521 = 0x209;
    public static final int TOKEN_529 = 0x211;
    public static final int TOKEN_530 = 0x212;
    public static final int TOKEN_531 = 0x213;
    public static final int TOKEN_532 = 0x214;
    public static final int TOKEN_700 = 0x2BC;
    /**
     * The last three codes lie far above the rest, from 0x800D (32781) to 0x8298 (33432), yet
     * still fit in an unsigned 16-bit value.
     */
    public static final int TOKEN_32781 = 0x800D;
    public static final int TOKEN_32953 = 0x80B9;
    public static final int TOKEN_33432 = 0x8298;

    /**
     * A private constructor blocks instances, so the class is only a holder for the constants.
     */
    private TokenCodes() {
    }

    static {
        // Runs once when the class is first initialized, registering the class with Integer as the
        // value type of its constants.
        EnumBase.register(new EnumDescriptor(TokenCodes.class, Integer.class));
    }
}
