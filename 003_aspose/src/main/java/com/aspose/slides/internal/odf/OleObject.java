/*
 * Reads and writes an embedded-object entry: program id, display aspect, link, update mode,
 * auto-load flag, unsigned shape id and a relationship id, all taken from attributes with children
 * skipped. Aspect and update mode are parsed into ints through their lookup classes. writeTo
 * leaves out values that are null or still at their defaults, always writes shapeId, and writes
 * r:id last after making sure the relationships namespace has a prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OleObject extends ElementReader
{
	private String progId;
	private int dvAspect;
	private String link;
	private int oleUpdate;
	private boolean autoLoad;
	private long shapeId;
	private String relId;

	/**
	 * Parsed once at class load, so a dvAspect read as DVASPECT_CONTENT equals it and is not
	 * written back.
	 */
	public static final int DEFAULT_DV_ASPECT = DvAspects.parse("DVASPECT_CONTENT");
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
	(
		"progId",
		"dvAspect",
		"link",
		"oleUpdate",
		"autoLoad",
		"shapeId",
		"r:id"
	);

	public OleObject(XmlReader reader)
	{
		initDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						progId = value;
						return true;
					case 1:
						dvAspect = DvAspects.parse(value);
						return true;
					case 2:
						link = value;
						return true;
					case 3:
						oleUpdate = OleUpdateModes.parse(value);
						return true;
					case 4:
						autoLoad = NumberParser.parseBoolean(value);
						return true;
					case 5:
						shapeId = parseUnsignedInt(value);
						return true;
					case 6:
						relId = value;
						return true;
					default:
						return false;
				}
			}
		});

		skipChildren(reader);
	}

	public OleObject()
	{
		initDefaults();
	}

	/**
	 * oleUpdate uses a literal 0 as its default rather than a parsed constant, and writeTo tests
	 * against the same 0.
	 */
	private void initDefaults()
	{
		dvAspect = DEFAULT_DV_ASPECT;
		oleUpdate = 0;
		autoLoad = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		if (progId != null)
			writer.writeUriAttribute("progId", progId);
		if (dvAspect != DEFAULT_DV_ASPECT)
			writer.writeUriAttribute("dvAspect", DvAspects.toXmlName(dvAspect));
		if (link != null)
			writer.writeUriAttribute("link", link);
		if (oleUpdate != 0)
			writer.writeUriAttribute("oleUpdate", OleUpdateModes.toXmlName(oleUpdate));
		if (autoLoad)
			writer.writeUriAttribute("autoLoad", autoLoad ? "1" : "0");
		// shapeId has no default test and is written even when never read, as 0.
		writer.writeUriAttribute("shapeId", NumberParser.formatUnsignedInt(shapeId));
		if (relId != null)
		{
			// declare the "r" prefix if it is not yet bound
			if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			// The namespace check happens only when relId is present, so an entry without r:id
			// gets no extra namespace declaration.
			writer.writeUriAttribute("r:id", relId);
		}
		writer.endElement();
	}
}
