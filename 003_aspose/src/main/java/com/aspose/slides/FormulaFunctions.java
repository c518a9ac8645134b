/*
 * Evaluates spreadsheet formula functions by name. evaluate finds the name's position in a fixed
 * name index and passes the argument list and evaluator to one private static handler per
 * function; any name without a case throws an unsupported-data exception. Every handler except AND
 * and OR first checks the argument count against SpreadsheetFunction limits, then converts
 * arguments through CellValue methods. It either returns a CellValue or throws EvalException
 * carrying a spreadsheet error code such as "#VALUE!" or "#N/A". Reference arguments reach
 * worksheet cells through the evaluator's context, either as cell ranges or as a FormulaBody from
 * the worksheet's evaluate. No state is shared between calls apart from the static name index.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Has only static members: evaluate is the single entry point, and every other method is a private
 * handler or helper that it reaches.
 */
class FormulaFunctions
{
	/**
	 * The position of each name is the key that evaluate and cell switch on, so inserting or
	 * reordering an entry shifts every case after it. Positions 0 to 26 are callable functions.
	 * The three lower-case names at 27 to 29 are read only by cell, as values for its info-type
	 * argument.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex functionNames = new com.aspose.slides.internal.conversion.NameIndex(
		new String[]
		{
			"ABS",
			"AND",
			"AVERAGE",
			"CEILING",
			"CELL",
			"CHOOSE",
			"COUNTA",
			"DATE",
			"DAYS",
			"FIND",
			"FINDB",
			"FORMULATEXT",
			"IF",
			"INDIRECT",
			"INDEX",
			"LEFT",
			"LEN",
			"LOOKUP",
			"MATCH",
			"RIGHT",
			"MAX",
			"SUBSTITUTE",
			"STDEV",
			"SUM",
			"SUMIFS",
			"VLOOKUP",
			"OR",
			"address",
			"col",
			"row"
		});

	/**
	 * Returns whatever the chosen handler returns. Errors surface as EvalException with an
	 * error-code text, CellInvalidFormulaException for a wrong argument count, or
	 * CellUnsupportedDataException for forms the handlers do not implement.
	 */
	public static CellValue evaluate(String name, IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		// The case numbers must match the entry positions in functionNames. Any other result,
		// including whatever indexOf gives for an unknown name, falls to default.
		switch (functionNames.indexOf(name))
		{
			case 0 /*ABS*/:
				return abs(args, evaluator);
			case 1 /*AND*/:
				return and(args, evaluator);
			case 2 /*AVERAGE*/:
				return average(args, evaluator);
			case 3 /*CEILING*/:
				return ceiling(args, evaluator);
			case 4 /*CELL*/:
				return cell(args, evaluator);
			case 5 /*CHOOSE*/:
				return choose(args, evaluator);
			case 6 /*COUNTA*/:
				return countA(args, evaluator);
			case 7 /*DATE*/:
				return date(args, evaluator);
			case 8 /*DAYS*/:
				return days(args, evaluator);
			case 9 /*FIND*/:
				return find(args, evaluator);
			case 10 /*FINDB*/:
				return findB(args, evaluator);
			case 11 /*FORMULATEXT*/:
				return formulaText(args, evaluator);
			// IF is handled by conditional, because the handler name differs from the function
			// name.
			case 12 /*IF*/:
				return conditional(args, evaluator);
			case 13 /*INDIRECT*/:
				return indirect(args, evaluator);
			case 14 /*INDEX*/:
				return index(args, evaluator);
			case 15 /*LEFT*/:
				return left(args, evaluator);
			case 16 /*LEN*/:
				return len(args, evaluator);
			case 17 /*LOOKUP*/:
				return lookup(args, evaluator);
			case 18 /*MATCH*/:
				return match(args, evaluator);
			case 19 /*RIGHT*/:
				return right(args, evaluator);
			case 20 /*MAX*/:
				return max(args, evaluator);
			case 21 /*SUBSTITUTE*/:
				return substitute(args, evaluator);
			case 22 /*STDEV*/:
				return stdev(args, evaluator);
			case 23 /*SUM*/:
				return sum(args, evaluator);
			case 24 /*SUMIFS*/:
				return sumIfs(args, evaluator);
			case 25 /*VLOOKUP*/:
				return vlookup(args, evaluator);
			case 26 /*OR*/:
				return or(args, evaluator);

			// The names at positions 27 to 29 ("address", "col", "row") also end up here, so they
			// cannot be called as functions.
			default:
				throw new CellUnsupportedDataException(com.aspose.slides.ms.System.StringExtensions.concat("Function ",
					name, " is not supported"));
		}
	}

	/**
	 * Returns silently when minArgs <= args.size() <= maxArgs. Otherwise it builds a message that
	 * depends on the width of the allowed range and throws, so callers can index the required
	 * arguments right after this call.
	 */
	private static void validateArgCount(SpreadsheetFunction info, IGenericList<CellValue> args,
		CellEvaluator evaluator)
	{
		// The count is taken from the list as passed, before any argument is converted or
		// resolved.
		int count = args.size();
		// Both bounds are inclusive. For example, a function with limits 2 and 3 accepts two or
		// three arguments and rejects one or four.
		if (info.minArgs <= count && count <= info.maxArgs)
			return;

		String message;
		// Fixed arity: the message names the one exact count, e.g. "must have 3 argument(s)".
		if (info.minArgs == info.maxArgs)
		{
			message = com.aspose.slides.ms.System.StringExtensions.format(
				"The {0} function must have {1} argument(s).", info.name, info.minArgs);
		}
		else if (info.minArgs + 1 == info.maxArgs)
		{
			message = com.aspose.slides.ms.System.StringExtensions.format(
				"The {0} function must have {1} argument(s).", info.name, info.minArgs, " or ", info.maxArgs);
		}
		else if (info.minArgs + 2 == info.maxArgs)
		{
			// For a range of three counts the second placeholder holds a list built separately;
			// limits 1 and 3 give "1,2 or 3".
			message = com.aspose.slides.ms.System.StringExtensions.format(
				"The {0} function must have {1} argument(s).", info.name,
				com.aspose.slides.ms.System.StringExtensions.format("{0},{1} or {2}", info.minArgs, info.minArgs + 1, info.maxArgs));
		}
		else if (count < info.minArgs)
		{
			// Wider ranges with too few arguments report only the lower bound as a minimum.
			message = com.aspose.slides.ms.System.StringExtensions.format(
				"The {0} function must have at least {1} argument(s).", info.name, info.minArgs);
		}
		else
		{
			// The remaining case is a wide range with too many arguments.
			message = com.aspose.slides.ms.System.StringExtensions.format(
				"The {0} function must have {1} argument(s).", info.name, info.minArgs);
		}

		// The exception carries a text reference to the formula's cell, taken from the evaluator's
		// context, as the location of the bad formula.
		String cellRef = evaluator.getContext().getReference(0, true);
		throw new CellInvalidFormulaException(message, cellRef);
	}

	private static CellValue abs(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.ABS, args, evaluator);
		double arg0 = args.get_Item(0).toDouble(evaluator);
		return new CellValue(com.aspose.slides.ms.System.IndexMath.abs(arg0));
	}

	/**
	 * Flattens every argument through its toExpression iterator, so a range argument adds one term
	 * per value it yields. For example, the arguments 2 and a range yielding 4 and 6 give
	 * (2+4+6)/3 = 4.
	 */
	private static CellValue average(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.AVERAGE, args, evaluator);
		double result = 0;
		int count = 0;
		Iterator<CellValue> enumerator = args.iterator();
		try
		{
			// The outer loop walks arguments and the inner loop walks the values each argument
			// expands to; count grows once per value, not once per argument.
			while (enumerator.hasNext())
			{
				CellValue arg = enumerator.next();
				Expression2 iterator = arg.toExpression(evaluator);
				while (iterator.hasNext())
				{
					result += iterator.next().doubleValue();
					count++;
				}
			}
		}
		finally
		{
			// Disposes the argument iterator only if it implements IDisposable. The same finally
			// pattern guards every iterator in this class, so an early throw still releases it.
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(enumerator, IDisposable.class))
				((IDisposable)enumerator).dispose();
		}

		// An empty total count would divide by zero, so it is reported as the spreadsheet error
		// "#DIV/0!" instead.
		if (count == 0)
			throw new EvalException("#DIV/0!");

		return new CellValue(result / count);
	}

	/**
	 * Rounds the first argument up to a multiple of the second. For example, 7 and 3 give
	 * ceil(2.33)*3 = 9, -7 and -3 give ceil(2.33)*-3 = -9, and -7 and 3 give ceil(-2.33)*3 = -6.
	 */
	private static CellValue ceiling(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.CEILING, args, evaluator);

		// Both arguments are required, so the count check guarantees that positions 0 and 1 exist.
		double arg0 = args.get_Item(0).toDouble(evaluator);
		double arg1 = args.get_Item(1).toDouble(evaluator);

		if (arg0 > 0 && arg1 < 0)
			throw new EvalException("#NUM!");

		// A zero multiple returns 0 before the division below, so ceil never sees an infinite or
		// NaN quotient.
		if (arg1 == 0)
			return new CellValue(0d);

		double result = Math.ceil(arg0 / arg1) * arg1;
		return new CellValue(result);
	}

	/**
	 * Returns information about the referenced cell chosen by the first argument's text: its
	 * absolute address, its column index or its row index.
	 */
	private static CellValue cell(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.CELL, args, evaluator);
		// the second argument must be a reference
		if (args.get_Item(1).getValueType() != 3)
			throw new EvalException("#VALUE!");
		// The info type is the raw value's toString with no reference resolution, and it is looked
		// up in the same name index used by evaluate.
		String infoType = args.get_Item(0).getValue().toString();
		// The cast expects a single-cell reference; the type check above only proves the argument
		// is some kind of reference.
		CellReference address = ((CellReference)(args.get_Item(1).getValue()));
		switch (functionNames.indexOf(infoType))
		{
			// Builds an absolute address such as "$C$5" from the column letters and the row index
			// as stored.
			case 27 /*address*/:
				{
					String column = CellAddressFormatter.indexToColumnLetters(address.getColumn().getIndex());
					String result = com.aspose.slides.ms.System.StringExtensions.format("${0}${1}", column, address.getRow().getIndex());
					// A reference on another sheet gets a quoted sheet prefix. If the workbook has
					// a name, the result looks like "'[Book]Sheet2'!$C$5"; otherwise it looks like
					// "'Sheet2'!$C$5". A reference on the current sheet stays bare.
					if (!com.aspose.slides.ms.System.StringExtensions.equals(evaluator.getContext().getWorksheet().getName(), address.getSheetName()))
					{
						String wbName = ((WorkbookAdapter)evaluator.getContext().getWorksheet().getWorkbook()).getWorkbookName();
						if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(wbName))
							result = com.aspose.slides.ms.System.StringExtensions.format("'[{0}]{1}'!{2}", wbName, address.getSheetName(),
								result);
						else
							result = com.aspose.slides.ms.System.StringExtensions.format("'{0}'!{1}", address.getSheetName(),
								result);
					}
					return new CellValue(result);
				}
			case 28 /*col*/:
				// The column and row cases return the index as text, not as a number value.
				return new CellValue(com.aspose.slides.ms.System.IntegerParser.toString(address.getColumn().getIndex()));
			case 29 /*row*/:
				return new CellValue(com.aspose.slides.ms.System.IntegerParser.toString(address.getRow().getIndex()));
			// Any info type other than the three lower-case names, including function names found
			// in the same index, ends here.
			default:
				throw new EvalException("#VALUE!");
		}
	}

	/**
	 * Returns the argument picked by the 1-based index in the first argument. For example,
	 * CHOOSE(2,"a","b","c") has four arguments, so 2 is within 1..3 and args[2], "b", is returned.
	 */
	private static CellValue choose(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.CHOOSE, args, evaluator);

		// The index is converted with toInt, so a fractional index is handled by that conversion
		// before the range test.
		int index = args.get_Item(0).toInt(evaluator);
		if (index < 1 || index > args.size() - 1)
			throw new EvalException("#VALUE!");

		// The chosen entry is returned as stored, not duplicated.
		return args.get_Item(index);
	}

	/**
	 * Counts cells that hold either a value or a formula string across all reference arguments. A
	 * single cell adds 0 or 1, and a column, row or rectangular area adds one for each non-empty
	 * cell among the cells its range yields.
	 */
	private static CellValue countA(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.COUNTA, args, evaluator);

		// Running total across all arguments, not reset per argument.
		int result = 0;
		// Each reference branch reassigns list before the shared loop below reads it; the
		// single-cell branch skips that loop with continue.
		IGenericEnumerable<EvalResult> list = new List<EvalResult>();
		Iterator<CellValue> arguments = args.iterator();
		try
		{
			while (arguments.hasNext())
			{
				CellValue arg = arguments.next();
				// every argument must be a reference
				if (arg.getValueType() != 3)
					throw new EvalException("#VALUE!");

				if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(arg.getValue(), CellColumnReference.class))
				{
					CellColumnReference col = (CellColumnReference)arg.getValue();
					// A whole-column reference is read as rows 1 to 1000 of that column on the
					// referenced sheet.
					list = evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(col.getSheetName()).getRange(1,
						col.getIndex(), 1000, col.getIndex());
				}
				else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(arg.getValue(), RowReference.class))
				{
					RowReference row = (RowReference)arg.getValue();
					// A whole-row reference is read as columns 1 to 1000 of that row.
					list = evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(row.getSheetName()).getRange(row.getIndex(),
						1, row.getIndex(), 1000);
				}
				else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(arg.getValue(), CellRangeArea.class))
				{
					CellRangeArea range = (CellRangeArea)arg.getValue();
					// An area is read as the rectangle from its first cell to its last, using row
					// and column indexes from both corners.
					list = evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(range.getSheetName()).getRange(
						((CellReference)range.getFirst()).getRow().getIndex(),
						((CellReference)range.getFirst()).getColumn().getIndex(),
						((CellReference)range.getLast()).getRow().getIndex(),
						((CellReference)range.getLast()).getColumn().getIndex());
				}
				else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(arg.getValue(), CellReference.class))
				{
					// A single cell is looked up directly; the cast assumes the worksheet hands
					// back ChartCellAdapter cells, as the range loop also does.
					ChartCellAdapter cell = (ChartCellAdapter)(evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(
						((CellReference)arg.getValue()).getSheetName()).getCell(
							((CellReference)arg.getValue()).getRow().getIndex(),
							((CellReference)arg.getValue()).getColumn().getIndex()));
					// A cell counts when either its stored value or its formula string is
					// non-null, so a formula cell counts even with no value yet.
					if (cell.getImpl().getValue() != null || cell.getImpl().getFormulaString() != null)
						result++;

					// Skips the range loop, which would otherwise read a list left over from an
					// earlier argument or a null list.
					continue;
				}
				else
				{
					// A reference of any other kind is rejected with "#VALUE!".
					throw new EvalException("#VALUE!");
				}

				Iterator<EvalResult> cellEnumerator = list.iterator();
				try
				{
					while (cellEnumerator.hasNext())
					{
						ChartCellAdapter cell = (ChartCellAdapter) cellEnumerator.next();
						// A cell with neither a value nor a formula is skipped; every other cell
						// adds one.
						if (cell.getImpl().getValue() == null && cell.getImpl().getFormulaString() == null)
							continue;

						result++;
					}
				}
				finally
				{
					if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(cellEnumerator, IDisposable.class))
						((IDisposable)cellEnumerator).dispose();
				}

				// Clears the range so the next argument cannot reuse it by accident.
				list = null;
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(arguments, IDisposable.class))
				((IDisposable)arguments).dispose();
		}

		return new CellValue(result);
	}

	/**
	 * Builds a date serial number from year, month and day, using the workbook's date system for
	 * the base serial of the month.
	 */
	private static CellValue date(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.DATE, args, evaluator);

		// All three parts go through toInt, so fractional inputs are reduced by that conversion
		// first.
		int year = args.get_Item(0).toInt(evaluator);
		int month = args.get_Item(1).toInt(evaluator);
		int day = args.get_Item(2).toInt(evaluator);

		if (year < 0)
			throw new EvalException("#NUM!");
		// Years 0 to 1899 are taken as offsets from 1900, so 99 becomes 1999 and 0 becomes 1900.
		if (year < 1900)
			year += 1900;
		if (month <= 0)
			throw new EvalException("#NUM!");
		// Day 0 is allowed and lands one day before the first of the month after the arithmetic
		// below.
		if (day < 0)
			throw new EvalException("#NUM!");

		// Months past 12 roll into later years. Month 14 gives offset (13/12) = 1, so month 2 of
		// the next year. Month 12 gives offset 11/12 = 0 and stays 12. Month 25 gives offset 2 and
		// month 1.
		int offset = (month - 1) / 12;
		month = month - (offset * 12);
		int fullYear = year + offset;
		int dateSystem = ((WorkbookAdapter)evaluator.getContext().getWorksheet().getWorkbook()).getDateSystem();
		// Asks for the serial of the first day of the target month. The day is added afterwards,
		// so days beyond the month's length simply run into the following month.
		com.aspose.slides.ms.System.Nullable baseDate = new com.aspose.slides.ms.System.Nullable<>(ExcelDateConverter.dateToSerial(fullYear, month, 1, dateSystem));
		// A missing serial from the converter is reported as "#VALUE!".
		if (!baseDate.hasValue())
			throw new EvalException("#VALUE!");

		// Adds day - 1 to the first-of-month serial. For example, day 1 keeps the base, day 15
		// adds 14 and day 0 subtracts 1.
		double result = (Double)baseDate.getValue() + day - 1.0;
		return new CellValue(result);
	}

	/**
	 * Subtracts the start serial from the end serial after converting both with toInt. For
	 * example, end 45000 and start 44990 give 10.
	 */
	private static CellValue days(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.DAYS, args, evaluator);
		int endDate = args.get_Item(0).toInt(evaluator);
		int startDate = args.get_Item(1).toInt(evaluator);
		return new CellValue((double)endDate - startDate);
	}

	/**
	 * Returns the 1-based position of the first occurrence of the search text at or after the
	 * optional 1-based start (default 1), or "#VALUE!" when none exists.
	 */
	private static CellValue find(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.FIND, args, evaluator);

		String findText = args.get_Item(0).toText(evaluator);
		String text = args.get_Item(1).toText(evaluator);
		// With only two arguments the start defaults to the number 1.
		CellValue start = args.size() < 3 ? new CellValue(1d) : args.get_Item(2);
		start = start.duplicate();
		int startNum = start.toInt(evaluator);
		final int minValue = 1;
		// The allowed start range is 1..1 for empty text and 1..length otherwise, plus one more
		// when the search text is empty. For example, searching "" in "abc" accepts starts 1 to 4.
		int maxValue = minValue;
		if (!com.aspose.slides.ms.System.StringExtensions.equals(text, com.aspose.slides.ms.System.StringExtensions.EMPTY))
		{
			maxValue = text.length();
			if (com.aspose.slides.ms.System.StringExtensions.equals(findText, com.aspose.slides.ms.System.StringExtensions.EMPTY))
				maxValue++;
		}

		// Checked before the empty-search shortcut, so an out-of-range start fails even when
		// nothing is searched for.
		if (startNum < minValue || startNum > maxValue)
			throw new EvalException("#VALUE!");

		// An empty search text matches at the start position itself.
		if (com.aspose.slides.ms.System.StringExtensions.equals(findText, com.aspose.slides.ms.System.StringExtensions.EMPTY))
			return new CellValue(startNum);

		// Non-empty search text cannot occur in empty text.
		if (com.aspose.slides.ms.System.StringExtensions.equals(text, com.aspose.slides.ms.System.StringExtensions.EMPTY))
			throw new EvalException("#VALUE!");

		// The search starts at the zero-based index startNum - 1 and the match index is converted
		// back to 1-based. For example, FIND("c","abcabc",4) searches from index 3, finds index 5
		// and returns 6.
		int index = com.aspose.slides.ms.System.StringExtensions.indexOf(text, findText, startNum - 1);
		if (index == -1)
			throw new EvalException("#VALUE!");

		return new CellValue((index + 1d));
	}

	/**
	 * Works like find, but start and result positions count bytes in the workbook's charset
	 * encoding, not characters.
	 */
	private static CellValue findB(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.FINDB, args, evaluator);
		String findText = args.get_Item(0).toText(evaluator);
		String text = args.get_Item(1).toText(evaluator);
		CellValue start = args.size() < 3 ? new CellValue(1d) : args.get_Item(2);
		start = start.duplicate();
		int startNum = start.toInt(evaluator);
		// The encoding is looked up by the name of the workbook's charset, so the results change
		// with that setting.
		com.aspose.slides.internal.text.Encodings encoding = com.aspose.slides.internal.text.Encodings.getEncoding(((WorkbookAdapter)evaluator.getContext().getWorksheet().getWorkbook()).getCharset().getName());
		char[] chars = com.aspose.slides.ms.System.StringExtensions.toCharArray(text);
		final int minValue = 1;
		int maxValue = minValue;

		if (!com.aspose.slides.ms.System.StringExtensions.equals(text, com.aspose.slides.ms.System.StringExtensions.EMPTY))
		{
			// The byte count sets the upper bound for the start position; an empty search text
			// allows one more position, as in find.
			maxValue += encoding.getByteCount(chars, 0, chars.length - 1);
			if (com.aspose.slides.ms.System.StringExtensions.equals(findText, com.aspose.slides.ms.System.StringExtensions.EMPTY))
				maxValue++;
		}

		if (startNum < minValue || startNum > maxValue)
			throw new EvalException("#VALUE!");

		// The empty-search and empty-text rules match those in find.
		if (com.aspose.slides.ms.System.StringExtensions.equals(findText, com.aspose.slides.ms.System.StringExtensions.EMPTY))
			return new CellValue(startNum);

		if (com.aspose.slides.ms.System.StringExtensions.equals(text, com.aspose.slides.ms.System.StringExtensions.EMPTY))
			throw new EvalException("#VALUE!");

		int endIndex = 0;
		int bytePos = 1;
		// Walks characters until the byte position reaches the requested start, so endIndex ends
		// as the character index where the search begins. With one byte per character, start 3
		// moves bytePos 1 to 2 to 3 and gives endIndex 2.
		while (bytePos < startNum)
			bytePos += encoding.getByteCount(chars, endIndex++, 1);
		// The search itself runs on characters; only the start and the result are converted
		// between bytes and characters.
		int index = com.aspose.slides.ms.System.StringExtensions.indexOf(text, findText, endIndex);
		if (index == -1)
			throw new EvalException("#VALUE!");

		// The result is the byte length of the text before the match plus one. For example, if the
		// one character before the match takes 2 bytes, the result is 3.
		int result = encoding.getByteCount(com.aspose.slides.ms.System.StringExtensions.substring(text, 0, index));
		result++;

		return new CellValue(result);
	}

	/**
	 * Returns the formula text of one referenced cell. Any value that is not a single-cell
	 * reference, including an area, gives "#VALUE!".
	 */
	private static CellValue formulaText(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.FORMULATEXT, args, evaluator);

		CellValue arg = args.get_Item(0).duplicate();
		// Both tests are needed: type 3 marks a reference, and the instance check narrows it to
		// one cell rather than a column, row or area.
		if (arg.getValueType() == 3 &&
			com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(arg.getValue(), CellReference.class))
		{
			CellReference address = (CellReference)arg.getValue();

			// The cell is fetched from the sheet named in the reference, which may differ from the
			// formula's own sheet.
			ChartCellAdapter cell = (ChartCellAdapter)(evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(((CellReference)arg.getValue()).getSheetName()).getCell(((CellReference)arg.getValue()).getRow().getIndex(),
				((CellReference)arg.getValue()).getColumn().getIndex()));
			return new CellValue(cell.getFormulaText(0));
		}
		else
		{
			throw new EvalException("#VALUE!");
		}
	}

	/**
	 * Turns a column, row or area reference into the cells its range yields, using the same
	 * 1..1000 bounds for whole columns and rows as countA. A single-cell reference is not accepted
	 * here, so callers must handle it first, as stdev does.
	 */
	private static IGenericEnumerable<EvalResult> collectReferenceCells(CellValue arg, CellEvaluator evaluator)
	{
		IGenericList list;
		if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(arg.getValue(), CellColumnReference.class))
		{
			CellColumnReference col = (CellColumnReference)arg.getValue();
			list = evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(col.getSheetName()).getRange(1,
				col.getIndex(), 1000, col.getIndex());
		}
		else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(arg.getValue(), RowReference.class))
		{
			RowReference row = (RowReference)arg.getValue();
			list = evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(row.getSheetName()).getRange(row.getIndex(),
				1, row.getIndex(), 1000);
		}
		else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(arg.getValue(), CellRangeArea.class))
		{
			CellRangeArea range = (CellRangeArea)arg.getValue();
			list = evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(range.getSheetName()).getRange(
				((CellReference)range.getFirst()).getRow().getIndex(),
				((CellReference)range.getFirst()).getColumn().getIndex(),
				((CellReference)range.getLast()).getRow().getIndex(),
				((CellReference)range.getLast()).getColumn().getIndex());
		}
		else
		{
			// Any value that is not one of the three range kinds is rejected with "#VALUE!".
			throw new EvalException("#VALUE!");
		}
		return list;
	}

	/**
	 * Evaluates IF: returns the second argument when the first converts to true, otherwise the
	 * third, or the boolean FALSE when there is no third argument.
	 */
	private static CellValue conditional(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.IF, args, evaluator);

		boolean condition = args.get_Item(0).toBoolean(evaluator);
		// A branch whose value is null yields the number 0, so IF(TRUE, <empty>) gives 0 instead
		// of an empty value.
		CellValue thenVal = args.get_Item(1).getValue() == null ? new CellValue(0d) : args.get_Item(1);
		thenVal = thenVal.duplicate();
		// The second and third arguments are never converted, so their types pass through
		// unchanged.
		if (condition)
		{
			return thenVal;
		}
		else if (args.size() < 3)
		{
			// A false condition with no else argument returns the boolean FALSE, not 0.
			return new CellValue(false);
		}
		else
		{
			// The else branch gets the same null-to-0 rule, but it returns the stored entry
			// without duplicating it.
			return args.get_Item(2).getValue() == null ? new CellValue(0d) : args.get_Item(2);
		}
	}

	/**
	 * Parses the first argument's text as a reference and returns it as a reference value, shifted
	 * by offsetBy against the current cell's reference in every branch.
	 */
	private static CellValue indirect(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.INDIRECT, args, evaluator);

		// The text form comes from asString, so a reference argument is first resolved to the text
		// held in the referenced cell.
		String refText = asString(args.get_Item(0).duplicate(), evaluator);

		// The optional second argument chooses the notation; when it is absent the text is treated
		// as A1 style.
		if (args.size() > 1)
		{
			boolean[] a1Holder = { false };
			// The flag goes through its text form, so a boolean argument is formatted by asString
			// and parsed back; text that does not parse as a boolean gives "#VALUE!".
			boolean converted = com.aspose.slides.ms.System.BooleanUtil.tryParseBoolean(
				asString(args.get_Item(1).duplicate(), evaluator), a1Holder);
			boolean a1 = a1Holder[0];

			if (!converted)
				throw new EvalException("#VALUE!");
			// A false flag means R1C1 notation, parsed against the current sheet's name.
			if (!a1)
				return new CellValue(CellReferenceParser.parseR1C1Reference(refText, evaluator.getContext().getWorksheet().getName()).offsetBy(evaluator.getContext().getCellReference()));
		}

		// The colon test comes before the sheet test, so "Sheet1!A1:B2" is parsed as an area
		// rather than as a single sheet-qualified cell.
		if (com.aspose.slides.ms.System.StringExtensions.contains(refText, ":"))
		{
			IReference range = CellAddressFormatter.parseReference(refText, evaluator.getContext()).offsetBy(evaluator.getContext().getCellReference());
			return new CellValue(range);
		}

		// Text with a sheet prefix but no colon is parsed as one cell on the named sheet.
		if (com.aspose.slides.ms.System.StringExtensions.contains(refText, "!"))
			return new CellValue(CellAddressFormatter.parseSheetCellReference(refText, evaluator.getContext().getColumn(), evaluator.getContext().getRow()).offsetBy(evaluator.getContext().getCellReference()));

		// Plain A1 text is taken as a cell on the current sheet, with the current column and row
		// passed to the parser.
		return new CellValue(CellAddressFormatter.parseCellReference(refText, evaluator.getContext().getColumn(), evaluator.getContext().getRow(),
			evaluator.getContext().getWorksheet().getName()).offsetBy(evaluator.getContext().getCellReference()));
	}

	/**
	 * Skips the count check; a null or empty list gives FALSE. Arguments are converted in order
	 * and the first one that is true returns TRUE, so later arguments are never converted.
	 */
	private static CellValue or(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		if (args != null && args.size() != 0)
		{
			for (int i = 0; i < args.size(); i++)
			{
				if (args.get_Item(i).toBoolean(evaluator))
				{
					return new CellValue(true);
				}
			}
			return new CellValue(false);
		}
		else
		{
			return new CellValue(false);
		}
	}

	/**
	 * Skips the count check and returns FALSE for a null or empty list, not TRUE. The first
	 * argument that converts to false returns FALSE at once, so later arguments are not converted.
	 */
	private static CellValue and(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		if (args != null && args.size() != 0)
		{
			for (int i = 0; i < args.size(); i++)
			{
				if (args.get_Item(i).toBoolean(evaluator) == false)
					return new CellValue(false);
			}
			return new CellValue(true);
		}
		else
			return new CellValue(false);
	}

	/**
	 * Implements only the reference form of INDEX. The first argument must be a reference, the
	 * second is the position used as rowNum, and the optional third (held in rowArg) is a column
	 * position. The result is a reference value, not the cell's content.
	 */
	private static CellValue index(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.INDEX, args, evaluator);
		// The reference is kept so the zero cases below can return it whole.
		CellValue arrayArg = args.get_Item(0).duplicate();
		int rowNum = args.get_Item(1).toInt(evaluator);
		// rowArg stays empty unless a third argument exists, and its hasValue decides the
		// one-argument-position and two-argument-position paths below.
		com.aspose.slides.ms.System.Nullable<CellValue> rowArg = new com.aspose.slides.ms.System.Nullable<CellValue>();
		if (args.size() > 2)
			rowArg = new com.aspose.slides.ms.System.Nullable<CellValue>(args.get_Item(2).duplicate());
		com.aspose.slides.ms.System.Nullable<CellValue> colNumVal = new com.aspose.slides.ms.System.Nullable<CellValue>();
		// A fourth argument is only validated and then rejected further down.
		if (args.size() > 3)
			colNumVal = new com.aspose.slides.ms.System.Nullable<CellValue>(args.get_Item(3).duplicate());

		if (arrayArg.getValueType() == 3)
		{
			IReference arg = (IReference)arrayArg.getValue();

			// The reference is turned into a FormulaBody that knows its shape and size; null means
			// the reference could not be evaluated.
			FormulaBody body = evaluator.getContext().getWorksheet().evaluate(arg);
			if (body == null)
				throw new EvalException("#VALUE!");

			if (rowNum < 0)
				throw new EvalException("#VALUE!");
			// For a single-row body with no third argument, the one position counts along the row,
			// so it is bounded by the column count; otherwise it is bounded by the row count.
			if (body.isHorizontal() && !rowArg.hasValue())
			{
				if (rowNum > body.getColumnCount())
					throw new EvalException("#REF!");
			}
			else
			{
				if (rowNum > body.getRowCount())
					throw new EvalException("#REF!");
			}

			int rowIndex = -1;
			if (rowArg.hasValue())
			{
				// The third argument is a column position, bounded by the body's column count,
				// with "#REF!" past the end.
				rowIndex = rowArg.getValue().toInt(evaluator);
				if (rowIndex < 0)
					throw new EvalException("#VALUE!");
				if (rowIndex > body.getColumnCount())
					throw new EvalException("#REF!");
			}
			int colIndex = -1;
			if (colNumVal.hasValue())
			{
				int colNum = colNumVal.getValue().toInt(evaluator);
				if (colNum < 0)
					throw new EvalException("#VALUE!");
				// Any non-negative fourth argument reaches this throw, so area selection never
				// runs.
				throw new CellUnsupportedDataException("The INDEX function does not support reference areas.");
			}

			// Position 0 selects a whole line: with no third argument only a one-row or one-column
			// body is returned whole, and a two-dimensional one gives "#REF!".
			if (rowNum == 0)
			{
				if (!rowArg.hasValue())
				{
					if (body.isHorizontal() || body.isVertical())
						return arrayArg;
					else
						throw new EvalException("#REF!");
				}
				else
				{
					// With row 0 and column 0 the whole reference is returned; with row 0 and
					// column n the whole n-th column is returned.
					if (rowIndex == 0)
						return arrayArg;
					else
						return new CellValue(body.getColumn(rowIndex).getReference());
				}
			}
			else
			{
				if (!rowArg.hasValue())
				{
					// With a single position, a one-row body is indexed as (1, n) and a one-column
					// body as (n, 1). For example, INDEX(A1:A5, 3) gives the reference at (3, 1),
					// the body's third cell.
					if (body.isHorizontal())
						return new CellValue(body.getCell(1, rowNum).getCellReference());
					else if (body.isVertical())
						return new CellValue(body.getCell(rowNum, 1).getCellReference());
					else
						throw new EvalException("#REF!");
				}
				else
				{
					// With two positions, column 0 returns the whole rowNum-th row and any other
					// column returns the single cell at (rowNum, column).
					if (rowIndex == 0)
						return new CellValue(body.getRow(rowNum).getReference());
					else
						return new CellValue(body.getCell(rowNum, rowIndex).getCellReference());
				}
			}
		}
		else
			throw new CellUnsupportedDataException("The INDEX function supports the reference form only.");
	}

	/**
	 * Returns the leading characters of the text form of the first argument. With one argument it
	 * returns the first character, or the empty text unchanged.
	 */
	private static CellValue left(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.LEFT, args, evaluator);

		String text = asString(args.get_Item(0).duplicate(), evaluator);

		if (args.size() == 1)
			return new CellValue(text.length() == 0 ? text : com.aspose.slides.ms.System.CharUtils.charToString(text.charAt(0)));

		// Holds the parsed count written by tryParse, which uses an out-array in place of a
		// reference parameter.
		int[] out = { 0 };
		String temp = asString(args.get_Item(1).duplicate(), evaluator);
		boolean parsed;
		// The count is parsed from the argument's text form, so a count whose text is not an
		// integer ends in "#VALUE!" below.
		parsed = com.aspose.slides.ms.System.IntegerParser.tryParse(temp, out);

		int len = out[0];
		if (parsed)
		{
			if (len < 0)
				throw new EvalException("#VALUE!");

			// A count at or above the length returns the whole text, so substring is never asked
			// to go past the end.
			if (text.length() <= len)
				return new CellValue(text);

			// For example, LEFT("hello",3) takes indexes 0..2, giving "hel".
			return new CellValue(com.aspose.slides.ms.System.StringExtensions.substring(text, 0, len));
		}

		throw new EvalException("#VALUE!");
	}

	/**
	 * Returns the character count of the argument's text form. Numbers are counted after
	 * formatDouble formats them, and references after they are resolved to their cell's value.
	 */
	private static CellValue len(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.ABS, args, evaluator);
		return new CellValue(asString(args.get_Item(0).duplicate(), evaluator).length());
	}

	/**
	 * Implements the vector form of LOOKUP. It finds the last entry that is not above the lookup
	 * value in a one-row or one-column vector and returns the cell at the same offset in the
	 * result vector, which defaults to the lookup vector itself.
	 */
	private static CellValue lookup(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.LOOKUP, args, evaluator);

		// A reference as the lookup value is resolved to the referenced cell's value first, so the
		// search compares values, not references.
		CellValue lookupValue = args.get_Item(0).resolveReference(evaluator.getContext()).duplicate();
		CellValue vector = args.get_Item(1).duplicate();
		// When there is no third argument the result vector is the lookup vector.
		CellValue resultVectorRef = args.size() < 3 ? vector : args.get_Item(2);
		resultVectorRef = resultVectorRef.duplicate();

		if (vector.getValueType() != 3)
		{
			throw new CellUnsupportedDataException("The LOOKUP function supports the vector form only.");
		}

		IReference vecRef = (IReference)vector.getValue();
		FormulaBody vectorBody = evaluator.getContext().getWorksheet().evaluate(vecRef);
		if (vectorBody == null)
			throw new EvalException("#VALUE!");
		// A two-dimensional lookup range is reported as unsupported, not as an error value.
		if (!vectorBody.isHorizontal() && !vectorBody.isVertical())
			throw new CellUnsupportedDataException("The LOOKUP function does not support two-dimensional cell ranges.");

		// Passing true asks for the scan that stops at the first entry above the lookup value. For
		// example, 1,3,5,7 with lookup 6 gives offset 2 (the 5); nothing not above the value gives
		// -1 and then "#N/A".
		int foundInd = findApproximateIndex(lookupValue.duplicate(), vectorBody, true, evaluator);
		if (foundInd == -1)
			throw new EvalException("#N/A");

		FormulaBody resultVectorBody = null;
		if (resultVectorRef.getValueType() != 3)
		{
			throw new CellUnsupportedDataException("The LOOKUP function supports the vector form only.");
		}

		IReference resRef = (IReference)(resultVectorRef.getValue());
		resultVectorBody = evaluator.getContext().getWorksheet().evaluate(resRef);

		if (resultVectorBody == null)
			throw new EvalException("#VALUE!");
		if (!resultVectorBody.isHorizontal() && !resultVectorBody.isVertical())
		{
			throw new EvalException("#N/A");
		}

		// The offset is applied from the result vector's own first cell along its own orientation,
		// so the two vectors may lie in different directions. For example, offset 2 in a vertical
		// B1:B4 lands on B3.
		int row = resultVectorBody.getFirstRow();
		int col = resultVectorBody.getFirstColumn();

		if (resultVectorBody.isHorizontal())
			col += foundInd;
		else
			row += foundInd;

		// The cell is read from the result body's sheet by absolute row and column, and a null
		// cell maps to "#N/A".
		EvalResult result = resultVectorBody.getSheet().getCell(row, col);
		if (result == null)
			throw new EvalException("#N/A");

		// Returns the cell's value as a CellValue, not a reference to it.
		return CellValue.fromEvalResult(result);
	}

	/**
	 * Searches the first column of the table for the lookup value and returns the value in the
	 * same row at the 1-based column given by the third argument.
	 */
	private static CellValue vlookup(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.VLOOKUP, args, evaluator);
		CellValue lookupValue = args.get_Item(0).resolveReference(evaluator.getContext()).duplicate();
		CellValue table = args.get_Item(1).duplicate();
		int colIndex = args.get_Item(2).toInt(evaluator);
		// The fourth argument defaults to TRUE, which selects approximate matching.
		CellValue rangeLookup = args.size() < 4 ? new CellValue(true) : args.get_Item(3);
		rangeLookup = rangeLookup.duplicate();
		boolean range = rangeLookup.toBoolean(evaluator);

		if (table.getValueType() != 3)
		{
			throw new CellUnsupportedDataException("The VLOOKUP function requires a cell range reference as the second argument.");
		}

		IReference tRef = (IReference)table.getValue();

		FormulaBody tableBody = evaluator.getContext().getWorksheet().evaluate(tRef);
		if (tableBody == null)
			throw new EvalException("#VALUE!");

		// Column positions below 1 give "#VALUE!" and positions past the table's width give
		// "#REF!". The checks run after the table reference is evaluated, so a bad table fails
		// first.
		if (colIndex < 1)
			throw new EvalException("#VALUE!");
		if (colIndex > tableBody.getColumnCount())
			throw new EvalException("#REF!");

		int foundIndex;
		// Approximate mode takes the last entry not above the value before the first entry above
		// it; exact mode takes the first entry that compares equal.
		if (range)
		{
			foundIndex = findApproximateIndex(lookupValue.duplicate(), tableBody.getColumn(1), true, evaluator);
		}
		else
		{
			foundIndex = findExactIndex(lookupValue.duplicate(), tableBody.getColumn(1), evaluator);
		}

		if (foundIndex == -1)
			throw new EvalException("#N/A");

		// The found offset is relative to the table's first row, and the column is the table's
		// first column plus colIndex - 1. For a table starting at row 2, column 2, offset 4 and
		// colIndex 3 give row 6, column 4.
		int row = tableBody.getFirstRow() + foundIndex;
		int col = tableBody.getFirstColumn() + colIndex - 1;

		EvalResult result = tableBody.getSheet().getCell(row, col);
		return CellValue.fromEvalResult(result);
	}

	/**
	 * Returns the 1-based position of the lookup value in a one-row or one-column range, with the
	 * search mode taken from the sign of the optional third argument.
	 */
	private static CellValue match(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.MATCH, args, evaluator);

		CellValue lookupValue = args.get_Item(0).resolveReference(evaluator.getContext()).duplicate();
		CellValue lookupArray = args.get_Item(1).duplicate();
		// The match type defaults to 1, which is the ascending approximate search.
		CellValue matchTypeVal = args.size() < 3 ? new CellValue(1d) : args.get_Item(2);
		matchTypeVal = matchTypeVal.duplicate();
		double matchType = matchTypeVal.toDouble(evaluator);

		// Only a reference is accepted as the lookup array; array constants are reported as
		// unsupported.
		if (lookupArray.getValueType() != 3)
		{
			throw new CellUnsupportedDataException("The MATCH function supports the vector form only.");
		}

		IReference eRef = (IReference)lookupArray.getValue();

		FormulaBody body = evaluator.getContext().getWorksheet().evaluate(eRef);
		if (body == null)
			throw new EvalException("#VALUE!");
		// Unlike LOOKUP, a two-dimensional range here gives the error value "#N/A" rather than an
		// unsupported exception.
		if (!body.isHorizontal() && !body.isVertical())
			throw new EvalException("#N/A");

		int ind;
		// A negative type scans a descending list with more = false, a positive type scans an
		// ascending one with more = true, and zero requires an exact match.
		if (matchType < 0)
			ind = findApproximateIndex(lookupValue.duplicate(), body, false, evaluator);
		else if (matchType > 0)
			ind = findApproximateIndex(lookupValue.duplicate(), body, true, evaluator);
		else
			ind = findExactIndex(lookupValue.duplicate(), body, evaluator);

		if (ind == -1)
			throw new EvalException("#N/A");

		// Converts the zero-based offset to a 1-based position, so a match on the first cell
		// returns 1.
		return new CellValue(ind + 1d);
	}

	/**
	 * Mirrors left but takes characters from the end. With one argument it returns the last
	 * character, or the empty text unchanged.
	 */
	private static CellValue right(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.RIGHT, args, evaluator);

		String text = asString(args.get_Item(0).duplicate(), evaluator);

		// The empty-text test guards charAt against index -1.
		if (args.size() == 1)
			return new CellValue(text.length() == 0 ? text : com.aspose.slides.ms.System.CharUtils.charToString(text.charAt(text.length() - 1)));

		int[] out = { 0 };
		String temp = asString(args.get_Item(1).duplicate(), evaluator);
		boolean parsed;
		parsed = com.aspose.slides.ms.System.IntegerParser.tryParse(temp, out);

		int len = out[0];
		if (parsed)
		{
			if (len < 0)
				throw new EvalException("#VALUE!");

			if (text.length() <= len)
				return new CellValue(text);

			// Keeps the last len characters. For example, RIGHT("hello",2) starts at index 5 - 2 =
			// 3 and gives "lo".
			return new CellValue(com.aspose.slides.ms.System.StringExtensions.substring(text, text.length() - len));
		}

		throw new EvalException("#VALUE!");
	}

	/**
	 * Takes the largest number yielded by any argument's toExpression iterator, so ranges and
	 * plain numbers are compared together.
	 */
	private static CellValue max(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.MAX, args, evaluator);

		// Starts at the most negative finite double so any real value can replace it.
		double max = -Double.MAX_VALUE;
		Iterator<CellValue> enumerator = args.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				CellValue arg = enumerator.next();
				Expression2 iterator = arg.toExpression(evaluator);
				while (iterator.hasNext())
				{
					double val = iterator.next().doubleValue();
					if (val > max)
					{
						max = val;
					}
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(enumerator, IDisposable.class))
				((IDisposable)enumerator).dispose();
		}
		// When no value was yielded the start value is still in place, and the result becomes 0.
		if (max == -Double.MAX_VALUE)
			max = 0;
		return new CellValue(max);
	}

	/**
	 * Replaces the old text with the new text, either everywhere or, when a fourth argument is
	 * given, only at that numbered occurrence.
	 */
	private static CellValue substitute(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.SUBSTITUTE, args, evaluator);

		String text = asString(args.get_Item(0).duplicate(), evaluator);
		String oldText = asString(args.get_Item(1).duplicate(), evaluator);
		String newText = asString(args.get_Item(2).duplicate(), evaluator);

		// Without an instance number every occurrence is replaced in one call.
		if (args.size() <= 3)
		{
			return new CellValue(com.aspose.slides.ms.System.StringExtensions.replace(text, oldText, newText));
		}
		else
		{
			// The type check runs on the raw argument, before any reference is resolved, and only
			// value type 1 passes.
			CellValue temp = args.get_Item(3);
			// the instance number must be a number
			if (temp.getValueType() != 1)
				throw new EvalException("#VALUE!");

			double instance = args.get_Item(3).toDouble(evaluator);

			int count = 0;
			// Tries every start index, moving one character at a time, so overlapping occurrences
			// are counted. For example, "aa" in "aaa" is found at indexes 0 and 1.
			for (int index = 0; index <= text.length() - oldText.length(); index++)
			{
				if (com.aspose.slides.ms.System.StringExtensions.equals(com.aspose.slides.ms.System.StringExtensions.substring(text, index, oldText.length()),
					oldText))
				{
					count++;
					// The occurrence number is compared as a double, so only a whole instance
					// value can ever equal the integer count.
					if (count == instance)
					{
						// Splices the new text over just this occurrence. For example,
						// SUBSTITUTE("aaa","aa","b",2) gives "a" + "b" + "" = "ab".
						return new CellValue(com.aspose.slides.ms.System.StringExtensions.concat(com.aspose.slides.ms.System.StringExtensions.substring(text, 0, index),
							newText,
							com.aspose.slides.ms.System.StringExtensions.substring(text, index + oldText.length())));
					}
				}
			}

			// If the requested occurrence is never reached, the text is returned unchanged.
			return new CellValue(text);
		}
	}

	/**
	 * Computes the sample standard deviation: the square root of the sum of squared deviations
	 * from the mean, divided by n - 1. For example, 2,4,4,4,5,5,7,9 have mean 5 and squared
	 * deviations totalling 32, so the result is sqrt(32/7), about 2.138.
	 */
	private static CellValue stdev(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.STDEV, args, evaluator);

		// Collects every number first, because the mean must be known before the squared
		// deviations can be summed.
		IGenericList<java.lang.Double> list = new List<java.lang.Double>();
		Iterator<CellValue> argIterator = args.iterator();
		try
		{
			while (argIterator.hasNext())
			{
				CellValue arg = argIterator.next();
				// A reference argument contributes the numbers in its cells, and any referenced
				// cell whose value type is not a number aborts with "#VALUE!".
				if (arg.getValueType() == 3)
				{
					// A single cell is read directly, because collectReferenceCells does not
					// accept single-cell references.
					if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(arg.getValue(), CellReference.class))
					{
						ChartCellAdapter cell = (ChartCellAdapter)(evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(
							((CellReference)arg.getValue()).getSheetName()).getCell(
								((CellReference)arg.getValue()).getRow().getIndex(),
								((CellReference)arg.getValue()).getColumn().getIndex()));
						if (cell.getImpl().getValueType() != 1)
							throw new EvalException("#VALUE!");
						list.addItem(com.aspose.slides.internal.conversion.ValueConverter.castNonNull(cell.getImpl().getValue(), double.class));
					}
					else
					{
						// Columns, rows and areas are expanded by collectReferenceCells; any other
						// reference kind raises "#VALUE!" there.
						Iterator cellEnumerator = collectReferenceCells(arg.duplicate(), evaluator).iterator();
						try
						{
							while (cellEnumerator.hasNext())
							{
								ChartCellAdapter cell = (ChartCellAdapter)cellEnumerator.next();
								if (cell.getImpl().getValueType() != 1)
									throw new EvalException("#VALUE!");
								list.addItem(
									com.aspose.slides.internal.conversion.ValueConverter.castNonNull(cell.getImpl().getValue(), double.class));
							}
						}
						finally
						{
							if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(cellEnumerator, IDisposable.class))
								((IDisposable)cellEnumerator).dispose();
						}
					}

				}
				else if (arg.getValueType() == 1)
					list.addItem(com.aspose.slides.internal.conversion.ValueConverter.castNonNull(arg.getValue(), double.class));
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(argIterator, IDisposable.class))
				((IDisposable)argIterator).dispose();
		}

		// First pass: sums the collected numbers to get the mean.
		double sum = 0;
		Iterator<java.lang.Double> valueIterator = list.iterator();
		try
		{
			while (valueIterator.hasNext())
			{
				sum += com.aspose.slides.internal.conversion.ValueConverter.castNonNull(valueIterator.next(), double.class).doubleValue();
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(valueIterator, IDisposable.class))
				((IDisposable)valueIterator).dispose();
		}
		// The mean divides by the full count of collected numbers.
		double average = sum / list.size();

		double squaredDifferences = 0;
		Iterator<java.lang.Double> squareIterator = list.iterator();
		try
		{
			while (squareIterator.hasNext())
			{
				double value = com.aspose.slides.internal.conversion.ValueConverter.castNonNull(squareIterator.next(), double.class).doubleValue();
				squaredDifferences += (value - average) * (value - average);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(squareIterator, IDisposable.class))
				((IDisposable)squareIterator).dispose();
		}

		// The variance divides by n - 1, which makes it the sample form, not the population form.
		double variance = squaredDifferences / (list.size() - 1);
		return new CellValue(Math.sqrt(variance));
	}

	/**
	 * Adds every number yielded by each argument's toExpression iterator, so plain numbers and
	 * range contents add up the same way.
	 */
	private static CellValue sum(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.SUM, args, evaluator);

		double result = 0;
		Iterator<CellValue> enumerator = args.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				CellValue arg = enumerator.next();
				Expression2 iterator = arg.toExpression(evaluator);
				while (iterator.hasNext())
				{
					result += iterator.next().doubleValue();
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(enumerator, IDisposable.class))
				((IDisposable)enumerator).dispose();
		}

		return new CellValue(result);
	}

	/**
	 * Sums cells of the first range whose matching cells in every criteria range equal the
	 * criteria text. It picks the column-wise pass or the row-wise pass from the sum range's
	 * shape.
	 */
	private static CellValue sumIfs(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		validateArgCount(SpreadsheetFunction.SUMIFS, args, evaluator);

		CellValue sumRange = args.get_Item(0).duplicate();

		// A whole column, or an area whose corners share a column, takes the column-wise pass; a
		// one-cell area also matches here, so it never reaches the row test.
		if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(sumRange.getValue(), CellColumnReference.class) ||
			(com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(sumRange.getValue(), CellRangeArea.class) &&
				((CellReference)((CellRangeArea)sumRange.getValue()).getFirst()).getColumn().getIndex() == ((CellReference)((CellRangeArea)sumRange.getValue()).getLast()).getColumn().getIndex()))
			return new CellValue(sumIfsVertical(args, evaluator));
		else
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(sumRange.getValue(), RowReference.class) ||
			(com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(sumRange.getValue(), CellRangeArea.class) &&
				((CellReference)((CellRangeArea)sumRange.getValue()).getFirst()).getRow().getIndex() == ((CellReference)((CellRangeArea)sumRange.getValue()).getLast()).getRow().getIndex()))
			return new CellValue(sumIfsHorizontal(args, evaluator));
		else
			throw new EvalException("#VALUE!");
	}

	/**
	 * Column-wise SUMIFS: it collects the numeric cells of the sum column keyed by row, then
	 * removes each row that fails any criteria pair, and sums what is left.
	 */
	private static double sumIfsVertical(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		CellColumnReference sumRange;
		// A whole-column reference keeps these defaults and is read as rows 1 to 1000.
		int firstRowSumRange = 1;
		int lastRowSumRange = 1000;
		if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(args.get_Item(0).getValue(), CellColumnReference.class))
		{
			sumRange = (CellColumnReference)args.get_Item(0).getValue();
		}
		else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(args.get_Item(0).getValue(), CellRangeArea.class))
		{
			// An area is reduced to its first column plus its own first and last rows, so the
			// criteria passes and the sum use the same column form.
			sumRange = new CellColumnReference(((CellReference)((CellRangeArea)args.get_Item(0).getValue()).getFirst()).getColumn().getIndex(), true, ((CellReference)((CellRangeArea)args.get_Item(0).getValue()).getFirst()).getColumn().getSheetName());
			firstRowSumRange = ((CellReference)((CellRangeArea)args.get_Item(0).getValue()).getFirst()).getRow().getIndex();
			lastRowSumRange = ((CellReference)((CellRangeArea)args.get_Item(0).getValue()).getLast()).getRow().getIndex();
		}
		else
			throw new EvalException("#VALUE!");

		IGenericEnumerable<EvalResult> sumColumnCells = evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(sumRange.getSheetName()).getRange(firstRowSumRange, sumRange.getIndex(), lastRowSumRange, sumRange.getIndex());
		// Keyed by absolute row number, so criteria cells on the same rows can remove entries
		// regardless of where each range starts.
		Dictionary<java.lang.Integer, java.lang.Double> cellsDictionary = new Dictionary<java.lang.Integer, java.lang.Double>();
		Iterator<EvalResult> sumColumnCellsIterator = sumColumnCells.iterator();
		try
		{
			while (sumColumnCellsIterator.hasNext())
			{
				ChartCellAdapter cell = (ChartCellAdapter) sumColumnCellsIterator.next();
				double[] value = { 0d };
				// Commas are replaced with dots before parsing with the invariant culture, so
				// "1,5" is read as 1.5. Cells whose text does not parse are left out of the
				// dictionary and never summed.
				boolean parsed = com.aspose.slides.ms.System.FloatUtil.tryParse(cell.getString().replace(",", "."), 239, com.aspose.slides.ms.globalization.CultureInfo.getInvariant(),
					value);
				double number = value[0];
				if (parsed)
					cellsDictionary.addItem(cell.getRow(), number);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(sumColumnCellsIterator, IDisposable.class))
				((IDisposable)sumColumnCellsIterator).dispose();
		}

		// Reads criteria ranges and criteria texts in pairs from argument 1: 1 and 2, then 3 and
		// 4, and so on. An unpaired last argument fails the loop test and is ignored.
		for (int argsIndex = 1; argsIndex < args.size() - 1; argsIndex += 2)
		{
			CellColumnReference criteriaRange;
			int firstRowCriteriaRange = 1;
			int lastRowCriteriaRange = 1000;
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(args.get_Item(argsIndex).getValue(), CellColumnReference.class))
			{
				criteriaRange = (CellColumnReference)args.get_Item(argsIndex).getValue();
			}
			else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(args.get_Item(argsIndex).getValue(), CellRangeArea.class))
			{
				criteriaRange = new CellColumnReference(((CellReference)((CellRangeArea)args.get_Item(argsIndex).getValue()).getFirst()).getColumn().getIndex(), true, ((CellReference)((CellRangeArea)args.get_Item(argsIndex).getValue()).getFirst()).getColumn().getSheetName());
				firstRowCriteriaRange = ((CellReference)((CellRangeArea)args.get_Item(argsIndex).getValue()).getFirst()).getRow().getIndex();
				lastRowCriteriaRange = ((CellReference)((CellRangeArea)args.get_Item(argsIndex).getValue()).getLast()).getRow().getIndex();
			}
			else
				throw new EvalException("#VALUE!");

			IGenericEnumerable<EvalResult> criteriaRangeCells = evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(sumRange.getSheetName()).getRange(firstRowCriteriaRange, criteriaRange.getIndex(), lastRowCriteriaRange, criteriaRange.getIndex());
			// The criteria text is the argument's text form from asString, so a number criterion
			// is compared as its formatted text.
			String criteria = asString(args.get_Item(argsIndex + 1).duplicate(), evaluator);
			Iterator<EvalResult> criteriaRangeCellsIterator = criteriaRangeCells.iterator();
			try
			{
				while (criteriaRangeCellsIterator.hasNext())
				{
					ChartCellAdapter cell = (ChartCellAdapter) criteriaRangeCellsIterator.next();
					// Matching is plain text equality with the cell's string, with no operator
					// parsing, so ">5" matches only cells whose text is ">5". A mismatch removes
					// that row's entry.
					if (!com.aspose.slides.ms.System.StringExtensions.equals(cell.getString(), criteria))
						cellsDictionary.removeItemByKey(cell.getRow());
				}
			}
			finally
			{
				if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(criteriaRangeCellsIterator, IDisposable.class))
					((IDisposable)criteriaRangeCellsIterator).dispose();
			}
		}

		// Adds the numbers that survived all criteria. For example, sum cells 10, 20, 30 with
		// criteria cells "a", "b", "c" and criterion "a" leave only row 1's 10.
		double sum = 0;
		Iterator<KeyValuePair<java.lang.Integer, java.lang.Double>> iterator = cellsDictionary.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<java.lang.Integer, java.lang.Double> cell = iterator.next();
				sum += (double)cell.getValue();
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		return sum;
	}

	/**
	 * Row-wise twin of sumIfsVertical: the dictionary is keyed by column, and whole rows are read
	 * as columns 1 to 1000.
	 */
	private static double sumIfsHorizontal(IGenericList<CellValue> args, CellEvaluator evaluator)
	{
		RowReference sumRange;
		int firstColumnSumRange = 1;
		int lastColumnSumRange = 1000;
		if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(args.get_Item(0).getValue(), RowReference.class))
		{
			sumRange = (RowReference)args.get_Item(0).getValue();
		}
		else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(args.get_Item(0).getValue(), CellRangeArea.class))
		{
			// An area is reduced to its first row plus its own first and last columns.
			sumRange = new RowReference(((CellReference)((CellRangeArea)args.get_Item(0).getValue()).getFirst()).getRow().getIndex(), true, ((CellReference)((CellRangeArea)args.get_Item(0).getValue()).getFirst()).getRow().getSheetName());
			firstColumnSumRange = ((CellReference)((CellRangeArea)args.get_Item(0).getValue()).getFirst()).getColumn().getIndex();
			lastColumnSumRange = ((CellReference)((CellRangeArea)args.get_Item(0).getValue()).getLast()).getColumn().getIndex();
		}
		else
			throw new EvalException("#VALUE!");

		IGenericEnumerable<EvalResult> sumRowCells = evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(sumRange.getSheetName()).getRange(sumRange.getIndex(), firstColumnSumRange, sumRange.getIndex(), lastColumnSumRange);
		Dictionary<java.lang.Integer, java.lang.Double> cellsDictionary = new Dictionary<java.lang.Integer, java.lang.Double>();
		Iterator<EvalResult> sumRowCellsIterator = sumRowCells.iterator();
		try
		{
			while (sumRowCellsIterator.hasNext())
			{
				ChartCellAdapter cell = (ChartCellAdapter) sumRowCellsIterator.next();
				double[] value = { 0d };
				// Parses the cell text as it stands with the default overload, without the
				// comma-to-dot swap that the column-wise pass applies.
				boolean parsed = com.aspose.slides.ms.System.FloatUtil.tryParse(cell.getString(), value);
				double number = value[0];
				if (parsed)
					cellsDictionary.addItem(cell.getColumn(), number);
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(sumRowCellsIterator, IDisposable.class))
				((IDisposable)sumRowCellsIterator).dispose();
		}

		// Pairs criteria arguments the same way as the column-wise pass.
		for (int argsIndex = 1; argsIndex < args.size() - 1; argsIndex += 2)
		{
			RowReference criteriaRange;
			int firstColumnCriteriaRange = 1;
			int lastColumnCriteriaRange = 1000;

			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(args.get_Item(argsIndex).getValue(), RowReference.class))
			{
				criteriaRange = (RowReference)args.get_Item(argsIndex).getValue();
			}
			else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(args.get_Item(argsIndex).getValue(), CellRangeArea.class))
			{
				criteriaRange = new RowReference(((CellReference)((CellRangeArea)args.get_Item(argsIndex).getValue()).getFirst()).getRow().getIndex(), true, ((CellReference)((CellRangeArea)args.get_Item(argsIndex).getValue()).getFirst()).getRow().getSheetName());
				firstColumnCriteriaRange = ((CellReference)((CellRangeArea)args.get_Item(argsIndex).getValue()).getFirst()).getColumn().getIndex();
				lastColumnCriteriaRange = ((CellReference)((CellRangeArea)args.get_Item(argsIndex).getValue()).getLast()).getColumn().getIndex();
			}
			else
				throw new EvalException("#VALUE!");

			IGenericEnumerable<EvalResult> criteriaRangeCells = evaluator.getContext().getWorksheet().getWorkbook().getWorksheet(sumRange.getSheetName()).getRange(criteriaRange.getIndex(), firstColumnCriteriaRange, criteriaRange.getIndex(), lastColumnCriteriaRange);
			String criteria = asString(args.get_Item(argsIndex + 1).duplicate(), evaluator);
			Iterator<EvalResult> criteriaRangeCellsIterator = criteriaRangeCells.iterator();
			try
			{
				while (criteriaRangeCellsIterator.hasNext())
				{
					ChartCellAdapter cell = (ChartCellAdapter) criteriaRangeCellsIterator.next();
					// A mismatching criteria cell removes the entry for its column.
					if (!com.aspose.slides.ms.System.StringExtensions.equals(cell.getString(), criteria))
						cellsDictionary.removeItemByKey(cell.getColumn());
				}
			}
			finally
			{
				if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(criteriaRangeCellsIterator, IDisposable.class))
					((IDisposable)criteriaRangeCellsIterator).dispose();
			}
		}

		double sum = 0;
		Iterator<KeyValuePair<java.lang.Integer, java.lang.Double>> iterator = cellsDictionary.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<java.lang.Integer, java.lang.Double> cell = iterator.next();
				sum += (double)cell.getValue();
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		return sum;
	}

	/**
	 * Scans a one-row or one-column body in order and returns the zero-based offset of the last
	 * cell kept before the scan stops, or -1 when no cell was kept. The more flag selects the stop
	 * rule for ascending or descending lists.
	 */
	private static int findApproximateIndex(CellValue val, FormulaBody body, boolean more, CellEvaluator evaluator)
	{
		// Both checks are debug assertions; the shape has to be checked by callers, as lookup and
		// match do before calling.
		com.aspose.slides.ms.diagnostics.Debug.check(body.isHorizontal() || body.isVertical());
		com.aspose.slides.ms.diagnostics.Debug.check(evaluator != null);

		int foundIndex = -1;
		// Holds the comparison result of the last kept cell and is read only by the descending
		// rule.
		int comparisonResult = Integer.MIN_VALUE;
		EvalResult foundTabCell = null;
		CellComparator comparator = new CellComparator(evaluator);

		Iterator<EvalResult> tableColumnEnumerator = body.iterator();
		try
		{
			while (tableColumnEnumerator.hasNext())
			{
				EvalResult tableCell = tableColumnEnumerator.next();
				CellValue tableCellVal = new CellValue();
				// Cells whose conversion throws EvalException, such as cells holding error values,
				// are skipped without ending the scan.
				try
				{
					CellValue.fromEvalResult(tableCell).copyTo(tableCellVal);
				}
				catch (EvalException e)
				{
					continue;
				}
				// Only cells of the same value type as the lookup value are compared, so numbers
				// never match text, and skipped cells can't stop the scan.
				if (tableCellVal.getValueType() != val.getValueType())
				{
					continue;
				}

				// The comparator's result is expected to be a number, read here as negative, zero
				// or positive for the table cell against the lookup value.
				CellValue compareResult = comparator.compare(tableCellVal.duplicate(), val.duplicate()).duplicate();
				if (compareResult.getValueType() != 1)
					throw new InvalidOperationException(com.aspose.slides.ms.System.StringExtensions.format(
						"An unknown type of comparison operation result for operands: '{0}', '{1}'.", tableCellVal.getValue().toString(),
						val.getValue().toString()));

				// The numeric comparison result is reduced to an int, and only its sign is used
				// below.
				int withTabCompareResult = com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.internal.conversion.ValueConverter.castNonNull(compareResult.getValue(), double.class), 14);

				if (more)
				{
					// Ascending rule: stops at the first cell that compares above the lookup
					// value. With 1,3,5,7 and lookup 6, the scan keeps 5 and stops at 7.
					if (withTabCompareResult > 0)
					{
						break;
					}
				}
				else
				{
					// Descending rule: stops at the first cell below the value, or right after an
					// equal cell has been kept. With 9,7,5 and lookup 6 it keeps 7; with 9,6,6 it
					// keeps the first 6.
					if (withTabCompareResult < 0 || foundTabCell != null && comparisonResult == 0)
					{
						break;
					}
				}

				// Reaching here means the cell is kept as the current best candidate.
				comparisonResult = withTabCompareResult;
				foundTabCell = tableCell;
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(tableColumnEnumerator, IDisposable.class))
				((IDisposable)tableColumnEnumerator).dispose();
		}

		// No kept cell means nothing qualified, and callers turn -1 into "#N/A".
		if (foundTabCell == null)
			return -1;

		// The offset is computed from sheet coordinates, so skipped cells still count toward the
		// position.
		if (body.isHorizontal())
			foundIndex = foundTabCell.getColumn() - body.getFirstColumn();
		else
			foundIndex = foundTabCell.getRow() - body.getFirstRow();

		return foundIndex;
	}

	/**
	 * Returns the zero-based offset of the first cell that compares equal to the value, or -1. The
	 * skip rules for cells that fail to convert or differ in type are the same as in
	 * findApproximateIndex.
	 */
	private static int findExactIndex(CellValue val, FormulaBody body, CellEvaluator evaluator)
	{
		com.aspose.slides.ms.diagnostics.Debug.check(body.isHorizontal() || body.isVertical());
		com.aspose.slides.ms.diagnostics.Debug.check(evaluator != null);

		int foundIndex = -1;
		EvalResult foundTabCell = null;
		CellComparator comparator = new CellComparator(evaluator);

		Iterator<EvalResult> tableColumnEnumerator = body.iterator();
		try
		{
			while (tableColumnEnumerator.hasNext())
			{
				EvalResult tableCell = tableColumnEnumerator.next();
				CellValue tableCellVal = new CellValue();
				try
				{
					CellValue.fromEvalResult(tableCell).copyTo(tableCellVal);
				}
				catch (EvalException e)
				{
					continue;
				}
				// A type mismatch skips the cell, so the text "5" never equals the number 5 here.
				if (tableCellVal.getValueType() != val.getValueType())
				{
					continue;
				}

				CellValue compareResult = comparator.compare(tableCellVal.duplicate(), val.duplicate()).duplicate();
				if (compareResult.getValueType() != 1)
					throw new InvalidOperationException(com.aspose.slides.ms.System.StringExtensions.format(
						"An unknown type of comparison operation result for operands: '{0}', '{1}'.", tableCellVal.getValue().toString(),
						val.getValue().toString()));

				int compareResult2 = com.aspose.slides.internal.conversion.ValueConverter.toInt32(com.aspose.slides.internal.conversion.ValueConverter.castNonNull(compareResult.getValue(), double.class), 14);

				// The first equal cell ends the scan, so duplicates later in the range are never
				// reached.
				if (compareResult2 == 0)
				{
					foundTabCell = tableCell;
					break;
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(tableColumnEnumerator, IDisposable.class))
				((IDisposable)tableColumnEnumerator).dispose();
		}

		// With no equal cell the result is -1, which callers report as "#N/A".
		if (foundTabCell == null)
			return -1;

		if (body.isHorizontal())
			foundIndex = foundTabCell.getColumn() - body.getFirstColumn();
		else
			foundIndex = foundTabCell.getRow() - body.getFirstRow();

		return foundIndex;
	}

	/**
	 * Gives the text form of a value for the text functions. Booleans and numbers are formatted,
	 * references are resolved to their cell's value first, and any other type uses its value's
	 * toString.
	 */
	private static String asString(CellValue val, CellEvaluator evaluator)
	{
		switch (val.getValueType())
		{
			case 0: // boolean
				return com.aspose.slides.ms.System.BooleanUtil.formatBoolean(val.toBoolean(evaluator));
			case 1: // number
				return com.aspose.slides.ms.System.FloatUtil.formatDouble(val.toDouble(evaluator));
			// A reference becomes the text of the referenced cell's value, not the address text.
			case 3: // reference
				return val.resolveReference(evaluator.getContext()).getValue().toString();
			// Every remaining value type, text included, is turned into a string by toString on
			// the stored value.
			default:
				return val.getValue().toString();
		}
	}
}
