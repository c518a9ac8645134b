/*
 * Defines the time node, a leaf node named "time" that keeps its text in the timeValue field
 * rather than in an attribute. load fills the field from the reader before the base load, copy
 * carries it over to the duplicate, and render only calls visitTime with no child traversal. use
 * and usehref are string attributes reached through the getter and setter pairs.
 */
package com.aspose.p6a2feef8.pce5140df.controls;

import com.aspose.slides.ms.System.Xml.XmlNode;

public class Time extends com.aspose.p6a2feef8.nodes2.GroupNode
{

	private String timeValue;

	public String getTimeValue()
	{
		return timeValue;
	}

	public void setTimeValue(String value)
	{
		timeValue = value;
	}

	public Time()
	{
		ElementFactory.addStringAttribute(this, "use", "");
		ElementFactory.addStringAttribute(this, "usehref", "");
	}

	@Override
	public void render(com.aspose.p6a2feef8.nodes2.TemplateVisitor visitor)
	{
		visitor.visitTime(this);
	}

	@Override
	public Object copy()
	{
		Time time = (Time)super.copy();
		time.timeValue = timeValue;
		return time;
	}

	@Override
	public void load(com.aspose.p6a2feef8.nodes2.XmlNodeReader reader, XmlNode formula)
	{
		timeValue = reader.readValue(formula);
		super.load(reader, formula);
	}

	@Override
	public com.aspose.p6a2feef8.nodes2.GroupNode createNode()
	{
		return new Time();
	}

	@Override
	public String getName3()
	{
		return "time";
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

	public static final String TYPE_NAME = "time";
}
