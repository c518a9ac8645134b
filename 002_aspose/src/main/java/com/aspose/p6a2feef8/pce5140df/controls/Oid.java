/*
 * Models the oid element as a leaf GroupNode with only use and usehref string attributes, both
 * empty by default. render calls visitOid alone and has no matching end call.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;

public class Oid extends com.aspose.p6a2feef8.nodes2.GroupNode
{
	public Oid()
	{
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitOid(this);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Oid();
	}
	
	public static String tagName()
	{
		return "oid";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
}
