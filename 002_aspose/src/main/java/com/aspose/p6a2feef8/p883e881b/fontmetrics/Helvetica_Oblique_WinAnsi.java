/*
 * Supplies fixed metrics for one font under a single 256-code encoding. These are a table of
 * per-code widths, a nested map of signed pair adjustments, four scalar measures and the font's
 * names, all held in static fields that the static initializer fills once when the class loads.
 * Each instance adds only an encoding looked up by name and a boolean flag passed to the
 * constructor. The overridden accessors hand these tables, names and scaled measures to the
 * DefaultTokenizer base and its callers. mapChar and isAllowed route each character through the
 * encoding, and mapChar falls back to a placeholder when the encoding yields zero.
 */
package com.aspose.p6a2feef8.p883e881b.fontmetrics;

import com.aspose.p6a2feef8.fontlookup.FontEncoding;
import com.aspose.p6a2feef8.fontlookup.FontFamily;
import com.aspose.p6a2feef8.fontlookup.BaseTokenizer;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Simple Helvetica_Oblique, WinAnsiEncoding font widths.
 * 
 */
public class Helvetica_Oblique_WinAnsi extends DefaultTokenizer {
    /**
     * Returned by getLabel and, through it, by getSource.
     */
    private static String fontName = "Helvetica-Oblique";
    /**
     * Returned only by getContent.
     */
    private static String fullName = "Helvetica Oblique";
    /**
     * Null until the last step of the static initializer adds its single entry.
     */
    private static List<String> aliases;
    /**
     * Serves twice: as the name used to resolve the per-instance encoding, and as the getPrefix
     * result.
     */
    private static String encodingName = "WinAnsiEncoding";
    /**
     * Each of these four values is multiplied by the caller's argument in exactly one of
     * nextIndex, previousIndex, lengthAt and codeAt. descent is the only negative one, so lengthAt
     * flips the sign of its argument.
     */
    private static int capHeight = 718;
    private static int xHeight = 523;
    private static int ascent = 718;
    private static int descent = -207;
    /**
     * Inclusive bounds of the code range that getOffsets copies: 32 to 255 gives 224 entries.
     */
    private static int firstChar = 32;
    private static int lastChar = 255;
    /**
     * Indexed directly by code 0..255. Entries the static initializer never sets keep Java's
     * default 0, which covers every code below 32 and gaps such as 129.
     */
    private static int[] glyphWidths = new int[256];
    /**
     * Instance field, resolved from the static encodingName each time an object is built. Static
     * fields are already set by then, because class initialization finishes before any constructor
     * runs.
     */
    private FontEncoding encoding = FontEncoding.forName(encodingName);
    /**
     * Outer key is one code and inner key another, and the value is a signed adjustment for that
     * pair. Filled once by the static initializer and handed out shared by getIndexMap.
     */
    private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;
    /**
     * Set only by the constructor and reported by isComplete.
     */
    private boolean symbolic = false;
    /**
     * Runs once at class load, before any instance exists. It fills the width table first, then
     * the pair map, then the alias list, so instance methods read these shared tables without
     * further setup.
     */
    static
    {
        // Assigns widths code by code in no particular order. A lookup example: countBetween(87,
        // 2) returns 2 * 944 = 1888.
        glyphWidths[65] =667;glyphWidths[198] =1000;glyphWidths[193] =667;glyphWidths[194] =667;glyphWidths[196] =667;glyphWidths[192] =667;glyphWidths[197] =667;glyphWidths[195] =667;glyphWidths[66] =667;glyphWidths[67] =722;glyphWidths[199] =722;glyphWidths[68] =722;glyphWidths[69] =667;glyphWidths[201] =667;
        glyphWidths[202] =667;glyphWidths[203] =667;glyphWidths[200] =667;glyphWidths[208] =722;glyphWidths[128] =556;glyphWidths[70] =611;glyphWidths[71] =778;glyphWidths[72] =722;glyphWidths[73] =278;glyphWidths[205] =278;glyphWidths[206] =278;glyphWidths[207] =278;glyphWidths[204] =278;glyphWidths[74] =500;
        glyphWidths[75] =667;glyphWidths[76] =556;glyphWidths[77] =833;glyphWidths[78] =722;glyphWidths[209] =722;glyphWidths[79] =778;glyphWidths[140] =1000;glyphWidths[211] =778;glyphWidths[212] =778;glyphWidths[214] =778;glyphWidths[210] =778;glyphWidths[216] =778;glyphWidths[213] =778;glyphWidths[80] =667;glyphWidths[81] =778;
        glyphWidths[82] =722;glyphWidths[83] =667;glyphWidths[138] =667;glyphWidths[84] =611;glyphWidths[222] =667;glyphWidths[85] =722;glyphWidths[218] =722;glyphWidths[219] =722;glyphWidths[220] =722;glyphWidths[217] =722;glyphWidths[86] =667;glyphWidths[87] =944;glyphWidths[88] =667;glyphWidths[89] =667;glyphWidths[221] =667;glyphWidths[159] =667;glyphWidths[90] =611;glyphWidths[142] =611;glyphWidths[97] =556;
        glyphWidths[225] =556;glyphWidths[226] =556;glyphWidths[180] =333;glyphWidths[228] =556;glyphWidths[230] =889;glyphWidths[224] =556;glyphWidths[38] =667;glyphWidths[229] =556;glyphWidths[94] =469;glyphWidths[126] =584;glyphWidths[42] =389;glyphWidths[64] =1015;glyphWidths[227] =556;glyphWidths[98] =556;
        glyphWidths[92] =278;glyphWidths[124] =260;glyphWidths[123] =334;glyphWidths[125] =334;glyphWidths[91] =278;glyphWidths[93] =278;glyphWidths[166] =260;glyphWidths[149] =350;glyphWidths[99] =500;glyphWidths[231] =500;glyphWidths[184] =333;glyphWidths[162] =556;glyphWidths[136] =333;
        glyphWidths[58] =278;glyphWidths[44] =278;glyphWidths[169] =737;glyphWidths[164] =556;glyphWidths[100] =556;glyphWidths[134] =556;glyphWidths[135] =556;glyphWidths[176] =400;glyphWidths[168] =333;glyphWidths[247] =584;
        glyphWidths[36] =556;glyphWidths[101] =556;glyphWidths[233] =556;glyphWidths[234] =556;glyphWidths[235] =556;glyphWidths[232] =556;glyphWidths[56] =556;glyphWidths[133] =1000;glyphWidths[151] =1000;glyphWidths[150] =556;glyphWidths[61] =584;
        glyphWidths[240] =556;glyphWidths[33] =278;glyphWidths[161] =333;glyphWidths[102] =278;glyphWidths[53] =556;glyphWidths[131] =556;glyphWidths[52] =556;glyphWidths[103] =556;glyphWidths[223] =611;glyphWidths[96] =333;glyphWidths[62] =584;
        glyphWidths[171] =556;glyphWidths[187] =556;glyphWidths[139] =333;glyphWidths[155] =333;glyphWidths[104] =556;glyphWidths[45] =333;glyphWidths[105] =222;glyphWidths[237] =278;glyphWidths[238] =278;glyphWidths[239] =278;glyphWidths[236] =278;glyphWidths[106] =222;
        glyphWidths[107] =500;glyphWidths[108] =222;glyphWidths[60] =584;glyphWidths[172] =584;glyphWidths[109] =833;glyphWidths[175] =333;glyphWidths[181] =556;glyphWidths[215] =584;glyphWidths[110] =556;glyphWidths[57] =556;glyphWidths[241] =556;glyphWidths[35] =556;
        glyphWidths[111] =556;glyphWidths[243] =556;glyphWidths[244] =556;glyphWidths[246] =556;glyphWidths[156] =944;glyphWidths[242] =556;glyphWidths[49] =556;glyphWidths[189] =834;glyphWidths[188] =834;glyphWidths[185] =333;glyphWidths[170] =370;glyphWidths[186] =365;
        glyphWidths[248] =611;glyphWidths[245] =556;glyphWidths[112] =556;glyphWidths[182] =537;glyphWidths[40] =333;glyphWidths[41] =333;glyphWidths[37] =889;glyphWidths[46] =278;glyphWidths[183] =278;glyphWidths[137] =1000;glyphWidths[43] =584;glyphWidths[177] =584;
        glyphWidths[113] =556;glyphWidths[63] =556;glyphWidths[191] =611;glyphWidths[34] =355;glyphWidths[132] =333;glyphWidths[147] =333;glyphWidths[148] =333;glyphWidths[145] =222;glyphWidths[146] =222;glyphWidths[130] =222;glyphWidths[39] =191;glyphWidths[114] =333;
        glyphWidths[174] =737;glyphWidths[115] =500;glyphWidths[154] =500;glyphWidths[167] =556;glyphWidths[59] =278;glyphWidths[55] =556;glyphWidths[54] =556;glyphWidths[47] =278;glyphWidths[32] =278;glyphWidths[163] =556;
        glyphWidths[116] =278;glyphWidths[254] =556;glyphWidths[51] =556;glyphWidths[190] =834;glyphWidths[179] =333;glyphWidths[152] =333;glyphWidths[153] =1000;glyphWidths[50] =556;glyphWidths[178] =333;glyphWidths[117] =556;
        glyphWidths[250] =556;glyphWidths[251] =556;glyphWidths[252] =556;glyphWidths[249] =556;glyphWidths[95] =556;glyphWidths[118] =500;glyphWidths[119] =722;glyphWidths[120] =500;glyphWidths[121] =500;glyphWidths[253] =500;glyphWidths[255] =500;
        glyphWidths[165] =556;glyphWidths[122] =500;glyphWidths[158] =500;glyphWidths[48] =556;

        // The outer map must exist before any block below calls containsKey on it.
        kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
        // Reused cursor pointing at the inner dictionary currently being filled. It is reassigned
        // from the outer map before each batch of additions.
        Dictionary<Integer, Integer> kerningPair = null;
        
        // Each block follows the same three steps: register a new inner dictionary if the outer
        // code is absent, fetch it back with get_Item, then add its entries. Every outer code in
        // this initializer appears in only one block, so the create branch is taken each time
        // here. The guard means a repeated outer code would extend the existing inner dictionary
        // instead of replacing it.
        if (!kerningPairs.containsKey(107))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(107, kerningPair);
        }
        // Fetching through get_Item rather than keeping the newly built object gives the right
        // dictionary whether it was just created or already present.
        kerningPair = kerningPairs.get_Item(107);
        // After these two lines, getIndexMap().get_Item(107).get_Item(111) yields -20.
        kerningPair.addItem(111, -20);
        kerningPair.addItem(101, -20);
        
        if (!kerningPairs.containsKey(79))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(79, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(79);
        kerningPair.addItem(65, -20);
        kerningPair.addItem(87, -30);
        kerningPair.addItem(89, -70);
        kerningPair.addItem(84, -40);
        kerningPair.addItem(46, -40);
        kerningPair.addItem(86, -50);
        kerningPair.addItem(88, -60);
        kerningPair.addItem(44, -40);
        
        if (!kerningPairs.containsKey(104))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(104, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(104);
        kerningPair.addItem(121, -30);
        
        if (!kerningPairs.containsKey(87))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(87, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(87);
        kerningPair.addItem(111, -30);
        kerningPair.addItem(45, -40);
        kerningPair.addItem(79, -20);
        kerningPair.addItem(97, -40);
        kerningPair.addItem(65, -50);
        kerningPair.addItem(117, -30);
        kerningPair.addItem(121, -20);
        kerningPair.addItem(46, -80);
        kerningPair.addItem(101, -30);
        kerningPair.addItem(44, -80);
        if (!kerningPairs.containsKey(99))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(99, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(99);
        kerningPair.addItem(107, -20);
        kerningPair.addItem(44, -15);
        if (!kerningPairs.containsKey(112))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(112, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(112);
        kerningPair.addItem(121, -30);
        kerningPair.addItem(46, -35);
        kerningPair.addItem(44, -35);
        if (!kerningPairs.containsKey(80))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(80, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(80);
        kerningPair.addItem(111, -50);
        kerningPair.addItem(97, -40);
        kerningPair.addItem(65, -120);
        // The value -180, used here for both 46 and 44, is the largest magnitude anywhere in the
        // map.
        kerningPair.addItem(46, -180);
        kerningPair.addItem(101, -50);
        kerningPair.addItem(44, -180);
        if (!kerningPairs.containsKey(86))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(86, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(86);
        kerningPair.addItem(111, -80);
        kerningPair.addItem(45, -80);
        kerningPair.addItem(79, -40);
        kerningPair.addItem(58, -40);
        kerningPair.addItem(97, -70);
        kerningPair.addItem(65, -80);
        kerningPair.addItem(117, -70);
        kerningPair.addItem(46, -125);
        kerningPair.addItem(71, -40);
        kerningPair.addItem(101, -80);
        kerningPair.addItem(59, -40);
        kerningPair.addItem(44, -125);
        if (!kerningPairs.containsKey(118))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(118, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(118);
        kerningPair.addItem(111, -25);
        kerningPair.addItem(97, -25);
        kerningPair.addItem(46, -80);
        kerningPair.addItem(101, -25);
        kerningPair.addItem(44, -80);
        if (!kerningPairs.containsKey(59))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(59, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(59);
        // Single-entry block: outer code 59 maps only inner code 32, as outer code 58 does further
        // down.
        kerningPair.addItem(32, -50);
        if (!kerningPairs.containsKey(32))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(32, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(32);
        // Inner codes above 127 such as 147 and 145 are stored and looked up exactly like any
        // other integer key.
        kerningPair.addItem(87, -40);
        kerningPair.addItem(147, -30);
        kerningPair.addItem(89, -90);
        kerningPair.addItem(84, -50);
        kerningPair.addItem(145, -60);
        kerningPair.addItem(86, -50);
        if (!kerningPairs.containsKey(97))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(97, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(97);
        kerningPair.addItem(119, -20);
        kerningPair.addItem(121, -30);
        kerningPair.addItem(118, -20);
        if (!kerningPairs.containsKey(65))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(65, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(65);
        kerningPair.addItem(79, -30);
        kerningPair.addItem(119, -40);
        kerningPair.addItem(87, -50);
        kerningPair.addItem(67, -30);
        kerningPair.addItem(81, -30);
        kerningPair.addItem(71, -30);
        kerningPair.addItem(86, -70);
        kerningPair.addItem(118, -40);
        kerningPair.addItem(85, -50);
        kerningPair.addItem(117, -30);
        kerningPair.addItem(89, -100);
        kerningPair.addItem(84, -120);
        kerningPair.addItem(121, -40);
        if (!kerningPairs.containsKey(70))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(70, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(70);
        kerningPair.addItem(111, -30);
        kerningPair.addItem(114, -45);
        kerningPair.addItem(97, -50);
        kerningPair.addItem(65, -80);
        kerningPair.addItem(46, -150);
        kerningPair.addItem(101, -30);
        kerningPair.addItem(44, -150);
        if (!kerningPairs.containsKey(85))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(85, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(85);
        kerningPair.addItem(65, -40);
        kerningPair.addItem(46, -40);
        kerningPair.addItem(44, -40);
        if (!kerningPairs.containsKey(115))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(115, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(115);
        kerningPair.addItem(119, -30);
        kerningPair.addItem(46, -15);
        kerningPair.addItem(44, -15);
        if (!kerningPairs.containsKey(122))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(122, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(122);
        kerningPair.addItem(111, -15);
        kerningPair.addItem(101, -15);
        if (!kerningPairs.containsKey(83))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(83, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(83);
        kerningPair.addItem(46, -20);
        kerningPair.addItem(44, -20);
        if (!kerningPairs.containsKey(111))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(111, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(111);
        kerningPair.addItem(119, -15);
        kerningPair.addItem(121, -30);
        kerningPair.addItem(46, -40);
        kerningPair.addItem(120, -30);
        kerningPair.addItem(118, -15);
        kerningPair.addItem(44, -40);
        if (!kerningPairs.containsKey(68))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(68, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(68);
        kerningPair.addItem(65, -40);
        kerningPair.addItem(87, -40);
        kerningPair.addItem(89, -90);
        kerningPair.addItem(46, -70);
        kerningPair.addItem(86, -70);
        kerningPair.addItem(44, -70);
        if (!kerningPairs.containsKey(146))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(146, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(146);
        kerningPair.addItem(100, -50);
        kerningPair.addItem(32, -70);
        // Outer and inner code may be equal: 146 followed by 146 gives -57, and 145 followed by
        // 145 gives the same value further down.
        kerningPair.addItem(146, -57);
        kerningPair.addItem(114, -50);
        kerningPair.addItem(115, -50);
        if (!kerningPairs.containsKey(82))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(82, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(82);
        kerningPair.addItem(79, -20);
        kerningPair.addItem(87, -30);
        kerningPair.addItem(85, -40);
        kerningPair.addItem(89, -50);
        kerningPair.addItem(84, -30);
        kerningPair.addItem(86, -50);
        if (!kerningPairs.containsKey(75))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(75, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(75);
        kerningPair.addItem(111, -40);
        kerningPair.addItem(79, -50);
        kerningPair.addItem(117, -30);
        kerningPair.addItem(121, -50);
        kerningPair.addItem(101, -40);
        if (!kerningPairs.containsKey(119))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(119, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(119);
        kerningPair.addItem(111, -10);
        kerningPair.addItem(97, -15);
        kerningPair.addItem(46, -60);
        kerningPair.addItem(101, -10);
        kerningPair.addItem(44, -60);
        if (!kerningPairs.containsKey(58))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(58, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(58);
        kerningPair.addItem(32, -50);
        if (!kerningPairs.containsKey(114))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(114, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(114);
        // Unlike most blocks, this one holds mainly positive values, for instance 40 for inner
        // code 116. It also has negative ones for 44, 46 and 97.
        kerningPair.addItem(107, 15);
        kerningPair.addItem(58, 30);
        kerningPair.addItem(112, 30);
        kerningPair.addItem(108, 15);
        kerningPair.addItem(118, 30);
        kerningPair.addItem(44, -50);
        kerningPair.addItem(59, 30);
        kerningPair.addItem(105, 15);
        kerningPair.addItem(109, 25);
        kerningPair.addItem(97, -10);
        kerningPair.addItem(117, 15);
        kerningPair.addItem(116, 40);
        kerningPair.addItem(121, 30);
        kerningPair.addItem(46, -50);
        kerningPair.addItem(110, 25);
        if (!kerningPairs.containsKey(67))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(67, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(67);
        kerningPair.addItem(46, -30);
        kerningPair.addItem(44, -30);
        if (!kerningPairs.containsKey(145))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(145, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(145);
        kerningPair.addItem(145, -57);
        if (!kerningPairs.containsKey(103))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(103, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(103);
        kerningPair.addItem(114, -10);
        if (!kerningPairs.containsKey(66))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(66, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(66);
        kerningPair.addItem(85, -10);
        kerningPair.addItem(46, -20);
        kerningPair.addItem(44, -20);
        if (!kerningPairs.containsKey(81))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(81, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(81);
        kerningPair.addItem(85, -10);
        if (!kerningPairs.containsKey(76))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(76, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(76);
        kerningPair.addItem(148, -140);
        // At -160, this entry is the most negative in the map after the -180 values under outer
        // code 80.
        kerningPair.addItem(146, -160);
        kerningPair.addItem(87, -70);
        kerningPair.addItem(89, -140);
        kerningPair.addItem(121, -30);
        kerningPair.addItem(84, -110);
        kerningPair.addItem(86, -110);
        if (!kerningPairs.containsKey(98))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(98, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(98);
        kerningPair.addItem(117, -20);
        kerningPair.addItem(121, -20);
        kerningPair.addItem(46, -40);
        kerningPair.addItem(108, -20);
        kerningPair.addItem(98, -10);
        kerningPair.addItem(118, -20);
        kerningPair.addItem(44, -40);
        if (!kerningPairs.containsKey(44))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(44, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(44);
        kerningPair.addItem(148, -100);
        kerningPair.addItem(146, -100);
        if (!kerningPairs.containsKey(148))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(148, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(148);
        kerningPair.addItem(32, -40);
        if (!kerningPairs.containsKey(109))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(109, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(109);
        kerningPair.addItem(117, -10);
        kerningPair.addItem(121, -15);
        if (!kerningPairs.containsKey(248))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(248, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(248);
        // The largest block, with 28 inner codes. Most are -55, with -70 for 118, 119 and 121, -85
        // for 120, and -95 for 44 and 46.
        kerningPair.addItem(107, -55);
        kerningPair.addItem(104, -55);
        kerningPair.addItem(99, -55);
        kerningPair.addItem(112, -55);
        kerningPair.addItem(113, -55);
        kerningPair.addItem(118, -70);
        kerningPair.addItem(105, -55);
        kerningPair.addItem(97, -55);
        kerningPair.addItem(117, -55);
        kerningPair.addItem(116, -55);
        kerningPair.addItem(106, -55);
        kerningPair.addItem(115, -55);
        kerningPair.addItem(122, -55);
        kerningPair.addItem(100, -55);
        kerningPair.addItem(111, -55);
        kerningPair.addItem(119, -70);
        kerningPair.addItem(114, -55);
        kerningPair.addItem(103, -55);
        kerningPair.addItem(108, -55);
        kerningPair.addItem(98, -55);
        kerningPair.addItem(44, -95);
        kerningPair.addItem(109, -55);
        kerningPair.addItem(102, -55);
        kerningPair.addItem(121, -70);
        kerningPair.addItem(46, -95);
        kerningPair.addItem(110, -55);
        kerningPair.addItem(120, -85);
        kerningPair.addItem(101, -55);
        if (!kerningPairs.containsKey(102))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(102, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(102);
        // Positive 60 and 50 for inner codes 148 and 146 sit beside -30 entries in the same inner
        // dictionary.
        kerningPair.addItem(148, 60);
        kerningPair.addItem(111, -30);
        kerningPair.addItem(146, 50);
        kerningPair.addItem(97, -30);
        kerningPair.addItem(46, -30);
        kerningPair.addItem(101, -30);
        kerningPair.addItem(44, -30);
        if (!kerningPairs.containsKey(74))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(74, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(74);
        kerningPair.addItem(97, -20);
        kerningPair.addItem(65, -20);
        kerningPair.addItem(117, -20);
        kerningPair.addItem(46, -30);
        kerningPair.addItem(44, -30);
        if (!kerningPairs.containsKey(89))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(89, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(89);
        kerningPair.addItem(111, -140);
        kerningPair.addItem(45, -140);
        kerningPair.addItem(105, -20);
        kerningPair.addItem(79, -85);
        kerningPair.addItem(58, -60);
        kerningPair.addItem(97, -140);
        kerningPair.addItem(65, -110);
        kerningPair.addItem(117, -110);
        kerningPair.addItem(46, -140);
        kerningPair.addItem(101, -140);
        kerningPair.addItem(59, -60);
        kerningPair.addItem(44, -140);
        if (!kerningPairs.containsKey(121))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(121, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(121);
        kerningPair.addItem(111, -20);
        kerningPair.addItem(97, -20);
        kerningPair.addItem(46, -100);
        kerningPair.addItem(101, -20);
        kerningPair.addItem(44, -100);
        if (!kerningPairs.containsKey(84))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(84, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(84);
        kerningPair.addItem(111, -120);
        kerningPair.addItem(79, -40);
        kerningPair.addItem(58, -20);
        kerningPair.addItem(119, -120);
        kerningPair.addItem(114, -120);
        kerningPair.addItem(44, -120);
        kerningPair.addItem(59, -20);
        kerningPair.addItem(45, -140);
        kerningPair.addItem(65, -120);
        kerningPair.addItem(97, -120);
        kerningPair.addItem(117, -120);
        kerningPair.addItem(121, -120);
        kerningPair.addItem(46, -120);
        kerningPair.addItem(101, -120);
        if (!kerningPairs.containsKey(46))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(46, kerningPair);
        }
        // Code 46 appears here as an outer key and in many earlier blocks as an inner key. The two
        // roles are separate lookups and do not interact.
        kerningPair = kerningPairs.get_Item(46);
        kerningPair.addItem(148, -100);
        kerningPair.addItem(32, -60);
        kerningPair.addItem(146, -100);
        if (!kerningPairs.containsKey(110))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(110, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(110);
        kerningPair.addItem(117, -10);
        kerningPair.addItem(121, -15);
        kerningPair.addItem(118, -20);
        if (!kerningPairs.containsKey(120))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(120, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(120);
        kerningPair.addItem(101, -30);
        if (!kerningPairs.containsKey(101))
        {
            kerningPair = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(101, kerningPair);
        }
        kerningPair = kerningPairs.get_Item(101);
        kerningPair.addItem(119, -20);
        kerningPair.addItem(121, -20);
        kerningPair.addItem(46, -15);
        kerningPair.addItem(120, -30);
        kerningPair.addItem(118, -30);
        kerningPair.addItem(44, -15);
        // The alias list holds one name, and getTokens returns it as is.
        aliases = new List<String>();
        aliases.addItem("Helvetica");
    }
    /**
     * Delegates to the flag constructor with false, so isComplete reports false for instances
     * built this way.
     */
    public Helvetica_Oblique_WinAnsi() {
        this(false);
    }
    /**
     * Stores the flag only. Every table is static and shared, and the encoding field is already
     * resolved by its initializer before this body runs.
     */
    public Helvetica_Oblique_WinAnsi(boolean symbolic) {
        this.symbolic = symbolic;
    }
    /**
     * Reports the encoding name, not any font name.
     */
    @Override
    public String getPrefix() {
        return encodingName;
    }
    /**
     * Gives fontName, the hyphenated form, while getContent gives the spaced form.
     */
    @Override
    public String getLabel() {
        return fontName;
    }

    /**
     * Forwards to getLabel instead of reading fontName directly, so an override of getLabel
     * changes both results.
     */
    @Override
    public String getSource() {
        return getLabel();
    }
    
    /**
     * Returns fullName, the variant spelled with a space.
     */
    @Override
    public String getContent() {
        return fullName;
    }
    /**
     * Returns the static list itself, so an entry added through the result is seen by every
     * instance and every later call.
     */
    @Override
    public List<String> getTokens() {
        return aliases;
    }
    /**
     * Constant family value, independent of the symbolic flag and the encoding.
     */
    @Override
    public FontFamily getCursor() {
        return FontFamily.HELVETICA;
    }
    /**
     * Scales the argument by ascent: nextIndex(2) gives 2 * 718 = 1436. This is int arithmetic, so
     * very large arguments wrap around.
     */
    @Override
    public int nextIndex(int idx) {
        return idx * ascent;
    }
    /**
     * Scales by capHeight, which equals ascent here, so previousIndex and nextIndex return the
     * same value for the same argument; 1000 gives 718000 from both.
     */
    @Override
    public int previousIndex(int idx) {
        return idx * capHeight;
    }
    /**
     * Scales by the negative descent: lengthAt(1000) gives -207000, a positive argument yields a
     * negative result, and zero gives zero.
     */
    @Override
    public int lengthAt(int idx) {
        return idx * descent;
    }
    /**
     * Scales by xHeight: codeAt(10) gives 5230.
     */
    @Override
    public int codeAt(int idx) {
        return idx * xHeight;
    }
    /**
     * Lower bound that getOffsets uses both as the copy start and in sizing its array.
     */
    public int getFirstChar() {
        return firstChar;
    }
    /**
     * Inclusive upper bound: getOffsets adds 1 when computing the element count.
     */
    public int getLastChar() {
        return lastChar;
    }
    /**
     * Multiplies the width stored for code idx by cnt, e.g. countBetween(65, 3) gives 3 * 667 =
     * 2001. idx must lie in 0..255 or the array access throws, and a code the table never sets
     * gives 0 for any cnt.
     */
    @Override
    public int countBetween(int idx, int cnt) {
        return cnt * glyphWidths[idx];
    }
    // Widths of the codes from the first to the last character.
    @Override
    public int[] getOffsets() {
        // Length 255 - 32 + 1 = 224, one slot per code from firstChar to lastChar inclusive. The
        // same count is passed as the copy length below.
        int[] arr = new int[getLastChar() - getFirstChar() + 1];
        // The source starts at firstChar and the destination at 0, so position i corresponds to
        // code i + 32. Position 0 takes code 32's width 278, and position 223 takes code 255's
        // width 500.
        ArrayBase.copyArray(ArrayBase.wrap(glyphWidths), getFirstChar(), ArrayBase.wrap(arr), 0, getLastChar() - getFirstChar() + 1);
        return arr;
    }

    /**
     * Returns the constructor flag unchanged.
     */
    @Override public boolean isComplete() {
        return symbolic;
    }
    
    /**
     * Hands out the shared static map itself, so changes made through it affect every instance.
     */
    @Override public Dictionary<Integer, Dictionary<Integer, Integer>> getIndexMap() { 
        return kerningPairs; 
    }
    /**
     * Translates one character through this instance's encoding, treating a zero result as no
     * mapping.
     */
    @Override
    public char mapChar(char chr) {
        // Called for every character before the lookup, whether or not the character maps.
        incrementMoves();
        char map = encoding.encode(chr);
        // A nonzero encoded value is returned directly, with no other side effect.
        if (map != '\0')  {
            return map;
        } else {  
            // An unmappable character is passed to addCharacter before the placeholder is
            // returned, so callers never receive '\0' from this method.
            addCharacter(chr); 
            return BaseTokenizer.PLACEHOLDER;
        }
    }
    @Override
    public boolean isAllowed(char chr) {
        // char is unsigned, so "> '\0'" is the same test as "!= '\0'". This matches mapChar's
        // branch: a character is allowed exactly when its encoded value would be returned rather
        // than the placeholder.
        return encoding.encode(chr) > '\0';
    }
}
