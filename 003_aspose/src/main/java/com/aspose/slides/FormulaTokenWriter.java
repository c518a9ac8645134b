/*
 * Renders one FunctionEntry as text: the operator name for its opcode, then one, two or three
 * space-separated arguments. The count comes from OPERATOR_ARITY, and GeometryShapeConverter
 * resolves each argument to a name against the given formula list and adjust values.
 */
package com.aspose.slides;

import com.aspose.slides.internal.text.StringAccumulator;

class FormulaTokenWriter
{
	static String formatToken(FunctionEntry token, GeometryFormula[] formulaList, AdjustValue[] inputMap)
	{
		StringAccumulator accumulator = new StringAccumulator(32); { StringAccumulator sb = accumulator;
			sb.append(FunctionEntry.OPERATOR_NAMES.getName(token.getOpcode()));
			int operandCount = FunctionEntry.OPERATOR_ARITY[token.getOpcode()];
			sb.appendFormat(" {0}", GeometryShapeConverter.resolveFormulaName(token.getArg1(), formulaList, inputMap));
			if (operandCount > 1)
			{
				sb.appendFormat(" {0}", GeometryShapeConverter.resolveFormulaName(token.getArg2(), formulaList, inputMap));
				if (operandCount > 2)
				{
					sb.appendFormat(" {0}", GeometryShapeConverter.resolveFormulaName(token.getArg3(), formulaList, inputMap));
				}
			}

			return sb.toString();
		}
	}
}
