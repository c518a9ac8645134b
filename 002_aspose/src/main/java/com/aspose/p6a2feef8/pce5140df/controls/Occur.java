/*
 * Models the occur element, with initial, max and min integer attributes that each default to 1,
 * plus use and usehref strings that default to empty. render runs the ParentNode render between
 * visitOccur and endVisitOccur, and extras is the only listed child name.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Occur extends com.aspose.p6a2feef8.nodes2.ParentNode
{
	public Occur()
	{
		ElementFactory.addIntAttribute(this, "initial", 1);
		ElementFactory.addIntAttribute(this, "max", 1);
		ElementFactory.addIntAttribute(this, "min", 1);
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitOccur(this);
		super.render(visitor);
		visitor.endVisitOccur(this);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Occur();
	}
	
	public static String tagName()
	{
		return "occur";
	}
	
	public int getMax()
	{
		// Reads the object that addMethod returns for "max" and converts it with TypeConverter to
		// an int. setMax writes through the same addMethod("max") lookup that this getter reads
		// from.
		return (TypeConverter.convert(addMethod("max").getValue(), int.class)).intValue();
	}
	
	public void setMax(int value)
	{
		addMethod("max").setValue(TypeConverter.toObject(value));
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
	
	@Override
    public String[] getChildNames()
	{
		return new String[] { ExtrasElement.getElementName() };
	}
}
