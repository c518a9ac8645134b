/*
 * Holds per-shape values that ShapePropertiesWriter carries from reading to writing. These are two
 * extension lists kept as the click and hover links, the auto-shape extension list, the hidden and
 * placeholder flags, and a z-order. Each setter stores the value as given and each getter returns
 * it, with no checks. Unset fields stay null, false or 0.
 */
package com.aspose.slides;

class ShapeNonVisualProps extends BaseElement
{

	private long zOrder;

	public final long getZOrder()
	{
		return zOrder;
	}

	public final void setZOrder(long value)
	{
		zOrder = value;
	}

	private com.aspose.slides.internal.odf.Extension clickLink;

	public final com.aspose.slides.internal.odf.Extension getClickLink()
	{
		return clickLink;
	}

	public final void setClickLink(com.aspose.slides.internal.odf.Extension value)
	{
		clickLink = value;
	}

	private com.aspose.slides.internal.odf.Extension hoverLink;

	public final com.aspose.slides.internal.odf.Extension getHoverLink()
	{
		return hoverLink;
	}

	public final void setHoverLink(com.aspose.slides.internal.odf.Extension value)
	{
		hoverLink = value;
	}

	private com.aspose.slides.internal.odf.Extension extensionList;

	public final com.aspose.slides.internal.odf.Extension getExtensionList()
	{
		return extensionList;
	}

	public final void setExtensionList(com.aspose.slides.internal.odf.Extension value)
	{
		extensionList = value;
	}

	private boolean hidden;

	public final boolean getHidden()
	{
		return hidden;
	}

	public final void setHidden(boolean value)
	{
		hidden = value;
	}

	private boolean placeholder;

	public final boolean getPlaceholder()
	{
		return placeholder;
	}

	public final void setPlaceholder(boolean value)
	{
		placeholder = value;
	}
}
