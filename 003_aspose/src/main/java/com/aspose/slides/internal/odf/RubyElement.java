/*
 * Models a ruby element as three parts: properties, ruby text and base text, each read by its own
 * child reader. They are written back in the fixed order rubyPr, rt, rubyBase, whatever order they
 * were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RubyElement extends ElementReader {

	private RubyPropertiesElement rubyProperties;
	private RunContentList rubyText;
	private RunContentList rubyBase;

	private static final NameIndex elementNames = new NameIndex("rubyPr", "rt", "rubyBase");

	public RubyElement(final XmlReader reader) {
		super();

		// A repeated child replaces the earlier one, and names that are not listed return false
		// and are left to readChildren.
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {

				switch (elementNames.indexOf(reader.getLocalName())) {
				case 0:
					rubyProperties = new RubyPropertiesElement(reader);
					break;
				case 1:
					rubyText = new RunContentList(reader);
					break;
				case 2:
					rubyBase = new RunContentList(reader);
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}

	public RubyElement() {
		super();

		// writeTo calls all three parts without null checks, so this constructor fills each one
		// with an empty element.
		rubyProperties = new RubyPropertiesElement();
		rubyText = new RunContentList();
		rubyBase = new RunContentList();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String tag) {
		writer.writeAttribute(prefix, tag, null);

		rubyProperties.writeTo("w", writer, "rubyPr");
		rubyText.writeTo("w", writer, "rt");
		rubyBase.writeTo("w", writer, "rubyBase");

		writer.endElement();
	}

}
