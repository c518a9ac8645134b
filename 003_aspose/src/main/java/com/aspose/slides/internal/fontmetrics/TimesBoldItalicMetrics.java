/*
 * Supplies fixed metrics for one bold italic Times face. It provides per-code advance widths,
 * vertical metrics scaled by font size, a table of pair adjustments, and character-code mapping
 * through a named encoding. Two static initializers fill the shared tables once, when the class
 * loads: a 256-slot width array, then a nested dictionary keyed by first code and then by
 * following code, and last the family-name list. Each instance adds only an encoding object and a
 * flag, and the flag alone decides what hasKerning reports. The size-dependent getters multiply
 * the font size by a constant or a table width, and getCharCode maps through the encoding,
 * reporting misses before it falls back.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding;

/**
 * All table data is static and shared, so every instance reports the same widths and pair
 * adjustments and differs only in the flag given to its constructor.
 */
public class TimesBoldItalicMetrics extends FontMetrics {
    /**
     * Assigned at the end of the second static block, not the first, and it ends up holding a
     * single entry.
     */
    private static final List<String> familyNames;
    /**
     * Indexed directly by getScaledWidth, so any code outside 0..255 makes that lookup throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] glyphWidths;

    /**
     * Resolved by name in the constructor; getCharCode and canEncode both go through its encode
     * method.
     */
    private final Encoding encoding;

    static {
        // A new int array starts zeroed, so any slot not written below keeps width 0. No index
        // under 32 is set here, so getScaledWidth(10, 12), for example, returns 0.
        glyphWidths = new int[256];
        // The assignments are not in index order, so find a code by searching for its index rather
        // than by position; a later write to the same index would replace an earlier one.
        glyphWidths[65] = 667;
        glyphWidths[198] = 944;
        glyphWidths[193] = 667;
        glyphWidths[194] = 667;
        glyphWidths[196] = 667;
        glyphWidths[192] = 667;
        glyphWidths[197] = 667;
        glyphWidths[195] = 667;
        glyphWidths[66] = 667;
        glyphWidths[67] = 667;
        glyphWidths[199] = 667;
        glyphWidths[68] = 722;
        glyphWidths[69] = 667;
        glyphWidths[201] = 667;
        glyphWidths[202] = 667;
        glyphWidths[203] = 667;
        glyphWidths[200] = 667;
        glyphWidths[208] = 722;
        glyphWidths[128] = 500;
        glyphWidths[70] = 667;
        glyphWidths[71] = 722;
        glyphWidths[72] = 778;
        glyphWidths[73] = 389;
        glyphWidths[205] = 389;
        glyphWidths[206] = 389;
        glyphWidths[207] = 389;
        glyphWidths[204] = 389;
        glyphWidths[74] = 500;
        glyphWidths[75] = 667;
        glyphWidths[76] = 611;
        glyphWidths[77] = 889;
        glyphWidths[78] = 722;
        glyphWidths[209] = 722;
        glyphWidths[79] = 722;
        // Code 140 gets 944, the same as code 198 above, and the widest value below 1000.
        glyphWidths[140] = 944;
        glyphWidths[211] = 722;
        glyphWidths[212] = 722;
        glyphWidths[214] = 722;
        glyphWidths[210] = 722;
        glyphWidths[216] = 722;
        glyphWidths[213] = 722;
        glyphWidths[80] = 611;
        glyphWidths[81] = 722;
        glyphWidths[82] = 667;
        glyphWidths[83] = 556;
        glyphWidths[138] = 556;
        glyphWidths[84] = 611;
        glyphWidths[222] = 611;
        glyphWidths[85] = 722;
        glyphWidths[218] = 722;
        glyphWidths[219] = 722;
        glyphWidths[220] = 722;
        glyphWidths[217] = 722;
        glyphWidths[86] = 667;
        glyphWidths[87] = 889;
        glyphWidths[88] = 667;
        glyphWidths[89] = 611;
        glyphWidths[221] = 611;
        glyphWidths[159] = 611;
        glyphWidths[90] = 611;
        glyphWidths[142] = 611;
        glyphWidths[97] = 500;
        glyphWidths[225] = 500;
        glyphWidths[226] = 500;
        glyphWidths[180] = 333;
        glyphWidths[228] = 500;
        glyphWidths[230] = 722;
        glyphWidths[224] = 500;
        glyphWidths[38] = 778;
        glyphWidths[229] = 500;
        glyphWidths[94] = 570;
        glyphWidths[126] = 570;
        glyphWidths[42] = 500;
        glyphWidths[64] = 832;
        glyphWidths[227] = 500;
        glyphWidths[98] = 500;
        glyphWidths[92] = 278;
        // Codes 124 and 166 share 220, the smallest nonzero width in the table.
        glyphWidths[124] = 220;
        glyphWidths[123] = 348;
        glyphWidths[125] = 348;
        glyphWidths[91] = 333;
        glyphWidths[93] = 333;
        glyphWidths[166] = 220;
        glyphWidths[149] = 350;
        glyphWidths[99] = 444;
        glyphWidths[231] = 444;
        glyphWidths[184] = 333;
        glyphWidths[162] = 500;
        glyphWidths[136] = 333;
        glyphWidths[58] = 333;
        glyphWidths[44] = 250;
        glyphWidths[169] = 747;
        glyphWidths[164] = 500;
        glyphWidths[100] = 500;
        glyphWidths[134] = 500;
        glyphWidths[135] = 500;
        glyphWidths[176] = 400;
        glyphWidths[168] = 333;
        glyphWidths[247] = 570;
        glyphWidths[36] = 500;
        glyphWidths[101] = 444;
        glyphWidths[233] = 444;
        glyphWidths[234] = 444;
        glyphWidths[235] = 444;
        glyphWidths[232] = 444;
        glyphWidths[56] = 500;
        // The largest width in the table is 1000, set here and for codes 151, 137 and 153; at size
        // 12 each of these scales to 12000.
        glyphWidths[133] = 1000;
        glyphWidths[151] = 1000;
        glyphWidths[150] = 500;
        glyphWidths[61] = 570;
        glyphWidths[240] = 500;
        glyphWidths[33] = 389;
        glyphWidths[161] = 389;
        glyphWidths[102] = 333;
        glyphWidths[53] = 500;
        glyphWidths[131] = 500;
        glyphWidths[52] = 500;
        glyphWidths[103] = 500;
        glyphWidths[223] = 500;
        glyphWidths[96] = 333;
        glyphWidths[62] = 570;
        glyphWidths[171] = 500;
        glyphWidths[187] = 500;
        glyphWidths[139] = 333;
        glyphWidths[155] = 333;
        glyphWidths[104] = 556;
        glyphWidths[45] = 333;
        glyphWidths[105] = 278;
        glyphWidths[237] = 278;
        glyphWidths[238] = 278;
        glyphWidths[239] = 278;
        glyphWidths[236] = 278;
        glyphWidths[106] = 278;
        glyphWidths[107] = 500;
        glyphWidths[108] = 278;
        glyphWidths[60] = 570;
        glyphWidths[172] = 606;
        glyphWidths[109] = 778;
        glyphWidths[175] = 333;
        glyphWidths[181] = 576;
        glyphWidths[215] = 570;
        glyphWidths[110] = 556;
        glyphWidths[57] = 500;
        glyphWidths[241] = 556;
        glyphWidths[35] = 500;
        glyphWidths[111] = 500;
        glyphWidths[243] = 500;
        glyphWidths[244] = 500;
        glyphWidths[246] = 500;
        glyphWidths[156] = 722;
        glyphWidths[242] = 500;
        glyphWidths[49] = 500;
        glyphWidths[189] = 750;
        glyphWidths[188] = 750;
        glyphWidths[185] = 300;
        glyphWidths[170] = 266;
        glyphWidths[186] = 300;
        glyphWidths[248] = 500;
        glyphWidths[245] = 500;
        glyphWidths[112] = 500;
        glyphWidths[182] = 500;
        glyphWidths[40] = 333;
        glyphWidths[41] = 333;
        glyphWidths[37] = 833;
        glyphWidths[46] = 250;
        glyphWidths[183] = 250;
        glyphWidths[137] = 1000;
        glyphWidths[43] = 570;
        glyphWidths[177] = 570;
        glyphWidths[113] = 500;
        glyphWidths[63] = 500;
        glyphWidths[191] = 500;
        glyphWidths[34] = 555;
        glyphWidths[132] = 500;
        glyphWidths[147] = 500;
        glyphWidths[148] = 500;
        glyphWidths[145] = 333;
        glyphWidths[146] = 333;
        glyphWidths[130] = 333;
        glyphWidths[39] = 278;
        glyphWidths[114] = 389;
        glyphWidths[174] = 747;
        glyphWidths[115] = 389;
        glyphWidths[154] = 389;
        glyphWidths[167] = 500;
        glyphWidths[59] = 333;
        glyphWidths[55] = 500;
        glyphWidths[54] = 500;
        glyphWidths[47] = 278;
        // Code 32 gets 250, so getScaledWidth(32, 10) returns 2500.
        glyphWidths[32] = 250;
        glyphWidths[163] = 500;
        glyphWidths[116] = 278;
        glyphWidths[254] = 500;
        glyphWidths[51] = 500;
        glyphWidths[190] = 750;
        glyphWidths[179] = 300;
        glyphWidths[152] = 333;
        glyphWidths[153] = 1000;
        glyphWidths[50] = 500;
        glyphWidths[178] = 300;
        glyphWidths[117] = 556;
        glyphWidths[250] = 556;
        glyphWidths[251] = 556;
        glyphWidths[252] = 556;
        glyphWidths[249] = 556;
        glyphWidths[95] = 500;
        glyphWidths[118] = 444;
        glyphWidths[119] = 667;
        glyphWidths[120] = 500;
        glyphWidths[121] = 444;
        glyphWidths[253] = 444;
        glyphWidths[255] = 444;
        glyphWidths[165] = 500;
        glyphWidths[122] = 389;
        glyphWidths[158] = 389;
        // This is the last write to the array; no other shown method writes it, so the widths stay
        // fixed for every instance.
        glyphWidths[48] = 500;
    }

    /**
     * The outer key is the first code of a pair, the inner key is the code that follows it, and
     * the value is the adjustment; getKerningPairs hands out this map directly.
     */
    private static final Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;

    static {
        // kerning adjustments keyed by the first character code, then by the following one
        kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
        // Creating a raw Dictionary array and using it as the generic array type is an unchecked
        // conversion, hence the suppression; the one-slot array acts as the out parameter that
        // tryGetValue fills.
        @SuppressWarnings("unchecked")
        Dictionary<Integer, Integer>[] found = new Dictionary[1];
        // Points at the inner map of the first code now being filled and is reassigned before each
        // run of addItem calls.
        Dictionary<Integer, Integer> inner;

        // Each block follows one pattern: look up the first code, and only when it is absent
        // create and register a fresh inner map. A repeated first code would therefore add to its
        // existing map rather than replace it. Either way, found[0] holds the map to fill.
        if (!kerningPairs.tryGetValue(79, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(79, found[0]);
        }

        inner = found[0];
        inner.addItem(65, -40);
        inner.addItem(87, -50);
        inner.addItem(89, -50);
        inner.addItem(84, -40);
        // Zero adjustments are stored as real entries, so a lookup of this pair finds 0 rather
        // than finding no entry.
        inner.addItem(46, 0);
        inner.addItem(86, -50);
        inner.addItem(88, -40);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(107, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(107, found[0]);
        }

        inner = found[0];
        inner.addItem(111, -10);
        inner.addItem(121, 0);
        inner.addItem(101, -30);
        // The inner map for code 112 holds one zero entry, so it changes no spacing, but it still
        // makes 112 a key of the outer map.
        if (!kerningPairs.tryGetValue(112, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(112, found[0]);
        }

        inner = found[0];
        inner.addItem(121, 0);
        if (!kerningPairs.tryGetValue(80, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(80, found[0]);
        }

        inner = found[0];
        inner.addItem(111, -55);
        inner.addItem(97, -40);
        inner.addItem(65, -85);
        // Worked case: looking up 80 and then 46 gives -129. That is the most negative value in
        // the table and is shared by 80/44, 86/44, 86/46, 70/46 and 70/44.
        inner.addItem(46, -129);
        inner.addItem(101, -50);
        inner.addItem(44, -129);
        if (!kerningPairs.tryGetValue(86, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(86, found[0]);
        }

        inner = found[0];
        inner.addItem(111, -111);
        inner.addItem(79, -30);
        inner.addItem(58, -74);
        inner.addItem(71, -10);
        inner.addItem(44, -129);
        inner.addItem(59, -74);
        inner.addItem(45, -70);
        inner.addItem(105, -55);
        inner.addItem(65, -85);
        inner.addItem(97, -111);
        inner.addItem(117, -55);
        inner.addItem(46, -129);
        inner.addItem(101, -111);
        if (!kerningPairs.tryGetValue(118, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(118, found[0]);
        }

        inner = found[0];
        inner.addItem(111, -15);
        inner.addItem(97, 0);
        inner.addItem(46, -37);
        inner.addItem(101, -15);
        inner.addItem(44, -37);
        // The outer keys include codes other than letters. Code 32 is also a following code under
        // first codes 146, 58, 44 and 148.
        if (!kerningPairs.tryGetValue(32, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(32, found[0]);
        }

        inner = found[0];
        inner.addItem(65, -37);
        inner.addItem(87, -70);
        // Following codes above 127, such as 147 and 145 here, are keyed the same way as lower
        // ones, and no range check is made before adding.
        inner.addItem(147, 0);
        inner.addItem(89, -70);
        inner.addItem(84, 0);
        inner.addItem(145, 0);
        inner.addItem(86, -70);
        if (!kerningPairs.tryGetValue(97, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(97, found[0]);
        }

        inner = found[0];
        inner.addItem(119, 0);
        inner.addItem(116, 0);
        inner.addItem(121, 0);
        inner.addItem(112, 0);
        inner.addItem(103, 0);
        inner.addItem(98, 0);
        inner.addItem(118, 0);
        if (!kerningPairs.tryGetValue(70, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(70, found[0]);
        }

        inner = found[0];
        inner.addItem(111, -70);
        inner.addItem(105, -40);
        inner.addItem(114, -50);
        inner.addItem(97, -95);
        inner.addItem(65, -100);
        inner.addItem(46, -129);
        inner.addItem(101, -100);
        inner.addItem(44, -129);
        if (!kerningPairs.tryGetValue(85, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(85, found[0]);
        }

        inner = found[0];
        inner.addItem(65, -45);
        inner.addItem(46, 0);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(100, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(100, found[0]);
        }

        inner = found[0];
        inner.addItem(100, 0);
        inner.addItem(119, 0);
        inner.addItem(121, 0);
        inner.addItem(46, 0);
        inner.addItem(118, 0);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(83, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(83, found[0]);
        }

        inner = found[0];
        inner.addItem(46, 0);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(122, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(122, found[0]);
        }

        inner = found[0];
        inner.addItem(111, 0);
        inner.addItem(101, 0);
        if (!kerningPairs.tryGetValue(68, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(68, found[0]);
        }

        inner = found[0];
        inner.addItem(65, -25);
        inner.addItem(87, -40);
        inner.addItem(89, -50);
        inner.addItem(46, 0);
        inner.addItem(86, -50);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(146, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(146, found[0]);
        }

        inner = found[0];
        inner.addItem(148, 0);
        inner.addItem(100, -15);
        inner.addItem(32, -74);
        // A code can pair with itself: 146 followed by 146 gives -74, the same as 145 followed by
        // 145 further on.
        inner.addItem(146, -74);
        inner.addItem(114, -15);
        inner.addItem(116, -37);
        inner.addItem(108, 0);
        inner.addItem(115, -74);
        inner.addItem(118, -15);
        if (!kerningPairs.tryGetValue(58, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(58, found[0]);
        }

        inner = found[0];
        inner.addItem(32, 0);
        if (!kerningPairs.tryGetValue(119, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(119, found[0]);
        }

        inner = found[0];
        inner.addItem(111, -15);
        inner.addItem(97, -10);
        inner.addItem(104, 0);
        inner.addItem(46, -37);
        inner.addItem(101, -10);
        inner.addItem(44, -37);
        if (!kerningPairs.tryGetValue(75, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(75, found[0]);
        }

        inner = found[0];
        inner.addItem(111, -25);
        inner.addItem(79, -30);
        inner.addItem(117, -20);
        inner.addItem(121, -20);
        inner.addItem(101, -25);
        if (!kerningPairs.tryGetValue(82, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(82, found[0]);
        }

        inner = found[0];
        inner.addItem(79, -40);
        inner.addItem(87, -18);
        inner.addItem(85, -40);
        inner.addItem(89, -18);
        inner.addItem(84, -30);
        inner.addItem(86, -18);
        if (!kerningPairs.tryGetValue(145, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(145, found[0]);
        }

        inner = found[0];
        inner.addItem(65, 0);
        inner.addItem(145, -74);
        if (!kerningPairs.tryGetValue(103, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(103, found[0]);
        }

        inner = found[0];
        inner.addItem(111, 0);
        inner.addItem(105, 0);
        inner.addItem(114, 0);
        inner.addItem(97, 0);
        inner.addItem(121, 0);
        inner.addItem(46, 0);
        inner.addItem(103, 0);
        inner.addItem(101, 0);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(66, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(66, found[0]);
        }

        inner = found[0];
        inner.addItem(65, -25);
        inner.addItem(85, -10);
        inner.addItem(46, 0);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(98, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(98, found[0]);
        }

        inner = found[0];
        inner.addItem(117, -20);
        inner.addItem(121, 0);
        inner.addItem(46, -40);
        inner.addItem(108, 0);
        inner.addItem(98, -10);
        inner.addItem(118, 0);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(81, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(81, found[0]);
        }

        inner = found[0];
        inner.addItem(85, -10);
        inner.addItem(46, 0);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(44, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(44, found[0]);
        }

        inner = found[0];
        // Following 44, both 148 and 146 give -95, and the block for first code 46 below repeats
        // these two values.
        inner.addItem(148, -95);
        inner.addItem(32, 0);
        inner.addItem(146, -95);
        if (!kerningPairs.tryGetValue(102, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(102, found[0]);
        }

        inner = found[0];
        inner.addItem(148, 0);
        inner.addItem(111, -10);
        inner.addItem(105, 0);
        // The 55 here is the only positive adjustment in the table; every other nonzero entry is
        // negative.
        inner.addItem(146, 55);
        inner.addItem(97, 0);
        inner.addItem(102, -18);
        inner.addItem(46, -10);
        inner.addItem(108, 0);
        inner.addItem(101, -10);
        inner.addItem(44, -10);
        if (!kerningPairs.tryGetValue(84, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(84, found[0]);
        }

        inner = found[0];
        inner.addItem(111, -95);
        inner.addItem(79, -18);
        inner.addItem(119, -37);
        inner.addItem(58, -74);
        inner.addItem(114, -37);
        inner.addItem(104, 0);
        inner.addItem(44, -92);
        inner.addItem(59, -74);
        inner.addItem(45, -92);
        inner.addItem(105, -37);
        inner.addItem(65, -55);
        inner.addItem(97, -92);
        inner.addItem(117, -37);
        inner.addItem(121, -37);
        inner.addItem(46, -92);
        inner.addItem(101, -92);
        if (!kerningPairs.tryGetValue(121, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(121, found[0]);
        }

        inner = found[0];
        inner.addItem(111, 0);
        inner.addItem(97, 0);
        inner.addItem(46, -37);
        inner.addItem(101, 0);
        inner.addItem(44, -37);
        if (!kerningPairs.tryGetValue(120, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(120, found[0]);
        }

        inner = found[0];
        inner.addItem(101, -10);
        if (!kerningPairs.tryGetValue(101, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(101, found[0]);
        }

        inner = found[0];
        inner.addItem(119, 0);
        inner.addItem(121, 0);
        inner.addItem(112, 0);
        inner.addItem(46, 0);
        inner.addItem(103, 0);
        // In this inner map only the entry for 98 is nonzero (-10); the other eight are zero.
        inner.addItem(98, -10);
        inner.addItem(120, 0);
        inner.addItem(118, 0);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(99, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(99, found[0]);
        }

        inner = found[0];
        inner.addItem(107, -10);
        inner.addItem(104, -10);
        inner.addItem(121, 0);
        inner.addItem(46, 0);
        inner.addItem(108, 0);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(87, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(87, found[0]);
        }

        inner = found[0];
        inner.addItem(111, -80);
        inner.addItem(79, -15);
        inner.addItem(58, -55);
        inner.addItem(104, 0);
        inner.addItem(44, -74);
        inner.addItem(59, -55);
        inner.addItem(45, -50);
        inner.addItem(105, -37);
        inner.addItem(65, -74);
        inner.addItem(97, -85);
        inner.addItem(117, -55);
        inner.addItem(121, -55);
        inner.addItem(46, -74);
        inner.addItem(101, -90);
        if (!kerningPairs.tryGetValue(104, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(104, found[0]);
        }

        inner = found[0];
        inner.addItem(121, 0);
        if (!kerningPairs.tryGetValue(71, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(71, found[0]);
        }

        inner = found[0];
        inner.addItem(46, 0);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(105, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(105, found[0]);
        }

        inner = found[0];
        inner.addItem(118, 0);
        if (!kerningPairs.tryGetValue(65, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(65, found[0]);
        }

        inner = found[0];
        // Most entries for first code 65 are nonzero; 65 followed by 87 gives -100, the strongest
        // adjustment in this inner map.
        inner.addItem(79, -50);
        inner.addItem(146, -74);
        inner.addItem(119, -74);
        inner.addItem(87, -100);
        inner.addItem(67, -65);
        inner.addItem(112, 0);
        inner.addItem(81, -55);
        inner.addItem(71, -60);
        inner.addItem(86, -95);
        inner.addItem(118, -74);
        inner.addItem(148, 0);
        inner.addItem(85, -50);
        inner.addItem(117, -30);
        inner.addItem(89, -70);
        inner.addItem(121, -74);
        inner.addItem(84, -55);
        if (!kerningPairs.tryGetValue(147, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(147, found[0]);
        }

        inner = found[0];
        inner.addItem(65, 0);
        inner.addItem(145, 0);
        if (!kerningPairs.tryGetValue(78, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(78, found[0]);
        }

        inner = found[0];
        inner.addItem(65, -30);
        inner.addItem(46, 0);
        inner.addItem(44, 0);
        if (!kerningPairs.tryGetValue(115, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(115, found[0]);
        }

        inner = found[0];
        inner.addItem(119, 0);
        if (!kerningPairs.tryGetValue(111, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(111, found[0]);
        }

        inner = found[0];
        inner.addItem(119, -25);
        inner.addItem(121, -10);
        inner.addItem(103, 0);
        inner.addItem(120, -10);
        inner.addItem(118, -15);
        if (!kerningPairs.tryGetValue(114, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(114, found[0]);
        }

        // This inner map holds 22 entries, more than any other, yet only the entries for 44 and 46
        // are nonzero, at -65 each.
        inner = found[0];
        inner.addItem(111, 0);
        inner.addItem(100, 0);
        inner.addItem(107, 0);
        inner.addItem(114, 0);
        inner.addItem(99, 0);
        inner.addItem(112, 0);
        inner.addItem(103, 0);
        inner.addItem(108, 0);
        inner.addItem(113, 0);
        inner.addItem(118, 0);
        inner.addItem(44, -65);
        inner.addItem(45, 0);
        inner.addItem(105, 0);
        inner.addItem(109, 0);
        inner.addItem(97, 0);
        inner.addItem(117, 0);
        inner.addItem(116, 0);
        inner.addItem(121, 0);
        inner.addItem(46, -65);
        inner.addItem(110, 0);
        inner.addItem(115, 0);
        inner.addItem(101, 0);
        if (!kerningPairs.tryGetValue(108, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(108, found[0]);
        }

        inner = found[0];
        inner.addItem(119, 0);
        inner.addItem(121, 0);
        if (!kerningPairs.tryGetValue(76, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(76, found[0]);
        }

        inner = found[0];
        inner.addItem(148, 0);
        // Here 76 followed by 146 gives -55, while 76 followed by 148 is stored as 0.
        inner.addItem(146, -55);
        inner.addItem(87, -37);
        inner.addItem(89, -37);
        inner.addItem(121, -37);
        inner.addItem(84, -18);
        inner.addItem(86, -37);
        if (!kerningPairs.tryGetValue(148, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(148, found[0]);
        }

        inner = found[0];
        inner.addItem(32, 0);
        if (!kerningPairs.tryGetValue(109, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(109, found[0]);
        }

        inner = found[0];
        inner.addItem(117, 0);
        inner.addItem(121, 0);
        if (!kerningPairs.tryGetValue(89, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(89, found[0]);
        }

        inner = found[0];
        // All twelve entries in this block are nonzero, and the pairs 89/111 and 89/101 reach
        // -111.
        inner.addItem(111, -111);
        inner.addItem(45, -92);
        inner.addItem(105, -55);
        inner.addItem(79, -25);
        inner.addItem(58, -92);
        inner.addItem(97, -92);
        inner.addItem(65, -74);
        inner.addItem(117, -92);
        inner.addItem(46, -74);
        inner.addItem(101, -111);
        inner.addItem(59, -92);
        inner.addItem(44, -92);
        if (!kerningPairs.tryGetValue(74, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(74, found[0]);
        }

        inner = found[0];
        inner.addItem(111, -40);
        inner.addItem(97, -40);
        inner.addItem(65, -25);
        inner.addItem(117, -40);
        inner.addItem(46, -10);
        inner.addItem(101, -40);
        inner.addItem(44, -10);
        if (!kerningPairs.tryGetValue(46, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(46, found[0]);
        }

        inner = found[0];
        inner.addItem(148, -95);
        inner.addItem(146, -95);
        if (!kerningPairs.tryGetValue(110, found)) {
            found[0] = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(110, found[0]);
        }

        inner = found[0];
        inner.addItem(117, 0);
        inner.addItem(121, 0);
        // This is the last adjustment added: 110 followed by 118 gives -40, and the two entries
        // before it are zero.
        inner.addItem(118, -40);

        // Filled after every pair adjustment, inside the same static block, so this final field is
        // assigned exactly once during class initialization.
        familyNames = new List<String>();
        familyNames.addItem("Times");
    }

    /**
     * Delegates with false, so an instance built this way reports false from hasKerning.
     */
    public TimesBoldItalicMetrics() {
        this(false);
    }

    /**
     * The symbolic field's own initializer runs before this body, so the assignment here is the
     * value that sticks. Each instance resolves its own encoding by name.
     */
    public TimesBoldItalicMetrics(boolean isSymbolic) {
        this.encoding = Encoding.forName("WinAnsiEncoding");
        this.symbolic = isSymbolic;
    }

    @Override
    public String getEncodingName() {
        // Matches the name passed to Encoding.forName in the constructor, so the reported encoding
        // is the one getCharCode and canEncode use.
        return "WinAnsiEncoding";
    }

    @Override
    public String getFontName() {
        // This is the hyphenated form; getDisplayName returns the spaced version of the same name.
        return "Times-BoldItalic";
    }

    @Override
    public String getDisplayName() {
        return "Times Bold Italic";
    }

    @Override
    public int getAscent(int fontSize) {
        // Scales the fixed ascent of 699 by the size, so size 12 gives 8388; the int
        // multiplication is not widened, so very large sizes overflow.
        return fontSize * 699;
    }

    /**
     * At size 12 this returns -2460. Together with getAscent, the span from descent to ascent is
     * 904 per unit of size.
     */
    @Override
    public int getDescent(int fontSize) {
        // The multiplier is negative, so at any positive font size the result is below zero.
        return fontSize * -205;
    }

    /**
     * For any positive size, this result lies between getXHeight (462 per unit) and getAscent (699
     * per unit).
     */
    @Override
    public int getCapHeight(int fontSize) {
        // The multiplier is positive, so at any positive font size the result is above zero. For
        // example, at size 10 this returns 6690.
        return fontSize * 669;
    }

    @Override
    public int getXHeight(int fontSize) {
        // The x-height is 462 per unit of size, so size 12 gives 5544, about 69 percent of the cap
        // height.
        return fontSize * 462;
    }

    @Override
    public int getScaledWidth(int code, int fontSize) {
        // Multiplies the table width by the size with no check on code. Code 65 at size 10 gives
        // 6670, an unassigned code gives 0, and a negative code or one above 255 throws.
        return fontSize * glyphWidths[code];
    }

    /**
     * This is an instance field, not a static one, so two instances can differ in what hasKerning
     * reports even though they share one adjustment table.
     */
    private boolean symbolic = false;

    @Override
    public boolean hasKerning() {
        // Reports the constructor flag, not whether kerningPairs has entries; the table stays
        // reachable through getKerningPairs in both cases.
        return symbolic;
    }

    @Override
    public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs() {
        // Returns the shared static map itself, not a copy, so any change made through it is seen
        // by every instance and by later calls.
        return kerningPairs;
    }

    @Override
    public int getCharCode(int charCode) {
        // Runs before the encode call and before any notifyMissingChar, which keeps that order for
        // the inherited hooks.
        beginCharLookup();
        int gid = encoding.encode(charCode);
        // Encode returning zero counts as no mapping; any other value, negative ones included, is
        // returned unchanged.
        if (gid != 0) {
            return gid;
        }

        // unmapped characters fall back to code 35
        notifyMissingChar(charCode);
        // Returned only after the miss has been reported with the caller's original argument; the
        // fallback code 35 has width 500 in the table.
        return 35;
    }

    @Override
    public boolean canEncode(char ch) {
        // The char widens to int for the same encode call that getCharCode makes, but no begin or
        // missing-char hook runs here.
        int gid = encoding.encode(ch);
        // Only a positive result counts as encodable here, while getCharCode returns any nonzero
        // result, so a negative result from encode is treated differently by the two methods.
        return gid > 0;
    }
}
