/*
 * Models an algorithm element: an enum-coded "type" attribute, a "rev" attribute, an ordered list
 * of "param" children and an optional "extLst". One NameIndex serves both reading passes:
 * positions 0 and 1 are looked up by attribute name and positions 2 and 3 by child element name.
 * writeTo always emits type, emits rev only when nonzero, and then writes the params in read
 * order. It writes extLst last, so a round trip keeps the parameter order but places extLst after
 * them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Algorithm extends ElementReader
{
	private int type;
	private long rev;
	private List<TypeValueElement2> params;
	private ExtensionList3 extLst;

	/**
	 * The switch cases in both handlers refer to these positions, so inserting a name shifts every
	 * later case.
	 */
	private static final NameIndex ATTRIBUTES = new NameIndex
	(
		"type", "rev", "param", "extLst"
	);

	public Algorithm(final XmlReader reader)
	{
		initFields();

		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (ATTRIBUTES.indexOf(attrName))
				{
					case 0:
						type = AlgorithmType.parse(attrValue);
						return true;

					case 1:
						rev = ElementReader.parseLong(attrValue);
						return true;

					default:
						return false;
				}
			}
		});

		this.readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader node)
			{
				switch (ATTRIBUTES.indexOf(reader.getLocalName()))
				{
					case 2:
						TypeValueElement2 param = new TypeValueElement2(reader);
						params.addItem(param);
						break;

					case 3:
						// A second "extLst" child replaces the first, and only the last one read
						// is kept and written.
						extLst = new ExtensionList3(reader);
						break;

					default:
						return false;
				}

				return true;
			}
		}
		);
	}

	public Algorithm()
	{
		initFields();
	}

	private void initFields()
	{
		// These are the values used when the attributes are missing, and rev 0 is then omitted on
		// write.
		type = 0;
		rev = 0;
		params = new List<TypeValueElement2>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("type", AlgorithmType.format(type));

		// rev is an unsigned 32-bit value; only its low 32 bits are checked
		if ((rev & 4294967295L) != 0)
			writer.writeUriAttribute("rev", NumberParser.toString(rev));

		Iterator iterator = params.iterator();
		try
		{
			while (iterator.hasNext())
				((TypeValueElement2)iterator.next()).writeTo("dgm", writer, "param");
		}
		finally
		{
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		// extLst stays null unless one was read, so it is written only when the source had one.
		if (extLst != null)
			extLst.writeTo("dgm", writer, "extLst");

		writer.endElement();
	}

	public final int getType()
	{
		return type;
	}

	public final TypeValueElement2[] getParams()
	{
		return params.toArray(new TypeValueElement2[0]);
	}
}
