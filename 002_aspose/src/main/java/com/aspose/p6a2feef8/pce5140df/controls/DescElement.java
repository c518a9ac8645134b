/*
 * Defines the template node for a digestMethod element, with only use and usehref attributes,
 * rendered through one visitor call.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

/**
 * Node for a "digestMethod" element: names one digest algorithm a signature may use.
 */
public class DescElement extends com.aspose.p6a2feef8.nodes2.GroupNode
{

	public DescElement()
	{
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		// super.render is not called, so no children are visited and there is no end callback.
		visitor.visitDigestMethod(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new DescElement();
	}

	public static String getElementName()
	{
		return "digestMethod";
	}

	@Override
	public String getName3()
	{
		return getElementName();
	}
}
