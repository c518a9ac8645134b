/*
 * Tokenizes a CSS numeric value such as "12px", ".5em" or "3" into a sign, a number with its unit,
 * a dot or an end token, with type holding a numeric code. scan dispatches on the current
 * character; scanNumber reads an integer part and scanDigits a fractional part, and both end in
 * scanUnit. scanUnit matches a unit suffix in either case and accepts it only if the suffix
 * reaches the end of input. Runtime failures during scanning leave scan as CSS exceptions.
 */
package com.aspose.pf4dd765c.p2cbca448.tokenizer;

import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssTokenizer;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.parser.tree.css.CharSource;
import com.aspose.slides.ms.lang.TypeConverter;

public class UnitParser extends CssTokenizer
{

	public UnitParser(CharSource source)
	{
		super(source);
	}

	// Token types are short unit codes, converted with the source type code 7
	@Override
	protected void scan()
	{
		try
		{
			// A leading '+' or '-' is a token of its own, with codes 1 and 2, so the number after
			// it is read by the next scan.
			switch (current)
			{
				case '+': 
					type = TypeConverter.toInt((short) 1, 7);
					readChar();
					break;
				case '-': 
					type = TypeConverter.toInt((short) 2, 7);
					readChar();
					break;
				case '.': 
					// After a '.', a digit starts a fraction with no integer part, so ".5em" goes
					// straight to scanDigits; any other character yields the DOT code.
					switch (readChar())
					{
						case '0': 
						case '1': 
						case '2': 
						case '3': 
						case '4': 
						case '5': 
						case '6': 
						case '7': 
						case '8': 
						case '9': 
							type = scanDigits();
							break;
						default:
							type = TypeConverter.toInt(LexicalUnit.DOT, 7);
							readChar();
							break;
					}
					break;
				case '0': 
				case '1': 
				case '2': 
				case '3': 
				case '4': 
				case '5': 
				case '6': 
				case '7': 
				case '8': 
				case '9': 
					type = scanNumber();
					break;
				case -1: 
					type = TypeConverter.toInt(LexicalUnit.EOF, 7);
					break;
			}
		}
		catch (RuntimeException ex)
		{
			throw CssErrors.toCssException(ex);
		}
	}

	/**
	 * Reads the integer digits; a '.' hands over to the fraction path, so "2.5cm" ends in
	 * scanUnit(false) while "12px" ends in scanUnit(true).
	 */
	private int scanNumber()
	{
		boolean done = false;
		while (!done)
		{
			switch (readChar())
			{
				case '.': 
				{
					// A dot must be followed by a digit, so "2.x" throws a CSS exception built
					// from getText(). Both branches leave the method, so control never falls into
					// the digit cases below.
					switch (readChar())
					{
						case '0': 
						case '1': 
						case '2': 
						case '3': 
						case '4': 
						case '5': 
						case '6': 
						case '7': 
						case '8': 
						case '9': 
						{
							return scanDigits();
						}
						default:
						{
							throw CssErrors.newCssException(getText());
						}
					}

				}
				case '0': 
				case '1': 
				case '2': 
				case '3': 
				case '4': 
				case '5': 
				case '6': 
				case '7': 
				case '8': 
				case '9': 
				{
					break;
				}
				default:
				{
					done = true;
					break;
				}
			}
		}
		return scanUnit(true);
	}

	/**
	 * Consumes the fraction digits after the first one and stops at the first non-digit, which
	 * scanUnit then inspects.
	 */
	private int scanDigits()
	{
		boolean done = false;
		while (!done)
		{
			switch (readChar())
			{
				case '0': 
				case '1': 
				case '2': 
				case '3': 
				case '4': 
				case '5': 
				case '6': 
				case '7': 
				case '8': 
				case '9': 
				{
					break;
				}
				default:
				{
					done = true;
					break;
				}
			}
		}
		return scanUnit(false);
	}

	/**
	 * Units are matched character by character, upper or lower case, and accepted only when the
	 * next character is END_OF_INPUT, so "12px" yields 17 but "12pxa" does not match and ends as
	 * code 42.
	 */
	private int scanUnit(boolean isInteger)
	{
		switch (current)
		{
			// A percent sign counts only at the very end, as in "50%", which gives 23.
			case '%': 
				readChar();
				if (current == UnitParser.END_OF_INPUT)
				{
					return TypeConverter.toInt((short) 23, 7);
				}
				break;
			case 'C': 
			case 'c': 
				switch (readChar())
				{
					case 'M': 
					case 'm': 
						readChar();
						if (current == UnitParser.END_OF_INPUT)
						{
							return TypeConverter.toInt((short) 19, 7);
						}
						break;
					default:
						break;
				}
				break;
			// Units starting with d branch on the second and third letters: "deg" gives 28, "dpi"
			// 44, "dpcm" 45 and "dppx" 46.
			case 'D': 
			case 'd': 
				switch (readChar())
				{
					case 'P': 
					case 'p': 
						switch (readChar())
						{
							case 'C': 
							case 'c': 
								switch (readChar())
								{
									case 'M': 
									case 'm': 
										readChar();
										if (current == UnitParser.END_OF_INPUT)
										{
											return TypeConverter.toInt((short) 45, 7);
										}
										break;
									default:
										break;
								}
								break;
							case 'I': 
							case 'i': 
								readChar();
								if (current == UnitParser.END_OF_INPUT)
								{
									return TypeConverter.toInt((short) 44, 7);
								}
								break;
							case 'P': 
							case 'p': 
								switch (readChar())
								{
									case 'X': 
									case 'x': 
										readChar();
										if (current == UnitParser.END_OF_INPUT)
										{
											return TypeConverter.toInt((short) 46, 7);
										}
										break;
									default:
										break;
								}
								break;
							default:
								break;
						}
						break;
					case 'E': 
					case 'e': 
						switch (readChar())
						{
							case 'G': 
							case 'g': 
								readChar();
								if (current == UnitParser.END_OF_INPUT)
								{
									return TypeConverter.toInt((short) 28, 7);
								}
								break;
							default:
								break;
						}
						break;
					default:
						break;
				}
				break;
			// The em and ex units share the leading e and differ only in the second letter, giving
			// 15 and 16.
			case 'E': 
			case 'e': 
				switch (readChar())
				{
					case 'M': 
					case 'm': 
						readChar();
						if (current == UnitParser.END_OF_INPUT)
						{
							return TypeConverter.toInt((short) 15, 7);
						}
						break;
					case 'X': 
					case 'x': 
						readChar();
						if (current == UnitParser.END_OF_INPUT)
						{
							return TypeConverter.toInt((short) 16, 7);
						}
						break;
					default:
						break;
				}
				break;
			case 'G': 
			case 'g': 
				switch (readChar())
				{
					case 'R': 
					case 'r': 
						switch (readChar())
						{
							case 'A': 
							case 'a': 
								switch (readChar())
								{
									case 'D': 
									case 'd': 
										readChar();
										if (current == UnitParser.END_OF_INPUT)
										{
											return TypeConverter.toInt((short) 29, 7);
										}
										break;
									default:
										break;
								}
								break;
							default:
								break;
						}
						break;
					default:
						break;
				}
				break;
			case 'H': 
			case 'h': 
				switch (readChar())
				{
					case 'Z': 
					case 'z': 
						readChar();
						if (current == UnitParser.END_OF_INPUT)
						{
							return TypeConverter.toInt((short) 33, 7);
						}
						break;
					default:
						break;
				}
				break;
			case 'I': 
			case 'i': 
				switch (readChar())
				{
					case 'N': 
					case 'n': 
						readChar();
						if (current == UnitParser.END_OF_INPUT)
						{
							return TypeConverter.toInt((short) 18, 7);
						}
						break;
					default:
						break;
				}
				break;
			case 'K': 
			case 'k': 
				switch (readChar())
				{
					case 'H': 
					case 'h': 
						switch (readChar())
						{
							case 'Z': 
							case 'z': 
								readChar();
								if (current == UnitParser.END_OF_INPUT)
								{
									return TypeConverter.toInt((short) 34, 7);
								}
								break;
							default:
								break;
						}
						break;
					default:
						break;
				}
				break;
			case 'M': 
			case 'm': 
				switch (readChar())
				{
					case 'M': 
					case 'm': 
						readChar();
						if (current == UnitParser.END_OF_INPUT)
						{
							return TypeConverter.toInt((short) 20, 7);
						}
						break;
					case 'S': 
					case 's': 
						readChar();
						if (current == UnitParser.END_OF_INPUT)
						{
							return TypeConverter.toInt((short) 31, 7);
						}
						break;
					default:
						break;
				}
				break;
			// After p, one more letter picks pc (22), pt (21) or px (17).
			case 'P': 
			case 'p': 
				switch (readChar())
				{
					case 'C': 
					case 'c': 
						readChar();
						if (current == UnitParser.END_OF_INPUT)
						{
							return TypeConverter.toInt((short) 22, 7);
						}
						break;
					case 'T': 
					case 't': 
						readChar();
						if (current == UnitParser.END_OF_INPUT)
						{
							return TypeConverter.toInt((short) 21, 7);
						}
						break;
					case 'X': 
					case 'x': 
						readChar();
						if (current == UnitParser.END_OF_INPUT)
						{
							return TypeConverter.toInt((short) 17, 7);
						}
						break;
					default:
						break;
				}
				break;
			case 'R': 
			case 'r': 
				switch (readChar())
				{
					case 'A': 
					case 'a': 
						switch (readChar())
						{
							case 'D': 
							case 'd': 
								readChar();
								if (current == UnitParser.END_OF_INPUT)
								{
									return TypeConverter.toInt((short) 30, 7);
								}
								break;
							default:
								break;
						}
						break;
					default:
						break;
				}
				break;
			// A lone s suffix is complete after one character and gives 32.
			case 'S': 
			case 's': 
				readChar();
				if (current == UnitParser.END_OF_INPUT)
				{
					return TypeConverter.toInt((short) 32, 7);
				}
				break;
			default:
				break;
		}
		// When no unit matched and the input is exhausted, the value is a bare number: 13 without
		// a fraction and 14 with one, so "3" gives 13 and "3.5" gives 14.
		if (current == -1)
		{
			return TypeConverter.toInt(isInteger ? (short) 13 : (short) 14, 7);
		}
		// Any other trailing text is consumed in full, and the whole value is reported as code 42.
		readAll();
		return TypeConverter.toInt((short) 42, 7);
	}

	// Length of the sign or unit suffix for each token type
	@Override
	protected int getExtraLength()
	{
		int result = 0;
		// Each count equals the length of the sign or suffix that scanUnit matched for that code,
		// so 17 from "px" counts 2 and 46 from "dppx" counts 4; bare numbers (13, 14), code 42 and
		// any other code count 0.
		switch (type)
		{
			case 1: 
			case 2: 
			case 23: 
			case 32: 
				result++;
				break;
			case 15: 
			case 16: 
			case 17: 
			case 18: 
			case 19: 
			case 20: 
			case 21: 
			case 22: 
			case 31: 
			case 33: 
				result += 2;
				break;
			case 28: 
			case 30: 
			case 34: 
			case 44: 
				result += 3;
				break;
			case 29: 
			case 45: 
			case 46: 
				result += 4;
				break;
			default:
				break;
		}
		return result;
	}
}
