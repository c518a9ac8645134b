/*
 * Supplies fixed metrics for one font under a single-byte encoding: a 256-entry width table and a
 * nested map of pair adjustments, both filled once by the static initializer and shared by every
 * instance. The vertical metric methods and countBetween multiply a stored value by the caller's
 * font size with no further scaling, so results grow linearly with size. getOffsets returns the
 * slice of the width table from code 32 to 255, and getIndexMap returns the pair map itself. Each
 * instance holds only an encoding object and a flag. mapChar and isAllowed both ask the encoding
 * for a char and treat zero as no mapping, and mapChar also reports each call and each miss to
 * inherited helpers.
 */
package com.aspose.p6a2feef8.p883e881b.fontmetrics;

import com.aspose.p6a2feef8.fontlookup.FontEncoding;
import com.aspose.p6a2feef8.fontlookup.FontFamily;
import com.aspose.p6a2feef8.fontlookup.BaseTokenizer;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Nearly every override returns a value built from the static fields, so two instances differ only
 * in the symbolic flag. They also differ in their separately created encoding objects, which are
 * built from the same name.
 */
public class TimesBoldMetrics extends DefaultTokenizer {
    /**
     * Returned by getLabel and, through it, by getSource, so those two always agree.
     */
    private static String fontName = "Times-Bold";
    /**
     * Returned unchanged by getContent.
     */
    private static String fullName = "Times Bold";
    /**
     * Stays null until the last step of the static initializer assigns it a one-element list.
     * getTokens then returns that same list object to every caller.
     */
    private static List<String> familyNames;
    /**
     * Returned by getPrefix. The encoding field is built from an identical literal rather than
     * from this field, so changing one does not change the other.
     */
    private static String encodingName = "WinAnsiEncoding";
    /**
     * Scaled by previousIndex. For example, previousIndex(10) gives 10 * 676 = 6760.
     */
    private static int capHeight = 676;
    /**
     * Scaled by codeAt. For example, codeAt(10) gives 10 * 461 = 4610.
     */
    private static int xHeight = 461;
    /**
     * Scaled by nextIndex. It holds the same value as capHeight, so nextIndex and previousIndex
     * return equal results for any size.
     */
    private static int ascender = 676;
    /**
     * Negative, so lengthAt returns a negative number for any positive font size. For example,
     * lengthAt(12) gives 12 * -205 = -2460.
     */
    private static int descender = -205;
    /**
     * Together with lastChar this bounds the range that getOffsets copies: codes 32 through 255,
     * which is 224 entries.
     */
    private static int firstChar = 32;
    private static int lastChar = 255;
    /**
     * Indexed directly by character code in countBetween, so valid codes are 0 to 255. Java fills
     * the array with zeros, so any code the static block never assigns reads as width 0. That
     * includes all of 0–31 and some codes in range, such as 127, 160 and 173.
     */
    private static int[] charWidths = new int[256];
    /**
     * Created per instance by name lookup. A zero result from its encode method is what mapChar
     * and isAllowed read as "no mapping".
     */
    private FontEncoding encoding = FontEncoding.forName("WinAnsiEncoding");
    /**
     * The outer key is one character code and the inner key is a code paired with it; the value is
     * the adjustment for that pair. Only pairs added in the static block exist, so a lookup on any
     * other code finds no key.
     */
    private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;
    /**
     * Set only by the constructors and read only by isComplete.
     */
    private boolean symbolic = false;

    static {
        // The widths are plain array stores in no particular code order, so their order does not
        // matter. If an index were written twice, the later store would win.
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
        // The map is built here, when the class is initialised. That happens once, so every
        // instance sees the same rows.
        kerningPairs = new Dictionary<>();
        Object placeholder = null;
        // Each block below follows the same pattern: choose an outer code, create an empty row if
        // none exists, fetch the row, then add its paired codes. All outer codes used in this
        // initializer are distinct, so each guard creates a fresh row. A repeated code would add
        // to the existing row instead of replacing it.
        int code = 79;
        // Without this guard the next get_Item would look up a key that has not been added yet.
        if (!kerningPairs.containsKey(code)) {
            Dictionary row = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code), row);
        }
        // The guard above ensures this code has a row, so this fetch returns a row and not a
        // missing entry.
        Dictionary row = kerningPairs.get_Item(code);
        row.addItem(Integer.valueOf(65), Integer.valueOf(-40));
        row.addItem(Integer.valueOf(87), Integer.valueOf(-50));
        row.addItem(Integer.valueOf(89), Integer.valueOf(-50));
        row.addItem(Integer.valueOf(84), Integer.valueOf(-40));
        // Zero adjustments are stored as real entries, so a present inner key does not mean a
        // nonzero adjustment.
        row.addItem(Integer.valueOf(46), Integer.valueOf(0));
        row.addItem(Integer.valueOf(86), Integer.valueOf(-50));
        row.addItem(Integer.valueOf(88), Integer.valueOf(-40));
        row.addItem(Integer.valueOf(44), Integer.valueOf(0));
        // Same pattern, with a three-entry row. After this block, the pair (107, 111) gives -15.
        int code1 = 107;
        if (!kerningPairs.containsKey(code1)) {
            // This row variable is scoped to the if block, which is why a variable of the same
            // name can be declared just after it.
            Dictionary row1 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code1), row1);
        }
        Dictionary row1 = kerningPairs.get_Item(code1);
        row1.addItem(Integer.valueOf(111), Integer.valueOf(-15));
        row1.addItem(Integer.valueOf(121), Integer.valueOf(-15));
        row1.addItem(Integer.valueOf(101), Integer.valueOf(-10));
        int code2 = 112;
        if (!kerningPairs.containsKey(code2)) {
            Dictionary row2 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code2), row2);
        }
        // A single-entry row is filled by chaining onto get_Item without a local variable; the
        // value added is 0.
        kerningPairs.get_Item(code2).addItem(Integer.valueOf(121), Integer.valueOf(0));
        int code3 = 80;
        if (!kerningPairs.containsKey(code3)) {
            Dictionary row2 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code3), row2);
        }
        // After this block, looking up 80 then 46 gives -110, the largest magnitude in this row.
        Dictionary row2 = kerningPairs.get_Item(code3);
        row2.addItem(Integer.valueOf(111), Integer.valueOf(-20));
        row2.addItem(Integer.valueOf(97), Integer.valueOf(-10));
        row2.addItem(Integer.valueOf(65), Integer.valueOf(-74));
        row2.addItem(Integer.valueOf(46), Integer.valueOf(-110));
        row2.addItem(Integer.valueOf(101), Integer.valueOf(-20));
        row2.addItem(Integer.valueOf(44), Integer.valueOf(-92));
        int code4 = 86;
        if (!kerningPairs.containsKey(code4)) {
            Dictionary row3 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code4), row3);
        }
        // With 13 entries this is one of the larger rows. For example, looking up 86 then 65 gives
        // -135, and 86 then 46 gives -145.
        Dictionary row3 = kerningPairs.get_Item(code4);
        row3.addItem(Integer.valueOf(111), Integer.valueOf(-100));
        row3.addItem(Integer.valueOf(79), Integer.valueOf(-45));
        row3.addItem(Integer.valueOf(58), Integer.valueOf(-92));
        row3.addItem(Integer.valueOf(71), Integer.valueOf(-30));
        row3.addItem(Integer.valueOf(44), Integer.valueOf(-129));
        row3.addItem(Integer.valueOf(59), Integer.valueOf(-92));
        row3.addItem(Integer.valueOf(45), Integer.valueOf(-74));
        row3.addItem(Integer.valueOf(105), Integer.valueOf(-37));
        row3.addItem(Integer.valueOf(65), Integer.valueOf(-135));
        row3.addItem(Integer.valueOf(97), Integer.valueOf(-92));
        row3.addItem(Integer.valueOf(117), Integer.valueOf(-92));
        row3.addItem(Integer.valueOf(46), Integer.valueOf(-145));
        row3.addItem(Integer.valueOf(101), Integer.valueOf(-100));
        int code5 = 118;
        if (!kerningPairs.containsKey(code5)) {
            Dictionary row4 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code5), row4);
        }
        Dictionary row4 = kerningPairs.get_Item(code5);
        row4.addItem(Integer.valueOf(111), Integer.valueOf(-10));
        row4.addItem(Integer.valueOf(97), Integer.valueOf(-10));
        row4.addItem(Integer.valueOf(46), Integer.valueOf(-70));
        row4.addItem(Integer.valueOf(101), Integer.valueOf(-10));
        row4.addItem(Integer.valueOf(44), Integer.valueOf(-55));
        // This row is keyed by 32, the lowest code in the width table, so pairs are not limited to
        // codes with visible glyphs.
        int code6 = 32;
        if (!kerningPairs.containsKey(code6)) {
            Dictionary row5 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code6), row5);
        }
        Dictionary row5 = kerningPairs.get_Item(code6);
        row5.addItem(Integer.valueOf(65), Integer.valueOf(-55));
        row5.addItem(Integer.valueOf(87), Integer.valueOf(-30));
        // The codes 147 and 145 are paired here with 0, which is stored like any other entry.
        row5.addItem(Integer.valueOf(147), Integer.valueOf(0));
        row5.addItem(Integer.valueOf(89), Integer.valueOf(-55));
        row5.addItem(Integer.valueOf(84), Integer.valueOf(-30));
        row5.addItem(Integer.valueOf(145), Integer.valueOf(0));
        row5.addItem(Integer.valueOf(86), Integer.valueOf(-45));
        int code7 = 97;
        if (!kerningPairs.containsKey(code7)) {
            Dictionary row6 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code7), row6);
        }
        Dictionary row6 = kerningPairs.get_Item(code7);
        // Six of the seven entries in this row are 0; only the pair with 118 adjusts, by -25.
        row6.addItem(Integer.valueOf(119), Integer.valueOf(0));
        row6.addItem(Integer.valueOf(116), Integer.valueOf(0));
        row6.addItem(Integer.valueOf(121), Integer.valueOf(0));
        row6.addItem(Integer.valueOf(112), Integer.valueOf(0));
        row6.addItem(Integer.valueOf(103), Integer.valueOf(0));
        row6.addItem(Integer.valueOf(98), Integer.valueOf(0));
        row6.addItem(Integer.valueOf(118), Integer.valueOf(-25));
        int code8 = 70;
        if (!kerningPairs.containsKey(code8)) {
            Dictionary row7 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code8), row7);
        }
        Dictionary row7 = kerningPairs.get_Item(code8);
        row7.addItem(Integer.valueOf(111), Integer.valueOf(-25));
        row7.addItem(Integer.valueOf(105), Integer.valueOf(0));
        row7.addItem(Integer.valueOf(114), Integer.valueOf(0));
        row7.addItem(Integer.valueOf(97), Integer.valueOf(-25));
        // For example, a caller adding the pair value to the width of the first code, using
        // countBetween(70, 1) = 611 and this -90, would get 521. How callers combine these values
        // is decided outside this class.
        row7.addItem(Integer.valueOf(65), Integer.valueOf(-90));
        row7.addItem(Integer.valueOf(46), Integer.valueOf(-110));
        row7.addItem(Integer.valueOf(101), Integer.valueOf(-25));
        row7.addItem(Integer.valueOf(44), Integer.valueOf(-92));
        int code9 = 85;
        if (!kerningPairs.containsKey(code9)) {
            Dictionary row8 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code9), row8);
        }
        Dictionary row8 = kerningPairs.get_Item(code9);
        row8.addItem(Integer.valueOf(65), Integer.valueOf(-60));
        row8.addItem(Integer.valueOf(46), Integer.valueOf(-50));
        row8.addItem(Integer.valueOf(44), Integer.valueOf(-50));
        int code10 = 100;
        if (!kerningPairs.containsKey(code10)) {
            Dictionary row9 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code10), row9);
        }
        Dictionary row9 = kerningPairs.get_Item(code10);
        row9.addItem(Integer.valueOf(100), Integer.valueOf(0));
        row9.addItem(Integer.valueOf(119), Integer.valueOf(-15));
        row9.addItem(Integer.valueOf(121), Integer.valueOf(0));
        row9.addItem(Integer.valueOf(46), Integer.valueOf(0));
        row9.addItem(Integer.valueOf(118), Integer.valueOf(0));
        row9.addItem(Integer.valueOf(44), Integer.valueOf(0));
        int code11 = 83;
        if (!kerningPairs.containsKey(code11)) {
            Dictionary row10 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code11), row10);
        }
        Dictionary row10 = kerningPairs.get_Item(code11);
        row10.addItem(Integer.valueOf(46), Integer.valueOf(0));
        row10.addItem(Integer.valueOf(44), Integer.valueOf(0));
        int code12 = 122;
        if (!kerningPairs.containsKey(code12)) {
            Dictionary row11 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code12), row11);
        }
        Dictionary row11 = kerningPairs.get_Item(code12);
        row11.addItem(Integer.valueOf(111), Integer.valueOf(0));
        row11.addItem(Integer.valueOf(101), Integer.valueOf(0));
        int code13 = 68;
        if (!kerningPairs.containsKey(code13)) {
            Dictionary row12 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code13), row12);
        }
        Dictionary row12 = kerningPairs.get_Item(code13);
        row12.addItem(Integer.valueOf(65), Integer.valueOf(-35));
        row12.addItem(Integer.valueOf(87), Integer.valueOf(-40));
        row12.addItem(Integer.valueOf(89), Integer.valueOf(-40));
        row12.addItem(Integer.valueOf(46), Integer.valueOf(-20));
        row12.addItem(Integer.valueOf(86), Integer.valueOf(-40));
        row12.addItem(Integer.valueOf(44), Integer.valueOf(0));
        // Row keyed by 146, a code above 127, which shows that pair codes span the whole
        // single-byte range.
        int code14 = 146;
        if (!kerningPairs.containsKey(code14)) {
            Dictionary row13 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code14), row13);
        }
        Dictionary row13 = kerningPairs.get_Item(code14);
        row13.addItem(Integer.valueOf(148), Integer.valueOf(0));
        row13.addItem(Integer.valueOf(100), Integer.valueOf(-20));
        row13.addItem(Integer.valueOf(32), Integer.valueOf(-74));
        // A code can be paired with itself: 146 followed by 146 gives -63.
        row13.addItem(Integer.valueOf(146), Integer.valueOf(-63));
        row13.addItem(Integer.valueOf(114), Integer.valueOf(-20));
        row13.addItem(Integer.valueOf(116), Integer.valueOf(0));
        row13.addItem(Integer.valueOf(108), Integer.valueOf(0));
        row13.addItem(Integer.valueOf(115), Integer.valueOf(-37));
        row13.addItem(Integer.valueOf(118), Integer.valueOf(-20));
        int code15 = 58;
        if (!kerningPairs.containsKey(code15)) {
            Dictionary row14 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code15), row14);
        }
        // The only entry for 58 is a zero adjustment with 32.
        kerningPairs.get_Item(code15).addItem(Integer.valueOf(32), Integer.valueOf(0));
        int code16 = 119;
        if (!kerningPairs.containsKey(code16)) {
            Dictionary row14 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code16), row14);
        }
        Dictionary row14 = kerningPairs.get_Item(code16);
        row14.addItem(Integer.valueOf(111), Integer.valueOf(-10));
        row14.addItem(Integer.valueOf(97), Integer.valueOf(0));
        row14.addItem(Integer.valueOf(104), Integer.valueOf(0));
        row14.addItem(Integer.valueOf(46), Integer.valueOf(-70));
        row14.addItem(Integer.valueOf(101), Integer.valueOf(0));
        row14.addItem(Integer.valueOf(44), Integer.valueOf(-55));
        int code17 = 75;
        if (!kerningPairs.containsKey(code17)) {
            Dictionary row15 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code17), row15);
        }
        Dictionary row15 = kerningPairs.get_Item(code17);
        row15.addItem(Integer.valueOf(111), Integer.valueOf(-25));
        row15.addItem(Integer.valueOf(79), Integer.valueOf(-30));
        row15.addItem(Integer.valueOf(117), Integer.valueOf(-15));
        row15.addItem(Integer.valueOf(121), Integer.valueOf(-45));
        row15.addItem(Integer.valueOf(101), Integer.valueOf(-25));
        int code18 = 82;
        if (!kerningPairs.containsKey(code18)) {
            Dictionary row16 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code18), row16);
        }
        Dictionary row16 = kerningPairs.get_Item(code18);
        row16.addItem(Integer.valueOf(79), Integer.valueOf(-30));
        row16.addItem(Integer.valueOf(87), Integer.valueOf(-35));
        row16.addItem(Integer.valueOf(85), Integer.valueOf(-30));
        row16.addItem(Integer.valueOf(89), Integer.valueOf(-35));
        row16.addItem(Integer.valueOf(84), Integer.valueOf(-40));
        row16.addItem(Integer.valueOf(86), Integer.valueOf(-55));
        int code19 = 145;
        if (!kerningPairs.containsKey(code19)) {
            Dictionary row17 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code19), row17);
        }
        Dictionary row17 = kerningPairs.get_Item(code19);
        row17.addItem(Integer.valueOf(65), Integer.valueOf(-10));
        // As with 146, this code pairs with itself, here giving -63.
        row17.addItem(Integer.valueOf(145), Integer.valueOf(-63));
        int code20 = 103;
        if (!kerningPairs.containsKey(code20)) {
            Dictionary row18 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code20), row18);
        }
        Dictionary row18 = kerningPairs.get_Item(code20);
        row18.addItem(Integer.valueOf(111), Integer.valueOf(0));
        row18.addItem(Integer.valueOf(105), Integer.valueOf(0));
        row18.addItem(Integer.valueOf(114), Integer.valueOf(0));
        row18.addItem(Integer.valueOf(97), Integer.valueOf(0));
        row18.addItem(Integer.valueOf(121), Integer.valueOf(0));
        row18.addItem(Integer.valueOf(46), Integer.valueOf(-15));
        row18.addItem(Integer.valueOf(103), Integer.valueOf(0));
        row18.addItem(Integer.valueOf(101), Integer.valueOf(0));
        row18.addItem(Integer.valueOf(44), Integer.valueOf(0));
        int code21 = 66;
        if (!kerningPairs.containsKey(code21)) {
            Dictionary row19 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code21), row19);
        }
        Dictionary row19 = kerningPairs.get_Item(code21);
        row19.addItem(Integer.valueOf(65), Integer.valueOf(-30));
        row19.addItem(Integer.valueOf(85), Integer.valueOf(-10));
        row19.addItem(Integer.valueOf(46), Integer.valueOf(0));
        row19.addItem(Integer.valueOf(44), Integer.valueOf(0));
        int code22 = 98;
        if (!kerningPairs.containsKey(code22)) {
            Dictionary row20 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code22), row20);
        }
        Dictionary row20 = kerningPairs.get_Item(code22);
        row20.addItem(Integer.valueOf(117), Integer.valueOf(-20));
        row20.addItem(Integer.valueOf(121), Integer.valueOf(0));
        row20.addItem(Integer.valueOf(46), Integer.valueOf(-40));
        row20.addItem(Integer.valueOf(108), Integer.valueOf(0));
        row20.addItem(Integer.valueOf(98), Integer.valueOf(-10));
        row20.addItem(Integer.valueOf(118), Integer.valueOf(-15));
        row20.addItem(Integer.valueOf(44), Integer.valueOf(0));
        int code23 = 81;
        if (!kerningPairs.containsKey(code23)) {
            Dictionary row21 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code23), row21);
        }
        Dictionary row21 = kerningPairs.get_Item(code23);
        row21.addItem(Integer.valueOf(85), Integer.valueOf(-10));
        row21.addItem(Integer.valueOf(46), Integer.valueOf(-20));
        row21.addItem(Integer.valueOf(44), Integer.valueOf(0));
        int code24 = 44;
        if (!kerningPairs.containsKey(code24)) {
            Dictionary row22 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code24), row22);
        }
        Dictionary row22 = kerningPairs.get_Item(code24);
        // Row for code 44: two nonzero entries and one zero entry with 32.
        row22.addItem(Integer.valueOf(148), Integer.valueOf(-45));
        row22.addItem(Integer.valueOf(32), Integer.valueOf(0));
        row22.addItem(Integer.valueOf(146), Integer.valueOf(-55));
        int code25 = 102;
        if (!kerningPairs.containsKey(code25)) {
            Dictionary row23 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code25), row23);
        }
        Dictionary row23 = kerningPairs.get_Item(code25);
        // One of only two positive values in the table; the other is 146 → 55 in this same row.
        // Positive entries widen the gap where negative entries narrow it.
        row23.addItem(Integer.valueOf(148), Integer.valueOf(50));
        row23.addItem(Integer.valueOf(111), Integer.valueOf(-25));
        row23.addItem(Integer.valueOf(105), Integer.valueOf(-25));
        row23.addItem(Integer.valueOf(146), Integer.valueOf(55));
        row23.addItem(Integer.valueOf(97), Integer.valueOf(0));
        row23.addItem(Integer.valueOf(102), Integer.valueOf(0));
        row23.addItem(Integer.valueOf(46), Integer.valueOf(-15));
        row23.addItem(Integer.valueOf(108), Integer.valueOf(0));
        row23.addItem(Integer.valueOf(101), Integer.valueOf(0));
        row23.addItem(Integer.valueOf(44), Integer.valueOf(-15));
        int code26 = 84;
        if (!kerningPairs.containsKey(code26)) {
            Dictionary row24 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code26), row24);
        }
        Dictionary row24 = kerningPairs.get_Item(code26);
        // This row has 16 entries, most of them -74 or -92. For example, looking up 84 then 111
        // gives -92.
        row24.addItem(Integer.valueOf(111), Integer.valueOf(-92));
        row24.addItem(Integer.valueOf(79), Integer.valueOf(-18));
        row24.addItem(Integer.valueOf(119), Integer.valueOf(-74));
        row24.addItem(Integer.valueOf(58), Integer.valueOf(-74));
        row24.addItem(Integer.valueOf(114), Integer.valueOf(-74));
        row24.addItem(Integer.valueOf(104), Integer.valueOf(0));
        row24.addItem(Integer.valueOf(44), Integer.valueOf(-74));
        row24.addItem(Integer.valueOf(59), Integer.valueOf(-74));
        row24.addItem(Integer.valueOf(45), Integer.valueOf(-92));
        row24.addItem(Integer.valueOf(105), Integer.valueOf(-18));
        row24.addItem(Integer.valueOf(65), Integer.valueOf(-90));
        row24.addItem(Integer.valueOf(97), Integer.valueOf(-92));
        row24.addItem(Integer.valueOf(117), Integer.valueOf(-92));
        row24.addItem(Integer.valueOf(121), Integer.valueOf(-74));
        row24.addItem(Integer.valueOf(46), Integer.valueOf(-90));
        row24.addItem(Integer.valueOf(101), Integer.valueOf(-92));
        int code27 = 121;
        if (!kerningPairs.containsKey(code27)) {
            Dictionary row25 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code27), row25);
        }
        Dictionary row25 = kerningPairs.get_Item(code27);
        row25.addItem(Integer.valueOf(111), Integer.valueOf(-25));
        row25.addItem(Integer.valueOf(97), Integer.valueOf(0));
        row25.addItem(Integer.valueOf(46), Integer.valueOf(-70));
        row25.addItem(Integer.valueOf(101), Integer.valueOf(-10));
        row25.addItem(Integer.valueOf(44), Integer.valueOf(-55));
        int code28 = 120;
        if (!kerningPairs.containsKey(code28)) {
            Dictionary row26 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code28), row26);
        }
        kerningPairs.get_Item(code28).addItem(Integer.valueOf(101), Integer.valueOf(0));
        int code29 = 101;
        if (!kerningPairs.containsKey(code29)) {
            Dictionary row26 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code29), row26);
        }
        Dictionary row26 = kerningPairs.get_Item(code29);
        row26.addItem(Integer.valueOf(119), Integer.valueOf(0));
        row26.addItem(Integer.valueOf(121), Integer.valueOf(0));
        row26.addItem(Integer.valueOf(112), Integer.valueOf(0));
        row26.addItem(Integer.valueOf(46), Integer.valueOf(0));
        row26.addItem(Integer.valueOf(103), Integer.valueOf(0));
        row26.addItem(Integer.valueOf(98), Integer.valueOf(0));
        row26.addItem(Integer.valueOf(120), Integer.valueOf(0));
        row26.addItem(Integer.valueOf(118), Integer.valueOf(-15));
        row26.addItem(Integer.valueOf(44), Integer.valueOf(0));
        int code30 = 99;
        if (!kerningPairs.containsKey(code30)) {
            Dictionary row27 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code30), row27);
        }
        Dictionary row27 = kerningPairs.get_Item(code30);
        row27.addItem(Integer.valueOf(107), Integer.valueOf(0));
        row27.addItem(Integer.valueOf(104), Integer.valueOf(0));
        row27.addItem(Integer.valueOf(121), Integer.valueOf(0));
        row27.addItem(Integer.valueOf(46), Integer.valueOf(0));
        row27.addItem(Integer.valueOf(108), Integer.valueOf(0));
        row27.addItem(Integer.valueOf(44), Integer.valueOf(0));
        int code31 = 87;
        if (!kerningPairs.containsKey(code31)) {
            Dictionary row28 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code31), row28);
        }
        Dictionary row28 = kerningPairs.get_Item(code31);
        row28.addItem(Integer.valueOf(111), Integer.valueOf(-75));
        row28.addItem(Integer.valueOf(79), Integer.valueOf(-10));
        row28.addItem(Integer.valueOf(58), Integer.valueOf(-55));
        row28.addItem(Integer.valueOf(104), Integer.valueOf(0));
        row28.addItem(Integer.valueOf(44), Integer.valueOf(-92));
        row28.addItem(Integer.valueOf(59), Integer.valueOf(-55));
        row28.addItem(Integer.valueOf(45), Integer.valueOf(-37));
        row28.addItem(Integer.valueOf(105), Integer.valueOf(-18));
        // Looking up 87 then 65 gives -120.
        row28.addItem(Integer.valueOf(65), Integer.valueOf(-120));
        row28.addItem(Integer.valueOf(97), Integer.valueOf(-65));
        row28.addItem(Integer.valueOf(117), Integer.valueOf(-50));
        row28.addItem(Integer.valueOf(121), Integer.valueOf(-60));
        row28.addItem(Integer.valueOf(46), Integer.valueOf(-92));
        row28.addItem(Integer.valueOf(101), Integer.valueOf(-65));
        int code32 = 104;
        if (!kerningPairs.containsKey(code32)) {
            Dictionary row29 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code32), row29);
        }
        kerningPairs.get_Item(code32).addItem(Integer.valueOf(121), Integer.valueOf(-15));
        int code33 = 71;
        if (!kerningPairs.containsKey(code33)) {
            Dictionary row29 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code33), row29);
        }
        Dictionary row29 = kerningPairs.get_Item(code33);
        row29.addItem(Integer.valueOf(46), Integer.valueOf(0));
        row29.addItem(Integer.valueOf(44), Integer.valueOf(0));
        int code34 = 105;
        if (!kerningPairs.containsKey(code34)) {
            Dictionary row30 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code34), row30);
        }
        // Single-entry row: 105 followed by 118 gives -10.
        kerningPairs.get_Item(code34).addItem(Integer.valueOf(118), Integer.valueOf(-10));
        int code35 = 65;
        if (!kerningPairs.containsKey(code35)) {
            Dictionary row30 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code35), row30);
        }
        // Another 16-entry row. It includes 86 → -145, equal in magnitude to 86 → 46 earlier, and
        // 148 → 0.
        Dictionary row30 = kerningPairs.get_Item(code35);
        row30.addItem(Integer.valueOf(79), Integer.valueOf(-45));
        row30.addItem(Integer.valueOf(146), Integer.valueOf(-74));
        row30.addItem(Integer.valueOf(119), Integer.valueOf(-90));
        row30.addItem(Integer.valueOf(87), Integer.valueOf(-130));
        row30.addItem(Integer.valueOf(67), Integer.valueOf(-55));
        row30.addItem(Integer.valueOf(112), Integer.valueOf(-25));
        row30.addItem(Integer.valueOf(81), Integer.valueOf(-45));
        row30.addItem(Integer.valueOf(71), Integer.valueOf(-55));
        row30.addItem(Integer.valueOf(86), Integer.valueOf(-145));
        row30.addItem(Integer.valueOf(118), Integer.valueOf(-100));
        row30.addItem(Integer.valueOf(148), Integer.valueOf(0));
        row30.addItem(Integer.valueOf(85), Integer.valueOf(-50));
        row30.addItem(Integer.valueOf(117), Integer.valueOf(-50));
        row30.addItem(Integer.valueOf(89), Integer.valueOf(-100));
        row30.addItem(Integer.valueOf(121), Integer.valueOf(-74));
        row30.addItem(Integer.valueOf(84), Integer.valueOf(-95));
        // Row keyed by 147, whose own pair with 145 is stored as 0.
        int code36 = 147;
        if (!kerningPairs.containsKey(code36)) {
            Dictionary row31 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code36), row31);
        }
        Dictionary row31 = kerningPairs.get_Item(code36);
        row31.addItem(Integer.valueOf(65), Integer.valueOf(-10));
        row31.addItem(Integer.valueOf(145), Integer.valueOf(0));
        int code37 = 78;
        if (!kerningPairs.containsKey(code37)) {
            Dictionary row32 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code37), row32);
        }
        Dictionary row32 = kerningPairs.get_Item(code37);
        row32.addItem(Integer.valueOf(65), Integer.valueOf(-20));
        row32.addItem(Integer.valueOf(46), Integer.valueOf(0));
        row32.addItem(Integer.valueOf(44), Integer.valueOf(0));
        int code38 = 115;
        if (!kerningPairs.containsKey(code38)) {
            Dictionary row33 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code38), row33);
        }
        kerningPairs.get_Item(code38).addItem(Integer.valueOf(119), Integer.valueOf(0));
        int code39 = 111;
        if (!kerningPairs.containsKey(code39)) {
            Dictionary row33 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code39), row33);
        }
        Dictionary row33 = kerningPairs.get_Item(code39);
        row33.addItem(Integer.valueOf(119), Integer.valueOf(-10));
        row33.addItem(Integer.valueOf(121), Integer.valueOf(0));
        row33.addItem(Integer.valueOf(103), Integer.valueOf(0));
        row33.addItem(Integer.valueOf(120), Integer.valueOf(0));
        row33.addItem(Integer.valueOf(118), Integer.valueOf(-10));
        int code40 = 114;
        if (!kerningPairs.containsKey(code40)) {
            Dictionary row34 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code40), row34);
        }
        // The largest row, with 22 entries. Many are 0, and the biggest adjustments are 46 → -100
        // and 44 → -92.
        Dictionary row34 = kerningPairs.get_Item(code40);
        row34.addItem(Integer.valueOf(111), Integer.valueOf(-18));
        row34.addItem(Integer.valueOf(100), Integer.valueOf(0));
        row34.addItem(Integer.valueOf(107), Integer.valueOf(0));
        row34.addItem(Integer.valueOf(114), Integer.valueOf(0));
        row34.addItem(Integer.valueOf(99), Integer.valueOf(-18));
        row34.addItem(Integer.valueOf(112), Integer.valueOf(-10));
        row34.addItem(Integer.valueOf(103), Integer.valueOf(-10));
        row34.addItem(Integer.valueOf(108), Integer.valueOf(0));
        row34.addItem(Integer.valueOf(113), Integer.valueOf(-18));
        row34.addItem(Integer.valueOf(118), Integer.valueOf(-10));
        row34.addItem(Integer.valueOf(44), Integer.valueOf(-92));
        row34.addItem(Integer.valueOf(45), Integer.valueOf(-37));
        row34.addItem(Integer.valueOf(105), Integer.valueOf(0));
        row34.addItem(Integer.valueOf(109), Integer.valueOf(0));
        row34.addItem(Integer.valueOf(97), Integer.valueOf(0));
        row34.addItem(Integer.valueOf(117), Integer.valueOf(0));
        row34.addItem(Integer.valueOf(116), Integer.valueOf(0));
        row34.addItem(Integer.valueOf(121), Integer.valueOf(0));
        row34.addItem(Integer.valueOf(46), Integer.valueOf(-100));
        row34.addItem(Integer.valueOf(110), Integer.valueOf(-15));
        row34.addItem(Integer.valueOf(115), Integer.valueOf(0));
        row34.addItem(Integer.valueOf(101), Integer.valueOf(-18));
        int code41 = 108;
        if (!kerningPairs.containsKey(code41)) {
            Dictionary row35 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code41), row35);
        }
        Dictionary row35 = kerningPairs.get_Item(code41);
        row35.addItem(Integer.valueOf(119), Integer.valueOf(0));
        row35.addItem(Integer.valueOf(121), Integer.valueOf(0));
        int code42 = 76;
        if (!kerningPairs.containsKey(code42)) {
            Dictionary row36 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code42), row36);
        }
        Dictionary row36 = kerningPairs.get_Item(code42);
        row36.addItem(Integer.valueOf(148), Integer.valueOf(-20));
        row36.addItem(Integer.valueOf(146), Integer.valueOf(-110));
        row36.addItem(Integer.valueOf(87), Integer.valueOf(-92));
        row36.addItem(Integer.valueOf(89), Integer.valueOf(-92));
        row36.addItem(Integer.valueOf(121), Integer.valueOf(-55));
        row36.addItem(Integer.valueOf(84), Integer.valueOf(-92));
        row36.addItem(Integer.valueOf(86), Integer.valueOf(-92));
        int code43 = 148;
        if (!kerningPairs.containsKey(code43)) {
            Dictionary row37 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code43), row37);
        }
        // Single zero entry: 148 followed by 32.
        kerningPairs.get_Item(code43).addItem(Integer.valueOf(32), Integer.valueOf(0));
        int code44 = 109;
        if (!kerningPairs.containsKey(code44)) {
            Dictionary row37 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code44), row37);
        }
        Dictionary row37 = kerningPairs.get_Item(code44);
        row37.addItem(Integer.valueOf(117), Integer.valueOf(0));
        row37.addItem(Integer.valueOf(121), Integer.valueOf(0));
        int code45 = 89;
        if (!kerningPairs.containsKey(code45)) {
            Dictionary row38 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code45), row38);
        }
        // Twelve entries, none of them zero. For example, looking up 89 then 111 gives -111.
        Dictionary row38 = kerningPairs.get_Item(code45);
        row38.addItem(Integer.valueOf(111), Integer.valueOf(-111));
        row38.addItem(Integer.valueOf(45), Integer.valueOf(-92));
        row38.addItem(Integer.valueOf(105), Integer.valueOf(-37));
        row38.addItem(Integer.valueOf(79), Integer.valueOf(-35));
        row38.addItem(Integer.valueOf(58), Integer.valueOf(-92));
        row38.addItem(Integer.valueOf(97), Integer.valueOf(-85));
        row38.addItem(Integer.valueOf(65), Integer.valueOf(-110));
        row38.addItem(Integer.valueOf(117), Integer.valueOf(-92));
        row38.addItem(Integer.valueOf(46), Integer.valueOf(-92));
        row38.addItem(Integer.valueOf(101), Integer.valueOf(-111));
        row38.addItem(Integer.valueOf(59), Integer.valueOf(-92));
        row38.addItem(Integer.valueOf(44), Integer.valueOf(-92));
        int code46 = 74;
        if (!kerningPairs.containsKey(code46)) {
            Dictionary row39 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code46), row39);
        }
        Dictionary row39 = kerningPairs.get_Item(code46);
        row39.addItem(Integer.valueOf(111), Integer.valueOf(-15));
        row39.addItem(Integer.valueOf(97), Integer.valueOf(-15));
        row39.addItem(Integer.valueOf(65), Integer.valueOf(-30));
        row39.addItem(Integer.valueOf(117), Integer.valueOf(-15));
        row39.addItem(Integer.valueOf(46), Integer.valueOf(-20));
        row39.addItem(Integer.valueOf(101), Integer.valueOf(-15));
        row39.addItem(Integer.valueOf(44), Integer.valueOf(0));
        int code47 = 46;
        if (!kerningPairs.containsKey(code47)) {
            Dictionary row40 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code47), row40);
        }
        // Row keyed by 46 holds only the two codes 148 and 146, each with -55.
        Dictionary row40 = kerningPairs.get_Item(code47);
        row40.addItem(Integer.valueOf(148), Integer.valueOf(-55));
        row40.addItem(Integer.valueOf(146), Integer.valueOf(-55));
        int code48 = 110;
        if (!kerningPairs.containsKey(code48)) {
            Dictionary row41 = new Dictionary<>();
            kerningPairs.addItem(Integer.valueOf(code48), row41);
        }
        Dictionary row41 = kerningPairs.get_Item(code48);
        row41.addItem(Integer.valueOf(117), Integer.valueOf(0));
        row41.addItem(Integer.valueOf(121), Integer.valueOf(0));
        row41.addItem(Integer.valueOf(118), Integer.valueOf(-40));
        // Assigned only after every row is built. getTokens then returns this same list, and
        // changes made to it through any caller are seen by all instances.
        familyNames = new List<>();
        familyNames.addItem("Times");
    }

    /**
     * Delegates with false, so isComplete returns false for instances built this way.
     */
    public TimesBoldMetrics() {
        this(false);
    }

    /**
     * The flag is fixed at construction; no method here changes it later.
     */
    public TimesBoldMetrics(boolean symbolic) {
        this.symbolic = symbolic;
    }

    /**
     * Returns the encoding name rather than anything read from the encoding object.
     */
    @Override
    public String getPrefix() {
        return encodingName;
    }

    /**
     * Returns fontName. getSource calls this method, so changing it changes both.
     */
    @Override
    public String getLabel() {
        return fontName;
    }

    /**
     * Delegates instead of reading fontName directly, so a subclass that overrides getLabel
     * changes this result as well.
     */
    @Override
    public String getSource() {
        return getLabel();
    }

    /**
     * Returns fullName, which differs from the getLabel string in having a space instead of a
     * hyphen.
     */
    @Override
    public String getContent() {
        return fullName;
    }

    /**
     * Returns the shared static list itself, not a new list per call.
     */
    @Override
    public List<String> getTokens() {
        return familyNames;
    }

    /**
     * Returns a fixed enum constant regardless of the symbolic flag or the encoding.
     */
    @Override
    public FontFamily getCursor() {
        return FontFamily.TIMES;
    }

    /**
     * Uses int multiplication with no overflow check; fontSize above about 3.17 million overflows.
     * For example, nextIndex(12) gives 8112.
     */
    @Override
    public int nextIndex(int fontSize) {
        return fontSize * ascender;
    }

    /**
     * Same form as nextIndex but uses capHeight; both are 676, so the results are equal.
     */
    @Override
    public int previousIndex(int fontSize) {
        return fontSize * capHeight;
    }

    /**
     * Uses the negative descender, so the sign of the result is opposite to the sign of fontSize.
     */
    @Override
    public int lengthAt(int fontSize) {
        return fontSize * descender;
    }

    /**
     * For example, codeAt(1) returns 461, the unscaled stored value.
     */
    @Override
    public int codeAt(int fontSize) {
        return fontSize * xHeight;
    }

    /**
     * Instance accessor over a static field; getOffsets reads it through this method, so a
     * subclass override would move the slice start.
     */
    public int getFirstChar() {
        return firstChar;
    }

    /**
     * Upper bound used by getOffsets; returning a value above 255 there would run past the
     * 256-entry table.
     */
    public int getLastChar() {
        return lastChar;
    }

    @Override
    public int countBetween(int charCode, int fontSize) {
        // charCode must be between 0 and 255, or the array access throws
        // ArrayIndexOutOfBoundsException; unassigned codes give 0 at any size. For example,
        // countBetween(65, 12) gives 12 * 722 = 8664.
        return fontSize * charWidths[charCode];
    }

    // Widths of the characters from the first to the last char code.
    @Override
    public int[] getOffsets() {
        // A new array is allocated on each call: length 255 - 32 + 1 = 224.
        int[] rv = new int[getLastChar() - getFirstChar() + 1];
        // Copies starting at table index getFirstChar() into position 0, so rv[i] holds the width
        // for code i + 32. For example, rv[33] is charWidths[65] = 722 and rv[0] is charWidths[32]
        // = 250.
        ArrayBase.copyArray(ArrayBase.wrap(charWidths), getFirstChar(), ArrayBase.wrap(rv), 0, getLastChar() - getFirstChar() + 1);
        return rv;
    }

    @Override
    public boolean isComplete() {
        // Reports the constructor flag and nothing else; it is not derived from the tables or the
        // encoding.
        return symbolic;
    }

    @Override
    public Dictionary<Integer, Dictionary<Integer, Integer>> getIndexMap() {
        // Returns the static map itself, so any change a caller makes is seen by every instance
        // and later call.
        return kerningPairs;
    }

    // Characters the encoding cannot map are recorded and replaced.
    @Override
    public char mapChar(char ch) {
        // Called before the lookup, so every call is counted, whether or not the char maps.
        incrementMoves();
        // A result of zero is taken to mean the encoding has no code for ch.
        char mapped = encoding.encode(ch);
        // Any nonzero result is returned as is, without any range check against firstChar or
        // lastChar.
        if (mapped != 0) {
            return mapped;
        }
        // Only chars that map to zero reach this call, so it sees each miss once per mapChar call;
        // repeated misses of the same char are passed each time.
        addCharacter(ch);
        // The caller gets the shared placeholder constant in place of the unmapped char.
        return BaseTokenizer.PLACEHOLDER;
    }

    @Override
    public boolean isAllowed(char ch) {
        // Because char is unsigned, "> 0" here is the same as the "!= 0" test in mapChar. This
        // method itself calls neither incrementMoves nor addCharacter, so asking about a char does
        // not count or record it.
        return encoding.encode(ch) > 0;
    }
}
