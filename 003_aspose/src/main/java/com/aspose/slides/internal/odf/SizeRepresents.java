package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The c:sizeRepresents element of a bubble chart (CT_SizeRepresents): whether the bubble size
 * value gives the area or the width of the bubble. The codes are those of AreaType, area (the
 * default) or w.
 */
public class SizeRepresents extends ElementReader {
	private int value;

	private static final NameIndex valueNames = new NameIndex("val");

	public SizeRepresents(XmlReader reader) {
		this.value = AreaType.AREA_VALUE;
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String attributeValue) {
				switch (valueNames.indexOf(name)) {
					case 0:
						SizeRepresents.this.value = AreaType.parse(attributeValue);
						return true;
					default:
						return false;
				}
			}
		});
		skipChildren(reader);
	}

	public SizeRepresents() {
		this.value = AreaType.AREA_VALUE;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		writer.writeUriAttribute("val", AreaType.format(this.value));
		writer.writeEndElement();
	}

	public final int getValue() {
		return this.value;
	}

	public final void setValue(int value) {
		this.value = value;
	}
}
