/*
 * Decides whether a diagram layout condition holds for a chart node. The constructor parses the
 * selection rules through the LayoutRuleSet base and maps the definition's argument name to an
 * index. evaluateCondition calls resolveValue, which picks a quantity about the node or its
 * selection by the definition's function code and renders it as an invariant-culture string.
 * evaluateCondition then compares that string with the definition's value using the operator code.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/** 
 Represents a conditional expression evaluator.
 
*/

class ConditionEvaluator extends LayoutRuleSet
{
	private com.aspose.slides.internal.odf.LayoutNode4 layoutDef;

	/**
	 * Position of the definition's argument name within ARG_NAMES. It is read only when the
	 * function code is 6, where it is passed to AlgorithmContext.getAttribute to select the
	 * attribute.
	 */
	private int operator;

	/**
	 * Layout algorithm that owns this evaluator; it is used only to find the AlgorithmContext for
	 * attribute lookups.
	 */
	private SmartArtAlgorithmBase context;
	private static final NameIndex ARG_NAMES = new NameIndex(new String[] {
		"none", "animLvl", "animOne", "bulEnabled", "chMax", "chPref",
		"dir", "hierBranch", "orgChart", "resizeHandles"
	});

	/** 
	 Initializes a new instance of the ConditionEvaluator class.
	 
	 @param layoutDef Layout node instance with if-operator and ordinal predicates.
	 @param context Manager for layout of SmartArt diagrams - DiagramLayoutManager instance.
	*/
	public ConditionEvaluator(com.aspose.slides.internal.odf.LayoutNode4 layoutDef, SmartArtAlgorithmBase context)
	{
		super(layoutDef);
		this.layoutDef = layoutDef;
		this.operator = ARG_NAMES.getIndex(this.layoutDef.getArgument());
		this.context = context;
	}

	/** 
	 Evaluates condition of the specified layout node for the source chart node.
	 
	 @param context Source chart node.
	 @param layoutNode Layout node being processed.
	 @return Whether the condition holds.
	*/
	final boolean evaluateCondition(ChartNode context, LayoutNode layoutNode)
	{
		String value = resolveValue(context, layoutNode);
		int number1 = 0, number2 = 0;
		int[] tempVar = new int[1];
		// The two sides are compared as integers only when the resolved value parses, and the
		// definition's value is parsed only in that case. A non-numeric resolved value therefore
		// falls back to string comparison.
		boolean parsed = IntegerParser.tryParse(value, tempVar);
		number1 = tempVar[0];
		if (parsed)
		{
			int[] tempVar2 = new int[1];
			IntegerParser.tryParse(layoutDef.getValue(), tempVar2);
			number2 = tempVar2[0];
		}
		boolean result = false;
		// Codes 1 and 2 test equality and inequality, either numerically or as strings. Codes 3 to
		// 6 need numbers and throw PptxException otherwise, and any other code yields false. For
		// example, a resolved "3" against a value of "2" under code 5 gives 3 >= 2, which is true.
		switch (layoutDef.getOperator())
		{
			case 1:
				if (parsed)
				{
					result = number1 == number2;
				}
				else
				{
					result = StringExtensions.equals(value, layoutDef.getValue());
				}
				break;
			case 2:
				if (parsed)
				{
					result = number1 != number2;
				}
				else
				{
					result = !StringExtensions.equals(value, layoutDef.getValue());
				}
				break;
			case 3:
				if (!parsed)
				{
					throw new PptxException("operator \"if\" expression is invalid");
				}
				result = number1 > number2;
				break;
			case 4:
				if (!parsed)
				{
					throw new PptxException("operator \"if\" expression is invalid");
				}
				result = number1 < number2;
				break;
			case 5:
				if (!parsed)
				{
					throw new PptxException("operator \"if\" expression is invalid");
				}
				result = number1 >= number2;
				break;
			case 6:
				if (!parsed)
				{
					throw new PptxException("operator \"if\" expression is invalid");
				}
				result = number1 <= number2;
				break;
			default:
				break;
		}
		return result;
	}

	private String resolveValue(ChartNode context, LayoutNode layoutNode)
	{
		// The selection follows the base class axes and point types. It is reversed only when the
		// layout node has a layout manager that reports reversal, and cases 1, 4 and 5 use it.
		List<ChartNode> set = context.select(this, (layoutNode.getLayoutManager() != null) ? layoutNode.getLayoutManager().isReversed(): false);
		// Numeric results are formatted with the invariant culture so that evaluateCondition can
		// parse them back.
		switch (layoutDef.getFunction())
		{
			case 1:
				return IntegerParser.format(set.size(), CultureInfo.getInvariantCulture());
			case 2:
				return IntegerParser.format(context.getOrdinalFromStart(), CultureInfo.getInvariantCulture());
			case 3:
				int ordinal = context.getOrdinalFromEnd();
				// For nodes of type 6, the end ordinal is lowered by one before formatting.
				if (context.getNodeType() == 6)
				{
					ordinal--;
				}
				return IntegerParser.format(ordinal, CultureInfo.getInvariantCulture());
			case 4:
				// Returns "1" only when the start ordinal is even and the node itself is in the
				// selection, otherwise "0". Case 5 applies the same test to odd ordinals.
				return ((context.getOrdinalFromStart() % 2 == 0) && set.containsItem(context))
					   ? "1"
					   : "0";
			case 5:
				return ((context.getOrdinalFromStart() % 2 != 0) && set.containsItem(context))
					   ? "1"
					   : "0";
			case 6:
				return this.context.findContext(AlgorithmContext.class).getAttribute(operator, layoutNode);
			case 7:
				return IntegerParser.format(context.getDepth(), CultureInfo.getInvariantCulture());
			case 8:
				// Finds the greatest depth among the selected nodes, which are selected without
				// reversal. Because the maximum starts at 0, an empty selection yields 0 minus the
				// reference depth.
				int maxOrdinal = 0;
				Iterator iterator = context.select(this, false).iterator();
				try
				{
					while (iterator.hasNext())
					{
						ChartNode child = (ChartNode)iterator.next();
						if (child.getDepth() > maxOrdinal)
						{
							maxOrdinal = child.getDepth();
						}
					}
				}
				finally
				{
					if (TypeCheck.isInstance(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
				ChartNode resultNode = context;
				// With more than one axis, the reference depth comes from the first node selected
				// from level 0, if there is one, instead of from the node itself. For example,
				// selected depths 2, 3 and 4 against a reference depth of 1 yield "3".
				if (getAxes().size() > 1)
				{
					List<ChartNode> selectedNodes = context.selectNodesFromLevel(this, false, 0, false);
					if (selectedNodes.size() > 0)
					{
						resultNode = selectedNodes.get_Item(0);
					}
				}
				return IntegerParser.format(maxOrdinal - resultNode.getDepth(), CultureInfo.getInvariantCulture());
			default:
				return StringExtensions.Empty;
		}
	}
}
