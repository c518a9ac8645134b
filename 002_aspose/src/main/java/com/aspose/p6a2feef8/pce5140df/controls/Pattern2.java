/*
 * Models the pattern element. The class is named Pattern2, but tagName and getName3 give
 * "pattern", and render calls visitPattern and endVisitPattern around the base render. The type
 * attribute defaults to PatternType.DEFAULT, and the listed child names are color and extras.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Pattern2 extends com.aspose.p6a2feef8.nodes2.ParentNode
{
	public Pattern2()
	{
		ElementFactory.addObjectAttribute(this, "type", TypeConverter.toObject(ElementType2.PatternType.DEFAULT));
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitPattern(this);
		super.render(visitor);
		visitor.endVisitPattern(this);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Pattern2();
	}
	
	public static String tagName()
	{
		return "pattern";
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
