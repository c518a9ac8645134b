/*
 * Reads a list element carrying a builtInGroupCount attribute and functionGroup children, and
 * writes them back. The count is written only when it is not 16, the value set by initFields. The
 * child is written only when one was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FunctionGroupList extends ElementReader {


	private long builtInGroupCount;
	/**
	 * Each functionGroup child replaces the one before it, so after reading only the last one is
	 * kept and written.
	 */
	private FunctionGroup functionGroup;


	private static final NameIndex keys = new NameIndex("builtInGroupCount", "functionGroup");



	public FunctionGroupList(final XmlReader reader) {
		this.initFields();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				switch (FunctionGroupList.keys.indexOf(name)) {
					case 0: {
						FunctionGroupList.this.builtInGroupCount = ElementReader.parseUnsignedInt(value);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
		this.readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(final XmlReader childElement) {
				// Only index 1, "functionGroup", is a child name; builtInGroupCount at index 0 is
				// handled only as an attribute.
				switch (FunctionGroupList.keys.indexOf(reader.getLocalName())) {
					case 1: {
						FunctionGroupList.this.functionGroup = new FunctionGroup(reader);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
	}

	public FunctionGroupList() {
		this.initFields();
	}

	private void initFields() {
		// Default count; the attribute is only written when it differs
		this.builtInGroupCount = 16L;
	}

	@Override
	public void writeTo(final String ns, final UriMappingXmlReader writer, final String localName) {
		writer.writeAttribute(ns, localName, null);
		// Only the low 32 bits are compared: a parsed 16 is omitted, while 20 is written as
		// formatUInt(20).
		if ((this.builtInGroupCount & 0xFFFFFFFFL) != 16L) {
			writer.writeUriAttribute("builtInGroupCount", NumberParser.formatUInt(this.builtInGroupCount));
		}
		if (this.functionGroup != null) {
			this.functionGroup.writeTo("ssml", writer, "functionGroup");
		}
		writer.writeEndElement();
	}
}
