/*
 * Converts WordWrap values to and from "normal" and "break-word", numbered 0 and 1 in format and
 * in the keyword table used by tryParse. The match goes into values[0]. Any other number or text
 * throws ArgumentException, so tryParse returns only true.
 */
package com.aspose.css.converters;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class WordWrapConverter extends AbstractHandler<com.aspose.css.prefix.WordWrap>
{
	private final static com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap("normal",
			"break-word");

	@Override
	public String format(com.aspose.css.prefix.WordWrap value)
	{
		switch (value.getValue())
		{
			case (0):
				return "normal"; //$NON-NLS-1$
			case (1):
				return "break-word"; //$NON-NLS-1$
		}
		throw new ArgumentException("value"); //$NON-NLS-1$
	}

	@Override
	public boolean tryParse(String text, com.aspose.css.prefix.WordWrap[] values)
	{
		switch (keywords.indexOf(StringHelper.normalize(text)))
		{
			case (0): /* normal */
				values[0] = com.aspose.css.prefix.WordWrap.NORMAL;
				return true;
			case (1): /* break-word */
				values[0] = com.aspose.css.prefix.WordWrap.BREAK_WORD;
				return true;
		}
		throw new ArgumentException("value"); //$NON-NLS-1$
	}
}
