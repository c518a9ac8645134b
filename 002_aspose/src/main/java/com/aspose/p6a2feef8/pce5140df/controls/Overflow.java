/*
 * Models the overflow element as a leaf node with five string attributes: leader, target, trailer,
 * use and usehref, each empty by default. render makes one visitOverflow call, and the element
 * name comes from tagName.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class Overflow extends com.aspose.p6a2feef8.nodes2.GroupNode
{
	public Overflow()
	{
		ElementFactory.addStringAttribute(this, "leader", "");
		ElementFactory.addStringAttribute(this, "target", "");
		ElementFactory.addStringAttribute(this, "trailer", "");
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitOverflow(this);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Overflow();
	}
	
	public static String tagName()
	{
		return "overflow";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
}
