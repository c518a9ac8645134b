/*
 * Supplies fixed metrics for a bold Helvetica face: its names, an encoding name, four vertical
 * measures, a width table for codes 32 to 255 and a nested table of pair adjustments. The static
 * initializer builds all of these once, and every instance shares them. Each instance adds only
 * its own FontEncoding, which mapChar and isAllowed use to turn a char into a code, and a flag
 * that isComplete reports. The four scaling overrides and countBetween each multiply their
 * argument by one stored constant or table entry, so callers pass a factor and get back a value
 * that is already scaled. getOffsets returns a newly allocated slice of the width table, while
 * getTokens and getIndexMap return the shared static objects themselves.
 */
package com.aspose.p6a2feef8.p883e881b.fontmetrics;

import com.aspose.p6a2feef8.fontlookup.FontEncoding;
import com.aspose.p6a2feef8.fontlookup.FontFamily;
import com.aspose.p6a2feef8.fontlookup.BaseTokenizer;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Overrides of DefaultTokenizer whose data is class-wide. Only encoding and symbolic differ
 * between instances, so any two instances report the same names, widths and pair table.
 */
public class HelveticaBoldMetrics extends DefaultTokenizer
{
	/**
	 * Returned by getLabel, and through getLabel also by getSource.
	 */
	private static String fontName = "Helvetica-Bold";
	/**
	 * Returned by getContent and used nowhere else in this class.
	 */
	private static String displayName = "Helvetica Bold";
	/**
	 * Has no initializer, so it stays null until the last statement of the static initializer
	 * creates it with its single entry. Class initialisation finishes before any instance exists,
	 * so getTokens never sees it null.
	 */
	private static List<String> familyNames;
	/**
	 * Returned by getPrefix. The constructor passes its own copy of the same text to
	 * FontEncoding.forName, so editing this field does not change the encoding that instances
	 * actually use.
	 */
	private static String encodingName = "WinAnsiEncoding";
	/**
	 * Factor for previousIndex. It is equal to ascent, so with these constants previousIndex and
	 * nextIndex return the same value for every argument.
	 */
	private static int capHeight = 718;
	/**
	 * Factor for codeAt, the smallest positive vertical measure in this class.
	 */
	private static int xHeight = 532;
	/**
	 * Factor for nextIndex.
	 */
	private static int ascent = 718;
	/**
	 * Factor for lengthAt. It is the only negative measure, so lengthAt returns the opposite sign
	 * of its argument, and zero for zero.
	 */
	private static int descent = -207;
	/**
	 * Lower inclusive bound of the range getOffsets copies, read through getFirstChar rather than
	 * directly.
	 */
	private static int firstChar = 32;
	/**
	 * Upper inclusive bound of the copy range. Together with firstChar it gives 255 - 32 + 1 = 224
	 * entries, and 255 is the last valid index of the 256-slot charWidths.
	 */
	private static int lastChar = 255;
	/**
	 * Holds 256 slots indexed by code, so any int from 0 to 255 is a valid index. Slots the static
	 * initializer never assigns keep Java's default 0. This covers every code from 0 to 31 and
	 * some codes above 31, such as 129.
	 */
	private static int[] charWidths;
	/**
	 * Created once per instance in the constructor and read by mapChar and isAllowed, so the
	 * encoding lookup is not repeated for each char.
	 */
	private FontEncoding encoding;
	/**
	 * Outer key and inner key are both int codes, and the value is a signed adjustment. For
	 * example, get_Item(107).get_Item(111) yields -15. The static initializer fills it, and
	 * getIndexMap hands out this same object.
	 */
	private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;
	/**
	 * Read only by isComplete. Nothing else in the class branches on it, so widths, pairs and char
	 * mapping are the same whether it is true or false.
	 */
	private boolean symbolic;

	/**
	 * Delegates with false, so an instance made this way always answers false from isComplete.
	 */
	public HelveticaBoldMetrics()
	{
		this(false);
	}

	/**
	 * Each call builds its own encoding lookup. The argument is kept exactly as given and only
	 * surfaces through isComplete.
	 */
	public HelveticaBoldMetrics(boolean symbolic)
	{
		// Looked up by literal name, not through encodingName. mapChar and isAllowed rely on this
		// being non-null, because they call encode on it without a check.
		encoding = FontEncoding.forName("WinAnsiEncoding");
		this.symbolic = false;
		this.symbolic = symbolic;
	}

	@Override
	public String getPrefix()
	{
		// Returns the encoding name, not the font name, so getPrefix and getLabel give different
		// strings.
		return encodingName;
	}

	@Override
	public String getLabel()
	{
		return fontName;
	}

	@Override
	public String getSource()
	{
		// Goes through getLabel rather than reading fontName, so a subclass that overrides
		// getLabel changes getSource as well.
		return getLabel();
	}

	@Override
	public String getContent()
	{
		return displayName;
	}

	@Override
	public List<String> getTokens()
	{
		// Returns the shared static list itself. Anything a caller adds to it is visible to every
		// instance and to later calls.
		return familyNames;
	}

	@Override
	public FontFamily getCursor()
	{
		// A fixed constant, whatever value the constructor received.
		return FontFamily.HELVETICA;
	}

	@Override
	public int nextIndex(int x)
	{
		// Scales by ascent. For example, nextIndex(12) = 12 * 718 = 8616, and a zero or negative
		// argument scales the same way.
		return x * ascent;
	}

	@Override
	public int previousIndex(int x)
	{
		// Scales by capHeight, which equals ascent here. For example, previousIndex(12) = 12 * 718
		// = 8616, the same as nextIndex(12).
		return x * capHeight;
	}

	@Override
	public int lengthAt(int pos)
	{
		// Scales by the negative descent. For example, lengthAt(10) = 10 * -207 = -2070, and
		// lengthAt(-10) = 2070.
		return pos * descent;
	}

	@Override
	public int codeAt(int i)
	{
		// Scales by xHeight. For example, codeAt(10) = 10 * 532 = 5320.
		return i * xHeight;
	}

	public int getFirstChar()
	{
		// Not marked as an override. getOffsets calls it for both the copy start and the array
		// length, so the two always agree.
		return firstChar;
	}

	public int getLastChar()
	{
		// Used twice by getOffsets, for the array length and the copy count, so these stay equal
		// as long as both accessors are unchanged.
		return lastChar;
	}

	@Override
	public int countBetween(int inCodePage, int outCodePage)
	{
		// Looks up the width stored at index inCodePage and multiplies it by outCodePage. For
		// example, countBetween(32, 12) = 12 * 278 = 3336. An inCodePage outside 0 to 255 throws
		// ArrayIndexOutOfBoundsException. A slot never assigned in the static initializer gives 0
		// whatever the factor.
		return outCodePage * charWidths[inCodePage];
	}

	@Override
	public int[] getOffsets()
	{
		// Length 255 - 32 + 1 = 224. The array is allocated here on every call, so a caller that
		// edits the result does not touch charWidths.
		int[] array = new int[getLastChar() - getFirstChar() + 1];
		// Copies from source index 32 into target index 0, so element i of the result holds the
		// width of code i + 32. For example, element 0 is charWidths[32] = 278, and the last
		// element, 223, is charWidths[255] = 556.
		ArrayBase.copyArray(ArrayBase.wrap(charWidths), getFirstChar(), ArrayBase.wrap(array), 0, getLastChar() - getFirstChar() + 1);
		return array;
	}

	@Override
	public boolean isComplete()
	{
		// Echoes the constructor argument unchanged; the no-argument constructor makes this false.
		return symbolic;
	}

	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getIndexMap()
	{
		// Hands out the shared nested dictionary itself rather than a copy, so callers read it in
		// place. Any change a caller makes affects every instance.
		return kerningPairs;
	}

	@Override
	public char mapChar(char ch)
	{
		// Runs first on every call, whether the char maps or falls back, so it is invoked once per
		// mapChar call.
		incrementMoves();
		// The code treats a zero result from encode as no mapping. Only a non-zero code is passed
		// back to the caller.
		char c = encoding.encode(ch);
		if ((int) c != 0)
		{
			// A successful mapping returns the encoded code directly, and addCharacter is not
			// called on this path.
			return c;
		}
		// characters the encoding cannot map are recorded and replaced by a placeholder
		addCharacter(ch);
		// The fallback value comes from BaseTokenizer, not from this encoding, and it is returned
		// after addCharacter has received the original char.
		return BaseTokenizer.PLACEHOLDER;
	}

	/**
	 * Performs the same lookup as mapChar but calls neither incrementMoves nor addCharacter. It
	 * can therefore test a char without the bookkeeping that mapChar does.
	 */
	@Override
	public boolean isAllowed(char ch)
	{
		char c = encoding.encode(ch);
		// char is unsigned, so a value above 0 is the same test as the non-zero check in mapChar.
		// isAllowed(ch) is true exactly when mapChar(ch) returns the encoded code rather than the
		// placeholder.
		return (int) c > 0;
	}

	/**
	 * Runs once when the class is initialised, after the static field initializers above. It fills
	 * widths first, then the pair table, and builds the family list last.
	 */
	static
	{
		// Sized 256 so that every code from 0 to 255 can be indexed by countBetween and by the
		// copy in getOffsets.
		HelveticaBoldMetrics.charWidths = new int[256];
		// The assignments below are not in code order, so to find or change the width of one code,
		// search for its index.
		HelveticaBoldMetrics.charWidths[65] = 722;
		HelveticaBoldMetrics.charWidths[198] = 1000;
		HelveticaBoldMetrics.charWidths[193] = 722;
		HelveticaBoldMetrics.charWidths[194] = 722;
		HelveticaBoldMetrics.charWidths[196] = 722;
		HelveticaBoldMetrics.charWidths[192] = 722;
		HelveticaBoldMetrics.charWidths[197] = 722;
		HelveticaBoldMetrics.charWidths[195] = 722;
		HelveticaBoldMetrics.charWidths[66] = 722;
		HelveticaBoldMetrics.charWidths[67] = 722;
		HelveticaBoldMetrics.charWidths[199] = 722;
		HelveticaBoldMetrics.charWidths[68] = 722;
		HelveticaBoldMetrics.charWidths[69] = 667;
		HelveticaBoldMetrics.charWidths[201] = 667;
		HelveticaBoldMetrics.charWidths[202] = 667;
		HelveticaBoldMetrics.charWidths[203] = 667;
		HelveticaBoldMetrics.charWidths[200] = 667;
		HelveticaBoldMetrics.charWidths[208] = 722;
		HelveticaBoldMetrics.charWidths[128] = 556;
		HelveticaBoldMetrics.charWidths[70] = 611;
		HelveticaBoldMetrics.charWidths[71] = 778;
		HelveticaBoldMetrics.charWidths[72] = 722;
		HelveticaBoldMetrics.charWidths[73] = 278;
		HelveticaBoldMetrics.charWidths[205] = 278;
		HelveticaBoldMetrics.charWidths[206] = 278;
		HelveticaBoldMetrics.charWidths[207] = 278;
		HelveticaBoldMetrics.charWidths[204] = 278;
		HelveticaBoldMetrics.charWidths[74] = 556;
		HelveticaBoldMetrics.charWidths[75] = 722;
		HelveticaBoldMetrics.charWidths[76] = 611;
		HelveticaBoldMetrics.charWidths[77] = 833;
		HelveticaBoldMetrics.charWidths[78] = 722;
		HelveticaBoldMetrics.charWidths[209] = 722;
		HelveticaBoldMetrics.charWidths[79] = 778;
		HelveticaBoldMetrics.charWidths[140] = 1000;
		HelveticaBoldMetrics.charWidths[211] = 778;
		HelveticaBoldMetrics.charWidths[212] = 778;
		HelveticaBoldMetrics.charWidths[214] = 778;
		HelveticaBoldMetrics.charWidths[210] = 778;
		HelveticaBoldMetrics.charWidths[216] = 778;
		HelveticaBoldMetrics.charWidths[213] = 778;
		HelveticaBoldMetrics.charWidths[80] = 667;
		HelveticaBoldMetrics.charWidths[81] = 778;
		HelveticaBoldMetrics.charWidths[82] = 722;
		HelveticaBoldMetrics.charWidths[83] = 667;
		HelveticaBoldMetrics.charWidths[138] = 667;
		HelveticaBoldMetrics.charWidths[84] = 611;
		HelveticaBoldMetrics.charWidths[222] = 667;
		HelveticaBoldMetrics.charWidths[85] = 722;
		HelveticaBoldMetrics.charWidths[218] = 722;
		HelveticaBoldMetrics.charWidths[219] = 722;
		HelveticaBoldMetrics.charWidths[220] = 722;
		HelveticaBoldMetrics.charWidths[217] = 722;
		HelveticaBoldMetrics.charWidths[86] = 667;
		HelveticaBoldMetrics.charWidths[87] = 944;
		HelveticaBoldMetrics.charWidths[88] = 667;
		HelveticaBoldMetrics.charWidths[89] = 667;
		HelveticaBoldMetrics.charWidths[221] = 667;
		HelveticaBoldMetrics.charWidths[159] = 667;
		HelveticaBoldMetrics.charWidths[90] = 611;
		HelveticaBoldMetrics.charWidths[142] = 611;
		HelveticaBoldMetrics.charWidths[97] = 556;
		HelveticaBoldMetrics.charWidths[225] = 556;
		HelveticaBoldMetrics.charWidths[226] = 556;
		HelveticaBoldMetrics.charWidths[180] = 333;
		HelveticaBoldMetrics.charWidths[228] = 556;
		HelveticaBoldMetrics.charWidths[230] = 889;
		HelveticaBoldMetrics.charWidths[224] = 556;
		HelveticaBoldMetrics.charWidths[38] = 722;
		HelveticaBoldMetrics.charWidths[229] = 556;
		HelveticaBoldMetrics.charWidths[94] = 584;
		HelveticaBoldMetrics.charWidths[126] = 584;
		HelveticaBoldMetrics.charWidths[42] = 389;
		HelveticaBoldMetrics.charWidths[64] = 975;
		HelveticaBoldMetrics.charWidths[227] = 556;
		HelveticaBoldMetrics.charWidths[98] = 611;
		HelveticaBoldMetrics.charWidths[92] = 278;
		HelveticaBoldMetrics.charWidths[124] = 280;
		HelveticaBoldMetrics.charWidths[123] = 389;
		HelveticaBoldMetrics.charWidths[125] = 389;
		HelveticaBoldMetrics.charWidths[91] = 333;
		HelveticaBoldMetrics.charWidths[93] = 333;
		HelveticaBoldMetrics.charWidths[166] = 280;
		HelveticaBoldMetrics.charWidths[149] = 350;
		HelveticaBoldMetrics.charWidths[99] = 556;
		HelveticaBoldMetrics.charWidths[231] = 556;
		HelveticaBoldMetrics.charWidths[184] = 333;
		HelveticaBoldMetrics.charWidths[162] = 556;
		HelveticaBoldMetrics.charWidths[136] = 333;
		HelveticaBoldMetrics.charWidths[58] = 333;
		HelveticaBoldMetrics.charWidths[44] = 278;
		HelveticaBoldMetrics.charWidths[169] = 737;
		HelveticaBoldMetrics.charWidths[164] = 556;
		HelveticaBoldMetrics.charWidths[100] = 611;
		HelveticaBoldMetrics.charWidths[134] = 556;
		HelveticaBoldMetrics.charWidths[135] = 556;
		HelveticaBoldMetrics.charWidths[176] = 400;
		HelveticaBoldMetrics.charWidths[168] = 333;
		HelveticaBoldMetrics.charWidths[247] = 584;
		HelveticaBoldMetrics.charWidths[36] = 556;
		HelveticaBoldMetrics.charWidths[101] = 556;
		HelveticaBoldMetrics.charWidths[233] = 556;
		HelveticaBoldMetrics.charWidths[234] = 556;
		HelveticaBoldMetrics.charWidths[235] = 556;
		HelveticaBoldMetrics.charWidths[232] = 556;
		HelveticaBoldMetrics.charWidths[56] = 556;
		HelveticaBoldMetrics.charWidths[133] = 1000;
		HelveticaBoldMetrics.charWidths[151] = 1000;
		HelveticaBoldMetrics.charWidths[150] = 556;
		HelveticaBoldMetrics.charWidths[61] = 584;
		HelveticaBoldMetrics.charWidths[240] = 611;
		HelveticaBoldMetrics.charWidths[33] = 333;
		HelveticaBoldMetrics.charWidths[161] = 333;
		HelveticaBoldMetrics.charWidths[102] = 333;
		HelveticaBoldMetrics.charWidths[53] = 556;
		HelveticaBoldMetrics.charWidths[131] = 556;
		HelveticaBoldMetrics.charWidths[52] = 556;
		HelveticaBoldMetrics.charWidths[103] = 611;
		HelveticaBoldMetrics.charWidths[223] = 611;
		HelveticaBoldMetrics.charWidths[96] = 333;
		HelveticaBoldMetrics.charWidths[62] = 584;
		HelveticaBoldMetrics.charWidths[171] = 556;
		HelveticaBoldMetrics.charWidths[187] = 556;
		HelveticaBoldMetrics.charWidths[139] = 333;
		HelveticaBoldMetrics.charWidths[155] = 333;
		HelveticaBoldMetrics.charWidths[104] = 611;
		HelveticaBoldMetrics.charWidths[45] = 333;
		HelveticaBoldMetrics.charWidths[105] = 278;
		HelveticaBoldMetrics.charWidths[237] = 278;
		HelveticaBoldMetrics.charWidths[238] = 278;
		HelveticaBoldMetrics.charWidths[239] = 278;
		HelveticaBoldMetrics.charWidths[236] = 278;
		HelveticaBoldMetrics.charWidths[106] = 278;
		HelveticaBoldMetrics.charWidths[107] = 556;
		HelveticaBoldMetrics.charWidths[108] = 278;
		HelveticaBoldMetrics.charWidths[60] = 584;
		HelveticaBoldMetrics.charWidths[172] = 584;
		HelveticaBoldMetrics.charWidths[109] = 889;
		HelveticaBoldMetrics.charWidths[175] = 333;
		HelveticaBoldMetrics.charWidths[181] = 611;
		HelveticaBoldMetrics.charWidths[215] = 584;
		HelveticaBoldMetrics.charWidths[110] = 611;
		HelveticaBoldMetrics.charWidths[57] = 556;
		HelveticaBoldMetrics.charWidths[241] = 611;
		HelveticaBoldMetrics.charWidths[35] = 556;
		HelveticaBoldMetrics.charWidths[111] = 611;
		HelveticaBoldMetrics.charWidths[243] = 611;
		HelveticaBoldMetrics.charWidths[244] = 611;
		HelveticaBoldMetrics.charWidths[246] = 611;
		HelveticaBoldMetrics.charWidths[156] = 944;
		HelveticaBoldMetrics.charWidths[242] = 611;
		HelveticaBoldMetrics.charWidths[49] = 556;
		HelveticaBoldMetrics.charWidths[189] = 834;
		HelveticaBoldMetrics.charWidths[188] = 834;
		HelveticaBoldMetrics.charWidths[185] = 333;
		HelveticaBoldMetrics.charWidths[170] = 370;
		HelveticaBoldMetrics.charWidths[186] = 365;
		HelveticaBoldMetrics.charWidths[248] = 611;
		HelveticaBoldMetrics.charWidths[245] = 611;
		HelveticaBoldMetrics.charWidths[112] = 611;
		HelveticaBoldMetrics.charWidths[182] = 556;
		HelveticaBoldMetrics.charWidths[40] = 333;
		HelveticaBoldMetrics.charWidths[41] = 333;
		HelveticaBoldMetrics.charWidths[37] = 889;
		HelveticaBoldMetrics.charWidths[46] = 278;
		HelveticaBoldMetrics.charWidths[183] = 278;
		HelveticaBoldMetrics.charWidths[137] = 1000;
		HelveticaBoldMetrics.charWidths[43] = 584;
		HelveticaBoldMetrics.charWidths[177] = 584;
		HelveticaBoldMetrics.charWidths[113] = 611;
		HelveticaBoldMetrics.charWidths[63] = 611;
		HelveticaBoldMetrics.charWidths[191] = 611;
		HelveticaBoldMetrics.charWidths[34] = 474;
		HelveticaBoldMetrics.charWidths[132] = 500;
		HelveticaBoldMetrics.charWidths[147] = 500;
		HelveticaBoldMetrics.charWidths[148] = 500;
		HelveticaBoldMetrics.charWidths[145] = 278;
		HelveticaBoldMetrics.charWidths[146] = 278;
		HelveticaBoldMetrics.charWidths[130] = 278;
		HelveticaBoldMetrics.charWidths[39] = 238;
		HelveticaBoldMetrics.charWidths[114] = 389;
		HelveticaBoldMetrics.charWidths[174] = 737;
		HelveticaBoldMetrics.charWidths[115] = 556;
		HelveticaBoldMetrics.charWidths[154] = 556;
		HelveticaBoldMetrics.charWidths[167] = 556;
		HelveticaBoldMetrics.charWidths[59] = 333;
		HelveticaBoldMetrics.charWidths[55] = 556;
		HelveticaBoldMetrics.charWidths[54] = 556;
		HelveticaBoldMetrics.charWidths[47] = 278;
		// This slot is the first element getOffsets returns, because firstChar is 32.
		HelveticaBoldMetrics.charWidths[32] = 278;
		HelveticaBoldMetrics.charWidths[163] = 556;
		HelveticaBoldMetrics.charWidths[116] = 333;
		HelveticaBoldMetrics.charWidths[254] = 611;
		HelveticaBoldMetrics.charWidths[51] = 556;
		HelveticaBoldMetrics.charWidths[190] = 834;
		HelveticaBoldMetrics.charWidths[179] = 333;
		HelveticaBoldMetrics.charWidths[152] = 333;
		HelveticaBoldMetrics.charWidths[153] = 1000;
		HelveticaBoldMetrics.charWidths[50] = 556;
		HelveticaBoldMetrics.charWidths[178] = 333;
		HelveticaBoldMetrics.charWidths[117] = 611;
		HelveticaBoldMetrics.charWidths[250] = 611;
		HelveticaBoldMetrics.charWidths[251] = 611;
		HelveticaBoldMetrics.charWidths[252] = 611;
		HelveticaBoldMetrics.charWidths[249] = 611;
		HelveticaBoldMetrics.charWidths[95] = 556;
		HelveticaBoldMetrics.charWidths[118] = 556;
		HelveticaBoldMetrics.charWidths[119] = 778;
		HelveticaBoldMetrics.charWidths[120] = 556;
		HelveticaBoldMetrics.charWidths[121] = 556;
		HelveticaBoldMetrics.charWidths[253] = 556;
		// Index 255 is the last slot of the array and the last element getOffsets copies, so code
		// 255 has a width and is not left at 0.
		HelveticaBoldMetrics.charWidths[255] = 556;
		HelveticaBoldMetrics.charWidths[165] = 556;
		HelveticaBoldMetrics.charWidths[122] = 500;
		HelveticaBoldMetrics.charWidths[158] = 500;
		HelveticaBoldMetrics.charWidths[48] = 556;
		// Built as outer code to inner dictionary, and each inner dictionary maps a following code
		// to its adjustment.
		HelveticaBoldMetrics.kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
		// Each outer key is registered with an empty inner dictionary before get_Item fetches it
		// to add entries. A new pair for an existing outer key belongs in that key's block, not in
		// a second addItem for the same key.
		HelveticaBoldMetrics.kerningPairs.addItem(107, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(107).addItem(111, -15);
		HelveticaBoldMetrics.kerningPairs.addItem(79, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(79).addItem(65, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(79).addItem(87, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(79).addItem(89, -70);
		HelveticaBoldMetrics.kerningPairs.get_Item(79).addItem(84, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(79).addItem(46, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(79).addItem(86, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(79).addItem(88, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(79).addItem(44, -40);
		HelveticaBoldMetrics.kerningPairs.addItem(104, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(104).addItem(121, -20);
		HelveticaBoldMetrics.kerningPairs.addItem(99, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(99).addItem(107, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(99).addItem(104, -10);
		HelveticaBoldMetrics.kerningPairs.get_Item(99).addItem(121, -10);
		HelveticaBoldMetrics.kerningPairs.get_Item(99).addItem(108, -20);
		HelveticaBoldMetrics.kerningPairs.addItem(87, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(87).addItem(111, -60);
		HelveticaBoldMetrics.kerningPairs.get_Item(87).addItem(45, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(87).addItem(79, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(87).addItem(58, -10);
		HelveticaBoldMetrics.kerningPairs.get_Item(87).addItem(97, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(87).addItem(65, -60);
		HelveticaBoldMetrics.kerningPairs.get_Item(87).addItem(117, -45);
		HelveticaBoldMetrics.kerningPairs.get_Item(87).addItem(121, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(87).addItem(46, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(87).addItem(101, -35);
		HelveticaBoldMetrics.kerningPairs.get_Item(87).addItem(59, -10);
		HelveticaBoldMetrics.kerningPairs.get_Item(87).addItem(44, -80);
		HelveticaBoldMetrics.kerningPairs.addItem(112, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(112).addItem(121, -15);
		HelveticaBoldMetrics.kerningPairs.addItem(80, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(80).addItem(111, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(80).addItem(97, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(80).addItem(65, -100);
		HelveticaBoldMetrics.kerningPairs.get_Item(80).addItem(46, -120);
		HelveticaBoldMetrics.kerningPairs.get_Item(80).addItem(101, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(80).addItem(44, -120);
		HelveticaBoldMetrics.kerningPairs.addItem(86, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(86).addItem(111, -90);
		HelveticaBoldMetrics.kerningPairs.get_Item(86).addItem(45, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(86).addItem(79, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(86).addItem(58, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(86).addItem(97, -60);
		HelveticaBoldMetrics.kerningPairs.get_Item(86).addItem(65, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(86).addItem(117, -60);
		HelveticaBoldMetrics.kerningPairs.get_Item(86).addItem(46, -120);
		HelveticaBoldMetrics.kerningPairs.get_Item(86).addItem(71, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(86).addItem(101, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(86).addItem(59, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(86).addItem(44, -120);
		HelveticaBoldMetrics.kerningPairs.addItem(59, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(59).addItem(32, -40);
		HelveticaBoldMetrics.kerningPairs.addItem(118, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(118).addItem(111, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(118).addItem(97, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(118).addItem(46, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(118).addItem(44, -80);
		// Outer key 32 has entries whose inner keys are above 127, such as 147 and 145. Inner keys
		// therefore range over the same 0 to 255 codes as the width table.
		HelveticaBoldMetrics.kerningPairs.addItem(32, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(32).addItem(87, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(32).addItem(147, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(32).addItem(89, -120);
		HelveticaBoldMetrics.kerningPairs.get_Item(32).addItem(84, -100);
		HelveticaBoldMetrics.kerningPairs.get_Item(32).addItem(145, -60);
		HelveticaBoldMetrics.kerningPairs.get_Item(32).addItem(86, -80);
		HelveticaBoldMetrics.kerningPairs.addItem(97, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(97).addItem(119, -15);
		HelveticaBoldMetrics.kerningPairs.get_Item(97).addItem(121, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(97).addItem(103, -10);
		HelveticaBoldMetrics.kerningPairs.get_Item(97).addItem(118, -15);
		HelveticaBoldMetrics.kerningPairs.addItem(65, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(79, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(119, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(87, -60);
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(67, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(81, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(71, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(86, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(118, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(85, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(117, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(89, -110);
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(84, -90);
		HelveticaBoldMetrics.kerningPairs.get_Item(65).addItem(121, -30);
		HelveticaBoldMetrics.kerningPairs.addItem(70, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(70).addItem(97, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(70).addItem(65, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(70).addItem(46, -100);
		HelveticaBoldMetrics.kerningPairs.get_Item(70).addItem(44, -100);
		HelveticaBoldMetrics.kerningPairs.addItem(85, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(85).addItem(65, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(85).addItem(46, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(85).addItem(44, -30);
		HelveticaBoldMetrics.kerningPairs.addItem(115, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(115).addItem(119, -15);
		HelveticaBoldMetrics.kerningPairs.addItem(111, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(111).addItem(119, -15);
		HelveticaBoldMetrics.kerningPairs.get_Item(111).addItem(121, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(111).addItem(120, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(111).addItem(118, -20);
		HelveticaBoldMetrics.kerningPairs.addItem(122, new Dictionary<Integer, Integer>());
		// Values are plain signed ints. Most entries are negative, a few like this one are
		// positive, and the sign is kept as stored.
		HelveticaBoldMetrics.kerningPairs.get_Item(122).addItem(101, 10);
		HelveticaBoldMetrics.kerningPairs.addItem(100, new Dictionary<Integer, Integer>());
		// The outer and inner key may be the same code, as in this entry pairing 100 with 100.
		HelveticaBoldMetrics.kerningPairs.get_Item(100).addItem(100, -10);
		HelveticaBoldMetrics.kerningPairs.get_Item(100).addItem(119, -15);
		HelveticaBoldMetrics.kerningPairs.get_Item(100).addItem(121, -15);
		HelveticaBoldMetrics.kerningPairs.get_Item(100).addItem(118, -15);
		HelveticaBoldMetrics.kerningPairs.addItem(68, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(68).addItem(65, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(68).addItem(87, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(68).addItem(89, -70);
		HelveticaBoldMetrics.kerningPairs.get_Item(68).addItem(46, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(68).addItem(86, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(68).addItem(44, -30);
		// Outer keys are not limited to codes below 128. Code 146 is an outer key here and also an
		// inner key in its own block.
		HelveticaBoldMetrics.kerningPairs.addItem(146, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(146).addItem(100, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(146).addItem(32, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(146).addItem(146, -46);
		HelveticaBoldMetrics.kerningPairs.get_Item(146).addItem(114, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(146).addItem(108, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(146).addItem(115, -60);
		HelveticaBoldMetrics.kerningPairs.get_Item(146).addItem(118, -20);
		HelveticaBoldMetrics.kerningPairs.addItem(82, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(82).addItem(79, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(82).addItem(87, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(82).addItem(85, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(82).addItem(89, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(82).addItem(84, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(82).addItem(86, -50);
		HelveticaBoldMetrics.kerningPairs.addItem(75, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(75).addItem(111, -35);
		HelveticaBoldMetrics.kerningPairs.get_Item(75).addItem(79, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(75).addItem(117, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(75).addItem(121, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(75).addItem(101, -15);
		HelveticaBoldMetrics.kerningPairs.addItem(58, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(58).addItem(32, -40);
		HelveticaBoldMetrics.kerningPairs.addItem(119, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(119).addItem(111, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(119).addItem(46, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(119).addItem(44, -40);
		HelveticaBoldMetrics.kerningPairs.addItem(114, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(114).addItem(111, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(114).addItem(100, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(114).addItem(45, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(114).addItem(99, -20);
		// The block for outer key 114 mixes signs: this entry and those for 121 and 118 are
		// positive, and the rest are negative.
		HelveticaBoldMetrics.kerningPairs.get_Item(114).addItem(116, 20);
		HelveticaBoldMetrics.kerningPairs.get_Item(114).addItem(121, 10);
		HelveticaBoldMetrics.kerningPairs.get_Item(114).addItem(46, -60);
		HelveticaBoldMetrics.kerningPairs.get_Item(114).addItem(103, -15);
		HelveticaBoldMetrics.kerningPairs.get_Item(114).addItem(113, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(114).addItem(115, -15);
		HelveticaBoldMetrics.kerningPairs.get_Item(114).addItem(118, 10);
		HelveticaBoldMetrics.kerningPairs.get_Item(114).addItem(44, -60);
		HelveticaBoldMetrics.kerningPairs.addItem(145, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(145).addItem(145, -46);
		HelveticaBoldMetrics.kerningPairs.addItem(108, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(108).addItem(119, -15);
		HelveticaBoldMetrics.kerningPairs.get_Item(108).addItem(121, -15);
		HelveticaBoldMetrics.kerningPairs.addItem(103, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(103).addItem(103, -10);
		HelveticaBoldMetrics.kerningPairs.get_Item(103).addItem(101, 10);
		HelveticaBoldMetrics.kerningPairs.addItem(66, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(66).addItem(65, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(66).addItem(85, -10);
		HelveticaBoldMetrics.kerningPairs.addItem(98, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(98).addItem(117, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(98).addItem(121, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(98).addItem(108, -10);
		HelveticaBoldMetrics.kerningPairs.get_Item(98).addItem(118, -20);
		HelveticaBoldMetrics.kerningPairs.addItem(76, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(76).addItem(148, -140);
		HelveticaBoldMetrics.kerningPairs.get_Item(76).addItem(146, -140);
		HelveticaBoldMetrics.kerningPairs.get_Item(76).addItem(87, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(76).addItem(89, -120);
		HelveticaBoldMetrics.kerningPairs.get_Item(76).addItem(121, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(76).addItem(84, -90);
		HelveticaBoldMetrics.kerningPairs.get_Item(76).addItem(86, -110);
		HelveticaBoldMetrics.kerningPairs.addItem(81, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(81).addItem(85, -10);
		// Outer key 81 has positive values for inner keys 46 and 44, while its entry for 85 is
		// negative.
		HelveticaBoldMetrics.kerningPairs.get_Item(81).addItem(46, 20);
		HelveticaBoldMetrics.kerningPairs.get_Item(81).addItem(44, 20);
		HelveticaBoldMetrics.kerningPairs.addItem(44, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(44).addItem(148, -120);
		HelveticaBoldMetrics.kerningPairs.get_Item(44).addItem(32, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(44).addItem(146, -120);
		HelveticaBoldMetrics.kerningPairs.addItem(148, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(148).addItem(32, -80);
		HelveticaBoldMetrics.kerningPairs.addItem(109, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(109).addItem(117, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(109).addItem(121, -30);
		HelveticaBoldMetrics.kerningPairs.addItem(102, new Dictionary<Integer, Integer>());
		// In this block, inner keys 148 and 146 are positive and the remaining entries are
		// negative.
		HelveticaBoldMetrics.kerningPairs.get_Item(102).addItem(148, 30);
		HelveticaBoldMetrics.kerningPairs.get_Item(102).addItem(111, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(102).addItem(146, 30);
		HelveticaBoldMetrics.kerningPairs.get_Item(102).addItem(46, -10);
		HelveticaBoldMetrics.kerningPairs.get_Item(102).addItem(101, -10);
		HelveticaBoldMetrics.kerningPairs.get_Item(102).addItem(44, -10);
		HelveticaBoldMetrics.kerningPairs.addItem(74, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(74).addItem(65, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(74).addItem(117, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(74).addItem(46, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(74).addItem(44, -20);
		HelveticaBoldMetrics.kerningPairs.addItem(89, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(89).addItem(111, -100);
		HelveticaBoldMetrics.kerningPairs.get_Item(89).addItem(79, -70);
		HelveticaBoldMetrics.kerningPairs.get_Item(89).addItem(58, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(89).addItem(97, -90);
		HelveticaBoldMetrics.kerningPairs.get_Item(89).addItem(65, -110);
		HelveticaBoldMetrics.kerningPairs.get_Item(89).addItem(117, -100);
		HelveticaBoldMetrics.kerningPairs.get_Item(89).addItem(46, -100);
		HelveticaBoldMetrics.kerningPairs.get_Item(89).addItem(101, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(89).addItem(59, -50);
		HelveticaBoldMetrics.kerningPairs.get_Item(89).addItem(44, -100);
		HelveticaBoldMetrics.kerningPairs.addItem(84, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(111, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(79, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(58, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(119, -60);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(114, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(44, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(59, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(45, -120);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(65, -90);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(97, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(117, -90);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(121, -60);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(46, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(84).addItem(101, -60);
		HelveticaBoldMetrics.kerningPairs.addItem(121, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(121).addItem(111, -25);
		HelveticaBoldMetrics.kerningPairs.get_Item(121).addItem(97, -30);
		HelveticaBoldMetrics.kerningPairs.get_Item(121).addItem(46, -80);
		HelveticaBoldMetrics.kerningPairs.get_Item(121).addItem(101, -10);
		HelveticaBoldMetrics.kerningPairs.get_Item(121).addItem(44, -80);
		HelveticaBoldMetrics.kerningPairs.addItem(46, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(46).addItem(148, -120);
		HelveticaBoldMetrics.kerningPairs.get_Item(46).addItem(32, -40);
		HelveticaBoldMetrics.kerningPairs.get_Item(46).addItem(146, -120);
		HelveticaBoldMetrics.kerningPairs.addItem(110, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(110).addItem(117, -10);
		HelveticaBoldMetrics.kerningPairs.get_Item(110).addItem(121, -20);
		HelveticaBoldMetrics.kerningPairs.get_Item(110).addItem(118, -40);
		HelveticaBoldMetrics.kerningPairs.addItem(120, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(120).addItem(101, -10);
		HelveticaBoldMetrics.kerningPairs.addItem(101, new Dictionary<Integer, Integer>());
		HelveticaBoldMetrics.kerningPairs.get_Item(101).addItem(119, -15);
		HelveticaBoldMetrics.kerningPairs.get_Item(101).addItem(121, -15);
		HelveticaBoldMetrics.kerningPairs.get_Item(101).addItem(46, 20);
		HelveticaBoldMetrics.kerningPairs.get_Item(101).addItem(120, -15);
		HelveticaBoldMetrics.kerningPairs.get_Item(101).addItem(118, -15);
		// This is the last pair entry. The statement after it creates familyNames, so the pair
		// table is complete before the family list exists.
		HelveticaBoldMetrics.kerningPairs.get_Item(101).addItem(44, 10);
		(HelveticaBoldMetrics.familyNames = new List<String>()).addItem("Helvetica");
	}
}
