/*
 * Parses a layout definition's space-separated selection attributes into lists: axis names, point
 * types, three integer lists and boolean flags. The three constructors accept different definition
 * types but read the same six attributes in the same way, and each list keeps its tokens in source
 * order. ConditionEvaluator extends this class and reads the axis list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.NameIndex;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class LayoutRuleSet
{
	/**
	 * Each list comes from one attribute: axes from the axis, refs from the count, point counts
	 * from the start, source indexes from the step, field ids from the point type and flags from
	 * the hide-last-transition attribute.
	 */
	private List<Integer> m_axes;
	private List<Integer> m_refs;
	private List<Integer> m_fieldIds;
	private List<Integer> m_ptCounts;
	private List<Integer> m_srcIndexes;
	private List<Boolean> m_flags;

	public final List<Integer> getAxes()
	{
		return m_axes;
	}

	public final List<Integer> getRefs()
	{
		return m_refs;
	}

	public final List<Integer> getFieldIds()
	{
		return m_fieldIds;
	}

	public final List<Integer> getPtCounts()
	{
		return m_ptCounts;
	}

	public final List<Integer> getSrcIndexes()
	{
		return m_srcIndexes;
	}

	public final List<Boolean> getFlags()
	{
		return m_flags;
	}
	private static final NameIndex AXIS_NAMES = new NameIndex(new String[] {"none", "ancst", "ancstOrSelf", "ch", "des", "desOrSelf", "follow", "followSib", "par", "preced", "precedSib", "root", "self"});

	public LayoutRuleSet(com.aspose.slides.internal.odf.LayoutNode4 layoutDef)
	{
		m_fieldIds = parseInts(layoutDef.getPointType());
		m_axes = parseAxes(layoutDef.getAxis());
		m_refs = parseIndexes(layoutDef.getCount());
		m_ptCounts = parseIndexes(layoutDef.getStartAt());
		m_srcIndexes = parseIndexes(layoutDef.getStep());
		m_flags = parseFlags(layoutDef.getHideLastTransition());
	}

	public LayoutRuleSet(com.aspose.slides.internal.odf.LayoutVariables layoutVariables)
	{
		m_fieldIds = parseInts(layoutVariables.getPtType());
		m_axes = parseAxes(layoutVariables.getAxis());
		m_refs = parseIndexes(layoutVariables.getCnt());
		m_ptCounts = parseIndexes(layoutVariables.getSt());
		m_srcIndexes = parseIndexes(layoutVariables.getStep());
		m_flags = parseFlags(layoutVariables.getHideLastTrans());
	}

	public LayoutRuleSet(com.aspose.slides.internal.odf.LayoutNode layoutNode)
	{
		m_fieldIds = parseInts(layoutNode.getPtType());
		m_axes = parseAxes(layoutNode.getAxis());
		m_refs = parseIndexes(layoutNode.getCnt());
		m_ptCounts = parseIndexes(layoutNode.getSt());
		m_srcIndexes = parseIndexes(layoutNode.getStep());
		m_flags = parseFlags(layoutNode.getHideLastTrans());
	}

	private static List<Integer> parseAxes(String s)
	{
		List<Integer> axes = new List<Integer>();
		axes.clear();
		// Empty tokens from repeated spaces are skipped, so "ch  des" yields two entries. Each
		// remaining name is mapped through AXIS_NAMES.
		for (String ax : StringExtensions.splitByChar(s, ' '))
		{
			if (ax.length() == 0)
			{
				continue;
			}
			axes.addItem(Integer.valueOf(AXIS_NAMES.getIndex(ax)));
		}
		return axes;
	}

	private static List<Integer> parseInts(String s)
	{
		List<Integer> index = new List<Integer>();
		// As in parseAxes, empty tokens are skipped; each remaining token goes through
		// PointType.parse.
		for (String t : StringExtensions.split(s, ' '))
		{
			if (t.length() == 0)
			{
				continue;
			}
			index.addItem(Integer.valueOf(com.aspose.slides.internal.odf.PointType.parse(t)));
		}
		return index;
	}

	private static List<Integer> parseIndexes(String s)
	{
		List<Integer> index = new List<Integer>();
		for (String t : StringExtensions.split(s, ' '))
		{
			if (t.length() == 0)
			{
				continue;
			}
			// Each non-empty token is parsed as an integer by IntegerParser.parse.
			index.addItem(Integer.valueOf(IntegerParser.parse(t)));
		}
		return index;
	}

	private static List<Boolean> parseFlags(String s)
	{
		List<Boolean> index = new List<Boolean>();
		for (String t : StringExtensions.split(s, ' '))
		{
			if (t.length() == 0)
			{
				continue;
			}
			// Only the tokens "false", "0", "False" and "f" give false; any other token, including
			// "FALSE" or "no", gives true. For example, "true 0 x" yields true, false, true.
			boolean flag = true;
			if ("false".equals(t))
			{
				flag = false;
			}
			else if ("0".equals(t))
			{
				flag = false;
			}
			else if ("False".equals(t))
			{
				flag = false;
			}
			else if ("f".equals(t))
			{
				flag = false;
			}
			index.addItem(flag);
		}
		return index;
	}
}
