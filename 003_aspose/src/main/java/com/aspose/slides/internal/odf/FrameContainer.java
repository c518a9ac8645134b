/*
 * Wraps one draw frame. The reading constructor parses a "frame" child into a DrawShape, the
 * writing constructor creates an empty one, and writeTo emits it as draw:frame inside this
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FrameContainer extends ElementReader
{
	// Fields

	private DrawShape frame;

	private static final NameIndex frameNames
		= new NameIndex(
			"frame"
        );

	// Parser fromXml

	public FrameContainer(XmlReader reader) {

		readChildren(
			reader,
			new ChildHandler2()
			{
				@Override
				public boolean handle(XmlReader childReader)
				{
					// Only "frame" is recognized. Any other child returns false, and a second
					// frame replaces the first.
					switch (frameNames.indexOf(reader.getName())) {
						case 0:
							frame = new DrawShape(reader);
							break;

						default:
							return false;
					}

					return true;
				}
			}
		);
	}

	// Writer to fromXml

	public FrameContainer() {

		frame = new DrawShape();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);

		frame.writeTo("draw", writer, "frame");

		writer.endElement();
	}

}
