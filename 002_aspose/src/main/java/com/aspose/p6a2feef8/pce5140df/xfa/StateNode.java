/*
 * A node type that cannot be duplicated: copy delegates to createStyle, and both that method and
 * newInstance throw UnsupportedOperation.
 */
package com.aspose.p6a2feef8.pce5140df.xfa;

import com.aspose.slides.ms.convert.UnsupportedOperation;

public class StateNode extends ObjectNode
{
	public ObjectNode createStyle()
	{
		throw new UnsupportedOperation();
	}

	@Override
	public ObjectNode newInstance()
	{
		throw new UnsupportedOperation();
	}

	@Override
	public Object copy()
	{
		return this.createStyle();
	}
}
