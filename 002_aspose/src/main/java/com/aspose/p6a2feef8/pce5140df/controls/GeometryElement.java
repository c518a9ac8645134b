package com.aspose.p6a2feef8.pce5140df.controls;

/**
 * Node for a "contentArea" element: the region of a page area that receives content. Position and size start at 0; name, relevant and the use settings are empty strings.
 */
public class GeometryElement extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public GeometryElement()
	{
		ElementFactory.addFloatAttribute(this, "h", 0.0F);
		ElementFactory.addFloatAttribute(this, "w", 0.0F);
		ElementFactory.addFloatAttribute(this, "x", 0.0F);
		ElementFactory.addFloatAttribute(this, "y", 0.0F);
		ElementFactory.addStringAttribute(this, "name", "");
		ElementFactory.addStringAttribute(this, "relevant", "");
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		// Children render between visitContentArea and endContentArea.
		visitor.visitContentArea(this);
		super.render(visitor);
		visitor.endContentArea(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new GeometryElement();
	}

	public static String getElementName()
	{
		return "contentArea";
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
		ObjectLinkModel.getElementName(),
		ExtrasElement.getElementName()
		};
	}
}
