/*
 * Models a note settings element. The constructor maps twelve prefixed attributes into fields and
 * collects the forward and backward continuation-notice child elements, in document order, as
 * NamedElement entries. writeTo replays them. The defaults set by reset double as absent markers,
 * so writeTo can omit attributes that were never read. One NameIndex serves both lookups: indexes
 * 0 to 11 are attribute names and 12 to 13 are unprefixed child element names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FootnoteSettings extends ElementReader {
	/**
	 * This is an enum code from NoteClassValues, and unlike the other enum fields it is written
	 * even while it is still the default 0.
	 */
	private int noteClass;
	private String citationStyleName;
	private String citationBodyStyleName;
	private String defaultStyleName;
	private String masterPageName;
	// 4294967295 while the attribute is absent
	private long startValue;
	private String numPrefix;
	private String numSuffix;
	private String numFormat;
	// -1 while the attribute is absent
	private byte numLetterSync;
	/**
	 * This field and footnotesPosition default to 0, which writeTo treats as absent and leaves
	 * out.
	 */
	private int startNumberingAt;
	private int footnotesPosition;

	/**
	 * Continuation notices in the order they were read; the name of each entry picks which child
	 * element writeTo emits.
	 */
	private List<NamedElement> continuationNotices;

	private static final NameIndex attributes = new NameIndex("text:note-class", "text:citation-style-name",
			"text:citation-body-style-name", "text:default-style-name", "text:master-page-name", "text:start-value",
			"style:num-prefix", "style:num-suffix", "style:num-format", "style:num-letter-sync",
			"text:start-numbering-at", "text:footnotes-position", "note-continuation-notice-forward",
			"note-continuation-notice-backward");

	public FootnoteSettings(XmlReader reader) {
		reset();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				// Indexes 12 and 13 also fall to default here, because they name child elements
				// rather than attributes.
				switch (attributes.indexOf(name)) {
				case 0:
					noteClass = NoteClassValues.parse(value);
					return true;
				case 1:
					citationStyleName = value;
					return true;
				case 2:
					citationBodyStyleName = value;
					return true;
				case 3:
					defaultStyleName = value;
					return true;
				case 4:
					masterPageName = value;
					return true;
				case 5:
					startValue = parseLong(value);
					return true;
				case 6:
					numPrefix = value;
					return true;
				case 7:
					numSuffix = value;
					return true;
				case 8:
					numFormat = value;
					return true;
				case 9:
					numLetterSync = parseBoolean(value);
					return true;
				case 10:
					startNumberingAt = StartNumberingValues.parse(value);
					return true;
				case 11:
					footnotesPosition = FootnotePositionValues.parse(value);
					return true;
				default:
					return false;
				}
			}
		});
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// Works through the outer reader rather than the child parameter. read() steps
				// into the child's content, and getValue takes that node's text as the notice.
				switch (attributes.indexOf(reader.getLocalName())) {
				case 12:
					reader.read();
					String value = reader.getValue();
					continuationNotices.addItem(new NamedElement("note-continuation-notice-forward", value));
					break;
				case 13:
					reader.read();
					value = reader.getValue();
					continuationNotices.addItem(new NamedElement("note-continuation-notice-backward", value));
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}

	public FootnoteSettings() {
		reset();
	}

	private void reset() {
		noteClass = 0;
		startValue = 4294967295L;
		numLetterSync = -1;
		startNumberingAt = 0;
		footnotesPosition = 0;
		// The constructor calls this before readChildren, so the child handler has a list to add
		// to.
		continuationNotices = new List<NamedElement>();
	}

	@Override
	public void writeTo(String name, final UriMappingXmlReader writer, String value) {
		// Attributes are written in this fixed order whatever their order in the input.
		writer.writeAttribute(name, value, null);
		writer.writeUriAttribute("text:note-class", NoteClassValues.format(noteClass));
		if (citationStyleName != null)
			writer.writeUriAttribute("text:citation-style-name", citationStyleName);
		if (citationBodyStyleName != null)
			writer.writeUriAttribute("text:citation-body-style-name", citationBodyStyleName);
		if (defaultStyleName != null)
			writer.writeUriAttribute("text:default-style-name", defaultStyleName);
		if (masterPageName != null)
			writer.writeUriAttribute("text:master-page-name", masterPageName);
		// Only the low 32 bits are compared with the sentinel. A start value of 1 gives 1 &
		// 4294967295 = 1 and is written, while any value whose low 32 bits are all set is treated
		// as absent.
		if ((startValue & 4294967295L) != 4294967295L)
			writer.writeUriAttribute("text:start-value", NumberParser.formatLong(startValue));
		if (numPrefix != null)
			writer.writeUriAttribute("style:num-prefix", numPrefix);
		if (numSuffix != null)
			writer.writeUriAttribute("style:num-suffix", numSuffix);
		if (numFormat != null)
			writer.writeUriAttribute("style:num-format", numFormat);
		if (numLetterSync != -1)
			writer.writeUriAttribute("style:num-letter-sync", (numLetterSync == 1) ? "true" : "false");
		if (startNumberingAt != 0)
			writer.writeUriAttribute("text:start-numbering-at", StartNumberingValues.format(startNumberingAt));
		if (footnotesPosition != 0)
			writer.writeUriAttribute("text:footnotes-position", FootnotePositionValues.format(footnotesPosition));
		// Notices are written after all attributes, in the order they were read.
		for (NamedElement notice : continuationNotices) {
			switch (attributes.indexOf(notice.getName())) {
			case 12:
				writeStringElement("text", writer, "note-continuation-notice-forward", (String) notice.getValue(), false);
				break;
			case 13:
				writeStringElement("text", writer, "note-continuation-notice-backward", (String) notice.getValue(), false);
				break;
			}
		}
		writer.endElement();
	}
}
