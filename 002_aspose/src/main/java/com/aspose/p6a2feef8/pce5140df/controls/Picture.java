/*
 * Models the picture element as a leaf node that keeps its text in a plain field, not as a
 * registered attribute. load fills the field from readTextOrNull before the base load, and copy
 * carries the field over.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.p6a2feef8.nodes2.TemplateVisitor;
import com.aspose.p6a2feef8.nodes2.XmlNodeReader;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class Picture extends com.aspose.p6a2feef8.nodes2.GroupNode
{
	private String value;
	
	public String getValue()
	{
		return value;
	}
	
	public void setValue(String value)
	{
		this.value = value;
	}
	
	@Override
	public void render(TemplateVisitor visitor)
	{
		visitor.visitPicture(this);
	}
	
	@Override
    public Object copy()
	{
		Picture copy = (Picture) super.copy();
		// The field is set by hand after super.copy. The String reference is shared, and Java
		// Strings are immutable.
		copy.value = value;
		return copy;
	}
	
	@Override
    public void load(XmlNodeReader reader, XmlNode node)
	{
		value = reader.readTextOrNull(node);
		super.load(reader, node);
	}
	
	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Picture();
	}
	
	public static String tagName()
	{
		return "picture";
	}
	
	@Override
	public String getName3()
	{
		return tagName();
	}
}
