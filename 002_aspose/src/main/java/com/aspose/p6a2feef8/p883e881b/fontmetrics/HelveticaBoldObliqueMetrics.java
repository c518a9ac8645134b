package com.aspose.p6a2feef8.p883e881b.fontmetrics;

import com.aspose.p6a2feef8.fontlookup.FontEncoding;
import com.aspose.p6a2feef8.fontlookup.FontFamily;
import com.aspose.p6a2feef8.fontlookup.BaseTokenizer;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;

public class HelveticaBoldObliqueMetrics extends DefaultTokenizer
{
	private static String fontName = "Helvetica-BoldOblique";
	private static String displayFontName = "Helvetica Bold Oblique";
	private static List<String> familyNames;
	private static String encodingName = "WinAnsiEncoding";
	private static int capHeight = 718;
	private static int xHeight = 532;
	private static int ascent = 718;
	private static int descent = -207;
	private static int firstChar = 32;
	private static int lastChar = 255;
	// Glyph widths indexed by character code
	private static int[] glyphWidths = new int[256];
	private FontEncoding encoding = FontEncoding.forName(encodingName);
	private static Dictionary<Integer, Dictionary<Integer, Integer>> kerningPairs;
	private boolean embedded = false;
	static
	{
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
		glyphWidths[48] = 556;
		kerningPairs = new Dictionary<Integer, Dictionary<Integer, Integer>>();
		Dictionary<Integer, Integer> dict = null;
		int code1 = 107;
		if (!(kerningPairs.containsKey(code1)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code1, dict);
		}
		kerningPairs.get_Item(code1).addItem(111, -15);
		int code2 = 79;
		if (!(kerningPairs.containsKey(code2)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code2, dict);
		}
		dict = kerningPairs.get_Item(code2);
		dict.addItem(65, -50);
		dict.addItem(87, -50);
		dict.addItem(89, -70);
		dict.addItem(84, -40);
		dict.addItem(46, -40);
		dict.addItem(86, -50);
		dict.addItem(88, -50);
		dict.addItem(44, -40);
		int code3 = 104;
		if (!(kerningPairs.containsKey(code3)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code3, dict);
		}
		kerningPairs.get_Item(code3).addItem(121, -20);
		int code4 = 99;
		if (!(kerningPairs.containsKey(code4)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code4, dict);
		}
		dict = kerningPairs.get_Item(code4);
		dict.addItem(107, -20);
		dict.addItem(104, -10);
		dict.addItem(121, -10);
		dict.addItem(108, -20);
		int code5 = 87;
		if (!(kerningPairs.containsKey(code5)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code5, dict);
		}
		dict = kerningPairs.get_Item(code5);
		dict.addItem(111, -60);
		dict.addItem(45, -40);
		dict.addItem(79, -20);
		dict.addItem(58, -10);
		dict.addItem(97, -40);
		dict.addItem(65, -60);
		dict.addItem(117, -45);
		dict.addItem(121, -20);
		dict.addItem(46, -80);
		dict.addItem(101, -35);
		dict.addItem(59, -10);
		dict.addItem(44, -80);
		int code6 = 112;
		if (!(kerningPairs.containsKey(code6)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code6, dict);
		}
		kerningPairs.get_Item(code6).addItem(121, -15);
		int code7 = 80;
		if (!(kerningPairs.containsKey(code7)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code7, dict);
		}
		dict = kerningPairs.get_Item(code7);
		dict.addItem(111, -40);
		dict.addItem(97, -30);
		dict.addItem(65, -100);
		dict.addItem(46, -120);
		dict.addItem(101, -30);
		dict.addItem(44, -120);
		int code8 = 86;
		if (!(kerningPairs.containsKey(code8)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code8, dict);
		}
		dict = kerningPairs.get_Item(code8);
		dict.addItem(111, -90);
		dict.addItem(45, -80);
		dict.addItem(79, -50);
		dict.addItem(58, -40);
		dict.addItem(97, -60);
		dict.addItem(65, -80);
		dict.addItem(117, -60);
		dict.addItem(46, -120);
		dict.addItem(71, -50);
		dict.addItem(101, -50);
		dict.addItem(59, -40);
		dict.addItem(44, -120);
		int code9 = 59;
		if (!(kerningPairs.containsKey(code9)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code9, dict);
		}
		kerningPairs.get_Item(code9).addItem(32, -40);
		int code10 = 118;
		if (!(kerningPairs.containsKey(code10)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code10, dict);
		}
		dict = kerningPairs.get_Item(code10);
		dict.addItem(111, -30);
		dict.addItem(97, -20);
		dict.addItem(46, -80);
		dict.addItem(44, -80);
		int code11 = 32;
		if (!(kerningPairs.containsKey(code11)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code11, dict);
		}
		dict = kerningPairs.get_Item(code11);
		dict.addItem(87, -80);
		dict.addItem(147, -80);
		dict.addItem(89, -120);
		dict.addItem(84, -100);
		dict.addItem(145, -60);
		dict.addItem(86, -80);
		int code12 = 97;
		if (!(kerningPairs.containsKey(code12)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code12, dict);
		}
		dict = kerningPairs.get_Item(code12);
		dict.addItem(119, -15);
		dict.addItem(121, -20);
		dict.addItem(103, -10);
		dict.addItem(118, -15);
		int code13 = 65;
		if (!(kerningPairs.containsKey(code13)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code13, dict);
		}
		dict = kerningPairs.get_Item(code13);
		dict.addItem(79, -40);
		dict.addItem(119, -30);
		dict.addItem(87, -60);
		dict.addItem(67, -40);
		dict.addItem(81, -40);
		dict.addItem(71, -50);
		dict.addItem(86, -80);
		dict.addItem(118, -40);
		dict.addItem(85, -50);
		dict.addItem(117, -30);
		dict.addItem(89, -110);
		dict.addItem(84, -90);
		dict.addItem(121, -30);
		int code14 = 70;
		if (!(kerningPairs.containsKey(code14)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code14, dict);
		}
		dict = kerningPairs.get_Item(code14);
		dict.addItem(97, -20);
		dict.addItem(65, -80);
		dict.addItem(46, -100);
		dict.addItem(44, -100);
		int code15 = 85;
		if (!(kerningPairs.containsKey(code15)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code15, dict);
		}
		dict = kerningPairs.get_Item(code15);
		dict.addItem(65, -50);
		dict.addItem(46, -30);
		dict.addItem(44, -30);
		int code16 = 115;
		if (!(kerningPairs.containsKey(code16)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code16, dict);
		}
		kerningPairs.get_Item(code16).addItem(119, -15);
		int code17 = 111;
		if (!(kerningPairs.containsKey(code17)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code17, dict);
		}
		dict = kerningPairs.get_Item(code17);
		dict.addItem(119, -15);
		dict.addItem(121, -20);
		dict.addItem(120, -30);
		dict.addItem(118, -20);
		int code18 = 122;
		if (!(kerningPairs.containsKey(code18)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code18, dict);
		}
		kerningPairs.get_Item(code18).addItem(101, 10);
		int code19 = 100;
		if (!(kerningPairs.containsKey(code19)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code19, dict);
		}
		dict = kerningPairs.get_Item(code19);
		dict.addItem(100, -10);
		dict.addItem(119, -15);
		dict.addItem(121, -15);
		dict.addItem(118, -15);
		int code20 = 68;
		if (!(kerningPairs.containsKey(code20)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code20, dict);
		}
		dict = kerningPairs.get_Item(code20);
		dict.addItem(65, -40);
		dict.addItem(87, -40);
		dict.addItem(89, -70);
		dict.addItem(46, -30);
		dict.addItem(86, -40);
		dict.addItem(44, -30);
		int code21 = 146;
		if (!(kerningPairs.containsKey(code21)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code21, dict);
		}
		dict = kerningPairs.get_Item(code21);
		dict.addItem(100, -80);
		dict.addItem(32, -80);
		dict.addItem(146, -46);
		dict.addItem(114, -40);
		dict.addItem(108, -20);
		dict.addItem(115, -60);
		dict.addItem(118, -20);
		int code22 = 82;
		if (!(kerningPairs.containsKey(code22)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code22, dict);
		}
		dict = kerningPairs.get_Item(code22);
		dict.addItem(79, -20);
		dict.addItem(87, -40);
		dict.addItem(85, -20);
		dict.addItem(89, -50);
		dict.addItem(84, -20);
		dict.addItem(86, -50);
		int code23 = 75;
		if (!(kerningPairs.containsKey(code23)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code23, dict);
		}
		dict = kerningPairs.get_Item(code23);
		dict.addItem(111, -35);
		dict.addItem(79, -30);
		dict.addItem(117, -30);
		dict.addItem(121, -40);
		dict.addItem(101, -15);
		int code24 = 58;
		if (!(kerningPairs.containsKey(code24)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code24, dict);
		}
		kerningPairs.get_Item(code24).addItem(32, -40);
		int code25 = 119;
		if (!(kerningPairs.containsKey(code25)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code25, dict);
		}
		dict = kerningPairs.get_Item(code25);
		dict.addItem(111, -20);
		dict.addItem(46, -40);
		dict.addItem(44, -40);
		int code26 = 114;
		if (!(kerningPairs.containsKey(code26)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code26, dict);
		}
		dict = kerningPairs.get_Item(code26);
		dict.addItem(111, -20);
		dict.addItem(100, -20);
		dict.addItem(45, -20);
		dict.addItem(99, -20);
		dict.addItem(116, 20);
		dict.addItem(121, 10);
		dict.addItem(46, -60);
		dict.addItem(103, -15);
		dict.addItem(113, -20);
		dict.addItem(115, -15);
		dict.addItem(118, 10);
		dict.addItem(44, -60);
		int code27 = 145;
		if (!(kerningPairs.containsKey(code27)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code27, dict);
		}
		kerningPairs.get_Item(code27).addItem(145, -46);
		int code28 = 108;
		if (!(kerningPairs.containsKey(code28)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code28, dict);
		}
		dict = kerningPairs.get_Item(code28);
		dict.addItem(119, -15);
		dict.addItem(121, -15);
		int code29 = 103;
		if (!(kerningPairs.containsKey(code29)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code29, dict);
		}
		dict = kerningPairs.get_Item(code29);
		dict.addItem(103, -10);
		dict.addItem(101, 10);
		int code30 = 66;
		if (!(kerningPairs.containsKey(code30)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code30, dict);
		}
		dict = kerningPairs.get_Item(code30);
		dict.addItem(65, -30);
		dict.addItem(85, -10);
		int code31 = 98;
		if (!(kerningPairs.containsKey(code31)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code31, dict);
		}
		dict = kerningPairs.get_Item(code31);
		dict.addItem(117, -20);
		dict.addItem(121, -20);
		dict.addItem(108, -10);
		dict.addItem(118, -20);
		int code32 = 76;
		if (!(kerningPairs.containsKey(code32)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code32, dict);
		}
		dict = kerningPairs.get_Item(code32);
		dict.addItem(148, -140);
		dict.addItem(146, -140);
		dict.addItem(87, -80);
		dict.addItem(89, -120);
		dict.addItem(121, -30);
		dict.addItem(84, -90);
		dict.addItem(86, -110);
		int code33 = 81;
		if (!(kerningPairs.containsKey(code33)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code33, dict);
		}
		dict = kerningPairs.get_Item(code33);
		dict.addItem(85, -10);
		dict.addItem(46, 20);
		dict.addItem(44, 20);
		int code34 = 44;
		if (!(kerningPairs.containsKey(code34)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code34, dict);
		}
		dict = kerningPairs.get_Item(code34);
		dict.addItem(148, -120);
		dict.addItem(32, -40);
		dict.addItem(146, -120);
		int code35 = 148;
		if (!(kerningPairs.containsKey(code35)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code35, dict);
		}
		kerningPairs.get_Item(code35).addItem(32, -80);
		int code36 = 109;
		if (!(kerningPairs.containsKey(code36)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code36, dict);
		}
		dict = kerningPairs.get_Item(code36);
		dict.addItem(117, -20);
		dict.addItem(121, -30);
		int code37 = 102;
		if (!(kerningPairs.containsKey(code37)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code37, dict);
		}
		dict = kerningPairs.get_Item(code37);
		dict.addItem(148, 30);
		dict.addItem(111, -20);
		dict.addItem(146, 30);
		dict.addItem(46, -10);
		dict.addItem(101, -10);
		dict.addItem(44, -10);
		int code38 = 74;
		if (!(kerningPairs.containsKey(code38)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code38, dict);
		}
		dict = kerningPairs.get_Item(code38);
		dict.addItem(65, -20);
		dict.addItem(117, -20);
		dict.addItem(46, -20);
		dict.addItem(44, -20);
		int code39 = 89;
		if (!(kerningPairs.containsKey(code39)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code39, dict);
		}
		dict = kerningPairs.get_Item(code39);
		dict.addItem(111, -100);
		dict.addItem(79, -70);
		dict.addItem(58, -50);
		dict.addItem(97, -90);
		dict.addItem(65, -110);
		dict.addItem(117, -100);
		dict.addItem(46, -100);
		dict.addItem(101, -80);
		dict.addItem(59, -50);
		dict.addItem(44, -100);
		int code40 = 84;
		if (!(kerningPairs.containsKey(code40)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code40, dict);
		}
		dict = kerningPairs.get_Item(code40);
		dict.addItem(111, -80);
		dict.addItem(79, -40);
		dict.addItem(58, -40);
		dict.addItem(119, -60);
		dict.addItem(114, -80);
		dict.addItem(44, -80);
		dict.addItem(59, -40);
		dict.addItem(45, -120);
		dict.addItem(65, -90);
		dict.addItem(97, -80);
		dict.addItem(117, -90);
		dict.addItem(121, -60);
		dict.addItem(46, -80);
		dict.addItem(101, -60);
		int code41 = 121;
		if (!(kerningPairs.containsKey(code41)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code41, dict);
		}
		dict = kerningPairs.get_Item(code41);
		dict.addItem(111, -25);
		dict.addItem(97, -30);
		dict.addItem(46, -80);
		dict.addItem(101, -10);
		dict.addItem(44, -80);
		int code42 = 46;
		if (!(kerningPairs.containsKey(code42)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code42, dict);
		}
		dict = kerningPairs.get_Item(code42);
		dict.addItem(148, -120);
		dict.addItem(32, -40);
		dict.addItem(146, -120);
		int code43 = 110;
		if (!(kerningPairs.containsKey(code43)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code43, dict);
		}
		dict = kerningPairs.get_Item(code43);
		dict.addItem(117, -10);
		dict.addItem(121, -20);
		dict.addItem(118, -40);
		int code44 = 120;
		if (!(kerningPairs.containsKey(code44)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code44, dict);
		}
		kerningPairs.get_Item(code44).addItem(101, -10);
		int code45 = 101;
		if (!(kerningPairs.containsKey(code45)))
		{
			dict = new Dictionary<Integer, Integer>();
			kerningPairs.addItem(code45, dict);
		}
		dict = kerningPairs.get_Item(code45);
		dict.addItem(119, -15);
		dict.addItem(121, -15);
		dict.addItem(46, 20);
		dict.addItem(120, -15);
		dict.addItem(118, -15);
		dict.addItem(44, 10);
		familyNames = new List<String>();
		familyNames.addItem("Helvetica");
	}
	public HelveticaBoldObliqueMetrics()
	{
		this(false);
	}
	public HelveticaBoldObliqueMetrics(boolean embedded)
	{
		this.embedded = embedded;
	}
	@Override
	public String getPrefix()
	{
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
		return getLabel();
	}
	@Override
	public String getContent()
	{
		return displayFontName;
	}
	@Override
	public List<String> getTokens()
	{
		return familyNames;
	}
	@Override
	public char mapChar(char ch)
	{
		incrementMoves();
		char result = encoding.encode(ch);
		if (result != '\u0000')
			return result;
		// Character is not in the encoding: report it and fall back to the substitute
		addCharacter(ch);
		return BaseTokenizer.PLACEHOLDER;
	}
	@Override
	public FontFamily getCursor()
	{
		return FontFamily.HELVETICA;
	}
	@Override
	public int nextIndex(int fontSize)
	{
		return fontSize * ascent;
	}
	@Override
	public int previousIndex(int fontSize)
	{
		return fontSize * capHeight;
	}
	@Override
	public int lengthAt(int fontSize)
	{
		return fontSize * descent;
	}
	@Override
	public int codeAt(int fontSize)
	{
		return fontSize * xHeight;
	}
	public int getFirstChar()
	{
		return firstChar;
	}
	public int getLastChar()
	{
		return lastChar;
	}
	@Override
	public int countBetween(int charCode, int fontSize)
	{
		return fontSize * glyphWidths[charCode];
	}
	@Override
	public int[] getOffsets()
	{
		int[] result = new int[getLastChar() - getFirstChar() + 1];
		ArrayBase.copyArray(ArrayBase.wrap(glyphWidths), getFirstChar(), ArrayBase.wrap(result), 0, getLastChar() - getFirstChar() + 1);
		return result;
	}
	@Override
	public boolean isComplete()
	{
		return embedded;
	}
	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getIndexMap()
	{
		return kerningPairs;
	}
	@Override
	public boolean isAllowed(char c)
	{
		return encoding.encode(c) > '\u0000';
	}
}
