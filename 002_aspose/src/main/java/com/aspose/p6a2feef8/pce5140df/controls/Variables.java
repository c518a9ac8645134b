/*
 * Defines the variables node, a parent node named "variables" with empty use and usehref
 * attributes. It accepts typed value elements such as boolean, date, decimal, integer, text and
 * time, along with image, manifest and script elements. Rendering brackets its children's
 * traversal with visitVariables and endVariables.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

public class Variables extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public Variables()
	{
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitVariables(this);
		super.render(visitor);
		visitor.endVariables(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Variables();
	}

	public static String getElementName()
	{
		return "variables";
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
		"boolean",
		"date",
		"dateTime",
		"decimal",
		"exData",
		"float",
		Image2.getElementName(),
		"integer",
		Manifest.getElementName(),
		ScriptElement.scriptTagName(),
		"text",
		"time"
		};
	}
}
