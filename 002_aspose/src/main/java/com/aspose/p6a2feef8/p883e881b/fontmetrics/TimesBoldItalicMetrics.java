/*
 * Supplies fixed metrics for a bold italic Times face under WinAnsiEncoding: a 256-slot table of
 * glyph widths indexed by character code, a two-level map of kerning adjustments, vertical
 * measures and name strings. All of these are static and are built once by the static initializer,
 * so every instance shares them. The overridden accessors either multiply a caller-supplied factor
 * by one stored metric or return a stored table or string. Each instance holds only its own
 * kerning flag and encoding object, and mapChar and isAllowed route characters through that
 * encoding. When the encoding yields zero, mapChar records the character and returns a
 * placeholder.
 */
package com.aspose.p6a2feef8.p883e881b.fontmetrics;

import com.aspose.p6a2feef8.fontlookup.FontEncoding;
import com.aspose.p6a2feef8.fontlookup.FontFamily;
import com.aspose.p6a2feef8.fontlookup.BaseTokenizer;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Every metric comes from the static fields below, and instances differ only in the kerning flag
 * and their own encoding object. The numbers are integers in the units of the widths table, and
 * the scaling methods multiply them by a caller's factor without dividing.
 */
public class TimesBoldItalicMetrics extends DefaultTokenizer
{
    /**
     * Returned by getLabel and, through that call, by getSource as well.
     */
    private static String fontName = "Times-BoldItalic";
    /**
     * Returned unchanged by getContent.
     */
    private static String fullName = "Times Bold Italic";
    /**
     * Stays null until the last statement of the static block creates it with the single entry
     * "Times". Class initialization finishes before any instance exists, so getTokens never sees
     * the null.
     */
    private static com.aspose.slides.Collections.Generic.List<String> aliases;
    /**
     * Returned by getPrefix. The encoding field looks up the same name from its own literal rather
     * than from this field, so editing one of the two strings leaves the other unchanged.
     */
    private static String encodingName = "WinAnsiEncoding";
    /**
     * Used only by previousIndex, which multiplies its argument by 669.
     */
    private static int capHeight = 669;
    /**
     * Used only by codeAt, which multiplies its argument by 462.
     */
    private static int xHeight = 462;
    /**
     * Used only by nextIndex, which multiplies its argument by 699.
     */
    private static int ascender = 699;
    /**
     * This is the only negative vertical metric, so lengthAt returns a result whose sign is
     * opposite to its argument.
     */
    private static int descender = -205;
    /**
     * Together with lastChar, sets the span that getOffsets copies: 255 - 32 + 1 = 224 entries,
     * starting at code 32.
     */
    private static int firstChar = 32;
    /**
     * This is the highest index in the 256-slot widths array, so getOffsets never reads past the
     * table.
     */
    private static int lastChar = 255;
    // Glyph widths indexed by character code
    private static int[] widths = new int[256];
    /**
     * This is an instance field, so each construction performs its own forName lookup. mapChar and
     * isAllowed both consult this object and never read the static encodingName.
     */
    private FontEncoding encoding = FontEncoding.forName("WinAnsiEncoding");
    // Kerning adjustments: first character code -> (second character code -> adjustment)
    private static com.aspose.slides.Collections.Generic.Dictionary<Integer, com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>> kerningPairs;
    /**
     * Defaults to false and is only reported through isComplete. getIndexMap returns the kerning
     * map whatever this flag holds.
     */
    private boolean kerningEnabled = false;

    /**
     * Delegates to the flag constructor, so a default instance reports false from isComplete.
     */
    public TimesBoldItalicMetrics()
    {
        this(false);
    }

    /**
     * Only the flag is set here. The widths, kerning map and aliases are already in place, because
     * the static block has run by the time any constructor executes.
     */
    public TimesBoldItalicMetrics(boolean kerningEnabled)
    {
        this.kerningEnabled = kerningEnabled;
    }

    /**
     * Runs once when the class is initialized, after the static field initializers above it in
     * textual order, so widths is already a 256-slot array of zeros when this block fills it. Any
     * slot never assigned keeps Java's default 0. This covers codes 0 to 31, and within 32 to 255
     * it covers codes 127, 129, 141, 143, 144, 157, 160 and 173, so getOffsets and countBetween
     * report 0 for them.
     */
    static
    {
        // The (int)(char) casts leave each small constant unchanged, so this stores 667 at index
        // 65. Assignments are not in code order, and a second assignment to the same index
        // silently replaces the first, so search for an index before adding one.
        widths[(int)(char)65] = 667;
        widths[(int)(char)198] = 944;
        widths[(int)(char)193] = 667;
        widths[(int)(char)194] = 667;
        widths[(int)(char)196] = 667;
        widths[(int)(char)192] = 667;
        widths[(int)(char)197] = 667;
        widths[(int)(char)195] = 667;
        widths[(int)(char)66] = 667;
        widths[(int)(char)67] = 667;
        widths[(int)(char)199] = 667;
        widths[(int)(char)68] = 722;
        widths[(int)(char)69] = 667;
        widths[(int)(char)201] = 667;
        widths[(int)(char)202] = 667;
        widths[(int)(char)203] = 667;
        widths[(int)(char)200] = 667;
        widths[(int)(char)208] = 722;
        // Codes from 128 upward are filled the same way as ASCII codes. This slot holds 500, and
        // countBetween(128, 10) yields 5000.
        widths[(int)(char)128] = 500;
        widths[(int)(char)70] = 667;
        widths[(int)(char)71] = 722;
        widths[(int)(char)72] = 778;
        widths[(int)(char)73] = 389;
        widths[(int)(char)205] = 389;
        widths[(int)(char)206] = 389;
        widths[(int)(char)207] = 389;
        widths[(int)(char)204] = 389;
        widths[(int)(char)74] = 500;
        widths[(int)(char)75] = 667;
        widths[(int)(char)76] = 611;
        widths[(int)(char)77] = 889;
        widths[(int)(char)78] = 722;
        widths[(int)(char)209] = 722;
        widths[(int)(char)79] = 722;
        // 944 at codes 140 and 198 is the widest value below 1000 in the table.
        widths[(int)(char)140] = 944;
        widths[(int)(char)211] = 722;
        widths[(int)(char)212] = 722;
        widths[(int)(char)214] = 722;
        widths[(int)(char)210] = 722;
        widths[(int)(char)216] = 722;
        widths[(int)(char)213] = 722;
        widths[(int)(char)80] = 611;
        widths[(int)(char)81] = 722;
        widths[(int)(char)82] = 667;
        widths[(int)(char)83] = 556;
        widths[(int)(char)138] = 556;
        widths[(int)(char)84] = 611;
        widths[(int)(char)222] = 611;
        widths[(int)(char)85] = 722;
        widths[(int)(char)218] = 722;
        widths[(int)(char)219] = 722;
        widths[(int)(char)220] = 722;
        widths[(int)(char)217] = 722;
        widths[(int)(char)86] = 667;
        widths[(int)(char)87] = 889;
        widths[(int)(char)88] = 667;
        widths[(int)(char)89] = 611;
        widths[(int)(char)221] = 611;
        widths[(int)(char)159] = 611;
        widths[(int)(char)90] = 611;
        widths[(int)(char)142] = 611;
        widths[(int)(char)97] = 500;
        widths[(int)(char)225] = 500;
        widths[(int)(char)226] = 500;
        // This slot sits at code 180 among the lowercase assignments, which shows that the block
        // follows no numeric order.
        widths[(int)(char)180] = 333;
        widths[(int)(char)228] = 500;
        widths[(int)(char)230] = 722;
        widths[(int)(char)224] = 500;
        widths[(int)(char)38] = 778;
        widths[(int)(char)229] = 500;
        widths[(int)(char)94] = 570;
        widths[(int)(char)126] = 570;
        widths[(int)(char)42] = 500;
        widths[(int)(char)64] = 832;
        widths[(int)(char)227] = 500;
        widths[(int)(char)98] = 500;
        widths[(int)(char)92] = 278;
        widths[(int)(char)124] = 220;
        widths[(int)(char)123] = 348;
        widths[(int)(char)125] = 348;
        widths[(int)(char)91] = 333;
        widths[(int)(char)93] = 333;
        widths[(int)(char)166] = 220;
        widths[(int)(char)149] = 350;
        widths[(int)(char)99] = 444;
        widths[(int)(char)231] = 444;
        widths[(int)(char)184] = 333;
        widths[(int)(char)162] = 500;
        widths[(int)(char)136] = 333;
        widths[(int)(char)58] = 333;
        widths[(int)(char)44] = 250;
        widths[(int)(char)169] = 747;
        widths[(int)(char)164] = 500;
        widths[(int)(char)100] = 500;
        widths[(int)(char)134] = 500;
        widths[(int)(char)135] = 500;
        widths[(int)(char)176] = 400;
        widths[(int)(char)168] = 333;
        widths[(int)(char)247] = 570;
        widths[(int)(char)36] = 500;
        widths[(int)(char)101] = 444;
        widths[(int)(char)233] = 444;
        widths[(int)(char)234] = 444;
        widths[(int)(char)235] = 444;
        widths[(int)(char)232] = 444;
        widths[(int)(char)56] = 500;
        // 1000 is the largest width in the table, stored at codes 133, 137, 151 and 153.
        widths[(int)(char)133] = 1000;
        widths[(int)(char)151] = 1000;
        widths[(int)(char)150] = 500;
        widths[(int)(char)61] = 570;
        widths[(int)(char)240] = 500;
        widths[(int)(char)33] = 389;
        widths[(int)(char)161] = 389;
        widths[(int)(char)102] = 333;
        widths[(int)(char)53] = 500;
        widths[(int)(char)131] = 500;
        widths[(int)(char)52] = 500;
        widths[(int)(char)103] = 500;
        widths[(int)(char)223] = 500;
        widths[(int)(char)96] = 333;
        widths[(int)(char)62] = 570;
        widths[(int)(char)171] = 500;
        widths[(int)(char)187] = 500;
        widths[(int)(char)139] = 333;
        widths[(int)(char)155] = 333;
        widths[(int)(char)104] = 556;
        widths[(int)(char)45] = 333;
        widths[(int)(char)105] = 278;
        widths[(int)(char)237] = 278;
        widths[(int)(char)238] = 278;
        widths[(int)(char)239] = 278;
        widths[(int)(char)236] = 278;
        widths[(int)(char)106] = 278;
        widths[(int)(char)107] = 500;
        widths[(int)(char)108] = 278;
        widths[(int)(char)60] = 570;
        // 606 at code 172 is the only width of that size, so check this slot first if that value
        // looks wrong in output.
        widths[(int)(char)172] = 606;
        widths[(int)(char)109] = 778;
        widths[(int)(char)175] = 333;
        widths[(int)(char)181] = 576;
        widths[(int)(char)215] = 570;
        widths[(int)(char)110] = 556;
        widths[(int)(char)57] = 500;
        widths[(int)(char)241] = 556;
        widths[(int)(char)35] = 500;
        widths[(int)(char)111] = 500;
        widths[(int)(char)243] = 500;
        widths[(int)(char)244] = 500;
        widths[(int)(char)246] = 500;
        widths[(int)(char)156] = 722;
        widths[(int)(char)242] = 500;
        widths[(int)(char)49] = 500;
        widths[(int)(char)189] = 750;
        widths[(int)(char)188] = 750;
        widths[(int)(char)185] = 300;
        widths[(int)(char)170] = 266;
        widths[(int)(char)186] = 300;
        widths[(int)(char)248] = 500;
        widths[(int)(char)245] = 500;
        widths[(int)(char)112] = 500;
        widths[(int)(char)182] = 500;
        widths[(int)(char)40] = 333;
        widths[(int)(char)41] = 333;
        widths[(int)(char)37] = 833;
        widths[(int)(char)46] = 250;
        widths[(int)(char)183] = 250;
        widths[(int)(char)137] = 1000;
        widths[(int)(char)43] = 570;
        widths[(int)(char)177] = 570;
        widths[(int)(char)113] = 500;
        widths[(int)(char)63] = 500;
        widths[(int)(char)191] = 500;
        widths[(int)(char)34] = 555;
        widths[(int)(char)132] = 500;
        widths[(int)(char)147] = 500;
        widths[(int)(char)148] = 500;
        widths[(int)(char)145] = 333;
        widths[(int)(char)146] = 333;
        widths[(int)(char)130] = 333;
        widths[(int)(char)39] = 278;
        widths[(int)(char)114] = 389;
        widths[(int)(char)174] = 747;
        widths[(int)(char)115] = 389;
        widths[(int)(char)154] = 389;
        widths[(int)(char)167] = 500;
        widths[(int)(char)59] = 333;
        widths[(int)(char)55] = 500;
        widths[(int)(char)54] = 500;
        widths[(int)(char)47] = 278;
        // Code 32 is firstChar, so this 250 becomes element 0 of the array that getOffsets
        // returns.
        widths[(int)(char)32] = 250;
        widths[(int)(char)163] = 500;
        widths[(int)(char)116] = 278;
        widths[(int)(char)254] = 500;
        widths[(int)(char)51] = 500;
        widths[(int)(char)190] = 750;
        widths[(int)(char)179] = 300;
        widths[(int)(char)152] = 333;
        widths[(int)(char)153] = 1000;
        widths[(int)(char)50] = 500;
        widths[(int)(char)178] = 300;
        widths[(int)(char)117] = 556;
        widths[(int)(char)250] = 556;
        widths[(int)(char)251] = 556;
        widths[(int)(char)252] = 556;
        widths[(int)(char)249] = 556;
        widths[(int)(char)95] = 500;
        widths[(int)(char)118] = 444;
        widths[(int)(char)119] = 667;
        widths[(int)(char)120] = 500;
        widths[(int)(char)121] = 444;
        widths[(int)(char)253] = 444;
        widths[(int)(char)255] = 444;
        widths[(int)(char)165] = 500;
        widths[(int)(char)122] = 389;
        widths[(int)(char)158] = 389;
        // This is the last width assignment. Code 48 gets 500, the same value most digits 48 to 57
        // receive here.
        widths[(int)(char)48] = 500;
        // The outer key is the first character code of a pair and the inner key is the second. The
        // value is an adjustment in the same units as the widths. It is assigned here rather than
        // at its declaration, so it is null until this line runs during class initialization.
        kerningPairs = new com.aspose.slides.Collections.Generic.Dictionary<Integer, com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>>();
        // currentPair is a cursor that is pointed at one inner dictionary after another. Each
        // block below re-fetches it before adding entries, so no block writes into the previous
        // block's map.
        com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> currentPair;
        currentPair = null;
        // Creates the inner dictionary only when the first code has none, then fetches whichever
        // exists. Each outer key appears in exactly one block here, so each guard takes the create
        // branch. The guard still lets a later block for an existing first code add to that code's
        // map instead of replacing it.
        if (!kerningPairs.containsKey(79))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(79, dict);
        }
        currentPair = kerningPairs.get_Item(79);
        // Stores -40 for the pair (79, 65). A lookup of first code 79 and then second code 65
        // through getIndexMap finds -40.
        currentPair.addItem(65, -40);
        currentPair.addItem(87, -50);
        currentPair.addItem(89, -50);
        currentPair.addItem(84, -40);
        // Zero adjustments are stored like any other value, so the pair (79, 46) is present in the
        // map and carries 0, rather than being absent.
        currentPair.addItem(46, 0);
        currentPair.addItem(86, -50);
        currentPair.addItem(88, -40);
        currentPair.addItem(44, 0);
        if (!kerningPairs.containsKey(107))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(107, dict);
        }
        currentPair = kerningPairs.get_Item(107);
        currentPair.addItem(111, -10);
        currentPair.addItem(121, 0);
        currentPair.addItem(101, -30);
        if (!kerningPairs.containsKey(112))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(112, dict);
        }
        currentPair = kerningPairs.get_Item(112);
        currentPair.addItem(121, 0);
        if (!kerningPairs.containsKey(80))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(80, dict);
        }
        currentPair = kerningPairs.get_Item(80);
        currentPair.addItem(111, -55);
        currentPair.addItem(97, -40);
        currentPair.addItem(65, -85);
        // -129 is the largest-magnitude adjustment in the map. It appears for first codes 80, 86
        // and 70, each followed by 44 or 46.
        currentPair.addItem(46, -129);
        currentPair.addItem(101, -50);
        currentPair.addItem(44, -129);
        if (!kerningPairs.containsKey(86))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(86, dict);
        }
        currentPair = kerningPairs.get_Item(86);
        // First code 86 has 13 partners. -111 here is among the strongest adjustments, shared with
        // 89 in its own block.
        currentPair.addItem(111, -111);
        currentPair.addItem(79, -30);
        currentPair.addItem(58, -74);
        currentPair.addItem(71, -10);
        currentPair.addItem(44, -129);
        currentPair.addItem(59, -74);
        currentPair.addItem(45, -70);
        currentPair.addItem(105, -55);
        currentPair.addItem(65, -85);
        currentPair.addItem(97, -111);
        currentPair.addItem(117, -55);
        currentPair.addItem(46, -129);
        currentPair.addItem(101, -111);
        if (!kerningPairs.containsKey(118))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(118, dict);
        }
        currentPair = kerningPairs.get_Item(118);
        currentPair.addItem(111, -15);
        currentPair.addItem(97, 0);
        currentPair.addItem(46, -37);
        currentPair.addItem(101, -15);
        currentPair.addItem(44, -37);
        // Code 32 is also the first char of the width span, so this block pairs the code whose
        // width is 250 with seven following codes, three of them stored as 0.
        if (!kerningPairs.containsKey(32))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(32, dict);
        }
        currentPair = kerningPairs.get_Item(32);
        currentPair.addItem(65, -37);
        currentPair.addItem(87, -70);
        currentPair.addItem(147, 0);
        currentPair.addItem(89, -70);
        currentPair.addItem(84, 0);
        currentPair.addItem(145, 0);
        currentPair.addItem(86, -70);
        if (!kerningPairs.containsKey(97))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(97, dict);
        }
        // Every value in this block is 0, so each of these seven pairs for first code 97 is
        // present but adjusts nothing.
        currentPair = kerningPairs.get_Item(97);
        currentPair.addItem(119, 0);
        currentPair.addItem(116, 0);
        currentPair.addItem(121, 0);
        currentPair.addItem(112, 0);
        currentPair.addItem(103, 0);
        currentPair.addItem(98, 0);
        currentPair.addItem(118, 0);
        if (!kerningPairs.containsKey(70))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(70, dict);
        }
        currentPair = kerningPairs.get_Item(70);
        currentPair.addItem(111, -70);
        currentPair.addItem(105, -40);
        currentPair.addItem(114, -50);
        currentPair.addItem(97, -95);
        currentPair.addItem(65, -100);
        currentPair.addItem(46, -129);
        currentPair.addItem(101, -100);
        currentPair.addItem(44, -129);
        if (!kerningPairs.containsKey(85))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(85, dict);
        }
        currentPair = kerningPairs.get_Item(85);
        currentPair.addItem(65, -45);
        currentPair.addItem(46, 0);
        currentPair.addItem(44, 0);
        if (!kerningPairs.containsKey(100))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(100, dict);
        }
        currentPair = kerningPairs.get_Item(100);
        currentPair.addItem(100, 0);
        currentPair.addItem(119, 0);
        currentPair.addItem(121, 0);
        currentPair.addItem(46, 0);
        currentPair.addItem(118, 0);
        currentPair.addItem(44, 0);
        if (!kerningPairs.containsKey(83))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(83, dict);
        }
        currentPair = kerningPairs.get_Item(83);
        currentPair.addItem(46, 0);
        currentPair.addItem(44, 0);
        if (!kerningPairs.containsKey(122))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(122, dict);
        }
        currentPair = kerningPairs.get_Item(122);
        currentPair.addItem(111, 0);
        currentPair.addItem(101, 0);
        if (!kerningPairs.containsKey(68))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(68, dict);
        }
        currentPair = kerningPairs.get_Item(68);
        currentPair.addItem(65, -25);
        currentPair.addItem(87, -40);
        currentPair.addItem(89, -50);
        currentPair.addItem(46, 0);
        currentPair.addItem(86, -50);
        currentPair.addItem(44, 0);
        // Outer code 146 includes itself as a partner, so the pair (146, 146) gets -74. The same
        // pattern appears for 145 further down.
        if (!kerningPairs.containsKey(146))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(146, dict);
        }
        currentPair = kerningPairs.get_Item(146);
        currentPair.addItem(148, 0);
        currentPair.addItem(100, -15);
        currentPair.addItem(32, -74);
        currentPair.addItem(146, -74);
        currentPair.addItem(114, -15);
        currentPair.addItem(116, -37);
        currentPair.addItem(108, 0);
        currentPair.addItem(115, -74);
        currentPair.addItem(118, -15);
        if (!kerningPairs.containsKey(58))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(58, dict);
        }
        currentPair = kerningPairs.get_Item(58);
        currentPair.addItem(32, 0);
        if (!kerningPairs.containsKey(119))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(119, dict);
        }
        currentPair = kerningPairs.get_Item(119);
        currentPair.addItem(111, -15);
        currentPair.addItem(97, -10);
        currentPair.addItem(104, 0);
        currentPair.addItem(46, -37);
        currentPair.addItem(101, -10);
        currentPair.addItem(44, -37);
        if (!kerningPairs.containsKey(75))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(75, dict);
        }
        currentPair = kerningPairs.get_Item(75);
        currentPair.addItem(111, -25);
        currentPair.addItem(79, -30);
        currentPair.addItem(117, -20);
        currentPair.addItem(121, -20);
        currentPair.addItem(101, -25);
        if (!kerningPairs.containsKey(82))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(82, dict);
        }
        currentPair = kerningPairs.get_Item(82);
        currentPair.addItem(79, -40);
        currentPair.addItem(87, -18);
        currentPair.addItem(85, -40);
        currentPair.addItem(89, -18);
        currentPair.addItem(84, -30);
        currentPair.addItem(86, -18);
        if (!kerningPairs.containsKey(145))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(145, dict);
        }
        currentPair = kerningPairs.get_Item(145);
        currentPair.addItem(65, 0);
        // The self pair (145, 145) mirrors (146, 146) and carries the same -74.
        currentPair.addItem(145, -74);
        if (!kerningPairs.containsKey(103))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(103, dict);
        }
        currentPair = kerningPairs.get_Item(103);
        currentPair.addItem(111, 0);
        currentPair.addItem(105, 0);
        currentPair.addItem(114, 0);
        currentPair.addItem(97, 0);
        currentPair.addItem(121, 0);
        currentPair.addItem(46, 0);
        currentPair.addItem(103, 0);
        currentPair.addItem(101, 0);
        currentPair.addItem(44, 0);
        if (!kerningPairs.containsKey(66))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(66, dict);
        }
        currentPair = kerningPairs.get_Item(66);
        currentPair.addItem(65, -25);
        currentPair.addItem(85, -10);
        currentPair.addItem(46, 0);
        currentPair.addItem(44, 0);
        if (!kerningPairs.containsKey(98))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(98, dict);
        }
        currentPair = kerningPairs.get_Item(98);
        currentPair.addItem(117, -20);
        currentPair.addItem(121, 0);
        currentPair.addItem(46, -40);
        currentPair.addItem(108, 0);
        currentPair.addItem(98, -10);
        currentPair.addItem(118, 0);
        currentPair.addItem(44, 0);
        if (!kerningPairs.containsKey(81))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(81, dict);
        }
        currentPair = kerningPairs.get_Item(81);
        currentPair.addItem(85, -10);
        currentPair.addItem(46, 0);
        currentPair.addItem(44, 0);
        if (!kerningPairs.containsKey(44))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(44, dict);
        }
        currentPair = kerningPairs.get_Item(44);
        currentPair.addItem(148, -95);
        currentPair.addItem(32, 0);
        currentPair.addItem(146, -95);
        if (!kerningPairs.containsKey(102))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(102, dict);
        }
        currentPair = kerningPairs.get_Item(102);
        currentPair.addItem(148, 0);
        currentPair.addItem(111, -10);
        currentPair.addItem(105, 0);
        // 55 for the pair (102, 146) is the only positive value in the whole map. Every other
        // entry is zero or negative.
        currentPair.addItem(146, 55);
        currentPair.addItem(97, 0);
        currentPair.addItem(102, -18);
        currentPair.addItem(46, -10);
        currentPair.addItem(108, 0);
        currentPair.addItem(101, -10);
        currentPair.addItem(44, -10);
        if (!kerningPairs.containsKey(84))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(84, dict);
        }
        // First code 84 has 16 entries, mostly between -37 and -95. The entry for second code 104
        // is 0.
        currentPair = kerningPairs.get_Item(84);
        currentPair.addItem(111, -95);
        currentPair.addItem(79, -18);
        currentPair.addItem(119, -37);
        currentPair.addItem(58, -74);
        currentPair.addItem(114, -37);
        currentPair.addItem(104, 0);
        currentPair.addItem(44, -92);
        currentPair.addItem(59, -74);
        currentPair.addItem(45, -92);
        currentPair.addItem(105, -37);
        currentPair.addItem(65, -55);
        currentPair.addItem(97, -92);
        currentPair.addItem(117, -37);
        currentPair.addItem(121, -37);
        currentPair.addItem(46, -92);
        currentPair.addItem(101, -92);
        if (!kerningPairs.containsKey(121))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(121, dict);
        }
        currentPair = kerningPairs.get_Item(121);
        currentPair.addItem(111, 0);
        currentPair.addItem(97, 0);
        currentPair.addItem(46, -37);
        currentPair.addItem(101, 0);
        currentPair.addItem(44, -37);
        if (!kerningPairs.containsKey(120))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(120, dict);
        }
        currentPair = kerningPairs.get_Item(120);
        currentPair.addItem(101, -10);
        if (!kerningPairs.containsKey(101))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(101, dict);
        }
        currentPair = kerningPairs.get_Item(101);
        currentPair.addItem(119, 0);
        currentPair.addItem(121, 0);
        currentPair.addItem(112, 0);
        currentPair.addItem(46, 0);
        currentPair.addItem(103, 0);
        currentPair.addItem(98, -10);
        currentPair.addItem(120, 0);
        currentPair.addItem(118, 0);
        currentPair.addItem(44, 0);
        if (!kerningPairs.containsKey(99))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(99, dict);
        }
        currentPair = kerningPairs.get_Item(99);
        currentPair.addItem(107, -10);
        currentPair.addItem(104, -10);
        currentPair.addItem(121, 0);
        currentPair.addItem(46, 0);
        currentPair.addItem(108, 0);
        currentPair.addItem(44, 0);
        if (!kerningPairs.containsKey(87))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(87, dict);
        }
        currentPair = kerningPairs.get_Item(87);
        currentPair.addItem(111, -80);
        currentPair.addItem(79, -15);
        currentPair.addItem(58, -55);
        currentPair.addItem(104, 0);
        currentPair.addItem(44, -74);
        currentPair.addItem(59, -55);
        currentPair.addItem(45, -50);
        currentPair.addItem(105, -37);
        currentPair.addItem(65, -74);
        currentPair.addItem(97, -85);
        currentPair.addItem(117, -55);
        currentPair.addItem(121, -55);
        currentPair.addItem(46, -74);
        currentPair.addItem(101, -90);
        if (!kerningPairs.containsKey(104))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(104, dict);
        }
        currentPair = kerningPairs.get_Item(104);
        currentPair.addItem(121, 0);
        if (!kerningPairs.containsKey(71))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(71, dict);
        }
        currentPair = kerningPairs.get_Item(71);
        currentPair.addItem(46, 0);
        currentPair.addItem(44, 0);
        if (!kerningPairs.containsKey(105))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(105, dict);
        }
        currentPair = kerningPairs.get_Item(105);
        currentPair.addItem(118, 0);
        // First code 65 has 16 partners. The strongest is -100 with 87, which matches the -100
        // that first code 70 has with 65.
        if (!kerningPairs.containsKey(65))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(65, dict);
        }
        currentPair = kerningPairs.get_Item(65);
        currentPair.addItem(79, -50);
        currentPair.addItem(146, -74);
        currentPair.addItem(119, -74);
        currentPair.addItem(87, -100);
        currentPair.addItem(67, -65);
        currentPair.addItem(112, 0);
        currentPair.addItem(81, -55);
        currentPair.addItem(71, -60);
        currentPair.addItem(86, -95);
        currentPair.addItem(118, -74);
        currentPair.addItem(148, 0);
        currentPair.addItem(85, -50);
        currentPair.addItem(117, -30);
        currentPair.addItem(89, -70);
        currentPair.addItem(121, -74);
        currentPair.addItem(84, -55);
        if (!kerningPairs.containsKey(147))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(147, dict);
        }
        currentPair = kerningPairs.get_Item(147);
        currentPair.addItem(65, 0);
        currentPair.addItem(145, 0);
        if (!kerningPairs.containsKey(78))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(78, dict);
        }
        currentPair = kerningPairs.get_Item(78);
        currentPair.addItem(65, -30);
        currentPair.addItem(46, 0);
        currentPair.addItem(44, 0);
        if (!kerningPairs.containsKey(115))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(115, dict);
        }
        currentPair = kerningPairs.get_Item(115);
        currentPair.addItem(119, 0);
        if (!kerningPairs.containsKey(111))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(111, dict);
        }
        currentPair = kerningPairs.get_Item(111);
        currentPair.addItem(119, -25);
        currentPair.addItem(121, -10);
        currentPair.addItem(103, 0);
        currentPair.addItem(120, -10);
        currentPair.addItem(118, -15);
        if (!kerningPairs.containsKey(114))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(114, dict);
        }
        // This block has 22 entries, the most of any first code. Only second codes 44 and 46 carry
        // a nonzero value, -65 each.
        currentPair = kerningPairs.get_Item(114);
        currentPair.addItem(111, 0);
        currentPair.addItem(100, 0);
        currentPair.addItem(107, 0);
        currentPair.addItem(114, 0);
        currentPair.addItem(99, 0);
        currentPair.addItem(112, 0);
        currentPair.addItem(103, 0);
        currentPair.addItem(108, 0);
        currentPair.addItem(113, 0);
        currentPair.addItem(118, 0);
        currentPair.addItem(44, -65);
        currentPair.addItem(45, 0);
        currentPair.addItem(105, 0);
        currentPair.addItem(109, 0);
        currentPair.addItem(97, 0);
        currentPair.addItem(117, 0);
        currentPair.addItem(116, 0);
        currentPair.addItem(121, 0);
        currentPair.addItem(46, -65);
        currentPair.addItem(110, 0);
        currentPair.addItem(115, 0);
        currentPair.addItem(101, 0);
        if (!kerningPairs.containsKey(108))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(108, dict);
        }
        currentPair = kerningPairs.get_Item(108);
        currentPair.addItem(119, 0);
        currentPair.addItem(121, 0);
        if (!kerningPairs.containsKey(76))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(76, dict);
        }
        currentPair = kerningPairs.get_Item(76);
        currentPair.addItem(148, 0);
        currentPair.addItem(146, -55);
        currentPair.addItem(87, -37);
        currentPair.addItem(89, -37);
        currentPair.addItem(121, -37);
        currentPair.addItem(84, -18);
        currentPair.addItem(86, -37);
        if (!kerningPairs.containsKey(148))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(148, dict);
        }
        currentPair = kerningPairs.get_Item(148);
        currentPair.addItem(32, 0);
        if (!kerningPairs.containsKey(109))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(109, dict);
        }
        currentPair = kerningPairs.get_Item(109);
        currentPair.addItem(117, 0);
        currentPair.addItem(121, 0);
        if (!kerningPairs.containsKey(89))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(89, dict);
        }
        // Entries for first code 89 range from -25 with 79 to -111 with 111 and 101.
        currentPair = kerningPairs.get_Item(89);
        currentPair.addItem(111, -111);
        currentPair.addItem(45, -92);
        currentPair.addItem(105, -55);
        currentPair.addItem(79, -25);
        currentPair.addItem(58, -92);
        currentPair.addItem(97, -92);
        currentPair.addItem(65, -74);
        currentPair.addItem(117, -92);
        currentPair.addItem(46, -74);
        currentPair.addItem(101, -111);
        currentPair.addItem(59, -92);
        currentPair.addItem(44, -92);
        if (!kerningPairs.containsKey(74))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(74, dict);
        }
        currentPair = kerningPairs.get_Item(74);
        currentPair.addItem(111, -40);
        currentPair.addItem(97, -40);
        currentPair.addItem(65, -25);
        currentPair.addItem(117, -40);
        currentPair.addItem(46, -10);
        currentPair.addItem(101, -40);
        currentPair.addItem(44, -10);
        if (!kerningPairs.containsKey(46))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(46, dict);
        }
        // First code 46 pairs only with 148 and 146, each at -95. That matches the 44 block above.
        currentPair = kerningPairs.get_Item(46);
        currentPair.addItem(148, -95);
        currentPair.addItem(146, -95);
        if (!kerningPairs.containsKey(110))
        {
            com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer> dict = new com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>();
            kerningPairs.addItem(110, dict);
        }
        // This is the last kerning block. The only nonzero entry for first code 110 is -40 with
        // second code 118.
        currentPair = kerningPairs.get_Item(110);
        currentPair.addItem(117, 0);
        currentPair.addItem(121, 0);
        currentPair.addItem(118, -40);
        // The alias list is created only after the widths and kerning data, as the block's final
        // step. It holds exactly one name.
        aliases = new com.aspose.slides.Collections.Generic.List<String>();
        aliases.addItem("Times");
    }

    /**
     * Returns the static encoding name string, not anything read from the encoding object this
     * instance holds.
     */
    @Override
    public String getPrefix()
    {
        return encodingName;
    }

    /**
     * Returns the same string for every instance, since fontName is static.
     */
    @Override
    public String getLabel()
    {
        return fontName;
    }

    /**
     * Calls getLabel instead of reading fontName directly, so a subclass that overrides getLabel
     * changes this result as well.
     */
    @Override
    public String getSource()
    {
        return getLabel();
    }

    /**
     * Returns the longer display form of the name, in contrast to the hyphenated form that
     * getLabel returns.
     */
    @Override
    public String getContent()
    {
        return fullName;
    }

    /**
     * Returns the shared static list itself, not a copy, so an item a caller adds is seen by every
     * instance and by later callers.
     */
    @Override
    public com.aspose.slides.Collections.Generic.List<String> getTokens()
    {
        return aliases;
    }

    /**
     * The family is a constant, independent of the flag or the encoding.
     */
    @Override
    public FontFamily getCursor()
    {
        return FontFamily.TIMES;
    }

    /**
     * Multiplies the argument by ascender: nextIndex(10) is 10 * 699 = 6990. The product is plain
     * int arithmetic, so an argument above about 3.07 million wraps to a negative value.
     */
    @Override
    public int nextIndex(int width)
    {
        return width * ascender;
    }

    /**
     * Multiplies by capHeight: previousIndex(10) is 10 * 669 = 6690. A negative argument gives a
     * negative result.
     */
    @Override
    public int previousIndex(int width)
    {
        return width * capHeight;
    }

    /**
     * Multiplies by the negative descender: lengthAt(10) is 10 * -205 = -2050. A zero argument
     * gives 0.
     */
    @Override
    public int lengthAt(int width)
    {
        return width * descender;
    }

    /**
     * Multiplies by xHeight: codeAt(10) is 10 * 462 = 4620. Like the three methods above, it does
     * no range checking.
     */
    @Override
    public int codeAt(int width)
    {
        return width * xHeight;
    }

    /**
     * Gives 32, the first code that getOffsets copies. getOffsets reads the value through this
     * method, so an override here moves the copied span.
     */
    public int getFirstChar()
    {
        return firstChar;
    }

    /**
     * Gives 255. getOffsets adds 1 to the difference, so both ends of the span are included.
     */
    public int getLastChar()
    {
        return lastChar;
    }

    /**
     * Looks up the raw width by code and multiplies it by the size: countBetween(65, 12) is 667 *
     * 12 = 8004. A code outside 0 to 255 throws ArrayIndexOutOfBoundsException, and a code whose
     * slot was never filled gives 0.
     */
    @Override
    public int countBetween(int characterCode, int fontSize)
    {
        return fontSize * widths[characterCode];
    }

    // Copies the widths of the codes from the first to the last character
    @Override
    public int[] getOffsets()
    {
        // Sizes a fresh array to the inclusive span: 255 - 32 + 1 = 224 slots.
        int[] shiftedWidths = new int[getLastChar() - getFirstChar() + 1];
        // Copies widths[32] through widths[255] into positions 0 to 223, so element i holds the
        // width of code i + 32. For example, element 33 holds widths[65] = 667, and element 0
        // holds 250.
        ArrayBase.copyArray(ArrayBase.wrap(widths), getFirstChar(), ArrayBase.wrap(shiftedWidths), 0, getLastChar() - getFirstChar() + 1);
        return shiftedWidths;
    }

    /**
     * Reports the flag passed to the constructor, which is false for the no-argument form.
     */
    @Override
    public boolean isComplete()
    {
        return kerningEnabled;
    }

    /**
     * Returns the shared static map itself, including its inner dictionaries, so any change a
     * caller makes reaches every instance.
     */
    @Override
    public com.aspose.slides.Collections.Generic.Dictionary<Integer, com.aspose.slides.Collections.Generic.Dictionary<Integer, Integer>> getIndexMap()
    {
        return kerningPairs;
    }

    /**
     * Every call goes through incrementMoves first, including calls for characters that end up
     * replaced. A nonzero encoding result is returned as is. A zero result sends the character to
     * addCharacter and yields the placeholder instead.
     */
    @Override
    public char mapChar(char character)
    {
        // Runs before the encoding check, so it counts failed mappings as well as successful ones.
        incrementMoves();
        // The result doubles as a success flag: '\0' is read as "not encodable", so a character
        // whose encoded form would itself be zero can't be told apart from a failure.
        char uni = encoding.encode(character);
        if (uni != '\0')
        {
            return uni;
        }
        // The unmapped original character is recorded here before the placeholder goes back, so
        // the caller gets the placeholder while this call keeps the original.
        addCharacter(character);
        return BaseTokenizer.PLACEHOLDER;
    }

    /**
     * Since char is unsigned, "> '\0'" accepts exactly the values that mapChar's "!= '\0'" check
     * accepts. Unlike mapChar, this method calls neither incrementMoves nor addCharacter, so it
     * can test a character without those two calls.
     */
    @Override
    public boolean isAllowed(char character)
    {
        return encoding.encode(character) > '\0';
    }
}
