/*
 * Supplies fixed metrics for a bold sans font under a single-byte encoding: vertical measures
 * scaled by a size, advance widths per code, and a table of pair kerning adjustments. A static
 * initializer fills the 256-entry width array and the nested kerning dictionary once when the
 * class loads, and every instance reads those same tables. Each instance holds its own encoder,
 * looked up by the name getEncodingName reports, which getCharCode and canEncode use to turn a
 * character into a code. That code can then index getScaledWidth and key getKerningPairs, while
 * hasKerning reports only the flag chosen at construction.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding;

/**
 * Most of the work is table lookup, and no method shown here writes to the static tables after the
 * initializer finishes.
 */
public class HelveticaBoldFontMetrics extends FontMetrics {
	/**
	 * Holds a single entry, added as the very last step of the static initializer.
	 */
	private static final List<String> fontNames;
	/**
	 * Advance widths indexed by code 0 to 255, in per-mille units (the assigned values run from
	 * 238 to 1000); codes the initializer never sets keep Java's default of 0, so such a code
	 * yields a zero width rather than an error.
	 */
	private static final int[] glyphWidths;

	/**
	 * Adjustments keyed first by the leading code, then by the following code. For example,
	 * leading code 65 maps to an inner map in which following code 86 gives -80, while leading
	 * code 90 has no outer entry and so no inner map at all.
	 */
	private static final Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;
	/**
	 * Set once in the constructor from the same name getEncodingName returns, so the reported name
	 * and the encoder actually used stay in step.
	 */
	private final Encoding encoding;
	/**
	 * Returned as is by hasKerning; it only reports the choice and does not gate getKerningPairs,
	 * which returns the filled table either way.
	 */
	private boolean cached;

	/**
	 * Delegates with false, so an instance made this way reports no kerning even though the
	 * kerning table is filled.
	 */
	public HelveticaBoldFontMetrics() {
		this(false);
	}

	/**
	 * The argument becomes the value hasKerning reports for the life of the instance.
	 */
	public HelveticaBoldFontMetrics(boolean cached) {
		super();
		// The encoder is looked up again for each new instance, while the width and kerning tables
		// are static and are not rebuilt.
		this.encoding = Encoding.forName("WinAnsiEncoding");
		// The next line overwrites this false, so the field always ends equal to the argument.
		this.cached = false;
		this.cached = cached;
	}

	@Override
	public String getEncodingName() {
		// Must name the same encoder the constructor looks up, or the reported name and the codes
		// produced would disagree.
		return "WinAnsiEncoding";
	}

	@Override
	public String getFontName() {
		return "Helvetica-Bold";
	}

	@Override
	public String getDisplayName() {
		return "Helvetica Bold";
	}

	@Override
	public int getCapHeight(int size) {
		// Multiplies a fixed per-mille value by size without dividing by 1000: size 12 gives 12 *
		// 718 = 8616, a result that stays in thousandths of a size unit.
		return size * 718;
	}

	@Override
	public int getAscent(int size) {
		// Uses the same factor as getCapHeight, so ascent and cap height are equal at every size.
		return size * 718;
	}

	@Override
	public int getDescent(int size) {
		// Negative because it measures below the baseline: size 10 returns 10 * -207 = -2070.
		return size * -207;
	}

	@Override
	public int getXHeight(int size) {
		// Size 12 gives 12 * 532 = 6384, in the same thousandths as the other vertical measures.
		return size * 532;
	}

	@Override
	public int getScaledWidth(int firstChar, int secondChar) {
		// The first argument is the array index and the second is the multiplier: code 65 with 10
		// gives 10 * 722 = 7220. A code outside 0 to 255 throws ArrayIndexOutOfBoundsException,
		// and a code the table never set gives 0 for any multiplier.
		return secondChar * glyphWidths[firstChar];
	}

	@Override
	public boolean hasKerning() {
		// Reflects only the constructor argument; the no-argument constructor makes this false.
		return cached;
	}

	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs() {
		// Returns the static dictionary itself, the same object for every instance, whatever
		// hasKerning reports.
		return kerningPairs;
	}

	@Override
	public int getCharCode(int character) {
		// Runs before the encode on every call, including calls that end in the fallback below.
		beginCharLookup();
		int code = encoding.encode(character);
		// Only a result of exactly 0 counts as missing here; any other value is returned
		// unchanged.
		if (code != 0) {
			return code;
		}
		// Receives the original character, not a code, and runs before the fallback is returned.
		notifyMissingChar(character);
		// characters missing from the encoding fall back to '#'
		return 35;
	}

	/**
	 * Asks the per-instance encoder directly, so answering never triggers notifyMissingChar.
	 */
	@Override
	public boolean canEncode(char c) {
		// This treats only a positive code as encodable, which matches getCharCode's test that a
		// code is non-zero. It does not call beginCharLookup first.
		return encoding.encode(c) > 0;
	}

	static {
		// Sized 256 so any single-byte code can index it directly; the assignments below are not
		// in numeric order.
		glyphWidths = new int[256];
		// Codes 192 to 197 receive the same 722 as code 65, while 198 receives 1000.
		glyphWidths[65] = 722;
		glyphWidths[198] = 1000;
		glyphWidths[193] = 722;
		glyphWidths[194] = 722;
		glyphWidths[196] = 722;
		glyphWidths[192] = 722;
		glyphWidths[197] = 722;
		glyphWidths[195] = 722;
		glyphWidths[66] = 722;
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
		glyphWidths[74] = 556;
		glyphWidths[75] = 722;
		glyphWidths[76] = 611;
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
		glyphWidths[38] = 722;
		glyphWidths[229] = 556;
		glyphWidths[94] = 584;
		glyphWidths[126] = 584;
		glyphWidths[42] = 389;
		glyphWidths[64] = 975;
		glyphWidths[227] = 556;
		glyphWidths[98] = 611;
		glyphWidths[92] = 278;
		glyphWidths[124] = 280;
		glyphWidths[123] = 389;
		glyphWidths[125] = 389;
		glyphWidths[91] = 333;
		glyphWidths[93] = 333;
		glyphWidths[166] = 280;
		glyphWidths[149] = 350;
		glyphWidths[99] = 556;
		glyphWidths[231] = 556;
		glyphWidths[184] = 333;
		glyphWidths[162] = 556;
		glyphWidths[136] = 333;
		glyphWidths[58] = 333;
		glyphWidths[44] = 278;
		glyphWidths[169] = 737;
		glyphWidths[164] = 556;
		glyphWidths[100] = 611;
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
		glyphWidths[240] = 611;
		glyphWidths[33] = 333;
		glyphWidths[161] = 333;
		glyphWidths[102] = 333;
		glyphWidths[53] = 556;
		glyphWidths[131] = 556;
		glyphWidths[52] = 556;
		glyphWidths[103] = 611;
		glyphWidths[223] = 611;
		glyphWidths[96] = 333;
		glyphWidths[62] = 584;
		glyphWidths[171] = 556;
		glyphWidths[187] = 556;
		glyphWidths[139] = 333;
		glyphWidths[155] = 333;
		glyphWidths[104] = 611;
		glyphWidths[45] = 333;
		glyphWidths[105] = 278;
		glyphWidths[237] = 278;
		glyphWidths[238] = 278;
		glyphWidths[239] = 278;
		glyphWidths[236] = 278;
		glyphWidths[106] = 278;
		glyphWidths[107] = 556;
		glyphWidths[108] = 278;
		glyphWidths[60] = 584;
		glyphWidths[172] = 584;
		glyphWidths[109] = 889;
		glyphWidths[175] = 333;
		glyphWidths[181] = 611;
		glyphWidths[215] = 584;
		glyphWidths[110] = 611;
		glyphWidths[57] = 556;
		glyphWidths[241] = 611;
		// Code 35 is the fallback getCharCode returns, so this 556 is the width measured for every
		// character the encoder cannot map.
		glyphWidths[35] = 556;
		glyphWidths[111] = 611;
		glyphWidths[243] = 611;
		glyphWidths[244] = 611;
		glyphWidths[246] = 611;
		glyphWidths[156] = 944;
		glyphWidths[242] = 611;
		glyphWidths[49] = 556;
		glyphWidths[189] = 834;
		glyphWidths[188] = 834;
		glyphWidths[185] = 333;
		glyphWidths[170] = 370;
		glyphWidths[186] = 365;
		glyphWidths[248] = 611;
		glyphWidths[245] = 611;
		glyphWidths[112] = 611;
		glyphWidths[182] = 556;
		glyphWidths[40] = 333;
		glyphWidths[41] = 333;
		glyphWidths[37] = 889;
		glyphWidths[46] = 278;
		glyphWidths[183] = 278;
		glyphWidths[137] = 1000;
		glyphWidths[43] = 584;
		glyphWidths[177] = 584;
		glyphWidths[113] = 611;
		glyphWidths[63] = 611;
		glyphWidths[191] = 611;
		glyphWidths[34] = 474;
		glyphWidths[132] = 500;
		glyphWidths[147] = 500;
		glyphWidths[148] = 500;
		glyphWidths[145] = 278;
		glyphWidths[146] = 278;
		glyphWidths[130] = 278;
		glyphWidths[39] = 238;
		glyphWidths[114] = 389;
		glyphWidths[174] = 737;
		glyphWidths[115] = 556;
		glyphWidths[154] = 556;
		glyphWidths[167] = 556;
		glyphWidths[59] = 333;
		glyphWidths[55] = 556;
		glyphWidths[54] = 556;
		glyphWidths[47] = 278;
		// Code 32 receives 278, the same as codes 44, 46, 47 and 92.
		glyphWidths[32] = 278;
		glyphWidths[163] = 556;
		glyphWidths[116] = 333;
		glyphWidths[254] = 611;
		glyphWidths[51] = 556;
		glyphWidths[190] = 834;
		glyphWidths[179] = 333;
		glyphWidths[152] = 333;
		glyphWidths[153] = 1000;
		glyphWidths[50] = 556;
		glyphWidths[178] = 333;
		glyphWidths[117] = 611;
		glyphWidths[250] = 611;
		glyphWidths[251] = 611;
		glyphWidths[252] = 611;
		glyphWidths[249] = 611;
		glyphWidths[95] = 556;
		glyphWidths[118] = 556;
		glyphWidths[119] = 778;
		glyphWidths[120] = 556;
		glyphWidths[121] = 556;
		glyphWidths[253] = 556;
		glyphWidths[255] = 556;
		glyphWidths[165] = 556;
		glyphWidths[122] = 500;
		glyphWidths[158] = 500;
		// Last width assignment; from here on the array holds every value it will ever hold.
		glyphWidths[48] = 556;
		// Built in the same static block right after the widths, so both tables are complete
		// before any instance can exist.
		kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
		// Scratch reference reused by every group below; each group's conditional keeps the inner
		// map when the outer key is already present and otherwise supplies a new empty one.
		Dictionary<Integer, Dictionary<Integer, Integer>> list;
		(list = kerningPairs).addItem(107, list.containsKey(107) ? list.get_Item(107) : new Dictionary<Integer, Integer>());
		// Each inner addItem reads its inner map back through get_Item on the outer key, which
		// depends on the preceding statement having just stored it.
		kerningPairs.get_Item(107).addItem(111, -15);
		(list = kerningPairs).addItem(79, list.containsKey(79) ? list.get_Item(79) : new Dictionary<Integer, Integer>());
		// Values share glyphWidths' per-mille units; if a caller adds the adjustment to the
		// leading width, code 79 before 65 at size 10 gives 10 * (778 - 50) = 7280.
		kerningPairs.get_Item(79).addItem(65, -50);
		kerningPairs.get_Item(79).addItem(87, -50);
		kerningPairs.get_Item(79).addItem(89, -70);
		kerningPairs.get_Item(79).addItem(84, -40);
		kerningPairs.get_Item(79).addItem(46, -40);
		kerningPairs.get_Item(79).addItem(86, -50);
		kerningPairs.get_Item(79).addItem(88, -50);
		kerningPairs.get_Item(79).addItem(44, -40);
		(list = kerningPairs).addItem(104, list.containsKey(104) ? list.get_Item(104) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(104).addItem(121, -20);
		(list = kerningPairs).addItem(99, list.containsKey(99) ? list.get_Item(99) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(99).addItem(107, -20);
		kerningPairs.get_Item(99).addItem(104, -10);
		kerningPairs.get_Item(99).addItem(121, -10);
		kerningPairs.get_Item(99).addItem(108, -20);
		(list = kerningPairs).addItem(87, list.containsKey(87) ? list.get_Item(87) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(87).addItem(111, -60);
		kerningPairs.get_Item(87).addItem(45, -40);
		kerningPairs.get_Item(87).addItem(79, -20);
		kerningPairs.get_Item(87).addItem(58, -10);
		kerningPairs.get_Item(87).addItem(97, -40);
		kerningPairs.get_Item(87).addItem(65, -60);
		kerningPairs.get_Item(87).addItem(117, -45);
		kerningPairs.get_Item(87).addItem(121, -20);
		kerningPairs.get_Item(87).addItem(46, -80);
		kerningPairs.get_Item(87).addItem(101, -35);
		kerningPairs.get_Item(87).addItem(59, -10);
		kerningPairs.get_Item(87).addItem(44, -80);
		(list = kerningPairs).addItem(112, list.containsKey(112) ? list.get_Item(112) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(112).addItem(121, -15);
		(list = kerningPairs).addItem(80, list.containsKey(80) ? list.get_Item(80) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(80).addItem(111, -40);
		kerningPairs.get_Item(80).addItem(97, -30);
		kerningPairs.get_Item(80).addItem(65, -100);
		kerningPairs.get_Item(80).addItem(46, -120);
		kerningPairs.get_Item(80).addItem(101, -30);
		kerningPairs.get_Item(80).addItem(44, -120);
		(list = kerningPairs).addItem(86, list.containsKey(86) ? list.get_Item(86) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(86).addItem(111, -90);
		kerningPairs.get_Item(86).addItem(45, -80);
		kerningPairs.get_Item(86).addItem(79, -50);
		kerningPairs.get_Item(86).addItem(58, -40);
		kerningPairs.get_Item(86).addItem(97, -60);
		kerningPairs.get_Item(86).addItem(65, -80);
		kerningPairs.get_Item(86).addItem(117, -60);
		kerningPairs.get_Item(86).addItem(46, -120);
		kerningPairs.get_Item(86).addItem(71, -50);
		kerningPairs.get_Item(86).addItem(101, -50);
		kerningPairs.get_Item(86).addItem(59, -40);
		kerningPairs.get_Item(86).addItem(44, -120);
		(list = kerningPairs).addItem(59, list.containsKey(59) ? list.get_Item(59) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(59).addItem(32, -40);
		(list = kerningPairs).addItem(118, list.containsKey(118) ? list.get_Item(118) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(118).addItem(111, -30);
		kerningPairs.get_Item(118).addItem(97, -20);
		kerningPairs.get_Item(118).addItem(46, -80);
		kerningPairs.get_Item(118).addItem(44, -80);
		(list = kerningPairs).addItem(32, list.containsKey(32) ? list.get_Item(32) : new Dictionary<Integer, Integer>());
		// Code 32 can also lead a pair; its adjustment depends on the following code, the largest
		// being -120 before 89.
		kerningPairs.get_Item(32).addItem(87, -80);
		kerningPairs.get_Item(32).addItem(147, -80);
		kerningPairs.get_Item(32).addItem(89, -120);
		kerningPairs.get_Item(32).addItem(84, -100);
		kerningPairs.get_Item(32).addItem(145, -60);
		kerningPairs.get_Item(32).addItem(86, -80);
		(list = kerningPairs).addItem(97, list.containsKey(97) ? list.get_Item(97) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(97).addItem(119, -15);
		kerningPairs.get_Item(97).addItem(121, -20);
		kerningPairs.get_Item(97).addItem(103, -10);
		kerningPairs.get_Item(97).addItem(118, -15);
		(list = kerningPairs).addItem(65, list.containsKey(65) ? list.get_Item(65) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(65).addItem(79, -40);
		kerningPairs.get_Item(65).addItem(119, -30);
		kerningPairs.get_Item(65).addItem(87, -60);
		kerningPairs.get_Item(65).addItem(67, -40);
		kerningPairs.get_Item(65).addItem(81, -40);
		kerningPairs.get_Item(65).addItem(71, -50);
		kerningPairs.get_Item(65).addItem(86, -80);
		kerningPairs.get_Item(65).addItem(118, -40);
		kerningPairs.get_Item(65).addItem(85, -50);
		kerningPairs.get_Item(65).addItem(117, -30);
		// Code 65 before 89 takes -110, the same amount that code 89 before 65 takes further down,
		// so this pair kerns equally in either order.
		kerningPairs.get_Item(65).addItem(89, -110);
		kerningPairs.get_Item(65).addItem(84, -90);
		kerningPairs.get_Item(65).addItem(121, -30);
		(list = kerningPairs).addItem(70, list.containsKey(70) ? list.get_Item(70) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(70).addItem(97, -20);
		kerningPairs.get_Item(70).addItem(65, -80);
		kerningPairs.get_Item(70).addItem(46, -100);
		kerningPairs.get_Item(70).addItem(44, -100);
		(list = kerningPairs).addItem(85, list.containsKey(85) ? list.get_Item(85) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(85).addItem(65, -50);
		kerningPairs.get_Item(85).addItem(46, -30);
		kerningPairs.get_Item(85).addItem(44, -30);
		(list = kerningPairs).addItem(115, list.containsKey(115) ? list.get_Item(115) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(115).addItem(119, -15);
		(list = kerningPairs).addItem(111, list.containsKey(111) ? list.get_Item(111) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(111).addItem(119, -15);
		kerningPairs.get_Item(111).addItem(121, -20);
		kerningPairs.get_Item(111).addItem(120, -30);
		kerningPairs.get_Item(111).addItem(118, -20);
		(list = kerningPairs).addItem(122, list.containsKey(122) ? list.get_Item(122) : new Dictionary<Integer, Integer>());
		// A positive value widens instead of tightening: code 122 followed by 101 gives +10.
		kerningPairs.get_Item(122).addItem(101, 10);
		(list = kerningPairs).addItem(100, list.containsKey(100) ? list.get_Item(100) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(100).addItem(100, -10);
		kerningPairs.get_Item(100).addItem(119, -15);
		kerningPairs.get_Item(100).addItem(121, -15);
		kerningPairs.get_Item(100).addItem(118, -15);
		(list = kerningPairs).addItem(68, list.containsKey(68) ? list.get_Item(68) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(68).addItem(65, -40);
		kerningPairs.get_Item(68).addItem(87, -40);
		kerningPairs.get_Item(68).addItem(89, -70);
		kerningPairs.get_Item(68).addItem(46, -30);
		kerningPairs.get_Item(68).addItem(86, -40);
		kerningPairs.get_Item(68).addItem(44, -30);
		(list = kerningPairs).addItem(146, list.containsKey(146) ? list.get_Item(146) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(146).addItem(100, -80);
		kerningPairs.get_Item(146).addItem(32, -80);
		// A code can kern with itself: 146 followed by 146 gives -46, the same amount as 145
		// followed by 145 below.
		kerningPairs.get_Item(146).addItem(146, -46);
		kerningPairs.get_Item(146).addItem(114, -40);
		kerningPairs.get_Item(146).addItem(108, -20);
		kerningPairs.get_Item(146).addItem(115, -60);
		kerningPairs.get_Item(146).addItem(118, -20);
		(list = kerningPairs).addItem(82, list.containsKey(82) ? list.get_Item(82) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(82).addItem(79, -20);
		kerningPairs.get_Item(82).addItem(87, -40);
		kerningPairs.get_Item(82).addItem(85, -20);
		kerningPairs.get_Item(82).addItem(89, -50);
		kerningPairs.get_Item(82).addItem(84, -20);
		kerningPairs.get_Item(82).addItem(86, -50);
		(list = kerningPairs).addItem(75, list.containsKey(75) ? list.get_Item(75) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(75).addItem(111, -35);
		kerningPairs.get_Item(75).addItem(79, -30);
		kerningPairs.get_Item(75).addItem(117, -30);
		kerningPairs.get_Item(75).addItem(121, -40);
		kerningPairs.get_Item(75).addItem(101, -15);
		(list = kerningPairs).addItem(58, list.containsKey(58) ? list.get_Item(58) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(58).addItem(32, -40);
		(list = kerningPairs).addItem(119, list.containsKey(119) ? list.get_Item(119) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(119).addItem(111, -20);
		kerningPairs.get_Item(119).addItem(46, -40);
		kerningPairs.get_Item(119).addItem(44, -40);
		(list = kerningPairs).addItem(114, list.containsKey(114) ? list.get_Item(114) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(114).addItem(111, -20);
		kerningPairs.get_Item(114).addItem(100, -20);
		kerningPairs.get_Item(114).addItem(45, -20);
		kerningPairs.get_Item(114).addItem(99, -20);
		// This group mixes signs: 114 before 116 adds 20, while 114 before 46 takes away 60.
		kerningPairs.get_Item(114).addItem(116, 20);
		kerningPairs.get_Item(114).addItem(121, 10);
		kerningPairs.get_Item(114).addItem(46, -60);
		kerningPairs.get_Item(114).addItem(103, -15);
		kerningPairs.get_Item(114).addItem(113, -20);
		kerningPairs.get_Item(114).addItem(115, -15);
		kerningPairs.get_Item(114).addItem(118, 10);
		kerningPairs.get_Item(114).addItem(44, -60);
		(list = kerningPairs).addItem(145, list.containsKey(145) ? list.get_Item(145) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(145).addItem(145, -46);
		(list = kerningPairs).addItem(108, list.containsKey(108) ? list.get_Item(108) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(108).addItem(119, -15);
		kerningPairs.get_Item(108).addItem(121, -15);
		(list = kerningPairs).addItem(103, list.containsKey(103) ? list.get_Item(103) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(103).addItem(103, -10);
		kerningPairs.get_Item(103).addItem(101, 10);
		(list = kerningPairs).addItem(66, list.containsKey(66) ? list.get_Item(66) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(66).addItem(65, -30);
		kerningPairs.get_Item(66).addItem(85, -10);
		(list = kerningPairs).addItem(98, list.containsKey(98) ? list.get_Item(98) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(98).addItem(117, -20);
		kerningPairs.get_Item(98).addItem(121, -20);
		kerningPairs.get_Item(98).addItem(108, -10);
		kerningPairs.get_Item(98).addItem(118, -20);
		(list = kerningPairs).addItem(76, list.containsKey(76) ? list.get_Item(76) : new Dictionary<Integer, Integer>());
		// The largest adjustment in the table, -140, is shared by 76 before 148 and 76 before 146.
		kerningPairs.get_Item(76).addItem(148, -140);
		kerningPairs.get_Item(76).addItem(146, -140);
		kerningPairs.get_Item(76).addItem(87, -80);
		kerningPairs.get_Item(76).addItem(89, -120);
		kerningPairs.get_Item(76).addItem(121, -30);
		kerningPairs.get_Item(76).addItem(84, -90);
		kerningPairs.get_Item(76).addItem(86, -110);
		(list = kerningPairs).addItem(81, list.containsKey(81) ? list.get_Item(81) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(81).addItem(85, -10);
		kerningPairs.get_Item(81).addItem(46, 20);
		kerningPairs.get_Item(81).addItem(44, 20);
		(list = kerningPairs).addItem(44, list.containsKey(44) ? list.get_Item(44) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(44).addItem(148, -120);
		kerningPairs.get_Item(44).addItem(32, -40);
		kerningPairs.get_Item(44).addItem(146, -120);
		(list = kerningPairs).addItem(148, list.containsKey(148) ? list.get_Item(148) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(148).addItem(32, -80);
		(list = kerningPairs).addItem(109, list.containsKey(109) ? list.get_Item(109) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(109).addItem(117, -20);
		kerningPairs.get_Item(109).addItem(121, -30);
		(list = kerningPairs).addItem(102, list.containsKey(102) ? list.get_Item(102) : new Dictionary<Integer, Integer>());
		// Code 102 kerns positively before 148 and 146 (+30 each) but negatively before 111 (-20).
		kerningPairs.get_Item(102).addItem(148, 30);
		kerningPairs.get_Item(102).addItem(111, -20);
		kerningPairs.get_Item(102).addItem(146, 30);
		kerningPairs.get_Item(102).addItem(46, -10);
		kerningPairs.get_Item(102).addItem(101, -10);
		kerningPairs.get_Item(102).addItem(44, -10);
		(list = kerningPairs).addItem(74, list.containsKey(74) ? list.get_Item(74) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(74).addItem(65, -20);
		kerningPairs.get_Item(74).addItem(117, -20);
		kerningPairs.get_Item(74).addItem(46, -20);
		kerningPairs.get_Item(74).addItem(44, -20);
		(list = kerningPairs).addItem(89, list.containsKey(89) ? list.get_Item(89) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(89).addItem(111, -100);
		kerningPairs.get_Item(89).addItem(79, -70);
		kerningPairs.get_Item(89).addItem(58, -50);
		kerningPairs.get_Item(89).addItem(97, -90);
		// Code 89 before 65 takes -110, matching the entry for 65 before 89.
		kerningPairs.get_Item(89).addItem(65, -110);
		kerningPairs.get_Item(89).addItem(117, -100);
		kerningPairs.get_Item(89).addItem(46, -100);
		kerningPairs.get_Item(89).addItem(101, -80);
		kerningPairs.get_Item(89).addItem(59, -50);
		kerningPairs.get_Item(89).addItem(44, -100);
		(list = kerningPairs).addItem(84, list.containsKey(84) ? list.get_Item(84) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(84).addItem(111, -80);
		kerningPairs.get_Item(84).addItem(79, -40);
		kerningPairs.get_Item(84).addItem(58, -40);
		kerningPairs.get_Item(84).addItem(119, -60);
		kerningPairs.get_Item(84).addItem(114, -80);
		kerningPairs.get_Item(84).addItem(44, -80);
		kerningPairs.get_Item(84).addItem(59, -40);
		// Under leading code 84, following code 45 gets -120, the largest amount of its 14
		// entries.
		kerningPairs.get_Item(84).addItem(45, -120);
		kerningPairs.get_Item(84).addItem(65, -90);
		kerningPairs.get_Item(84).addItem(97, -80);
		kerningPairs.get_Item(84).addItem(117, -90);
		kerningPairs.get_Item(84).addItem(121, -60);
		kerningPairs.get_Item(84).addItem(46, -80);
		kerningPairs.get_Item(84).addItem(101, -60);
		(list = kerningPairs).addItem(121, list.containsKey(121) ? list.get_Item(121) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(121).addItem(111, -25);
		kerningPairs.get_Item(121).addItem(97, -30);
		kerningPairs.get_Item(121).addItem(46, -80);
		kerningPairs.get_Item(121).addItem(101, -10);
		kerningPairs.get_Item(121).addItem(44, -80);
		(list = kerningPairs).addItem(46, list.containsKey(46) ? list.get_Item(46) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(46).addItem(148, -120);
		kerningPairs.get_Item(46).addItem(32, -40);
		kerningPairs.get_Item(46).addItem(146, -120);
		(list = kerningPairs).addItem(110, list.containsKey(110) ? list.get_Item(110) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(110).addItem(117, -10);
		kerningPairs.get_Item(110).addItem(121, -20);
		kerningPairs.get_Item(110).addItem(118, -40);
		(list = kerningPairs).addItem(120, list.containsKey(120) ? list.get_Item(120) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(120).addItem(101, -10);
		(list = kerningPairs).addItem(101, list.containsKey(101) ? list.get_Item(101) : new Dictionary<Integer, Integer>());
		kerningPairs.get_Item(101).addItem(119, -15);
		kerningPairs.get_Item(101).addItem(121, -15);
		kerningPairs.get_Item(101).addItem(46, 20);
		kerningPairs.get_Item(101).addItem(120, -15);
		kerningPairs.get_Item(101).addItem(118, -15);
		// Leading code 101 has six entries, and this +10 and the +20 before 46 are its only
		// positive ones; the single-entry name list is filled just after the whole kerning table
		// is done.
		kerningPairs.get_Item(101).addItem(44, 10);
		(fontNames = new List<String>()).addItem("Helvetica");
	}
}
