/*
 * Supplies fixed metrics for one font under one single-byte encoding: a width for each code,
 * kerning adjustments for pairs of codes, vertical measures scaled by a value the caller passes,
 * and a mapping from characters to single-byte codes. Two static initializers fill the shared
 * width array and the nested kerning map once, when the class is initialized, and every instance
 * reads those same tables. Only the encoding object and a boolean flag belong to each instance.
 * Width and vertical queries just multiply stored integers. getCharCode goes through the encoding,
 * passes characters it cannot map to notifyMissingChar and substitutes '#'. canEncode lets a
 * caller test a character against the same encoding beforehand.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding;

/// <summary>
/// The Helvetica font metrics in WinAnsiEncoding.
/// </summary>
public class HelveticaMetrics extends FontMetrics
{
	/**
	 * Gets its only entry, "Helvetica", in the last statement of the second static block. Static
	 * initializers and field initializers run top to bottom, so declaring this list before both
	 * blocks is what makes it exist by the time that statement runs.
	 */
	private static final List<String> standardFonts = new List<String>();

	/**
	 * Widths indexed by single-byte code, 0 to 255. Codes never assigned below keep the default 0.
	 * A code outside 0..255 makes getScaledWidth throw ArrayIndexOutOfBoundsException.
	 */
	private static final int[] glyphWidths = new int[256];

    /**
     * Runs once during class initialization, before any instance can call getScaledWidth, so no
     * caller ever sees a partly filled array. The order of these assignments does not matter
     * unless an index is written twice, in which case the later line wins. Every assigned value
     * lies between 191 (index 39) and 1015 (index 64). Codes 0 to 31, and also 160, are never
     * assigned, so they keep width 0 and scale to 0 at any font size.
     */
    static
    {
        glyphWidths[65] = 667;
        glyphWidths[198] = 1000;
        glyphWidths[193] = 667;
        glyphWidths[194] = 667;
        glyphWidths[196] = 667;
        glyphWidths[192] = 667;
        glyphWidths[197] = 667;
        glyphWidths[195] = 667;
        glyphWidths[66] = 667;
        glyphWidths[67] = 722;
        glyphWidths[199] = 722;
        glyphWidths[68] = 722;
        glyphWidths[69] = 667;
        glyphWidths[201] = 667;
        glyphWidths[202] = 667;
        glyphWidths[203] = 667;
        glyphWidths[200] = 667;
        glyphWidths[208] = 722;
        glyphWidths[128] = 556;
        glyphWidths[70] = 611;
        glyphWidths[71] = 778;
        glyphWidths[72] = 722;
        glyphWidths[73] = 278;
        glyphWidths[205] = 278;
        glyphWidths[206] = 278;
        glyphWidths[207] = 278;
        glyphWidths[204] = 278;
        glyphWidths[74] = 500;
        glyphWidths[75] = 667;
        glyphWidths[76] = 556;
        glyphWidths[77] = 833;
        glyphWidths[78] = 722;
        glyphWidths[209] = 722;
        glyphWidths[79] = 778;
        glyphWidths[140] = 1000;
        glyphWidths[211] = 778;
        glyphWidths[212] = 778;
        glyphWidths[214] = 778;
        glyphWidths[210] = 778;
        glyphWidths[216] = 778;
        glyphWidths[213] = 778;
        glyphWidths[80] = 667;
        glyphWidths[81] = 778;
        glyphWidths[82] = 722;
        glyphWidths[83] = 667;
        glyphWidths[138] = 667;
        glyphWidths[84] = 611;
        glyphWidths[222] = 667;
        glyphWidths[85] = 722;
        glyphWidths[218] = 722;
        glyphWidths[219] = 722;
        glyphWidths[220] = 722;
        glyphWidths[217] = 722;
        glyphWidths[86] = 667;
        glyphWidths[87] = 944;
        glyphWidths[88] = 667;
        glyphWidths[89] = 667;
        glyphWidths[221] = 667;
        glyphWidths[159] = 667;
        glyphWidths[90] = 611;
        glyphWidths[142] = 611;
        glyphWidths[97] = 556;
        glyphWidths[225] = 556;
        glyphWidths[226] = 556;
        glyphWidths[180] = 333;
        glyphWidths[228] = 556;
        glyphWidths[230] = 889;
        glyphWidths[224] = 556;
        glyphWidths[38] = 667;
        glyphWidths[229] = 556;
        glyphWidths[94] = 469;
        glyphWidths[126] = 584;
        glyphWidths[42] = 389;
        // This is the largest width in the table. Because of it, getScaledWidth wraps around int
        // once fontSize exceeds 2,115,747, since 1015 × 2,115,748 = 2,147,484,220 is above
        // Integer.MAX_VALUE.
        glyphWidths[64] = 1015;
        glyphWidths[227] = 556;
        glyphWidths[98] = 556;
        glyphWidths[92] = 278;
        glyphWidths[124] = 260;
        glyphWidths[123] = 334;
        glyphWidths[125] = 334;
        glyphWidths[91] = 278;
        glyphWidths[93] = 278;
        glyphWidths[166] = 260;
        glyphWidths[149] = 350;
        glyphWidths[99] = 500;
        glyphWidths[231] = 500;
        glyphWidths[184] = 333;
        glyphWidths[162] = 556;
        glyphWidths[136] = 333;
        glyphWidths[58] = 278;
        glyphWidths[44] = 278;
        glyphWidths[169] = 737;
        glyphWidths[164] = 556;
        glyphWidths[100] = 556;
        glyphWidths[134] = 556;
        glyphWidths[135] = 556;
        glyphWidths[176] = 400;
        glyphWidths[168] = 333;
        glyphWidths[247] = 584;
        glyphWidths[36] = 556;
        glyphWidths[101] = 556;
        glyphWidths[233] = 556;
        glyphWidths[234] = 556;
        glyphWidths[235] = 556;
        glyphWidths[232] = 556;
        glyphWidths[56] = 556;
        glyphWidths[133] = 1000;
        glyphWidths[151] = 1000;
        glyphWidths[150] = 556;
        glyphWidths[61] = 584;
        glyphWidths[240] = 556;
        glyphWidths[33] = 278;
        glyphWidths[161] = 333;
        glyphWidths[102] = 278;
        glyphWidths[53] = 556;
        glyphWidths[131] = 556;
        glyphWidths[52] = 556;
        glyphWidths[103] = 556;
        glyphWidths[223] = 611;
        glyphWidths[96] = 333;
        glyphWidths[62] = 584;
        glyphWidths[171] = 556;
        glyphWidths[187] = 556;
        glyphWidths[139] = 333;
        glyphWidths[155] = 333;
        glyphWidths[104] = 556;
        glyphWidths[45] = 333;
        glyphWidths[105] = 222;
        glyphWidths[237] = 278;
        glyphWidths[238] = 278;
        glyphWidths[239] = 278;
        glyphWidths[236] = 278;
        glyphWidths[106] = 222;
        glyphWidths[107] = 500;
        glyphWidths[108] = 222;
        glyphWidths[60] = 584;
        glyphWidths[172] = 584;
        glyphWidths[109] = 833;
        glyphWidths[175] = 333;
        glyphWidths[181] = 556;
        glyphWidths[215] = 584;
        glyphWidths[110] = 556;
        glyphWidths[57] = 556;
        glyphWidths[241] = 556;
        // Code 35 is the value getCharCode returns for input it cannot map, so that fallback still
        // gets a nonzero width of 556 here.
        glyphWidths[35] = 556;
        glyphWidths[111] = 556;
        glyphWidths[243] = 556;
        glyphWidths[244] = 556;
        glyphWidths[246] = 556;
        glyphWidths[156] = 944;
        glyphWidths[242] = 556;
        glyphWidths[49] = 556;
        glyphWidths[189] = 834;
        glyphWidths[188] = 834;
        glyphWidths[185] = 333;
        glyphWidths[170] = 370;
        glyphWidths[186] = 365;
        glyphWidths[248] = 611;
        glyphWidths[245] = 556;
        glyphWidths[112] = 556;
        glyphWidths[182] = 537;
        glyphWidths[40] = 333;
        glyphWidths[41] = 333;
        glyphWidths[37] = 889;
        glyphWidths[46] = 278;
        glyphWidths[183] = 278;
        glyphWidths[137] = 1000;
        glyphWidths[43] = 584;
        glyphWidths[177] = 584;
        glyphWidths[113] = 556;
        glyphWidths[63] = 556;
        glyphWidths[191] = 611;
        glyphWidths[34] = 355;
        glyphWidths[132] = 333;
        glyphWidths[147] = 333;
        glyphWidths[148] = 333;
        glyphWidths[145] = 222;
        glyphWidths[146] = 222;
        glyphWidths[130] = 222;
        // This is the smallest nonzero width in the table. For example, at fontSize 10 it scales
        // to 1910.
        glyphWidths[39] = 191;
        glyphWidths[114] = 333;
        glyphWidths[174] = 737;
        glyphWidths[115] = 500;
        glyphWidths[154] = 500;
        glyphWidths[167] = 556;
        glyphWidths[59] = 278;
        glyphWidths[55] = 556;
        glyphWidths[54] = 556;
        glyphWidths[47] = 278;
        glyphWidths[32] = 278;
        glyphWidths[163] = 556;
        glyphWidths[116] = 278;
        glyphWidths[254] = 556;
        glyphWidths[51] = 556;
        glyphWidths[190] = 834;
        glyphWidths[179] = 333;
        glyphWidths[152] = 333;
        glyphWidths[153] = 1000;
        glyphWidths[50] = 556;
        glyphWidths[178] = 333;
        glyphWidths[117] = 556;
        glyphWidths[250] = 556;
        glyphWidths[251] = 556;
        glyphWidths[252] = 556;
        glyphWidths[249] = 556;
        glyphWidths[95] = 556;
        glyphWidths[118] = 500;
        glyphWidths[119] = 722;
        glyphWidths[120] = 500;
        glyphWidths[121] = 500;
        glyphWidths[253] = 500;
        glyphWidths[255] = 500;
        glyphWidths[165] = 556;
        glyphWidths[122] = 500;
        glyphWidths[158] = 500;
        glyphWidths[48] = 556;
    }

	/**
	 * Outer key is the first code of a pair; the inner map goes from the second code to an integer
	 * adjustment. This single static map is filled by the block below and handed out unchanged by
	 * getKerningPairs. It must stay declared above that block, because a static initializer cannot
	 * read a field declared after it by simple name; moving it down would not compile.
	 */
	private static final Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs =
		new Dictionary<Integer, Dictionary<Integer, Integer>>();

    static
    {
        // Points at the inner map for the first code currently being filled. It is reassigned from
        // outValue[0] after each lookup.
        Dictionary<Integer, Integer> kerningPairsByCharCode = null;
        // A one-element array that stands in for an out parameter: tryGetValue is handed this
        // array so that the inner map it finds comes back in slot 0. The same array is reused for
        // every lookup in this block.
        Dictionary<Integer, Integer>[] outValue = new Dictionary[] { kerningPairsByCharCode };
        // On a miss, the new inner map is stored under the first code and, through the assignment
        // inside the argument, also written into outValue[0]. On a hit, tryGetValue supplies the
        // existing map in that slot. Either way slot 0 ends up referring to the map held in
        // kerningPairs. Without the embedded assignment, slot 0 would not point at the freshly
        // added map. The same lookup, add and rebind steps repeat for each first code below.
        if (!kerningPairs.tryGetValue(107, /*out*/outValue)) {
            kerningPairs.addItem(107,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        // Rebinding here sends the following addItem calls into the right inner map. If this step
        // were skipped, those pairs would go into the previous first code's map, or fail on null
        // for the very first row.
        kerningPairsByCharCode = outValue[0];
        // Values are stored as raw integers and, unlike getScaledWidth, are not multiplied by any
        // font size. For example, getKerningPairs().get(107).get(111) yields -20.
        kerningPairsByCharCode.addItem(111, -20);
        kerningPairsByCharCode.addItem(101, -20);
        if (!kerningPairs.tryGetValue(79, /*out*/outValue)) {
            kerningPairs.addItem(79,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(65, -20);
        kerningPairsByCharCode.addItem(87, -30);
        // The lookup get(79).get(89) yields -70, the strongest adjustment in this row of eight
        // second codes.
        kerningPairsByCharCode.addItem(89, -70);
        kerningPairsByCharCode.addItem(84, -40);
        kerningPairsByCharCode.addItem(46, -40);
        kerningPairsByCharCode.addItem(86, -50);
        kerningPairsByCharCode.addItem(88, -60);
        kerningPairsByCharCode.addItem(44, -40);
        if (!kerningPairs.tryGetValue(104, /*out*/outValue)) {
            kerningPairs.addItem(104,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(121, -30);
        if (!kerningPairs.tryGetValue(87, /*out*/outValue)) {
            kerningPairs.addItem(87,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(111, -30);
        kerningPairsByCharCode.addItem(45, -40);
        kerningPairsByCharCode.addItem(79, -20);
        kerningPairsByCharCode.addItem(97, -40);
        kerningPairsByCharCode.addItem(65, -50);
        kerningPairsByCharCode.addItem(117, -30);
        kerningPairsByCharCode.addItem(121, -20);
        kerningPairsByCharCode.addItem(46, -80);
        kerningPairsByCharCode.addItem(101, -30);
        kerningPairsByCharCode.addItem(44, -80);
        if (!kerningPairs.tryGetValue(99, /*out*/outValue)) {
            kerningPairs.addItem(99,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(107, -20);
        kerningPairsByCharCode.addItem(44, -15);
        if (!kerningPairs.tryGetValue(112, /*out*/outValue)) {
            kerningPairs.addItem(112,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(121, -30);
        kerningPairsByCharCode.addItem(46, -35);
        kerningPairsByCharCode.addItem(44, -35);
        if (!kerningPairs.tryGetValue(80, /*out*/outValue)) {
            kerningPairs.addItem(80,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(111, -50);
        kerningPairsByCharCode.addItem(97, -40);
        kerningPairsByCharCode.addItem(65, -120);
        // Together with the entry for 44 two lines down, this holds the largest magnitude in the
        // whole table: 80 followed by 46 or by 44 gives -180.
        kerningPairsByCharCode.addItem(46, -180);
        kerningPairsByCharCode.addItem(101, -50);
        kerningPairsByCharCode.addItem(44, -180);
        if (!kerningPairs.tryGetValue(86, /*out*/outValue)) {
            kerningPairs.addItem(86,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(111, -80);
        kerningPairsByCharCode.addItem(45, -80);
        kerningPairsByCharCode.addItem(79, -40);
        kerningPairsByCharCode.addItem(58, -40);
        kerningPairsByCharCode.addItem(97, -70);
        kerningPairsByCharCode.addItem(65, -80);
        kerningPairsByCharCode.addItem(117, -70);
        kerningPairsByCharCode.addItem(46, -125);
        kerningPairsByCharCode.addItem(71, -40);
        kerningPairsByCharCode.addItem(101, -80);
        kerningPairsByCharCode.addItem(59, -40);
        kerningPairsByCharCode.addItem(44, -125);
        if (!kerningPairs.tryGetValue(118, /*out*/outValue)) {
            kerningPairs.addItem(118,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(111, -25);
        kerningPairsByCharCode.addItem(97, -25);
        kerningPairsByCharCode.addItem(46, -80);
        kerningPairsByCharCode.addItem(101, -25);
        kerningPairsByCharCode.addItem(44, -80);
        if (!kerningPairs.tryGetValue(59, /*out*/outValue)) {
            kerningPairs.addItem(59,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(32, -50);
        // Code 32 is a first code here and also a second code in the rows for 59, 58, 146, 148 and
        // 46, so pairs can adjust it on either side.
        if (!kerningPairs.tryGetValue(32, /*out*/outValue)) {
            kerningPairs.addItem(32,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(87, -40);
        kerningPairsByCharCode.addItem(147, -30);
        kerningPairsByCharCode.addItem(89, -90);
        kerningPairsByCharCode.addItem(84, -50);
        kerningPairsByCharCode.addItem(145, -60);
        kerningPairsByCharCode.addItem(86, -50);
        if (!kerningPairs.tryGetValue(97, /*out*/outValue)) {
            kerningPairs.addItem(97,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(119, -20);
        kerningPairsByCharCode.addItem(121, -30);
        kerningPairsByCharCode.addItem(118, -20);
        if (!kerningPairs.tryGetValue(65, /*out*/outValue)) {
            kerningPairs.addItem(65,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(79, -30);
        kerningPairsByCharCode.addItem(119, -40);
        kerningPairsByCharCode.addItem(87, -50);
        kerningPairsByCharCode.addItem(67, -30);
        kerningPairsByCharCode.addItem(81, -30);
        kerningPairsByCharCode.addItem(71, -30);
        kerningPairsByCharCode.addItem(86, -70);
        kerningPairsByCharCode.addItem(118, -40);
        kerningPairsByCharCode.addItem(85, -50);
        kerningPairsByCharCode.addItem(117, -30);
        kerningPairsByCharCode.addItem(89, -100);
        // Within row 65 the adjustments run from -30 to -120. Second code 84 gets the strongest
        // value, -120, followed by 89 at -100.
        kerningPairsByCharCode.addItem(84, -120);
        kerningPairsByCharCode.addItem(121, -40);
        if (!kerningPairs.tryGetValue(70, /*out*/outValue)) {
            kerningPairs.addItem(70,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(111, -30);
        kerningPairsByCharCode.addItem(114, -45);
        kerningPairsByCharCode.addItem(97, -50);
        kerningPairsByCharCode.addItem(65, -80);
        kerningPairsByCharCode.addItem(46, -150);
        kerningPairsByCharCode.addItem(101, -30);
        kerningPairsByCharCode.addItem(44, -150);
        if (!kerningPairs.tryGetValue(85, /*out*/outValue)) {
            kerningPairs.addItem(85,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(65, -40);
        kerningPairsByCharCode.addItem(46, -40);
        kerningPairsByCharCode.addItem(44, -40);
        if (!kerningPairs.tryGetValue(115, /*out*/outValue)) {
            kerningPairs.addItem(115,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(119, -30);
        kerningPairsByCharCode.addItem(46, -15);
        kerningPairsByCharCode.addItem(44, -15);
        if (!kerningPairs.tryGetValue(122, /*out*/outValue)) {
            kerningPairs.addItem(122,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(111, -15);
        kerningPairsByCharCode.addItem(101, -15);
        if (!kerningPairs.tryGetValue(83, /*out*/outValue)) {
            kerningPairs.addItem(83,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(46, -20);
        kerningPairsByCharCode.addItem(44, -20);
        if (!kerningPairs.tryGetValue(111, /*out*/outValue)) {
            kerningPairs.addItem(111,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(119, -15);
        kerningPairsByCharCode.addItem(121, -30);
        kerningPairsByCharCode.addItem(46, -40);
        kerningPairsByCharCode.addItem(120, -30);
        kerningPairsByCharCode.addItem(118, -15);
        kerningPairsByCharCode.addItem(44, -40);
        if (!kerningPairs.tryGetValue(68, /*out*/outValue)) {
            kerningPairs.addItem(68,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(65, -40);
        kerningPairsByCharCode.addItem(87, -40);
        kerningPairsByCharCode.addItem(89, -90);
        kerningPairsByCharCode.addItem(46, -70);
        kerningPairsByCharCode.addItem(86, -70);
        kerningPairsByCharCode.addItem(44, -70);
        if (!kerningPairs.tryGetValue(146, /*out*/outValue)) {
            kerningPairs.addItem(146,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(100, -50);
        kerningPairsByCharCode.addItem(32, -70);
        // A pair can repeat one code: 146 followed by 146 gives -57, and the row for 145 further
        // down has the same value for 145 followed by 145.
        kerningPairsByCharCode.addItem(146, -57);
        kerningPairsByCharCode.addItem(114, -50);
        kerningPairsByCharCode.addItem(115, -50);
        if (!kerningPairs.tryGetValue(82, /*out*/outValue)) {
            kerningPairs.addItem(82,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(79, -20);
        kerningPairsByCharCode.addItem(87, -30);
        kerningPairsByCharCode.addItem(85, -40);
        kerningPairsByCharCode.addItem(89, -50);
        kerningPairsByCharCode.addItem(84, -30);
        kerningPairsByCharCode.addItem(86, -50);
        if (!kerningPairs.tryGetValue(75, /*out*/outValue)) {
            kerningPairs.addItem(75,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(111, -40);
        kerningPairsByCharCode.addItem(79, -50);
        kerningPairsByCharCode.addItem(117, -30);
        kerningPairsByCharCode.addItem(121, -50);
        kerningPairsByCharCode.addItem(101, -40);
        if (!kerningPairs.tryGetValue(119, /*out*/outValue)) {
            kerningPairs.addItem(119,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(111, -10);
        kerningPairsByCharCode.addItem(97, -15);
        kerningPairsByCharCode.addItem(46, -60);
        kerningPairsByCharCode.addItem(101, -10);
        kerningPairsByCharCode.addItem(44, -60);
        if (!kerningPairs.tryGetValue(58, /*out*/outValue)) {
            kerningPairs.addItem(58,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(32, -50);
        if (!kerningPairs.tryGetValue(114, /*out*/outValue)) {
            kerningPairs.addItem(114,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        // The row for 114 mixes signs. Most entries are positive, from 15 up to 40, while 44, 46
        // and 97 get -50, -50 and -10. Code that reads this table cannot assume that every
        // adjustment is negative.
        kerningPairsByCharCode.addItem(107, 15);
        kerningPairsByCharCode.addItem(58, 30);
        kerningPairsByCharCode.addItem(112, 30);
        kerningPairsByCharCode.addItem(108, 15);
        kerningPairsByCharCode.addItem(118, 30);
        kerningPairsByCharCode.addItem(44, -50);
        kerningPairsByCharCode.addItem(59, 30);
        kerningPairsByCharCode.addItem(105, 15);
        kerningPairsByCharCode.addItem(109, 25);
        kerningPairsByCharCode.addItem(97, -10);
        kerningPairsByCharCode.addItem(117, 15);
        kerningPairsByCharCode.addItem(116, 40);
        kerningPairsByCharCode.addItem(121, 30);
        kerningPairsByCharCode.addItem(46, -50);
        kerningPairsByCharCode.addItem(110, 25);
        if (!kerningPairs.tryGetValue(67, /*out*/outValue)) {
            kerningPairs.addItem(67,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(46, -30);
        kerningPairsByCharCode.addItem(44, -30);
        if (!kerningPairs.tryGetValue(145, /*out*/outValue)) {
            kerningPairs.addItem(145,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(145, -57);
        if (!kerningPairs.tryGetValue(103, /*out*/outValue)) {
            kerningPairs.addItem(103,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(114, -10);
        if (!kerningPairs.tryGetValue(66, /*out*/outValue)) {
            kerningPairs.addItem(66,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(85, -10);
        kerningPairsByCharCode.addItem(46, -20);
        kerningPairsByCharCode.addItem(44, -20);
        if (!kerningPairs.tryGetValue(81, /*out*/outValue)) {
            kerningPairs.addItem(81,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(85, -10);
        if (!kerningPairs.tryGetValue(76, /*out*/outValue)) {
            kerningPairs.addItem(76,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(148, -140);
        // With -160 for 146, and -140 for 148 and 89, row 76 holds some of the largest magnitudes
        // in the table. Only the -180 entries in row 80 go further.
        kerningPairsByCharCode.addItem(146, -160);
        kerningPairsByCharCode.addItem(87, -70);
        kerningPairsByCharCode.addItem(89, -140);
        kerningPairsByCharCode.addItem(121, -30);
        kerningPairsByCharCode.addItem(84, -110);
        kerningPairsByCharCode.addItem(86, -110);
        if (!kerningPairs.tryGetValue(98, /*out*/outValue)) {
            kerningPairs.addItem(98,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(117, -20);
        kerningPairsByCharCode.addItem(121, -20);
        kerningPairsByCharCode.addItem(46, -40);
        kerningPairsByCharCode.addItem(108, -20);
        kerningPairsByCharCode.addItem(98, -10);
        kerningPairsByCharCode.addItem(118, -20);
        kerningPairsByCharCode.addItem(44, -40);
        if (!kerningPairs.tryGetValue(44, /*out*/outValue)) {
            kerningPairs.addItem(44,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(148, -100);
        kerningPairsByCharCode.addItem(146, -100);
        if (!kerningPairs.tryGetValue(148, /*out*/outValue)) {
            kerningPairs.addItem(148,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(32, -40);
        if (!kerningPairs.tryGetValue(109, /*out*/outValue)) {
            kerningPairs.addItem(109,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(117, -10);
        kerningPairsByCharCode.addItem(121, -15);
        if (!kerningPairs.tryGetValue(248, /*out*/outValue)) {
            kerningPairs.addItem(248,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        // This is the longest row, with 28 second codes. Most share -55, while 118, 119 and 121
        // get -70, 120 gets -85, and 44 and 46 get -95.
        kerningPairsByCharCode.addItem(107, -55);
        kerningPairsByCharCode.addItem(104, -55);
        kerningPairsByCharCode.addItem(99, -55);
        kerningPairsByCharCode.addItem(112, -55);
        kerningPairsByCharCode.addItem(113, -55);
        kerningPairsByCharCode.addItem(118, -70);
        kerningPairsByCharCode.addItem(105, -55);
        kerningPairsByCharCode.addItem(97, -55);
        kerningPairsByCharCode.addItem(117, -55);
        kerningPairsByCharCode.addItem(116, -55);
        kerningPairsByCharCode.addItem(106, -55);
        kerningPairsByCharCode.addItem(115, -55);
        kerningPairsByCharCode.addItem(122, -55);
        kerningPairsByCharCode.addItem(100, -55);
        kerningPairsByCharCode.addItem(111, -55);
        kerningPairsByCharCode.addItem(119, -70);
        kerningPairsByCharCode.addItem(114, -55);
        kerningPairsByCharCode.addItem(103, -55);
        kerningPairsByCharCode.addItem(108, -55);
        kerningPairsByCharCode.addItem(98, -55);
        kerningPairsByCharCode.addItem(44, -95);
        kerningPairsByCharCode.addItem(109, -55);
        kerningPairsByCharCode.addItem(102, -55);
        kerningPairsByCharCode.addItem(121, -70);
        kerningPairsByCharCode.addItem(46, -95);
        kerningPairsByCharCode.addItem(110, -55);
        kerningPairsByCharCode.addItem(120, -85);
        kerningPairsByCharCode.addItem(101, -55);
        if (!kerningPairs.tryGetValue(102, /*out*/outValue)) {
            kerningPairs.addItem(102,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        // This is the largest positive adjustment in the table: 102 followed by 148 gives 60, and
        // 146 in this same row gives 50.
        kerningPairsByCharCode.addItem(148, 60);
        kerningPairsByCharCode.addItem(111, -30);
        kerningPairsByCharCode.addItem(146, 50);
        kerningPairsByCharCode.addItem(97, -30);
        kerningPairsByCharCode.addItem(46, -30);
        kerningPairsByCharCode.addItem(101, -30);
        kerningPairsByCharCode.addItem(44, -30);
        if (!kerningPairs.tryGetValue(74, /*out*/outValue)) {
            kerningPairs.addItem(74,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(97, -20);
        kerningPairsByCharCode.addItem(65, -20);
        kerningPairsByCharCode.addItem(117, -20);
        kerningPairsByCharCode.addItem(46, -30);
        kerningPairsByCharCode.addItem(44, -30);
        if (!kerningPairs.tryGetValue(89, /*out*/outValue)) {
            kerningPairs.addItem(89,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        // Row 89 uses -140 for six second codes (111, 45, 97, 46, 101 and 44). Its weakest entry
        // is -20, for 105.
        kerningPairsByCharCode.addItem(111, -140);
        kerningPairsByCharCode.addItem(45, -140);
        kerningPairsByCharCode.addItem(105, -20);
        kerningPairsByCharCode.addItem(79, -85);
        kerningPairsByCharCode.addItem(58, -60);
        kerningPairsByCharCode.addItem(97, -140);
        kerningPairsByCharCode.addItem(65, -110);
        kerningPairsByCharCode.addItem(117, -110);
        kerningPairsByCharCode.addItem(46, -140);
        kerningPairsByCharCode.addItem(101, -140);
        kerningPairsByCharCode.addItem(59, -60);
        kerningPairsByCharCode.addItem(44, -140);
        if (!kerningPairs.tryGetValue(121, /*out*/outValue)) {
            kerningPairs.addItem(121,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(111, -20);
        kerningPairsByCharCode.addItem(97, -20);
        kerningPairsByCharCode.addItem(46, -100);
        kerningPairsByCharCode.addItem(101, -20);
        kerningPairsByCharCode.addItem(44, -100);
        if (!kerningPairs.tryGetValue(84, /*out*/outValue)) {
            kerningPairs.addItem(84,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(111, -120);
        kerningPairsByCharCode.addItem(79, -40);
        kerningPairsByCharCode.addItem(58, -20);
        kerningPairsByCharCode.addItem(119, -120);
        kerningPairsByCharCode.addItem(114, -120);
        kerningPairsByCharCode.addItem(44, -120);
        kerningPairsByCharCode.addItem(59, -20);
        kerningPairsByCharCode.addItem(45, -140);
        kerningPairsByCharCode.addItem(65, -120);
        kerningPairsByCharCode.addItem(97, -120);
        kerningPairsByCharCode.addItem(117, -120);
        kerningPairsByCharCode.addItem(121, -120);
        kerningPairsByCharCode.addItem(46, -120);
        kerningPairsByCharCode.addItem(101, -120);
        if (!kerningPairs.tryGetValue(46, /*out*/outValue)) {
            kerningPairs.addItem(46,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        // Rows 46 and 44 share second codes 148 and 146, each at -100. Row 46 also adjusts a
        // following 32 by -60.
        kerningPairsByCharCode.addItem(148, -100);
        kerningPairsByCharCode.addItem(32, -60);
        kerningPairsByCharCode.addItem(146, -100);
        if (!kerningPairs.tryGetValue(110, /*out*/outValue)) {
            kerningPairs.addItem(110,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(117, -10);
        kerningPairsByCharCode.addItem(121, -15);
        kerningPairsByCharCode.addItem(118, -20);
        if (!kerningPairs.tryGetValue(120, /*out*/outValue)) {
            kerningPairs.addItem(120,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(101, -30);
        // This is the last row filled. After it, no more kerning entries are added anywhere in
        // this class, so the table is complete once class initialization ends.
        if (!kerningPairs.tryGetValue(101, /*out*/outValue)) {
            kerningPairs.addItem(101,
                outValue[0] = new Dictionary<Integer, Integer>());
        }
        kerningPairsByCharCode = outValue[0];
        kerningPairsByCharCode.addItem(119, -20);
        kerningPairsByCharCode.addItem(121, -20);
        kerningPairsByCharCode.addItem(46, -15);
        kerningPairsByCharCode.addItem(120, -30);
        kerningPairsByCharCode.addItem(118, -30);
        kerningPairsByCharCode.addItem(44, -15);
        // This is the final step of class initialization and gives standardFonts its single entry.
        standardFonts.addItem("Helvetica");
    }

	/**
	 * Built for each instance from a name that matches the literal getEncodingName returns, so the
	 * two must be changed together to keep the reported encoding and the one actually used in
	 * step. getCharCode and canEncode both go through this object.
	 */
	private final Encoding encoding = Encoding.forName("WinAnsiEncoding");
	/**
	 * This flag is only stored and reported back by hasKerning. Nothing else in this class reads
	 * it.
	 */
	private boolean symbolic = false;

	/**
	 * Delegates with false, so hasKerning returns false on an instance built with this
	 * constructor.
	 */
	public HelveticaMetrics()
    {
        this(false);
	}

	/**
	 * The flag affects only the value hasKerning returns. Widths, kerning and encoding are the
	 * same either way.
	 */
	public HelveticaMetrics(boolean useSymbolicFont)
    {
		this.symbolic = useSymbolicFont;
	}

	/**
	 * Returns a fixed literal rather than asking the encoding field. It is the same string passed
	 * to Encoding.forName above.
	 */
	@Override
	public String getEncodingName()
    {
		return "WinAnsiEncoding";
	}

	/**
	 * getFontName and getDisplayName return the same literal. It also matches the one entry placed
	 * in standardFonts.
	 */
	@Override
	public String getFontName()
    {
		return "Helvetica";
	}

	@Override
	public String getDisplayName()
    {
		return "Helvetica";
	}

	/**
	 * Scales only by multiplication, with no division: a value of 10 gives 7180, 0 gives 0, and a
	 * negative value gives a negative result. The product wraps around int once value exceeds
	 * 2,990,924.
	 */
	@Override
	public int getCapHeight(int value)
    {
		return value * 718;
	}

	@Override
	public int getAscent(int value)
    {
		// Uses the same factor as getCapHeight, so for any value the two results are equal.
		return value * 718;
	}

	/**
	 * The factor is negative, so a positive value gives a result below zero; for example, 10 gives
	 * -2070. Per unit of value, getAscent(1) - getDescent(1) is 718 - (-207) = 925.
	 */
	@Override
	public int getDescent(int value)
    {
		return value * -207;
	}

	/**
	 * A value of 10 gives 5230. Because 523 is smaller than the cap height factor of 718,
	 * getXHeight(v) is less than getCapHeight(v) for any positive v where neither product
	 * overflows.
	 */
	@Override
	public int getXHeight(int value)
    {
		return value * 523;
	}
	
	/**
	 * Uses the code directly as an array index with no encoding step, so charCode must already be
	 * a single-byte code in 0..255. For example, code 65 at fontSize 12 gives 667 × 12 = 8004,
	 * while an unassigned code such as 10 gives 0 at any size.
	 */
	@Override
    public int getScaledWidth(int charCode, int fontSize)
    {
        return glyphWidths[charCode] * fontSize;
    }
	
	/**
	 * The result depends only on the flag passed to the constructor. getKerningPairs returns the
	 * same filled table whether this is true or false.
	 */
	@Override
	public boolean hasKerning()
	{
		return this.symbolic;
	}
	
	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs()
    {
		// Returns the shared static map itself, so any change a caller makes to it is seen by
		// every instance and every later call. Reading an adjustment takes two lookups, first code
		// then second code. A first code with no row, such as 72, has no entry at the outer level.
		return kerningPairs;
	}

	/**
	 * Converts a character code into a single-byte code that getScaledWidth and the kerning table
	 * can use. For example, if encode returns 0 for some input, notifyMissingChar receives that
	 * input and the method returns '#', which is 35 and has width 556 in glyphWidths.
	 */
	@Override
	public int getCharCode(int code)
    {
		// Runs before the encoding lookup, so whatever preparation beginCharLookup does is finished
		// first.
		beginCharLookup();
		int result = encoding.encode(code);
		// Zero counts as "no mapping", so a character whose encoded value is 0 is also sent to the
		// fallback below. Any other result is returned unchanged.
		if (result != 0)
			return result;

		// Reports the original input code, not the substitute. This call happens only on the zero
		// path, so mapped characters never reach it.
		notifyMissingChar(code);

		// Handle unsupported character
		return '#';
	}

	@Override
	public boolean canEncode(char ch)
    {
		// Tests the same encoding as getCharCode but without calling beginCharLookup or
		// notifyMissingChar, so a caller can check a character before converting it without
		// triggering a report. Only results above 0 count as encodable.
		return encoding.encode(ch) > 0;
	}
}
