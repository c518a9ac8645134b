/*
 * Reads and writes a transition element that names a target shape and an optional speed. Reading
 * keeps the shape id string, parses the speed code and skips children. writeTo always writes the
 * shape id, but writes the speed only when it differs from medium.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideTransition2 extends ElementReader {
	public SlideTransition2(XmlReader reader)
	{
		// The default speed has to be set first, because the handler overwrites speed only when
		// presentation:speed is present.
		initDefaults();
readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeNames.indexOf(name))
				{
				case 0:
					shapeId = value;
					return true;
				case 1:
					speed = Speed.parse(value);
					return true;
				}
				return false;
			}
		});

		skipChildren(reader);
	}

	public SlideTransition2()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		speed = defaultSpeed;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		writer.writeUriAttribute("draw:shape-id", shapeId);
		// Speed is compared against the parsed "medium" code. A speed read as "medium" is
		// therefore omitted, and "fast" is written back through Speed.format.
		if (speed != defaultSpeed)
			writer.writeUriAttribute("presentation:speed", Speed.format(speed));
		writer.endElement();
	}

	private String shapeId;
	private int speed;

	public static final int defaultSpeed = Speed.parse("medium");
	private static final NameIndex attributeNames = new NameIndex("draw:shape-id", "presentation:speed");

}
