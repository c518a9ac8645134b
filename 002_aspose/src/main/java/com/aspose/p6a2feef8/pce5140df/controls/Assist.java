/*
 * Defines the assist node, a parent node named "assist" with role, use and usehref string
 * attributes, all empty by default, whose accepted children are the speak and tool tip elements.
 * Rendering wraps the children's traversal in visitAssist and endAssist.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

public class Assist extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public Assist()
	{
		ElementFactory.addStringAttribute(this, "role", "");
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitAssist(this);
		super.render(visitor);
		visitor.endAssist(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Assist();
	}

	public static String getElementName()
	{
		return "assist";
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
		SpeakElement.speakTagName(),
		ToolTip.getElementName()
		};
	}
}
