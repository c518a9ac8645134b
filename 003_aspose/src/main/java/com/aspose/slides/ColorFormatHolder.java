/*
 * Holds a color value for a color format and, only when the color really changes, invalidates that
 * format if it is a PVIObject.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.conversion.ValueConverter;

class ColorFormatHolder extends BaseElement
{
	private CaseOption color = new CaseOption();
	private IColorFormat format;

	public ColorFormatHolder(IColorFormat format)
	{
		this.format = format;
	}

	public final CaseOption getColor()
	{
		return this.color;
	}

	public final void setColor(CaseOption value)
	{
		// value is copied into the existing color object, so the instance returned by getColor
		// stays the same. An equal value changes nothing and triggers no invalidation.
		if (!ValueHelper.objectsEqual(this.color.copy(), value.copy()))
		{
			value.copyTo(this.color);
			this.notifyChanged();
		}
	}

	private void notifyChanged()
	{
		if (ValueConverter.isInstanceOf(this.format, PVIObject.class))
			((PVIObject) this.format).invalidate();
	}
}
