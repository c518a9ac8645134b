/*
 * Serializes a tree of math elements to MathML through an XmlWriter, with one layout element per
 * node type. writeElement picks a handler by the node's runtime type, and each handler recurses
 * through writeElementOrEmpty for its children, so the tree is walked depth first in document
 * order. The shared RenderState stack tells each child whether its parent slot needs exactly one
 * node. Handlers push true around fixed-arity layouts such as msub, mfrac or mover, and false
 * around mtable, menclose, msqrt or a row. Handlers that emit several siblings peek the stack to
 * decide whether to wrap themselves in mrow. Plain text is split into mo, mi, mn and mspace tokens
 * before it is written.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.ArrayUtils;
import com.aspose.slides.ms.System.CharUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps no state beyond the writer and the RenderState it is given; callers push a value before
 * the first writeElement, as MathMlWriter does, because several handlers peek the stack before
 * pushing their own.
 */
class MathElementWriter
{
	private final XmlWriter writer;
	/**
	 * Shared with the caller: a stack of booleans, where true means the current parent slot takes
	 * a single node, plus the no-break flag that writeToken reads.
	 */
	private final RenderState state;

	/**
	 * Matches an integer, optionally followed by one character from the class and more digits, so
	 * "12.5" or "3,14" becomes one mn token rather than three.
	 */
	private static final Regex NUMBER_PATTERN = new Regex("\\d+([.|,]\\d+)?");
	/**
	 * Shared operator table, used to find the longest operator that starts at a given position in
	 * text.
	 */
	private static final MathOperatorTable OPERATORS = MathOperatorTable.getInstance();

	public MathElementWriter(XmlWriter writer, RenderState state)
	{
		this.writer = writer;
		this.state = state;
	}

	/**
	 * Dispatches on the runtime type in this fixed order, so the first matching branch wins; a
	 * node of any other type raises NotImplementedException, which aborts the whole output.
	 */
	public final void writeElement(IMathElement root)
	{
		if (ValueConverter.isInstanceOf(root, MathAccent.class))
		{
			writeAccent((MathAccent) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathArray.class))
		{
			writeArray((MathArray) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathBar.class))
		{
			writeBar((MathBar) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathBorderBox.class))
		{
			writeBorderBox((MathBorderBox) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathDelimiter.class))
		{
			writeDelimiter((MathDelimiter) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathFraction.class))
		{
			writeFraction((MathFraction) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathFunction.class))
		{
			writeFunction((MathFunction) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathBox.class))
		{
			writeBox((MathBox) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathGroupingCharacter.class))
		{
			writeGroupingCharacter((MathGroupingCharacter) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathLeftSubSuperscriptElement.class))
		{
			writeLeftSubSuperscript((MathLeftSubSuperscriptElement) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathLimit.class))
		{
			writeLimit((MathLimit) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathBlock.class))
		{
			writeMathBlock((MathBlock) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathematicalText.class))
		{
			writeMathematicalText((MathematicalText) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathMatrix.class))
		{
			writeMatrix((MathMatrix) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathNaryOperator.class))
		{
			writeNaryOperator((MathNaryOperator) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathRadical.class))
		{
			writeRadical((MathRadical) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathRightSubSuperscriptElement.class))
		{
			writeRightSubSuperscript((MathRightSubSuperscriptElement) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathSubscriptElement.class))
		{
			writeSubscript((MathSubscriptElement) root);
		}
		else if (ValueConverter.isInstanceOf(root, MathSuperscriptElement.class))
		{
			writeSuperscript((MathSuperscriptElement) root);
		}
		else
		{
			throw new NotImplementedException();
		}
	}

	private void writeAccent(MathAccent element)
	{
		state.push(true);
		try
		{
			// The base is written first and the accent character second, which is the child order
			// mover expects.
			writer.writeStartElement("mover");
			writeElementOrEmpty(element.getBase());
			writeTokenWithAttributes("mo", StringExtensions.repeat(element.getCharacter(), 1),
					new KeyValuePair<String, String>("accent", "true"));
			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	private void writeArray(MathArray element)
	{
		state.push(false);
		try
		{
			writer.writeStartElement("mtable");

			String justificationString = null;
			// Justification 1, 2 and 3 map to top, center and bottom; any other value leaves the
			// align attribute out.
			switch (element.getBaseJustification())
			{
				case 1:
					justificationString = "top";
					break;
				case 2:
					justificationString = "center";
					break;
				case 3:
					justificationString = "bottom";
					break;
				default:
					break;
			}

			if (justificationString != null)
			{
				writer.writeAttribute("align", justificationString);
			}

			// Each argument becomes its own row with a single cell, so an array of three arguments
			// yields a table of three rows and one column.
			Iterator iterator = element.getArguments().iterator();
			try
			{
				while (iterator.hasNext())
				{
					IMathElement arg = (IMathElement) iterator.next();
					writer.writeStartElement("mtr");
					writer.writeStartElement("mtd");
					writeElementOrEmpty(arg);
					writer.writeEndElement();
					writer.writeEndElement();
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}

			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	private void writeBar(MathBar element)
	{
		// Position 2 puts the bar below the base, using munder and an underscore; any other
		// position draws a macron over it with mover.
		boolean isAccentUnder = element.getPosition() == 2;

		state.push(true);
		try
		{
			writer.writeStartElement(isAccentUnder ? "munder" : "mover");
			writer.writeAttribute(isAccentUnder ? "accentunder" : "accent", "true");

			writeElementOrEmpty(element.getBase());
			writeTokenWithAttributes("mo",
					isAccentUnder ? "_" : "\u00af", new KeyValuePair<String, String>("stretchy", "true"));

			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	private void writeBorderBox(MathBorderBox element)
	{
		state.push(false);
		try
		{
			// Each keyword is added with a leading space, giving a value such as " box
			// horizontalstrike"; with only the top hidden, the value is " bottom left right".
			StringAccumulator notation = new StringAccumulator();
			// When all four sides are visible, they collapse into the single box keyword instead
			// of being listed.
			if (!element.getHideBottom() && !element.getHideTop() && !element.getHideLeft() &&
					!element.getHideRight())
			{
				notation.append(" box");
			}
			else
			{
				if (!element.getHideBottom())
				{
					notation.append(" bottom");
				}

				if (!element.getHideTop())
				{
					notation.append(" top");
				}

				if (!element.getHideLeft())
				{
					notation.append(" left");
				}

				if (!element.getHideRight())
				{
					notation.append(" right");
				}
			}

			if (element.getStrikethroughHorizontal())
			{
				notation.append(" horizontalstrike");
			}

			if (element.getStrikethroughVertical())
			{
				notation.append(" verticalstrike");
			}

			if (element.getStrikethroughTopLeftToBottomRight())
			{
				notation.append(" downdiagonalstrike");
			}

			if (element.getStrikethroughBottomLeftToTopRight())
			{
				notation.append(" updiagonalstrike");
			}

			writer.writeStartElement("menclose");
			writer.writeAttribute("notation", notation.toString());
			writeElementOrEmpty(element.getBase());
			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	private void writeDelimiter(MathDelimiter element)
	{
		state.push(true);
		try
		{
			writer.writeStartElement("mfenced");
			// Each delimiter character becomes a one-character string for the open, close and
			// separators attributes.
			writer.writeAttribute("open", StringExtensions.repeat(element.getBeginningCharacter(), 1));
			writer.writeAttribute("close", StringExtensions.repeat(element.getEndingCharacter(), 1));
			writer.writeAttribute("separators", StringExtensions.repeat(element.getSeparatorCharacter(), 1));

			// Arguments are written as siblings inside mfenced; because true was pushed above, a
			// multi-node argument wraps itself in mrow, so mfenced keeps one child per argument.
			Iterator iterator = element.getArguments().iterator();
			try
			{
				while (iterator.hasNext())
				{
					writeElementOrEmpty((IMathElement) iterator.next());
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}

			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	private void writeFraction(MathFraction element)
	{
		state.push(true);
		try
		{
			// Type 3 writes the numerator, a slash operator and the denominator inline, without
			// mfrac; types 1, 2 and 4 give a plain, bevelled or zero-thickness mfrac, and any
			// other type throws.
			if (element.getFractionType() == 3)
			{
				writeElementOrEmpty(element.getNumerator());
				writeSimpleToken("mo", "/");
				writeElementOrEmpty(element.getDenominator());
			}
			else
			{
				writer.writeStartElement("mfrac");
				switch (element.getFractionType())
				{
					case 1:
						break;
					case 2:
						writer.writeAttribute("bevelled", "true");
						break;
					case 4:
						writer.writeAttribute("linethickness", "0");
						break;
					default:
						throw new NotImplementedException();
				}

				writeElementOrEmpty(element.getNumerator());
				writeElementOrEmpty(element.getDenominator());
				writer.writeEndElement();
			}
		}
		finally
		{
			state.pop();
		}
	}

	private void writeFunction(MathFunction element)
	{
		// Read before pushing, so it reflects the parent's need for a single node; the name, the
		// function-application operator and the base are three siblings and must then be grouped
		// in mrow.
		boolean blockWasOpen = state.peek();
		state.push(true);
		try
		{
			if (blockWasOpen)
			{
				writer.writeStartElement("mrow");
			}

			writeElementOrEmpty(element.getName());
			// U+2061 is the invisible function-application operator placed between the function
			// name and its argument.
			writeSimpleToken("mo", "\u2061");
			writeElementOrEmpty(element.getBase());

			if (blockWasOpen)
			{
				writer.writeEndElement();
			}
		}
		finally
		{
			state.pop();
		}
	}

	private void writeBox(MathBox element)
	{
		state.push(true);
		// While this flag is set, writeToken adds linebreak="nobreak" to every mo and mspace
		// written inside this box.
		if (element.getNoBreak())
		{
			state.setFlag(true);
		}

		try
		{
			MathematicalText text = ValueConverter.castTo(element.getBase(), MathematicalText.class);
			writeElementOrEmpty(element.getBase());
		}
		finally
		{
			state.pop();
			// Clearing the flag in finally means an exception inside the base cannot leave later
			// tokens marked nobreak.
			state.setFlag(false);
		}
	}

	private void writeGroupingCharacter(MathGroupingCharacter element)
	{
		state.push(true);
		try
		{
			// Position 1 places the character above the base; any other value places it below.
			writer.writeStartElement(element.getPosition() == 1 ? "mover" : "munder");

			writeElementOrEmpty(element.getBase());
			writeTokenWithAttributes("mo",
					StringExtensions.repeat(element.getCharacter(), 1), new KeyValuePair<String, String>("stretchy", "true"));

			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	private void writeLeftSubSuperscript(MathLeftSubSuperscriptElement element)
	{
		state.push(true);
		try
		{
			writer.writeStartElement("mmultiscripts");

			writeElementOrEmpty(element.getBase());
			// The empty mprescripts marker makes the subscript and superscript that follow attach
			// to the left of the base.
			writer.writeStartElement("mprescripts");
			writer.writeEndElement();
			writeElementOrEmpty(element.getSubscript());
			writeElementOrEmpty(element.getSuperscript());

			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	private void writeLimit(MathLimit element)
	{
		state.push(true);
		try
		{
			// An upper limit uses mover and any other limit uses munder, with the base first and
			// the limit second.
			writer.writeStartElement(element.getUpperLimit() ? "mover" : "munder");

			writeElementOrEmpty(element.getBase());
			writeElementOrEmpty(element.getLimit());

			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	private void writeMathBlock(MathBlock element)
	{
		// Checked before pushing its own false, so the mrow opens only when the enclosing layout
		// expects one node; the pushed false then lets each child write directly into this row.
		boolean blockWasOpen = state.peek();
		if (blockWasOpen)
		{
			writer.writeStartElement("mrow");
		}

		state.push(false);
		try
		{
			Iterator iterator = element.iterator();
			try
			{
				while (iterator.hasNext())
				{
					writeElementOrEmpty((IMathElement) iterator.next());
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}
		finally
		{
			state.pop();
		}

		// Closed after the pop, mirroring the mrow that was opened before the push.
		if (blockWasOpen)
		{
			writer.writeEndElement();
		}
	}

	private void writeMathematicalText(MathematicalText root)
	{
		boolean blockWasOpen = state.peek();

		String text = root.getValue();

		List<ElementAttributes> tokens = new List<ElementAttributes>();

		// Scans left to right, trying operator, surrogate pair, number, line break and single
		// identifier in that order, so an operator match takes precedence over a digit or a
		// letter.
		for (int i = 0; i < text.length(); i++)
		{
			int operatorLength = operatorLength(text, i);
			if (operatorLength > 0)
			{
				tokens.addItem(new ElementAttributes("mo", StringExtensions.substring(text, i, operatorLength)));

				// The loop's own increment adds the final step, so a two-character operator found
				// at index 3 leaves i at 4, and scanning resumes at 5.
				i += operatorLength - 1;
			}
			else if (CharUtils.isHighSurrogate(text.charAt(i)))
			{
				// a surrogate pair forms a single identifier
				tokens.addItem(new ElementAttributes("mi", StringExtensions.substring(text, i, 2)));

				i += 1;
			}
			else if (CharUtils.isDigit(text.charAt(i)))
			{
				// The current character is a digit, so the leftmost match starts here; for "12.5x"
				// the match is "12.5" with length 4, and scanning moves on to the x.
				Match numberMatch = NUMBER_PATTERN.match(text, i);
				tokens.addItem(new ElementAttributes("mn", numberMatch.getValue()));

				i += numberMatch.getLength() - 1;
			}
			else
			{
				// Reached only for characters that are not operators or digits; CRLF counts as one
				// break, so both of its characters yield a single mspace.
				int newlineLength = newlineLength(text, i);
				if (newlineLength > 0)
				{
					ElementAttributes token = new ElementAttributes("mspace", null, 1);
					token.addAttribute("linebreak", "newline");

					tokens.addItem(token);

					i += newlineLength - 1;
				}
				else
				{
					tokens
							.addItem(new ElementAttributes("mi", StringExtensions.repeat(text.charAt(i), 1)));
				}
			}
		}

		// A single token needs no grouping; empty text still opens and closes an empty mrow when
		// the parent needs one node.
		if (blockWasOpen && tokens.size() != 1)
		{
			writer.writeStartElement("mrow");
		}

		Iterator iterator = tokens.iterator();
		try
		{
			while (iterator.hasNext())
			{
				writeToken((ElementAttributes) iterator.next());
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		if (blockWasOpen && tokens.size() != 1)
		{
			writer.writeEndElement();
		}
	}

	private void writeMatrix(MathMatrix matrix)
	{
		state.push(false);
		try
		{
			writer.writeStartElement("mtable");

			String justificationString = null;
			switch (matrix.getBaseJustification())
			{
				case 1:
					justificationString = "top";
					break;
				case 2:
					justificationString = "center";
					break;
				case 3:
					justificationString = "bottom";
					break;
				default:
					break;
			}

			if (justificationString != null)
			{
				writer.writeAttribute("align", justificationString);
			}
			// Cells are fetched by row and column index, so every row gets exactly getColumnCount
			// cells.
			for (int row = 0; row < matrix.getRowCount(); row++)
			{
				writer.writeStartElement("mtr");
				for (int col = 0; col < matrix.getColumnCount(); col++)
				{
					writer.writeStartElement("mtd");
					writeElementOrEmpty(matrix.get_Item(row, col));
					writer.writeEndElement();
				}

				writer.writeEndElement();
			}

			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	private void writeNaryOperator(MathNaryOperator element)
	{
		state.push(true);
		try
		{
			// Limit location 0 or 1 places the limits under and over the operator; any other value
			// attaches them as a subscript and a superscript.
			boolean isUnderOver = (element.getLimitLocation() == 1 ||
					element.getLimitLocation() == 0);

			// The outer mrow groups the operator, its scripts and the base into one node, which
			// the parent may require.
			writer.writeStartElement("mrow");
			writer.writeStartElement(isUnderOver ? "munderover" : "msubsup");

			writeSimpleToken("mo",
					StringExtensions.repeat(element.getOperator(), 1));

			writeElementOrEmpty(element.getSubscript());
			writeElementOrEmpty(element.getSuperscript());

			writer.writeEndElement();

			// Pushing false lets a block base write its children straight into the outer mrow
			// instead of nesting another one.
			state.push(false);
			try
			{
				writeElementOrEmpty(element.getBase());
			}
			finally
			{
				state.pop();
			}

			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	private void writeRadical(MathRadical element)
	{
		// Only a degree that is both missing and hidden gives msqrt; a missing degree that is not
		// hidden still produces mroot, with an empty mrow as its index.
		boolean isSquareRoot = element.getDegree() == null && element.getHideDegree();

		// msqrt accepts a sequence of children, so false is pushed for it, while mroot needs
		// exactly a base and an index.
		state.push(!isSquareRoot);
		try
		{
			if (isSquareRoot)
			{
				writer.writeStartElement("msqrt");
				writeElementOrEmpty(element.getBase());
				writer.writeEndElement();
			}
			else
			{
				writer.writeStartElement("mroot");
				writeElementOrEmpty(element.getBase());
				writeElementOrEmpty(element.getDegree());
				writer.writeEndElement();
			}
		}
		finally
		{
			state.pop();
		}
	}

	private void writeRightSubSuperscript(MathRightSubSuperscriptElement element)
	{
		state.push(true);
		try
		{
			writer.writeStartElement("msubsup");

			writeElementOrEmpty(element.getBase());
			writeElementOrEmpty(element.getSubscript());
			writeElementOrEmpty(element.getSuperscript());

			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	private void writeSubscript(MathSubscriptElement element)
	{
		state.push(true);
		try
		{
			writer.writeStartElement("msub");

			writeElementOrEmpty(element.getBase());
			writeElementOrEmpty(element.getSubscript());

			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	private void writeSuperscript(MathSuperscriptElement element)
	{
		state.push(true);
		try
		{
			writer.writeStartElement("msup");

			writeElementOrEmpty(element.getBase());
			writeElementOrEmpty(element.getSuperscript());

			writer.writeEndElement();
		}
		finally
		{
			state.pop();
		}
	}

	/**
	 * A null child is replaced by an empty mrow, so fixed-arity layouts such as msub or mfrac keep
	 * the right number of children.
	 */
	private void writeElementOrEmpty(IMathElement element)
	{
		if (element == null)
		{
			writeEmptyRow();
		}
		else
		{
			writeElement(element);
		}
	}

	private void writeEmptyRow()
	{
		writer.writeStartElement("mrow");
		writer.writeEndElement();
	}

	private void writeToken(ElementAttributes token)
	{
		writer.writeStartElement(token.getName());

		// Attributes must come before the text content; the nobreak attribute is written first,
		// and only for mo and mspace while a NoBreak box is open.
		if (state.isFlag() && (StringExtensions.areEqual(token.getName(), "mo")
				|| StringExtensions.areEqual(token.getName(), "mspace")))
		{
			writer.writeAttribute("linebreak", "nobreak");
		}

		if (token.getAttributes() != null)
		{
			Iterator iterator = token.getAttributes().iterator();
			try
			{
				while (iterator.hasNext())
				{
					KeyValuePair attribute = (KeyValuePair) iterator.next();
					writer.writeAttribute((String) attribute.getKey(), (String) attribute.getValue());
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
		}

		writer.writeString(token.getValue());
		writer.writeEndElement();
	}

	private void writeSimpleToken(String tokenName, String value)
	{
		writeToken(new ElementAttributes(tokenName, value));
	}

	private void writeTokenWithAttributes(String tokenName, String value,
										  KeyValuePair<String, String>... attrs)
	{
		// The pairs are written after any nobreak attribute, in the order they were passed.
		writeToken(new ElementAttributes(tokenName, value, ArrayUtils.asGenericList(attrs)));
	}

	private static int operatorLength(String src, int offset)
	{
		// Callers treat a result of 0 as meaning that no operator starts at this offset.
		return OPERATORS.longestMatchLength(src, offset);
	}

	// Length of the line break that starts at offset, or 0 if there is none.
	private static int newlineLength(String src, int offset)
	{
		// CRLF is tried first in the alternation, so "a\r\nb" at offset 1 gives 2 rather than 1.
		Pattern pattern = Pattern.compile("\r\n|\n|\r");
		Matcher m = pattern.matcher(src);

		int length = 0;
		// find may locate a break further along, so the match counts only when it starts exactly
		// at the offset.
		if (m.find(offset) && m.start() == offset)
		{
			String temp = m.group();
			if (temp.length() > length)
			{
				length = temp.length();
			}
		}

		return length;
	}
}
