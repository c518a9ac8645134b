/*
 * Checks that a quoted string literal in a formula is joined to its neighbouring operands by '&',
 * then wraps both operands and the literal text in a ConcatenatedString. An operand counts as
 * absent when it is null or an EmptyArgumentNode. Each failed rule throws
 * CellInvalidFormulaException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;

class ConcatenateFormulaParser
{
	public static ConcatenatedString parseConcatenate(FormulaNode left,
			FormulaNode right, String formula)
	{
		// Group 1 is an optional '&' before the first quote, group 3 an optional '&' after the
		// last quote, and group 2 the greedy text between them; for &"ab" group 1 is "&", group 2
		// "ab" and group 3 empty.
		Regex r = new Regex("(&?)\"(.*)\"(&?)");
		Match m = r.match(formula);

		String value = m.getGroups().get(2).getValue();

		if (!"&".equals(m.getGroups().get(1).getValue())
				&& (left != null && !(ValueConverter.isInstanceOf(left, EmptyArgumentNode.class))))
		{
			throw new CellInvalidFormulaException(
					"Wrong concatenate formula usage. Left argument exist, but no '&' after it."); //$NON-NLS-1$
		}

		if (!"&".equals(m.getGroups().get(3).getValue())
				&& (right != null && !(ValueConverter.isInstanceOf(right, EmptyArgumentNode.class))))
		{
			throw new CellInvalidFormulaException(
					"Wrong concatenate formula usage. Right argument exist, but no '&' before it."); //$NON-NLS-1$
		}
		// An '&' with no present operand on either side is rejected.
		if (("&".equals(m.getGroups().get(1).getValue()) || "&".equals(m.getGroups().get(3).getValue()))
				&& (right == null || (right != null && (ValueConverter.isInstanceOf(right, EmptyArgumentNode.class)))) 
					&& (left == null || (left != null && (ValueConverter.isInstanceOf(left, EmptyArgumentNode.class)))))
		{
			throw new CellInvalidFormulaException(
					"Wrong concatenate formula usage. No arguments."); //$NON-NLS-1$
		}
		// Reached with neither '&' only when both operands are absent, so this rejects a bare
		// literal.
		if (!"&".equals(m.getGroups().get(1).getValue()) && !"&".equals(m.getGroups().get(3).getValue()))
		{
			throw new CellInvalidFormulaException(
					"Wrong concatenate formula usage. No '&' symbols."); //$NON-NLS-1$
		}
		return new ConcatenatedString(left, right, value);
	}
}
