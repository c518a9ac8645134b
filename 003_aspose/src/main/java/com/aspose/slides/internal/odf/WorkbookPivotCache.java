package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Represents the information for a PivotCache.
 */
public class WorkbookPivotCache extends ElementReader
{
	/**
	 * Identifier of Pivot cache.
	 */
	private long cacheId;
	
	/**
	 * Id to Identify the Part.
	 */
	private String relationshipId;
	
	/**
	 * Attribute names of the WorkbookPivotCache
	 */
	private static final NameIndex attributeNames = new NameIndex(
		new String[] { "cacheId", "r:id"});

	/**
	 * Creates a new instance of this class.
	 * @param reader the reader positioned on the element
	 */
	public WorkbookPivotCache(XmlReader reader)
	{
		// No defaults are set: cacheId stays 0 and relationshipId null when the attributes are
		// absent.
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					// cacheId
					case 0:
						{
							cacheId = ElementReader.parseUnsignedInt(value);
							return true;
						}
					// r:id
					case 1:
						{
							relationshipId = value;
							return true;
						}
					default:
						{
						}
						return false;
				}
			}
		});
		
		// The element has no children that are read; the rest of it is skipped.
		skipChildren(reader);
	}

	/**
	 * Creates a new instance of this class.
	 */
	public WorkbookPivotCache()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		
		// cacheId is always written, even when it was never read.
		writer.writeUriAttribute("cacheId", NumberParser.toString(cacheId));
		
		// declare the relationships namespace if no prefix is bound to it yet
		if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			// The r prefix is declared on this element only when the writer has no prefix for the
			// relationships namespace yet, so the r:id attribute that follows resolves.
			writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		
		writer.writeUriAttribute("r:id", relationshipId);
		writer.writeEndElement();
	}

}
