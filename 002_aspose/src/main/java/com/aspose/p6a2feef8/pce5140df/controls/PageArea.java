/*
 * Models the pageArea element as a ParentNode that implements Positioned. The constructor sets
 * enum defaults for blankOrNotBlank, oddOrEven and pagePosition, sets numbered to true with
 * initialNumber 1, and leaves relevant, use and usehref as empty strings. render places the base
 * render between visitPageArea and endVisitPageArea.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.Positioned;
import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class PageArea extends com.aspose.p6a2feef8.nodes2.ParentNode implements Positioned
{
	public PageArea()
	{
		ElementFactory.addObjectAttribute(this, "blankOrNotBlank", TypeConverter.toObject(ElementType2.BlankOrNotBlank.DEFAULT));
		ElementFactory.addIntAttribute(this, "initialNumber", 1);
		ElementFactory.addBooleanAttribute(this, "numbered", true);
		ElementFactory.addObjectAttribute(this, "oddOrEven", TypeConverter.toObject(ElementType2.OddOrEven.DEFAULT));
		ElementFactory.addObjectAttribute(this, "pagePosition", TypeConverter.toObject(ElementType2.PagePosition.DEFAULT));
		ElementFactory.addStringAttribute(this, "relevant", "");
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitPageArea(this);
		super.render(visitor);
		visitor.endVisitPageArea(this);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new PageArea();
	}
	
	public static String tagName()
	{
		return "pageArea";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
	
	@Override
    public String[] getChildNames()
	{
		// Mixes names from the element classes with literal strings for draw, exclGroup, field and
		// subform. If any of those tags changes, its literal here has to be edited by hand.
		return new String[]
		{ 
			ObjectLinkModel.getElementName() ,
			ExtrasElement.getElementName(),
			Medium.getElementName(),
			Occur.tagName(),
			Area2.getElementName(),
			GeometryElement.getElementName(),
			"draw",
			"exclGroup",
			"field",
			"subform"
		};
	}
	
	/**
	 * Always returns Layout.DEFAULT, whatever values the attributes hold.
	 */
	@Override
	public ElementType2.Layout getLayout()
	{
		return ElementType2.Layout.DEFAULT;
	}
}
