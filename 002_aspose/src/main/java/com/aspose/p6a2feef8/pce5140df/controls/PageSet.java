/*
 * Models the pageSet element, a ParentNode whose relation attribute defaults to Relation.DEFAULT.
 * render places the base render between visitPageSet and endVisitPageSet.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class PageSet extends com.aspose.p6a2feef8.nodes2.ParentNode
{
	public PageSet()
	{
		ElementFactory.addObjectAttribute(this, "relation", TypeConverter.toObject(ElementType2.Relation.DEFAULT));
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitPageSet(this);
		super.render(visitor);
		visitor.endVisitPageSet(this);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new PageSet();
	}
	
	public static String tagName()
	{
		return "pageSet";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
	
	@Override
    public String[] getChildNames()
	{
		// PageSet lists its own tag, so a page set may name page sets as children next to page
		// areas, occur and extras.
		return new String[]
		{ 
			ExtrasElement.getElementName(),
			Occur.tagName(),
			PageArea.tagName(),
			PageSet.tagName()
		};
	}
}
