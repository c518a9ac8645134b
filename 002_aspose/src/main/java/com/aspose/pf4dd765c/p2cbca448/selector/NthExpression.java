/*
 * Parses an nth-style expression such as "2n+1", "-n+3", "5", "odd" or "even" into an optional
 * coefficient, an n term and an optional signed offset, then tests indexes against it. parse reads
 * NthTokenizer tokens in order and fills the fields, format writes them back out, and matches
 * looks for a whole n of zero or more with index = coefficient * n + offset.
 */
package com.aspose.pf4dd765c.p2cbca448.selector;

import com.aspose.pf4dd765c.p2cbca448.tokenizer.NthTokenizer;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

public class NthExpression
{
	/**
	 * Each flag marks a part as present, so "n" formats with no coefficient while "0n" keeps its
	 * 0; an absent offset stays 0.
	 */
	private boolean hasCoefficient = false;
	private int coefficient;
	private boolean hasN = false;
	private boolean hasOffset = false;
	private int offset;

	public static NthExpression parse(String lexeme)
	{
		NthExpression result = new NthExpression();

		NthTokenizer tk = new NthTokenizer(lexeme);
		try
		{
			int token;
			boolean hasSign = false;
			int sign = 1;
			// The "even" and "odd" keywords are reparsed as "2n" and "2n+1"; this tokenizer is
			// still disposed in finally after that recursive call returns.
			switch (token = tk.nextToken())
			{
				case NthTokenizer.EVEN: 
					return parse("2n");
				case NthTokenizer.ODD: 
					return parse("2n+1");
				case NthTokenizer.MINUS: 
					sign = -1;
					hasSign = true;
					token = tk.nextToken();
					break;
				case NthTokenizer.PLUS: 
					hasSign = true;
					token = tk.nextToken();
					break;
				default:
					break;
			}
			// Digits scale the sign, so "-3" gives -3, and any sign or number seen makes the
			// coefficient explicit, so "-n" gets coefficient -1.
			if (token == NthTokenizer.DIGITS)
			{
				hasSign = true;
				sign *= Int32Converter.parse(tk.getLexeme());
				token = tk.nextToken();
			}
			if (token == NthTokenizer.EOF)
			{
				result.offset = sign;
				result.hasOffset = true;
			}
			else
			{
				if (token == NthTokenizer.N)
				{
					if (hasSign)
					{
						result.coefficient = sign;
						result.hasCoefficient = true;
					}
					result.hasN = true;
					token = tk.nextToken();
				}
				if (token == NthTokenizer.EOF)
				{
					return result;
				}
				else
				{
					// A trailing "+k" or "-k" becomes the offset, so "2n-1" gives -1.
					switch (token)
					{
						case NthTokenizer.MINUS: 
							result.hasOffset = true;
							tk.nextToken();
							result.offset = -Int32Converter.parse(tk.getLexeme());
							break;
						case NthTokenizer.PLUS: 
							result.hasOffset = true;
							tk.nextToken();
							result.offset = Int32Converter.parse(tk.getLexeme());
							break;
						default:
							break;
					}
				}
			}
		}
		finally
		{
			if (tk != null)
			{
				tk.dispose();
			}
		}
		return result;
	}

	/**
	 * Output uses an upper-case N and always signs the offset, so "-n+3" becomes "-1N+3", which
	 * parses back to the same fields.
	 */
	public String format()
	{
		StringBuilder sb = new StringBuilder();
		if (hasCoefficient)
		{
			sb.append(coefficient);
		}
		if (hasN)
		{
			sb.append('N');
		}
		if (hasOffset)
		{
			if (offset >= 0)
			{
				sb.append("+");
			}
			sb.append(offset);
		}
		return sb.toString();
	}

	public boolean matches(int index)
	{
		if (!hasN)
		{
			return index == offset;
		}
		else if (hasCoefficient && coefficient == 0)
		{
			if (hasOffset)
			{
				return index == offset;
			}
			return false;
		}
		else
		{
			// 9 and 13 are the source type codes of int and float
			float n = TypeConverter.toFloat(index, 9);
			if (hasOffset)
			{
				n -= TypeConverter.toFloat(offset, 9);
			}
			if (hasCoefficient)
			{
				n /= TypeConverter.toFloat(coefficient, 9);
			}
			// Here n is (index - offset) / coefficient: for "2n+1", index 7 gives 3 and matches,
			// while index 4 gives 1.5 and fails the whole-number test; for "-n+3", index 4 gives
			// -1 and is rejected.
			if (n < 0.0F)
			{
				return false;
			}
			else
			{
				return n - TypeConverter.toFloat(Integer.valueOf(TypeConverter.toInt(Float.valueOf(n), 13)), 9) == 0.0F;
			}
		}
	}
}
