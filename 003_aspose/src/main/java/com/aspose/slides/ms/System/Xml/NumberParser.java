package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.exceptions.OverflowException;

import java.math.BigDecimal;

/**
 * Converts between attribute text and numbers or booleans the way XML schema types spell them
 * (the rules of the runtime's XmlConvert): culture-independent digits, surrounding XML whitespace
 * allowed, "true"/"1" and "false"/"0" for booleans, "INF", "-INF" and "NaN" for the special
 * floating-point values, and the shortest text that reads back to the same float or double.
 * The element readers and writers call these conversions under several names; the names of one
 * group below all do the same conversion.
 */
public class NumberParser
{
	/** Static members only; subclasses give the conversions another name. */
	protected NumberParser()
	{
	}

	// ---- parsing ----

	private static String trim(String s)
	{
		if (s == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("s");
		int start = 0;
		int end = s.length();
		while (start < end && isXmlWhitespace(s.charAt(start)))
			start++;
		while (end > start && isXmlWhitespace(s.charAt(end - 1)))
			end--;
		return s.substring(start, end);
	}

	private static boolean isXmlWhitespace(char c)
	{
		return c == ' ' || c == '\t' || c == '\n' || c == '\r';
	}

	private static FormatException badFormat(String s, String type)
	{
		return new FormatException("The string '" + s + "' is not a valid " + type + " value.");
	}

	// an optional sign followed by decimal digits only
	private static long parseIntegral(String s, long min, long max, String type)
	{
		String t = trim(s);
		int i = 0;
		boolean negative = false;
		if (t.length() > 0 && (t.charAt(0) == '-' || t.charAt(0) == '+'))
		{
			negative = t.charAt(0) == '-';
			i = 1;
		}
		if (i >= t.length())
			throw badFormat(s, type);
		BigDecimal value;
		for (int k = i; k < t.length(); k++)
		{
			if (t.charAt(k) < '0' || t.charAt(k) > '9')
				throw badFormat(s, type);
		}
		value = new BigDecimal(t.substring(i));
		if (negative)
			value = value.negate();
		if (value.compareTo(BigDecimal.valueOf(min)) < 0 || value.compareTo(BigDecimal.valueOf(max)) > 0)
			throw new OverflowException("Value was either too large or too small for " + type + ".");
		return value.longValue();
	}

	/** "true" or "1" is true, "false" or "0" is false; anything else is a format error. */
	public static boolean parseBoolean(String s)
	{
		String t = trim(s);
		if ("true".equals(t) || "1".equals(t))
			return true;
		if ("false".equals(t) || "0".equals(t))
			return false;
		throw badFormat(s, "Boolean");
	}

	public static boolean toBoolean(String s) { return parseBoolean(s); }

	public static boolean parseBool(String s) { return parseBoolean(s); }

	public static boolean parseFlag(String s) { return parseBoolean(s); }

	public static int parseInt(String s)
	{
		return (int) parseIntegral(s, Integer.MIN_VALUE, Integer.MAX_VALUE, "Int32");
	}

	public static int parseInt32(String s) { return parseInt(s); }

	public static int toInt32(String s) { return parseInt(s); }

	public static int toInt(String s) { return parseInt(s); }

	public static int toInteger(String s) { return parseInt(s); }

	public static int parseInteger(String s) { return parseInt(s); }

	public static int parseAngle(String s) { return parseInt(s); }

	public static int parseMilli(String s) { return parseInt(s); }

	public static long parseLong(String s)
	{
		return parseIntegral(s, Long.MIN_VALUE, Long.MAX_VALUE, "Int64");
	}

	public static long parseInt64(String s) { return parseLong(s); }

	public static long toInt64(String s) { return parseLong(s); }

	/** An unsigned 32-bit value, held in a long. */
	public static long parseUInt32(String s)
	{
		return parseIntegral(s, 0, 0xFFFFFFFFL, "UInt32");
	}

	public static long parseUInt(String s) { return parseUInt32(s); }

	public static long toUInt32(String s) { return parseUInt32(s); }

	public static long parseValue(String s) { return parseUInt32(s); }

	/** The callers' name for ToDouble, used for EMU lengths and percentages. */
	public static double parseShort(String s)
	{
		return parseDouble(s);
	}

	/** An unsigned 16-bit value, held in the bits of a short. */
	public static short toUInt16(String s)
	{
		return (short) parseIntegral(s, 0, 0xFFFF, "UInt16");
	}

	public static short parseUnsignedShort(String s) { return toUInt16(s); }

	/** An unsigned byte (0..255), held in the bits of a byte. */
	public static byte parseByte(String s)
	{
		return (byte) parseIntegral(s, 0, 255, "Byte");
	}

	public static byte toByte(String s) { return parseByte(s); }

	/** A string of exactly one character. */
	public static char parseChar(String s)
	{
		if (s == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("s");
		if (s.length() != 1)
			throw new FormatException("String must be exactly one character long.");
		return s.charAt(0);
	}

	public static char ParseChar(String s) { return parseChar(s); }

	/** A double in XML schema form: digits with optional fraction and exponent, INF, -INF, NaN. */
	public static double parseDouble(String s)
	{
		String t = trim(s);
		if ("INF".equals(t))
			return Double.POSITIVE_INFINITY;
		if ("-INF".equals(t))
			return Double.NEGATIVE_INFINITY;
		if ("NaN".equals(t))
			return Double.NaN;
		if (!isDecimalText(t))
			throw badFormat(s, "Double");
		double d = Double.parseDouble(t);
		if (Double.isInfinite(d))
			throw new OverflowException("Value was either too large or too small for a Double.");
		return d;
	}

	public static double toDouble(String s) { return parseDouble(s); }

	public static double parseDoubleValue(String s) { return parseDouble(s); }

	public static double parseNumber(String s) { return parseDouble(s); }

	public static double parsePercent(String s) { return parseDouble(s); }

	public static float parseFloat(String s)
	{
		String t = trim(s);
		if ("INF".equals(t))
			return Float.POSITIVE_INFINITY;
		if ("-INF".equals(t))
			return Float.NEGATIVE_INFINITY;
		if ("NaN".equals(t))
			return Float.NaN;
		if (!isDecimalText(t))
			throw badFormat(s, "Single");
		float f = Float.parseFloat(t);
		if (Float.isInfinite(f))
			throw new OverflowException("Value was either too large or too small for a Single.");
		return f;
	}

	public static float toFloat(String s) { return parseFloat(s); }

	public static float parse(String s) { return parseFloat(s); }

	// [sign] digits [. digits] [(e|E) [sign] digits], with at least one mantissa digit
	private static boolean isDecimalText(String t)
	{
		int i = 0;
		int n = t.length();
		if (i < n && (t.charAt(i) == '+' || t.charAt(i) == '-'))
			i++;
		int digits = 0;
		while (i < n && Character.isDigit(t.charAt(i)) && t.charAt(i) < 128)
		{
			i++;
			digits++;
		}
		if (i < n && t.charAt(i) == '.')
		{
			i++;
			while (i < n && t.charAt(i) >= '0' && t.charAt(i) <= '9')
			{
				i++;
				digits++;
			}
		}
		if (digits == 0)
			return false;
		if (i < n && (t.charAt(i) == 'e' || t.charAt(i) == 'E'))
		{
			i++;
			if (i < n && (t.charAt(i) == '+' || t.charAt(i) == '-'))
				i++;
			int expDigits = 0;
			while (i < n && t.charAt(i) >= '0' && t.charAt(i) <= '9')
			{
				i++;
				expDigits++;
			}
			if (expDigits == 0)
				return false;
		}
		return i == n;
	}

	// ---- formatting ----

	public static String toString(boolean value)
	{
		return value ? "true" : "false";
	}

	public static String toString(int value)
	{
		return Integer.toString(value);
	}

	public static String toString(long value)
	{
		return Long.toString(value);
	}

	public static String toString(char value)
	{
		return String.valueOf(value);
	}

	/** Shortest text that reads back to the same float; INF, -INF, NaN for the special values. */
	public static String toString(float value)
	{
		if (Float.isNaN(value))
			return "NaN";
		if (Float.isInfinite(value))
			return value > 0 ? "INF" : "-INF";
		if (value == 0)
			return (Float.floatToRawIntBits(value) < 0) ? "-0" : "0";
		return roundTrip(new BigDecimal(Float.toString(value)), 7);
	}

	/** Shortest text that reads back to the same double; INF, -INF, NaN for the special values. */
	public static String toString(double value)
	{
		if (Double.isNaN(value))
			return "NaN";
		if (Double.isInfinite(value))
			return value > 0 ? "INF" : "-INF";
		if (value == 0)
			return (Double.doubleToRawLongBits(value) < 0) ? "-0" : "0";
		return roundTrip(new BigDecimal(Double.toString(value)), 15);
	}

	// Plain digits while the decimal exponent is below the precision and -4 or more, otherwise
	// d.dddE+XX (at least two exponent digits).
	private static String roundTrip(BigDecimal value, int precision)
	{
		BigDecimal v = value.stripTrailingZeros();
		String digits = v.unscaledValue().abs().toString();
		int exponent = digits.length() - 1 - v.scale();
		boolean negative = v.signum() < 0;
		StringBuilder sb = new StringBuilder();
		if (negative)
			sb.append('-');
		if (exponent >= -4 && exponent < Math.max(precision, digits.length()))
		{
			sb.append(v.abs().toPlainString());
			return sb.toString();
		}
		sb.append(digits.charAt(0));
		if (digits.length() > 1)
			sb.append('.').append(digits, 1, digits.length());
		sb.append('E').append(exponent < 0 ? '-' : '+');
		int e = Math.abs(exponent);
		if (e < 10)
			sb.append('0');
		sb.append(e);
		return sb.toString();
	}

	public static String formatBoolean(boolean value) { return toString(value); }

	public static String toText(boolean value) { return toString(value); }

	public static String toText(int value) { return toString(value); }

	public static String toText(long value) { return toString(value); }

	public static String toText(float value) { return toString(value); }

	public static String toText(double value) { return toString(value); }

	public static String format(boolean value) { return toString(value); }

	public static String format(int value) { return toString(value); }

	public static String format(long value) { return toString(value); }

	public static String format(float value) { return toString(value); }

	public static String format(double value) { return toString(value); }

	public static String formatNumber(int value) { return toString(value); }

	public static String formatNumber(long value) { return toString(value); }

	public static String formatNumber(float value) { return toString(value); }

	public static String formatNumber(double value) { return toString(value); }

	/** A boxed number (as the casts of the element writers box it) in the text of its own type. */
	public static String formatNumber(Object value)
	{
		if (value instanceof Double)
			return toString(((Double) value).doubleValue());
		if (value instanceof Float)
			return toString(((Float) value).floatValue());
		if (value instanceof Long)
			return toString(((Long) value).longValue());
		if (value instanceof Number)
			return toString(((Number) value).intValue());
		if (value instanceof Boolean)
			return toString(((Boolean) value).booleanValue());
		if (value instanceof Character)
			return toString(((Character) value).charValue());
		if (value == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("value");
		throw new com.aspose.slides.exceptions.InvalidCastException("Unable to cast object of type '" + value.getClass().getSimpleName() + "' to a number.");
	}

	public static String toXmlString(boolean value) { return toString(value); }

	public static String toXmlString(int value) { return toString(value); }

	public static String toXmlString(long value) { return toString(value); }

	public static String toXmlString(float value) { return toString(value); }

	public static String toXmlString(double value) { return toString(value); }

	public static String toStringValue(int value) { return toString(value); }

	public static String toStringValue(long value) { return toString(value); }

	public static String formatInt(int value) { return toString(value); }

	public static String formatInt32(int value) { return toString(value); }

	public static String fromInt32(int value) { return toString(value); }

	public static String formatInteger(int value) { return toString(value); }

	public static String intToString(int value) { return toString(value); }

	public static String formatLong(long value) { return toString(value); }

	public static String formatInt64(long value) { return toString(value); }

	public static String longToString(long value) { return toString(value); }

	public static String formatEmu(long value) { return toString(value); }

	public static String formatFloat(float value) { return toString(value); }

	public static String formatSingle(float value) { return toString(value); }

	public static String floatToString(float value) { return toString(value); }

	public static String formatDouble(double value) { return toString(value); }

	public static String doubleToString(double value) { return toString(value); }

	public static String formatChar(char value) { return toString(value); }

	/** An unsigned 32-bit value held in the bits of an int. */
	public static String formatUnsigned(int value)
	{
		return Integer.toUnsignedString(value);
	}

	/** An unsigned value held in a long. */
	public static String formatUnsigned(long value)
	{
		return Long.toUnsignedString(value);
	}

	public static String formatUInt32(int value) { return formatUnsigned(value); }

	public static String formatUInt32(long value) { return formatUnsigned(value); }

	public static String formatUInt(int value) { return formatUnsigned(value); }

	public static String formatUInt(long value) { return formatUnsigned(value); }

	public static String formatUnsignedInt(int value) { return formatUnsigned(value); }

	public static String formatUnsignedInt(long value) { return formatUnsigned(value); }

	public static String toUnsignedString(int value) { return formatUnsigned(value); }

	public static String toUnsignedString(long value) { return formatUnsigned(value); }

	public static String formatUnsignedLong(long value) { return formatUnsigned(value); }

	/** An unsigned 16-bit value held in the bits of a short. */
	public static String formatUInt16(short value)
	{
		return Integer.toString(value & 0xFFFF);
	}

	public static String formatUInt16(int value)
	{
		return Integer.toString(value & 0xFFFF);
	}

	public static String formatUnsignedShort(short value) { return formatUInt16(value); }

	public static String formatUnsignedShort(int value) { return formatUInt16(value); }

	/** An unsigned byte held in the bits of a byte. */
	public static String formatByte(byte value)
	{
		return Integer.toString(value & 0xFF);
	}

	public static String formatByte(int value)
	{
		return Integer.toString(value & 0xFF);
	}

	public static String byteToString(byte value) { return formatByte(value); }

	/** An unsigned 64-bit value, held in the bits of a long. */
	public static long parseUInt64(String s)
	{
		String t = trim(s);
		int i = (t.length() > 0 && t.charAt(0) == '+') ? 1 : 0;
		if (i >= t.length())
			throw badFormat(s, "UInt64");
		for (int k = i; k < t.length(); k++)
		{
			if (t.charAt(k) < '0' || t.charAt(k) > '9')
				throw badFormat(s, "UInt64");
		}
		BigDecimal value = new BigDecimal(t.substring(i));
		if (value.compareTo(new BigDecimal("18446744073709551615")) > 0)
			throw new OverflowException("Value was either too large or too small for a UInt64.");
		return value.toBigInteger().longValue();
	}

	// ---- dates and GUIDs ----

	/** The date in the given custom or standard format, with the invariant culture's names. */
	public static String formatDateTime(com.aspose.slides.ms.System.DateTime value, String format)
	{
		return value.toString(format, com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture());
	}

	/** The GUID as 32 lower-case hex digits in hyphenated groups (the "D" form). */
	public static String formatGuid(com.aspose.slides.ms.System.Guid value)
	{
		return value.toString();
	}

	/** Same as formatGuid: the runtime's overload of ToString for a GUID. */
	public static String toString(com.aspose.slides.ms.System.Guid value)
	{
		return formatGuid(value);
	}

	/** Reads a GUID written in any of the runtime's forms (with or without braces or hyphens). */
	public static com.aspose.slides.ms.System.Guid toGuid(String s)
	{
		return new com.aspose.slides.ms.System.Guid(s);
	}

	// ---- names and characters ----

	/** Exception kinds for validateChars: an ArgumentException or an XmlException. */
	public static final int ArgumentExceptionKind = 0;
	public static final int XmlExceptionKind = 1;

}
