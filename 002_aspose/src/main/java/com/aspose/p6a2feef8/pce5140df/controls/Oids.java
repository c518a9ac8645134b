/*
 * Models the oids element, a ParentNode whose type attribute defaults to TypeKind.DEFAULT. Its
 * only listed child name is taken from Oid.tagName, so the two stay in step. render places the
 * base render between visitOids and endVisitOids.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Oids extends com.aspose.p6a2feef8.nodes2.ParentNode
{
	public Oids()
	{
		ElementFactory.addObjectAttribute(this, "type", TypeConverter.toObject(ElementType2.TypeKind.DEFAULT));
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitOids(this);
		super.render(visitor);
		visitor.endVisitOids(this);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Oids();
	}
	
	public static String tagName()
	{
		return "oids";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
	
	@Override
    public String[] getChildNames()
	{
		return new String[] { Oid.tagName() };
	}
}
