/*
 * Holds one shape-guide formula as an operator code plus up to three long argument values, and
 * converts it between a space-separated token form and an infix equation string. The string
 * constructor hands the expression to parseArgs, which takes the opcode from the first token and
 * the argument count from OPERATOR_ARITY. Each following token becomes a long through
 * FunctionTable.parseFormula, which receives the symbol table and function list. toFormulaString
 * goes the other way: it asks FunctionTable to render each argument and wraps the results in the
 * operator's equation template.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.StringExtensions;

class FunctionEntry
{
	/**
	 * An opcode is a position in this array, so OPERATOR_ARITY, OPERATOR_LOOKUP and the case
	 * numbers in toFormulaString must all keep this same order.
	 */
	static final NameIndex OPERATOR_NAMES = new NameIndex(new String[] { "*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos", "max", "min", "mod", "pin", "sat2", "sin", "sqrt", "tan", "val" });
	static final int[] OPERATOR_ARITY = { 3, 3, 3, 3, 1, 2, 3, 2, 2, 2, 3, 3, 3, 2, 1, 2, 1 };
	private byte opcode;
	private long arg1;
	private long arg2;
	private long arg3;
	String name;
	/**
	 * Set only by the six-argument constructor; the other constructors leave it at false.
	 */
	private boolean flag;

	/**
	 * Lists the same strings as OPERATOR_NAMES in the same order, so indexOf on a name gives the
	 * opcode back for the switch in toFormulaString.
	 */
	private static final StringSwitchMap OPERATOR_LOOKUP = new StringSwitchMap("*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos", "max", "min", "mod", "pin", "sat2", "sin", "sqrt", "tan", "val");

	public FunctionEntry(String name, String expression, Dictionary<String, Integer> symbolTable, List<? super GeometryFormula> functions)
	{
		this.name = name;
		// The fields pass through one-element arrays because parseArgs returns its results through
		// array arguments; the arity result only goes into a local.
		int opDigitCount = 0; byte[] opcodeOut = new byte[] { opcode }; int[] arityOut = new int[] { opDigitCount }; long[] arg1Out = new long[] { arg1 }; long[] arg2Out = new long[] { arg2 }; long[] arg3Out = new long[] { arg3 }; parseArgs(expression, symbolTable, functions, opcodeOut, arityOut, arg1Out, arg2Out, arg3Out); opcode = opcodeOut[0]; opDigitCount = arityOut[0]; arg1 = arg1Out[0]; arg2 = arg2Out[0]; arg3 = arg3Out[0];
	}

	public FunctionEntry(String name, byte opcode, long arg1, long arg2, long arg3)
	{
		this.name = name;
		this.opcode = opcode;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
	}

	public FunctionEntry(String name, byte opcode, long arg1, long arg2, long arg3, boolean trueCondition)
	{
		this(name, opcode, arg1, arg2, arg3);
		this.flag = trueCondition;
	}

	/**
	 * Writes opcode, arity and arguments to element 0 of each out array. Example: for "+- w 0 h"
	 * the scan stops at the space at position 2, so "+-" gives opcode 1 with arity 3, and three
	 * parseArg calls then read "w", "0" and "h", each starting where the previous one stopped.
	 */
	static void parseArgs(String expr, Dictionary<String, Integer> symbolTable, List<? super GeometryFormula> functions, byte[] opcode, int[] opDigitCount, long[] arg1, long[] arg2, long[] arg3)
	{
		int exprPos = 0;
		int exprLength = expr.length();
		while (exprPos < exprLength && expr.charAt(exprPos) != ' ')
		{
			exprPos++;
		}
		// Whatever index getIndex returns is used directly as the opcode and as the index into
		// OPERATOR_ARITY.
		int opcodeIdx = OPERATOR_NAMES.getIndex(StringExtensions.substring(expr, 0, exprPos));
		opcode[0] = (byte)opcodeIdx;
		opDigitCount[0] = OPERATOR_ARITY[opcodeIdx];
		int[] posHolder = new int[] { exprPos }; arg1[0] = parseArg(expr, symbolTable, functions, posHolder); exprPos = posHolder[0];
		if (opDigitCount[0] > 1)
		{
			posHolder[0] = exprPos; arg2[0] = parseArg(expr, symbolTable, functions, posHolder); exprPos = posHolder[0];
			if (opDigitCount[0] > 2)
			{
				posHolder[0] = exprPos; arg3[0] = parseArg(expr, symbolTable, functions, posHolder); exprPos = posHolder[0];
			}
			else
			{
				// Binary operators leave the third slot at 0.
				arg3[0] = 0;
			}
		}
		else
		{
			// Unary operators set both unused slots to 0, so formatting and rendering see 0 there.
			arg2[0] = 0;
			arg3[0] = arg2[0];
		}
	}

	/**
	 * Skips spaces from pos[0], takes the following run of non-space characters as one token and
	 * hands it to FunctionTable.parseFormula. pos[0] is left on the space after the token, or at
	 * the end, ready for the next call. An exhausted expression yields an empty token.
	 */
	private static long parseArg(String expr, Dictionary<String, Integer> symbolTable, List<? super GeometryFormula> functions, int[] pos)
	{
		int end = expr.length();
		while (pos[0] < end && expr.charAt(pos[0]) == ' ')
		{
			pos[0]++;
		}
		int start = pos[0];
		while (pos[0] < end && expr.charAt(pos[0]) != ' ')
		{
			pos[0]++;
		}
		return FunctionTable.parseFormula(StringExtensions.substring(expr, start, pos[0] - start), symbolTable, functions);
	}

	public final String getName()
	{
		return name;
	}

	public final boolean getFlag()
	{
		return flag;
	}

	public final long getArg1()
	{
		return arg1;
	}

	public final void setArg1(long value)
	{
		arg1 = value;
	}

	public final long getArg2()
	{
		return arg2;
	}

	public final void setArg2(long value)
	{
		arg2 = value;
	}

	public final long getArg3()
	{
		return arg3;
	}

	public final void setArg3(long value)
	{
		arg3 = value;
	}

	public final byte getOpcode()
	{
		return opcode;
	}

	/**
	 * Builds an infix equation by rendering each argument through FunctionTable.toFormulaString
	 * with the same three tables. The opcode is mapped to its name and back through
	 * OPERATOR_LOOKUP, so the case numbers equal opcodes; a name that matches no case yields "0".
	 */
	public final String toFormulaString(FunctionEntry[] functionTable, AdjustValue[] argumentTable, String[] argumentHeader)
	{
		StringAccumulator accumulator = new StringAccumulator(32); { StringAccumulator sb = accumulator;
			// opcode & 255 turns the signed byte back into the range 0..255 before the name
			// lookup.
			switch (OPERATOR_LOOKUP.indexOf(OPERATOR_NAMES.getName(opcode & 255)))
			{
				case 6: /* cat2 */
					// Scales arg1 by the cosine of the angle whose tangent is arg3/arg2; for
					// example, arguments 10, 3 and 4 give 10*(cos(atan(4 / 3))), which is 6.
					sb.appendFormat("{0}*(cos(atan({2} / {1})))",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg3, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 5: /* at2 */
					sb.appendFormat("atan2({0},{1})",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 4: /* abs */
					sb.appendFormat("abs({0})",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 0: // */
					sb.appendFormat("{0}*{1}/{2}",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg3, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 15: /* tan */
					// The trigonometric operators multiply arg1 by the function of the angle arg2.
					sb.appendFormat("{0}*tan({1})",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 13: /* sin */
					sb.appendFormat("{0}*sin({1})",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 7: /* cos */
					sb.appendFormat("{0}*cos({1})",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 1: /* +- */
					sb.appendFormat("{0}+{1}-{2}",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg3, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 2: /* +/ */
					// The parentheses keep the sum ahead of the division.
					sb.appendFormat("({0}+{1})/{2}",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg3, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 3: /* ?: */
					sb.appendFormat("if({0},{1},{2})",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg3, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 10: /* mod */
					// Rendered as the length of a three-component vector: arguments a, b and c
					// become sqrt(a*a + b*b + c*c), so each rendered argument appears twice.
					sb.appendFormat("sqrt({0}*{0} + {1}*{1} + {2}*{2})",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg3, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 8: /* max */
					sb.appendFormat("max({0},{1})",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 9: /* min */
					sb.appendFormat("min({0},{1})",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 11: /* pin */
					// "pin" clamps the second argument between the first and the third. The
					// equation syntax has no comparison operator, and if(c,a,b) takes a when c > 0.
					// The else branch is min rather than a nested if, which GuideEvaluator cannot
					// read back.
					sb.appendFormat("if({0}-{1},{0},min({1},{2}))",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg3, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 16: /* val */
					sb.appendFormat("{0}",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 12: /* sat2 */
					// Sine counterpart of cat2: 10, 3 and 4 give 10*(sin(atan(4 / 3))), which is
					// 8.
					sb.appendFormat("{0}*(sin(atan({2} / {1})))",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg2, functionTable, argumentTable, argumentHeader),
							FunctionTable.toFormulaString(arg3, functionTable, argumentTable, argumentHeader)
					);
					break;

				case 14: /* sqrt */
					sb.appendFormat("sqrt({0})",
							FunctionTable.toFormulaString(arg1, functionTable, argumentTable, argumentHeader)
					);
					break;

				default:
					sb.append("0");
					break;
			}

			return sb.toString();
		}
	}
}
