/*
 * Supplies fixed metrics for the Courier-Bold font under WinAnsiEncoding. A static block fills one
 * 256-slot width table shared by all instances, while each instance keeps its own encoder for
 * mapping characters to codes. Callers first turn a character into a code with getCharCode, then
 * pass that code and a size to getScaledWidth; the vertical metrics need only the size. Every
 * metric is a plain product of the size and a constant, and the font reports no kerning.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding;

public class CourierBoldMetrics extends FontMetrics
{
	private static final List<String> fontNames;
	/**
	 * Indexed by character code 0 to 255. Slots the static block never assigns keep Java's default
	 * 0, so those codes measure as zero width at any size.
	 */
	private static final int[] charWidths = new int[256];
	/**
	 * Built per instance from the same name that getEncodingName reports; getCharCode and
	 * canEncode both consult it.
	 */
	private Encoding encoding = Encoding.forName("WinAnsiEncoding");

	/**
	 * Runs once at class initialization, before any instance exists, so the table is complete by
	 * the time getScaledWidth can be called. Every write stores 600, so the order of assignments
	 * and any repeats have no effect on the result.
	 */
	static
	{
		// Courier is monospaced: every mapped glyph is 600 units wide
		CourierBoldMetrics.charWidths[65] = 600;
		CourierBoldMetrics.charWidths[198] = 600;
		CourierBoldMetrics.charWidths[193] = 600;
		CourierBoldMetrics.charWidths[194] = 600;
		CourierBoldMetrics.charWidths[196] = 600;
		CourierBoldMetrics.charWidths[192] = 600;
		CourierBoldMetrics.charWidths[197] = 600;
		CourierBoldMetrics.charWidths[195] = 600;
		CourierBoldMetrics.charWidths[66] = 600;
		CourierBoldMetrics.charWidths[67] = 600;
		CourierBoldMetrics.charWidths[199] = 600;
		CourierBoldMetrics.charWidths[68] = 600;
		CourierBoldMetrics.charWidths[69] = 600;
		CourierBoldMetrics.charWidths[201] = 600;
		CourierBoldMetrics.charWidths[202] = 600;
		CourierBoldMetrics.charWidths[203] = 600;
		CourierBoldMetrics.charWidths[200] = 600;
		CourierBoldMetrics.charWidths[208] = 600;
		CourierBoldMetrics.charWidths[128] = 600;
		CourierBoldMetrics.charWidths[70] = 600;
		CourierBoldMetrics.charWidths[71] = 600;
		CourierBoldMetrics.charWidths[72] = 600;
		CourierBoldMetrics.charWidths[73] = 600;
		CourierBoldMetrics.charWidths[205] = 600;
		CourierBoldMetrics.charWidths[206] = 600;
		CourierBoldMetrics.charWidths[207] = 600;
		CourierBoldMetrics.charWidths[204] = 600;
		CourierBoldMetrics.charWidths[74] = 600;
		CourierBoldMetrics.charWidths[75] = 600;
		CourierBoldMetrics.charWidths[76] = 600;
		CourierBoldMetrics.charWidths[77] = 600;
		CourierBoldMetrics.charWidths[78] = 600;
		CourierBoldMetrics.charWidths[209] = 600;
		CourierBoldMetrics.charWidths[79] = 600;
		CourierBoldMetrics.charWidths[140] = 600;
		CourierBoldMetrics.charWidths[211] = 600;
		CourierBoldMetrics.charWidths[212] = 600;
		CourierBoldMetrics.charWidths[214] = 600;
		CourierBoldMetrics.charWidths[210] = 600;
		CourierBoldMetrics.charWidths[216] = 600;
		CourierBoldMetrics.charWidths[213] = 600;
		CourierBoldMetrics.charWidths[80] = 600;
		CourierBoldMetrics.charWidths[81] = 600;
		CourierBoldMetrics.charWidths[82] = 600;
		CourierBoldMetrics.charWidths[83] = 600;
		CourierBoldMetrics.charWidths[138] = 600;
		CourierBoldMetrics.charWidths[84] = 600;
		CourierBoldMetrics.charWidths[222] = 600;
		CourierBoldMetrics.charWidths[85] = 600;
		CourierBoldMetrics.charWidths[218] = 600;
		CourierBoldMetrics.charWidths[219] = 600;
		CourierBoldMetrics.charWidths[220] = 600;
		CourierBoldMetrics.charWidths[217] = 600;
		CourierBoldMetrics.charWidths[86] = 600;
		CourierBoldMetrics.charWidths[87] = 600;
		CourierBoldMetrics.charWidths[88] = 600;
		CourierBoldMetrics.charWidths[89] = 600;
		CourierBoldMetrics.charWidths[221] = 600;
		CourierBoldMetrics.charWidths[159] = 600;
		CourierBoldMetrics.charWidths[90] = 600;
		CourierBoldMetrics.charWidths[142] = 600;
		CourierBoldMetrics.charWidths[97] = 600;
		CourierBoldMetrics.charWidths[225] = 600;
		CourierBoldMetrics.charWidths[226] = 600;
		CourierBoldMetrics.charWidths[180] = 600;
		CourierBoldMetrics.charWidths[228] = 600;
		CourierBoldMetrics.charWidths[230] = 600;
		CourierBoldMetrics.charWidths[224] = 600;
		CourierBoldMetrics.charWidths[38] = 600;
		CourierBoldMetrics.charWidths[229] = 600;
		CourierBoldMetrics.charWidths[94] = 600;
		CourierBoldMetrics.charWidths[126] = 600;
		CourierBoldMetrics.charWidths[42] = 600;
		CourierBoldMetrics.charWidths[64] = 600;
		CourierBoldMetrics.charWidths[227] = 600;
		CourierBoldMetrics.charWidths[98] = 600;
		CourierBoldMetrics.charWidths[92] = 600;
		CourierBoldMetrics.charWidths[124] = 600;
		CourierBoldMetrics.charWidths[123] = 600;
		CourierBoldMetrics.charWidths[125] = 600;
		CourierBoldMetrics.charWidths[91] = 600;
		CourierBoldMetrics.charWidths[93] = 600;
		CourierBoldMetrics.charWidths[166] = 600;
		CourierBoldMetrics.charWidths[149] = 600;
		CourierBoldMetrics.charWidths[99] = 600;
		CourierBoldMetrics.charWidths[231] = 600;
		CourierBoldMetrics.charWidths[184] = 600;
		CourierBoldMetrics.charWidths[162] = 600;
		CourierBoldMetrics.charWidths[136] = 600;
		CourierBoldMetrics.charWidths[58] = 600;
		CourierBoldMetrics.charWidths[44] = 600;
		CourierBoldMetrics.charWidths[169] = 600;
		CourierBoldMetrics.charWidths[164] = 600;
		CourierBoldMetrics.charWidths[100] = 600;
		CourierBoldMetrics.charWidths[134] = 600;
		CourierBoldMetrics.charWidths[135] = 600;
		CourierBoldMetrics.charWidths[176] = 600;
		CourierBoldMetrics.charWidths[168] = 600;
		CourierBoldMetrics.charWidths[247] = 600;
		CourierBoldMetrics.charWidths[36] = 600;
		CourierBoldMetrics.charWidths[101] = 600;
		CourierBoldMetrics.charWidths[233] = 600;
		CourierBoldMetrics.charWidths[234] = 600;
		CourierBoldMetrics.charWidths[235] = 600;
		CourierBoldMetrics.charWidths[232] = 600;
		CourierBoldMetrics.charWidths[56] = 600;
		CourierBoldMetrics.charWidths[133] = 600;
		CourierBoldMetrics.charWidths[151] = 600;
		CourierBoldMetrics.charWidths[150] = 600;
		CourierBoldMetrics.charWidths[61] = 600;
		CourierBoldMetrics.charWidths[240] = 600;
		CourierBoldMetrics.charWidths[33] = 600;
		CourierBoldMetrics.charWidths[161] = 600;
		CourierBoldMetrics.charWidths[102] = 600;
		CourierBoldMetrics.charWidths[53] = 600;
		CourierBoldMetrics.charWidths[131] = 600;
		CourierBoldMetrics.charWidths[52] = 600;
		CourierBoldMetrics.charWidths[103] = 600;
		CourierBoldMetrics.charWidths[223] = 600;
		CourierBoldMetrics.charWidths[96] = 600;
		CourierBoldMetrics.charWidths[62] = 600;
		CourierBoldMetrics.charWidths[171] = 600;
		CourierBoldMetrics.charWidths[187] = 600;
		CourierBoldMetrics.charWidths[139] = 600;
		CourierBoldMetrics.charWidths[155] = 600;
		CourierBoldMetrics.charWidths[104] = 600;
		CourierBoldMetrics.charWidths[45] = 600;
		CourierBoldMetrics.charWidths[105] = 600;
		CourierBoldMetrics.charWidths[237] = 600;
		CourierBoldMetrics.charWidths[238] = 600;
		CourierBoldMetrics.charWidths[239] = 600;
		CourierBoldMetrics.charWidths[236] = 600;
		CourierBoldMetrics.charWidths[106] = 600;
		CourierBoldMetrics.charWidths[107] = 600;
		CourierBoldMetrics.charWidths[108] = 600;
		CourierBoldMetrics.charWidths[60] = 600;
		CourierBoldMetrics.charWidths[172] = 600;
		CourierBoldMetrics.charWidths[109] = 600;
		CourierBoldMetrics.charWidths[175] = 600;
		CourierBoldMetrics.charWidths[181] = 600;
		CourierBoldMetrics.charWidths[215] = 600;
		CourierBoldMetrics.charWidths[110] = 600;
		CourierBoldMetrics.charWidths[57] = 600;
		CourierBoldMetrics.charWidths[241] = 600;
		CourierBoldMetrics.charWidths[35] = 600;
		CourierBoldMetrics.charWidths[111] = 600;
		CourierBoldMetrics.charWidths[243] = 600;
		CourierBoldMetrics.charWidths[244] = 600;
		CourierBoldMetrics.charWidths[246] = 600;
		CourierBoldMetrics.charWidths[156] = 600;
		CourierBoldMetrics.charWidths[242] = 600;
		CourierBoldMetrics.charWidths[49] = 600;
		CourierBoldMetrics.charWidths[189] = 600;
		CourierBoldMetrics.charWidths[188] = 600;
		CourierBoldMetrics.charWidths[185] = 600;
		CourierBoldMetrics.charWidths[170] = 600;
		CourierBoldMetrics.charWidths[186] = 600;
		CourierBoldMetrics.charWidths[248] = 600;
		CourierBoldMetrics.charWidths[245] = 600;
		CourierBoldMetrics.charWidths[112] = 600;
		CourierBoldMetrics.charWidths[182] = 600;
		CourierBoldMetrics.charWidths[40] = 600;
		CourierBoldMetrics.charWidths[41] = 600;
		CourierBoldMetrics.charWidths[37] = 600;
		CourierBoldMetrics.charWidths[46] = 600;
		CourierBoldMetrics.charWidths[183] = 600;
		CourierBoldMetrics.charWidths[137] = 600;
		CourierBoldMetrics.charWidths[43] = 600;
		CourierBoldMetrics.charWidths[177] = 600;
		CourierBoldMetrics.charWidths[113] = 600;
		CourierBoldMetrics.charWidths[63] = 600;
		CourierBoldMetrics.charWidths[191] = 600;
		CourierBoldMetrics.charWidths[34] = 600;
		CourierBoldMetrics.charWidths[132] = 600;
		CourierBoldMetrics.charWidths[147] = 600;
		CourierBoldMetrics.charWidths[148] = 600;
		CourierBoldMetrics.charWidths[145] = 600;
		CourierBoldMetrics.charWidths[146] = 600;
		CourierBoldMetrics.charWidths[130] = 600;
		CourierBoldMetrics.charWidths[39] = 600;
		CourierBoldMetrics.charWidths[114] = 600;
		CourierBoldMetrics.charWidths[174] = 600;
		CourierBoldMetrics.charWidths[115] = 600;
		CourierBoldMetrics.charWidths[154] = 600;
		CourierBoldMetrics.charWidths[167] = 600;
		CourierBoldMetrics.charWidths[59] = 600;
		CourierBoldMetrics.charWidths[55] = 600;
		CourierBoldMetrics.charWidths[54] = 600;
		CourierBoldMetrics.charWidths[47] = 600;
		CourierBoldMetrics.charWidths[32] = 600;
		CourierBoldMetrics.charWidths[163] = 600;
		CourierBoldMetrics.charWidths[116] = 600;
		CourierBoldMetrics.charWidths[254] = 600;
		CourierBoldMetrics.charWidths[51] = 600;
		CourierBoldMetrics.charWidths[190] = 600;
		CourierBoldMetrics.charWidths[179] = 600;
		CourierBoldMetrics.charWidths[152] = 600;
		CourierBoldMetrics.charWidths[153] = 600;
		CourierBoldMetrics.charWidths[50] = 600;
		CourierBoldMetrics.charWidths[178] = 600;
		CourierBoldMetrics.charWidths[117] = 600;
		CourierBoldMetrics.charWidths[250] = 600;
		CourierBoldMetrics.charWidths[251] = 600;
		CourierBoldMetrics.charWidths[252] = 600;
		CourierBoldMetrics.charWidths[249] = 600;
		CourierBoldMetrics.charWidths[95] = 600;
		CourierBoldMetrics.charWidths[118] = 600;
		CourierBoldMetrics.charWidths[119] = 600;
		CourierBoldMetrics.charWidths[120] = 600;
		CourierBoldMetrics.charWidths[121] = 600;
		CourierBoldMetrics.charWidths[253] = 600;
		CourierBoldMetrics.charWidths[255] = 600;
		CourierBoldMetrics.charWidths[165] = 600;
		CourierBoldMetrics.charWidths[122] = 600;
		CourierBoldMetrics.charWidths[158] = 600;
		CourierBoldMetrics.charWidths[48] = 600;
		fontNames = new List<String>();
		CourierBoldMetrics.fontNames.addItem("Courier");
	}

	/**
	 * Passes false to the flag constructor, whose body is empty, so both constructors leave the
	 * same state and the encoder comes from the field initializer either way.
	 */
	public CourierBoldMetrics()
	{
		this(false);
	}

	public CourierBoldMetrics(boolean abbreviated)
	{
	}

	/**
	 * Returns the same name used to build the encoder, so the reported encoding and the codes from
	 * getCharCode stay consistent.
	 */
	@Override
	public String getEncodingName()
	{
		return "WinAnsiEncoding";
	}

	@Override
	public String getFontName()
	{
		return "Courier-Bold";
	}

	@Override
	public String getDisplayName()
	{
		return "Courier Bold";
	}

	/**
	 * Scales a fixed constant by multiplication with no division. For example, fontSize 12 gives
	 * 12 * 626 = 7512. A size of zero gives zero here and in every other metric.
	 */
	@Override
	public int getAscent(final int fontSize)
	{
		return fontSize * 626;
	}

	/**
	 * Linear in size. For example, fontSize 12 gives 12 * 562 = 6744.
	 */
	@Override
	public int getCapHeight(final int fontSize)
	{
		return fontSize * 562;
	}

	/**
	 * Negative for any positive size. For example, fontSize 10 gives 10 * -142 = -1420.
	 */
	@Override
	public int getDescent(final int fontSize)
	{
		return fontSize * -142;
	}

	/**
	 * For example, fontSize 12 gives 12 * 439 = 5268.
	 */
	@Override
	public int getXHeight(final int fontSize)
	{
		return fontSize * 439;
	}

	/**
	 * Expects a code already produced by getCharCode, in the range 0 to 255. A value outside that
	 * range throws ArrayIndexOutOfBoundsException. At fontSize 12 every assigned code gives 12 *
	 * 600 = 7200, and an unassigned code gives 0.
	 */
	@Override
	public int getScaledWidth(final int charCode, final int fontSize)
	{
		return fontSize * CourierBoldMetrics.charWidths[charCode];
	}

	@Override
	public boolean hasKerning()
	{
		return false;
	}

	/**
	 * Returns a new empty dictionary on each call, which matches hasKerning returning false.
	 * Callers find no pairs, and changes to the returned map do not carry into later calls.
	 */
	@Override
	public Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs()
	{
		return new Dictionary<Integer, Dictionary<Integer, Integer>>();
	}

	@Override
	public int getCharCode(final int code)
	{
		// Runs before the encoder on every call, including calls that succeed.
		beginCharLookup();
		final int result = encoding.encode(code);
		// A zero from the encoder is taken as no mapping. Any other value, including a negative
		// one, is returned unchanged.
		if (result != 0)
		{
			return result;
		}
		// Reached only on the zero path. It receives the original character rather than the
		// substitute code and runs before the fallback is returned.
		notifyMissingChar(code);

		// unencodable characters fall back to '#'
		return 35;
	}

	/**
	 * Only a positive encoder result counts as encodable, so zero and negative results both report
	 * false.
	 */
	@Override
	public boolean canEncode(final char c)
	{
		return encoding.encode(c) > 0;
	}
}
