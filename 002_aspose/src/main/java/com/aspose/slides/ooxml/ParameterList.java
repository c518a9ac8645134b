package com.aspose.slides.ooxml;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.ElementBase2;
import com.aspose.slides.odf.QueryParameter;

/**
 * The parameters element of a data connection: its parameter children in document order and
 * their count (CT_Parameters).
 */
public class ParameterList extends ElementBase2
{
	private String count;
	private List<QueryParameter> items;

	/**
	 * Index 0 is the child element name; the rest are attribute names. The case numbers below
	 * depend on this order.
	 */
	private static final StringSwitchMap NAMES = new StringSwitchMap("parameter", "count");

	public ParameterList(XmlReader reader)
	{
		super(reader);
	}

	public ParameterList()
	{
	}

	@Override
	protected void reset()
	{
		items = new List<QueryParameter>();
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	/**
	 * Reads the attributes, then the parameter children up to the end tag; other children are
	 * skipped.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skip = false;
		// Node type 1 starts an element and 15 ends one.
		while ((skip && !reader.isEof() || reader.read())
				&& !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
		{
			skip = false;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;
			switch (NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					items.addItem(new QueryParameter(reader));
					break;
				default:
					reader.skip();
					skip = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes.
			if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
				continue;
			switch (NAMES.indexOf(getAttributeName(reader)))
			{
				case 1:
					count = reader.getValue();
					break;
				default:
					break;
			}
		}
		reader.moveToElement();
	}

	/**
	 * Writes the count when it is set, then the parameters in order.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (this.count != null)
			writer.writeAttributeString("count", this.count);
		for (QueryParameter item : this.items)
			item.writeElement(prefix, writer, "parameter");
		writer.writeEndElement();
	}

	/**
	 * Produces a ParameterList.
	 */
	public abstract static class ParameterListSupplier extends MulticastDelegate
	{
		public abstract ParameterList produce();
	}

	/**
	 * Receives a ParameterList.
	 */
	public abstract static class ParameterListHandler extends MulticastDelegate
	{
		public abstract void visit(ParameterList item);
	}
}
