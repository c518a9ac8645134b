/*
 * Holds a changed flag and a default-run-properties element for one paragraph format. Flipping the
 * flag bumps a version counter and, when the format is a PVIObject, invalidates it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DefaultRunProperties;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;

class IndentationState extends BaseElement
{
	public IndentationState(IParagraphFormat paragraph)
	{
		format = paragraph;
	}

	private IParagraphFormat format;
	
	private boolean changed;

	public final boolean getChanged()
	{
		return changed;
	}

	/**
	 * Only a real change of value bumps the version, so setting the same value again leaves
	 * version and format untouched.
	 */
	public final void setChanged(boolean value)
	{
		if (!ValueHelper.objectsEqual(changed, value))
		{
			changed = value;
			notifyChanged();
		}
	}

	private DefaultRunProperties element;

	public final DefaultRunProperties getElement()
	{
		return element;
	}

	public final void setElement(DefaultRunProperties value)
	{
		element = value;
	}

	private void notifyChanged()
	{
		version++;
		
		if (ValueConverter.isInstanceOf(format, PVIObject.class))
			((PVIObject)format).invalidate();
	}

	private long version;

	final long getVersion()
	{
		return version;
	}
}
