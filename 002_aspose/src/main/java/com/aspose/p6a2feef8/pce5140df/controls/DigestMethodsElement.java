package com.aspose.p6a2feef8.pce5140df.controls;

/**
 * Node for a "digestMethods" element: the digest algorithms a signature may use. type says
 * whether the list is optional or required.
 */
public class DigestMethodsElement extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public DigestMethodsElement()
	{
		ElementFactory.addObjectAttribute(this, "type", com.aspose.slides.ms.lang.TypeConverter.box(ElementType2.TypeKind.DEFAULT));
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		// Children render between visitDigestMethods and endDigestMethods.
		visitor.visitDigestMethods(this);
		super.render(visitor);
		visitor.endDigestMethods(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new DigestMethodsElement();
	}

	public static String getElementName()
	{
		return "digestMethods";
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
		DescElement.getElementName()
		};
	}
}
