/*
 * Reads and writes a font scheme element: a name attribute, a major and a minor font collection,
 * and an optional extension list. The reading constructor fills the fields from attributes and
 * children, while the no-argument constructor creates empty major and minor collections. writeTo
 * emits everything in schema sequence order: name, majorFont, minorFont, then extLst if present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/*
	<xsd:complexType name="CT_FontScheme">
		<xsd:sequence>
			<xsd:element name="majorFont" type="CT_FontCollection"/>
			<xsd:element name="minorFont" type="CT_FontCollection"/>
			<xsd:element ref="a:extLst" minOccurs="0"/>
		</xsd:sequence>
		<xsd:attribute name="name" type="xsd:string" use="required"/>
	</xsd:complexType>
 */

public class FontScheme extends ElementReader
{
	/**
	 * Stays null when the attribute is absent from the input.
	 */
	private String name;
	private ThemeFont majorFont;
	private ThemeFont minorFont;
	private ExtensionList3 extensionList;

	private final static NameIndex elementNames = new NameIndex(
		"name",
		"majorFont",
		"minorFont",
		"extLst"
	);

	public FontScheme(XmlReader reader)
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
						// The handler parameter named name shadows the field, so the outer
						// instance is qualified explicitly.
						FontScheme.this.name = value;
						return true;
					}

					default:
					{
						return false;
					}
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// A repeated child replaces the earlier one of the same kind.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 1:
					{
						majorFont = new ThemeFont(reader);
						break;
					}

					case 2:
					{
						minorFont = new ThemeFont(reader);
						break;
					}

					case 3:
					{
						extensionList = new ExtensionList3(reader);
						break;
					}

					default:
					{
						return false;
					}
				}

				return true;
			}
		});
	}

	/**
	 * writeTo calls majorFont and minorFont without null checks, so both must be set before
	 * writing; this constructor guarantees that, while the reading one sets them only when the
	 * children are present.
	 */
	public FontScheme()
	{
		majorFont = new ThemeFont();
		minorFont = new ThemeFont();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);

		writer.writeUriAttribute("name", name);

		// Both collections are always written, in the order the schema sequence requires.
		majorFont.writeTo("a", writer, "majorFont");
		minorFont.writeTo("a", writer, "minorFont");

		if (extensionList != null)
		{
			extensionList.writeTo("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	/**
	 * The cast means any Extension that is not an ExtensionList3 raises ClassCastException here.
	 */
	public final void setExtensionList(Extension value)
	{
		extensionList = (ExtensionList3)value;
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

	public final ThemeFont getMajorFont()
	{
		return majorFont;
	}

	public final ThemeFont getMinorFont()
	{
		return minorFont;
	}

	public final Extension getExtensionList()
	{
		return extensionList;
	}

	//#endregion
}
