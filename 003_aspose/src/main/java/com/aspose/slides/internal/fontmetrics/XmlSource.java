/*
 * Supplies fixed metrics for a WinAnsi-encoded face that reports itself as Times-Bold: a 256-entry
 * width table, a nested kerning map, and constant multipliers for ascent, descent, cap height and
 * x-height. The static initializer fills both tables once when the class loads, so every instance
 * shares them and only the bold flag differs per object. getCharCode turns a character into a code
 * through the WinAnsi Encoding, substituting 35 when the encoder yields 0. That code is the index
 * that getScaledWidth reads from the width table and the key space of the map from
 * getKerningPairs, while hasKerning tells a caller whether this instance offers kerning at all.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding;

/**
 * Every metric here is a constant or a lookup into the static tables, and the only per-instance
 * state is the bold flag and its own Encoding object, so instances differ only in what hasKerning
 * reports.
 */
public class XmlSource extends FontMetrics {

    /**
     * Static and final, so it is assigned exactly once, at the end of the static block, where it
     * receives the single entry "Times"; no method shown here reads it.
     */
    private static final List<String> fontNames;
    /**
     * Each instance gets its own Encoding looked up by the same name that getEncodingName returns;
     * canEncode and getCharCode both go through it, so the codes they see come from this one
     * mapping.
     */
    private final Encoding encoding = Encoding.forName("WinAnsiEncoding");
    /**
     * Indexed directly by character code, so valid indices are 0 through 255 and any other code
     * makes getScaledWidth throw ArrayIndexOutOfBoundsException; entries the static block never
     * assigns stay at Java's default of 0.
     */
    private static final int[] charWidths = new int[256];
    // first character code -> (second character code -> kerning adjustment)
    private static final Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;
    /**
     * Set only by the constructors and read only by hasKerning; it does not change the font name,
     * widths or kerning data this object returns.
     */
    private boolean bold = false;

    static {
        // Widths are assigned code by code in no numeric order; codes below 32, and for example
        // 160 and 173, are never assigned and so keep width 0, which makes getScaledWidth return 0
        // for them at any font size.
        charWidths[65] = 722;
        charWidths[198] = 1000;
        charWidths[193] = 722;
        charWidths[194] = 722;
        charWidths[196] = 722;
        charWidths[192] = 722;
        charWidths[197] = 722;
        charWidths[195] = 722;
        charWidths[66] = 667;
        charWidths[67] = 722;
        charWidths[199] = 722;
        charWidths[68] = 722;
        charWidths[69] = 667;
        charWidths[201] = 667;
        charWidths[202] = 667;
        charWidths[203] = 667;
        charWidths[200] = 667;
        charWidths[208] = 722;
        charWidths[128] = 500;
        charWidths[70] = 611;
        charWidths[71] = 778;
        charWidths[72] = 778;
        charWidths[73] = 389;
        charWidths[205] = 389;
        charWidths[206] = 389;
        charWidths[207] = 389;
        charWidths[204] = 389;
        charWidths[74] = 500;
        charWidths[75] = 778;
        charWidths[76] = 667;
        charWidths[77] = 944;
        charWidths[78] = 722;
        charWidths[209] = 722;
        charWidths[79] = 778;
        charWidths[140] = 1000;
        charWidths[211] = 778;
        charWidths[212] = 778;
        charWidths[214] = 778;
        charWidths[210] = 778;
        charWidths[216] = 778;
        charWidths[213] = 778;
        charWidths[80] = 611;
        charWidths[81] = 778;
        charWidths[82] = 722;
        charWidths[83] = 556;
        charWidths[138] = 556;
        charWidths[84] = 667;
        charWidths[222] = 611;
        charWidths[85] = 722;
        charWidths[218] = 722;
        charWidths[219] = 722;
        charWidths[220] = 722;
        charWidths[217] = 722;
        charWidths[86] = 722;
        charWidths[87] = 1000;
        charWidths[88] = 722;
        charWidths[89] = 722;
        charWidths[221] = 722;
        charWidths[159] = 722;
        charWidths[90] = 667;
        charWidths[142] = 667;
        charWidths[97] = 500;
        charWidths[225] = 500;
        charWidths[226] = 500;
        charWidths[180] = 333;
        charWidths[228] = 500;
        charWidths[230] = 722;
        charWidths[224] = 500;
        charWidths[38] = 833;
        charWidths[229] = 500;
        charWidths[94] = 581;
        charWidths[126] = 520;
        charWidths[42] = 500;
        charWidths[64] = 930;
        charWidths[227] = 500;
        charWidths[98] = 556;
        charWidths[92] = 278;
        charWidths[124] = 220;
        charWidths[123] = 394;
        charWidths[125] = 394;
        charWidths[91] = 333;
        charWidths[93] = 333;
        charWidths[166] = 220;
        charWidths[149] = 350;
        charWidths[99] = 444;
        charWidths[231] = 444;
        charWidths[184] = 333;
        charWidths[162] = 500;
        charWidths[136] = 333;
        charWidths[58] = 333;
        charWidths[44] = 250;
        charWidths[169] = 747;
        charWidths[164] = 500;
        charWidths[100] = 556;
        charWidths[134] = 500;
        charWidths[135] = 500;
        charWidths[176] = 400;
        charWidths[168] = 333;
        charWidths[247] = 570;
        charWidths[36] = 500;
        charWidths[101] = 444;
        charWidths[233] = 444;
        charWidths[234] = 444;
        charWidths[235] = 444;
        charWidths[232] = 444;
        charWidths[56] = 500;
        charWidths[133] = 1000;
        charWidths[151] = 1000;
        charWidths[150] = 500;
        charWidths[61] = 570;
        charWidths[240] = 500;
        charWidths[33] = 333;
        charWidths[161] = 333;
        charWidths[102] = 333;
        charWidths[53] = 500;
        charWidths[131] = 500;
        charWidths[52] = 500;
        charWidths[103] = 500;
        charWidths[223] = 556;
        charWidths[96] = 333;
        charWidths[62] = 570;
        charWidths[171] = 500;
        charWidths[187] = 500;
        charWidths[139] = 333;
        charWidths[155] = 333;
        charWidths[104] = 556;
        charWidths[45] = 333;
        charWidths[105] = 278;
        charWidths[237] = 278;
        charWidths[238] = 278;
        charWidths[239] = 278;
        charWidths[236] = 278;
        charWidths[106] = 333;
        charWidths[107] = 556;
        charWidths[108] = 278;
        charWidths[60] = 570;
        charWidths[172] = 570;
        charWidths[109] = 833;
        charWidths[175] = 333;
        charWidths[181] = 556;
        charWidths[215] = 570;
        charWidths[110] = 556;
        charWidths[57] = 500;
        charWidths[241] = 556;
        charWidths[35] = 500;
        charWidths[111] = 500;
        charWidths[243] = 500;
        charWidths[244] = 500;
        charWidths[246] = 500;
        charWidths[156] = 722;
        charWidths[242] = 500;
        charWidths[49] = 500;
        charWidths[189] = 750;
        charWidths[188] = 750;
        charWidths[185] = 300;
        charWidths[170] = 300;
        charWidths[186] = 330;
        charWidths[248] = 500;
        charWidths[245] = 500;
        charWidths[112] = 556;
        charWidths[182] = 540;
        charWidths[40] = 333;
        charWidths[41] = 333;
        charWidths[37] = 1000;
        charWidths[46] = 250;
        charWidths[183] = 250;
        charWidths[137] = 1000;
        charWidths[43] = 570;
        charWidths[177] = 570;
        charWidths[113] = 556;
        charWidths[63] = 500;
        charWidths[191] = 500;
        charWidths[34] = 555;
        charWidths[132] = 500;
        charWidths[147] = 500;
        charWidths[148] = 500;
        charWidths[145] = 333;
        charWidths[146] = 333;
        charWidths[130] = 333;
        charWidths[39] = 278;
        charWidths[114] = 444;
        charWidths[174] = 747;
        charWidths[115] = 389;
        charWidths[154] = 389;
        charWidths[167] = 500;
        charWidths[59] = 333;
        charWidths[55] = 500;
        charWidths[54] = 500;
        charWidths[47] = 278;
        // Code 32 gets 250 here, so getScaledWidth(32, 10) yields 2500.
        charWidths[32] = 250;
        charWidths[163] = 500;
        charWidths[116] = 333;
        charWidths[254] = 556;
        charWidths[51] = 500;
        charWidths[190] = 750;
        charWidths[179] = 300;
        charWidths[152] = 333;
        charWidths[153] = 1000;
        charWidths[50] = 500;
        charWidths[178] = 300;
        charWidths[117] = 556;
        charWidths[250] = 556;
        charWidths[251] = 556;
        charWidths[252] = 556;
        charWidths[249] = 556;
        charWidths[95] = 500;
        charWidths[118] = 500;
        charWidths[119] = 722;
        charWidths[120] = 500;
        charWidths[121] = 500;
        charWidths[253] = 500;
        charWidths[255] = 500;
        charWidths[165] = 500;
        charWidths[122] = 444;
        charWidths[158] = 444;
        charWidths[48] = 500;

        // The outer map is built before any inner map so that each block below can register its
        // inner map under its first code; the final field must be assigned exactly once inside
        // this static block.
        kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
        // This local and the one-slot array carry the inner map between the lookup and the
        // insertions of each block below; they live only while the static block runs.
        Dictionary<Integer, Integer> kernData = null;
        // out parameter for tryGetValue
        Dictionary<Integer, Integer>[] kernDataOut = new Dictionary[] {kernData};
        // True when the lookup finds no inner map for the current first code, which tells the
        // block to create and register a new one before adding pairs.
        boolean newPair;

        // Each block repeats one pattern: look up the first code, create and register an inner map
        // if none exists, then add (second code, adjustment) pairs to it. The 49 first codes in
        // this block are all distinct, so every lookup misses and every block starts a fresh inner
        // map.
        newPair = !kerningPairs.tryGetValue(79, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(79, kernData);
        }
        // Pairs are added with addItem one by one, so each inner map holds exactly the second
        // codes listed in its block; a pair not listed has no entry at all.
        kernData.addItem(65, -40);
        kernData.addItem(87, -50);
        kernData.addItem(89, -50);
        kernData.addItem(84, -40);
        // Some pairs are stored with an adjustment of 0, so they are present in the map but shift
        // nothing; a lookup finds them, unlike a pair that has no entry.
        kernData.addItem(46, 0);
        kernData.addItem(86, -50);
        kernData.addItem(88, -40);
        kernData.addItem(44, 0);

        // The slot is reset to the current map before each lookup. After a miss the block creates
        // a new map anyway, so whatever the slot holds after a miss never reaches the insertions.
        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(107, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(107, kernData);
        }
        kernData.addItem(111, -15);
        kernData.addItem(121, -15);
        kernData.addItem(101, -10);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(112, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(112, kernData);
        }
        kernData.addItem(121, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(80, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(80, kernData);
        }
        kernData.addItem(111, -20);
        kernData.addItem(97, -10);
        kernData.addItem(65, -74);
        kernData.addItem(46, -110);
        kernData.addItem(101, -20);
        kernData.addItem(44, -92);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(86, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(86, kernData);
        }
        kernData.addItem(111, -100);
        kernData.addItem(79, -45);
        kernData.addItem(58, -92);
        kernData.addItem(71, -30);
        kernData.addItem(44, -129);
        kernData.addItem(59, -92);
        kernData.addItem(45, -74);
        kernData.addItem(105, -37);
        // After this block the map gives -135 for first code 86 followed by 65, while the reverse
        // order, first code 65 followed by 86, is set later to -145; order matters, and the two
        // directions are separate entries.
        kernData.addItem(65, -135);
        kernData.addItem(97, -92);
        kernData.addItem(117, -92);
        kernData.addItem(46, -145);
        kernData.addItem(101, -100);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(118, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(118, kernData);
        }
        kernData.addItem(111, -10);
        kernData.addItem(97, -10);
        kernData.addItem(46, -70);
        kernData.addItem(101, -10);
        kernData.addItem(44, -55);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(32, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(32, kernData);
        }
        kernData.addItem(65, -55);
        kernData.addItem(87, -30);
        // Second codes 147 and 145 are stored here with 0 while their neighbours get negative
        // values, so only the listed non-zero pairs change spacing after code 32.
        kernData.addItem(147, 0);
        kernData.addItem(89, -55);
        kernData.addItem(84, -30);
        kernData.addItem(145, 0);
        kernData.addItem(86, -45);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(97, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(97, kernData);
        }
        kernData.addItem(119, 0);
        kernData.addItem(116, 0);
        kernData.addItem(121, 0);
        kernData.addItem(112, 0);
        kernData.addItem(103, 0);
        kernData.addItem(98, 0);
        kernData.addItem(118, -25);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(70, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(70, kernData);
        }
        kernData.addItem(111, -25);
        kernData.addItem(105, 0);
        kernData.addItem(114, 0);
        kernData.addItem(97, -25);
        kernData.addItem(65, -90);
        kernData.addItem(46, -110);
        kernData.addItem(101, -25);
        kernData.addItem(44, -92);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(85, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(85, kernData);
        }
        kernData.addItem(65, -60);
        kernData.addItem(46, -50);
        kernData.addItem(44, -50);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(100, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(100, kernData);
        }
        kernData.addItem(100, 0);
        kernData.addItem(119, -15);
        kernData.addItem(121, 0);
        kernData.addItem(46, 0);
        kernData.addItem(118, 0);
        kernData.addItem(44, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(83, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(83, kernData);
        }
        kernData.addItem(46, 0);
        kernData.addItem(44, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(122, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(122, kernData);
        }
        kernData.addItem(111, 0);
        kernData.addItem(101, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(68, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(68, kernData);
        }
        kernData.addItem(65, -35);
        kernData.addItem(87, -40);
        kernData.addItem(89, -40);
        kernData.addItem(46, -20);
        kernData.addItem(86, -40);
        kernData.addItem(44, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(146, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(146, kernData);
        }
        // Inner maps may hold a code that is also a first code elsewhere; here code 146 follows
        // itself with -63, and code 146 also appears as a second code in other blocks.
        kernData.addItem(148, 0);
        kernData.addItem(100, -20);
        kernData.addItem(32, -74);
        kernData.addItem(146, -63);
        kernData.addItem(114, -20);
        kernData.addItem(116, 0);
        kernData.addItem(108, 0);
        kernData.addItem(115, -37);
        kernData.addItem(118, -20);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(58, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(58, kernData);
        }
        kernData.addItem(32, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(119, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(119, kernData);
        }
        kernData.addItem(111, -10);
        kernData.addItem(97, 0);
        kernData.addItem(104, 0);
        kernData.addItem(46, -70);
        kernData.addItem(101, 0);
        kernData.addItem(44, -55);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(75, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(75, kernData);
        }
        kernData.addItem(111, -25);
        kernData.addItem(79, -30);
        kernData.addItem(117, -15);
        kernData.addItem(121, -45);
        kernData.addItem(101, -25);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(82, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(82, kernData);
        }
        kernData.addItem(79, -30);
        kernData.addItem(87, -35);
        kernData.addItem(85, -30);
        kernData.addItem(89, -35);
        kernData.addItem(84, -40);
        kernData.addItem(86, -55);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(145, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(145, kernData);
        }
        kernData.addItem(65, -10);
        kernData.addItem(145, -63);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(103, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(103, kernData);
        }
        kernData.addItem(111, 0);
        kernData.addItem(105, 0);
        kernData.addItem(114, 0);
        kernData.addItem(97, 0);
        kernData.addItem(121, 0);
        kernData.addItem(46, -15);
        kernData.addItem(103, 0);
        kernData.addItem(101, 0);
        kernData.addItem(44, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(66, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(66, kernData);
        }
        kernData.addItem(65, -30);
        kernData.addItem(85, -10);
        kernData.addItem(46, 0);
        kernData.addItem(44, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(98, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(98, kernData);
        }
        kernData.addItem(117, -20);
        kernData.addItem(121, 0);
        kernData.addItem(46, -40);
        kernData.addItem(108, 0);
        kernData.addItem(98, -10);
        kernData.addItem(118, -15);
        kernData.addItem(44, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(81, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(81, kernData);
        }
        kernData.addItem(85, -10);
        kernData.addItem(46, -20);
        kernData.addItem(44, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(44, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(44, kernData);
        }
        kernData.addItem(148, -45);
        kernData.addItem(32, 0);
        kernData.addItem(146, -55);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(102, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(102, kernData);
        }
        // This block holds the only positive adjustments in the whole table, 50 for second code
        // 148 and 55 for second code 146, while every other value is zero or negative.
        kernData.addItem(148, 50);
        kernData.addItem(111, -25);
        kernData.addItem(105, -25);
        kernData.addItem(146, 55);
        kernData.addItem(97, 0);
        kernData.addItem(102, 0);
        kernData.addItem(46, -15);
        kernData.addItem(108, 0);
        kernData.addItem(101, 0);
        kernData.addItem(44, -15);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(84, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(84, kernData);
        }
        kernData.addItem(111, -92);
        kernData.addItem(79, -18);
        kernData.addItem(119, -74);
        kernData.addItem(58, -74);
        kernData.addItem(114, -74);
        kernData.addItem(104, 0);
        kernData.addItem(44, -74);
        kernData.addItem(59, -74);
        kernData.addItem(45, -92);
        kernData.addItem(105, -18);
        kernData.addItem(65, -90);
        kernData.addItem(97, -92);
        kernData.addItem(117, -92);
        kernData.addItem(121, -74);
        kernData.addItem(46, -90);
        kernData.addItem(101, -92);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(121, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(121, kernData);
        }
        kernData.addItem(111, -25);
        kernData.addItem(97, 0);
        kernData.addItem(46, -70);
        kernData.addItem(101, -10);
        kernData.addItem(44, -55);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(120, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(120, kernData);
        }
        kernData.addItem(101, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(101, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(101, kernData);
        }
        kernData.addItem(119, 0);
        kernData.addItem(121, 0);
        kernData.addItem(112, 0);
        kernData.addItem(46, 0);
        kernData.addItem(103, 0);
        kernData.addItem(98, 0);
        kernData.addItem(120, 0);
        kernData.addItem(118, -15);
        kernData.addItem(44, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(99, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(99, kernData);
        }
        kernData.addItem(107, 0);
        kernData.addItem(104, 0);
        kernData.addItem(121, 0);
        kernData.addItem(46, 0);
        kernData.addItem(108, 0);
        kernData.addItem(44, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(87, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(87, kernData);
        }
        kernData.addItem(111, -75);
        kernData.addItem(79, -10);
        kernData.addItem(58, -55);
        kernData.addItem(104, 0);
        kernData.addItem(44, -92);
        kernData.addItem(59, -55);
        kernData.addItem(45, -37);
        kernData.addItem(105, -18);
        kernData.addItem(65, -120);
        kernData.addItem(97, -65);
        kernData.addItem(117, -50);
        kernData.addItem(121, -60);
        kernData.addItem(46, -92);
        kernData.addItem(101, -65);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(104, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(104, kernData);
        }
        kernData.addItem(121, -15);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(71, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(71, kernData);
        }
        kernData.addItem(46, 0);
        kernData.addItem(44, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(105, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(105, kernData);
        }
        kernData.addItem(118, -10);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(65, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(65, kernData);
        }
        // This is the largest inner map, at 16 pairs together with the one for first code 84; for
        // example, first code 65 followed by 87 yields -130.
        kernData.addItem(79, -45);
        kernData.addItem(146, -74);
        kernData.addItem(119, -90);
        kernData.addItem(87, -130);
        kernData.addItem(67, -55);
        kernData.addItem(112, -25);
        kernData.addItem(81, -45);
        kernData.addItem(71, -55);
        kernData.addItem(86, -145);
        kernData.addItem(118, -100);
        kernData.addItem(148, 0);
        kernData.addItem(85, -50);
        kernData.addItem(117, -50);
        kernData.addItem(89, -100);
        kernData.addItem(121, -74);
        kernData.addItem(84, -95);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(147, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(147, kernData);
        }
        kernData.addItem(65, -10);
        kernData.addItem(145, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(78, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(78, kernData);
        }
        kernData.addItem(65, -20);
        kernData.addItem(46, 0);
        kernData.addItem(44, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(115, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(115, kernData);
        }
        kernData.addItem(119, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(111, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(111, kernData);
        }
        kernData.addItem(119, -10);
        kernData.addItem(121, 0);
        kernData.addItem(103, 0);
        kernData.addItem(120, 0);
        kernData.addItem(118, -10);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(114, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(114, kernData);
        }
        // The inner map for first code 114 has 22 pairs, many of them 0; only the non-zero ones,
        // such as -100 before code 46 and -92 before code 44, change spacing.
        kernData.addItem(111, -18);
        kernData.addItem(100, 0);
        kernData.addItem(107, 0);
        kernData.addItem(114, 0);
        kernData.addItem(99, -18);
        kernData.addItem(112, -10);
        kernData.addItem(103, -10);
        kernData.addItem(108, 0);
        kernData.addItem(113, -18);
        kernData.addItem(118, -10);
        kernData.addItem(44, -92);
        kernData.addItem(45, -37);
        kernData.addItem(105, 0);
        kernData.addItem(109, 0);
        kernData.addItem(97, 0);
        kernData.addItem(117, 0);
        kernData.addItem(116, 0);
        kernData.addItem(121, 0);
        kernData.addItem(46, -100);
        kernData.addItem(110, -15);
        kernData.addItem(115, 0);
        kernData.addItem(101, -18);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(108, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(108, kernData);
        }
        kernData.addItem(119, 0);
        kernData.addItem(121, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(76, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(76, kernData);
        }
        kernData.addItem(148, -20);
        kernData.addItem(146, -110);
        kernData.addItem(87, -92);
        kernData.addItem(89, -92);
        kernData.addItem(121, -55);
        kernData.addItem(84, -92);
        kernData.addItem(86, -92);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(148, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(148, kernData);
        }
        kernData.addItem(32, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(109, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(109, kernData);
        }
        kernData.addItem(117, 0);
        kernData.addItem(121, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(89, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(89, kernData);
        }
        kernData.addItem(111, -111);
        kernData.addItem(45, -92);
        kernData.addItem(105, -37);
        kernData.addItem(79, -35);
        kernData.addItem(58, -92);
        kernData.addItem(97, -85);
        kernData.addItem(65, -110);
        kernData.addItem(117, -92);
        kernData.addItem(46, -92);
        kernData.addItem(101, -111);
        kernData.addItem(59, -92);
        kernData.addItem(44, -92);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(74, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(74, kernData);
        }
        kernData.addItem(111, -15);
        kernData.addItem(97, -15);
        kernData.addItem(65, -30);
        kernData.addItem(117, -15);
        kernData.addItem(46, -20);
        kernData.addItem(101, -15);
        kernData.addItem(44, 0);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(46, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(46, kernData);
        }
        kernData.addItem(148, -55);
        kernData.addItem(146, -55);

        kernDataOut[0] = kernData;
        newPair = !kerningPairs.tryGetValue(110, kernDataOut);
        kernData = kernDataOut[0];
        if (newPair) {
            kernData = new Dictionary<Integer, Integer>();
            kerningPairs.addItem(110, kernData);
        }
        kernData.addItem(117, 0);
        kernData.addItem(121, 0);
        kernData.addItem(118, -40);

        // Built last, after the kerning data; its one entry is the family name, while getFontName
        // and getDisplayName return their own separate literals.
        fontNames = new List<String>();
        fontNames.addItem("Times");
    }

    /**
     * Delegates with false, so an object built this way reports hasKerning as false even though
     * the shared kerning map is fully populated.
     */
    public XmlSource() {
        this(false);
    }

    /**
     * The flag is stored as given and read back only by hasKerning; the widths, the name and the
     * kerning map are the same for both values.
     */
    public XmlSource(boolean isBold) {
        bold = isBold;
    }

    @Override
    public boolean canEncode(char c) {
        // A character counts as encodable only when the encoder returns a positive code, so a
        // result of 0 or any negative result makes this false; the char is widened to int before
        // encoding.
        return encoding.encode((int) c) > 0;
    }


    @Override
    public String getEncodingName() {
        // Returns the same literal that the encoding field is looked up by, so the name and the
        // mapping in use agree.
        return "WinAnsiEncoding";
    }

    @Override
    public String getFontName() {
        // Returns "Times-Bold" for every instance, whether or not it was built with isBold set to
        // true.
        return "Times-Bold";
    }

    @Override
    public String getDisplayName() {
        // A fixed human-readable form of the name, also independent of the bold flag.
        return "Times Bold";
    }


    @Override
    public int getAscent(int a) {
        // Scales linearly with the argument in int arithmetic; for example a = 12 gives 8112, and
        // any a above 3176750 overflows int and wraps.
        return (676 * a);
    }


    /**
     * The negative multiplier means a positive input gives a negative result. For example, d = 10
     * gives -2050.
     */
    @Override
    public int getDescent(int d) {
        // Multiplying in int, a magnitude above about 10.4 million overflows and wraps, so callers
        // pass small scale values.
        return (-205 * d);
    }


    /**
     * Uses the same 676 multiplier as getAscent. For example, c = 10 gives 6760.
     */
    @Override
    public int getCapHeight(int c) {
        // Like getAscent, it overflows int once c exceeds 3176750.
        return (676 * c);
    }


    @Override
    public int getXHeight(int x) {
        // Uses 461, smaller than the 676 of getCapHeight; for example x = 10 gives 4610, against
        // 6760 for cap height at the same scale.
        return (461 * x);
    }


    @Override
    public int getScaledWidth(int charCode, int fontSize) {
        // Multiplies the font size by the table entry with no encoding step, so charCode must
        // already be a code such as getCharCode returns. For example code 65 at size 12 gives 12 ×
        // 722 = 8664, an unassigned code gives 0, and a code outside 0 to 255 throws
        // ArrayIndexOutOfBoundsException.
        return fontSize * charWidths[charCode];
    }

    @Override
    public boolean hasKerning() {
        // Returns the constructor's flag directly, so only instances built with isBold set to true
        // report kerning, even though getKerningPairs returns the same populated map for all of
        // them.
        return bold;
    }

    @Override
    public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs() {
        // Returns the shared static map itself, so any change a caller makes to it, or to one of
        // its inner maps, is seen by every instance of this class.
        return kerningPairs;
    }

    @Override
    public int getCharCode(int c) {
        // The inherited hook runs before every encoding attempt, on both the mapped and the
        // missing path.
        beginCharLookup();
        // The encoder result is used as the code for the width and kerning tables, so any non-zero
        // value is passed straight through, including one that canEncode would reject as not
        // positive.
        int w = encoding.encode(c);
        // Only an exact 0 counts as unmapped here, unlike canEncode, which needs a strictly
        // positive code.
        if (w != 0) {
            return w;
        }

        // unmapped character: report it and fall back to '#'
        notifyMissingChar(c);
        // The fallback code indexes the same tables as a mapped code, and its width entry is 500,
        // so getScaledWidth(35, 10) gives 5000 for every unmapped character.
        return 35;
    }
}
