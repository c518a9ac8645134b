/*
 * Two-valued text flow setting, Textbox (0) or Flow (1), registered with EnumBase by name.
 */
package com.aspose.apsrender;

import com.aspose.slides.ms.convert.EnumBase;

/// <summary>
/// Enumeration of text flow modes.
/// </summary>
public final class TextFlowMode extends EnumBase
{
	public static final int TEXTBOX = 0;
	public static final int FLOW = 1;
	private TextFlowMode()
	{
	}
	static
	{
		// Registration maps the names Textbox and Flow to their integer values.
		register(new PlainEnumInfo  (TextFlowMode.class, Integer.class)
		{
		{
				addConstant("Textbox", TEXTBOX);
				addConstant("Flow", FLOW);
		}
	});
	}
}
