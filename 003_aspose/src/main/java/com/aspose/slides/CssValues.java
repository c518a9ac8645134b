/*
 * Converts between attribute strings and numbers, colors, positions and durations. Lengths are
 * read into one common scale, named points here: inches are multiplied by 72.028…, centimetres by
 * 28.348…, and points are kept as they are. The format methods divide by the same factors when
 * writing centimetre, inch, point, percent or pixel strings. All numbers are parsed and formatted
 * with the invariant culture. Methods taking int[] or String[] arguments return their results
 * through index 0 of each array. The lookup helpers scan NamedElement sequences for a name and
 * dispose the iterator when it implements IDisposable.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.odf.ElementReader;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NamedElement.XmlElementFactory;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.NumberParser;

import java.util.Iterator;

class CssValues {
	/**
	 * Each argument goes through parseNumber, so an empty string becomes NaN. Only X and Y are
	 * reset to 0 when NaN; width and height keep the value that was parsed.
	 */
	public static RectangleF parseRectangle(String left, String top,
											String width, String height) {
		RectangleF rect = new RectangleF((float) parseNumber(left),
				(float) parseNumber(top), (float) parseNumber(width),
				(float) parseNumber(height));

		if (FloatChecker.isNaN(rect.getX())) {
			rect.setX(0);
		}

		if (FloatChecker.isNaN(rect.getY())) {
			rect.setY(0);
		}

		return rect;
	}

	/**
	 * Returns the value of the first element whose name matches. If none matches, returns
	 * ValueConverter.createDefaultOrNull(type). Throws if the name is null or empty, or if the
	 * sequence is null.
	 */
	public static <T extends ElementReader> T findNamed(Class<T> type,
													  final String name, IGenericEnumerable<NamedElement> namedObjects) {
		if (StringExtensions.isNullOrEmpty(name))
			throw new ArgumentNullException("name");
		if (namedObjects == null)
			throw new ArgumentNullException("namedObjects");
		Iterator<NamedElement> iterator = namedObjects.iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement o = iterator.next();
				if (StringExtensions.stringEquals(o.getName(), name))
					return (T) o.getValue();
			}
		} finally {
			// The finally block runs on the early return as well, so the iterator is disposed
			// whether or not a match is found.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		return (T) ValueConverter.createDefaultOrNull(type);
	}

	/**
	 * The factory is called only when findNamed returns null, which means no element matched and
	 * the type default is null. It receives the searched name.
	 */
	public static <T extends ElementReader> T findNamedOrCreate(Class<T> type,
															  final String name,
															  IGenericEnumerable<NamedElement> namedObjects,
															  XmlElementFactory factory) {
		ElementReader result = findNamed(type, name, namedObjects);
		if (result == null)
			result = factory.createElement(name).getValue();
		return (T) result;
	}

	public static void parseIntQuad(String text, int[] left, int[] top,
									int[] right, int[] bottom) {
		// The outputs are zeroed first, so null or empty text gives 0 for all four.
		left[0] = top[0] = right[0] = bottom[0] = 0;
		if (StringExtensions.isNullOrEmpty(text))
			return;
		// Expects at least four space-separated tokens in left, top, right, bottom order; "1 2 3
		// 4" gives 1, 2, 3 and 4.
		String[] values = StringExtensions.split(text, ' ');
		left[0] = ConvertHelper.toInt(values[0]);
		top[0] = ConvertHelper.toInt(values[1]);
		right[0] = ConvertHelper.toInt(values[2]);
		bottom[0] = ConvertHelper.toInt(values[3]);
	}

	public static void parseIntPair(String text, int[] x, int[] y) {
		x[0] = y[0] = 0;
		if (StringExtensions.isNullOrEmpty(text))
			return;
		// Expects at least two space-separated tokens. Each is parsed with tryParse rather than
		// toInt, which the quad parser uses.
		String[] values = StringExtensions.split(text, ' ');
		IntegerParser.tryParse(values[0], x);
		IntegerParser.tryParse(values[1], y);
	}

	public static List<int[]> parseIntPairs(String text) {
		List<int[]> result = new List<int[]>();
		if (StringExtensions.isNullOrEmpty(text))
			return result;
		// Spaces and commas both separate values, and the values are paired in order, so the token
		// count must be even: "0,0 10,5" gives [0,0] and [10,5].
		String[] values = StringExtensions.splitAny(text, ' ', ',');
		for (int i = 0; i < values.length; i += 2)
			result.addItem(new int[]{ConvertHelper.toInt(values[i]),
					ConvertHelper.toInt(values[i + 1])});
		return result;
	}

	/**
	 * Unlike findNamed, this returns every matching value in sequence order; the array is empty
	 * when nothing matches.
	 */
	public static <T extends ElementReader> Object[] collectNamed(String name,
																IGenericEnumerable<NamedElement> namedObjects) {
		if (StringExtensions.isNullOrEmpty(name))
			throw new ArgumentNullException("name");
		if (namedObjects == null)
			throw new ArgumentNullException("namedObjects");
		List<Object> result = new List<Object>();
		Iterator<NamedElement> iterator = namedObjects.iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement o = iterator.next();
				if (StringExtensions.stringEquals(o.getName(), name))
					result.addItem(o.getValue());
			}
		} finally {
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		return result.toArray(new Object[0]);
	}

	public static boolean isPercent(String text) {
		if (StringExtensions.isNullOrEmpty(text))
			return false;
		return StringExtensions.indexOf(text, "%") > -1;
	}

	public static boolean hasText(String text) {
		return !StringExtensions.isNullOrEmpty(text);
	}

	/**
	 * Compares by reference, so only the exact instance returned by defaultContext() counts as not
	 * set.
	 */
	public static boolean isSet(OdpCurrentStyleContext context) {
		return context != OdpCurrentStyleContext.defaultContext();
	}

	public static int parsePercent(String s) {
		return parsePercentOrDefault(s, 100);
	}

	/**
	 * Returns the default when the text has no '%' or the rest fails to parse. For example, "50%"
	 * gives 50 and "abc%" gives the default.
	 */
	public static int parsePercentOrDefault(String s, int value) {
		if (!hasText(s))
			return value;
		if (!isPercent(s))
			return value;
		s = StringExtensions.replace(s, "%", "");
		double[] v = {0.0d};
		if (FloatUtil.tryParse(s, 511, CultureInfo.getInvariantCulture(), v))
			return ValueConverter.toInt32(v[0], 14);
		return value;
	}

	public static double parseNumber(String s) {
		return parseLength(s, Double.NaN);
	}

	/**
	 * The "in" and "pt" suffixes count only after the first character. Any other text, including a
	 * bare number, is read as centimetres: "2" gives 2 × 28.348… ≈ 56.70.
	 */
	public static double parseLength(String s, double value) {
		if (!hasText(s))
			return value;
		if (StringExtensions.indexOfWithComparison(s, "in", (short) 4) > 0)
			return parseInches(s);
		if (StringExtensions.indexOfWithComparison(s, "pt", (short) 4) > 0)
			return parsePoints(s);
		return parseCentimeters(s);
	}

	public static double parsePosition(String s) {
		return parsePositionOr(s, Double.NaN);
	}

	// Percentages are returned as is, absolute lengths negated.
	public static double parsePositionOr(String s, double value) {
		if (!hasText(s))
			return value;
		// "25%" gives 25, and "2cm" gives -(2 × 28.348…) ≈ -56.70. formatPosition relies on this
		// sign to tell the two kinds apart.
		if (isPercent(s))
			return parsePercent(s);
		return parseNumber(s) * -1;
	}

	public static double parseInches(String s) {
		if (StringExtensions.indexOf(s, "in") > 0)
			s = StringExtensions.replace(s, "in", "");
		// One inch is 72.028… on the common scale, so "1in" gives 72.028…; formatInches divides by
		// the same factor.
		return (72.02813067150636d * FloatUtil.parse(s, CultureInfo.getInvariantCulture()));
	}

	public static double parseCentimeters(String s) {
		if (StringExtensions.indexOf(s, "cm") > 0)
			s = StringExtensions.replace(s, "cm", "");
		// 28.348… per centimetre; formatCentimeters multiplies by 0.035275…, which is about its
		// reciprocal.
		return (28.348214285714285d * FloatUtil.parse(s, CultureInfo.getInvariantCulture()));
	}

	public static double parsePoints(String s) {
		if (StringExtensions.indexOf(s, "pt") > 0)
			s = StringExtensions.replace(s, "pt", "");
		return FloatUtil.parse(s, CultureInfo.getInvariantCulture());
	}

	/**
	 * Maps opacity 0–100 onto alpha 0–255 and keeps the color's other channels. For example, 50
	 * gives 127.5, which rounds to 128. The & 0xFF keeps only the low eight bits.
	 */
	public static CaseOption applyOpacity(CaseOption color, int opacity) {
		return CaseOption.fromArgb(ValueConverter.toInt32(
				IndexMath.round(((opacity / 100.0f) * 255)), 14) & 0xFF,
				color);
	}

	public static CaseOption parseColor(String s) {
		return parseColorOr(s, CaseOption.fromArgb(255));
	}

	public static CaseOption parseColorOr(String s, CaseOption defaultValue) {
		if (!hasText(s))
			return defaultValue;
		// The '#' is removed wherever it appears. "transparent" is matched case-insensitively, and
		// only when no '#' is present.
		if (StringExtensions.indexOfChar(s, '#') != -1)
			s = StringExtensions.replace(s, "#", "");
		else if (StringExtensions.stringEquals(StringExtensions.toLower(s),
				"transparent"))
			return CaseOption.getTransparent();

		int r = 0, g = 0, b = 0;
		// Six characters are read as three two-character groups. Three characters are doubled
		// first, so "f80" becomes "ff", "88" and "00". Any other length leaves r, g and b at 0.
		if (s.length() == 6) {
			r = IntegerParser.parseWithStyle(StringExtensions.substring(s, 0, 2), 512);
			g = IntegerParser.parseWithStyle(StringExtensions.substring(s, 2, 2), 512);
			b = IntegerParser.parseWithStyle(StringExtensions.substring(s, 4, 2), 512);
		} else if (s.length() == 3) {
			r = IntegerParser.parseWithStyle(StringExtensions.concatValues(s.charAt(0),
					CharHelper.charToString(s.charAt(0))), 512);
			g = IntegerParser.parseWithStyle(StringExtensions.concatValues(s.charAt(1),
					CharHelper.charToString(s.charAt(1))), 512);
			b = IntegerParser.parseWithStyle(StringExtensions.concatValues(s.charAt(2),
					CharHelper.charToString(s.charAt(2))), 512);
		}
		return CaseOption.fromRgb(r, g, b);
	}

	public static String formatColor(CaseOption c) {
		if (CaseOption.areEqual(c, CaseOption.getTransparent()))
			return "transparent";
		// The masks give each channel as 0–255 before conversion to base 16.
		int r = c.getR() & 0xFF;
		int g = c.getG() & 0xFF;
		int b = c.getB() & 0xFF;
		String rr = ConvertHelper.toStringInBase(r, 16);
		String rg = ConvertHelper.toStringInBase(g, 16);
		String rb = ConvertHelper.toStringInBase(b, 16);
		// Single-digit channels get a leading "0", so 5 becomes "05" and the result always has six
		// digits after '#'.
		if (rr.length() == 1)
			rr = StringExtensions.concat("0", rr);
		if (rg.length() == 1)
			rg = StringExtensions.concat("0", rg);
		if (rb.length() == 1)
			rb = StringExtensions.concat("0", rb);
		return StringExtensions.concat("#", rr, rg, rb);
	}

	public static double parseLengthInPoints(String s) {
		// Uses exactly 72 per inch, not the 72.028… used by parseInches. For example, "2in" gives
		// 144.
		double unit = 1.0d;
		if (StringExtensions.indexOf(s, "in") > 0)
			unit = 72d;

		s = StringExtensions.replace(s, "pt", "");
		s = StringExtensions.replace(s, "in", "");
		// A percent sign is stripped, not interpreted, so "50%" gives 50.
		s = StringExtensions.replace(s, "%", "");
		return FloatUtil.parse(s, CultureInfo.getInvariantCulture()) * unit;
	}

	public static <T> void addNamedToDictionary(Class<T> cls,
												IGenericDictionary<String, T> result, final String name,
												NamedElement o, KeySelector<T> keySelector) {
		if (!StringExtensions.stringEquals(o.getName(), name))
			return;

		T item = ValueConverter.asType(o.getValue(), cls);
		if (item == null)
			throw new InvalidOperationException();

		// The first item for a key wins, and later items with the same key are skipped without
		// error. A non-matching name is ignored. A value that asType cannot convert to cls throws
		// InvalidOperationException.
		if (!result.containsKey(keySelector.selectKey(item)))
			result.addItem(keySelector.selectKey(item), item);
	}

	public static <T> void addNamedToList(Class<T> cls,
										  IGenericList<T> result, final String name, NamedElement o,
										  KeySelector<T> keySelector) {
		if (!StringExtensions.stringEquals(o.getName(), name))
			return;

		T item = ValueConverter.asType(o.getValue(), cls);
		if (item == null)
			throw new InvalidOperationException();

		// Unlike the dictionary variant, duplicates are kept in arrival order.
		result.addItem(item);
	}

	/**
	 * Supplies the dictionary key for an item in addNamedToDictionary.
	 */
	abstract static class KeySelector<T> extends MulticastDelegate {
		public abstract String selectKey(T item);
	}

	public static double parseAbsoluteLength(String text) {
		double k = 1.0d;
		// The units are tested in this order, and each counts only after the first character.
		// Unknown or missing units keep factor 1.
		if (StringExtensions.indexOfWithComparison(text, "cm", (short) 4) > 0)
			k = 28.348214285714285d;
		else if (StringExtensions.indexOfWithComparison(text, "mm", (short) 4) > 0)
			k = 2.8348214285714284d;
		else if (StringExtensions.indexOfWithComparison(text, "in", (short) 4) > 0)
			k = 72.02813067150636d;
		else if (StringExtensions.indexOfWithComparison(text, "pt", (short) 4) > 0)
			k = 1.0d;

		// Everything except digits, '.' and '-' is removed before parsing. For example, "-1.5cm"
		// becomes "-1.5", and -1.5 × 28.348… ≈ -42.52.
		return (k * FloatUtil.parse(Regex.replace(text, "[^0-9.-]", ""),
				CultureInfo.getInvariantCulture()));
	}

	public static String formatCentimeters(double d) {
		return StringExtensions.format("{0}cm",
				FloatUtil.format((0.0352755905511811d * d),
						CultureInfo.getInvariantCulture()));
	}

	public static String formatInches(double d) {
		return StringExtensions.format("{0}in",
				FloatUtil.format(IndexMath.round((d / 72.02813067150636d), 5),
						CultureInfo.getInvariantCulture()));
	}

	public static String formatPointsLabel(double d) {
		return StringExtensions.format("{0}pt",
				FloatUtil.format(d, CultureInfo.getInvariantCulture()));
	}

	public static String formatNumber(double d) {
		return FloatUtil.format(d, CultureInfo.getInvariantCulture());
	}


	public static byte booleanToByte(boolean value) {
		return (byte) (value ? 1 : 0);
	}

	public static String formatPercent(double v) {
		String result = FloatUtil
				.format(FloatUtil.isNaN(v) ? 100 : v, CultureInfo.getInvariantCulture());
		return StringExtensions.concat(result, "%");
	}

	// Non-positive positions are negated absolute lengths, others percentages.
	public static String formatPosition(double position) {
		// Zero and negative values are absolute lengths written in centimetres after the sign is
		// flipped. Positive values are percents converted to int.
		if (position <= 0)
			return formatCentimeters(position * -1);
		return formatPercentInt(ValueConverter.toInt32(position, 14));
	}

	public static void formatBounds(IShape shape, String[] x, String[] y,
									String[] width, String[] height) {
		x[0] = formatCentimeters(shape.getX());
		y[0] = formatCentimeters(shape.getY());
		width[0] = formatCentimeters(shape.getWidth());
		height[0] = formatCentimeters(shape.getHeight());
	}

	public static String formatPoints(double value) {
		String result = FloatUtil.format(value, CultureInfo.getInvariantCulture());
		return StringExtensions.concat(result, "pt");
	}

	public static String formatPercentInt(int value) {
		return StringExtensions.concat(NumberParser.toText(value), "%");
	}

	/**
	 * A whole number of pixels, such as "12px".
	 */
	public static String formatPixels(int value) {
		return StringExtensions.concat(NumberParser.toText(value), "px");
	}

	public static int[] parseIntList(String text) {
		// Empty input yields a new one-element array holding 0.
		return parseIntArray(text, new int[]{0});
	}

	public static boolean isBlank(String s) {
		// CR and LF are removed before trimming, so a string made only of line breaks and
		// whitespace counts as blank.
		if (StringExtensions.isNullOrEmpty(StringExtensions
				.trim(CssValues.stripLineBreaks(s))))
			return true;
		return false;
	}

	public static String stripLineBreaks(String s) {
		return StringExtensions.replace(
				StringExtensions.replace(s, "\r", ""), "\n", "");
	}

	public static String readString(NamedElement prop) {
		// Reads getElement(), not getValue(), as a String.
		return ValueConverter.asType(prop.getElement(), String.class);
	}

	public static float parseBaselineShift(String shift) {
		if (StringExtensions.isNullOrEmpty(shift))
			return 0;
		String value = shift;
		int i = StringExtensions.indexOfChar(value, '%');
		// Text from the first '%' onward is cut off, when '%' is not the first character.
		if (i > 0)
			value = StringExtensions.substring(value, 0, i);
		// "super 33%" becomes "super 33", and skipping six characters leaves "33". "sub 33%"
		// becomes "33" after the trim, and a '-' is prefixed to give -33.
		if (StringExtensions.startsWith(value, "super")) {
			value = StringExtensions
					.trim(StringExtensions.substringFrom(value, 6));
		} else if (StringExtensions.startsWith(value, "sub")) {
			value = StringExtensions
					.trim(StringExtensions.substringFrom(value, 3));
			if (value.charAt(0) != '-')
				value = StringExtensions.concatValues('-', value);
		}

		return FloatChecker.parseWithCulture(value,
				CultureInfo.getInvariantCulture().getNumberFormat());
	}

	public static int[] parseIntArray(String s, int[] defaultValue) {
		// Empty input returns the given default array itself, not a copy.
		if (!hasText(s))
			return defaultValue;
		// Each whitespace-separated word is parsed as a double and then rounded, so "1.6 2" gives
		// [2, 2].
		String[] a = StringExtensions.splitWords(s);
		int[] result = new int[a.length];
		for (int i = 0; i < a.length; i++) {
			result[i] = ValueConverter.toInt32(IndexMath
					.round(ConvertHelper.toDouble(a[i], CultureInfo.getInvariantCulture())), 14);
		}

		return result;
	}

	// Parses an ISO 8601 duration such as "P1Y2M3DT4H5M6S".
	public static Duration parseDuration(String s) {
		String y = "0";
		String m = "0";
		String d = "0";
		String h = "0";
		String i = "0";
		String ss = "0";

		int t = StringExtensions.indexOfChar(s, 'T');
		// Takes the whole seconds before an optional fraction, so "PT6.5S" gives "6". The fraction
		// is added later.
		Match ssm = new Regex("[0-9]+(?=(?:\\.[0-9]+)?S)").match(s);
		if (ssm.isSuccess())
			ss = ssm.getValue();

		Match hm = new Regex("[0-9]+(?=H)").match(s);
		if (hm.isSuccess())
			h = hm.getValue();

		Match dm = new Regex("[0-9]+(?=D)").match(s);
		if (dm.isSuccess())
			d = dm.getValue();

		Match ym = new Regex("[0-9]+(?=Y)").match(s);
		if (ym.isSuccess())
			y = ym.getValue();

		// "M" means minutes after the 'T' and months before it
		Regex mre = new Regex("[0-9]+(?=M)");
		// For "P1Y2M3DT4H5M6S", 'T' is at index 7. The search from 'T' finds minutes "5", and the
		// search before it finds months "2".
		if ((t >= 0) && (t < s.length())) {
			Match im = mre.match(s, t);
			if (im.isSuccess())
				i = im.getValue();

			if (t > 0) {
				Match mm = mre.match(s, 0, t);
				if (mm.isSuccess())
					m = mm.getValue();
			}
		} else {
			Match mm = mre.match(s);
			if (mm.isSuccess())
				m = mm.getValue();
		}

		// Each year, month and day count is raised by one to form a calendar date, and
		// DateTime.MIN_VALUE is subtracted to get the span. The time fields are used as they are.
		Duration result = DateTime.subtract(
				new DateTime(IntegerParser.parse(y) + 1, IntegerParser
						.parse(m) + 1, IntegerParser.parse(d) + 1,
						IntegerParser.parse(h), IntegerParser
						.parse(i), IntegerParser.parse(ss)),
				DateTime.MIN_VALUE).copy();
		// a fraction of a second, as in "PT0.5S", is added to the whole seconds
		Match fsm = new Regex("\\.[0-9]+(?=S)").match(s);
		if (fsm.isSuccess())
			result = Duration.add(result, Duration.fromSeconds(FloatUtil.parse("0" + fsm.getValue(), CultureInfo.getInvariantCulture()))).copy();
		// Only a leading '-' negates the result.
		if (StringExtensions.indexOfChar(s, '-') == 0)
			result.negate().copyTo(result);

		return result;
	}

	public static String formatDuration(Duration value) {
		// Builds a date from the absolute ticks, so each date field minus one gives the count that
		// parseDuration added. For example, a span of 90 minutes writes "PT1H30M".
		DateTime d = new DateTime(value.duration().getTicks());
		String result = Duration.lessThan(value, Duration.ZERO) ? "-P" : "P";
		if ((d.getYear() - 1) > 0)
			result = StringExtensions.append(result, StringExtensions
					.concat(IntegerParser.format((d.getYear() - 1)),
							"Y"));

		if ((d.getMonth() - 1) > 0)
			result = StringExtensions.append(result, StringExtensions
					.concat(IntegerParser.format((d.getMonth() - 1)),
							"M"));

		if ((d.getDay() - 1) > 0)
			result = StringExtensions.append(result, StringExtensions
					.concat(IntegerParser.format((d.getDay() - 1)),
							"D"));

		// The "T" separator is added only when an hour, minute or second is non-zero.
		if ((d.getHour() > 0) || (d.getMinute() > 0) || (d.getSecond() > 0)) {
			result = StringExtensions.append(result, "T");
			if (d.getHour() > 0)
				result = StringExtensions.append(result,
						StringExtensions.concat(IntegerParser
								.format(d.getHour()), "H"));

			if (d.getMinute() > 0)
				result = StringExtensions.append(result,
						StringExtensions.concat(IntegerParser
								.format(d.getMinute()), "M"));

			if (d.getSecond() > 0)
				result = StringExtensions.append(result,
						StringExtensions.concat(IntegerParser
								.format(d.getSecond()), "S"));

		}

		return result;
	}

	public static float parseAngle(String text, float defaultValue) {
		if (StringExtensions.isNullOrEmpty(text))
			return defaultValue;
		float radAngleK = 1;
		// "grad" must be tested before "rad" because it contains "rad". Gradians are multiplied by
		// 0.9 and radians by 57.29578, so "100grad" gives 90 degrees.
		if (StringExtensions.indexOfWithComparison(text, "grad", (short) 4) > 0)
			radAngleK = 0.9f;
		else if (StringExtensions.indexOfWithComparison(text, "rad", (short) 4) > 0)
			radAngleK = 57.29578f;
		// Any other or missing unit keeps factor 1, and letters are removed before parsing, so
		// "45deg" gives 45.
		return FloatChecker.parseWithCulture(Regex.replace(text, "[^0-9.-]", ""), CultureInfo.getInvariantCulture()) * radAngleK;
	}
}
