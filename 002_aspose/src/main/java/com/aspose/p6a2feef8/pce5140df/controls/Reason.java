/*
 * Models the reason element as a leaf node with use and usehref strings that default to empty.
 * load reads the node's value through the reader before the base load, and render makes one
 * visitReason call.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class Reason extends com.aspose.p6a2feef8.nodes2.GroupNode
{
	public Reason()
	{
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitReason(this);
	}
	
	@Override
    public void load(XmlNodeReader reader, XmlNode node)
	{
		reader.readValue(node);
		super.load(reader, node);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Reason();
	}
	
	public static String tagName()
	{
		return "reason";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
}
