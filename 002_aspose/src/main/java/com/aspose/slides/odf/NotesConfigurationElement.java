/*
 * Keeps the note settings as fields and the continuation notices as name and text pairs, read from
 * the element and written back under the same attribute and child names. Style names, prefixes and
 * formats stay raw strings; the note class, start numbering and footnote position go through the
 * value converter classes to integer codes and back, and the start value and letter sync have
 * their own unset markers. reset must run before readElement, which appends notices to the list
 * reset creates.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.FootnotePositionValues;
import com.aspose.slides.internal.odf.NoteClassValues;
import com.aspose.slides.internal.odf.StartNumberingValues;

/**
 * Note settings of a section (text:notes-configuration): note class, style names, numbering
 * options and the continuation notices. Each attribute other than the note class is written only
 * when set; the notices are written back in the order read.
 */
public class NotesConfigurationElement extends ElementBase2
{
	private int noteClass;
	private String citationStyleName;
	private String citationBodyStyleName;
	private String defaultStyleName;
	private String masterPageName;
	/**
	 * Holds START_VALUE_UNSET while text:start-value is absent.
	 */
	private long startValue;
	private String numPrefix;
	private String numSuffix;
	private String numFormat;
	/**
	 * -1 while style:num-letter-sync is absent, which leaves it out on output; 1 for true, 0 for
	 * false.
	 */
	private byte numLetterSync;
	private int startNumberingAt;
	private int footnotesPosition;
	/**
	 * Continuation notices as pairs of local name and text, in document order.
	 */
	private List<String[]> notices;

	/**
	 * Marks text:start-value as absent.
	 */
	public static final long START_VALUE_UNSET = 4294967295L;

	/**
	 * Indexes 0 to 11 are attributes, 12 and 13 child element names; the case numbers follow this
	 * order.
	 */
	private static final StringSwitchMap NAMES = new StringSwitchMap("text:note-class", "text:citation-style-name",
			"text:citation-body-style-name", "text:default-style-name", "text:master-page-name", "text:start-value",
			"style:num-prefix", "style:num-suffix", "style:num-format", "style:num-letter-sync",
			"text:start-numbering-at", "text:footnotes-position", "note-continuation-notice-forward",
			"note-continuation-notice-backward");

	public NotesConfigurationElement(XmlReader reader)
	{
		super(reader);
	}

	public NotesConfigurationElement()
	{
	}

	@Override
	protected void readElement(XmlReader reader)
	{
		// The qualified name, kept so the child loop stops at this element's own end tag.
		String startName = reader.getName();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			String value = reader.getValue();
			// An attribute not in NAMES matches no case and is not kept.
			switch (NAMES.indexOf(getAttributeName(reader)))
			{
				case 0:
					noteClass = NoteClassValues.parse(value);
					break;
				case 1:
					citationStyleName = value;
					break;
				case 2:
					citationBodyStyleName = value;
					break;
				case 3:
					defaultStyleName = value;
					break;
				case 4:
					masterPageName = value;
					break;
				case 5:
					startValue = NumberParser.parseLong(value);
					break;
				case 6:
					numPrefix = value;
					break;
				case 7:
					numSuffix = value;
					break;
				case 8:
					numFormat = value;
					break;
				case 9:
					numLetterSync = NumberParser.parseBoolean(value) ? (byte)1 : 0;
					break;
				case 10:
					startNumberingAt = StartNumberingValues.parse(value);
					break;
				case 11:
					footnotesPosition = FootnotePositionValues.parse(value);
					break;
			}
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		while (reader.read())
		{
			int nodeType = reader.getNodeType();
			if (nodeType == XmlNodeType.Element)
			{
				String localName = reader.getLocalName();
				int index = NAMES.indexOf(localName);
				// Only the two continuation notices are kept, each with its text from readString;
				// the loop reads through any other child and its content node by node without
				// keeping it.
				if (index == 12 || index == 13)
					notices.addItem(new String[] { localName, reader.readString() });
			}
			else if (nodeType == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startName))
			{
				return;
			}
		}
	}

	@Override
	protected void reset()
	{
		noteClass = 0;
		// reset marks the start value and letter sync as unset and gives the coded values 0, which
		// writeElement treats as absent.
		startValue = START_VALUE_UNSET;
		numLetterSync = -1;
		startNumberingAt = 0;
		footnotesPosition = 0;
		notices = new List<String[]>();
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// The note class is written even while still 0, unlike every other attribute.
		writer.writeAttributeString("text:note-class", NoteClassValues.format(noteClass));
		if (citationStyleName != null)
			writer.writeAttributeString("text:citation-style-name", citationStyleName);
		if (citationBodyStyleName != null)
			writer.writeAttributeString("text:citation-body-style-name", citationBodyStyleName);
		if (defaultStyleName != null)
			writer.writeAttributeString("text:default-style-name", defaultStyleName);
		if (masterPageName != null)
			writer.writeAttributeString("text:master-page-name", masterPageName);
		// The mask compares only the low 32 bits with the marker: 5 gives 5 and is written, while
		// the marker itself, or any value sharing its low 32 bits, is left out.
		if ((startValue & START_VALUE_UNSET) != START_VALUE_UNSET)
			writer.writeAttributeString("text:start-value", NumberParser.formatLong(startValue));
		if (numPrefix != null)
			writer.writeAttributeString("style:num-prefix", numPrefix);
		if (numSuffix != null)
			writer.writeAttributeString("style:num-suffix", numSuffix);
		if (numFormat != null)
			writer.writeAttributeString("style:num-format", numFormat);
		if (numLetterSync != -1)
			writer.writeAttributeString("style:num-letter-sync", numLetterSync == 1 ? "true" : "false");
		if (startNumberingAt != 0)
			writer.writeAttributeString("text:start-numbering-at", StartNumberingValues.format(startNumberingAt));
		if (footnotesPosition != 0)
			writer.writeAttributeString("text:footnotes-position", FootnotePositionValues.format(footnotesPosition));
		// Notices go out in read order under the text prefix and the local name each was read
		// with.
		for (String[] notice : notices)
			writeTextElement("text", writer, notice[0], notice[1], false);
		writer.writeEndElement();
	}
}
