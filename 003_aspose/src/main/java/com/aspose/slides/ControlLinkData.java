/*
 * Holds a control's link name and target along with binding data and type info; the two link
 * strings can be read back, while binding data and type info can only be set.
 */
package com.aspose.slides;

class ControlLinkData extends ShapeStyleData
{
	private com.aspose.slides.internal.encryption.ObjectInfo bindingData;

	public final void setBindingData(com.aspose.slides.internal.encryption.ObjectInfo value)
	{
		bindingData = value;
	}

	private String linkName;

	public final String getLinkName()
	{
		return linkName;
	}

	public final void setLinkName(String value)
	{
		linkName = value;
	}

	private String linkTarget;

	public final String getLinkTarget()
	{
		return linkTarget;
	}

	public final void setLinkTarget(String value)
	{
		linkTarget = value;
	}

	private com.aspose.slides.internal.encryption.AxisFormatter typeInfo;

	public final void setTypeInfo(com.aspose.slides.internal.encryption.AxisFormatter value)
	{
		typeInfo = value;
	}

}
