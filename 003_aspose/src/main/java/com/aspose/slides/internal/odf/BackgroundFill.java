/*
 * Reads and writes an element that holds at most one fillRect child, kept as a SourceRectangle.
 * The reading constructor keeps a fillRect found among the children. addFillRect creates one for
 * an element built from scratch. writeTo emits the fillRect, when present, under prefix "a".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BackgroundFill extends ElementReader {
	private SourceRectangle fillRect;

	private static final NameIndex ATTR_NAMES = new NameIndex("fillRect");
	
	public BackgroundFill(final XmlReader reader) {
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Only index 0 matches, and any other child returns false. A second fillRect
				// overwrites the first.
				switch (ATTR_NAMES.indexOf(reader.getLocalName())) {
					case 0:
					{
						fillRect = new SourceRectangle(reader);
						return true;
					}
					default:
					{
						return false;
					}
				}
			}
		});
	}
	
	public BackgroundFill() {
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
		// The DrawingML namespace is passed only when the writer does not already resolve it to
		// prefix "a"; otherwise null is passed.
		if (!"a".equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
			writer.writeAttribute(prefix, localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else {
			writer.writeAttribute(prefix, localName, null);
		}
		if (fillRect != null) {
			fillRect.writeTo("a", writer, "fillRect");
		}
		writer.writeEndElement();
	}

	public final SourceRectangle addFillRect() {
		// Reading lets a later fillRect replace an earlier one, but adding refuses a second one
		// and throws.
		if (fillRect != null) {
			throw new Exception("Only one <fillRect> element can be added.");
		}
		fillRect = new SourceRectangle();
		return fillRect;
	}

	public final SourceRectangle getFillRect() {
		return fillRect;
	}
}
