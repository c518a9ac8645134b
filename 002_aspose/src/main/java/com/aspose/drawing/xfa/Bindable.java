package com.aspose.drawing.xfa;

import com.aspose.p6a2feef8.nodes2.Adjustable;
import com.aspose.p6a2feef8.pce5140df.controls.FontResource;

/**
 * A template field node bound to a value: its name is its current value, which is also the text
 * that linking nodes show. It may be drawn rotated.
 */
public interface Bindable extends FontResource, Adjustable
{
	String getName();

	/** The linked text of a field is its current value. */
	default String getContent()
	{
		return getName();
	}
}
