package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * Node for a "dateTime" element: a date-time value kept as the text of the element.
 */
public class ValueModel extends com.aspose.p6a2feef8.nodes2.GroupNode
{

	private String value;

	public ValueModel()
	{
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitDateTime(this);
	}

	@Override
	public Object copy()
	{
		// The value is a plain field, not an attribute, so it is set on the copy here.
		ValueModel copy = (ValueModel)super.copy();
		copy.value = value;
		return copy;
	}

	@Override
	public void load(com.aspose.p6a2feef8.nodes2.XmlNodeReader reader, XmlNode node)
	{
		// The content is read before the base load handles the attributes.
		value = reader.readValue(node);
		super.load(reader, node);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new ValueModel();
	}

	public static String getElementName()
	{
		return "dateTime";
	}

	@Override
	public String getName3()
	{
		return getElementName();
	}

	public String getUse()
	{
		return (String)addMethod("use").getValue();
	}

	public void setUse(String value)
	{
		addMethod("use").setStringValue(value);
	}

	public String getUseHref()
	{
		return (String)addMethod("usehref").getValue();
	}

	public void setUseHref(String value)
	{
		addMethod("usehref").setStringValue(value);
	}
}
