package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IColorFormat;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.NumberConverter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;

public final class CssValueParser {
	private final String source;
	private final int start;
	/**
	 * Exclusive end of the window; every scan checks position < end before calling charAt.
	 */
	private final int end;
	/**
	 * Absolute index into source, shared and advanced by all read methods.
	 */
	private int position;

	/**
	 * Counted from start, e.g. start 5 and position 9 give 4; setConsumed(0) rewinds the cursor to
	 * start.
	 */
	public final int getConsumed() {
		return position - start;
	}

	public final void setConsumed(int value) {
		position = start + value;
	}

	/**
	 * A null source gets length 0, so end equals start and no method reads from it.
	 */
	public CssValueParser(String source) {
		this(source, 0, source != null ? source.length() : 0);
	}

	/**
	 * Callers must keep start+length within source, since scans index source up to end - 1.
	 */
	public CssValueParser(String source, int start, int length) {
		this.source = source;
		this.start = start;
		this.end = start + length;
		this.position = start;
	}

	/**
	 * With no fallbacks passed, fill, fillback, line, lineback, lineorfill and fillthenline always
	 * resolve to preset 7.
	 */
	public final void parseColor(IColorFormat color) {
		parseColorWithFallbacks(color, null, null, null, null);
	}

	public final void parseColorWithFallbacks(IColorFormat color, IColorFormat fill, IColorFormat fillBack,
			IColorFormat line, IColorFormat lineBack) {
		while (position < end && source.charAt(position) <= ' ')
			position++;
		// Empty or all-whitespace input leaves color unchanged.
		if (position >= end)
			return;

		if (source.charAt(position) == '#') {
			color.setColorType(0);
			position++;
			int start2 = position;
			// Any number of hex digits is read; their count picks one of the forms below.
			while (position < end && (source.charAt(position) >= '0' && source.charAt(position) <= '9' || source.charAt(position) >= 'a' && source.charAt(position) <= 'f' || source.charAt(position) >= 'A' && source.charAt(position) <= 'F'))
				position++;

			// short form: each hex digit is doubled (#abc -> #aabbcc)
			if (position - start2 <= 3) {
				int val = NumberConverter.toInt32(StringExtensions.substring(source, start2, position - start2), 16);
				int r = (val & 0xF00) >> 8;
				color.setR((byte) (r * 16 + r));
				int g = (val & 0xF0) >> 4;
				color.setG((byte) (g * 16 + g));
				int b = val & 0xF;
				color.setB((byte) (b * 16 + b));
			} else if (position - start2 <= 6) {
				long val = (NumberConverter.toInt64(StringExtensions.substring(source, start2, position - start2), 16)
						| 0xFF000000L);
				CaseOption newColor = CaseOption.fromArgb((int) val);
				color.setColor(CaseOption.toColor(newColor));
			} else {
				color.setR((byte) 0);
				color.setG((byte) 0);
				color.setB((byte) 0);
			}
		} else {
			// Without '#', an identifier and optional parenthesised arguments choose the color
			// through the identifier's KEYWORDS index.
			String name = StringExtensions.toLower(readIdentifier());
			String[] values = readArgs();
			switch (KEYWORDS.indexOf(name)) {
			// Missing arguments default to 0, e.g. rgb(255,128) gives blue 0.
			case 0:
				color.setColorType(0);
				color.setR((values.length >= 1 ? NumberParser.toByte(values[0]) : 0));
				color.setG((values.length >= 2 ? NumberParser.toByte(values[1]) : 0));
				color.setB((values.length >= 3 ? NumberParser.toByte(values[2]) : 0));
				break;
			case 1:
				// A fallback is used only when it is non-null and its color type is not -1;
				// otherwise preset 7 is set.
				if (fill != null && fill.getColorType() != -1)
					color.copyFrom(fill);
				else
					color.setPresetColor(7);
				break;
			case 2:
				if (fillBack != null && fillBack.getColorType() != -1)
					color.copyFrom(fillBack);
				else
					color.setPresetColor(7);
				break;
			case 3:
				if (line != null && line.getColorType() != -1)
					color.copyFrom(line);
				else
					color.setPresetColor(7);
				break;
			case 4:
				if (lineBack != null && lineBack.getColorType() != -1)
					color.copyFrom(lineBack);
				else
					color.setPresetColor(7);
				break;
			// Tries line before fill; case 6 tries them in the reverse order.
			case 5:
				if (line != null && line.getColorType() != -1)
					color.copyFrom(line);
				else if (fill != null && fill.getColorType() != -1)
					color.copyFrom(fill);
				else
					color.setPresetColor(7);
				break;
			case 6:
				if (fill != null && fill.getColorType() != -1)
					color.copyFrom(fill);
				else if (line != null && line.getColorType() != -1)
					color.copyFrom(line);
				else
					color.setPresetColor(7);
				break;
			case 8:
				color.setPresetColor(122);
				break;
			case 9:
				color.setPresetColor(50);
				break;
			case 10:
				color.setPresetColor(136);
				break;
			case 11:
				color.setPresetColor(80);
				break;
			case 12:
				color.setPresetColor(113);
				break;
			case 13:
				color.setPresetColor(112);
				break;
			case 14:
				color.setPresetColor(45);
				break;
			case 15:
				color.setPresetColor(51);
				break;
			case 16:
				color.setPresetColor(76);
				break;
			case 17:
				color.setPresetColor(97);
				break;
			case 18:
				color.setPresetColor(138);
				break;
			case 19:
				color.setPresetColor(95);
				break;
			case 20:
				color.setPresetColor(9);
				break;
			case 21:
				color.setPresetColor(130);
				break;
			case 22:
				color.setPresetColor(2);
				break;
			// black (index 7) has no case of its own and lands here, getting the same preset 7 as
			// an unknown name.
			default:
				color.setPresetColor(7);
				break;
			}
			// Only named colors reach parseTransform; the hex branch never reads a trailing
			// transform.
			parseTransform(color);
		}
	}

	/**
	 * Skips whitespace, then stops at the first character that is not a letter, digit or
	 * underscore and leaves it unread, returning an empty string when that character is first,
	 * e.g. '%' or ')'.
	 */
	public final String readIdentifier() {
		while (position < end && source.charAt(position) <= ' ')
			position++;
		int start2 = position;
		while (position < end && (source.charAt(position) >= 'A' && source.charAt(position) <= 'Z'
				|| source.charAt(position) >= 'a' && source.charAt(position) <= 'z'
				|| source.charAt(position) >= '0' && source.charAt(position) <= '9' || source.charAt(position) == '_'))
			position++;
		return StringExtensions.substring(source, start2, position - start2);
	}

	/**
	 * Like readIdentifier, but it also accepts '-' and returns "" at the end of the window. A
	 * quoted word returns the raw text between the quotes with backslashes kept, and the cursor
	 * stays on the closing quote.
	 */
	public final String readWord() {
		while (position < end && source.charAt(position) <= ' ')
			position++;
		if (position < end) {
			if (source.charAt(position) == '\'' || source.charAt(position) == '"') {
				char quote = source.charAt(position);
				position++;
				int start2 = position;
				boolean escape = false;
				while (position < end && (source.charAt(position) != quote || escape)) {
					// escape is true only right after an unescaped backslash, so a quote preceded
					// by one backslash does not end the word, while two backslashes cancel each
					// other out.
					escape = !escape && source.charAt(position) == '\\';
					position++;
				}
				return StringExtensions.substring(source, start2, position - start2);
			}
			int start3 = position;
			while (position < end
					&& (source.charAt(position) >= 'A' && source.charAt(position) <= 'Z'
							|| source.charAt(position) >= 'a' && source.charAt(position) <= 'z'
							|| source.charAt(position) >= '0' && source.charAt(position) <= '9'
							|| source.charAt(position) == '_' || source.charAt(position) == '-'))
				position++;
			return StringExtensions.substring(source, start3, position - start3);
		}
		return "";
	}

	/**
	 * Accepts no sign. It returns NaN only when nothing was consumed, so a lone "." gives 0.
	 */
	public final float readNumber() {
		while (position < end && source.charAt(position) <= ' ')
			position++;
		int start2 = position;
		int value = 0;
		double frac = 0;

		while (position < end && source.charAt(position) >= '0' && source.charAt(position) <= '9')
			value = value * 10 + (source.charAt(position++) - '0');
		if (position < end) {
			// an 'f' suffix marks a 16.16 fixed-point value
			if (start2 < position && (source.charAt(position) == 'f' || source.charAt(position) == 'F')) {
				position++;
				// e.g. 65536f gives 1.0 and 32768f gives 0.5; the suffix is checked before any
				// fraction is read, so in 1.5f the 'f' is left unread.
				return value / 65536.0f;
			}
			if (source.charAt(position) == '.') {
				position++;
				double mul = 0.1f;
				while (position < end && source.charAt(position) >= '0' && source.charAt(position) <= '9') {
					frac += (source.charAt(position++) - '0') * mul;
					mul /= 10;
				}
			}
		}

		// A '%' directly after the number scales by 1/100, e.g. 50% gives 0.5 and 12.5% gives
		// 0.125.
		if (start2 < position && position < end && source.charAt(position) == '%') {
			++position;
			return (float) ((value + frac) / 100);
		}

		if (position == start2)
			return Float.NaN;
		return (float) (value + frac);
	}

	/**
	 * Names without a case change nothing. The local CaseOption is a scratch copy of the current
	 * color, used to read its channels.
	 */
	private void applyColorTransform(IColorFormat orig_color, String name, String value) {
		CaseOption color = new CaseOption();
		switch (KEYWORDS.indexOf(name)) {
		case 23:
			// The amount defaults to 0.6; an argument is divided by 255 and clamped to [0, 1],
			// e.g. 153 gives 0.6 and 300 gives 1.
			float value2 = 0.6f;
			if (value != null)
				value2 = ValueHelper.clampFloat(NumberParser.toInt(value) / 255.0F, 0, 1);
			orig_color.getColorTransform().add(1, value2);
			break;
		case 24:
			value2 = 0.6f;
			if (value != null)
				value2 = ValueHelper.clampFloat(NumberParser.toInt(value) / 255.0F, 0, 1);
			orig_color.getColorTransform().add(1, value2);
			break;
		case 25:
			value2 = 0.6f;
			if (value != null)
				value2 = ValueHelper.clampFloat(NumberParser.toInt(value) / 255.0F, 0, 1);
			orig_color.getColorTransform().add(18, value2);
			orig_color.getColorTransform().add(21, value2);
			orig_color.getColorTransform().add(24, value2);
			break;
		case 26:
			value2 = 0.6f;
			if (value != null)
				value2 = ValueHelper.clampFloat(NumberParser.toInt(value) / 255.0F, 0, 1);
			orig_color.getColorTransform().add(18, value2);
			orig_color.getColorTransform().add(21, value2);
			orig_color.getColorTransform().add(24, value2);
			break;
		// gray (index 9) is also matched as a transform name.
		case 9:
			orig_color.getColorTransform().add(4);
			break;
		case 29:
			orig_color.getColorTransform().add(3);
			break;
		case 28:
			// Per-channel threshold, 128 by default: a channel below it becomes 0, otherwise 255,
			// e.g. (200, 100, 128) gives (255, 0, 255).
			int factor = 128;
			if (value != null)
				factor = ValueHelper.clampInt(NumberParser.toInt(value), 0, 255);
			// The & 0xFF turns the signed byte channels into 0..255 before they are compared.
			CaseOption.fromColor(orig_color.getColor()).copyTo(color);
			orig_color
					.setColor(CaseOption.toColor(CaseOption
							.fromRgb((color.getR() & 0xFF) < factor ? 0 : 255,
									(color.getG() & 0xFF) < factor ? 0 : 255,
									(color.getB() & 0xFF) < factor ? 0 : 255)
							.cloneValue()));
			break;
		case 27:
			// Each channel becomes factor minus channel, with factor 255 by default, e.g. red 200
			// becomes 55.
			factor = 255;
			if (value != null)
				factor = ValueHelper.clampInt(NumberParser.toInt(value), 0, 255);
			CaseOption.fromColor(orig_color.getColor()).copyTo(color);
			orig_color
					.setColor(CaseOption.toColor(CaseOption
							.fromRgb(factor - (color.getR() & 0xFF), factor - (color.getG() & 0xFF),
									factor - (color.getB() & 0xFF))
							.cloneValue()));
			break;
		// Moves each channel by 128 within 0..255, e.g. 200 becomes 72 and 10 becomes 138.
		case 30:
			CaseOption.fromColor(orig_color.getColor()).copyTo(color);
			orig_color
					.setColor(CaseOption.toColor(CaseOption
							.fromRgb((color.getR() & 0xFF) < 128 ? ((color.getR() & 0xFF) + 128)
									: ((color.getR() & 0xFF) - 128),
									(color.getG() & 0xFF) < 128 ? ((color.getG() & 0xFF) + 128)
											: ((color.getG() & 0xFF) - 128),
									(color.getB() & 0xFF) < 128 ? ((color.getB() & 0xFF) + 128)
											: ((color.getB() & 0xFF) - 128))
							.cloneValue()));
			break;
		}
	}

	public final char peekChar() {
		if (position < end)
			return source.charAt(position);

		return '\uFFFF';
	}

	public final int remaining() {
		return end - position;
	}

	public final char readChar() {
		if (position < end)
			return source.charAt(position++);

		return '\uFFFF';
	}

	public final void skipWhitespace() {
		while (position < end && source.charAt(position) <= ' ')
			position++;
	}

	public final char currentChar() {
		if (position < end)
			return source.charAt(position);

		return '\uFFFF';
	}

	/**
	 * Throws only when no number starts here; a missing or unknown unit returns the bare number.
	 */
	public final float readCoordinate() {
		float result = readLengthInPoints(Float.NaN);
		if (FloatChecker.isNaN(result)) {
			throw new InvalidOperationException(
					"Can't parse coordinate.");
		}
		return result;
	}

	/**
	 * Returns NaN at the end of the window whatever default_val is. It returns default_val when
	 * the sign is followed by nothing, or by a character that is neither a digit nor a dot, and
	 * the sign stays consumed in that case. No exponent is read, so -2.5e3 gives -2.5 and leaves
	 * e3.
	 */
	public final float parseNumber(float default_val) {
		float result = 0;
		int sign = 1;

		while (position < end && source.charAt(position) <= ' ')
			position++;
		if (position >= end)
			return Float.NaN;

		if (source.charAt(position) == '-') {
			position++;
			sign = -1;
			while (position < end && source.charAt(position) <= ' ')
				position++;
		} else if (source.charAt(position) == '+') {
			position++;
			while (position < end && source.charAt(position) <= ' ')
				position++;
		}

		if (position >= end)
			return default_val;

		if ((source.charAt(position) < '0' || source.charAt(position) > '9') && source.charAt(position) != '.') {
			return default_val;
		} else {
			while (position < end && source.charAt(position) >= '0' && source.charAt(position) <= '9')
				result = result * 10 + (source.charAt(position++)) - 48;
			if (position < end && source.charAt(position) == '.') {
				position++;
				float mul = 0.1f;
				while (position < end && source.charAt(position) >= '0' && source.charAt(position) <= '9') {
					result += mul * (source.charAt(position++) - 48);
					mul /= 10;
				}
			}
		}

		return result * sign;
	}

	/**
	 * Whitespace may sit between number and unit, because readIdentifier skips it. '%' is not an
	 * identifier character, so 50% reads as 50 and the '%' stays unread.
	 */
	public final float readLengthInPoints(float parentSize) {
		float result = parseNumber(Float.NaN);
		if (FloatChecker.isNaN(result))
			return result;

		// unit suffix, indexes into KEYWORDS
		String ident = readIdentifier();
		// e.g. 2.54cm gives 72, 96px gives 72 and 12700emu gives 1; pt and an empty or unknown
		// suffix return the number unchanged.
		switch (KEYWORDS.indexOf(ident)) {
		case 34:
			return result * 72.0F;
		case 39:
			return result / 12700.0F;
		case 33:
			return result * 72.0F / 96.0F;
		case 35:
			return result * 72.0F / 2.54F;
		case 36:
			return result * 72.0F / 25.4F;
		case 38:
			return result * 12.0F;
		case 37:
			return result * 72.0F / 90.0F;
		}

		return result;
	}

	/**
	 * Reads '%' directly because readIdentifier would stop before it. Most units return the
	 * converted value negated, e.g. 2pt gives -2 and 1in gives -72; '%' divides by 100 without
	 * negating, so 50% gives 0.5, and an unknown suffix returns the number unchanged.
	 */
	public final float readSignedLength(float parentSize) {
		float result = parseNumber(Float.NaN);
		if (FloatChecker.isNaN(result))
			return result;

		String ident = position < end && source.charAt(position) == '%' ? String.valueOf(source.charAt(position++))
				: readIdentifier();
		switch (KEYWORDS.indexOf(ident)) {
		case 31:
			return -result;
		case 33:
			return -result * 72.0F / 96.0F;
		case 34:
			return -result * 72.0F;
		case 39:
			return -result / 12700.0F;
		case 40:
			return result / 100.0F;
		case 38:
			return -result * 12.0F;
		case 35:
			return -result * 72.0F / 2.54F;
		case 36:
			return -result * 72.0F / 25.4F;
		case 37:
			return -result * 72.0F / 90.0F;
		}

		return result;
	}

	/**
	 * Throws unless the rest of the window is a number followed only by '%'.
	 */
	public final float readPercentage() {
		float result = parsePercent(Float.NaN);
		if (FloatChecker.isNaN(result))
			throw new InvalidOperationException(
					"Can't parse percentage.");
		return result;
	}

	/**
	 * Unlike readNumber this does not divide by 100, so 12.5% gives 12.5. The rest of the window,
	 * less trailing whitespace, must be exactly "%", so "12.5 %" or "12.5% x" return default_val;
	 * the '%' itself is left unconsumed.
	 */
	public final float parsePercent(float default_val) {
		float result = 0;
		int sign = 1;

		while (position < end && source.charAt(position) <= ' ')
			position++;
		if (position >= end)
			return Float.NaN;

		if (source.charAt(position) == '-') {
			position++;
			sign = -1;
			while (position < end && source.charAt(position) <= ' ')
				position++;
		} else if (source.charAt(position) == '+') {
			position++;
			while (position < end && source.charAt(position) <= ' ')
				position++;
		}

		if (position >= end)
			return default_val;

		while (position < end && source.charAt(position) >= '0' && source.charAt(position) <= '9')
			result = result * 10 + (source.charAt(position++)) - 48;
		if (position < end && source.charAt(position) == '.') {
			position++;
			float mul = 0.1f;
			while (position < end && source.charAt(position) >= '0' && source.charAt(position) <= '9') {
				result += mul * (source.charAt(position++) - 48);
				mul /= 10;
			}
		}

		result *= sign;

		int end2 = end;
		while (end2 > position && source.charAt(end2 - 1) <= ' ')
			end2--;

		String ident = position < end ? StringExtensions.substring(source, position, end2 - position) : "";
		if (!("%".equals(ident)))
			return default_val;

		return result;
	}

	/**
	 * default_val comes back only for an empty window or a bare sign. A non-digit after the sign
	 * gives 0, e.g. "x" returns 0, and -12.7 returns -12, leaving .7 unread.
	 */
	public final int parseInt(int default_val) {
		int result = 0;
		int sign = 1;

		while (position < end && source.charAt(position) <= ' ')
			position++;
		if (position >= end)
			return default_val;

		if (source.charAt(position) == '-') {
			position++;
			sign = -1;
			while (position < end && source.charAt(position) <= ' ')
				position++;
		} else if (source.charAt(position) == '+') {
			position++;
			while (position < end && source.charAt(position) <= ' ')
				position++;
		}

		if (position >= end)
			return default_val;

		while (position < end && source.charAt(position) >= '0' && source.charAt(position) <= '9')
			result = result * 10 + (source.charAt(position++)) - 48;

		return result * sign;
	}

	/**
	 * An optional bracketed integer list is read and discarded. Then at most one transform name is
	 * applied, with its first argument only, or with null, meaning default amounts, when it has no
	 * parentheses.
	 */
	private void parseTransform(IColorFormat color) {
		readBracketedInts();

		if (position < end) {
			String name = StringExtensions.toLower(readIdentifier());
			String[] values = readArgs();
			if (name.length() > 0)
				applyColorTransform(color, name, values != null && values.length > 0 ? values[0] : null);
		}
	}

	/**
	 * Returns null when no '(' follows. Otherwise it returns one string per comma-separated
	 * argument, and each ++position steps over the '(' or ','. The loop stops at ')' or at the end
	 * of the window.
	 */
	private String[] readArgs() {
		while (position < end && source.charAt(position) <= ' ')
			position++;

		if (position < end && source.charAt(position) == '(') {
			List<String> args = new List<String>();
			while (position < end && source.charAt(position) != ')') {
				++position;
				while (position < end && source.charAt(position) <= ' ')
					position++;
				int start2 = position;
				while (position < end && source.charAt(position) != ',' && source.charAt(position) != ')')
					position++;
				// step back over the separator and trailing non-digit characters
				int end2 = position;
				while (start2 < end2 && (source.charAt(end2 - 1) < '0' || source.charAt(end2) == ',' || source.charAt(end2) == ')'))
					end2--;
				args.addItem(StringExtensions.substring(source, start2, end2 - start2 + 1));
			}

			return args.toArray(new String[0]);
		}

		return null;
	}

	/**
	 * Returns null when no '[' follows. Each ++position steps over the '[' or ','; only digit runs
	 * are collected, e.g. [1,2] gives {1, 2}.
	 */
	private int[] readBracketedInts() {
		while (position < end && source.charAt(position) <= ' ')
			position++;

		if (position < end && source.charAt(position) == '[') {
			List<Integer> ints = new List<Integer>();
			// The loop ends at ']' or at end; the closing bracket is consumed after it.
			while (position < end && source.charAt(position) != ']') {
				position++;
				while (position < end && source.charAt(position) <= ' ')
					position++;
				int start2 = position;
				while (position < end && source.charAt(position) != ',' && source.charAt(position) >= '0'
						&& source.charAt(position) <= '9' && source.charAt(position) != ']')
					position++;
				int end2 = position;
				ints.addItem(IntegerParser.parse(StringExtensions.substring(source, start2, end2 - start2)));
			}
			if (position < end)
				position++;

			return ValueHelper.toIntArray(ints);
		}

		return null;
	}

	// color names, transform names and unit suffixes; switch cases above use their indexes
	private static final NameIndex KEYWORDS = new NameIndex("rgb", "fill", "fillback", "line", "lineback",
			"lineorfill", "fillthenline", "black", "silver", "gray", "white", "maroon", "red", "purple", "fuchsia",
			"green", "lime", "olive", "yellow", "navy", "blue", "teal", "aqua", "darken", "lighten", "add", "subtract",
			"reversesubtract", "blackwhite", "invert", "invert128", "pt", "", "px", "in", "cm", "mm", "em", "pc", "emu",
			"%");
}
