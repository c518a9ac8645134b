package com.aspose.p6a2feef8.pce5140df.controls;

/**
 * Each helper picks a holder class for the value type, sets the default and registers the holder
 * under the given name. It returns the holder so the caller can keep a reference.
 */
public class ElementFactory
{

	/**
	 * Adds the attribute.
	 *
	 * @param attr the attr
	 * @param element the element
	 * @param attrname the attrname
	 * @param value the value
	 */
	private static void addAttribute(com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute attr, com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode element, String attrname, Object value)
	{
		// The value is set before the holder is added, so the attribute is registered already
		// holding its default.
		attr.setValue(value);
		element.getAttributes().addItem(attrname, attr);
	}

	/**
	 * Adds the float attribute.
	 *
	 * @param element the element
	 * @param attrname the attrname
	 * @param value the value
	 * @return the node attribute
	 */
	public static com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute addFloatAttribute(com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode element, String attrname, float value)
	{
		// Floats use a MeasureValue holder with the boxed float.
		MeasureValue ma = new MeasureValue();
		addAttribute(ma, element, attrname, com.aspose.slides.ms.lang.Operators.box(value));
		return ma;
	}

	/**
	 * Adds the int attribute.
	 *
	 * @param element the element
	 * @param attrname the attrname
	 * @param value the value
	 * @return the node attribute
	 */
	public static com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute addIntAttribute(com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode element, String attrname, int value)
	{
		// Integers go into a StringValue holder but are stored as a boxed int. Readers such as
		// Area2.getColSpan unbox them as int.
		StringValue sa = new StringValue();
		addAttribute(sa, element, attrname, com.aspose.slides.ms.lang.Operators.box(value));
		return sa;
	}

	/**
	 * Adds the boolean attribute.
	 *
	 * @param element the element
	 * @param attrname the attrname
	 * @param value the value
	 * @return the node attribute
	 */
	public static com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute addBooleanAttribute(com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode element, String attrname, boolean value)
	{
		BooleanValue ba = new BooleanValue();
		addAttribute(ba, element, attrname, com.aspose.slides.ms.lang.Operators.box(value));
		return ba;
	}

	/**
	 * Adds the string attribute.
	 *
	 * @param element the element
	 * @param attrname the attrname
	 * @param value the value
	 * @return the node attribute
	 */
	public static com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute addStringAttribute(com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode element, String attrname, String value)
	{
		// Strings are stored as given, without boxing.
		StringValue2 sam = new StringValue2();
		addAttribute(sam, element, attrname, value);
		return sam;
	}

	/**
	 * Adds the char attribute.
	 *
	 * @param element the element
	 * @param attrname the attrname
	 * @param value the value
	 * @return the node attribute
	 */
	public static com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute addCharAttribute(com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode element, String attrname, char value)
	{
		CharacterValue ca = new CharacterValue();
		addAttribute(ca, element, attrname, com.aspose.slides.ms.lang.Operators.box(value));
		return ca;
	}

	/**
	 * Adds the object attribute.
	 *
	 * @param element the element
	 * @param attrname the attrname
	 * @param value the value
	 * @return the node attribute
	 */
	public static com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute addObjectAttribute(com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode element, String attrname, Object value)
	{
		ValueHolder ae = new ValueHolder();
		addAttribute(ae, element, attrname, value);
		return ae;
	}

	/**
	 * Adds the float array attribute.
	 *
	 * @param element the element
	 * @param attrname the attrname
	 * @return the node attribute
	 */
	public static com.aspose.p6a2feef8.pce5140df.xfa.NodeAttribute addFloatArrayAttribute(com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode element, String attrname)
	{
		FloatArrayValue fa = new FloatArrayValue();
		// Float arrays start as an empty array of length 0, not null.
		addAttribute(fa, element, attrname, new float[0]);
		return fa;
	}
}
