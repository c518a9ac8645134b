/*
 * Defines a container node whose render wraps its children's rendering in visitor calls and whose
 * getChildNames lists the value element names it accepts. Construction registers the use and
 * usehref string attributes, both starting empty.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

/**
 * Node for a "desc" element: named values that describe its container.
 */
public class ObjectLinkModel extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public ObjectLinkModel()
	{
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		// Children render between visitDesc and endDesc.
		visitor.visitDesc(this);
		super.render(visitor);
		visitor.endDesc(this);
	}

	/**
	 * Returns a new empty instance, not a copy, so its attributes hold the constructor defaults.
	 */
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new ObjectLinkModel();
	}

	public static String getElementName()
	{
		return "desc";
	}

	@Override
	public String getName3()
	{
		return getElementName();
	}

	@Override
	public String[] getChildNames()
	{
		// Mixes literal names with getElementName calls; the shown ones give "date", "dateTime"
		// and "decimal".
		return new String[]
		{
		"boolean",
		ValueAttributeElement.getElementName(),
		ValueModel.getElementName(),
		FormattedValueModel.getElementName(),
		"exData",
		"float",
		Image2.getElementName(),
		"integer",
		"text",
		"time"
		};
	}
}
