/*
 * Supplies fixed metrics for Courier-Oblique under WinAnsiEncoding, built the same way as the bold
 * variant. It has a shared static 256-slot width table in which every assigned slot holds 600, and
 * a per-instance final encoder. getCharCode maps a character to a code and falls back to 35 when
 * the encoder yields zero. getScaledWidth multiplies that code's table entry by the size. The
 * ascent, descent and x-height constants differ from the bold ones, while cap height and glyph
 * widths match.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding;

public class CourierObliqueMetrics extends FontMetrics
{
	private static final List<String> fontNames;
	/**
	 * Slots the static block leaves unassigned stay 0, so their codes measure zero width. Indices
	 * outside 0 to 255 throw ArrayIndexOutOfBoundsException.
	 */
	private static final int[] charWidths = new int[256];
	/**
	 * Final, so each instance keeps the encoder it was built with. Its name matches the one
	 * getEncodingName returns.
	 */
	private final Encoding encoding = Encoding.forName("WinAnsiEncoding");

	/**
	 * Runs once at class initialization. Since every write stores 600, the order of the
	 * assignments carries no meaning.
	 */
	static
	{
		// Courier is monospaced: every mapped glyph is 600 units wide
		charWidths[65] = 600;
		charWidths[198] = 600;
		charWidths[193] = 600;
		charWidths[194] = 600;
		charWidths[196] = 600;
		charWidths[192] = 600;
		charWidths[197] = 600;
		charWidths[195] = 600;
		charWidths[66] = 600;
		charWidths[67] = 600;
		charWidths[199] = 600;
		charWidths[68] = 600;
		charWidths[69] = 600;
		charWidths[201] = 600;
		charWidths[202] = 600;
		charWidths[203] = 600;
		charWidths[200] = 600;
		charWidths[208] = 600;
		charWidths[128] = 600;
		charWidths[70] = 600;
		charWidths[71] = 600;
		charWidths[72] = 600;
		charWidths[73] = 600;
		charWidths[205] = 600;
		charWidths[206] = 600;
		charWidths[207] = 600;
		charWidths[204] = 600;
		charWidths[74] = 600;
		charWidths[75] = 600;
		charWidths[76] = 600;
		charWidths[77] = 600;
		charWidths[78] = 600;
		charWidths[209] = 600;
		charWidths[79] = 600;
		charWidths[140] = 600;
		charWidths[211] = 600;
		charWidths[212] = 600;
		charWidths[214] = 600;
		charWidths[210] = 600;
		charWidths[216] = 600;
		charWidths[213] = 600;
		charWidths[80] = 600;
		charWidths[81] = 600;
		charWidths[82] = 600;
		charWidths[83] = 600;
		charWidths[138] = 600;
		charWidths[84] = 600;
		charWidths[222] = 600;
		charWidths[85] = 600;
		charWidths[218] = 600;
		charWidths[219] = 600;
		charWidths[220] = 600;
		charWidths[217] = 600;
		charWidths[86] = 600;
		charWidths[87] = 600;
		charWidths[88] = 600;
		charWidths[89] = 600;
		charWidths[221] = 600;
		charWidths[159] = 600;
		charWidths[90] = 600;
		charWidths[142] = 600;
		charWidths[97] = 600;
		charWidths[225] = 600;
		charWidths[226] = 600;
		charWidths[180] = 600;
		charWidths[228] = 600;
		charWidths[230] = 600;
		charWidths[224] = 600;
		charWidths[38] = 600;
		charWidths[229] = 600;
		charWidths[94] = 600;
		charWidths[126] = 600;
		charWidths[42] = 600;
		charWidths[64] = 600;
		charWidths[227] = 600;
		charWidths[98] = 600;
		charWidths[92] = 600;
		charWidths[124] = 600;
		charWidths[123] = 600;
		charWidths[125] = 600;
		charWidths[91] = 600;
		charWidths[93] = 600;
		charWidths[166] = 600;
		charWidths[149] = 600;
		charWidths[99] = 600;
		charWidths[231] = 600;
		charWidths[184] = 600;
		charWidths[162] = 600;
		charWidths[136] = 600;
		charWidths[58] = 600;
		charWidths[44] = 600;
		charWidths[169] = 600;
		charWidths[164] = 600;
		charWidths[100] = 600;
		charWidths[134] = 600;
		charWidths[135] = 600;
		charWidths[176] = 600;
		charWidths[168] = 600;
		charWidths[247] = 600;
		charWidths[36] = 600;
		charWidths[101] = 600;
		charWidths[233] = 600;
		charWidths[234] = 600;
		charWidths[235] = 600;
		charWidths[232] = 600;
		charWidths[56] = 600;
		charWidths[133] = 600;
		charWidths[151] = 600;
		charWidths[150] = 600;
		charWidths[61] = 600;
		charWidths[240] = 600;
		charWidths[33] = 600;
		charWidths[161] = 600;
		charWidths[102] = 600;
		charWidths[53] = 600;
		charWidths[131] = 600;
		charWidths[52] = 600;
		charWidths[103] = 600;
		charWidths[223] = 600;
		charWidths[96] = 600;
		charWidths[62] = 600;
		charWidths[171] = 600;
		charWidths[187] = 600;
		charWidths[139] = 600;
		charWidths[155] = 600;
		charWidths[104] = 600;
		charWidths[45] = 600;
		charWidths[105] = 600;
		charWidths[237] = 600;
		charWidths[238] = 600;
		charWidths[239] = 600;
		charWidths[236] = 600;
		charWidths[106] = 600;
		charWidths[107] = 600;
		charWidths[108] = 600;
		charWidths[60] = 600;
		charWidths[172] = 600;
		charWidths[109] = 600;
		charWidths[175] = 600;
		charWidths[181] = 600;
		charWidths[215] = 600;
		charWidths[110] = 600;
		charWidths[57] = 600;
		charWidths[241] = 600;
		charWidths[35] = 600;
		charWidths[111] = 600;
		charWidths[243] = 600;
		charWidths[244] = 600;
		charWidths[246] = 600;
		charWidths[156] = 600;
		charWidths[242] = 600;
		charWidths[49] = 600;
		charWidths[189] = 600;
		charWidths[188] = 600;
		charWidths[185] = 600;
		charWidths[170] = 600;
		charWidths[186] = 600;
		charWidths[248] = 600;
		charWidths[245] = 600;
		charWidths[112] = 600;
		charWidths[182] = 600;
		charWidths[40] = 600;
		charWidths[41] = 600;
		charWidths[37] = 600;
		charWidths[46] = 600;
		charWidths[183] = 600;
		charWidths[137] = 600;
		charWidths[43] = 600;
		charWidths[177] = 600;
		charWidths[113] = 600;
		charWidths[63] = 600;
		charWidths[191] = 600;
		charWidths[34] = 600;
		charWidths[132] = 600;
		charWidths[147] = 600;
		charWidths[148] = 600;
		charWidths[145] = 600;
		charWidths[146] = 600;
		charWidths[130] = 600;
		charWidths[39] = 600;
		charWidths[114] = 600;
		charWidths[174] = 600;
		charWidths[115] = 600;
		charWidths[154] = 600;
		charWidths[167] = 600;
		charWidths[59] = 600;
		charWidths[55] = 600;
		charWidths[54] = 600;
		charWidths[47] = 600;
		charWidths[32] = 600;
		charWidths[163] = 600;
		charWidths[116] = 600;
		charWidths[254] = 600;
		charWidths[51] = 600;
		charWidths[190] = 600;
		charWidths[179] = 600;
		charWidths[152] = 600;
		charWidths[153] = 600;
		charWidths[50] = 600;
		charWidths[178] = 600;
		charWidths[117] = 600;
		charWidths[250] = 600;
		charWidths[251] = 600;
		charWidths[252] = 600;
		charWidths[249] = 600;
		charWidths[95] = 600;
		charWidths[118] = 600;
		charWidths[119] = 600;
		charWidths[120] = 600;
		charWidths[121] = 600;
		charWidths[253] = 600;
		charWidths[255] = 600;
		charWidths[165] = 600;
		charWidths[122] = 600;
		charWidths[158] = 600;
		charWidths[48] = 600;
		fontNames = new List<String>();
		fontNames.addItem("Courier");
	}

	/**
	 * Passes false to the flag constructor, whose body is empty, so the encoder comes from the
	 * field initializer either way.
	 */
	public CourierObliqueMetrics()
	{
		this(false);
	}

	public CourierObliqueMetrics(boolean flag)
	{
	}

	@Override
	public String getEncodingName()
	{
		return "WinAnsiEncoding";
	}

	@Override
	public String getFontName()
	{
		return "Courier-Oblique";
	}

	@Override
	public String getDisplayName()
	{
		return "Courier Oblique";
	}

	/**
	 * Linear in size. For example, fontSize 12 gives 12 * 629 = 7548, and a size of zero gives
	 * zero.
	 */
	@Override
	public int getAscent(final int fontSize)
	{
		return fontSize * 629;
	}

	/**
	 * Uses the same constant as the bold table. For example, fontSize 12 gives 6744.
	 */
	@Override
	public int getCapHeight(final int fontSize)
	{
		return fontSize * 562;
	}

	/**
	 * Negative for positive sizes. For example, fontSize 10 gives 10 * -157 = -1570.
	 */
	@Override
	public int getDescent(final int fontSize)
	{
		return fontSize * -157;
	}

	/**
	 * For example, fontSize 12 gives 12 * 426 = 5112.
	 */
	@Override
	public int getXHeight(final int fontSize)
	{
		return fontSize * 426;
	}

	/**
	 * At fontSize 12 any assigned code gives 7200 and an unassigned code gives 0. The code must
	 * come from getCharCode or otherwise lie in 0 to 255.
	 */
	@Override
	public int getScaledWidth(final int charCode, final int fontSize)
	{
		return fontSize * CourierObliqueMetrics.charWidths[charCode];
	}

	@Override
	public boolean hasKerning()
	{
		return false;
	}

	/**
	 * Returns a new empty map on each call, consistent with hasKerning returning false.
	 */
	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs()
	{
		return new Dictionary<Integer, Dictionary<Integer, Integer>>();
	}

	@Override
	public int getCharCode(final int ch)
	{
		// Runs before every encode. On a zero result, notifyMissingChar receives the original
		// character before 35 is returned. Any nonzero result, negative included, passes through
		// unchanged.
		beginCharLookup();
		final int result = encoding.encode(ch);
		if (result != 0)
		{
			return result;
		}
		notifyMissingChar(ch);
		// unencodable characters fall back to '#'
		return 35;
	}

	/**
	 * Only a positive encoder result counts as encodable here, so zero and negative results both
	 * report false.
	 */
	@Override
	public boolean canEncode(final char c)
	{
		return encoding.encode(c) > 0;
	}
}
