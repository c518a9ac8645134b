/*
 * Models CSS tokens as a doubly linked chain of typed units and provides static factories that
 * turn raw token text into those units. Each factory takes the unit that should come before the
 * new one; the base constructor links both directions, so calling factories in order builds a
 * chain, as createHexColorUnit does. The base class throws on every value accessor except getType
 * and, for unit types only, getStringValue; each private subclass overrides just the accessors its
 * kind of token carries. detachUnits and attachUnits convert between a linked chain and a plain
 * list.
 */
package com.aspose.css.mediaquery;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.Int64Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;

/** 
 Represents lexical unit (token) for CSS parsing.
 
*/
public abstract class LexicalUnit implements CssToken
{
	/**
	 * Backward and forward links of the chain; getParent returns previousUnit, so "parent" here
	 * means the preceding unit, not a containing node.
	 */
	private CssToken previousUnit;
	private CssToken nextUnit;

	/**
	 * One of the TYPE_ constants below, fixed at construction; FunctionUnit and NumberUnit take it
	 * from the caller, the other subclasses set their own.
	 */
	private short type;

	/** 
	 Unknown property.
	 
	*/
	public static final short TYPE_UNKNOWN = com.aspose.slides.ms.lang.TypeConverter.toShort(-1, 9);

	public static final short TYPE_INHERIT = 0;

	/** 
	 The "initial" keyword to restores a property's value to its implied initial value
	 
	*/
	public static final short TYPE_INITIAL = 1;

	/** 
	 Defines the identifier.
	 
	*/
	public static final short TYPE_IDENT = 2;

	/**
	 * No code shown here creates units of this type; IntegerUnit uses TYPE_INTEGER instead.
	 */
	public static final short TYPE_NUMBER_INT = 3;

	/** 
	 Floating point number.
	 
	*/
	public static final short TYPE_FLOAT_TERM = 4;

	public static final short TYPE_UNIT_BYTE = 5;

	/** 
	 The function.
	 
	*/
	public static final short TYPE_FUNCTION_NAME = 6;

	/** 
	 Operator.
	 
	*/
	public static final short TYPE_OPERATOR = 7;

	/** 
	 Identifies a specific token(s).
	 
	*/
	public static final short TYPE_STRING = 8;

	/** 
	 Real number.
	 
	*/
	public static final short TYPE_REAL = 9;

	public static final short TYPE_COMMA = 10;

	public static final short TYPE_SLASH = 11;

	/** 
	 Hash.
	 
	*/
	public static final short TYPE_HASH = 12;

	/**
	 * Type of every IntegerUnit and the token code createNumericUnit checks to choose integer
	 * parsing.
	 */
	public static final short TYPE_INTEGER = 13;

	/**
	 * getStringValue maps this type to UNIT_NONE, the empty unit text.
	 */
	public static final short TYPE_UNIT_NONE = 14;

	/** 
	 Measure value is expressed in em units.
	 
	*/
	public static final short TYPE_UNIT_EM = 15;

	/** 
	 Measure value is expressed in ex units.
	 
	*/
	public static final short TYPE_UNIT_EX = 16;

	/** 
	 Measure value is expressed in px units.
	 
	*/
	public static final short TYPE_UNIT_PX = 17;

	/** 
	 Measure value is expressed in in units.
	 
	*/
	public static final short TYPE_UNIT_IN = 18;

	/** 
	 Measure value is expressed in cm units.
	 
	*/
	public static final short TYPE_UNIT_CM = 19;

	/** 
	 Measure value is expressed in mm units.
	 
	*/
	public static final short TYPE_UNIT_MM = 20;

	/** 
	 Measure value is expressed in pt units.
	 
	*/
	public static final short TYPE_UNIT_PT = 21;

	/** 
	 Measure value is expressed in pc units.
	 
	*/
	public static final short TYPE_UNIT_PC = 22;

	/** 
	 Represents percentage units.
	 
	*/
	public static final short TYPE_UNIT_PERCENT = 23;

	/**
	 * Assigned by UriUnit, which createUriUnit builds from url(...) text.
	 */
	public static final short TYPE_URI = 24;

	/** 
	 The counter.
	 
	*/
	public static final short TYPE_FUNCTION_COUNTER = 25;

	/** 
	 The counters.
	 
	*/
	public static final short TYPE_FUNCTION_COUNTERS = 26;

	/** 
	 The rgb.
	 
	*/
	public static final short TYPE_FUNCTION_RGB = 27;

	/** 
	 Represents angle measure units.
	 
	*/
	public static final short TYPE_UNIT_DEG = 28;

	/** 
	 Represents angle measure units.
	 
	*/
	public static final short TYPE_UNIT_GRAD = 29;

	/** 
	 Represents angle measure units.
	 
	*/
	public static final short TYPE_UNIT_RAD = 30;

	/** 
	 Represents duration measure units.
	 
	*/
	public static final short TYPE_UNIT_MS = 31;

	/** 
	 Represents duration measure units.
	 
	*/
	public static final short TYPE_UNIT_S = 32;

	/** 
	 Represents frequency measure units.
	 
	*/
	public static final short TYPE_UNIT_HZ = 33;

	/** 
	 Represents frequency measure units.
	 
	*/
	public static final short TYPE_UNIT_KHZ = 34;

	/** 
	 The literal.
	 
	*/
	public static final short TYPE_LITERAL = 35;

	/** 
	 The quoted string.
	 
	*/
	public static final short TYPE_QUOTED_STRING = 36;

	/** 
	 Identifies semicolon token.
	 
	*/
	public static final short TYPE_SEMICOLON = 37;

	/**
	 * FunctionUnit.getUnit maps this type to FUNC_RECT.
	 */
	public static final short TYPE_FUNCTION_RECT = 38;

	/** 
	 Colon.
	 
	*/
	public static final short TYPE_COLON = 39;

	public static final short TYPE_LEFT_BRACE = 40;

	/** 
	 Css custom identifier type.
	 
	*/
	public static final short TYPE_CUSTOM_IDENT = 41;

	/** 
	 dimension.
	 
	*/
	public static final short TYPE_DIMENSION = 42;

	/** 
	 Identifies right brace token.
	 
	*/
	public static final short TYPE_RIGHT_BRACE = com.aspose.slides.ms.lang.TypeConverter.toShort(43, 9);

	/** 
	 Identifies left bracket token.
	 
	*/
	public static final short TYPE_LEFT_BRACKET = 44;

	/** 
	 Identifies right bracket token.
	 
	*/
	public static final short TYPE_RIGHT_BRACKET = 45;

	public static final short TYPE_DELIMITER = 46;

	/**
	 * Type given by createListUnit to the StringValueUnit holding the joined remaining words.
	 */
	public static final short TYPE_LIST = 47;

	/** 
	 End of the text being tokenized.
	 
	*/
	public static final short EOF = TYPE_UNKNOWN;

	/** 
	 A '.' that does not start a number.
	 
	*/
	public static final short DOT = 48;

	/** 
	 CM unit.
	 
	*/
	public static final String UNIT_CM = "cm";

	/** 
	 DEG unit.
	 
	*/
	public static final String UNIT_DEG = "deg";

	/** 
	 EM unit.
	 
	*/
	public static final String UNIT_EM = "em";

	/** 
	 EX unit.
	 
	*/
	public static final String UNIT_EX = "ex";

	/** 
	 GRAD unit.
	 
	*/
	public static final String UNIT_GRAD = "grad";

	/** 
	 HZ unit.
	 
	*/
	public static final String UNIT_HZ = "Hz";

	/** 
	 IN unit.
	 
	*/
	public static final String UNIT_IN = "in";

	/** 
	 KHZ unit.
	 
	*/
	public static final String UNIT_KHZ = "kHz";

	/** 
	 MM unit.
	 
	*/
	public static final String UNIT_MM = "mm";

	/** 
	 MS unit.
	 
	*/
	public static final String UNIT_MS = "ms";

	/** 
	 Percent unit.
	 
	*/
	public static final String UNIT_PERCENT = "%";

	/** 
	 pc unit.
	 
	*/
	public static final String UNIT_PC = "pc";

	/** 
	 PX unit name.
	 
	*/
	public static final String UNIT_PX = "px";

	/** 
	 PT unit.
	 
	*/
	public static final String UNIT_PT = "pt";

	/** 
	 RAD unit.
	 
	*/
	public static final String UNIT_RAD = "rad";

	/** 
	 Defines unit without measure.
	 
	*/
	public static final String UNIT_NONE = "";

	/** 
	 S unit.
	 
	*/
	public static final String UNIT_S = "s";

	/** 
	 dots per inch.
	 
	*/
	public static final String UNIT_DPI = "dpi";

	/** 
	 dots per centimeter.
	 
	*/
	public static final String UNIT_DPCM = "dpcm";

	/** 
	 dots per pixel.
	 
	*/
	public static final String UNIT_DPPX = "dppx";

	/** 
	 RGB function.
	 
	*/
	public static final String FUNC_RGB = "rgb";

	/** 
	 RECT function
	 
	*/
	public static final String FUNC_RECT = "rect";

	/** 
	 COUNTER function.
	 
	*/
	public static final String FUNC_COUNTER = "counter";

	/** 
	 COUNTERS function.
	 
	*/
	public static final String FUNC_COUNTERS = "counters";

	/**
	 * Setting preUnit's nextUnit here is what builds a chain; any unit already after preUnit is
	 * replaced as its next but keeps its own previousUnit link.
	 */
	protected LexicalUnit(short type, CssToken preUnit)
	{
		previousUnit = preUnit;
		this.type = type;
		if (preUnit != null)
			((LexicalUnit)preUnit).nextUnit = this;
	}
		
	/**
	 * Returns the type given at construction; never changes afterwards.
	 */
	@Override
	public short getType()
	{
		return type;
	}

	/** 
	 Gets the first unit of the chain.
	 
	*/
	@Override
	public CssToken getFirstChild()
	{
		// Walks backward through previousUnit links until a unit with no predecessor is found, so
		// this costs one step per preceding unit and returns this when nothing precedes it.
		CssToken unit = this;
		while (unit.getParent() != null)
		{
			unit = unit.getParent();
		}
		return unit;
	}
		
	@Override
	public CssToken getNext()
	{
		// Null for the last unit of a chain or after detachUnits has cut the link.
		return nextUnit;
	}

	/** 
	 Parent lexical token.
	 
	*/
	@Override
	public CssToken getParent()
	{
		return previousUnit;
	}

	/**
	 * Base accessors throw; only subclasses that hold a number override them, so callers must
	 * check getType before asking for a value.
	 */
	@Override
	public int getIntValue()
	{
		throw new ImageOutputException();
	}

	@Override
	public float getFloatValue()
	{
		throw new ImageOutputException();
	}

	@Override
	public String getStringValue()
	{
		// Maps only the measure unit types to their unit text, e.g. TYPE_UNIT_PX gives "px";
		// DimensionUnit overrides this to return its own text.
		switch (type)
		{
			case TYPE_UNIT_NONE: return UNIT_NONE;

			case TYPE_UNIT_EM: return UNIT_EM;

			case TYPE_UNIT_EX: return UNIT_EX;

			case TYPE_UNIT_PX: return UNIT_PX;

			case TYPE_UNIT_IN: return UNIT_IN;

			case TYPE_UNIT_CM: return UNIT_CM;

			case TYPE_UNIT_MM: return UNIT_MM;

			case TYPE_UNIT_PT: return UNIT_PT;

			case TYPE_UNIT_PC: return UNIT_PC;

			case TYPE_UNIT_DEG: return UNIT_DEG;

			case TYPE_UNIT_RAD: return UNIT_RAD;

			case TYPE_UNIT_GRAD: return UNIT_GRAD;

			case TYPE_UNIT_MS: return UNIT_MS;

			case TYPE_UNIT_S: return UNIT_S;

			case TYPE_UNIT_HZ: return UNIT_HZ;

			case TYPE_UNIT_KHZ: return UNIT_KHZ;

			case TYPE_UNIT_PERCENT: return UNIT_PERCENT;

		}
		// Any other type, including function, string and integer units, ends here with the type
		// number in the message.
		throw new ImageOutputException(StringHelper.format("Lexical unit type '{0}' is unknown", com.aspose.slides.ms.lang.TypeConverter.box(Short.valueOf(type))));
	}

	@Override
	public String getUnit()
	{
		throw new ImageOutputException();
	}

	@Override
	public CssToken getValueToken()
	{
		throw new ImageOutputException();
	}

	@Override
	public String getName()
	{
		throw new ImageOutputException();
	}

	/** 
	 Creates quoted string unit, stripping surrounding quotes.
	 
	*/
	public static CssToken createStringUnit(CssToken pr, String value)
	{
		// Expects a non-empty value, since charAt(0) is read before any length check.
		int startIndex = 0;
		int length = value.length();
		int lastIndex = length - 1;
		boolean isQuoted = false;
		// A leading quote shifts the start by one and shortens the length by one.
		if (value.charAt(0) == '\'' || value.charAt(0) == '"')
		{
			startIndex = 1;
			length = length - 1;
			isQuoted = true;
		}
		// The lastIndex >= startIndex check keeps a lone quote from being counted as both opening
		// and closing. For "'abc'" (length 5) start becomes 1, then length becomes 4 - 1 = 3,
		// giving "abc"; for "abc'" only the end is trimmed, giving "abc".
		if (lastIndex >= startIndex && (value.charAt(lastIndex) == '\'' || value.charAt(lastIndex) == '"'))
		{
			length = lastIndex - startIndex;
			isQuoted = true;
		}
		if (isQuoted)
			return new QuotedStringUnit(pr, StringHelper.substring(value, startIndex, length));
		return new QuotedStringUnit(pr, value);
	}

	/** 
	 Creates literal unit with given text.
	 
	*/
	public static CssToken createLiteralUnit(CssToken pr, String value)
	{
		return new LiteralUnit(pr, value);
	}

	/** 
	 Creates integer unit with given value.
	 
	*/
	public static CssToken createIntegerUnit(CssToken pr, int value)
	{
		return new IntegerUnit(pr, value);
	}

	/** 
	 Creates unit with given type as named.
	 
	*/
	public static CssToken createNamedUnit(CssToken pr, short type)
	{
		return new StringValueUnit(type, pr);
	}

	/** 
	 Creates value unit with given type and name.
	 
	*/
	public static CssToken createStringValueUnit(CssToken pr, short type, String value)
	{
		return new StringValueUnit(type, value, pr);
	}

	/** 
	 Creates number unit with given type and float value.
	 
	*/
	public static CssToken createNumberUnit(CssToken pr, short type, float value)
	{
		return new NumberUnit(type, value, pr);
	}

	/** 
	 Creates dimension unit with given value and name.
	 
	*/
	public static CssToken createDimensionUnit(CssToken pr, float value, String name)
	{
		return new DimensionUnit(pr, value, name);
	}

	/** 
	 Create ident unit with given name and value.
	 
	*/
	public static CssToken createIdentUnit(CssToken pr, String name, CssToken value)
	{
		return new IdentUnit(pr, name, value);
	}

	/** 
	 Create function unit with given type and value.
	 
	*/
	public static CssToken createFunctionUnit(CssToken pr, short type, CssToken value)
	{
		return new FunctionUnit(pr, type, value);
	}

	/** 
	 Creates list unit from the given value, dropping its first word.
	 
	*/
	public static CssToken createListUnit(CssToken pr, com.aspose.parser.tree.css.CharSource value)
	{
		// Splits the text on spaces and drops the first piece, so "a b c" yields a TYPE_LIST unit
		// named "b c"; the split must produce at least one piece for removeAt(0) to succeed.
		List<String> listValues = new List<String>(ArrayHelper.asGenericList(StringHelper.split(value.getText(), new char[] {' '}, (short) 1)));
		listValues.removeAt(0);
		return new StringValueUnit(TYPE_LIST, StringHelper.join(" ", listValues.toArray(new String[0])), pr);
	}

	/** 
	 Creates rgb color.
	 
	*/
	public static CssToken createHexColorUnit(CssToken pr, com.aspose.parser.tree.css.CharSource value)
	{
		CssToken valueList = null;
		String hex = value.getText();
		
		// The first character is skipped, so the length minus one is the digit count; only three
		// or six digits are accepted, anything else throws an invalid color error.
		switch (hex.length() - 1) 
		{
			case 3:
				char ch1 = CharHelper.toLower(hex.charAt(1));
				char ch2 = CharHelper.toLower(hex.charAt(2));
				char ch3 = CharHelper.toLower(hex.charAt(3));
				if (CssErrors.isHexDigit(ch1) && CssErrors.isHexDigit(ch2) && CssErrors.isHexDigit(ch3))
				{
					int red = CssErrors.hexValue(ch1);
					// A short form digit fills both halves of its byte: a digit value of 10 gives
					// 10 | 160 = 170, so "#abc" yields 170, 187, 204.
					red |= red << 4;
					int green = CssErrors.hexValue(ch2);
					green |= green << 4;
					int blue = CssErrors.hexValue(ch3);
					blue |= blue << 4;
					// Nested calls build a three unit chain red, green, blue with a null head; the
					// returned blue unit is what valueList holds.
					valueList = createIntegerUnit(createIntegerUnit(createIntegerUnit(null, red), green), blue);
				}
				else
				{
					throw CssErrors.invalidColor(value);
				}
				break;
			case 6:
				char ch10 = CharHelper.toLower(hex.charAt(1));
				char ch20 = CharHelper.toLower(hex.charAt(2));
				char ch30 = CharHelper.toLower(hex.charAt(3));
				char ch40 = CharHelper.toLower(hex.charAt(4));
				char ch50 = CharHelper.toLower(hex.charAt(5));
				char ch60 = CharHelper.toLower(hex.charAt(6));
				if (CssErrors.isHexDigit(ch10)
						&& CssErrors.isHexDigit(ch20)
						&& CssErrors.isHexDigit(ch30)
						&& CssErrors.isHexDigit(ch40)
						&& CssErrors.isHexDigit(ch50)
						&& CssErrors.isHexDigit(ch60))
				{
					// Each pair of digits forms one byte, high digit shifted by four, so values
					// stay within 0 to 255.
					int red2 = (CssErrors.hexValue(ch10) << 4) | CssErrors.hexValue(ch20);
					int green2 = (CssErrors.hexValue(ch30) << 4) | CssErrors.hexValue(ch40);
					int blue2 = (CssErrors.hexValue(ch50) << 4) | CssErrors.hexValue(ch60);
					valueList = createIntegerUnit(createIntegerUnit(createIntegerUnit(null, red2), green2), blue2);
				}
				else
				{
					throw CssErrors.invalidColor(value);
				}
				break;
			default:
				throw CssErrors.invalidColor(value);
			}
		// getFirstChild walks back from the blue unit to the red one, so the function unit's
		// operand is the head of the three integer chain; the function unit itself is linked after
		// pr.
		return createFunctionUnit(pr, TYPE_FUNCTION_RGB, valueList.getFirstChild());
	}

	/** 
	 Create numeric unit with given value.
	 
	*/
	public static CssToken createNumericUnit(CssToken pr, com.aspose.parser.tree.css.CharSource value)
	{
		// Optional sign tokens are consumed first; the token that follows decides how the lexeme
		// is parsed.
		CssTokenizer tokenizer = CssTokenizer.create(value);
		short sign = com.aspose.slides.ms.lang.TypeConverter.toShort(1, 9);
		int unitType = tokenizer.nextToken();
		switch (unitType) 
		{
			case 1: // plus sign
				sign = com.aspose.slides.ms.lang.TypeConverter.toShort(1, 9);
				unitType = tokenizer.nextToken();
				break;
			case 2: // minus sign
				sign = com.aspose.slides.ms.lang.TypeConverter.toShort(-1, 9);
				unitType = tokenizer.nextToken();
				break;
			default:
				break;
		}
		switch (unitType)
		{
			case TYPE_INTEGER:
				long[] parsedValue = {0L};
				// The sign and the clamping below apply only when parsing succeeds; results
				// outside the int range are clamped, so a lexeme like 3000000000 becomes
				// Integer.MAX_VALUE instead of wrapping.
				boolean isVal = Int64Converter.tryParse(tokenizer.getLexeme(), parsedValue);
				long lVal = parsedValue[0];
				if (isVal)
				{
					lVal *= sign;
					if (lVal < Integer.MIN_VALUE)
					{
						return new IntegerUnit(pr, Integer.MIN_VALUE);
					}
					else if (lVal > Integer.MAX_VALUE)
					{
						return new IntegerUnit(pr, Integer.MAX_VALUE);
					}
				}
				return new IntegerUnit(pr, com.aspose.slides.ms.lang.TypeConverter.toInt(lVal, 11));
			case TYPE_DIMENSION:
				// Dimension tokens are stored with a value of zero and the tokenizer's lexeme as
				// their unit text.
				return new DimensionUnit(pr, com.aspose.slides.ms.lang.TypeConverter.toFloat(0, 9), tokenizer.getLexeme());
			default:
				// Any other token code becomes the unit type of a NumberUnit, so the tokenizer's
				// codes must agree with the TYPE_ constants; the lexeme is parsed with the en-US
				// culture and multiplied by the sign.
				float lValue = FloatUtils.parse(tokenizer.getLexeme(), com.aspose.pf4dd765c.css.StyleResolver.CULTURE_EN_US) * com.aspose.slides.ms.lang.TypeConverter.toFloat(sign, 7);
				return new NumberUnit(com.aspose.slides.ms.lang.TypeConverter.toShort(unitType, 9), lValue, pr);
		}
	}

	/**
	 * Matches a backslash followed by one of the listed characters; unescapeMatch drops the
	 * backslash and keeps the character.
	 */
	private static com.aspose.slides.internal.regex.Regex ESCAPE_PATTERN = new com.aspose.slides.internal.regex.Regex("\\\\[\\(\\)\\t\\n\\f\\r '\\\"]");

	/** 
	 URI.
	 
	*/
	public static CssToken createUriUnit(CssToken pr, com.aspose.parser.tree.css.CharSource value)
	{
		// Takes the text between the first '(' and the last character, assuming the last character
		// closes the call: for "url(a.png)" (length 10) index is 3, startIndex 4 and length 10 - 1
		// - 4 = 5, giving "a.png".
		int index = value.getText().indexOf('(');
		int startIndex = index + 1;
		int length = value.getText().length() - 1 - startIndex;
		
		String param = StringHelper.substring(value.getText(), startIndex, length);
		// Quotes and whitespace are removed anywhere in the argument, not just at its ends.
		String stripedParam = StringHelper.removeAny(param, '\'', '"', '\t', '\n', '\f', '\r', ' ');
		
		// decode %XX escapes
		String[] fragments = StringHelper.split(stripedParam, '%');
		// The text before the first '%' is copied unchanged; each later fragment starts right
		// after a '%'.
		StringBuilder builder = new StringBuilder(fragments[0]);
		for (int i = 1; i < fragments.length; i++)
		{
			// Only the first two characters of a fragment are parsed as a code; on success the
			// code becomes a single char followed by the fragment's remainder.
			if (fragments[i].length() >= 2)
			{
				String code = StringHelper.substring(fragments[i], 0, 2);
				int[] parsedCode = new int[1];
				boolean isInt = Int32Converter.tryParse(code, 515, com.aspose.pf4dd765c.css.StyleResolver.CULTURE_EN_US, parsedCode);
				int codeInt = parsedCode[0];
				if (isInt)
				{
					builder.appendFormat("{0}{1}", com.aspose.slides.ms.lang.TypeConverter.box((char) codeInt), StringHelper.substring(fragments[i], 2));
				}
				else
				{
					// Unparsable codes and fragments shorter than two characters are written back
					// with their '%' restored, leaving the text as it was.
					builder.appendFormat("%{0}", fragments[i]);
				}
			}
			else
			{
				builder.appendFormat("%{0}", fragments[i]);
			}
		}
		
		String uri = builder.toString();
		// The regex pass runs only when a backslash survives the steps above.
		if (StringHelper.indexOf(uri, '\\') != -1)
		{
			uri = ESCAPE_PATTERN.replace(uri, new com.aspose.slides.internal.regex.MatchEvaluator()
			{
				@Override
				public String evaluate(com.aspose.slides.internal.regex.Match elem)
				{
					return unescapeMatch(elem);
				}
			});
		}
		return new UriUnit(pr, uri);
	}

	/**
	 * The match is a backslash plus one character, so dropping the first character leaves just the
	 * escaped character.
	 */
	private static String unescapeMatch(com.aspose.slides.internal.regex.Match m)
	{
		return StringHelper.substring(m.toString(), 1);
	}

	/** 
	 Detaches all lexical units of the chain from each other.
	 
	*/
	public static IGenericList<CssToken> detachUnits(CssToken unit)
	{
		// Works forward from the given unit only; a unit before it loses its link to it but is not
		// added to the list. Every unit must be a LexicalUnit because of the cast.
		List<CssToken> units = new List<CssToken>();
		do
		{
			LexicalUnit currUnit = (LexicalUnit)unit;
			// The next unit is read before the links are cut, because afterwards getNext would
			// return null and the loop would stop.
			CssToken nextUnit = unit.getNext();
			if (currUnit.previousUnit != null)
			{
				((LexicalUnit)currUnit.previousUnit).nextUnit = null;
				currUnit.previousUnit = null;
			}
			if (currUnit.nextUnit != null)
			{
				((LexicalUnit)currUnit.nextUnit).previousUnit = null;
				currUnit.nextUnit = null;
			}
			// The returned list keeps chain order, ready for attachUnits to rebuild it.
			units.addItem(unit);
			unit = nextUnit;
		} while (unit != null);
		return units;
	}

	public static CssToken attachUnits(IGenericList<CssToken> units)
	{
		// The list must hold at least one unit; the result of the first hasNext is not checked
		// before next is called.
		IGenericEnumerator<CssToken> enm = units.iterator();
		enm.hasNext();
		LexicalUnit prevCssToken = (LexicalUnit)enm.next();
		while (enm.hasNext())
		{
			LexicalUnit unit = (LexicalUnit)enm.next();
			// Links each unit to the one before it in list order, replacing any links it had.
			unit.previousUnit = prevCssToken;
			prevCssToken.nextUnit = unit;
			prevCssToken = unit;
		}
		// Returns the last unit, not the first; callers reach the head through getFirstChild.
		return prevCssToken;
	}
	
	
	/**
	 * Holds the decoded URI text from createUriUnit and exposes it through getName.
	 */
	private static class UriUnit extends LexicalUnit
	{
		private String uri;

		public UriUnit(CssToken pr, String uri)
		{
			super(TYPE_URI, pr);
			this.uri = uri;
		}

		@Override
		public String getName()
		{
			return uri;
		}

		@Override
		public String toString()
		{
			return StringHelper.concat("uri(", getName(), ")");
		}

	}
	
	/**
	 * Custom identifier holding a name, returned by getUnit, and an operand token returned by
	 * getValueToken.
	 */
	private static class IdentUnit extends LexicalUnit
	{
		private String name;
		private CssToken operand;

		public IdentUnit(CssToken pr, String name, CssToken operand)
		{
			super(TYPE_CUSTOM_IDENT, pr);
			this.name = name;
			this.operand = operand;
		}

		@Override
		public String getUnit()
		{
			return name;
		}

		@Override
		public CssToken getValueToken()
		{
			return operand;
		}

	}
	
	/**
	 * Integer token; getFloatValue widens the stored int so numeric callers can treat it like a
	 * NumberUnit.
	 */
	private static class IntegerUnit extends LexicalUnit
	{
		private int value;

		public IntegerUnit(CssToken pr, int value)
		{
			super(TYPE_INTEGER, pr);
			this.value = value;
		}

		@Override
		public int getIntValue()
		{
			return value;
		}

		@Override
		public float getFloatValue()
		{
			return (com.aspose.slides.ms.lang.TypeConverter.toFloat(value, 9));
		}

		@Override
		public String toString()
		{
			return Int32Converter.toString(getIntValue());
		}

	}

	/**
	 * Holds text that createStringUnit has already stripped of its surrounding quotes, so getName
	 * and toString return the bare text.
	 */
	private static class QuotedStringUnit extends LexicalUnit
	{
		private String text;

		public QuotedStringUnit(CssToken pr, String text)
		{
			super(TYPE_QUOTED_STRING, pr);
			this.text = text;
		}

		@Override
		public String getName()
		{
			return text;
		}

		@Override
		public String toString()
		{
			return getName();
		}

	}

	/**
	 * Generic named unit of a caller given type; createNamedUnit uses the first constructor,
	 * leaving text null.
	 */
	private static class StringValueUnit extends LexicalUnit
	{
		private String text;

		public StringValueUnit(short unitType, CssToken pr)
		{
			super(unitType, pr);
		}

		public StringValueUnit(short unitType, String text, CssToken pr)
		{
			super(unitType, pr);
			this.text = text;
		}

		@Override
		public String getName()
		{
			// With no text, the base getName is used and throws.
			if (text != null)
				return text;
			return super.getName();
		}

	}

	/**
	 * Float token whose type comes from the caller, such as a unit type from createNumericUnit;
	 * getStringValue still comes from the base class.
	 */
	private static class NumberUnit extends LexicalUnit
	{
		private float value;

		public NumberUnit(short type, float value, CssToken pr)
		{
			super(type, pr);
			this.value = value;
		}

		@Override
		public float getFloatValue()
		{
			return value;
		}

		@Override
		public String toString()
		{
			return FloatUtils.toString(getFloatValue());
		}

	}

	/**
	 * Stores its unit text separately, so getStringValue returns that text rather than going
	 * through the base type mapping.
	 */
	private static class DimensionUnit extends LexicalUnit
	{
		private float value;
		private String unitText;

		public DimensionUnit(CssToken pr, float value, String unitText)
		{
			super(TYPE_DIMENSION, pr);
			this.value = value;
			this.unitText = unitText;
		}

		@Override
		public float getFloatValue()
		{
			return value;
		}

		@Override
		public String getStringValue()
		{
			return unitText;
		}


	}

	/**
	 * Plain literal text returned unchanged by getName and toString.
	 */
	private static class LiteralUnit extends LexicalUnit
	{
		private String text;

		public LiteralUnit(CssToken pr, String text)
		{
			super(TYPE_LITERAL, pr);
			this.text = text;
		}

		@Override
		public String getName()
		{
			return text;
		}

		@Override
		public String toString()
		{
			return getName();
		}

	}

	/**
	 * Function token whose operand is the head of its argument chain, for example the three
	 * integers built by createHexColorUnit.
	 */
	private static class FunctionUnit extends LexicalUnit
	{
		private CssToken operand;

		public FunctionUnit(CssToken pr, short type, CssToken operand)
		{
			super(type, pr);
			this.operand = operand;
		}

		@Override
		public CssToken getValueToken()
		{
			return operand;
		}

		@Override
		public String getUnit()
		{
			// Only the four built-in function types have a name here; any other type falls through
			// to the base getUnit, which throws.
			switch (this.getType())
			{
				case TYPE_FUNCTION_RECT:
					return FUNC_RECT;
				case TYPE_FUNCTION_RGB:
					return FUNC_RGB;
				case TYPE_FUNCTION_COUNTER:
					return FUNC_COUNTER;
				case TYPE_FUNCTION_COUNTERS:
					return FUNC_COUNTERS;
				default:
					return super.getUnit();
			}
		}

		@Override
		public String toString()
		{
			// Prints only the function name and empty parentheses, e.g. "rgb()"; the operand chain
			// is not included.
			StringBuilder builder = new StringBuilder();
			builder.append(getUnit());
			builder.append("()");
			return builder.toString();
		}

	}

}
