/*
 * Converts between BlendMode and the two keywords mix and repeat. format compares the value with
 * BlendMode.BORDER_MARK and BlendMode.REPEAT_VALUE, while tryParse assigns BlendMode.MIX or
 * BlendMode.REPEAT.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.converters.css.Compositing.BlendMode;
import com.aspose.slides.ms.convert.StringHelper;

class BlendModeConverter extends AbstractHandler<BlendMode>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"mix", "repeat"       );

	@Override
	public String format(BlendMode keyword)
	{
		if (keyword.getValue() == BlendMode.BORDER_MARK)
		{
			return "mix";
		}
		else if (keyword.getValue() == BlendMode.REPEAT_VALUE)
		{
			return "repeat";
		}
		// Any value that matches neither constant ends here with ArgumentOutOfRangeException.
		throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
	}

	@Override
	public boolean tryParse(String token, BlendMode[] value)
	{
		// The token is lowercased first, so "Mix" and "mix" both select position 0.
		switch (keywords.indexOf(StringHelper.toLower(token)))
		{
			case 0:
				value[0] = BlendMode.MIX;
				return true;
			case 1:
				value[0] = BlendMode.REPEAT;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("token");
		}
	}
}
