/*
 * Reads an object element: two size attributes as unsigned numbers, a child named control into an
 * ObjectElement, and any other child element into an AnyElement kept as picture. writeTo emits the
 * sizes that were set, then the picture, then the control. On output the picture therefore always
 * comes before the control, whatever the input order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * ObjectElement2
 */
public class ObjectElement2 extends ElementReader
{
	/**
	 * dxaOrig and dyaOrig hold 32-bit unsigned values in a long, and 0xffffffff marks a value as
	 * not set.
	 */
	private long dxaOrig;
	private long dyaOrig;
	private AnyElement picture;
	private ObjectElement control;

	private static final NameIndex attrNames = new NameIndex(
		"w_DxaOrig",
		"w_DyaOrig",
		"control"
		);

	/**
	 *  ctor
	 */
	public ObjectElement2()
	{
		initialize();
	}

	/**
	 *  ctor
	 */
	public ObjectElement2(XmlReader reader)
	{
		initialize();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
			switch (attrNames.indexOf(name))
			{
			case 0://w_DxaOrig
				ObjectElement2.this.dxaOrig = parseUnsignedInt(value);
				return true;
			case 1://w_DyaOrig
				ObjectElement2.this.dyaOrig = parseUnsignedInt(value);
				return true;
			default:
				return false;
			}
		}});

		// A self-closing element has no children to read, so the loop is skipped.
		if (reader.isEmptyElement())
		{
			return;
		}

		// The element's own local name is remembered so the loop can stop at its matching end tag.
		String noSaveString = reader.getLocalName();

		// after an unknown child has been consumed the reader already stands on the next node,
		// so it is only read again at the end of input; node type 15 ends this element
		boolean goTo = false;
		while ((goTo && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), noSaveString)))
		{
			goTo = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (attrNames.indexOf(reader.getLocalName()))
				{
				case 2: //control
					control = new ObjectElement(reader);
					break;
				default:
					{
						// Any child that is not control becomes the picture. If there are several,
						// each replaces the one before, so only the last is kept.
						picture = new AnyElement(reader);
						goTo = true;
					}
					break;
				}
			}
		}
	}

	private void initialize()
	{
		dxaOrig = 0xffffffffL;
		dyaOrig = 0xffffffffL;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader w, String name)
	{
		w.writeAttribute(prefix, name, null);
		// The mask compares only the low 32 bits. A read value of 4294967295 therefore equals the
		// sentinel and is omitted, while 0 is written as "0".
		if ((dxaOrig & 0xffffffffL) != 0xffffffffL) //w_dxaOrig
		{
			w.writeUriAttribute("w:dxaOrig", NumberParser.formatLong(dxaOrig));
		}
		if ((dyaOrig & 0xffffffffL) != 0xffffffffL) //w_dyaOrig
		{
			w.writeUriAttribute("w:dyaOrig", NumberParser.formatLong(dyaOrig));
		}
		if (picture != null)
		{
			picture.writeTo("", w, "");
		}
		if (control != null) //control
		{
			control.writeTo("w", w, "control");
		}
		w.writeEndElement();
	}
}
