/*
 * Event argument carrying one ValueBase; it is the wrapper type that ValueVisitor.visit receives.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.EventArgs;

class ValueWrapper extends EventArgs
{
	public ValueWrapper(ValueBase value)
	{
		this.value = value;
	}

	public ValueBase value;
}
