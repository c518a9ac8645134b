/*
 * Defines the toolTip leaf node with empty use and usehref attributes; render only calls
 * visitToolTip. load passes the XML node to readValue without keeping what it returns, then runs
 * the base load.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.ms.System.Xml.XmlNode;

public class ToolTip extends com.aspose.p6a2feef8.nodes2.GroupNode
{

	public ToolTip()
	{
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitToolTip(this);
	}

	@Override
	public void load(com.aspose.p6a2feef8.nodes2.XmlNodeReader reader, XmlNode formula)
	{
		reader.readValue(formula);
		super.load(reader, formula);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new ToolTip();
	}

	public static String getElementName()
	{
		return "toolTip";
	}

	@Override
	public String getName3()
	{
		return getElementName();
	}
}
