/*
 * Defines the traversal node, a parent node named "traversal" with empty use and usehref
 * attributes whose accepted children are extras and traverse elements. Rendering brackets the
 * children's traversal with visitTraversal and endTraversal.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

public class Traversal extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public Traversal()
	{
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitTraversal(this);
		super.render(visitor);
		visitor.endTraversal(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Traversal();
	}

	public static String getElementName()
	{
		return "traversal";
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
		ExtrasElement.getElementName(),
		Traverse.getElementName()
		};
	}
}
