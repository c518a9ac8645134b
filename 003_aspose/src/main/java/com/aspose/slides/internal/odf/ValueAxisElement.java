package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Scaling child holding only an optional gapWidth attribute. It is kept as a raw string and
 * written back as is.
 */
public class ValueAxisElement extends ElementReader
{
	private String gapWidth;

	private static final NameIndex CHILD_NAMES = new NameIndex(
			"gapWidth"
	);

	public ValueAxisElement(final XmlReader reader)
	{
		this.readAttributes(reader, new AttributeHandler() {
			@Override public boolean handle(String name, String value) {
				switch(CHILD_NAMES.indexOf(name))
				{
					case 0: {gapWidth = value; return true;}
				}
				return false;
			}});
		// Any child elements are skipped and not kept, so they are absent when the element is
		// written.
		this.skipChildren(reader);
	}

	/**
	 * Initializes a new instance of the ValueAxisElement class.
	 */
	public ValueAxisElement()
	{
		return;
	}

	/**
	 * Writes this element and its attributes.
	 *
	 * @param  childAlias prefix of the element.
	 * @param  writer target writer.
	 * @param  localName local name of the element.
	 */
	@Override
	public void writeTo(String childAlias, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(childAlias, localName, null);

		if (gapWidth != null)
			writer.writeUriAttribute("gapWidth", gapWidth);

		writer.endElement();
	}

	public final void setGapWidth(String value) {
		gapWidth = value;
	}

}
