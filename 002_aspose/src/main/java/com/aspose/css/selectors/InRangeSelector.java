/*
 * Matches form inputs that pass matchesPseudoAttribute for type "number" when their integer value
 * lies between min and max; a missing or unparseable bound leaves that side open at the int
 * extreme.
 */
package com.aspose.css.selectors;

import com.aspose.slides.ms.convert.Int32Converter;

public class InRangeSelector extends PseudoClassSelector
{

	public InRangeSelector()
	{
		super("in-range");
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		if (!isFormElement(element)) return false;
		if (!matchesPseudoAttribute(element, "type", "number")) return false;

		// No value, or a value that fails to parse below, counts as in range.
		if (!element.hasAttribute("value")) return true;
		int value = 0;
		java.lang.String valueText = element.getAttribute("value");
		int[] valueRef = { value };
		boolean valueParsed = Int32Converter.tryParse(valueText, valueRef);
		value = valueRef[0];
		if (!valueParsed) return true;

		int min;
		if (element.hasAttribute("min"))
		{
			java.lang.String minText = element.getAttribute("min");
			int[] minRef = { 0 };
			boolean minParsed = Int32Converter.tryParse(minText, minRef);
			min = minRef[0];
			if (!minParsed) min = Integer.MIN_VALUE;
		}
		else
			min = Integer.MIN_VALUE;

		int max;
		if (element.hasAttribute("max"))
		{
			java.lang.String maxText = element.getAttribute("max");
			int[] maxRef = { 0 };
			boolean maxParsed = Int32Converter.tryParse(maxText, maxRef);
			max = maxRef[0];
			if (!maxParsed) max = Integer.MAX_VALUE;
		}
		else
			max = Integer.MAX_VALUE;

		// Both bounds are inclusive: value 5 with min 1 and max 5 matches, while value 6 does not.
		return min <= value && value <= max;
	}
}
