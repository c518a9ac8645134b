/*
 * Models the appearanceFilter element as a leaf node. The constructor gives it a type attribute
 * that defaults to TypeKind.DEFAULT, load reads the node's value through the reader before the
 * base load, and render makes one visitor call with no end call.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.lang.TypeConverter;

public class AppearanceFilter extends com.aspose.p6a2feef8.nodes2.GroupNode
{
	public AppearanceFilter()
	{
		ElementFactory.addObjectAttribute(this, "type", TypeConverter.toObject(ElementType2.TypeKind.DEFAULT));
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitAppearanceFilter(this);
	}
	
	@Override
    public void load(XmlNodeReader reader, XmlNode node)
	{
		reader.readValue(node);
		super.load(reader, node);
	}
	
	/**
	 * Returns a new instance that carries the constructor's defaults, not a copy of this one.
	 */
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new AppearanceFilter();
	}
	
	public static String tagName()
	{
		return "appearanceFilter";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
}
