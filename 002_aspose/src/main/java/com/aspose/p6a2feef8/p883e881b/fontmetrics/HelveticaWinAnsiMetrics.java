/*
 * Supplies fixed metrics for Helvetica in WinAnsiEncoding: a 256-slot table of advance widths, a
 * nested table of kerning adjustments between pairs of codes, and four vertical measurements. A
 * static initializer fills both tables once, when the class loads. Every instance then reads the
 * same static data; only the encoding object and the symbolic flag belong to each instance.
 * Overridden accessors hand out the names, the family list, the width slice for codes 32 through
 * 255 and the kerning map, while four int methods each scale their argument by one metric. mapChar
 * and isAllowed both pass a character through the encoding, and mapChar also records characters
 * that have no code.
 */
package com.aspose.p6a2feef8.p883e881b.fontmetrics;

import com.aspose.p6a2feef8.fontlookup.FontEncoding;
import com.aspose.p6a2feef8.fontlookup.FontFamily;
import com.aspose.p6a2feef8.fontlookup.BaseTokenizer;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Every override here answers from constants or static tables, so instances differ only in their
 * symbolic flag and their own encoding object.
 */
public class HelveticaWinAnsiMetrics extends DefaultTokenizer
{

	/**
	 * getLabel, and through it getSource, returns this name; it is also the single entry placed in
	 * familyNames.
	 */
	private static String fontName = "Helvetica";
	/**
	 * Returned by getContent; it holds the same text as fontName.
	 */
	private static String displayFontName = "Helvetica";
	/**
	 * Created and given its single entry, fontName, at the end of the static block; getTokens
	 * returns this list itself, not a copy.
	 */
	private static List<String> familyNames;
	/**
	 * Returned by getPrefix and used by each instance to look up its FontEncoding.
	 */
	private static String encodingName = "WinAnsiEncoding";
	/**
	 * nextIndex scales by capHeight and previousIndex scales by ascender, and both hold 718, so
	 * the two methods return equal results for any argument.
	 */
	private static int ascender = 718;
	private static int xHeight = 523;
	private static int capHeight = 718;
	/**
	 * The only negative metric, so lengthAt flips the sign of whatever it is given.
	 */
	private static int descender = -207;
	/**
	 * firstChar and lastChar bound the slice that getOffsets copies, 255 - 32 + 1 = 224 codes in
	 * all.
	 */
	private static int firstChar = 32;
	private static int lastChar = 255;
	/**
	 * Indexed by the raw character code, 0 to 255. Slots the static block never assigns, such as 0
	 * to 31, 127, 160 and 173, keep Java's default of 0.
	 */
	private static int[] charWidths = new int[256];
	/**
	 * Built per instance from encodingName. This works because static fields are initialized when
	 * the class loads, before any instance field is set.
	 */
	private FontEncoding encoding = FontEncoding.forName(encodingName);
	/**
	 * Maps a left code to an inner map, and the inner map takes a right code to a signed
	 * adjustment. Both levels use the same codes as charWidths.
	 */
	private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;
	/**
	 * Set by the one-argument constructor and returned unchanged by isComplete.
	 */
	private boolean symbolic = false;

	/**
	 * Runs once when the class loads, so both tables are filled before any constructor or accessor
	 * can read them. Each width slot is written exactly once, so the order of the width statements
	 * does not change the result.
	 */
	static
	{
		// Each entry is keyed by code, with its glyph name in the trailing comment. Codes 128 to
		// 159 follow the Windows-1252 layout of WinAnsiEncoding, so 128 holds the Euro width 556
		// and 150 holds the endash width 556.
		charWidths[65] = 667;// A
		charWidths[198] = 1000;// AE
		charWidths[193] = 667;// Aacute
		charWidths[194] = 667;// Acircumflex
		charWidths[196] = 667;// Adieresis
		charWidths[192] = 667;// Agrave
		charWidths[197] = 667;// Aring
		charWidths[195] = 667;// Atilde
		charWidths[66] = 667;// B
		charWidths[67] = 722;// C
		charWidths[199] = 722;// Ccedilla
		charWidths[68] = 722;// D
		charWidths[69] = 667;// E
		charWidths[201] = 667;// Eacute
		charWidths[202] = 667;// Ecircumflex
		charWidths[203] = 667;// Edieresis
		charWidths[200] = 667;// Egrave
		charWidths[208] = 722;// Eth
		charWidths[128] = 556;// Euro
		charWidths[70] = 611;// F
		charWidths[71] = 778;// G
		charWidths[72] = 722;// H
		charWidths[73] = 278;// I
		charWidths[205] = 278;// Iacute
		charWidths[206] = 278;// Icircumflex
		charWidths[207] = 278;// Idieresis
		charWidths[204] = 278;// Igrave
		charWidths[74] = 500;// J
		charWidths[75] = 667;// K
		charWidths[76] = 556;// L
		charWidths[77] = 833;// M
		charWidths[78] = 722;// N
		charWidths[209] = 722;// Ntilde
		charWidths[79] = 778;// O
		charWidths[140] = 1000;// OE
		charWidths[211] = 778;// Oacute
		charWidths[212] = 778;// Ocircumflex
		charWidths[214] = 778;// Odieresis
		charWidths[210] = 778;// Ograve
		charWidths[216] = 778;// Oslash
		charWidths[213] = 778;// Otilde
		charWidths[80] = 667;// P
		charWidths[81] = 778;// Q
		charWidths[82] = 722;// R
		charWidths[83] = 667;// S
		charWidths[138] = 667;// Scaron
		charWidths[84] = 611;// T
		charWidths[222] = 667;// Thorn
		charWidths[85] = 722;// U
		charWidths[218] = 722;// Uacute
		charWidths[219] = 722;// Ucircumflex
		charWidths[220] = 722;// Udieresis
		charWidths[217] = 722;// Ugrave
		charWidths[86] = 667;// V
		charWidths[87] = 944;// W
		charWidths[88] = 667;// X
		charWidths[89] = 667;// Y
		charWidths[221] = 667;// Yacute
		charWidths[159] = 667;// Ydieresis
		charWidths[90] = 611;// Z
		charWidths[142] = 611;// Zcaron
		// Lowercase letters are mostly 556 wide, with narrow exceptions such as i, j and l at 222
		// and f and t at 278.
		charWidths[97] = 556;// a
		charWidths[225] = 556;// aacute
		charWidths[226] = 556;// acircumflex
		charWidths[180] = 333;// acute
		charWidths[228] = 556;// adieresis
		charWidths[230] = 889;// ae
		charWidths[224] = 556;// agrave
		charWidths[38] = 667;// ampersand
		charWidths[229] = 556;// aring
		charWidths[94] = 469;// asciicircum
		charWidths[126] = 584;// asciitilde
		charWidths[42] = 389;// asterisk
		// At 1015, this is the widest entry in the table, just above the 1000 given to AE, OE,
		// emdash, ellipsis, perthousand and trademark.
		charWidths[64] = 1015;// at
		charWidths[227] = 556;// atilde
		charWidths[98] = 556;// b
		charWidths[92] = 278;// backslash
		charWidths[124] = 260;// bar
		charWidths[123] = 334;// braceleft
		charWidths[125] = 334;// braceright
		charWidths[91] = 278;// bracketleft
		charWidths[93] = 278;// bracketright
		charWidths[166] = 260;// brokenbar
		charWidths[149] = 350;// bullet
		charWidths[99] = 500;// c
		charWidths[231] = 500;// ccedilla
		charWidths[184] = 333;// cedilla
		charWidths[162] = 556;// cent
		charWidths[136] = 333;// circumflex
		charWidths[58] = 278;// colon
		charWidths[44] = 278;// comma
		charWidths[169] = 737;// copyright
		charWidths[164] = 556;// currency
		charWidths[100] = 556;// d
		charWidths[134] = 556;// dagger
		charWidths[135] = 556;// daggerdbl
		charWidths[176] = 400;// degree
		charWidths[168] = 333;// dieresis
		charWidths[247] = 584;// divide
		charWidths[36] = 556;// dollar
		charWidths[101] = 556;// e
		charWidths[233] = 556;// eacute
		charWidths[234] = 556;// ecircumflex
		charWidths[235] = 556;// edieresis
		charWidths[232] = 556;// egrave
		charWidths[56] = 556;// eight
		charWidths[133] = 1000;// ellipsis
		charWidths[151] = 1000;// emdash
		charWidths[150] = 556;// endash
		charWidths[61] = 584;// equal
		charWidths[240] = 556;// eth
		charWidths[33] = 278;// exclam
		charWidths[161] = 333;// exclamdown
		charWidths[102] = 278;// f
		charWidths[53] = 556;// five
		charWidths[131] = 556;// florin
		charWidths[52] = 556;// four
		charWidths[103] = 556;// g
		charWidths[223] = 611;// germandbls
		charWidths[96] = 333;// grave
		charWidths[62] = 584;// greater
		charWidths[171] = 556;// guillemotleft
		charWidths[187] = 556;// guillemotright
		charWidths[139] = 333;// guilsinglleft
		charWidths[155] = 333;// guilsinglright
		charWidths[104] = 556;// h
		charWidths[45] = 333;// hyphen
		charWidths[105] = 222;// i
		charWidths[237] = 278;// iacute
		charWidths[238] = 278;// icircumflex
		charWidths[239] = 278;// idieresis
		charWidths[236] = 278;// igrave
		charWidths[106] = 222;// j
		charWidths[107] = 500;// k
		charWidths[108] = 222;// l
		charWidths[60] = 584;// less
		charWidths[172] = 584;// logicalnot
		charWidths[109] = 833;// m
		charWidths[175] = 333;// macron
		charWidths[181] = 556;// mu
		charWidths[215] = 584;// multiply
		charWidths[110] = 556;// n
		charWidths[57] = 556;// nine
		charWidths[241] = 556;// ntilde
		charWidths[35] = 556;// numbersign
		charWidths[111] = 556;// o
		charWidths[243] = 556;// oacute
		charWidths[244] = 556;// ocircumflex
		charWidths[246] = 556;// odieresis
		charWidths[156] = 944;// oe
		charWidths[242] = 556;// ograve
		charWidths[49] = 556;// one
		charWidths[189] = 834;// onehalf
		charWidths[188] = 834;// onequarter
		charWidths[185] = 333;// onesuperior
		charWidths[170] = 370;// ordfeminine
		charWidths[186] = 365;// ordmasculine
		charWidths[248] = 611;// oslash
		charWidths[245] = 556;// otilde
		charWidths[112] = 556;// p
		charWidths[182] = 537;// paragraph
		charWidths[40] = 333;// parenleft
		charWidths[41] = 333;// parenright
		charWidths[37] = 889;// percent
		charWidths[46] = 278;// period
		charWidths[183] = 278;// periodcentered
		charWidths[137] = 1000;// perthousand
		charWidths[43] = 584;// plus
		charWidths[177] = 584;// plusminus
		charWidths[113] = 556;// q
		charWidths[63] = 556;// question
		charWidths[191] = 611;// questiondown
		charWidths[34] = 355;// quotedbl
		charWidths[132] = 333;// quotedblbase
		charWidths[147] = 333;// quotedblleft
		charWidths[148] = 333;// quotedblright
		charWidths[145] = 222;// quoteleft
		charWidths[146] = 222;// quoteright
		charWidths[130] = 222;// quotesinglbase
		charWidths[39] = 191;// quotesingle
		charWidths[114] = 333;// r
		charWidths[174] = 737;// registered
		charWidths[115] = 500;// s
		charWidths[154] = 500;// scaron
		charWidths[167] = 556;// section
		charWidths[59] = 278;// semicolon
		charWidths[55] = 556;// seven
		charWidths[54] = 556;// six
		charWidths[47] = 278;// slash
		charWidths[32] = 278;// space
		charWidths[163] = 556;// sterling
		charWidths[116] = 278;// t
		charWidths[254] = 556;// thorn
		charWidths[51] = 556;// three
		charWidths[190] = 834;// threequarters
		charWidths[179] = 333;// threesuperior
		charWidths[152] = 333;// tilde
		charWidths[153] = 1000;// trademark
		charWidths[50] = 556;// two
		charWidths[178] = 333;// twosuperior
		charWidths[117] = 556;// u
		charWidths[250] = 556;// uacute
		charWidths[251] = 556;// ucircumflex
		charWidths[252] = 556;// udieresis
		charWidths[249] = 556;// ugrave
		charWidths[95] = 556;// underscore
		charWidths[118] = 500;// v
		charWidths[119] = 722;// w
		charWidths[120] = 500;// x
		charWidths[121] = 500;// y
		charWidths[253] = 500;// yacute
		charWidths[255] = 500;// ydieresis
		charWidths[165] = 556;// yen
		charWidths[122] = 500;// z
		charWidths[158] = 500;// zcaron
		charWidths[48] = 556;// zero

		// Each block below follows the same pattern: choose a left code, make sure an inner map
		// exists for it, fetch that map, and add one entry per right code.
		kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
		// Holds the inner map for the block in progress; each block points it at the map for its
		// own left code.
		Dictionary<Integer, Integer> kludge;

		kludge = null;
		int kludgeLeft = 107;// k

		// The guard creates an inner map only when the left code is new. A left code listed twice
		// would therefore add to its existing inner map instead of replacing it.
		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		// Fetching after the guard returns the same inner map whether it was just created or was
		// already present.
		kludge = kerningPairs.get_Item(kludgeLeft);

		// Example: the pair k then o is found with kerningPairs.get_Item(107).get_Item(111), which
		// gives -20.
		kludge.addItem(111, -20);// o
		kludge.addItem(101, -20);// e

		kludge = null;
		kludgeLeft = 79;// O

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		// A right code is keyed by its number alone, so O followed by A (65) and O followed by
		// period (46) sit side by side in one inner map.
		kludge.addItem(65, -20);// A
		kludge.addItem(87, -30);// W
		kludge.addItem(89, -70);// Y
		kludge.addItem(84, -40);// T
		kludge.addItem(46, -40);// .
		kludge.addItem(86, -50);// V
		kludge.addItem(88, -60);// X
		kludge.addItem(44, -40);// ,

		kludge = null;
		kludgeLeft = 104;// h

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(121, -30);// y

		kludge = null;
		kludgeLeft = 87;// W

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(111, -30);// o
		kludge.addItem(45, -40);// -
		kludge.addItem(79, -20);// O
		kludge.addItem(97, -40);// a
		kludge.addItem(65, -50);// A
		kludge.addItem(117, -30);// u
		kludge.addItem(121, -20);// y
		kludge.addItem(46, -80);// .
		kludge.addItem(101, -30);// e
		kludge.addItem(44, -80);// ,

		kludge = null;
		kludgeLeft = 99;// c

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(107, -20);// k
		kludge.addItem(44, -15);// ,

		kludge = null;
		kludgeLeft = 112;// p

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(121, -30);// y
		kludge.addItem(46, -35);// .
		kludge.addItem(44, -35);// ,

		kludge = null;
		kludgeLeft = 80;// P

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(111, -50);// o
		kludge.addItem(97, -40);// a
		kludge.addItem(65, -120);// A
		// P followed by period or comma holds -180, the largest magnitude anywhere in the kerning
		// table.
		kludge.addItem(46, -180);// .
		kludge.addItem(101, -50);// e
		kludge.addItem(44, -180);// ,

		kludge = null;
		kludgeLeft = 86;// V

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(111, -80);// o
		kludge.addItem(45, -80);// -
		kludge.addItem(79, -40);// O
		kludge.addItem(58, -40);// :
		kludge.addItem(97, -70);// a
		kludge.addItem(65, -80);// A
		kludge.addItem(117, -70);// u
		kludge.addItem(46, -125);// .
		kludge.addItem(71, -40);// G
		kludge.addItem(101, -80);// e
		kludge.addItem(59, -40);// ;
		kludge.addItem(44, -125);// ,

		kludge = null;
		kludgeLeft = 118;// v

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(111, -25);// o
		kludge.addItem(97, -25);// a
		kludge.addItem(46, -80);// .
		kludge.addItem(101, -25);// e
		kludge.addItem(44, -80);// ,

		kludge = null;
		kludgeLeft = 59;// ;

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		// The semicolon row and the colon row below each hold only one entry, for space, at -50.
		kludge.addItem(32, -50);// space

		kludge = null;
		kludgeLeft = 32;// space

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		// Space works as a left code as well. Its row pairs it with capitals and the left quotes
		// 147 and 145, which are WinAnsi codes rather than ASCII codes.
		kludge.addItem(87, -40);// W
		kludge.addItem(147, -30);// quotedblleft
		kludge.addItem(89, -90);// Y
		kludge.addItem(84, -50);// T
		kludge.addItem(145, -60);// quoteleft
		kludge.addItem(86, -50);// V

		kludge = null;
		kludgeLeft = 97;// a

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(119, -20);// w
		kludge.addItem(121, -30);// y
		kludge.addItem(118, -20);// v

		kludge = null;
		kludgeLeft = 65;// A

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(79, -30);// O
		kludge.addItem(119, -40);// w
		kludge.addItem(87, -50);// W
		kludge.addItem(67, -30);// C
		kludge.addItem(81, -30);// Q
		kludge.addItem(71, -30);// G
		kludge.addItem(86, -70);// V
		kludge.addItem(118, -40);// v
		kludge.addItem(85, -50);// U
		kludge.addItem(117, -30);// u
		kludge.addItem(89, -100);// Y
		kludge.addItem(84, -120);// T
		kludge.addItem(121, -40);// y

		kludge = null;
		kludgeLeft = 70;// F

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(111, -30);// o
		kludge.addItem(114, -45);// r
		kludge.addItem(97, -50);// a
		kludge.addItem(65, -80);// A
		kludge.addItem(46, -150);// .
		kludge.addItem(101, -30);// e
		kludge.addItem(44, -150);// ,

		kludge = null;
		kludgeLeft = 85;// U

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(65, -40);// A
		kludge.addItem(46, -40);// .
		kludge.addItem(44, -40);// ,

		kludge = null;
		kludgeLeft = 115;// s

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(119, -30);// w
		kludge.addItem(46, -15);// .
		kludge.addItem(44, -15);// ,

		kludge = null;
		kludgeLeft = 122;// z

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(111, -15);// o
		kludge.addItem(101, -15);// e

		kludge = null;
		kludgeLeft = 83;// S

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(46, -20);// .
		kludge.addItem(44, -20);// ,

		kludge = null;
		kludgeLeft = 111;// o

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(119, -15);// w
		kludge.addItem(121, -30);// y
		kludge.addItem(46, -40);// .
		kludge.addItem(120, -30);// x
		kludge.addItem(118, -15);// v
		kludge.addItem(44, -40);// ,

		kludge = null;
		kludgeLeft = 68;// D

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(65, -40);// A
		kludge.addItem(87, -40);// W
		kludge.addItem(89, -90);// Y
		kludge.addItem(46, -70);// .
		kludge.addItem(86, -70);// V
		kludge.addItem(44, -70);// ,

		kludge = null;
		kludgeLeft = 146;// quoteright

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(100, -50);// d
		kludge.addItem(32, -70);// space
		// quoteright followed by itself gives -57, the same value as the quoteleft-quoteleft entry
		// further down.
		kludge.addItem(146, -57);// quoteright
		kludge.addItem(114, -50);// r
		kludge.addItem(115, -50);// s

		kludge = null;
		kludgeLeft = 82;// R

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(79, -20);// O
		kludge.addItem(87, -30);// W
		kludge.addItem(85, -40);// U
		kludge.addItem(89, -50);// Y
		kludge.addItem(84, -30);// T
		kludge.addItem(86, -50);// V

		kludge = null;
		kludgeLeft = 75;// K

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(111, -40);// o
		kludge.addItem(79, -50);// O
		kludge.addItem(117, -30);// u
		kludge.addItem(121, -50);// y
		kludge.addItem(101, -40);// e

		kludge = null;
		kludgeLeft = 119;// w

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(111, -10);// o
		kludge.addItem(97, -15);// a
		kludge.addItem(46, -60);// .
		kludge.addItem(101, -10);// e
		kludge.addItem(44, -60);// ,

		kludge = null;
		kludgeLeft = 58;// :

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(32, -50);// space

		kludge = null;
		kludgeLeft = 114;// r

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		// Unlike most rows, the r row holds mostly positive values. Only comma, period and a are
		// negative; for example, r then t gives +40.
		kludge.addItem(107, 15);// k
		kludge.addItem(58, 30);// :
		kludge.addItem(112, 30);// p
		kludge.addItem(108, 15);// l
		kludge.addItem(118, 30);// v
		kludge.addItem(44, -50);// ,
		kludge.addItem(59, 30);// ;
		kludge.addItem(105, 15);// i
		kludge.addItem(109, 25);// m
		kludge.addItem(97, -10);// a
		kludge.addItem(117, 15);// u
		kludge.addItem(116, 40);// t
		kludge.addItem(121, 30);// y
		kludge.addItem(46, -50);// .
		kludge.addItem(110, 25);// n

		kludge = null;
		kludgeLeft = 67;// C

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(46, -30);// .
		kludge.addItem(44, -30);// ,

		kludge = null;
		kludgeLeft = 145;// quoteleft

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		// This row's only entry pairs quoteleft with itself.
		kludge.addItem(145, -57);// quoteleft

		kludge = null;
		kludgeLeft = 103;// g

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(114, -10);// r

		kludge = null;
		kludgeLeft = 66;// B

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(85, -10);// U
		kludge.addItem(46, -20);// .
		kludge.addItem(44, -20);// ,

		kludge = null;
		kludgeLeft = 81;// Q

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(85, -10);// U

		kludge = null;
		kludgeLeft = 76;// L

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		// L before the right quotes takes -140 and -160, the largest magnitudes in this row.
		kludge.addItem(148, -140);// quotedblright
		kludge.addItem(146, -160);// quoteright
		kludge.addItem(87, -70);// W
		kludge.addItem(89, -140);// Y
		kludge.addItem(121, -30);// y
		kludge.addItem(84, -110);// T
		kludge.addItem(86, -110);// V

		kludge = null;
		kludgeLeft = 98;// b

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(117, -20);// u
		kludge.addItem(121, -20);// y
		kludge.addItem(46, -40);// .
		kludge.addItem(108, -20);// l
		kludge.addItem(98, -10);// b
		kludge.addItem(118, -20);// v
		kludge.addItem(44, -40);// ,

		kludge = null;
		kludgeLeft = 44;// ,

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(148, -100);// quotedblright
		kludge.addItem(146, -100);// quoteright

		kludge = null;
		kludgeLeft = 148;// quotedblright

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(32, -40);// space

		kludge = null;
		kludgeLeft = 109;// m

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(117, -10);// u
		kludge.addItem(121, -15);// y

		kludge = null;
		kludgeLeft = 248;// oslash

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		// oslash, code 248, has the longest row, with 28 right codes. Most of its values are -55,
		// and v, w, y, x, comma and period take larger magnitudes.
		kludge.addItem(107, -55);// k
		kludge.addItem(104, -55);// h
		kludge.addItem(99, -55);// c
		kludge.addItem(112, -55);// p
		kludge.addItem(113, -55);// q
		kludge.addItem(118, -70);// v
		kludge.addItem(105, -55);// i
		kludge.addItem(97, -55);// a
		kludge.addItem(117, -55);// u
		kludge.addItem(116, -55);// t
		kludge.addItem(106, -55);// j
		kludge.addItem(115, -55);// s
		kludge.addItem(122, -55);// z
		kludge.addItem(100, -55);// d
		kludge.addItem(111, -55);// o
		kludge.addItem(119, -70);// w
		kludge.addItem(114, -55);// r
		kludge.addItem(103, -55);// g
		kludge.addItem(108, -55);// l
		kludge.addItem(98, -55);// b
		kludge.addItem(44, -95);// ,
		kludge.addItem(109, -55);// m
		kludge.addItem(102, -55);// f
		kludge.addItem(121, -70);// y
		kludge.addItem(46, -95);// .
		kludge.addItem(110, -55);// n
		kludge.addItem(120, -85);// x
		kludge.addItem(101, -55);// e

		kludge = null;
		kludgeLeft = 102;// f

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		// f before quotedblright and quoteright gets +60 and +50. Outside the r row, these are the
		// only positive adjustments in the table.
		kludge.addItem(148, 60);// quotedblright
		kludge.addItem(111, -30);// o
		kludge.addItem(146, 50);// quoteright
		kludge.addItem(97, -30);// a
		kludge.addItem(46, -30);// .
		kludge.addItem(101, -30);// e
		kludge.addItem(44, -30);// ,

		kludge = null;
		kludgeLeft = 74;// J

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(97, -20);// a
		kludge.addItem(65, -20);// A
		kludge.addItem(117, -20);// u
		kludge.addItem(46, -30);// .
		kludge.addItem(44, -30);// ,

		kludge = null;
		kludgeLeft = 89;// Y

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(111, -140);// o
		kludge.addItem(45, -140);// -
		kludge.addItem(105, -20);// i
		kludge.addItem(79, -85);// O
		kludge.addItem(58, -60);// :
		kludge.addItem(97, -140);// a
		kludge.addItem(65, -110);// A
		kludge.addItem(117, -110);// u
		kludge.addItem(46, -140);// .
		kludge.addItem(101, -140);// e
		kludge.addItem(59, -60);// ;
		kludge.addItem(44, -140);// ,

		kludge = null;
		kludgeLeft = 121;// y

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(111, -20);// o
		kludge.addItem(97, -20);// a
		kludge.addItem(46, -100);// .
		kludge.addItem(101, -20);// e
		kludge.addItem(44, -100);// ,

		kludge = null;
		kludgeLeft = 84;// T

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		// T has the second-longest row, with 14 entries; most are -120, and hyphen is larger at
		// -140.
		kludge.addItem(111, -120);// o
		kludge.addItem(79, -40);// O
		kludge.addItem(58, -20);// :
		kludge.addItem(119, -120);// w
		kludge.addItem(114, -120);// r
		kludge.addItem(44, -120);// ,
		kludge.addItem(59, -20);// ;
		kludge.addItem(45, -140);// -
		kludge.addItem(65, -120);// A
		kludge.addItem(97, -120);// a
		kludge.addItem(117, -120);// u
		kludge.addItem(121, -120);// y
		kludge.addItem(46, -120);// .
		kludge.addItem(101, -120);// e

		kludge = null;
		kludgeLeft = 46;// .

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		// Period is also a left code, and its row pairs it with the right quotes and with space.
		kludge.addItem(148, -100);// quotedblright
		kludge.addItem(32, -60);// space
		kludge.addItem(146, -100);// quoteright

		kludge = null;
		kludgeLeft = 110;// n

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(117, -10);// u
		kludge.addItem(121, -15);// y
		kludge.addItem(118, -20);// v

		kludge = null;
		kludgeLeft = 120;// x

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(101, -30);// e

		kludge = null;
		kludgeLeft = 101;// e

		if (kerningPairs.containsKey(kludgeLeft) == false)
		{
			kludge = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(kludgeLeft, kludge);
		}

		kludge = kerningPairs.get_Item(kludgeLeft);

		kludge.addItem(119, -20);// w
		kludge.addItem(121, -20);// y
		kludge.addItem(46, -15);// .
		kludge.addItem(120, -30);// x
		kludge.addItem(118, -30);// v
		kludge.addItem(44, -15);// ,

		// familyNames is built after both tables; getTokens later hands out this one-entry list.
		familyNames = new List<String>();
		familyNames.addItem(fontName);
	}

	/**
	 * Delegates with false, so isComplete returns false for instances made this way.
	 */
	public HelveticaWinAnsiMetrics()
	{
		this(false);
	}

	/**
	 * Only the flag is set here. The encoding field has already been initialized, and the static
	 * tables are shared and need no setup.
	 */
	public HelveticaWinAnsiMetrics(boolean symbolic)
	{
		this.symbolic = symbolic;
	}

	/**
	 * Returns the encoding name, WinAnsiEncoding, not a font name.
	 */
	@Override
	public String getPrefix()
	{
		return encodingName;
	}

	/**
	 * The font name.
	 */
	@Override
	public String getLabel()
	{
		return fontName;
	}

	/**
	 * Goes through getLabel rather than reading fontName directly, so an override of getLabel
	 * changes this result as well.
	 */
	@Override
	public String getSource()
	{
		return getLabel();
	}

	/**
	 * The displayed name of the font, e.g. Helvetica Bold
	 */
	@Override
	public String getContent()
	{
		return displayFontName;
	}

	/**
	 * Returns the shared static list itself. A change made through it would be seen by every
	 * instance and by later calls.
	 */
	@Override
	public List<String> getTokens()
	{
		return familyNames;
	}

	/**
	 * A constant; it does not depend on the symbolic flag or on the encoding.
	 */
	@Override
	public FontFamily getCursor()
	{
		return FontFamily.HELVETICA;
	}

	/**
	 * Multiplies by capHeight, 718, in int arithmetic. An argument of 2 gives 1436, and arguments
	 * above about 2.99 million overflow and wrap.
	 */
	@Override
	public int nextIndex(int index)
	{
		return index * capHeight;
	}

	/**
	 * Multiplies by ascender, also 718. An argument of 3 gives 2154, the same as nextIndex(3).
	 */
	@Override
	public int previousIndex(int index)
	{
		return index * ascender;
	}

	/**
	 * Multiplies by descender, -207. An argument of 10 gives -2070, and a negative argument gives
	 * a positive result.
	 */
	@Override
	public int lengthAt(int index)
	{
		return index * descender;
	}

	/**
	 * Multiplies by xHeight, 523. An argument of 4 gives 2092.
	 */
	@Override
	public int codeAt(int index)
	{
		return index * xHeight;
	}

	/**
	 * Gets the first character code covered by the width table.
	 */
	public int getFirstChar()
	{
		return firstChar;
	}

	/**
	 * Gets the last character code covered by the width table.
	 */
	public int getLastChar()
	{
		return lastChar;
	}

	/**
	 * Reads charWidths by raw code, unlike getOffsets, whose slots are shifted by firstChar. index
	 * must be 0 to 255 or the array access throws. Example: index 65, the A width 667, with count
	 * 3 gives 2001, while an unassigned code such as 127 gives 0 for any count.
	 */
	@Override
	public int countBetween(int index, int count)
	{
		return count * charWidths[index];
	}

	/**
	 * The character widths for this font. The array is indexed by
	 * the character code minus {@link #getFirstChar()}.
	 */
	@Override
	public int[] getOffsets()
	{
		// The array is sized 255 - 32 + 1 = 224, one slot per code from firstChar through
		// lastChar.
		int[] offsets = new int[getLastChar() - getFirstChar() + 1];

		// Copies charWidths from firstChar into slot 0, so offsets[0] is the space width 278 and
		// offsets[33] is code 65, the A width 667. A new array is built on each call, so callers
		// cannot alter charWidths through it.
		ArrayBase.copyArray(ArrayBase.wrap(charWidths), getFirstChar(), ArrayBase.wrap(offsets), 0,
			getLastChar() - getFirstChar() + 1);

		return offsets;
	}

	@Override
	public boolean isComplete()
	{
		// Reports the flag given to the constructor; it is false unless true was passed
		// explicitly.
		return symbolic;
	}

	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getIndexMap()
	{
		// Returns the shared static map itself, so every instance and every caller sees the same
		// nested dictionaries.
		return kerningPairs;
	}

	/**
	 * Maps a character to its code in the encoding; characters without a code
	 * are recorded and replaced by the placeholder.
	 */
	@Override
	public char mapChar(char c)
	{
		// incrementMoves runs first on every call, whether or not the character has a code.
		incrementMoves();
		// A result of 0 is read as no mapping, so any character the encoding sends to 0 takes the
		// placeholder path.
		char code = encoding.encode(c);
		if (code != 0)
		{
			return code;
		}
		else
		{
			// The unmapped character is passed to addCharacter before the placeholder is returned,
			// so the caller receives the placeholder while the original character stays recorded.
			addCharacter(c);
			return BaseTokenizer.PLACEHOLDER;
		}
	}

	@Override
	public boolean isAllowed(char c)
	{
		// Applies the same zero test as mapChar, but without calling incrementMoves or
		// addCharacter. For an unsigned char, greater than 0x0000 simply means nonzero.
		return encoding.encode(c) > 0x0000;
	}
}
