/*
 * Holds a shape style's fill, line, shadow and glow parts as plain mutable properties without
 * validation; any part never set stays null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CustomColorList;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.ObjectDefaults;

class ShapeStyle2 extends StyleBase
{
	private ObjectDefaults fill;

	public ObjectDefaults getFill()
	{
		return fill;
	}
	public void setFill(ObjectDefaults value)
	{
		fill = value;
	}


	private CustomColorList line;

	public CustomColorList getLine()
	{
		return line;
	}
	public void setLine(CustomColorList value)
	{
		line = value;
	}


	/**
	 * Shadow and glow share the Extension type, so either setter accepts the same kinds of value.
	 */
	private Extension shadow;

	public Extension getShadow()
	{
		return shadow;
	}
	public void setShadow(Extension value)
	{
		shadow = value;
	}


	private Extension glow;

	public Extension getGlow()
	{
		return glow;
	}
	public void setGlow(Extension value)
	{
		glow = value;
	}
}
