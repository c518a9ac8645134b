package com.aspose.p6a2feef8.pce5140df.controls;

/**
 * Node for a "connect" element: ties its container to a data connection. usage starts as "exportAndImport"; the other settings are empty strings.
 */
public class UsageElement extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public UsageElement()
	{
		ElementFactory.addStringAttribute(this, "connection", "");
		ElementFactory.addStringAttribute(this, "ref", "");
		ElementFactory.addStringAttribute(this, "usage", "exportAndImport");
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		// Children render between visitConnect and endConnect.
		visitor.visitConnect(this);
		super.render(visitor);
		visitor.endConnect(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new UsageElement();
	}

	public static String getElementName()
	{
		return "connect";
	}

	@Override
	public String getName3()
	{
		return getElementName();
	}

	@Override
	public String[] getChildNames()
	{
		return new String[]
		{
		Picture.tagName()
		};
	}
}
