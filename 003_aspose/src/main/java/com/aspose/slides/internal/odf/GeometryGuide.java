/*
 * Holds a geometry guide's name and fmla attributes, read from XML and written back as an empty
 * element; child content is not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GeometryGuide extends ElementReader
{
	private String name;
	private String formula;

	private final static NameIndex elementNames = new NameIndex("name", "fmla");

	public GeometryGuide(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (elementNames.indexOf(name))
				{
					case 0:
					{
						// Qualified because the handler parameter name shadows the field.
						GeometryGuide.this.name = value;
						return true;
					}

					case 1:
					{
						formula = value;
						return true;
					}

					default:
					{
						return false;
					}
				}
			}
		});

		// Any child content is skipped, so it is not reproduced by writeTo.
		skipChildren(reader);
	}

	public GeometryGuide()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);

		writer.writeUriAttribute("name", name);
		writer.writeUriAttribute("fmla", formula);

		writer.writeEndElement();
	}

	//#region Content properties

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final String getFormula()
	{
		return formula;
	}

	public final void setFormula(String value)
	{
		formula = value;
	}

	//#endregion
}
