/*
 * Reads and writes one revision entry from attributes only: a revision string r, deleted and
 * undone flags, a val string and an optional unsigned numFmtId, with children skipped.
 * initDefaults sets the flags to false and numFmtId to its unset marker before reading. writeTo
 * uses those values to decide what to leave out, and always writes r and val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RevisionEntry extends ElementReader
{
	private String revisionId;
	private boolean deleted;
	private boolean undone;
	private String value;
	private long numFmtId;

	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
	(
		"r",
		"deleted",
		"undone",
		"val",
		"numFmtId"
	);

	public RevisionEntry(XmlReader reader)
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
						revisionId = value;
						return true;
					case 1:
						deleted = NumberParser.parseBoolean(value);
						return true;
					case 2:
						undone = NumberParser.parseBoolean(value);
						return true;
					case 3:
						// The qualified this assigns the field, because the handler parameter
						// named value hides it.
						RevisionEntry.this.value = value;
						return true;
					case 4:
						numFmtId = parseUnsignedInt(value);
						return true;
					default:
						return false;
				}
			}
		});

		skipChildren(reader);
	}

	public RevisionEntry()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		deleted = false;
		undone = false;
		// 4294967295 marks an unset unsigned value
		numFmtId = 4294967295L;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// r and val have no null checks, so a default-built instance passes null for both.
		writer.writeUriAttribute("r", revisionId);
		if (deleted)
			writer.writeUriAttribute("deleted", deleted ? "1" : "0");
		if (undone)
			writer.writeUriAttribute("undone", undone ? "1" : "0");
		writer.writeUriAttribute("val", value);
		// For example, numFmtId 164 is written as 164, while an entry read without numFmtId leaves
		// the attribute out.
		if ((numFmtId & 0xFFFFFFFFL) != 4294967295L)
			writer.writeUriAttribute("numFmtId", NumberParser.formatUnsignedInt(numFmtId));
		writer.endElement();
	}
}
