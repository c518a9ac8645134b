/*
 * Supplies fixed metrics for the font it reports as Times-Roman: a 256-entry table of glyph
 * widths, a two-level table of pair kerning values, and constant vertical measures, each
 * multiplied by an integer size when requested. Both tables are static and filled once at class
 * load, so every instance shares them. Instances differ only in the kerning flag they report.
 * Callers first turn a character into a single-byte code with getCharCode, which goes through the
 * instance's WinAnsiEncoding object, then use that code to index getScaledWidth or to look up
 * pairs in getKerningPairs. Characters the encoding cannot map are reported through
 * notifyMissingChar and replaced by a fixed fallback code.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding;

/**
 * Every measure returned is a table or constant value multiplied by the size argument, and no
 * division happens here, so results stay on the table's scale times size.
 */
public class TimesRomanMetrics extends FontMetrics{
	/**
	 * Static, so all instances share this one list; the static block that follows adds its single
	 * entry when the class is initialised.
	 */
	private static final List<String> knownFamilies = new List<String>();

	static {
		// Runs once at class initialisation, before any constructor, so the list is already filled
		// by the time an instance exists.
		knownFamilies.addItem("Times");
	}

	// Glyph widths indexed by character code.
	private final static int[] charWidths = new int[256];
	/**
	 * Built per instance in the constructor from a fixed name. getCharCode and canEncode both go
	 * through it, and the width and kerning tables are keyed by the codes it produces, so all
	 * three describe the same single-byte code space.
	 */
	private final Encoding encoding;

	static {
		// Only codes assigned in this block get a width; every other slot of the 256 keeps Java's
		// default of 0, so codes 0 to 31, for example, measure as zero width at any size. Example:
		// getScaledWidth(65, 12) reads 722 from this slot and returns 8664.
		charWidths[65] = 722;
		charWidths[198] = 889;
		charWidths[193] = 722;
		charWidths[194] = 722;
		charWidths[196] = 722;
		charWidths[192] = 722;
		charWidths[197] = 722;
		charWidths[195] = 722;
		charWidths[66] = 667;
		charWidths[67] = 667;
		charWidths[199] = 667;
		charWidths[68] = 722;
		charWidths[69] = 611;
		charWidths[201] = 611;
		charWidths[202] = 611;
		charWidths[203] = 611;
		charWidths[200] = 611;
		charWidths[208] = 722;
		charWidths[128] = 500;
		charWidths[70] = 556;
		charWidths[71] = 722;
		charWidths[72] = 722;
		charWidths[73] = 333;
		charWidths[205] = 333;
		charWidths[206] = 333;
		charWidths[207] = 333;
		charWidths[204] = 333;
		charWidths[74] = 389;
		charWidths[75] = 722;
		charWidths[76] = 611;
		charWidths[77] = 889;
		charWidths[78] = 722;
		charWidths[209] = 722;
		charWidths[79] = 722;
		charWidths[140] = 889;
		charWidths[211] = 722;
		charWidths[212] = 722;
		charWidths[214] = 722;
		charWidths[210] = 722;
		charWidths[216] = 722;
		charWidths[213] = 722;
		charWidths[80] = 556;
		charWidths[81] = 722;
		charWidths[82] = 667;
		charWidths[83] = 556;
		charWidths[138] = 556;
		charWidths[84] = 611;
		charWidths[222] = 556;
		charWidths[85] = 722;
		charWidths[218] = 722;
		charWidths[219] = 722;
		charWidths[220] = 722;
		charWidths[217] = 722;
		charWidths[86] = 722;
		charWidths[87] = 944;
		charWidths[88] = 722;
		charWidths[89] = 722;
		charWidths[221] = 722;
		charWidths[159] = 722;
		charWidths[90] = 611;
		charWidths[142] = 611;
		charWidths[97] = 444;
		charWidths[225] = 444;
		charWidths[226] = 444;
		charWidths[180] = 333;
		charWidths[228] = 444;
		charWidths[230] = 667;
		charWidths[224] = 444;
		charWidths[38] = 778;
		charWidths[229] = 444;
		charWidths[94] = 469;
		charWidths[126] = 541;
		charWidths[42] = 500;
		charWidths[64] = 921;
		charWidths[227] = 444;
		charWidths[98] = 500;
		charWidths[92] = 278;
		charWidths[124] = 200;
		charWidths[123] = 480;
		charWidths[125] = 480;
		charWidths[91] = 333;
		charWidths[93] = 333;
		charWidths[166] = 200;
		charWidths[149] = 350;
		charWidths[99] = 444;
		charWidths[231] = 444;
		charWidths[184] = 333;
		charWidths[162] = 500;
		charWidths[136] = 333;
		charWidths[58] = 278;
		charWidths[44] = 250;
		charWidths[169] = 760;
		charWidths[164] = 500;
		charWidths[100] = 500;
		charWidths[134] = 500;
		charWidths[135] = 500;
		charWidths[176] = 400;
		charWidths[168] = 333;
		charWidths[247] = 564;
		charWidths[36] = 500;
		charWidths[101] = 444;
		charWidths[233] = 444;
		charWidths[234] = 444;
		charWidths[235] = 444;
		charWidths[232] = 444;
		charWidths[56] = 500;
		// Together with codes 151 and 137, this holds the largest width in the table, 1000, which
		// bounds how large any scaled width can get for a given size.
		charWidths[133] = 1000;
		charWidths[151] = 1000;
		charWidths[150] = 500;
		charWidths[61] = 564;
		charWidths[240] = 500;
		charWidths[33] = 333;
		charWidths[161] = 333;
		charWidths[102] = 333;
		charWidths[53] = 500;
		charWidths[131] = 500;
		charWidths[52] = 500;
		charWidths[103] = 500;
		charWidths[223] = 500;
		charWidths[96] = 333;
		charWidths[62] = 564;
		charWidths[171] = 500;
		charWidths[187] = 500;
		charWidths[139] = 333;
		charWidths[155] = 333;
		charWidths[104] = 500;
		charWidths[45] = 333;
		charWidths[105] = 278;
		charWidths[237] = 278;
		charWidths[238] = 278;
		charWidths[239] = 278;
		charWidths[236] = 278;
		charWidths[106] = 278;
		charWidths[107] = 500;
		charWidths[108] = 278;
		charWidths[60] = 564;
		charWidths[172] = 564;
		charWidths[109] = 778;
		charWidths[175] = 333;
		charWidths[181] = 500;
		charWidths[215] = 564;
		charWidths[110] = 500;
		charWidths[57] = 500;
		charWidths[241] = 500;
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
		charWidths[170] = 276;
		charWidths[186] = 310;
		charWidths[248] = 500;
		charWidths[245] = 500;
		charWidths[112] = 500;
		charWidths[182] = 453;
		charWidths[40] = 333;
		charWidths[41] = 333;
		charWidths[37] = 833;
		charWidths[46] = 250;
		charWidths[183] = 250;
		charWidths[137] = 1000;
		charWidths[43] = 564;
		charWidths[177] = 564;
		charWidths[113] = 500;
		charWidths[63] = 444;
		charWidths[191] = 444;
		charWidths[34] = 408;
		charWidths[132] = 444;
		charWidths[147] = 444;
		charWidths[148] = 444;
		charWidths[145] = 333;
		charWidths[146] = 333;
		charWidths[130] = 333;
		// The smallest nonzero width in the table, 180.
		charWidths[39] = 180;
		charWidths[114] = 333;
		charWidths[174] = 760;
		charWidths[115] = 389;
		charWidths[154] = 389;
		charWidths[167] = 500;
		charWidths[59] = 278;
		charWidths[55] = 500;
		charWidths[54] = 500;
		charWidths[47] = 278;
		// Code 32 has width 250; the kerning table also uses 32 both as a first code and as a
		// second code.
		charWidths[32] = 250;
		charWidths[163] = 500;
		charWidths[116] = 278;
		charWidths[254] = 500;
		charWidths[51] = 500;
		charWidths[190] = 750;
		charWidths[179] = 300;
		charWidths[152] = 333;
		charWidths[153] = 980;
		charWidths[50] = 500;
		charWidths[178] = 300;
		charWidths[117] = 500;
		charWidths[250] = 500;
		charWidths[251] = 500;
		charWidths[252] = 500;
		charWidths[249] = 500;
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
	}

	// Kerning adjustments: first character code -> (second character code -> adjustment).
	private static final Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs =
			new Dictionary<Integer, Dictionary<Integer, Integer>>();

	static {
		// A local alias of the static kerningPairs, so every addItem through it fills the shared
		// map that getKerningPairs returns.
		Dictionary<Integer, Dictionary<Integer, Integer>> ht1 =
				kerningPairs;
		// Holds the inner map for the first code currently being filled; each block below
		// reassigns it before adding pairs.
		Dictionary<Integer, Integer> ht2 = null;

		// A one-element array used as an out parameter: tryGetValue writes the inner map it finds
		// into slot 0, and each block reads it back from there.
		Dictionary<Integer, Integer>[] existing = new Dictionary[] {ht2};

		// O
		int num = 79;
		// Every block follows the same pattern. It looks up the first character code, creates and
		// registers a new inner map only when tryGetValue reports the code absent, and otherwise
		// keeps adding to the map already stored. None of the first codes listed here repeats, so
		// each block creates its own inner map. A repeated first code would extend the earlier
		// map, not replace it.
		boolean need = !ht1.tryGetValue(num, existing);
		// Read before the need check; when the lookup missed, ht2 is replaced by the freshly
		// created map in the next step before any pair is added.
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		// Keys are the second character code and values the signed value for that pair, on the
		// same scale as the width table. How the value is applied is left to whoever reads
		// getKerningPairs.
		ht2.addItem(65, -35); // A
		ht2.addItem(87, -35); // W
		ht2.addItem(89, -50); // Y
		ht2.addItem(84, -40); // T
		// Pairs stored with 0, like this one, are still present, so a lookup for the pair finds an
		// entry carrying no adjustment instead of finding none.
		ht2.addItem(46, 0); // .
		ht2.addItem(86, -50); // V
		ht2.addItem(88, -40); // X
		ht2.addItem(44, 0); // ,

		// k
		num = 107;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, -10); // o
		ht2.addItem(121, -15); // y
		ht2.addItem(101, -10); // e

		// p
		num = 112;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(121, -10); // y

		// P
		num = 80;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, 0); // o
		ht2.addItem(97, -15); // a
		// The P block mixes zero and large values: A gets -92 and both . and , get -111, the
		// largest magnitudes under this first code.
		ht2.addItem(65, -92); // A
		ht2.addItem(46, -111); // .
		ht2.addItem(101, 0); // e
		ht2.addItem(44, -111); // ,

		// V
		num = 86;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		// V carries some of the largest values in the table. Its pair with A, -135, ties with the
		// A-then-V pair for the largest magnitude stored anywhere.
		ht2.addItem(111, -129); // o
		ht2.addItem(79, -40); // O
		ht2.addItem(58, -74); // :
		ht2.addItem(71, -15); // G
		ht2.addItem(44, -129); // ,
		ht2.addItem(59, -74); // ;
		ht2.addItem(45, -100); // -
		ht2.addItem(105, -60); // i
		ht2.addItem(65, -135); // A
		ht2.addItem(97, -111); // a
		ht2.addItem(117, -75); // u
		ht2.addItem(46, -129); // .
		ht2.addItem(101, -111); // e

		// v
		num = 118;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, -20); // o
		ht2.addItem(97, -25); // a
		ht2.addItem(46, -65); // .
		ht2.addItem(101, -15); // e
		ht2.addItem(44, -65); // ,

		// space
		num = 32;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		// The space code is also a first code, so pairs that begin with a space have their own
		// entries.
		ht2.addItem(65, -55); // A
		ht2.addItem(87, -30); // W
		ht2.addItem(147, 0); 
		ht2.addItem(89, -90); // Y
		ht2.addItem(84, -18); // T
		ht2.addItem(145, 0); 
		ht2.addItem(86, -50); // V

		// a
		num = 97;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(119, -15); // w
		ht2.addItem(116, 0); // t
		ht2.addItem(121, 0); // y
		ht2.addItem(112, 0); // p
		ht2.addItem(103, 0); // g
		ht2.addItem(98, 0); // b
		ht2.addItem(118, -20); // v

		// F
		num = 70;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, -15); // o
		ht2.addItem(105, 0); // i
		ht2.addItem(114, 0); // r
		ht2.addItem(97, -15); // a
		ht2.addItem(65, -74); // A
		ht2.addItem(46, -80); // .
		ht2.addItem(101, 0); // e
		ht2.addItem(44, -80); // ,

		// U
		num = 85;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(65, -40); // A
		ht2.addItem(46, 0); // .
		ht2.addItem(44, 0); // ,

		// d
		num = 100;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		// Every pair under d is 0, so this block adds entries without any nonzero adjustment.
		ht2.addItem(100, 0); // d
		ht2.addItem(119, 0); // w
		ht2.addItem(121, 0); // y
		ht2.addItem(46, 0); // .
		ht2.addItem(118, 0); // v
		ht2.addItem(44, 0); // ,

		// S
		num = 83;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(46, 0); // .
		ht2.addItem(44, 0); // ,

		// z
		num = 122;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, 0); // o
		ht2.addItem(101, 0); // e

		// D
		num = 68;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(65, -40); // A
		ht2.addItem(87, -30); // W
		ht2.addItem(89, -55); // Y
		ht2.addItem(46, 0); // .
		ht2.addItem(86, -40); // V
		ht2.addItem(44, 0); // ,

		// 146
		num = 146;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		// First codes are not limited to letters. This block is keyed by 146, and one of its
		// entries pairs 146 with itself at -74.
		ht2.addItem(148, 0); 
		ht2.addItem(100, -50); // d
		ht2.addItem(32, -74); // space
		ht2.addItem(146, -74); 
		ht2.addItem(114, -50); // r
		ht2.addItem(116, -18); // t
		ht2.addItem(108, -10); // l
		ht2.addItem(115, -55); // s
		ht2.addItem(118, -50); // v

		// :
		num = 58;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(32, 0); // space

		// w
		num = 119;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, -10); // o
		ht2.addItem(97, -10); // a
		ht2.addItem(104, 0); // h
		ht2.addItem(46, -65); // .
		ht2.addItem(101, 0); // e
		ht2.addItem(44, -65); // ,

		// K
		num = 75;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, -35); // o
		ht2.addItem(79, -30); // O
		ht2.addItem(117, -15); // u
		ht2.addItem(121, -25); // y
		ht2.addItem(101, -25); // e

		// R
		num = 82;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(79, -40); // O
		ht2.addItem(87, -55); // W
		ht2.addItem(85, -40); // U
		ht2.addItem(89, -65); // Y
		ht2.addItem(84, -60); // T
		ht2.addItem(86, -80); // V

		// 145
		num = 145;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(65, -80); // A
		ht2.addItem(145, -74); 

		// g
		num = 103;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, 0); // o
		ht2.addItem(105, 0); // i
		ht2.addItem(114, 0); // r
		ht2.addItem(97, -5); // a
		ht2.addItem(121, 0); // y
		ht2.addItem(46, 0); // .
		ht2.addItem(103, 0); // g
		ht2.addItem(101, 0); // e
		ht2.addItem(44, 0); // ,

		// B
		num = 66;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(65, -35); // A
		ht2.addItem(85, -10); // U
		ht2.addItem(46, 0); // .
		ht2.addItem(44, 0); // ,

		// b
		num = 98;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(117, -20); // u
		ht2.addItem(121, 0); // y
		ht2.addItem(46, -40); // .
		ht2.addItem(108, 0); // l
		ht2.addItem(98, 0); // b
		ht2.addItem(118, -15); // v
		ht2.addItem(44, 0); // ,

		// Q
		num = 81;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(85, -10); // U
		ht2.addItem(46, 0); // .
		ht2.addItem(44, 0); // ,

		// ,
		num = 44;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(148, -70); 
		ht2.addItem(32, 0); // space
		ht2.addItem(146, -70); 

		// f
		num = 102;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(148, 0); 
		ht2.addItem(111, 0); // o
		ht2.addItem(105, -20); // i
		// The one positive value in the whole table, 55; every other entry is zero or negative.
		ht2.addItem(146, 55); 
		ht2.addItem(97, -10); // a
		ht2.addItem(102, -25); // f
		ht2.addItem(46, 0); // .
		ht2.addItem(108, 0); // l
		ht2.addItem(101, 0); // e
		ht2.addItem(44, 0); // ,

		// T
		num = 84;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, -80); // o
		ht2.addItem(79, -18); // O
		ht2.addItem(119, -80); // w
		ht2.addItem(58, -50); // :
		ht2.addItem(114, -35); // r
		ht2.addItem(104, 0); // h
		ht2.addItem(44, -74); // ,
		ht2.addItem(59, -55); // ;
		ht2.addItem(45, -92); // -
		ht2.addItem(105, -35); // i
		ht2.addItem(65, -93); // A
		ht2.addItem(97, -80); // a
		ht2.addItem(117, -45); // u
		ht2.addItem(121, -80); // y
		ht2.addItem(46, -74); // .
		ht2.addItem(101, -70); // e

		// y
		num = 121;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, 0); // o
		ht2.addItem(97, 0); // a
		ht2.addItem(46, -65); // .
		ht2.addItem(101, 0); // e
		ht2.addItem(44, -65); // ,

		// x
		num = 120;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(101, -15); // e

		// e
		num = 101;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(119, -25); // w
		ht2.addItem(121, -15); // y
		ht2.addItem(112, 0); // p
		ht2.addItem(46, 0); // .
		ht2.addItem(103, -15); // g
		ht2.addItem(98, 0); // b
		ht2.addItem(120, -15); // x
		ht2.addItem(118, -25); // v
		ht2.addItem(44, 0); // ,

		// c
		num = 99;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(107, 0); // k
		ht2.addItem(104, 0); // h
		ht2.addItem(121, -15); // y
		ht2.addItem(46, 0); // .
		ht2.addItem(108, 0); // l
		ht2.addItem(44, 0); // ,

		// W
		num = 87;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, -80); // o
		ht2.addItem(79, -10); // O
		ht2.addItem(58, -37); // :
		ht2.addItem(104, 0); // h
		ht2.addItem(44, -92); // ,
		ht2.addItem(59, -37); // ;
		ht2.addItem(45, -65); // -
		ht2.addItem(105, -40); // i
		// W followed by A stores -120, matching Y followed by A further down.
		ht2.addItem(65, -120); // A
		ht2.addItem(97, -80); // a
		ht2.addItem(117, -50); // u
		ht2.addItem(121, -73); // y
		ht2.addItem(46, -92); // .
		ht2.addItem(101, -80); // e

		// h
		num = 104;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(121, -5); // y

		// G
		num = 71;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(46, 0); // .
		ht2.addItem(44, 0); // ,

		// i
		num = 105;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(118, -25); // v

		// A
		num = 65;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		// The A block has sixteen entries, mixing letters with codes 146 and 148. V at -135 and T
		// at -111 are its largest magnitudes.
		ht2.addItem(79, -55); // O
		ht2.addItem(146, -111); 
		ht2.addItem(119, -92); // w
		ht2.addItem(87, -90); // W
		ht2.addItem(67, -40); // C
		ht2.addItem(112, 0); // p
		ht2.addItem(81, -55); // Q
		ht2.addItem(71, -40); // G
		ht2.addItem(86, -135); // V
		ht2.addItem(118, -74); // v
		ht2.addItem(148, 0); 
		ht2.addItem(85, -55); // U
		ht2.addItem(117, 0); // u
		ht2.addItem(89, -105); // Y
		ht2.addItem(121, -92); // y
		ht2.addItem(84, -111); // T

		// 147
		num = 147;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(65, -80); // A
		ht2.addItem(145, 0); 

		// N
		num = 78;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(65, -35); // A
		ht2.addItem(46, 0); // .
		ht2.addItem(44, 0); // ,

		// s
		num = 115;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(119, 0); // w

		// o
		num = 111;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(119, -25); // w
		ht2.addItem(121, -10); // y
		ht2.addItem(103, 0); // g
		ht2.addItem(120, 0); // x
		ht2.addItem(118, -15); // v

		// r
		num = 114;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		// Of the 22 pairs under r, only four are nonzero: g at -18, the comma at -40, the hyphen
		// at -20 and the period at -55.
		ht2.addItem(111, 0); // o
		ht2.addItem(100, 0); // d
		ht2.addItem(107, 0); // k
		ht2.addItem(114, 0); // r
		ht2.addItem(99, 0); // c
		ht2.addItem(112, 0); // p
		ht2.addItem(103, -18); // g
		ht2.addItem(108, 0); // l
		ht2.addItem(113, 0); // q
		ht2.addItem(118, 0); // v
		ht2.addItem(44, -40); // ,
		ht2.addItem(45, -20); // -
		ht2.addItem(105, 0); // i
		ht2.addItem(109, 0); // m
		ht2.addItem(97, 0); // a
		ht2.addItem(117, 0); // u
		ht2.addItem(116, 0); // t
		ht2.addItem(121, 0); // y
		ht2.addItem(46, -55); // .
		ht2.addItem(110, 0); // n
		ht2.addItem(115, 0); // s
		ht2.addItem(101, 0); // e

		// l
		num = 108;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(119, -10); // w
		ht2.addItem(121, 0); // y

		// L
		num = 76;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(148, 0); 
		ht2.addItem(146, -92); 
		ht2.addItem(87, -74); // W
		ht2.addItem(89, -100); // Y
		ht2.addItem(121, -55); // y
		ht2.addItem(84, -92); // T
		ht2.addItem(86, -100); // V

		// 148
		num = 148;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(32, 0); // space

		// m
		num = 109;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(117, 0); // u
		ht2.addItem(121, 0); // y

		// Y
		num = 89;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, -110); // o
		ht2.addItem(45, -111); // -
		ht2.addItem(105, -55); // i
		ht2.addItem(79, -30); // O
		ht2.addItem(58, -92); // :
		ht2.addItem(97, -100); // a
		ht2.addItem(65, -120); // A
		ht2.addItem(117, -111); // u
		ht2.addItem(46, -129); // .
		ht2.addItem(101, -100); // e
		ht2.addItem(59, -92); // ;
		ht2.addItem(44, -129); // ,

		// J
		num = 74;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(111, 0); // o
		ht2.addItem(97, 0); // a
		ht2.addItem(65, -60); // A
		ht2.addItem(117, 0); // u
		ht2.addItem(46, 0); // .
		ht2.addItem(101, 0); // e
		ht2.addItem(44, 0); // ,

		// .
		num = 46;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(148, -70); 
		ht2.addItem(146, -70); 

		// n
		num = 110;
		need = !ht1.tryGetValue(num, existing);
		ht2 = existing[0];
		if (need) {
			ht2 = new Dictionary<Integer, Integer>();
			ht1.addItem(num, ht2);
		}

		ht2.addItem(117, 0); // u
		ht2.addItem(121, -15); // y
		// This is the last first code filled. Codes with no block, such as C (67), have no outer
		// entry at all.
		ht2.addItem(118, -40); // v

	}

	/**
	 * Delegates with kerning off, so both construction paths set up the encoding field the same
	 * way.
	 */
	public TimesRomanMetrics() {
		this(false);
	}

	/**
	 * Java runs the field initializer that sets kerningEnabled to false before this body, so the
	 * assignment here decides the value hasKerning reports.
	 */
	public TimesRomanMetrics(boolean kerningEnabled) {
		this.kerningEnabled = kerningEnabled;
		// Looked up on every construction. getEncodingName returns the same name as a literal, so
		// the reported name and the encoding used for lookups agree only while the two strings
		// match.
		encoding = Encoding.forName("WinAnsiEncoding");
	}

	@Override
	public String getEncodingName() {
		// Matches the name passed to Encoding.forName in the constructor.
		return "WinAnsiEncoding";
	}

	@Override
	public String getFontName() {
		return "Times-Roman";
	}

	@Override
	public String getDisplayName() {
		return "Times Roman";
	}

	@Override
	public int getAscent(int size) {
		// All four vertical measures are a constant times size, computed in int. Size 12 gives 12
		// × 683 = 8196, and sizes above about 3.1 million wrap around.
		return size * 683;
	}

	@Override
	public int getCapHeight(int size) {
		// Size 12 gives 12 × 662 = 7944.
		return size * 662;
	}

	@Override
	public int getDescent(int size) {
		// The constant is negative, so any positive size gives a result below zero: size 12 gives
		// -2604.
		return size * -217;
	}

	@Override
	public int getXHeight(int size) {
		// Size 12 gives 12 × 450 = 5400.
		return size * 450;
	}

	@Override
	public int getScaledWidth(int charCode, int size) {
		// charCode indexes the 256-slot table directly, so it must be a code in 0 to 255, such as
		// one returned by getCharCode; anything outside throws ArrayIndexOutOfBoundsException.
		// Unassigned codes return 0 at any size. Example: code 87 at size 10 gives 10 × 944 =
		// 9440. With 1000 as the largest entry, the product stays exact for sizes up to 2,147,483.
		return size * (charWidths[charCode]);
	}

	/**
	 * Declared below the constructors, yet like every instance field initializer it runs before
	 * the constructor body, which then overwrites it with the argument.
	 */
	private boolean kerningEnabled = false;

	@Override
	public boolean hasKerning() {
		// Only reports the flag; getKerningPairs returns the filled table whether or not this is
		// true.
		return kerningEnabled;
	}

	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs() {
		// Returns the static map itself rather than a copy, so every instance hands out the same
		// object and any change made through it is seen by all instances. The outer key is the
		// first code and the inner key the second.
		return kerningPairs;
	}

	@Override
	public int getCharCode(int charCode) {
		// Called before the encode attempt on every lookup, whether or not the character turns out
		// to be mappable.
		beginCharLookup();

		// Converts the incoming character to the single-byte code that keys charWidths and the
		// kerning table.
		int index = encoding.encode(charCode);
		// A result of 0 is taken to mean no mapping; any other result is returned unchanged.
		if (index != 0)
			return index;
		else
			notifyMissingChar(charCode);
		// Reached only after notifyMissingChar. Unmappable characters are replaced by code 35,
		// whose table width is 500, so at size 12 they measure 6000.
		return 35;
	}

	@Override
	public boolean canEncode(char ch) {
		// Counts only a positive result as encodable, so a character mapped to 0 reports false.
		// Unlike getCharCode, it calls neither beginCharLookup nor notifyMissingChar.
		return encoding.encode(ch) > 0;
	}
}
