package com.aspose.p6a2feef8.pce5140df.controls;

/**
 * Node for a "comb" element: splits a text widget into numberOfCells equal cells; 0 means the
 * count comes from the field's maximum length.
 */
public class ReferenceUseElement extends com.aspose.p6a2feef8.nodes2.GroupNode
{

	public ReferenceUseElement()
	{
		ElementFactory.addIntAttribute(this, "numberOfCells", 0);
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitComb(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new ReferenceUseElement();
	}

	public static String getElementName()
	{
		return "comb";
	}

	@Override
	public String getName3()
	{
		return getElementName();
	}
}
