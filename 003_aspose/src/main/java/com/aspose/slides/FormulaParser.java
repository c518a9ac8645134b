/*
 * Parses a formula into a node tree by recursive descent over a shared tokenizer, with one method
 * per precedence level: comparison (lowest), then addition, multiplication, concatenation, postfix
 * percent, prefix sign, ranges and primary terms. Each level reads the tokenizer's current match
 * mode, calls advance() to consume an operator, and folds its operands left to right into a binary
 * node. Failure is signalled by a null return, with errorMessage set by the step that failed. An
 * ErrorValueNode operand is returned unchanged without reading further operators. Every cell, row,
 * column or area reference parsed is also appended to rangeAreas in parse order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.CharInfo;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.StringExtensions;

class FormulaParser
{
	/**
	 * Set only when a parse fails and never reset, so after a success it still holds any earlier
	 * failure's message.
	 */
	private String errorMessage;

	public final String getErrorMessage()
	{
		return errorMessage;
	}
	private void setErrorMessage(String value)
	{
		errorMessage = value;
	}

	private final FormulaTokenizer tokenizer;
	private final int sheetIndex;
	private final int baseRow;
	/**
	 * Zero selects the CellAddressFormatter calls in the create*Reference methods, and any other
	 * value selects CellReferenceParser.
	 */
	private final int referenceStyle;
	/**
	 * Set only by the five-argument constructor; otherwise it stays null and is passed on as null.
	 */
	private String sheetName;
	/**
	 * Filled as a side effect of parsing. A range such as A1:B2 leaves three entries: one for each
	 * endpoint, added by parsePrimary, and one for the combined CellRangeArea.
	 */
	private final IGenericList<IReference> rangeAreas;

	public final IGenericList<IReference> getRangeAreas()
	{
		return rangeAreas;
	}


	public FormulaParser(FormulaTokenizer tokenizer, int sheetIndex, int baseRow, int referenceSyle)
	{
		this.tokenizer = tokenizer;
		this.sheetIndex = sheetIndex;
		this.baseRow = baseRow;
		referenceStyle = referenceSyle;

		rangeAreas = new List<IReference>();
	}

	public FormulaParser(FormulaTokenizer tokenizer, int sheetIndex, int baseRow, int referenceSyle, String sheetName)
	{
		this(tokenizer, sheetIndex, baseRow, referenceSyle);
		this.sheetName = sheetName;
	}

	/**
	 * Primes the tokenizer with the first advance and parses one full expression. It then requires
	 * match mode 0 (end of input), so two operands with nothing between them yield an
	 * unexpected-token error and null.
	 */
	public final FormulaNode parse()
	{
		tokenizer.advance();
		final FormulaNode node = parseComparison();
		if (node == null)
		{
			return null;
		}

		if (tokenizer.getMatchMode() != 0)
		{
			setErrorMessage(StringExtensions.format("An unexpected token '{0}' is encountered at position {1}.", tokenizer.getToken(), tokenizer.getTokenPosition()));
			return null;
		}

		return node;
	}

	private FormulaNode parseComparison()
	{
		FormulaNode left = parseAddition();
		if (left == null)
		{
			return null;
		}
		// An error value short-circuits the level. It is passed up as is, and any operator after
		// it is left unconsumed, so parse() later reports that operator as unexpected.
		if (ValueConverter.isInstanceOf(left, ErrorValueNode.class))
		{
			return left;
		}

		// Folds left-associatively: a op b op c becomes op(op(a, b), c).
		while (true)
		{
			// token types 13 to 18 map to comparison operations 0 to 5
			int operation;
			switch (tokenizer.getMatchMode())
			{
				case 13:
					operation = 0;
					break;
				case 14:
					operation = 1;
					break;
				case 15:
					operation = 2;
					break;
				case 16:
					operation = 3;
					break;
				case 17:
					operation = 4;
					break;
				case 18:
					operation = 5;
					break;

				default:
					return left;
			}

			// The operator is consumed before the right operand is read. That operand is parsed
			// one level higher, so additions bind tighter than comparisons.
			tokenizer.advance();

			FormulaNode right = parseAddition();
			if (right == null)
			{
				return null;
			}

			left = new ComparisonNode(operation, left, right);
		}

	}

	private FormulaNode parseAddition()
	{
		FormulaNode left = parseMultiplication();
		if (left == null)
		{
			return null;
		}
		if (ValueConverter.isInstanceOf(left, ErrorValueNode.class))
		{
			return left;
		}

		while (true)
		{
			FormulaNode right;
			switch (tokenizer.getMatchMode())
			{
				// Token 6 builds ArithmeticNode operation 0 and token 7 builds operation 1. The
				// continue statement re-reads the next token, so chains fold left to right.
				case 6:
					tokenizer.advance();

					right = parseMultiplication();
					if (right == null)
					{
						return null;
					}

					left = new ArithmeticNode(0, left, right);
					continue;

				case 7:
					tokenizer.advance();

					right = parseMultiplication();
					if (right == null)
					{
						return null;
					}

					left = new ArithmeticNode(1, left, right);
					continue;

				default:
					return left;
			}
		}

	}

	private FormulaNode parseMultiplication()
	{
		FormulaNode left = parseConcatenation();
		if (left == null)
		{
			return null;
		}
		if (ValueConverter.isInstanceOf(left, ErrorValueNode.class))
		{
			return left;
		}

		while (true)
		{
			FormulaNode right;
			switch (tokenizer.getMatchMode())
			{
				// Tokens 8 and 9 map to operations 2 and 3 with operands from parseConcatenation,
				// so concatenation groups before these operators do.
				case 8:
					tokenizer.advance();

					right = parseConcatenation();
					if (right == null)
					{
						return null;
					}

					left = new ArithmeticNode(2, left, right);
					continue;

				case 9:
					tokenizer.advance();

					right = parseConcatenation();
					if (right == null)
					{
						return null;
					}

					left = new ArithmeticNode(3, left, right);
					continue;

				default:
					return left;
			}
		}

	}

	private FormulaNode parseConcatenation()
	{
		FormulaNode left = parsePercent();
		if (left == null)
		{
			return null;
		}
		if (ValueConverter.isInstanceOf(left, ErrorValueNode.class))
		{
			return left;
		}

		// Token 10 chains into ArithmeticNode operation 4, folded left to right over percent-level
		// operands.
		while (tokenizer.getMatchMode() == 10)
		{
			tokenizer.advance();

			FormulaNode right = parsePercent();
			if (right == null)
			{
				return null;
			}

			left = new ArithmeticNode(4, left, right);
		}

		return left;
	}

	private FormulaNode parsePercent()
	{
		FormulaNode left = parseUnary();
		if (left == null)
		{
			return null;
		}
		if (ValueConverter.isInstanceOf(left, ErrorValueNode.class))
		{
			return left;
		}

		// Token 11 is postfix: each occurrence wraps the node so far in UnaryNode 5, so two in a
		// row nest two wrappers.
		while (tokenizer.getMatchMode() == 11)
		{
			left = new UnaryNode(5, left);
			tokenizer.advance();
		}

		return left;
	}

	private FormulaNode parseUnary()
	{
		FormulaNode operand;
		// A leading token 6 is consumed and dropped without building a node. Token 7 wraps its
		// operand in UnaryNode 1. Both cases recurse, so two token-7 signs nest two UnaryNode 1
		// wrappers.
		if (tokenizer.getMatchMode() == 6)
		{
			tokenizer.advance();
			return parseUnary();
		}

		if (tokenizer.getMatchMode() == 7)
		{
			tokenizer.advance();
			operand = parseUnary();
			if (operand == null)
			{
				return null;
			}

			return new UnaryNode(1, operand);
		}

		return parseRange();
	}

	private FormulaNode parseRange()
	{
		// operand1 may be null here. It is checked only on the token-12 path; elsewhere it is
		// returned as is, so the null still reaches the caller.
		FormulaNode operand1 = parsePrimary();

		FormulaNode operand2;
		switch (tokenizer.getMatchMode())
		{
			case 12:
				if (operand1 == null)
				{
					return null;
				}
				if (ValueConverter.isInstanceOf(operand1, ErrorValueNode.class))
				{
					return operand1;
				}

				tokenizer.advance();
				operand2 = parsePrimary();
				if (operand2 == null)
				{
					return null;
				}

				// Both endpoints must be reference wrappers. The new area takes its sheet name
				// from the first endpoint and replaces operand1, while both endpoints stay in
				// rangeAreas.
				if (ValueConverter.isInstanceOf(operand1, ElementWrapper.class) && ValueConverter.isInstanceOf(operand2, ElementWrapper.class))
				{
					final IReference from = ((ElementWrapper)operand1).getInner();
					final IReference to = ((ElementWrapper)operand2).getInner();

					final CellRangeArea area = new CellRangeArea(from, to, from.getSheetName());
					operand1 = new ElementWrapper(area);
					rangeAreas.addItem(area);
				}
				else
				{
					setErrorMessage(StringExtensions.format("An invalid range reference is encountered at position {0}.", tokenizer.getTokenPosition()));
					return null;
				}

				break;

			case 23:
				// The token text is read before advance() replaces it. The right side is then
				// parsed at addition level, and both sides go to ConcatenateFormulaParser together
				// with that text.
				final String name = tokenizer.getToken();
				tokenizer.advance();

				operand1 = ConcatenateFormulaParser.parseConcatenate(operand1, parseAddition(), name);
				break;

			default:
				break;
		}

		return operand1;
	}

	private FormulaNode parsePrimary()
	{
		switch (tokenizer.getMatchMode())
		{
			case 1:
				return parseUndefinedSymbol();

			case 2:
				// Each literal case builds its node from the current token before advance() moves
				// past it.
				final BooleanNode logical = new BooleanNode(parseBoolean(tokenizer.getToken()));
				tokenizer.advance();

				return logical;

			case 3:
				final NumberNode number = new NumberNode(parseNumber(tokenizer.getToken()));
				tokenizer.advance();

				return number;

			case 4:
				final QuotedText quotedText = new QuotedText(parseString(tokenizer.getToken()));
				tokenizer.advance();

				return quotedText;

			case 5:
				final IdentifierNode identifier = new IdentifierNode(parseIdentifier(tokenizer.getToken()));
				tokenizer.advance();

				return identifier;

			case 21:
				return parseFunctionCall();

			case 24:
				// Reference tokens 24 to 27 each build a reference from the token text, wrap it,
				// record it in rangeAreas and then advance.
				final IReference cellReference = createCellReference(tokenizer.getToken());
				final FormulaNode cellWrapper = new ElementWrapper(cellReference);
				rangeAreas.addItem(cellReference);
				tokenizer.advance();

				return cellWrapper;

			case 25:
				final IReference area = createAreaReference(tokenizer.getToken());
				final FormulaNode areaNode = new ElementWrapper(area);
				rangeAreas.addItem(area);
				tokenizer.advance();

				return areaNode;

			case 26:
				final IReference row = createRowReference(tokenizer.getToken());
				final FormulaNode rowWrapper = new ElementWrapper(row);
				rangeAreas.addItem(row);
				tokenizer.advance();

				return rowWrapper;

			case 27:
				final IReference column = createColumnReference(tokenizer.getToken());
				final FormulaNode colWrapper = new ElementWrapper(column);
				rangeAreas.addItem(column);
				tokenizer.advance();

				return colWrapper;

			case 19:
				return parseParenthesized();

			// Mode 0 means the input ran out where an operand was expected, as after a trailing
			// operator.
			case 0:
				setErrorMessage("Unexpected end of the expression.");
				return null;

			default:
				setErrorMessage(StringExtensions.format("An unexpected token \"{0}\" is encountered at position {1}.", tokenizer.getToken(), tokenizer.getTokenPosition()));
				return null;
		}
	}

	private boolean parseBoolean(String tokenName)
	{
		// The comparison ignores case: "true" and "True" both give true, and any other text gives
		// false.
		final String upperName = StringExtensions.toUpper(tokenName);

		return "TRUE".equals(upperName);
	}

	private double parseNumber(String value)
	{
		// Parsing uses the invariant culture, so the result does not depend on the current locale.
		return ConvertHelper.parse(value, CultureInfo.getInvariantCulture());
	}

	private String parseString(String token)
	{
		// Cuts the token with substring, then turns each doubled quote inside it into a single
		// quote.
		return StringExtensions.replace(StringExtensions.substring(token, 1, token.length() - 2), "\"\"", "\"");
	}

	private String parseIdentifier(String token)
	{
		return token;
	}

	private FormulaNode parseParenthesized()
	{
		// Skips the opening parenthesis; the inner expression restarts at the lowest level,
		// comparison.
		tokenizer.advance();
		final FormulaNode node = parseComparison();
		if (node == null)
		{
			return null;
		}

		if (tokenizer.getMatchMode() != 20)
		{
			setErrorMessage("The close parenthesis is missed.");
			return null;
		}

		tokenizer.advance();

		// The wrapper keeps the parenthesised group as its own node around the inner expression.
		return new DelegatingWrapper(node);
	}

	private FormulaNode parseFunctionCall()
	{
		// Every "_xlfn." occurrence is removed and '(' is trimmed from both ends, so
		// "_xlfn.STDEV.S(" yields STDEV.S.
		final String legacyFunctionPrefix = "_xlfn.";
		final String functionName = StringExtensions.trim(StringExtensions.replace(tokenizer.getToken(), legacyFunctionPrefix, ""), '(');
		final FunctionNode function = new FunctionNode(functionName);

		FormulaNode child = null;
		tokenizer.advance();

		// Arguments are read until token 20; reaching end of input first fails with a
		// missing-parenthesis message.
		while (tokenizer.getMatchMode() != 20)
		{

			if (tokenizer.getMatchMode() == 0)
			{
				setErrorMessage(StringExtensions.format("The close parenthesis is missed for the {0} function.", functionName));
				return null;
			}

			// argument delimiter
			if (tokenizer.getMatchMode() == 22)
			{
				// child is null when no argument came since the last separator. So a leading
				// separator adds an empty argument before the next one, and two separators in a
				// row put an empty argument between their neighbours.
				if (child == null)
				{
					function.addChild(new EmptyArgumentNode());
				}

				child = null;

				tokenizer.advance();

				// A separator directly before the close parenthesis adds a trailing empty
				// argument, while a call with nothing inside the parentheses gets no children.
				if (tokenizer.getMatchMode() == 20)
				{
					child = new EmptyArgumentNode();
					function.addChild(child);
				}

				continue;
			}

			child = parseComparison();
			if (child == null)
			{
				return null;
			}

			function.addChild(child);
		}

		// Consumes the close parenthesis.
		tokenizer.advance();

		return function;
	}

	private FormulaNode parseUndefinedSymbol()
	{
		// A symbol starting with a letter is consumed and becomes the error value #NAME?; any
		// other unrecognised text fails the parse.
		if (CharInfo.isLetter(tokenizer.getToken().charAt(0)))
		{
			tokenizer.advance();
			return new ErrorValueNode("#NAME?");
		}

		setErrorMessage(StringExtensions.format("Undefined symbol sequence '{0}' is encountered at position {1}.", tokenizer.getToken(), tokenizer.getTokenPosition()));
		return null;
	}

	/**
	 * Each create*Reference method passes sheetName, plus baseRow or sheetIndex where the call
	 * takes them, to the parser chosen by referenceStyle.
	 */
	private IReference createAreaReference(String pattern)
	{
		if (referenceStyle == 0)
		{
			return CellAddressFormatter.parseRowRange(pattern, sheetIndex, sheetName);
		}
		else
		{
			return CellReferenceParser.parseRowReference(pattern, sheetName);
		}
	}

	private IReference createRowReference(String pattern)
	{
		if (referenceStyle == 0)
		{
			return CellAddressFormatter.parseColumnRange(pattern, baseRow, sheetName);
		}
		else
		{
			return CellReferenceParser.parseColumnReference(pattern, sheetName);
		}
	}

	private IReference createCellReference(String pattern)
	{
		if (referenceStyle == 0)
		{
			return CellAddressFormatter.parseCellReference(pattern, baseRow, sheetIndex, sheetName);
		}
		else
		{
			return CellReferenceParser.parseR1C1Reference(pattern, sheetName);
		}
	}

	private IReference createColumnReference(String pattern)
	{
		if (referenceStyle == 0)
		{
			// This path passes no sheetName, unlike the other three methods.
			return CellAddressFormatter.parseSheetCellReference(pattern, baseRow, sheetIndex);
		}
		else
		{
			return CellReferenceParser.parseSheetCellReference(pattern);
		}
	}
}
