/*
 * Holds a list of sequence-decl children, each parsed into a ChapterSource that keeps its name,
 * display outline level and separation character. writeTo re-emits them in reading order inside
 * this element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SequenceDeclarations extends ElementReader {
	private List<ChapterSource> items;

	private static final NameIndex sequenceAttribute = new NameIndex("sequence-decl");

	public SequenceDeclarations(XmlReader reader) {
		reset();
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Child names are matched without a prefix, and anything other than sequence-decl
				// returns false as unhandled.
				switch (sequenceAttribute.indexOf(reader.getLocalName())) {
				case 0:
					ChapterSource chapterSource = new ChapterSource(reader);
					items.addItem(chapterSource);
					return true;
				default:
					return false;
				}
			}
		});
	}

	public SequenceDeclarations() {
		reset();
	}

	private void reset() {
		items = new List<ChapterSource>();
	}

	@Override
	public void writeTo(String name, final UriMappingXmlReader writer, String value) {
		writer.writeAttribute(name, value, null);
		for (ChapterSource item : items) {
			// Each item writes itself with the prefix "text" and the local name sequence-decl.
			item.writeTo("text", writer, "sequence-decl");
		}
		writer.endElement();
	}
}
