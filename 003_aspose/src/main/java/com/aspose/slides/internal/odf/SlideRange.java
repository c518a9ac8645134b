/*
 * Holds a start and end pair, read from the st and end attributes as unsigned 32-bit numbers, and
 * writes both back on an element with no children. Child content is skipped when reading, and a
 * range built with no arguments has both values at 0. Both attributes are always written, zeros
 * included.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideRange extends ElementReader
{
	/**
	 * Both values are stored as long so unsigned values above Integer.MAX_VALUE stay positive.
	 */
	private long start;
	private long end;

	private static final NameIndex attributeNames = new NameIndex("st", "end");

	public SlideRange(final XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler() { @Override public boolean handle(String key, String value) { switch (attributeNames.indexOf(key))
		{
			case 0:
				start = parseUnsignedInt(value); return true;
			case 1:
				end = parseUnsignedInt(value); return true;
			default:
				return false;
		}}});
		skipChildren(reader);
	}

	public SlideRange()
	{
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader u1, String localName)
	{
		u1.writeAttribute(prefix, localName, null);
		u1.writeUriAttribute("st", NumberParser.formatUnsigned(start));
		u1.writeUriAttribute("end", NumberParser.formatUnsigned(end));
		
		u1.writeEndElement();
	}
	
	public final long getStart() { return start; }
	public final void setStart(long value) { start = value; }
	public final long getEnd() { return end; }
	public final void setEnd(long value) { end = value; }
}
