/*
 * Defines the traverse node, a parent node named "traverse" whose single attribute, operation,
 * defaults to the boxed ElementType2.Operation.DEFAULT and whose accepted children are extras and
 * script elements. Rendering wraps the base traversal in visitTraverse and endTraverse.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

public class Traverse extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public Traverse()
	{
		ElementFactory.addObjectAttribute(this, "operation", com.aspose.slides.ms.lang.Operators.box(ElementType2.Operation.DEFAULT));
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitTraverse(this);
		super.render(visitor);
		visitor.endTraverse(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Traverse();
	}

	public static String getElementName()
	{
		return "traverse";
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
		ScriptElement.scriptTagName()
		};
	}
}
