/*
 * Reads a header/footer element: four boolean attributes and up to six text children for odd, even
 * and first-page headers and footers. The booleans start at false for differentOddEven and
 * differentFirst and at true for scaleWithDoc and alignWithMargins. Each is written only when it
 * differs from its start value. Text children are gathered into strings that stay null when absent
 * and are written as child elements only when set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HeaderFooter extends ElementReader {
	

	private boolean differentOddEven;
	private boolean differentFirst;
	private boolean scaleWithDoc;
	private boolean alignWithMargins;
	private String oddHeader;
	private String oddFooter;
	private String evenHeader;
	private String evenFooter;
	private String firstHeader;
	private String firstFooter;
	/**
	 * Indices 0 to 3 are attribute names and 4 to 9 are child names, matching the case numbers in
	 * the two handlers.
	 */
	private static final NameIndex keys = new NameIndex("differentOddEven", "differentFirst", "scaleWithDoc", "alignWithMargins", "oddHeader", "oddFooter", "evenHeader", "evenFooter", "firstHeader", "firstFooter");
	
	

	public HeaderFooter(final XmlReader reader) {
		this.initFields();
		this.readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(final String name, final String value) {
				switch (HeaderFooter.keys.indexOf(name)) {
					case 0: {
						HeaderFooter.this.differentOddEven = NumberParser.parseBoolean(value);
						return true;
					}
					case 1: {
						HeaderFooter.this.differentFirst = NumberParser.parseBoolean(value);
						return true;
					}
					case 2: {
						HeaderFooter.this.scaleWithDoc = NumberParser.parseBoolean(value);
						return true;
					}
					case 3: {
						HeaderFooter.this.alignWithMargins = NumberParser.parseBoolean(value);
						return true;
					}
					default: {
						return false;
					}
				}
			}
		});
		// Text elements: the content is gathered node by node until the end element (node type 15)
		this.readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(final XmlReader childElement) {
				switch (HeaderFooter.keys.indexOf(reader.getLocalName())) {
					case 4: {
						// An empty element such as an empty oddHeader stops after the first
						// readString. A second oddHeader child replaces the text gathered for the
						// first.
						HeaderFooter.this.oddHeader = reader.readString();
						if (reader.isEmptyElement()) {
							break;
						}
						while (reader.getNodeType() != XmlNodeType.EndElement) {
							reader.read();
							HeaderFooter.this.oddHeader = StringExtensions.concat(HeaderFooter.this.oddHeader, reader.readString());
						}
						break;
					}
					case 5: {
						// Same steps as oddHeader, storing into oddFooter; the six text cases
						// differ only in the field they fill.
						HeaderFooter.this.oddFooter = reader.readString();
						if (reader.isEmptyElement()) {
							break;
						}
						while (reader.getNodeType() != XmlNodeType.EndElement) {
							reader.read();
							HeaderFooter.this.oddFooter = StringExtensions.concat(HeaderFooter.this.oddFooter, reader.readString());
						}
						break;
					}
					case 6: {
						HeaderFooter.this.evenHeader = reader.readString();
						if (reader.isEmptyElement()) {
							break;
						}
						while (reader.getNodeType() != XmlNodeType.EndElement) {
							reader.read();
							HeaderFooter.this.evenHeader = StringExtensions.concat(HeaderFooter.this.evenHeader, reader.readString());
						}
						break;
					}
					case 7: {
						HeaderFooter.this.evenFooter = reader.readString();
						if (reader.isEmptyElement()) {
							break;
						}
						while (reader.getNodeType() != XmlNodeType.EndElement) {
							reader.read();
							HeaderFooter.this.evenFooter = StringExtensions.concat(HeaderFooter.this.evenFooter, reader.readString());
						}
						break;
					}
					case 8: {
						HeaderFooter.this.firstHeader = reader.readString();
						if (reader.isEmptyElement()) {
							break;
						}
						while (reader.getNodeType() != XmlNodeType.EndElement) {
							reader.read();
							HeaderFooter.this.firstHeader = StringExtensions.concat(HeaderFooter.this.firstHeader, reader.readString());
						}
						break;
					}
					case 9: {
						HeaderFooter.this.firstFooter = reader.readString();
						if (reader.isEmptyElement()) {
							break;
						}
						while (reader.getNodeType() != XmlNodeType.EndElement) {
							reader.read();
							HeaderFooter.this.firstFooter = StringExtensions.concat(HeaderFooter.this.firstFooter, reader.readString());
						}
						break;
					}
					default: {
						return false;
					}
				}
				// Every text case leaves through break to reach this line, so handled children
				// return true; any other name falls to default and returns false.
				return true;
			}
		});
	}

	public HeaderFooter() {
		this.initFields();
	}

	/**
	 * Only the booleans are set; the six strings keep null, which writeTo treats as absent.
	 */
	private void initFields() {
		this.differentOddEven = false;
		this.differentFirst = false;
		this.scaleWithDoc = true;
		this.alignWithMargins = true;
	}
	
	@Override
	public void writeTo(final String ns, final com.aspose.slides.internal.openxml.UriMappingXmlReader writer, final String localName) {
		writer.writeAttribute(ns, localName, null);
		// The guard and default fix the written value: differentOddEven and differentFirst can
		// only be written as 1, and scaleWithDoc and alignWithMargins only as 0. For example,
		// differentFirst read as true yields differentFirst="1", while false yields nothing.
		if (this.differentOddEven) {
			writer.writeUriAttribute("differentOddEven", this.differentOddEven ? "1" : "0");
		}
		if (this.differentFirst) {
			writer.writeUriAttribute("differentFirst", this.differentFirst ? "1" : "0");
		}
		if (!this.scaleWithDoc) {
			writer.writeUriAttribute("scaleWithDoc", this.scaleWithDoc ? "1" : "0");
		}
		if (!this.alignWithMargins) {
			writer.writeUriAttribute("alignWithMargins", this.alignWithMargins ? "1" : "0");
		}
		// Text elements follow the attributes in field order, not read order, so a firstHeader
		// read before oddHeader is written after it.
		if (this.oddHeader != null) {
			this.writeStringElement("ssml", writer, "oddHeader", this.oddHeader, true);
		}
		if (this.oddFooter != null) {
			this.writeStringElement("ssml", writer, "oddFooter", this.oddFooter, true);
		}
		if (this.evenHeader != null) {
			this.writeStringElement("ssml", writer, "evenHeader", this.evenHeader, true);
		}
		if (this.evenFooter != null) {
			this.writeStringElement("ssml", writer, "evenFooter", this.evenFooter, true);
		}
		if (this.firstHeader != null) {
			this.writeStringElement("ssml", writer, "firstHeader", this.firstHeader, true);
		}
		if (this.firstFooter != null) {
			this.writeStringElement("ssml", writer, "firstFooter", this.firstFooter, true);
		}
		writer.writeEndElement();
	}
}
