/*
 * Resolves characters and glyphs of a CFF-style font by glyph name rather than by numeric code. A
 * code is turned into candidate names through the shared standard encoding, and names are mapped
 * back to codes through a map built from the font's 256-entry code table, whose entries are string
 * ids: ids up to 390 index a fixed table of 391 standard names, higher ids are decoded from the
 * font's own string table. The name table, the name-to-code map and the full name-to-id map are
 * each built lazily on first use under their own lock and reused afterwards.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.Encodings;

public class CmapTableBase implements CmapTable {
    private List<CmapTableBase> children = new List<CmapTableBase>();
    /**
     * Supplies the glyph data table whose code table, string table and glyph id list the lookups
     * here read.
     */
    private GlyphResolver fontFile;
    /**
     * Cached name-to-code map for codes 0 to 255; null until getEncodingMap first runs.
     */
    private CmapLookup encodingMap;
    /**
     * Cached name-to-string-id map covering standard and font-defined strings; null until
     * getStandardStringMap first runs.
     */
    private CmapLookup standardStringMap;
    /**
     * The 391 standard names indexed by string id; allocated and filled once by
     * getStandardStrings.
     */
    private String[] standardStrings;
    /**
     * Each cache has its own lock; both map builders reach namesLock through getStandardString
     * while holding their own lock, and no code here takes these locks in the opposite order.
     */
    private Object namesLock = new Object();
    private Object stringMapLock = new Object();
    private Object encodingMapLock = new Object();

    public CmapTableBase(GlyphResolver fontFile) {
        this.fontFile = fontFile;
    }

    @Override
    public final char toChar(GlyphKey glyph) {
        GlyphName glyphName = ValueConverter.castTo(glyph, GlyphName.class);

        if (glyphName != null) {
            return CffEncodings.standardEncoding.getCode(glyphName.getName());
        }
        return '\0';
    }

    @Override
    public final void setChar(int i, char value) {
        throw new NotSupportedException();
    }

    @Override
    public final GlyphKey lookupChar(int code) {
        // The code is truncated to 16 bits before lookup, so 0x10041 is looked up as 0x41.
        for (int i = 0, icount = CffEncodings.standardEncoding.getCount((char)(code &0xFFFF)); i < icount; i++) {
            String name = CffEncodings.standardEncoding.getString((char)(code &0xFFFF), i);

            if (getEncodingMap().containsKey(name)) {
                // A name whose stored code is 0 is treated as absent.
                if (getEncodingMap().get(name) != 0) {
                    return new GlyphName(name);
                }
            }
        }

        return GlyphName.NOTDEF;
    }

    @Override
    public final GlyphKey glyphAt(int index) {
        GlyphResolver gdef = fontFile;

        if (index < gdef.getGlyphDataTable().getTableReader().getGlyphIds().length) {
            // Both the index and the stored id are masked to 16 bits before use.
            return new GlyphIndex(gdef.getGlyphDataTable().getTableReader().getGlyphIds()[(char)(index &0xFFFF)] &0xFFFF);
        }
        else {
            return new GlyphIndex(0);
        }
    }

    /**
     * The unlocked null check skips locking once the map exists; the second check inside the lock
     * stops a thread that waited for the lock from building it again.
     */
    public final CmapLookup getEncodingMap() {
        if (encodingMap == null) {
            synchronized (encodingMapLock) {
                if (encodingMap == null) {
                    encodingMap = new CmapLookup();

                    for (int i = 0; i <= 0xFF; i += 1) {
                        // Each code table entry is a string id, masked to 16 bits, so it may name
                        // a standard or a font-defined string.
                        String name = getStandardString(fontFile.getGlyphDataTable().getCmap().table[i] &0xFFFF);

                        // Codes are visited in ascending order and only the first code for a name
                        // is kept, e.g. if codes 32 and 160 both resolve to "space", the map holds
                        // 32.
                        if (!encodingMap.containsKey(name)) {
                            encodingMap.addEntry(name, i);
                        }
                    }
                }
            }
        }

        return encodingMap;
    }

    /**
     * Builds, on first call, a map from each string to its string id: 0 to 390 for the standard
     * names and 391 upward for font-defined strings.
     */
    public final CmapLookup getStandardStringMap() {
        if (standardStringMap == null) {
            synchronized (stringMapLock) {
                if (standardStringMap == null) {
                    standardStringMap = new CmapLookup();

                    // The inclusive bound makes the last id 390 + count, which getStandardString
                    // turns into font string count - 1; e.g. with 3 font strings, ids run 0 to
                    // 393.
                    for (int i = 0; i <= 390 + fontFile.getGlyphDataTable().getStringTable().getStringCount(); i++) {
                        String str = getStandardString(i);
                        standardStringMap.putEntry(str, i);
                    }
                }
            }
        }

        return standardStringMap;
    }

    /**
     * Resolves a string id to its text: ids 0 to 390 from the standard table, higher ids from the
     * font's string table.
     */
    private String getStandardString(int index) {
        String str = null;

        // indices above the 391 standard strings refer to the font's own string table
        if (index > 390) {
            // One-element arrays act as out-parameters that getStringRange fills with the bounds
            // of the string's bytes.
            int[] startPos = {0};
            int[] endPos = {0};

            // Font string ids are shifted down by 391, so id 391 is the font's first string (index
            // 0) and id 400 its tenth.
            fontFile.getGlyphDataTable().getStringTable().getStringRange(index - 390 - 1, startPos, endPos);
            int startIndex = startPos[0];
            int endIndex = endPos[0];

            // The bytes between the two bounds are decoded with the default text encoding.
            str = Encodings.getDefault().decode(fontFile.getGlyphDataTable().getStringTable().getStringData(), startIndex, endIndex);
        }
        else {
            // getStandardStrings builds the table on first use, so this branch may take namesLock.
            String[] strings = getStandardStrings();
            str = strings[index];
        }
        return str;
    }

    /**
     * Creates and fills the table once under namesLock; later calls return the same array, which
     * callers index directly by string id.
     */
    protected final String[] getStandardStrings() {
        if (standardStrings == null) {
            synchronized (namesLock) {
                if (standardStrings == null) {
                    standardStrings = new String[391];
                    initStandardStrings();
                }
            }
        }

        return standardStrings;
    }

    /**
     * Fills every slot from 0 to 390, so a standard name's string id is its index here.
     */
    private void initStandardStrings() {
        // Id 0 names the undefined glyph, so a code table entry of 0 resolves to it.
        standardStrings[0] = ".notdef";
        // Ids 1 to 95 follow printable ASCII order, so there id = character code - 31, e.g. 'A'
        // (65) is id 34 and '~' (126) is id 95.
        standardStrings[1] = "space";
        standardStrings[2] = "exclam";
        standardStrings[3] = "quotedbl";
        standardStrings[4] = "numbersign";
        standardStrings[5] = "dollar";
        standardStrings[6] = "percent";
        standardStrings[7] = "ampersand";
        standardStrings[8] = "quoteright";
        standardStrings[9] = "parenleft";
        standardStrings[10] = "parenright";
        standardStrings[11] = "asterisk";
        standardStrings[12] = "plus";
        standardStrings[13] = "comma";
        standardStrings[14] = "hyphen";
        standardStrings[15] = "period";
        standardStrings[16] = "slash";
        standardStrings[17] = "zero";
        standardStrings[18] = "one";
        standardStrings[19] = "two";
        standardStrings[20] = "three";
        standardStrings[21] = "four";
        standardStrings[22] = "five";
        standardStrings[23] = "six";
        standardStrings[24] = "seven";
        standardStrings[25] = "eight";
        standardStrings[26] = "nine";
        standardStrings[27] = "colon";
        standardStrings[28] = "semicolon";
        standardStrings[29] = "less";
        standardStrings[30] = "equal";
        standardStrings[31] = "greater";
        standardStrings[32] = "question";
        standardStrings[33] = "at";
        standardStrings[34] = "A";
        standardStrings[35] = "B";
        standardStrings[36] = "C";
        standardStrings[37] = "D";
        standardStrings[38] = "E";
        standardStrings[39] = "F";
        standardStrings[40] = "G";
        standardStrings[41] = "H";
        standardStrings[42] = "I";
        standardStrings[43] = "J";
        standardStrings[44] = "K";
        standardStrings[45] = "L";
        standardStrings[46] = "M";
        standardStrings[47] = "N";
        standardStrings[48] = "O";
        standardStrings[49] = "P";
        standardStrings[50] = "Q";
        standardStrings[51] = "R";
        standardStrings[52] = "S";
        standardStrings[53] = "T";
        standardStrings[54] = "U";
        standardStrings[55] = "V";
        standardStrings[56] = "W";
        standardStrings[57] = "X";
        standardStrings[58] = "Y";
        standardStrings[59] = "Z";
        standardStrings[60] = "bracketleft";
        standardStrings[61] = "backslash";
        standardStrings[62] = "bracketright";
        standardStrings[63] = "asciicircum";
        standardStrings[64] = "underscore";
        standardStrings[65] = "quoteleft";
        standardStrings[66] = "a";
        standardStrings[67] = "b";
        standardStrings[68] = "c";
        standardStrings[69] = "d";
        standardStrings[70] = "e";
        standardStrings[71] = "f";
        standardStrings[72] = "g";
        standardStrings[73] = "h";
        standardStrings[74] = "i";
        standardStrings[75] = "j";
        standardStrings[76] = "k";
        standardStrings[77] = "l";
        standardStrings[78] = "m";
        standardStrings[79] = "n";
        standardStrings[80] = "o";
        standardStrings[81] = "p";
        standardStrings[82] = "q";
        standardStrings[83] = "r";
        standardStrings[84] = "s";
        standardStrings[85] = "t";
        standardStrings[86] = "u";
        standardStrings[87] = "v";
        standardStrings[88] = "w";
        standardStrings[89] = "x";
        standardStrings[90] = "y";
        standardStrings[91] = "z";
        standardStrings[92] = "braceleft";
        standardStrings[93] = "bar";
        standardStrings[94] = "braceright";
        standardStrings[95] = "asciitilde";
        // Ids 96 to 228 cover further punctuation, symbols, fractions and accented Latin letters.
        standardStrings[96] = "exclamdown";
        standardStrings[97] = "cent";
        standardStrings[98] = "sterling";
        standardStrings[99] = "fraction";
        standardStrings[100] = "yen";
        standardStrings[101] = "florin";
        standardStrings[102] = "section";
        standardStrings[103] = "currency";
        standardStrings[104] = "quotesingle";
        standardStrings[105] = "quotedblleft";
        standardStrings[106] = "guillemotleft";
        standardStrings[107] = "guilsinglleft";
        standardStrings[108] = "guilsinglright";
        standardStrings[109] = "fi";
        standardStrings[110] = "fl";
        standardStrings[111] = "endash";
        standardStrings[112] = "dagger";
        standardStrings[113] = "daggerdbl";
        standardStrings[114] = "periodcentered";
        standardStrings[115] = "paragraph";
        standardStrings[116] = "bullet";
        standardStrings[117] = "quotesinglbase";
        standardStrings[118] = "quotedblbase";
        standardStrings[119] = "quotedblright";
        standardStrings[120] = "guillemotright";
        standardStrings[121] = "ellipsis";
        standardStrings[122] = "perthousand";
        standardStrings[123] = "questiondown";
        standardStrings[124] = "grave";
        standardStrings[125] = "acute";
        standardStrings[126] = "circumflex";
        standardStrings[127] = "tilde";
        standardStrings[128] = "macron";
        standardStrings[129] = "breve";
        standardStrings[130] = "dotaccent";
        standardStrings[131] = "dieresis";
        standardStrings[132] = "ring";
        standardStrings[133] = "cedilla";
        standardStrings[134] = "hungarumlaut";
        standardStrings[135] = "ogonek";
        standardStrings[136] = "caron";
        standardStrings[137] = "emdash";
        standardStrings[138] = "AE";
        standardStrings[139] = "ordfeminine";
        standardStrings[140] = "Lslash";
        standardStrings[141] = "Oslash";
        standardStrings[142] = "OE";
        standardStrings[143] = "ordmasculine";
        standardStrings[144] = "ae";
        standardStrings[145] = "dotlessi";
        standardStrings[146] = "lslash";
        standardStrings[147] = "oslash";
        standardStrings[148] = "oe";
        standardStrings[149] = "germandbls";
        standardStrings[150] = "onesuperior";
        standardStrings[151] = "logicalnot";
        standardStrings[152] = "mu";
        standardStrings[153] = "trademark";
        standardStrings[154] = "Eth";
        standardStrings[155] = "onehalf";
        standardStrings[156] = "plusminus";
        standardStrings[157] = "Thorn";
        standardStrings[158] = "onequarter";
        standardStrings[159] = "divide";
        standardStrings[160] = "brokenbar";
        standardStrings[161] = "degree";
        standardStrings[162] = "thorn";
        standardStrings[163] = "threequarters";
        standardStrings[164] = "twosuperior";
        standardStrings[165] = "registered";
        standardStrings[166] = "minus";
        standardStrings[167] = "eth";
        standardStrings[168] = "multiply";
        standardStrings[169] = "threesuperior";
        standardStrings[170] = "copyright";
        standardStrings[171] = "Aacute";
        standardStrings[172] = "Acircumflex";
        standardStrings[173] = "Adieresis";
        standardStrings[174] = "Agrave";
        standardStrings[175] = "Aring";
        standardStrings[176] = "Atilde";
        standardStrings[177] = "Ccedilla";
        standardStrings[178] = "Eacute";
        standardStrings[179] = "Ecircumflex";
        standardStrings[180] = "Edieresis";
        standardStrings[181] = "Egrave";
        standardStrings[182] = "Iacute";
        standardStrings[183] = "Icircumflex";
        standardStrings[184] = "Idieresis";
        standardStrings[185] = "Igrave";
        standardStrings[186] = "Ntilde";
        standardStrings[187] = "Oacute";
        standardStrings[188] = "Ocircumflex";
        standardStrings[189] = "Odieresis";
        standardStrings[190] = "Ograve";
        standardStrings[191] = "Otilde";
        standardStrings[192] = "Scaron";
        standardStrings[193] = "Uacute";
        standardStrings[194] = "Ucircumflex";
        standardStrings[195] = "Udieresis";
        standardStrings[196] = "Ugrave";
        standardStrings[197] = "Yacute";
        standardStrings[198] = "Ydieresis";
        standardStrings[199] = "Zcaron";
        standardStrings[200] = "aacute";
        standardStrings[201] = "acircumflex";
        standardStrings[202] = "adieresis";
        standardStrings[203] = "agrave";
        standardStrings[204] = "aring";
        standardStrings[205] = "atilde";
        standardStrings[206] = "ccedilla";
        standardStrings[207] = "eacute";
        standardStrings[208] = "ecircumflex";
        standardStrings[209] = "edieresis";
        standardStrings[210] = "egrave";
        standardStrings[211] = "iacute";
        standardStrings[212] = "icircumflex";
        standardStrings[213] = "idieresis";
        standardStrings[214] = "igrave";
        standardStrings[215] = "ntilde";
        standardStrings[216] = "oacute";
        standardStrings[217] = "ocircumflex";
        standardStrings[218] = "odieresis";
        standardStrings[219] = "ograve";
        standardStrings[220] = "otilde";
        standardStrings[221] = "scaron";
        standardStrings[222] = "uacute";
        standardStrings[223] = "ucircumflex";
        standardStrings[224] = "udieresis";
        standardStrings[225] = "ugrave";
        standardStrings[226] = "yacute";
        standardStrings[227] = "ydieresis";
        standardStrings[228] = "zcaron";
        // Ids 229 to 378 cover small-capital, oldstyle, superior and inferior variants.
        standardStrings[229] = "exclamsmall";
        standardStrings[230] = "Hungarumlautsmall";
        standardStrings[231] = "dollaroldstyle";
        standardStrings[232] = "dollarsuperior";
        standardStrings[233] = "ampersandsmall";
        standardStrings[234] = "Acutesmall";
        standardStrings[235] = "parenleftsuperior";
        standardStrings[236] = "parenrightsuperior";
        standardStrings[237] = "twodotenleader";
        standardStrings[238] = "onedotenleader";
        standardStrings[239] = "zerooldstyle";
        standardStrings[240] = "oneoldstyle";
        standardStrings[241] = "twooldstyle";
        standardStrings[242] = "threeoldstyle";
        standardStrings[243] = "fouroldstyle";
        standardStrings[244] = "fiveoldstyle";
        standardStrings[245] = "sixoldstyle";
        standardStrings[246] = "sevenoldstyle";
        standardStrings[247] = "eightoldstyle";
        standardStrings[248] = "nineoldstyle";
        standardStrings[249] = "commasuperior";
        standardStrings[250] = "threequartersemdash";
        standardStrings[251] = "periodsuperior";
        standardStrings[252] = "questionsmall";
        standardStrings[253] = "asuperior";
        standardStrings[254] = "bsuperior";
        standardStrings[255] = "centsuperior";
        standardStrings[256] = "dsuperior";
        standardStrings[257] = "esuperior";
        standardStrings[258] = "isuperior";
        standardStrings[259] = "lsuperior";
        standardStrings[260] = "msuperior";
        standardStrings[261] = "nsuperior";
        standardStrings[262] = "osuperior";
        standardStrings[263] = "rsuperior";
        standardStrings[264] = "ssuperior";
        standardStrings[265] = "tsuperior";
        standardStrings[266] = "ff";
        standardStrings[267] = "ffi";
        standardStrings[268] = "ffl";
        standardStrings[269] = "parenleftinferior";
        standardStrings[270] = "parenrightinferior";
        standardStrings[271] = "Circumflexsmall";
        standardStrings[272] = "hyphensuperior";
        standardStrings[273] = "Gravesmall";
        standardStrings[274] = "Asmall";
        standardStrings[275] = "Bsmall";
        standardStrings[276] = "Csmall";
        standardStrings[277] = "Dsmall";
        standardStrings[278] = "Esmall";
        standardStrings[279] = "Fsmall";
        standardStrings[280] = "Gsmall";
        standardStrings[281] = "Hsmall";
        standardStrings[282] = "Ismall";
        standardStrings[283] = "Jsmall";
        standardStrings[284] = "Ksmall";
        standardStrings[285] = "Lsmall";
        standardStrings[286] = "Msmall";
        standardStrings[287] = "Nsmall";
        standardStrings[288] = "Osmall";
        standardStrings[289] = "Psmall";
        standardStrings[290] = "Qsmall";
        standardStrings[291] = "Rsmall";
        standardStrings[292] = "Ssmall";
        standardStrings[293] = "Tsmall";
        standardStrings[294] = "Usmall";
        standardStrings[295] = "Vsmall";
        standardStrings[296] = "Wsmall";
        standardStrings[297] = "Xsmall";
        standardStrings[298] = "Ysmall";
        standardStrings[299] = "Zsmall";
        standardStrings[300] = "colonmonetary";
        standardStrings[301] = "onefitted";
        standardStrings[302] = "rupiah";
        standardStrings[303] = "Tildesmall";
        standardStrings[304] = "exclamdownsmall";
        standardStrings[305] = "centoldstyle";
        standardStrings[306] = "Lslashsmall";
        standardStrings[307] = "Scaronsmall";
        standardStrings[308] = "Zcaronsmall";
        standardStrings[309] = "Dieresissmall";
        standardStrings[310] = "Brevesmall";
        standardStrings[311] = "Caronsmall";
        standardStrings[312] = "Dotaccentsmall";
        standardStrings[313] = "Macronsmall";
        standardStrings[314] = "figuredash";
        standardStrings[315] = "hypheninferior";
        standardStrings[316] = "Ogoneksmall";
        standardStrings[317] = "Ringsmall";
        standardStrings[318] = "Cedillasmall";
        standardStrings[319] = "questiondownsmall";
        standardStrings[320] = "oneeighth";
        standardStrings[321] = "threeeighths";
        standardStrings[322] = "fiveeighths";
        standardStrings[323] = "seveneighths";
        standardStrings[324] = "onethird";
        standardStrings[325] = "twothirds";
        standardStrings[326] = "zerosuperior";
        standardStrings[327] = "foursuperior";
        standardStrings[328] = "fivesuperior";
        standardStrings[329] = "sixsuperior";
        standardStrings[330] = "sevensuperior";
        standardStrings[331] = "eightsuperior";
        standardStrings[332] = "ninesuperior";
        standardStrings[333] = "zeroinferior";
        standardStrings[334] = "oneinferior";
        standardStrings[335] = "twoinferior";
        standardStrings[336] = "threeinferior";
        standardStrings[337] = "fourinferior";
        standardStrings[338] = "fiveinferior";
        standardStrings[339] = "sixinferior";
        standardStrings[340] = "seveninferior";
        standardStrings[341] = "eightinferior";
        standardStrings[342] = "nineinferior";
        standardStrings[343] = "centinferior";
        standardStrings[344] = "dollarinferior";
        standardStrings[345] = "periodinferior";
        standardStrings[346] = "commainferior";
        standardStrings[347] = "Agravesmall";
        standardStrings[348] = "Aacutesmall";
        standardStrings[349] = "Acircumflexsmall";
        standardStrings[350] = "Atildesmall";
        standardStrings[351] = "Adieresissmall";
        standardStrings[352] = "Aringsmall";
        standardStrings[353] = "AEsmall";
        standardStrings[354] = "Ccedillasmall";
        standardStrings[355] = "Egravesmall";
        standardStrings[356] = "Eacutesmall";
        standardStrings[357] = "Ecircumflexsmall";
        standardStrings[358] = "Edieresissmall";
        standardStrings[359] = "Igravesmall";
        standardStrings[360] = "Iacutesmall";
        standardStrings[361] = "Icircumflexsmall";
        standardStrings[362] = "Idieresissmall";
        standardStrings[363] = "Ethsmall";
        standardStrings[364] = "Ntildesmall";
        standardStrings[365] = "Ogravesmall";
        standardStrings[366] = "Oacutesmall";
        standardStrings[367] = "Ocircumflexsmall";
        standardStrings[368] = "Otildesmall";
        standardStrings[369] = "Odieresissmall";
        standardStrings[370] = "OEsmall";
        standardStrings[371] = "Oslashsmall";
        standardStrings[372] = "Ugravesmall";
        standardStrings[373] = "Uacutesmall";
        standardStrings[374] = "Ucircumflexsmall";
        standardStrings[375] = "Udieresissmall";
        standardStrings[376] = "Yacutesmall";
        standardStrings[377] = "Thornsmall";
        standardStrings[378] = "Ydieresissmall";
        // Ids 379 to 382 are numbered names; 383 to 390 are weight and style names.
        standardStrings[379] = "001.000";
        standardStrings[380] = "001.001";
        standardStrings[381] = "001.002";
        standardStrings[382] = "001.003";
        standardStrings[383] = "Black";
        standardStrings[384] = "Bold";
        standardStrings[385] = "Book";
        standardStrings[386] = "Light";
        standardStrings[387] = "Medium";
        standardStrings[388] = "Regular";
        standardStrings[389] = "Roman";
        // Id 390 is the last standard id and fills the final slot of the 391-element array;
        // getStandardString sends 391 and above to the font's string table.
        standardStrings[390] = "Semibold";
    }
}
