/*
 * Supplies a fixed set of metrics for one typeface through the DefaultTokenizer interface: names,
 * an encoding label, vertical measures, a width table for character codes 32 to 255 and a
 * two-level kerning map. The static block fills the width array, the kerning map and the alias
 * list once when the class loads, and every instance reads those same static tables. Each instance
 * keeps its own FontEncoding and symbolic flag. The int accessors each scale their argument by one
 * stored measure, and getOffsets copies the used slice of the width table. mapChar and isAllowed
 * both test characters through the instance encoding, and mapChar also records characters it
 * cannot encode.
 */
package com.aspose.p6a2feef8.p883e881b.fontmetrics;

import com.aspose.p6a2feef8.fontlookup.FontEncoding;
import com.aspose.p6a2feef8.fontlookup.FontFamily;
import com.aspose.p6a2feef8.fontlookup.BaseTokenizer;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * The static fields are shared by all instances and are written only during class loading. Callers
 * that mutate the list from getTokens or the map from getIndexMap therefore change what every
 * instance reports.
 */
public class TimesItalicMetrics extends DefaultTokenizer
{
	private static String postScriptName = "Times-Italic";
	private static String displayName = "Times Italic";
	/**
	 * Starts empty; the last step of the static block adds its single entry, so it is filled
	 * before any instance can be created.
	 */
	private static List<String> aliases = new List<String>();
	private static String encodingName = "WinAnsiEncoding";
	/**
	 * These vertical measures serve as multipliers for nextIndex, previousIndex, lengthAt and
	 * codeAt. Because descender is negative, lengthAt flips the sign of its argument.
	 */
	private static int capHeight = 653;
	private static int xHeight = 441;
	private static int ascender = 683;
	private static int descender = -205;
	/**
	 * These bound the range that getOffsets exposes; 255 - 32 + 1 gives 224 entries.
	 */
	private static int firstChar = 32;
	private static int lastChar = 255;
	// glyph widths indexed by character code
	private static int[] widths = new int[256];
	/**
	 * Per-instance encoding built from the same name that getPrefix reports. mapChar and isAllowed
	 * both call its encode method and treat a result of '\0' as no code.
	 */
	private FontEncoding encoding = FontEncoding.forName("WinAnsiEncoding");
	// first character code -> (second character code -> kerning adjustment)
	private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
	/**
	 * Set only by the constructor and returned unchanged by isComplete.
	 */
	private boolean symbolic = false;
	/**
	 * Delegates to the one-argument constructor, so an instance built without arguments reports
	 * isComplete as false.
	 */
	public TimesItalicMetrics()
	{
		this(false);
	}
	public TimesItalicMetrics(boolean symbolic)
	{
		this.symbolic = symbolic;
	}
	/**
	 * Returns the encoding name string, not the per-instance FontEncoding object.
	 */
	@Override
	public String getPrefix()
	{
		return encodingName;
	}
	@Override
	public String getLabel()
	{
		return postScriptName;
	}
	/**
	 * Goes through getLabel rather than reading the field, so a subclass that overrides getLabel
	 * changes both results.
	 */
	@Override
	public String getSource()
	{
		return getLabel();
	}
	@Override
	public String getContent()
	{
		return displayName;
	}
	/**
	 * Returns the shared static list itself rather than a copy.
	 */
	@Override
	public List<String> getTokens()
	{
		return aliases;
	}
	/**
	 * Returns the same constant whatever the instance state.
	 */
	@Override
	public FontFamily getCursor()
	{
		return FontFamily.TIMES;
	}
	/**
	 * Multiplies by the ascender 683, so index 2 gives 1366. The int arithmetic wraps without
	 * error once the product passes Integer.MAX_VALUE.
	 */
	@Override
	public int nextIndex(int index)
	{
		return index * ascender;
	}
	/**
	 * Multiplies by capHeight 653; index 3 gives 1959.
	 */
	@Override
	public int previousIndex(int index)
	{
		return index * capHeight;
	}
	/**
	 * Multiplies by the negative descender -205, so index 2 gives -410 and negative inputs give
	 * positive results.
	 */
	@Override
	public int lengthAt(int index)
	{
		return index * descender;
	}
	/**
	 * Multiplies by xHeight 441; index 4 gives 1764.
	 */
	@Override
	public int codeAt(int index)
	{
		return index * xHeight;
	}
	/**
	 * getOffsets reads the range through these accessors rather than the fields, so a subclass
	 * that overrides them changes the copied slice.
	 */
	public int getFirstChar()
	{
		return firstChar;
	}
	public int getLastChar()
	{
		return lastChar;
	}
	/**
	 * Looks up the width at start and scales it by end: start 65 and end 3 give 3 * 611 = 1833.
	 * start must lie in 0..255, or the array access throws ArrayIndexOutOfBoundsException. A code
	 * with no assigned width yields 0 whatever end is.
	 */
	@Override
	public int countBetween(int start, int end)
	{
		return end * widths[start];
	}
	@Override
	public int[] getOffsets()
	{
		 // The length of 224 comes from 255 - 32 + 1, and the copy starts at index firstChar. So
		 // copy[0] is widths[32] = 250 and copy[33] is widths[65] = 611. A fresh array is built on
		 // every call, so a caller can change it without touching the static table.
		 int[] copy = new int [getLastChar() - getFirstChar() + 1]; 
		ArrayBase.copyArray(ArrayBase.wrap(widths), getFirstChar(), ArrayBase.wrap(copy), 0, getLastChar() - getFirstChar() + 1); 
		return copy ;
	}
	/**
	 * Reports the flag passed to the constructor.
	 */
	@Override
	public boolean isComplete()
	{
		return symbolic;
	}
	/**
	 * Returns the live static map. The outer key is the first code, the inner key is the following
	 * code, and the value is the adjustment; for example, get_Item(80).get_Item(46) is -135.
	 */
	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getIndexMap()
	{
		return kerningPairs;
	}
	/**
	 * incrementMoves runs on every call, before the encoding is consulted and whether or not the
	 * character encodes.
	 */
	@Override
	public char mapChar(char c)
	{
		incrementMoves();
		char mapped = encoding.encode(c);
		// Any nonzero encoded value is returned directly; only a '\0' result falls through to the
		// recording step.
		if (mapped != '\0')
		{
			return mapped;
		}
		// An unencodable character is passed to addCharacter before the placeholder is returned.
		// The caller then receives BaseTokenizer.PLACEHOLDER in place of that character.
		addCharacter(c);
		return BaseTokenizer.PLACEHOLDER;
	}
	/**
	 * Uses the same encode test as mapChar but skips incrementMoves and addCharacter, so it checks
	 * a character without those calls. Because char is unsigned, "> '\0'" holds exactly when the
	 * result is not '\0', which matches mapChar's test.
	 */
	@Override
	public boolean isAllowed(char c)
	{
		return encoding.encode(c) > '\0';
	}
	/**
	 * Runs once at class load. The field initializers above it run first, in textual order, so
	 * widths, aliases and the first kerningPairs map already exist here.
	 */
	static
	{
		// Entries are set by character code in no particular order. Codes never assigned here,
		// such as 0 to 31, 127 or 129, keep Java's default of 0, and countBetween and getOffsets
		// report them as 0.
		widths[65] = 611;
		widths[198] = 889;
		widths[193] = 611;
		widths[194] = 611;
		widths[196] = 611;
		widths[192] = 611;
		widths[197] = 611;
		widths[195] = 611;
		widths[66] = 611;
		widths[67] = 667;
		widths[199] = 667;
		widths[68] = 722;
		widths[69] = 611;
		widths[201] = 611;
		widths[202] = 611;
		widths[203] = 611;
		widths[200] = 611;
		widths[208] = 722;
		widths[128] = 500;
		widths[70] = 611;
		widths[71] = 722;
		widths[72] = 722;
		widths[73] = 333;
		widths[205] = 333;
		widths[206] = 333;
		widths[207] = 333;
		widths[204] = 333;
		widths[74] = 444;
		widths[75] = 667;
		widths[76] = 556;
		widths[77] = 833;
		widths[78] = 667;
		widths[209] = 667;
		widths[79] = 722;
		widths[140] = 944;
		widths[211] = 722;
		widths[212] = 722;
		widths[214] = 722;
		widths[210] = 722;
		widths[216] = 722;
		widths[213] = 722;
		widths[80] = 611;
		widths[81] = 722;
		widths[82] = 611;
		widths[83] = 500;
		widths[138] = 500;
		widths[84] = 556;
		widths[222] = 611;
		widths[85] = 722;
		widths[218] = 722;
		widths[219] = 722;
		widths[220] = 722;
		widths[217] = 722;
		widths[86] = 611;
		widths[87] = 833;
		widths[88] = 611;
		widths[89] = 556;
		widths[221] = 556;
		widths[159] = 556;
		widths[90] = 556;
		widths[142] = 556;
		widths[97] = 500;
		widths[225] = 500;
		widths[226] = 500;
		widths[180] = 333;
		widths[228] = 500;
		widths[230] = 667;
		widths[224] = 500;
		widths[38] = 778;
		widths[229] = 500;
		widths[94] = 422;
		widths[126] = 541;
		widths[42] = 500;
		widths[64] = 920;
		widths[227] = 500;
		widths[98] = 500;
		widths[92] = 278;
		widths[124] = 275;
		widths[123] = 400;
		widths[125] = 400;
		widths[91] = 389;
		widths[93] = 389;
		widths[166] = 275;
		widths[149] = 350;
		widths[99] = 444;
		widths[231] = 444;
		widths[184] = 333;
		widths[162] = 500;
		widths[136] = 333;
		widths[58] = 333;
		widths[44] = 250;
		widths[169] = 760;
		widths[164] = 500;
		widths[100] = 500;
		widths[134] = 500;
		widths[135] = 500;
		widths[176] = 400;
		widths[168] = 333;
		widths[247] = 675;
		widths[36] = 500;
		widths[101] = 444;
		widths[233] = 444;
		widths[234] = 444;
		widths[235] = 444;
		widths[232] = 444;
		widths[56] = 500;
		widths[133] = 889;
		widths[151] = 889;
		widths[150] = 500;
		widths[61] = 675;
		widths[240] = 500;
		widths[33] = 333;
		widths[161] = 389;
		widths[102] = 278;
		widths[53] = 500;
		widths[131] = 500;
		widths[52] = 500;
		widths[103] = 500;
		widths[223] = 500;
		widths[96] = 333;
		widths[62] = 675;
		widths[171] = 500;
		widths[187] = 500;
		widths[139] = 333;
		widths[155] = 333;
		widths[104] = 500;
		widths[45] = 333;
		widths[105] = 278;
		widths[237] = 278;
		widths[238] = 278;
		widths[239] = 278;
		widths[236] = 278;
		widths[106] = 278;
		widths[107] = 444;
		widths[108] = 278;
		widths[60] = 675;
		widths[172] = 675;
		widths[109] = 722;
		widths[175] = 333;
		widths[181] = 500;
		widths[215] = 675;
		widths[110] = 500;
		widths[57] = 500;
		widths[241] = 500;
		widths[35] = 500;
		widths[111] = 500;
		widths[243] = 500;
		widths[244] = 500;
		widths[246] = 500;
		widths[156] = 667;
		widths[242] = 500;
		widths[49] = 500;
		widths[189] = 750;
		widths[188] = 750;
		widths[185] = 300;
		widths[170] = 276;
		widths[186] = 310;
		widths[248] = 500;
		widths[245] = 500;
		widths[112] = 500;
		widths[182] = 523;
		widths[40] = 333;
		widths[41] = 333;
		widths[37] = 833;
		widths[46] = 250;
		widths[183] = 250;
		widths[137] = 1000;
		widths[43] = 675;
		widths[177] = 675;
		widths[113] = 500;
		widths[63] = 500;
		widths[191] = 500;
		widths[34] = 420;
		widths[132] = 556;
		widths[147] = 556;
		widths[148] = 556;
		widths[145] = 333;
		widths[146] = 333;
		widths[130] = 333;
		widths[39] = 214;
		widths[114] = 389;
		widths[174] = 760;
		widths[115] = 389;
		widths[154] = 389;
		widths[167] = 500;
		widths[59] = 333;
		widths[55] = 500;
		widths[54] = 500;
		widths[47] = 278;
		widths[32] = 250;
		widths[163] = 500;
		widths[116] = 278;
		widths[254] = 500;
		widths[51] = 500;
		widths[190] = 750;
		widths[179] = 300;
		widths[152] = 333;
		widths[153] = 980;
		widths[50] = 500;
		widths[178] = 300;
		widths[117] = 500;
		widths[250] = 500;
		widths[251] = 500;
		widths[252] = 500;
		widths[249] = 500;
		widths[95] = 500;
		widths[118] = 444;
		widths[119] = 667;
		widths[120] = 444;
		widths[121] = 444;
		widths[253] = 444;
		widths[255] = 444;
		widths[165] = 500;
		widths[122] = 389;
		widths[158] = 389;
		widths[48] = 500;
		// Replaces the map created by the field initializer with a fresh empty one before filling
		// it.
		kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
		 // Each block below follows the same three steps. It builds a new inner map, stores it
		 // under the first code only if that key is absent, then fetches whatever map is stored
		 // under the key and adds to it. A repeated first code would therefore merge its entries
		 // into the existing inner map and discard the new one.
		 Dictionary<Integer, Integer> kerning = null;
		kerning = new Dictionary<Integer, Integer>();
		// For this first block the outer map is still empty, so the new inner map is the one
		// stored.
		if (!kerningPairs.containsKey(79))
		{
			kerningPairs.addItem(79, kerning);
		}
		kerning = kerningPairs.get_Item(79);
		kerning.addItem(65, -55);
		kerning.addItem(87, -50);
		kerning.addItem(89, -50);
		kerning.addItem(84, -40);
		// Zero adjustments are stored explicitly. A lookup can thus tell a listed pair with value
		// 0 from an unlisted pair, which has no inner key at all.
		kerning.addItem(46, 0);
		kerning.addItem(86, -50);
		kerning.addItem(88, -40);
		kerning.addItem(44, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(107))
		{
			kerningPairs.addItem(107, kerning);
		}
		kerning = kerningPairs.get_Item(107);
		kerning.addItem(111, -10);
		kerning.addItem(121, -10);
		kerning.addItem(101, -10);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(112))
		{
			kerningPairs.addItem(112, kerning);
		}
		kerning = kerningPairs.get_Item(112);
		kerning.addItem(121, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(80))
		{
			kerningPairs.addItem(80, kerning);
		}
		kerning = kerningPairs.get_Item(80);
		kerning.addItem(111, -80);
		kerning.addItem(97, -80);
		kerning.addItem(65, -90);
		kerning.addItem(46, -135);
		kerning.addItem(101, -80);
		kerning.addItem(44, -135);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(86))
		{
			kerningPairs.addItem(86, kerning);
		}
		kerning = kerningPairs.get_Item(86);
		kerning.addItem(111, -111);
		kerning.addItem(79, -30);
		kerning.addItem(58, -65);
		kerning.addItem(71, 0);
		kerning.addItem(44, -129);
		kerning.addItem(59, -74);
		kerning.addItem(45, -55);
		kerning.addItem(105, -74);
		kerning.addItem(65, -60);
		kerning.addItem(97, -111);
		kerning.addItem(117, -74);
		kerning.addItem(46, -129);
		kerning.addItem(101, -111);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(118))
		{
			kerningPairs.addItem(118, kerning);
		}
		kerning = kerningPairs.get_Item(118);
		kerning.addItem(111, 0);
		kerning.addItem(97, 0);
		kerning.addItem(46, -74);
		kerning.addItem(101, 0);
		kerning.addItem(44, -74);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(32))
		{
			kerningPairs.addItem(32, kerning);
		}
		kerning = kerningPairs.get_Item(32);
		kerning.addItem(65, -18);
		kerning.addItem(87, -40);
		kerning.addItem(147, 0);
		kerning.addItem(89, -75);
		kerning.addItem(84, -18);
		kerning.addItem(145, 0);
		kerning.addItem(86, -35);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(97))
		{
			kerningPairs.addItem(97, kerning);
		}
		kerning = kerningPairs.get_Item(97);
		kerning.addItem(119, 0);
		kerning.addItem(116, 0);
		kerning.addItem(121, 0);
		kerning.addItem(112, 0);
		kerning.addItem(103, -10);
		kerning.addItem(98, 0);
		kerning.addItem(118, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(70))
		{
			kerningPairs.addItem(70, kerning);
		}
		kerning = kerningPairs.get_Item(70);
		kerning.addItem(111, -105);
		kerning.addItem(105, -45);
		kerning.addItem(114, -55);
		kerning.addItem(97, -75);
		kerning.addItem(65, -115);
		kerning.addItem(46, -135);
		kerning.addItem(101, -75);
		kerning.addItem(44, -135);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(85))
		{
			kerningPairs.addItem(85, kerning);
		}
		kerning = kerningPairs.get_Item(85);
		kerning.addItem(65, -40);
		kerning.addItem(46, -25);
		kerning.addItem(44, -25);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(100))
		{
			kerningPairs.addItem(100, kerning);
		}
		kerning = kerningPairs.get_Item(100);
		kerning.addItem(100, 0);
		kerning.addItem(119, 0);
		kerning.addItem(121, 0);
		kerning.addItem(46, 0);
		kerning.addItem(118, 0);
		kerning.addItem(44, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(83))
		{
			kerningPairs.addItem(83, kerning);
		}
		kerning = kerningPairs.get_Item(83);
		kerning.addItem(46, 0);
		kerning.addItem(44, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(122))
		{
			kerningPairs.addItem(122, kerning);
		}
		kerning = kerningPairs.get_Item(122);
		kerning.addItem(111, 0);
		kerning.addItem(101, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(68))
		{
			kerningPairs.addItem(68, kerning);
		}
		kerning = kerningPairs.get_Item(68);
		kerning.addItem(65, -35);
		kerning.addItem(87, -40);
		kerning.addItem(89, -40);
		kerning.addItem(46, 0);
		kerning.addItem(86, -40);
		kerning.addItem(44, 0);
		kerning = new Dictionary<Integer, Integer>();
		// The inner map for 146 includes 146 itself at -111, so a code can carry an adjustment
		// against a repeat of itself; the block for 145 below does the same.
		if (!kerningPairs.containsKey(146))
		{
			kerningPairs.addItem(146, kerning);
		}
		kerning = kerningPairs.get_Item(146);
		kerning.addItem(148, 0);
		kerning.addItem(100, -25);
		kerning.addItem(32, -111);
		kerning.addItem(146, -111);
		kerning.addItem(114, -25);
		kerning.addItem(116, -30);
		kerning.addItem(108, 0);
		kerning.addItem(115, -40);
		kerning.addItem(118, -10);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(58))
		{
			kerningPairs.addItem(58, kerning);
		}
		kerning = kerningPairs.get_Item(58);
		kerning.addItem(32, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(119))
		{
			kerningPairs.addItem(119, kerning);
		}
		kerning = kerningPairs.get_Item(119);
		kerning.addItem(111, 0);
		kerning.addItem(97, 0);
		kerning.addItem(104, 0);
		kerning.addItem(46, -74);
		kerning.addItem(101, 0);
		kerning.addItem(44, -74);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(75))
		{
			kerningPairs.addItem(75, kerning);
		}
		kerning = kerningPairs.get_Item(75);
		kerning.addItem(111, -40);
		kerning.addItem(79, -50);
		kerning.addItem(117, -40);
		kerning.addItem(121, -40);
		kerning.addItem(101, -35);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(82))
		{
			kerningPairs.addItem(82, kerning);
		}
		kerning = kerningPairs.get_Item(82);
		kerning.addItem(79, -40);
		kerning.addItem(87, -18);
		kerning.addItem(85, -40);
		kerning.addItem(89, -18);
		kerning.addItem(84, 0);
		kerning.addItem(86, -18);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(145))
		{
			kerningPairs.addItem(145, kerning);
		}
		kerning = kerningPairs.get_Item(145);
		kerning.addItem(65, 0);
		kerning.addItem(145, -111);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(103))
		{
			kerningPairs.addItem(103, kerning);
		}
		kerning = kerningPairs.get_Item(103);
		kerning.addItem(111, 0);
		kerning.addItem(105, 0);
		kerning.addItem(114, 0);
		kerning.addItem(97, 0);
		kerning.addItem(121, 0);
		kerning.addItem(46, -15);
		kerning.addItem(103, -10);
		kerning.addItem(101, -10);
		kerning.addItem(44, -10);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(66))
		{
			kerningPairs.addItem(66, kerning);
		}
		kerning = kerningPairs.get_Item(66);
		kerning.addItem(65, -25);
		kerning.addItem(85, -10);
		kerning.addItem(46, 0);
		kerning.addItem(44, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(98))
		{
			kerningPairs.addItem(98, kerning);
		}
		kerning = kerningPairs.get_Item(98);
		kerning.addItem(117, -20);
		kerning.addItem(121, 0);
		kerning.addItem(46, -40);
		kerning.addItem(108, 0);
		kerning.addItem(98, 0);
		kerning.addItem(118, 0);
		kerning.addItem(44, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(81))
		{
			kerningPairs.addItem(81, kerning);
		}
		kerning = kerningPairs.get_Item(81);
		kerning.addItem(85, -10);
		kerning.addItem(46, 0);
		kerning.addItem(44, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(44))
		{
			kerningPairs.addItem(44, kerning);
		}
		// Codes 44 and 46 (see the block near the end) both carry -140 before 148 and before 146.
		kerning = kerningPairs.get_Item(44);
		kerning.addItem(148, -140);
		kerning.addItem(32, 0);
		kerning.addItem(146, -140);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(102))
		{
			kerningPairs.addItem(102, kerning);
		}
		kerning = kerningPairs.get_Item(102);
		kerning.addItem(148, 0);
		kerning.addItem(111, 0);
		kerning.addItem(105, -20);
		// Not every adjustment narrows the gap: the pair 102 followed by 146 adds 92.
		kerning.addItem(146, 92);
		kerning.addItem(97, 0);
		kerning.addItem(102, -18);
		kerning.addItem(46, -15);
		kerning.addItem(108, 0);
		kerning.addItem(101, 0);
		kerning.addItem(44, -10);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(84))
		{
			kerningPairs.addItem(84, kerning);
		}
		kerning = kerningPairs.get_Item(84);
		kerning.addItem(111, -92);
		kerning.addItem(79, -18);
		kerning.addItem(119, -74);
		kerning.addItem(58, -55);
		kerning.addItem(114, -55);
		kerning.addItem(104, 0);
		kerning.addItem(44, -74);
		kerning.addItem(59, -65);
		kerning.addItem(45, -74);
		kerning.addItem(105, -55);
		kerning.addItem(65, -50);
		kerning.addItem(97, -92);
		kerning.addItem(117, -55);
		kerning.addItem(121, -74);
		kerning.addItem(46, -74);
		kerning.addItem(101, -92);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(121))
		{
			kerningPairs.addItem(121, kerning);
		}
		kerning = kerningPairs.get_Item(121);
		kerning.addItem(111, 0);
		kerning.addItem(97, 0);
		kerning.addItem(46, -55);
		kerning.addItem(101, 0);
		kerning.addItem(44, -55);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(120))
		{
			kerningPairs.addItem(120, kerning);
		}
		kerning = kerningPairs.get_Item(120);
		kerning.addItem(101, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(101))
		{
			kerningPairs.addItem(101, kerning);
		}
		kerning = kerningPairs.get_Item(101);
		kerning.addItem(119, -15);
		kerning.addItem(121, -30);
		kerning.addItem(112, 0);
		kerning.addItem(46, -15);
		kerning.addItem(103, -40);
		kerning.addItem(98, 0);
		kerning.addItem(120, -20);
		kerning.addItem(118, -15);
		kerning.addItem(44, -10);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(99))
		{
			kerningPairs.addItem(99, kerning);
		}
		kerning = kerningPairs.get_Item(99);
		kerning.addItem(107, -20);
		kerning.addItem(104, -15);
		kerning.addItem(121, 0);
		kerning.addItem(46, 0);
		kerning.addItem(108, 0);
		kerning.addItem(44, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(87))
		{
			kerningPairs.addItem(87, kerning);
		}
		kerning = kerningPairs.get_Item(87);
		kerning.addItem(111, -92);
		kerning.addItem(79, -25);
		kerning.addItem(58, -65);
		kerning.addItem(104, 0);
		kerning.addItem(44, -92);
		kerning.addItem(59, -65);
		kerning.addItem(45, -37);
		kerning.addItem(105, -55);
		kerning.addItem(65, -60);
		kerning.addItem(97, -92);
		kerning.addItem(117, -55);
		kerning.addItem(121, -70);
		kerning.addItem(46, -92);
		kerning.addItem(101, -92);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(104))
		{
			kerningPairs.addItem(104, kerning);
		}
		kerning = kerningPairs.get_Item(104);
		kerning.addItem(121, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(71))
		{
			kerningPairs.addItem(71, kerning);
		}
		kerning = kerningPairs.get_Item(71);
		kerning.addItem(46, 0);
		kerning.addItem(44, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(105))
		{
			kerningPairs.addItem(105, kerning);
		}
		kerning = kerningPairs.get_Item(105);
		kerning.addItem(118, 0);
		// Pairs are directional: 65 followed by 86 is -105 here, while 86 followed by 65 is -60 in
		// the block for 86.
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(65))
		{
			kerningPairs.addItem(65, kerning);
		}
		kerning = kerningPairs.get_Item(65);
		kerning.addItem(79, -40);
		kerning.addItem(146, -37);
		kerning.addItem(119, -55);
		kerning.addItem(87, -95);
		kerning.addItem(67, -30);
		kerning.addItem(112, 0);
		kerning.addItem(81, -40);
		kerning.addItem(71, -35);
		kerning.addItem(86, -105);
		kerning.addItem(118, -55);
		kerning.addItem(148, 0);
		kerning.addItem(85, -50);
		kerning.addItem(117, -20);
		kerning.addItem(89, -55);
		kerning.addItem(121, -55);
		kerning.addItem(84, -37);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(147))
		{
			kerningPairs.addItem(147, kerning);
		}
		kerning = kerningPairs.get_Item(147);
		kerning.addItem(65, 0);
		kerning.addItem(145, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(78))
		{
			kerningPairs.addItem(78, kerning);
		}
		kerning = kerningPairs.get_Item(78);
		kerning.addItem(65, -27);
		kerning.addItem(46, 0);
		kerning.addItem(44, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(115))
		{
			kerningPairs.addItem(115, kerning);
		}
		kerning = kerningPairs.get_Item(115);
		kerning.addItem(119, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(111))
		{
			kerningPairs.addItem(111, kerning);
		}
		kerning = kerningPairs.get_Item(111);
		kerning.addItem(119, 0);
		kerning.addItem(121, 0);
		kerning.addItem(103, -10);
		kerning.addItem(120, 0);
		kerning.addItem(118, -10);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(114))
		{
			kerningPairs.addItem(114, kerning);
		}
		// This block holds many zero entries alongside the nonzero ones. For example, 114 followed
		// by 44 or 46 is -111, while 114 followed by 107 is stored as 0.
		kerning = kerningPairs.get_Item(114);
		kerning.addItem(111, -45);
		kerning.addItem(100, -37);
		kerning.addItem(107, 0);
		kerning.addItem(114, 0);
		kerning.addItem(99, -37);
		kerning.addItem(112, 0);
		kerning.addItem(103, -37);
		kerning.addItem(108, 0);
		kerning.addItem(113, -37);
		kerning.addItem(118, 0);
		kerning.addItem(44, -111);
		kerning.addItem(45, -20);
		kerning.addItem(105, 0);
		kerning.addItem(109, 0);
		kerning.addItem(97, -15);
		kerning.addItem(117, 0);
		kerning.addItem(116, 0);
		kerning.addItem(121, 0);
		kerning.addItem(46, -111);
		kerning.addItem(110, 0);
		kerning.addItem(115, -10);
		kerning.addItem(101, -37);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(108))
		{
			kerningPairs.addItem(108, kerning);
		}
		kerning = kerningPairs.get_Item(108);
		kerning.addItem(119, 0);
		kerning.addItem(121, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(76))
		{
			kerningPairs.addItem(76, kerning);
		}
		kerning = kerningPairs.get_Item(76);
		kerning.addItem(148, 0);
		kerning.addItem(146, -37);
		kerning.addItem(87, -55);
		kerning.addItem(89, -20);
		kerning.addItem(121, -30);
		kerning.addItem(84, -20);
		kerning.addItem(86, -55);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(148))
		{
			kerningPairs.addItem(148, kerning);
		}
		// The inner map for 148 holds a single pair, 32 at 0.
		kerning = kerningPairs.get_Item(148);
		kerning.addItem(32, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(109))
		{
			kerningPairs.addItem(109, kerning);
		}
		kerning = kerningPairs.get_Item(109);
		kerning.addItem(117, 0);
		kerning.addItem(121, 0);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(89))
		{
			kerningPairs.addItem(89, kerning);
		}
		kerning = kerningPairs.get_Item(89);
		kerning.addItem(111, -92);
		kerning.addItem(45, -74);
		kerning.addItem(105, -74);
		kerning.addItem(79, -15);
		kerning.addItem(58, -65);
		kerning.addItem(97, -92);
		kerning.addItem(65, -50);
		kerning.addItem(117, -92);
		kerning.addItem(46, -92);
		kerning.addItem(101, -92);
		kerning.addItem(59, -65);
		kerning.addItem(44, -92);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(74))
		{
			kerningPairs.addItem(74, kerning);
		}
		kerning = kerningPairs.get_Item(74);
		kerning.addItem(111, -25);
		kerning.addItem(97, -35);
		kerning.addItem(65, -40);
		kerning.addItem(117, -35);
		kerning.addItem(46, -25);
		kerning.addItem(101, -25);
		kerning.addItem(44, -25);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(46))
		{
			kerningPairs.addItem(46, kerning);
		}
		// Code 46 only has entries for 148 and 146, each -140, which match the block for 44.
		kerning = kerningPairs.get_Item(46);
		kerning.addItem(148, -140);
		kerning.addItem(146, -140);
		kerning = new Dictionary<Integer, Integer>();
		if (!kerningPairs.containsKey(110))
		{
			kerningPairs.addItem(110, kerning);
		}
		kerning = kerningPairs.get_Item(110);
		kerning.addItem(117, 0);
		kerning.addItem(121, 0);
		kerning.addItem(118, -40);
		// Adds the only alias, so getTokens returns a one-element list once class loading
		// finishes.
		aliases.addItem("Times");
	}
}
