package com.aspose.p6a2feef8.pce5140df.controls;

/**
 * Node for a "corner" element: how the corners of a border or rectangle are joined and how large their radius is.
 */
public class ArrowElement extends com.aspose.p6a2feef8.nodes2.ParentNode
{

	public ArrowElement()
	{
		ElementFactory.addBooleanAttribute(this, "inverted", false);
		ElementFactory.addObjectAttribute(this, "join", com.aspose.slides.ms.lang.TypeConverter.box(ElementType2.Join.DEFAULT));
		ElementFactory.addObjectAttribute(this, "presence", com.aspose.slides.ms.lang.TypeConverter.box(ElementType2.Presence.DEFAULT));
		ElementFactory.addFloatAttribute(this, "radius", 0.0F);
		ElementFactory.addObjectAttribute(this, "stroke", com.aspose.slides.ms.lang.TypeConverter.box(ElementType2.Stroke.DEFAULT));
		ElementFactory.addFloatAttribute(this, "thickness", 0.5F);
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		// Children render between visitCorner and endCorner.
		visitor.visitCorner(this);
		super.render(visitor);
		visitor.endCorner(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new ArrowElement();
	}

	public static String getElementName()
	{
		return "corner";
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
		ColorElement.getTagName(),
		ExtrasElement.getElementName()
		};
	}

	/** The join attribute: square or round corners. */
	public ElementType2.Join getStyle()
	{
		return (ElementType2.Join)addMethod("join").getValue();
	}

	public float getRadius()
	{
		return com.aspose.slides.ms.lang.TypeConverter.unbox(addMethod("radius").getValue(), float.class);
	}
}
