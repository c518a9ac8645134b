/*
 * Turns the space-separated attribute strings of an IfElement, PresOf or ForEach element into
 * typed lists: point-type ids, axis indexes, three integer lists and boolean flags. Each
 * constructor reads the same six attributes in the same order and hands each one to one of four
 * static parsers. Each parser splits on a single space, skips empty tokens and converts the rest.
 * The getters return the stored lists themselves, so callers share them with this object.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.NameArray;
import com.aspose.slides.ms.System.Integer32Extensions;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.odf.ForEach;
import com.aspose.slides.odf.IfElement;
import com.aspose.slides.odf.PresOf;
import com.aspose.slides.internal.odf.PtTypeEnum;

class AxisLists
{
	public List<Integer> getSecondaryList()
	{
		return secondaryList;
	}

	private List<Integer> secondaryList;

	public List<Integer> getTertiaryList()
	{
		return tertiaryList;
	}

	private List<Integer> tertiaryList;

	public List<Integer> getPrimaryList()
	{
		return primaryList;
	}

	private List<Integer> primaryList;

	public List<Integer> getQuaternaryList()
	{
		return quaternaryList;
	}

	private List<Integer> quaternaryList;

	public List<Integer> getQuinaryList()
	{
		return quinaryList;
	}

	private List<Integer> quinaryList;

	public List<Boolean> getFlagList()
	{
		return flagList;
	}

	private List<Boolean> flagList;
	/**
	 * Axis tokens are stored as their position in this array, so "ch" becomes 3 and "par" becomes
	 * 8; reordering the entries changes every parsed axis index.
	 */
	private final static NameArray AXIS_NAMES = new NameArray
		(
			new String[]
			{
				"none",
				"ancst",
				"ancstOrSelf",
				"ch",
				"des",
				"desOrSelf",
				"follow",
				"followSib",
				"par",
				"preced",
				"precedSib",
				"root",
				"self"
			}
		);

	public AxisLists(IfElement element)
	{
		primaryList = parseIntegerIds(element.getPtType());
		secondaryList = parseAxes(element.getAxis());
		tertiaryList = parseNumbers(element.getCnt());
		quaternaryList = parseNumbers(element.getSt());
		quinaryList = parseNumbers(element.getStep());
		flagList = parseBooleans(element.getHideLastTrans());
	}

	public AxisLists(PresOf presOf)
	{
		primaryList = parseIntegerIds(presOf.getPtType());
		secondaryList = parseAxes(presOf.getAxis());
		tertiaryList = parseNumbers(presOf.getCnt());
		quaternaryList = parseNumbers(presOf.getSt());
		quinaryList = parseNumbers(presOf.getStep());
		flagList = parseBooleans(presOf.getHideLastTrans());
	}

	public AxisLists(ForEach element)
	{
		primaryList = parseIntegerIds(element.getPtType());
		secondaryList = parseAxes(element.getAxis());
		tertiaryList = parseNumbers(element.getCnt());
		quaternaryList = parseNumbers(element.getSt());
		quinaryList = parseNumbers(element.getStep());
		flagList = parseBooleans(element.getHideLastTrans());
	}
	
	/**
	 * Uses split rather than splitByChar, unlike the other parsers; consecutive spaces give empty
	 * tokens, which are skipped, so "ch  des" yields [3, 4].
	 */
	private static List<Integer> parseAxes(final String axis)
	{
		List<Integer> retval = new List<Integer>();
		retval.clear();
		for (String token : StringExtensions.split(axis, ' '))
		{
			if (token.length() != 0)
			{
				retval.addItem(AXIS_NAMES.indexOf(token));
			}
		}
		return retval;
	}
	
	private static List<Integer> parseIntegerIds(final String ptType)
	{
		List<Integer> retval = new List<Integer>();
		for (String token : StringExtensions.splitByChar(ptType, ' '))
		{
			if (token.length() != 0)
			{
				retval.addItem(PtTypeEnum.parse(token));
			}
		}
		return retval;
	}
	
	/**
	 * Each non-empty token is parsed as an integer, e.g. " 1  3 " gives [1, 3], because the empty
	 * tokens left by the extra spaces are skipped.
	 */
	private static List<Integer> parseNumbers(final String line)
	{
		List<Integer> retval = new List<Integer>();
		for (String token : StringExtensions.splitByChar(line, ' '))
		{
			if (token.length() != 0)
			{
				retval.addItem(Integer32Extensions.parse(token));
			}
		}
		return retval;
	}
	
	/**
	 * Only the exact tokens "false", "0", "False" and "f" map to false; any other non-empty token,
	 * such as "FALSE" or "no", maps to true, so "1 f true" gives [true, false, true].
	 */
	private static List<Boolean> parseBooleans(final String line)
	{
		List<Boolean> retval = new List<Boolean>();
		for (String token : StringExtensions.splitByChar(line, ' '))
		{
			if (token.length() != 0)
			{
				boolean b = true;
				if ("false".equals(token) || "0".equals(token))
				{
					b = false;
				}
				else if ("False".equals(token) || "f".equals(token))
				{
					b = false;
				}
				retval.addItem(b);
			}
		}
		return retval;
	}
}
