/*
 * Models the para element and its paragraph layout attributes. hAlign and vAlign get enum
 * defaults; lineHeight, the margins, radixOffset, the spacing values and textIndent default to
 * 0.0F; orphans and preserve default to int 0; the tab, use and usehref strings default to empty.
 * Each getter reads the value through addMethod with the attribute's name, then casts it or
 * converts it with TypeConverter. render places the base render between visitPara and
 * endVisitPara.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.slides.ms.lang.TypeConverter;

public class Para extends com.aspose.p6a2feef8.nodes2.ParentNode
{
	public Para()
	{
		ElementFactory.addObjectAttribute(this, "hAlign", TypeConverter.toObject(ElementType2.HorizontalAlignment.DEFAULT));
		ElementFactory.addObjectAttribute(this, "vAlign", TypeConverter.toObject(ElementType2.VerticalAlignment.DEFAULT));
		ElementFactory.addFloatAttribute(this, "lineHeight", 0.0F);
		ElementFactory.addFloatAttribute(this, "marginLeft", 0.0F);
		ElementFactory.addFloatAttribute(this, "marginRight", 0.0F);
		ElementFactory.addIntAttribute(this, "orphans", 0);
		ElementFactory.addFloatAttribute(this, "radixOffset", 0.0F);
		ElementFactory.addIntAttribute(this, "preserve", 0);
		ElementFactory.addFloatAttribute(this, "spaceAbove", 0.0F);
		ElementFactory.addFloatAttribute(this, "spaceBelow", 0.0F);
		ElementFactory.addStringAttribute(this, "tabDefault", "");
		ElementFactory.addStringAttribute(this, "tabStops", "");
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
		ElementFactory.addFloatAttribute(this, "textIndent", 0.0F);
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitPara(this);
		super.render(visitor);
		visitor.endVisitPara(this);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Para();
	}
	
	public ElementType2.HorizontalAlignment getHAlign()
	{
		// This is a plain cast, so any value of another type under hAlign throws
		// ClassCastException. The numeric getters convert their values instead of casting.
		return (ElementType2.HorizontalAlignment) addMethod("hAlign").getValue();
	}
	
	public ElementType2.VerticalAlignment getVAlign()
	{
		return (ElementType2.VerticalAlignment) addMethod("vAlign").getValue();
	}
	
	public float getLineHeight()
	{
		return (TypeConverter.convert(addMethod("lineHeight").getValue(), float.class)).floatValue();
	}
	
	public float getMarginLeft()
	{
		return (TypeConverter.convert(addMethod("marginLeft").getValue(), float.class)).floatValue();
	}
	
	public float getMarginRight()
	{
		return (TypeConverter.convert(addMethod("marginRight").getValue(), float.class)).floatValue();
	}
	
	public int getOrphans()
	{
		return (TypeConverter.convert(addMethod("orphans").getValue(), int.class)).intValue();
	}
	
	/**
	 * Returns the value's toString form, not a number, so the int default 0 comes back as "0". A
	 * null value returns null rather than throwing.
	 */
	public String getPreserve()
	{
		Object value = addMethod("preserve").getValue();
		return value == null ? null : value.toString();
	}
	
	public float getRadixOffset()
	{
		return (TypeConverter.convert(addMethod("radixOffset").getValue(), float.class)).floatValue();
	}
	
	public float getSpaceAbove()
	{
		return (TypeConverter.convert(addMethod("spaceAbove").getValue(), float.class)).floatValue();
	}
	
	public float getSpaceBelow()
	{
		return (TypeConverter.convert(addMethod("spaceBelow").getValue(), float.class)).floatValue();
	}
	
	public String getTabDefault()
	{
		// A direct cast to String: a null value comes back as null, and a value of any other type
		// throws ClassCastException.
		return (String) addMethod("tabDefault").getValue();
	}
	
	public String getTabStops()
	{
		return (String) addMethod("tabStops").getValue();
	}
	
	public float getTextIndent()
	{
		return (TypeConverter.convert(addMethod("textIndent").getValue(), float.class)).floatValue();
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
	
	@Override
    public String[] getChildNames()
	{
		// The hyphenation element is the only listed child name.
		return new String[] { HyphenationElement.getElementName() };
	}
	
	public static String tagName()
	{
		return "para";
	}
}
