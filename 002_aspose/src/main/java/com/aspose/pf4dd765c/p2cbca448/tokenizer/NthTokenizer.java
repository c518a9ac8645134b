/*
 * Splits an nth expression into sign, digit-run, n and keyword tokens for NthExpression.parse;
 * each scan starts from the current character and records the token kind in type. Letters match in
 * either case.
 */
package com.aspose.pf4dd765c.p2cbca448.tokenizer;

import com.aspose.css.mediaquery.CssTokenizer;

public class NthTokenizer extends CssTokenizer
{
	/**
	 * These are the token kinds that NthExpression.parse compares against; EOF shares -1 with the
	 * end-of-input character.
	 */
	public static final int EOF = -1;
	public static final int NONE = 0;
	public static final int PLUS = 1;
	public static final int MINUS = 2;
	public static final int DIGITS = 3;
	public static final int N = 4;
	public static final int ODD = 5;
	public static final int EVEN = 6;

	public NthTokenizer(String content)
	{
		super(content, true);
	}

	@Override
	protected void scan()
	{
		switch (current)
		{
			case -1: 
				type = EOF;
				return;
			case ' ': 
				scan();
				return;
			case '+': 
				type = PLUS;
				readChar();
				return;
			case '-': 
				type = MINUS;
				readChar();
				return;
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
				skipDigits();
				return;
			// Keywords are matched one letter at a time and count only when they end the input, so
			// "odd" gives ODD while a broken prefix such as "ev" falls through to NONE.
			case 'E': 
			case 'e': 
				switch (readChar())
				{
					case 'V': 
					case 'v': 
						switch (readChar())
						{
							case 'E': 
							case 'e': 
								switch (readChar())
								{
									case 'N': 
									case 'n': 
										readChar();
										if (current == -1)
										{
											type = EVEN;
										}
										return;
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
			case 'N': 
			case 'n': 
				type = N;
				readChar();
				return;
			case 'O': 
			case 'o': 
				switch (readChar())
				{
					case 'D': 
					case 'd': 
						switch (readChar())
						{
							case 'D': 
							case 'd': 
								readChar();
								if (current == -1)
								{
									type = ODD;
								}
								return;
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
		type = NONE;
	}

	/**
	 * Moves past the first digit and every digit after it, leaving current on the first non-digit
	 * for the next scan, so "12n" gives DIGITS then N.
	 */
	private void skipDigits()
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
		type =  DIGITS;
	}

	@Override
	protected int getExtraLength()
	{
		// At end of input no extra length is counted, whatever the type; kinds outside this table
		// defer to the base tokenizer.
		if (current == -1)
		{
			return 0;
		}
		switch (type)
		{
			case NthTokenizer.PLUS: 
			case NthTokenizer.MINUS: 
			case NthTokenizer.DIGITS: 
			case NthTokenizer.N: 
				return 1;
			case NthTokenizer.ODD: 
				return 3;
			case NthTokenizer.EVEN: 
				return 4;
			default:
				return super.getExtraLength();
		}
	}
}
