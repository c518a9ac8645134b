/*
 * Models the reasons element, a ParentNode whose type attribute defaults to TypeKind.DEFAULT. Its
 * only listed child name comes from Reason.tagName, so the two stay in step. render places the
 * base render between visitReasons and endVisitReasons.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Reasons extends com.aspose.p6a2feef8.nodes2.ParentNode
{
	public Reasons()
	{
		ElementFactory.addObjectAttribute(this, "type", TypeConverter.toObject(ElementType2.TypeKind.DEFAULT));
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitReasons(this);
		super.render(visitor);
		visitor.endVisitReasons(this);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Reasons();
	}
	
	public static String tagName()
	{
		return "reasons";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
	
	@Override
    public String[] getChildNames()
	{
		return new String[] { Reason.tagName() };
	}
}
