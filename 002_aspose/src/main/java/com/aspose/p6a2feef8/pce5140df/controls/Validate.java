/*
 * Defines the validate node, a parent node named "validate" whose accepted children are extras,
 * message, picture and script elements. Rendering brackets the children's traversal with
 * visitValidate and endValidate.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

public class Validate extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public Validate()
	{
		// Each test attribute starts at its own level, FORMAT, NULL and SCRIPT in turn, boxed and
		// stored as an object attribute; use and usehref start empty.
		ElementFactory.addObjectAttribute(this, "formatTest", com.aspose.slides.ms.lang.Operators.box(ElementType2.TestLevel.FORMAT));
		ElementFactory.addObjectAttribute(this, "nullTest", com.aspose.slides.ms.lang.Operators.box(ElementType2.TestLevel.NULL));
		ElementFactory.addObjectAttribute(this, "scriptTest", com.aspose.slides.ms.lang.Operators.box(ElementType2.TestLevel.SCRIPT));
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitValidate(this);
		super.render(visitor);
		visitor.endValidate(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Validate();
	}

	public static String getElementName()
	{
		return "validate";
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
		Message.getElementName(),
		Picture.tagName(),
		ScriptElement.scriptTagName()
		};
	}
}
