/*
 * Reads a set of attribute entries into six int settings: each entry whose id matches one of six
 * fixed ids is parsed by a helper and stored. Settings with no matching entry keep their defaults,
 * which are 2, or 0 for direction.
 */
package com.aspose.slides;

import com.aspose.slides.AttributeEntry;
import com.aspose.slides.AttributeSet;
import com.aspose.slides.ms.lang.StringSwitchMap;

class ListAttributes extends FormatBase
{


	private int firstValue = 2;

	public int getFirstValue()
	{
		return firstValue;
	}
	private int secondValue = 2;

	public int getSecondValue()
	{
		return secondValue;
	}
	private int thirdValue = 2;

	public int getThirdValue()
	{
		return thirdValue;
	}

	private int direction = 0;

	public int getDirection()
	{
		return direction;
	}

	private int fourthValue = 2;

	public int getFourthValue()
	{
		return fourthValue;
	}

	private int fifthValue = 2;

	public int getFifthValue()
	{
		return fifthValue;
	}

	private static final StringSwitchMap directionCodes = new StringSwitchMap("1D", "2D");

	public ListAttributes(AttributeSet attrSet)
	{
		// Entries are read in order, so when two share an id the later value wins; entries with
		// other ids are skipped.
		for (AttributeEntry attr : attrSet.getEntries())
		{
			if (attr.getId() == 22)
			{
				firstValue = super.parseOption(attr.getValue());
			}
			else if (attr.getId() == 27)
			{
				secondValue = parseState(attr.getValue());
			}
			else if (attr.getId() == 28)
			{
				thirdValue = parseMode(attr.getValue());
			}
			else if (attr.getId() == 21)
			{
				fourthValue = parseState(attr.getValue());
			}
			else if (attr.getId() == 54)
			{
				fifthValue = parseMode(attr.getValue());
			}
			else if (attr.getId() == 17)
			{
				direction = parseDirection(attr.getValue());
			}
		}
	}

	/**
	 * Maps "1D" to 0 and "2D" to 1; any other index from the map falls back to 0, the same value
	 * as "1D".
	 */
	private int parseDirection(String value)
	{
		switch (directionCodes.indexOf(value))
		{
			case 0:
				return 0;
			case 1:
				return 1;
		}
		return 0;
	}
}
