/*
 * Defines an area template node: a parent node that registers its attributes with defaults at
 * construction, reports the element name "area" and lists the element names it accepts as
 * children. Rendering with a TemplateVisitor brackets the base traversal of its children between
 * visitArea2 and endArea2. As a Layoutable it reads x, y and colSpan back from its stored
 * attributes. Every size, limit and geometry query returns zero or Dimension2.EMPTY, and the size
 * setters and the content render leave the node unchanged.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

public class Area2 extends com.aspose.p6a2feef8.nodes2.ParentNode implements com.aspose.p6a2feef8.nodes2.Nameable, com.aspose.drawing.template.Layoutable
{

	public Area2()
	{
		// getColSpan, getX and getY read these attributes back by name and unbox them as int and
		// float, so these names and value types must stay in step with those getters; colSpan
		// starts at 1, and x and y start at 0.
		ElementFactory.addIntAttribute(this, "colSpan", 1);
		ElementFactory.addStringAttribute(this, "relevant", "");
		ElementFactory.addFloatAttribute(this, "x", 0f);
		ElementFactory.addFloatAttribute(this, "y", 0f);
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		// The visit call comes before the base render and the end call after it, so a visitor sees
		// this node open before any child and close after the last one.
		visitor.visitArea2(this);
		super.render(visitor);
		visitor.endArea2(this);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Area2();
	}

	public static String getElementName()
	{
		return "area";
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
		ObjectLinkModel.getElementName(),
		ExtrasElement.getElementName(),
		getElementName(),
		"draw",
		ExObjectElement.getObjectName(),
		"exclGroup",
		"field",
		"subform",
		SubformSet.tagName()
		};
	}

	@Override
	public ElementType2.PlacementType getPlacement()
	{
		return ElementType2.PlacementType.DEFAULT;
	}

	@Override
	public Margin getMargin()
	{
		return new Margin();
	}

	@Override
	public ElementType2.TextAlignValue getAnchorType()
	{
		return ElementType2.TextAlignValue.DEFAULT;
	}

	@Override
	public float getX()
	{
		return com.aspose.slides.ms.lang.Operators.unbox(addMethod("x").getValue(), float.class).floatValue();
	}

	@Override
	public float getY()
	{
		return com.aspose.slides.ms.lang.Operators.unbox(addMethod("y").getValue(), float.class).floatValue();
	}

	@Override
	public float getHeight()
	{
		return 0f;
	}

	public void setHeight(float value)
	{
	}

	@Override
	public float getWidth()
	{
		return 0f;
	}

	public void setWidth(float value)
	{
	}

	@Override
	public float getMinHeight()
	{
		return 0f;
	}

	@Override
	public float getMaxHeight()
	{
		return 0f;
	}

	@Override
	public float getMinWidth()
	{
		return 0f;
	}

	@Override
	public float getMaxWidth()
	{
		return 0f;
	}

	@Override
	public int getColSpan()
	{
		return com.aspose.slides.ms.lang.Operators.unbox(addMethod("colSpan").getValue(), int.class).intValue();
	}

	@Override
	public Dimension2 getGeometry()
	{
		return Dimension2.EMPTY;
	}

	@Override
	public void setSize(Dimension2 value)
	{
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.ContentBuilder builder, Point2 offset, Dimension2 size)
	{
	}
}
