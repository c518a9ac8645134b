/*
 * Maps the names of the bullet numbering schemes to integer codes by registering a single
 * PlainEnumInfo for this class in its static initializer. The class is never instantiated; the
 * names and codes live only in the registered info, not in fields. Since registration runs when
 * the class is initialized, EnumBase knows these names only after that has happened.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Names of the automatic numbering schemes of bulleted paragraphs (the scheme of a bullet
 * numbering), registered with EnumBase so that a scheme can be shown by name.
 */
final class BulletScheme extends EnumBase {

    /**
     * Private and empty, so no code outside the class can create a BulletScheme; only the static
     * registration matters.
     */
    private BulletScheme() {
    }

    static {
        // The anonymous subclass adds its constants in its own instance initializer, so the info
        // is already filled when register receives it; Integer.class gives the type of the codes.
        register(new EnumBase.PlainEnumInfo(BulletScheme.class, Integer.class) {
            {
                // Codes run without gaps from 0x0000 to 0x0028, one per line, 41 in all; a new
                // scheme has to take a code that is not used yet.
                addConstant("AlphaLcPeriod", 0x0000);
                addConstant("AlphaUcPeriod", 0x0001);
                addConstant("ArabicParenRight", 0x0002);
                addConstant("ArabicPeriod", 0x0003);
                addConstant("RomanLcParenBoth", 0x0004);
                addConstant("RomanLcParenRight", 0x0005);
                addConstant("RomanLcPeriod", 0x0006);
                addConstant("RomanUcPeriod", 0x0007);
                addConstant("AlphaLcParenBoth", 0x0008);
                addConstant("AlphaLcParenRight", 0x0009);
                addConstant("AlphaUcParenBoth", 0x000A);
                addConstant("AlphaUcParenRight", 0x000B);
                addConstant("ArabicParenBoth", 0x000C);
                addConstant("ArabicPlain", 0x000D);
                addConstant("RomanUcParenBoth", 0x000E);
                addConstant("RomanUcParenRight", 0x000F);
                addConstant("ChsPlain", 0x0010);
                addConstant("ChsPeriod", 0x0011);
                addConstant("CircleNumDBPlain", 0x0012);
                addConstant("CircleNumWDBWhitePlain", 0x0013);
                addConstant("CircleNumWDBBlackPlain", 0x0014);
                addConstant("ChtPlain", 0x0015);
                addConstant("ChtPeriod", 0x0016);
                addConstant("Arabic1Minus", 0x0017);
                addConstant("Arabic2Minus", 0x0018);
                addConstant("Hebrew2Minus", 0x0019);
                addConstant("JpnKorPlain", 0x001A);
                addConstant("JpnKorPeriod", 0x001B);
                addConstant("ArabicDbPlain", 0x001C);
                addConstant("ArabicDbPeriod", 0x001D);
                addConstant("ThaiAlphaPeriod", 0x001E);
                addConstant("ThaiAlphaParenRight", 0x001F);
                addConstant("ThaiAlphaParenBoth", 0x0020);
                addConstant("ThaiNumPeriod", 0x0021);
                addConstant("ThaiNumParenRight", 0x0022);
                addConstant("ThaiNumParenBoth", 0x0023);
                addConstant("HindiAlphaPeriod", 0x0024);
                addConstant("HindiNumPeriod", 0x0025);
                // Entries are ordered by code rather than grouped by name, which is why
                // JpnChsDBPeriod, code 0x26, sits between the Hindi schemes.
                addConstant("JpnChsDBPeriod", 0x0026);
                addConstant("HindiNumParenRight", 0x0027);
                addConstant("HindiAlpha1Period", 0x0028);
            }
        });
    }
}
