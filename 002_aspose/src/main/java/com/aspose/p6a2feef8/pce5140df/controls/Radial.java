/*
 * Models the radial element, a ParentNode whose type attribute defaults to RadialType.DEFAULT,
 * next to use and usehref strings that default to empty. render places the base render between
 * visitRadial and endVisitRadial, and the listed child names are color and extras, the same pair
 * that Pattern2 lists.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Radial extends com.aspose.p6a2feef8.nodes2.ParentNode
{
	public Radial()
	{
		ElementFactory.addObjectAttribute(this, "type", TypeConverter.toObject(ElementType2.RadialType.DEFAULT));
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitRadial(this);
		super.render(visitor);
		visitor.endVisitRadial(this);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Radial();
	}
	
	public static String tagName()
	{
		return "radial";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
	
	@Override
    public String[] getChildNames()
	{
		return new String[] { ColorElement.getTagName(), ExtrasElement.getElementName() };
	}
}
