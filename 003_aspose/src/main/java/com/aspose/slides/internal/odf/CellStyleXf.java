/*
 * Reads and writes one cell style entry. Six attributes are parsed into fields, an extLst child
 * becomes an ExtensionList2, and writeTo writes only the values that were set. Unset numeric
 * fields hold 4294967295, the largest unsigned 32-bit value, and unset flags hold -1, so
 * attributes that were absent stay absent after a round trip. xfId is written every time, while
 * name is written only when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellStyleXf extends ElementReader
{
	private String name;
	private long xfId;
	private long builtinId;
	private long iLevel;
	/**
	 * Tri-state flag: -1 means unset; on write, 1 becomes "1" and any other set value becomes "0".
	 */
	private byte hidden;
	private byte customBuiltin;
	private ExtensionList2 extLst;

	public CellStyleXf(XmlReader reader)
	{
        initFields();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				switch (attributeNames.indexOf(attrName))
				{
				case 0:
					name = attrValue;
					break;
				case 1:
					xfId = parseUnsignedInt(attrValue);
					break;
				case 2:
					builtinId = parseUnsignedInt(attrValue);
					break;
				case 3:
					iLevel = parseUnsignedInt(attrValue);
					break;
				case 4:
					hidden = parseBoolean(attrValue);
					break;
				case 5:
					customBuiltin = parseBoolean(attrValue);
					break;
				default:
					return false;
				}
				return true;
			}
        });
		
		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Index 6 is "extLst", the only child kept. A second extLst replaces the first.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				case 6:
					extLst = new ExtensionList2(reader);
					break;
				default:
					return false;
				}
				return true;
			}
        });
	}

	public CellStyleXf()
	{
        initFields();
	}
	
	private void initFields()
	{
		// These defaults mark builtinId, iLevel, hidden and customBuiltin as unset. xfId keeps 0,
		// so it is written as "0" if it was never read.
		this.builtinId = 4294967295L;
		this.iLevel = 4294967295L;
		this.hidden = -1;
		this.customBuiltin = -1;
	}

	private static final NameIndex attributeNames = new NameIndex(
		"name",
		"xfId",
		"builtinId",
		"iLevel",
		"hidden",
		"customBuiltin",
		"extLst");
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		
		if (name != null)
			writer.writeUriAttribute("name", name);
		writer.writeUriAttribute("xfId", NumberParser.format(xfId));
		// Only the low 32 bits are compared, so any value whose low word is all ones is also
		// skipped as unset. For example, 0x1FFFFFFFF is not written.
		if ((builtinId & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("builtinId", NumberParser.format(builtinId));
		if ((iLevel & 0xffffffffL) != 4294967295L)
			writer.writeUriAttribute("iLevel", NumberParser.format(iLevel));
		if (hidden != -1)
			writer.writeUriAttribute("hidden", (hidden == 1) ? "1" : "0");
		if (customBuiltin != -1)
			writer.writeUriAttribute("customBuiltin", (customBuiltin == 1) ? "1" : "0");
		
		if (extLst != null)
            extLst.writeTo("ssml", writer, "extLst");
		
		writer.writeEndElement();
	}
}
