/*
 * Chooses lists of substitute font names for a font from its charset byte, a flags byte packing
 * family and pitch, and an optional ten-byte PANOSE classification. A static block builds the
 * lookup table once: a 256-slot array of 6-by-3 grids indexed by family and pitch, with a default
 * grid at charset 0, specific grids for some charsets, and every gap then filled from the default.
 * getFallbackFonts normalizes its inputs, lets the first PANOSE byte steer the choice when it is 2
 * or more, and otherwise reads the table directly. parsePanose and formatPanose convert PANOSE
 * bytes to and from a string.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.ByteExtensions;
import com.aspose.slides.ms.System.StringExtensions;

class FontFallbacks {

	// Fallback font lists indexed by charset, font family and pitch.
	private static final String[][][][] fallbackTable = new String[256][][][];
	/**
	 * Serves both as the base fill of the default grid and as the list returned directly for
	 * unrecognized PANOSE first bytes.
	 */
	private static final String[] defaultSansFonts = { "Arial", "Cambria Math",
			"MS Gothic", "Gulim", "Arial Unicode", "SimSun",
			"Segoe UI Symbol", "DejaVu Sans", "Liberation Serif", "FreeSans" };
	private static final String[] courierFonts = { "Courier", "Courier New",
			"MS Mincho", "Batang", "Arial Unicode" };
	private static final String[] timesFonts = { "Times New Roman", "MS Mincho",
			"Batang", "Arial Unicode" };
	private static final String[] calibriFonts = { "Calibri",
			"Microsoft YaHei", "Tahoma", "Verdana", "Arial", "MS Gothic" };
	private static final String[] vivaldiFonts = { "Vivaldi", "Segoe Marker",
			"Vladimir Script", "Viner Hand ITC", "Informal Roman", "Parchment" };
	private static final String[] decorativeFonts = { "Jokerman", "Juice ITC",
			"Niagara Engraved", "Harrington", "Playbill", "Colonna MT",
			"Bodoni MT Poster Compressed" };
	private static final String[] wingdingsFonts = { "Wingdings" };
	private static final String[] khmerFonts = { "DaunPenh", "Cambria", "Arial",
			"MS Mincho" };
	private static final String[] khmerSerifFonts = { "DaunPenh", "Cambria",
			"Times New Roman", "MS Mincho" };
	private static final String[] gabriolaFonts = { "Gabriola",
			"Times New Roman", "MS Mincho" };
	private static final String[] pMingLiUFonts = { "PMingLiU",
			"Times New Roman" };
	private static final String[] mingLiUFonts = { "MingLiU", "Courier New" };
	private static final String[] jhengHeiFonts = { "Microsoft JhengHei",
			"Calibri", "Arial" };
	private static final String[] simSunFonts = { "SimSun", "Times New Roman" };
	private static final String[] simSunMonoFonts = { "SimSun", "Courier New" };
	private static final String[] yaHeiFonts = { "Microsoft YaHei", "Arial" };
	private static final String[] gulimFonts = { "Gulim", "Arial" };
	private static final String[] gulimCheFonts = { "GulimChe", "Courier New" };
	private static final String[] batangFonts = { "Batang", "Times New Roman" };
	private static final String[] batangCheFonts = { "BatangChe",
			"Courier New" };
	private static final String[] msPGothicFonts = { "MS PGothic", "Arial" };
	private static final String[] msGothicFonts = { "MS Gothic", "Courier New" };
	private static final String[] msPMinchoFonts = { "MS PMincho",
			"Times New Roman" };
	private static final String[] msMinchoFonts = { "MS Mincho", "Courier New" };

	static {
		// The default grid is built first and filled completely, because the final loop copies its
		// cells into every other charset. Cells set after fillAllEntries overwrite the fill, so
		// each block must keep the order fill, then column, then single cells.
		String[][][] fallbackTableDefault = getOrCreateTable(0);
		fillAllEntries(fallbackTableDefault, defaultSansFonts);
		setFonts(fallbackTableDefault, 0, 2, khmerFonts);
		setFonts(fallbackTableDefault, 1, 2,
				new String[] { "Times New Roman", "MS Mincho" });
		setFonts(
				fallbackTableDefault,
				2,
				1,
				new String[] { "Franklin Gothic Medium Cond", "Arial",
						"MS Gothic", "Gulim", "Arial Unicode" });
		setFonts(fallbackTableDefault, 3, 1,
				new String[] { "Courier New", "MS Mincho" });
		setFonts(
				fallbackTableDefault,
				3,
				2,
				new String[] { "OCR A Extended", "Calibri", "Courier New",
						"MS Mincho" });
		setFonts(fallbackTableDefault, 4, 1, new String[] { "DFKai-SB",
				"Cambria", "Courier New" });
		setFonts(
				fallbackTableDefault,
				4,
				2,
				new String[] { "Estrangelo Edessa", "Cambria",
						"Arabic Typesetting", "Times New Roman", "MS Mincho" });
		setFonts(fallbackTableDefault, 5, 2, gabriolaFonts);
		String[][][] fallbackTableWingDings = getOrCreateTable(2);
		fillAllEntries(fallbackTableWingDings, new String[] { "Wingdings",
				"OpenSymbol" });
		String[][][] fallbackTableJapanese = getOrCreateTable(128);
		fillAllEntries(fallbackTableJapanese, msPGothicFonts);
		setFonts(fallbackTableJapanese, 0, 1, msGothicFonts);
		setFonts(fallbackTableJapanese, 1, 0, msPMinchoFonts);
		setFonts(fallbackTableJapanese, 1, 1, msMinchoFonts);
		setFonts(fallbackTableJapanese, 1, 2, msPMinchoFonts);
		setFonts(fallbackTableJapanese, 2, 1, msGothicFonts);
		setFonts(fallbackTableJapanese, 3, 0, msGothicFonts);
		setFonts(fallbackTableJapanese, 3, 1, msGothicFonts);
		setFonts(fallbackTableJapanese, 4, 1, msGothicFonts);
		setFonts(fallbackTableJapanese, 5, 1, msGothicFonts);
		String[][][] fallbackTableHangul = getOrCreateTable(129);
		fillAllEntries(fallbackTableHangul, gulimFonts);
		// This sets pitch 1 in all six families, and the setFonts calls below then replace single
		// cells, so family 1 pitch 1 ends as batangCheFonts rather than gulimCheFonts.
		fillColumn(fallbackTableHangul, 1, gulimCheFonts);
		setFonts(fallbackTableHangul, 1, 0, batangFonts);
		setFonts(fallbackTableHangul, 1, 1, batangCheFonts);
		setFonts(fallbackTableHangul, 1, 2, batangFonts);
		setFonts(fallbackTableHangul, 3, 0, gulimCheFonts);
		String[][][] fallbackTableHebrew = getOrCreateTable(130);
		fillAllEntries(fallbackTableHebrew, new String[] { "Arial Unicode MS" });
		String[][][] fallbackTableGb2312 = getOrCreateTable(134);
		fillAllEntries(fallbackTableGb2312, simSunFonts);
		fillColumn(fallbackTableGb2312, 1, simSunMonoFonts);
		setFonts(fallbackTableGb2312, 1, 0, yaHeiFonts);
		setFonts(fallbackTableGb2312, 1, 1, yaHeiFonts);
		setFonts(fallbackTableGb2312, 1, 2, yaHeiFonts);
		setFonts(fallbackTableGb2312, 2, 2, yaHeiFonts);
		setFonts(fallbackTableGb2312, 3, 0, simSunMonoFonts);
		String[][][] fallbackTableChinaBig5 = getOrCreateTable(136);
		fillAllEntries(fallbackTableChinaBig5, pMingLiUFonts);
		fillColumn(fallbackTableChinaBig5, 1, mingLiUFonts);
		setFonts(fallbackTableChinaBig5, 1, 0, jhengHeiFonts);
		setFonts(fallbackTableChinaBig5, 1, 1, jhengHeiFonts);
		setFonts(fallbackTableChinaBig5, 1, 2, pMingLiUFonts);
		setFonts(fallbackTableChinaBig5, 2, 2, jhengHeiFonts);
		setFonts(fallbackTableChinaBig5, 3, 0, mingLiUFonts);
		setFonts(fallbackTableChinaBig5, 4, 1, new String[] { "DFKai-SB",
				"Cambria", "Courier New" });
		// Only five cells of this grid are set here; the other thirteen stay null until the final
		// loop copies them from the default, so for example family 1 pitch 0 becomes
		// defaultSansFonts.
		String[][][] fallbackTableGreek = getOrCreateTable(161);
		setFonts(fallbackTableGreek, 0, 2,
				new String[] { "Segoe Print", "Arial", "MS Mincho" });
		setFonts(fallbackTableGreek, 3, 2, defaultSansFonts);
		setFonts(fallbackTableGreek, 4, 1, defaultSansFonts);
		setFonts(fallbackTableGreek, 4, 2, new String[] { "Comic Sans MS",
				"Arabic Typesetting", "Times New Roman", "MS Mincho" });
		setFonts(fallbackTableGreek, 5, 2, gabriolaFonts);
		String[][][] fallbackTableTRadational = getOrCreateTable(162);
		setFonts(fallbackTableTRadational, 0, 2,
				new String[] { "Nyala", "Cambria", "Arial", "MS Mincho" });
		setFonts(fallbackTableTRadational, 3, 2, defaultSansFonts);
		setFonts(fallbackTableTRadational, 4, 1, defaultSansFonts);
		setFonts(fallbackTableTRadational, 4, 2, khmerSerifFonts);
		setFonts(fallbackTableTRadational, 5, 2, gabriolaFonts);
		String[][][] fallbackTableBaltic = getOrCreateTable(163);
		setFonts(fallbackTableBaltic, 0, 2, defaultSansFonts);
		setFonts(fallbackTableBaltic, 3, 2, defaultSansFonts);
		setFonts(fallbackTableBaltic, 4, 1, defaultSansFonts);
		setFonts(fallbackTableBaltic, 5, 2, defaultSansFonts);
		String[][][] fallbackTableHebraic = getOrCreateTable(177);
		setFonts(fallbackTableHebraic, 0, 2,
				new String[] { "Aharoni", "Cambria", "Arial", "MS Mincho" });
		setFonts(fallbackTableHebraic, 3, 2, defaultSansFonts);
		setFonts(fallbackTableHebraic, 4, 1, defaultSansFonts);
		setFonts(fallbackTableHebraic, 5, 2, defaultSansFonts);
		String[][][] fallbackTableArabic = getOrCreateTable(178);
		setFonts(
				fallbackTableArabic,
				0,
				2,
				new String[] { "Microsoft Uighur", "Sakkal Majalla", "Cambria",
						"Arial", "MS Mincho" });
		setFonts(fallbackTableArabic, 3, 2, defaultSansFonts);
		setFonts(fallbackTableArabic, 4, 1, defaultSansFonts);
		setFonts(fallbackTableArabic, 4, 2, khmerSerifFonts);
		setFonts(fallbackTableArabic, 5, 2, defaultSansFonts);
		String[][][] fallbackTableVietnamese = getOrCreateTable(186);
		setFonts(fallbackTableVietnamese, 0, 2,
				new String[] { "Nyala", "Cambria", "Arial", "MS Mincho" });
		setFonts(fallbackTableVietnamese, 3, 2, defaultSansFonts);
		setFonts(fallbackTableVietnamese, 4, 1, defaultSansFonts);
		setFonts(fallbackTableVietnamese, 4, 2, khmerSerifFonts);
		setFonts(fallbackTableVietnamese, 5, 2, gabriolaFonts);
		String[][][] fallbackTableTurkish = getOrCreateTable(204);
		setFonts(fallbackTableTurkish, 0, 2,
				new String[] { "Segoe Print", "Arial", "MS Mincho" });
		setFonts(fallbackTableTurkish, 3, 2, defaultSansFonts);
		setFonts(fallbackTableTurkish, 4, 1, defaultSansFonts);
		setFonts(fallbackTableTurkish, 4, 2, new String[] { "Comic Sans MS",
				"Arabic Typesetting", "Times New Roman", "MS Mincho" });
		setFonts(fallbackTableTurkish, 5, 2, gabriolaFonts);
		String[][][] fallbackTableThai = getOrCreateTable(222);
		fillAllEntries(fallbackTableThai, new String[] { "DokChampa", "Arial",
				"MS Gothic" });
		setFonts(fallbackTableThai, 1, 2, new String[] { "Angsana New",
				"Cambria", "Times New Roman", "MS Mincho" });
		String[][][] fallbackTableKhmer = getOrCreateTable(0xee);
		setFonts(fallbackTableKhmer, 0, 2,
				new String[] { "Nyala", "Cambria", "Arial", "MS Mincho" });
		setFonts(fallbackTableKhmer, 3, 2, defaultSansFonts);
		setFonts(fallbackTableKhmer, 4, 1, defaultSansFonts);
		setFonts(fallbackTableKhmer, 4, 2, khmerSerifFonts);
		setFonts(fallbackTableKhmer, 5, 2, gabriolaFonts);
		String[][][] fallbackTableDef = fallbackTable[0];
		// The loop starts at 1 so the default grid is not merged into itself. Charsets with no
		// grid receive the default grid object itself and share it. Partial grids get only their
		// null cells filled, one by one. Afterwards no cell in any grid is null.
		for (int i = 1; i < fallbackTable.length; i++) {
			if (fallbackTable[i] == null)
				fallbackTable[i] = fallbackTableDef;
			else {
				String[][][] dict = fallbackTable[i];
				for (int j = 0; j < 6; j++)
					for (int k = 0; k < 3; k++)
						if (dict[j][k] == null)
							dict[j][k] = fallbackTableDef[j][k];
			}
		}
	}

	/**
	 * panose may be null; otherwise it must hold at least ten bytes, because hasNonZeroPanose
	 * reads indexes 0 to 9. The returned array is the shared table entry itself, not a copy.
	 */
	public static String[] getFallbackFonts(byte charset, int flags,
			byte[] panose, String name) {
		// high nibble holds the font family, low nibble the pitch
		int family = flags >> 4;
		// Families above 5 collapse to 0, so flags 0x70 gives family 0.
		if (family > 5)
			family = 0;
		int pitch = flags & 0xF;
		// Pitch values above 2 become 1 when they equal 8 and 0 otherwise: flags 0x28 gives family
		// 2, pitch 1, while 0x23 gives pitch 0.
		if (pitch > 2)
			if (pitch == 8)
				pitch = 1;
			else
				pitch = 0;
		// A non-zero PANOSE whose first byte is 0 or 1 yields only Courier New. An all-zero PANOSE
		// passes on to the next test exactly as a missing one does.
		if (hasNonZeroPanose(panose) && (panose[0] & 0xFF) < 2)
			return new String[] { "Courier New" };
		// Charset 1 with family 0 and pitch 0 goes through chineseFonts; every other case is a
		// plain table read. Masking the charset makes it unsigned, so byte -34 reads slot 222.
		if (panose == null || (panose[0] & 0xFF) < 2)
			if (charset == 1 && family == 0 && pitch == 0)
				return chineseFonts(name);
			else
				return lookupFonts(charset & 0xFF, family, pitch);
		
		// The switch uses the signed byte, so first bytes 128 to 255 arrive negative and land in
		// default, as do 6 to 127.
		switch (panose[0]) {
		case 2: {
			// Example with charset 0 and PANOSE 2,11,6,4,2,...: index 3 is 4, not 9; index 1 is
			// 11, not below 11; index 4 is 2, not above 2, so calibriFonts is returned. Had index
			// 3 been 9, the result would come from family 0, pitch 1.
			if ((panose[3] & 0xFF) == 9)
				return lookupFonts(charset & 0xFF, 0, 1);
			if ((panose[1] & 0xFF) < 11)
				return lookupFonts(charset & 0xFF, 2, 1);
			if (charset == 0) {
				if ((panose[1] & 0xFF) == 11
						&& (panose[4] & 0xFF) > 2)
					return lookupFonts(charset & 0xFF, 2, 2);
				return calibriFonts;
			}
			if (charset == 1)
				return chineseFonts(name);
			return lookupFonts(charset & 0xFF, 2, 2);
		}
		case 3:
			// For first byte 3, charset 0 gets vivaldiFonts; other charsets read family 1, pitch 2
			// of their grid.
			if (charset == 0)
				return vivaldiFonts;
			return lookupFonts(charset & 0xFF, 1, 2);
		case 4:
			if (charset == 0)
				return decorativeFonts;
			return lookupFonts(charset & 0xFF, 5, 0);
		case 5:
			return wingdingsFonts;
		default:
			return defaultSansFonts;
		}
	}

	/**
	 * Null or empty input returns null, and odd lengths throw ArgumentException. Otherwise each
	 * two-character piece parses to one byte under the invariant culture, so a 20-character string
	 * gives ten bytes.
	 */
	public static byte[] parsePanose(String panose) {
		if (StringExtensions.isNullOrEmpty(panose))
			return null;
		if (panose.length() % 2 == 1)
			throw new ArgumentException(
					"Panose must have an even number of characters", "panose");
		byte[] bytes = new byte[panose.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			String str = StringExtensions.substring(panose, i * 2, 2);
			bytes[i] = ByteExtensions.parse(str, 515, CultureInfo.getInvariantCulture());
		}
		return bytes;
	}

	/**
	 * BitConverter.toString writes each byte as two uppercase hex digits separated by hyphens;
	 * removing the hyphens turns bytes 2 and 11 into "020B".
	 */
	public static String formatPanose(byte[] panoseNumber) {
		if (panoseNumber == null)
			return null;
		return StringExtensions.replace(
				BitConverter.toString(panoseNumber), "-", StringExtensions.EMPTY);
	}

	/**
	 * Stores the same array reference in all 18 cells, so they share one list.
	 */
	private static void fillAllEntries(String[][][] table, String[] value) {
		for (int i = 0; i < 6; i++)
			for (int j = 0; j < 3; j++)
				table[i][j] = value;
	}

	private static void fillColumn(String[][][] table, int column, String[] value) {
		for (int i = 0; i < 6; i++)
			table[i][column] = value;
	}

	private static void setFonts(String[][][] dict, int family, int pitch,
			String[] fallbacks) {
		dict[family][pitch] = fallbacks;
	}

	/**
	 * Repeated calls for one charset return the same grid, which lets several setFonts calls build
	 * it up. A new grid starts with every cell null.
	 */
	private static String[][][] getOrCreateTable(int charset) {
		String[][][] result = fallbackTable[charset];
		if (result == null) {
			result = new String[6][3][];
			fallbackTable[charset] = result;
		}
		return result;
	}

	/**
	 * The null check falls back to the default grid for charsets that have no grid of their own.
	 */
	private static String[] lookupFonts(int charset, int family, int pitch) {
		String[][][] dict = fallbackTable[charset];
		if (dict == null)
			dict = fallbackTable[0];
		return dict[family][pitch];
	}

	private static final NameIndex chineseCollator = new NameIndex("zh-CN");

	/**
	 * Index 0 gets a fixed three-name list. Any other index reads family 0, pitch 0 of charset 1.
	 * Charset 1 has no grid of its own and shares the default one after the static block, so that
	 * read yields defaultSansFonts.
	 */
	private static String[] chineseFonts(String name) {
		switch (chineseCollator.indexOf(name)) {
		case 0:
			return new String[] { "MS Gothic", "Microsoft JhengHei",
					"Arial Unicode" };
		default:
			return fallbackTable[1][0][0];
		}
	}

	/**
	 * ORs the first ten bytes together, so the result is true as soon as any one of them is
	 * non-zero.
	 */
	private static boolean hasNonZeroPanose(byte[] panose) {
		return panose != null
				&& ((panose[0] & 0xFF) | (panose[1] & 0xFF)
						| (panose[2] & 0xFF) | (panose[3] & 0xFF)
						| (panose[4] & 0xFF) | (panose[5] & 0xFF)
						| (panose[6] & 0xFF) | (panose[7] & 0xFF)
						| (panose[8] & 0xFF) | (panose[9] & 0xFF)) != 0;
	}

}
