package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * Node for a "decimal" element: a fixed-point number. fracDigits starts at 2 and leadDigits at -1, meaning no limit.
 */
public class FormattedValueModel extends com.aspose.p6a2feef8.nodes2.GroupNode
{

	private com.aspose.slides.ms.convert.Decimal value = com.aspose.slides.ms.convert.Decimal.ZERO;

	public FormattedValueModel()
	{
		ElementFactory.addIntAttribute(this, "fracDigits", 2);
		ElementFactory.addIntAttribute(this, "leadDigits", -1);
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	/** The value; zero until load or setValue gives one. */
	public com.aspose.slides.ms.convert.Decimal getValue()
	{
		return value;
	}

	/** Stores the value given in its invariant text form, such as "12.50". */
	public void setValue(String text)
	{
		value = com.aspose.slides.ms.convert.Decimal.parse(text);
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitDecimal(this);
	}

	@Override
	public Object copy()
	{
		// The value is a plain field, not an attribute, so it is set on the copy here.
		FormattedValueModel copy = (FormattedValueModel)super.copy();
		copy.value = value;
		return copy;
	}

	@Override
	public void load(com.aspose.p6a2feef8.nodes2.XmlNodeReader reader, XmlNode node)
	{
		// The content is read before the base load handles the attributes.
		value = reader.readColor(node);
		super.load(reader, node);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new FormattedValueModel();
	}

	public static String getElementName()
	{
		return "decimal";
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
