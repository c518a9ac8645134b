/*
 * Bit-flag constants for proofing settings, registered with EnumBase under display names so a
 * combined value can be matched to its names.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

@Flags
public final class ProofingFlags extends EnumBase {
    /**
     * Each non-zero constant is a distinct power of two, so they combine with OR. Bits 8, 16 and
     * 256 have no constant.
     */
    public static final int NONE = 0;
    public static final int ASPELL = 1;
    public static final int BLANG = 2;
    public static final int CALTLANG = 4;
    public static final int FPP10EXT = 32;
    public static final int GBIDI = 64;
    public static final int HUNUSED3 = 128;
    public static final int JSMARTTAG = 512;

    static {

        register(new EnumBase.FlagsEnumInfo(ProofingFlags.class, Integer.class) {
            {
                addConstant("None", NONE);
                addConstant("ASpell", ASPELL);
                addConstant("BLang", BLANG);
                addConstant("CAltLang", CALTLANG);
                addConstant("FPp10ext", FPP10EXT);
                addConstant("GBidi", GBIDI);
                addConstant("HUnused3", HUNUSED3);
                addConstant("JSmartTag", JSMARTTAG);
            }
        });
    }

    /**
     * Private and not called within the class, so no instance is created; only the constants and
     * their registration are used.
     */
    private ProofingFlags() {
        super();
    }
};
