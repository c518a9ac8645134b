/*
 * Holds one bibliography entry: a type, 31 optional string fields and any text content, read from
 * an element's attributes and body and written back in a fixed order. The constructor maps each
 * known attribute by its position in attributeNames. It then walks the element body itself,
 * skipping every child element and joining all text and whitespace nodes into rawContent. writeTo
 * always emits the bibliography type and emits each string attribute only when it was set. It then
 * writes the joined text, escaped, as raw output before closing the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BibliographyEntry2 extends ElementReader
{
	/**
	 * This is an index into BibliographyTypes, converted from and back into a name by indexOfName
	 * and nameOf. It is 0 by default, so an entry with no type attribute still writes the name at
	 * index 0.
	 */
	private int bibliographyType;
	private String identifier;
	private String address;
	private String annote;
	private String author;
	private String booktitle;
	private String chapter;
	private String edition;
	private String editor;
	private String howpublished;
	private String institution;
	private String journal;
	private String month;
	private String note;
	private String number;
	private String organizations;
	private String pages;
	private String publisher;
	private String school;
	private String series;
	private String title;
	private String reportType;
	private String volume;
	private String year;
	private String url;
	private String custom1;
	private String custom2;
	private String custom3;
	private String custom4;
	private String custom5;
	private String isbn;
	private String issn;
	/**
	 * Holds all text, whitespace and significant-whitespace nodes inside the element, joined in
	 * order. It stays null when the element has none of these nodes.
	 */
	private String rawContent;

	/**
	Initializes a new instance of the BibliographyEntry2 class.
	@param reader The xml reader.
	*/
	public BibliographyEntry2(final XmlReader reader)
	{
		initFields();

		readAttributes(reader, new AttributeHandler()
			{
		@Override
		public boolean handle(String name, String value)
		{
			// Position 0 is the type, which is converted to an index. Positions 1 to 31 are stored
			// as plain strings in the same order the names appear in attributeNames, so adding a
			// name means adding a case at the matching position.
			switch (attributeNames.indexOf(name))
			{
			case 0:
				bibliographyType = BibliographyTypes.indexOfName(value);
				return true;
			case 1:
				identifier = value;
				return true;
			case 2:
				address = value;
				return true;
			case 3:
				annote = value;
				return true;
			case 4:
				author = value;
				return true;
			case 5:
				booktitle = value;
				return true;
			case 6:
				chapter = value;
				return true;
			case 7:
				edition = value;
				return true;
			case 8:
				editor = value;
				return true;
			case 9:
				howpublished = value;
				return true;
			case 10:
				institution = value;
				return true;
			case 11:
				journal = value;
				return true;
			case 12:
				month = value;
				return true;
			case 13:
				note = value;
				return true;
			case 14:
				number = value;
				return true;
			case 15:
				organizations = value;
				return true;
			case 16:
				pages = value;
				return true;
			case 17:
				publisher = value;
				return true;
			case 18:
				school = value;
				return true;
			case 19:
				series = value;
				return true;
			case 20:
				title = value;
				return true;
			case 21:
				reportType = value;
				return true;
			case 22:
				volume = value;
				return true;
			case 23:
				year = value;
				return true;
			case 24:
				url = value;
				return true;
			case 25:
				custom1 = value;
				return true;
			case 26:
				custom2 = value;
				return true;
			case 27:
				custom3 = value;
				return true;
			case 28:
				custom4 = value;
				return true;
			case 29:
				custom5 = value;
				return true;
			case 30:
				isbn = value;
				return true;
			case 31:
				issn = value;
				return true;
			}
			return false;
		}
			});
		// An empty element has no body and no end tag, so the loop below would otherwise read past
		// the element looking for one.
		if (reader.isEmptyElement())
		{
			return;
		}
		// The local name is captured before reading on, so the loop can stop at this element's own
		// end tag.
		final String startName = reader.getLocalName();
		boolean consumed = false;
		// after a skipped child the reader already stands on the next node
		while ((consumed && !reader.isEof()) || reader.read())
		{
			// Stops at the matching end tag, leaving the reader on it. Because every child element
			// is skipped as a whole, a nested element with the same local name never reaches this
			// test.
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.equals(reader.getLocalName(), startName))
			{
				break;
			}
			// consumed is cleared before each node, so the next pass calls read() again unless
			// this node turns out to be a skipped child.
			consumed = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// The switch has only a default branch, so every child element is skipped along
				// with its subtree. skip leaves the reader on the following node, and the loop
				// condition then examines that node without another read.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip();
					consumed = true;
					continue;
				}
			}
			// Text is collected whatever its node kind. For example, the text 'a', then a skipped
			// child, then the text 'b' yields rawContent 'ab'.
			if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
			{
				this.rawContent = StringExtensions.concat(this.rawContent, reader.getValue());
			}
		}
	}

	/**
	Initializes a new instance of the BibliographyEntry2 class.
	*/
	public BibliographyEntry2()
	{
		initFields();
	}

	private void initFields()
	{
		this.bibliographyType = 0;
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		// The type is written unconditionally, unlike every other attribute here, each of which is
		// written only when non-null.
		writer.writeUriAttribute("text:bibliography-type", BibliographyTypes.nameOf(this.bibliographyType));
		if (this.identifier != null)
		{
			writer.writeUriAttribute("text:identifier", this.identifier);
		}
		if (this.address != null)
		{
			writer.writeUriAttribute("text:address", this.address);
		}
		if (this.annote != null)
		{
			writer.writeUriAttribute("text:annote", this.annote);
		}
		if (this.author != null)
		{
			writer.writeUriAttribute("text:author", this.author);
		}
		if (this.booktitle != null)
		{
			writer.writeUriAttribute("text:booktitle", this.booktitle);
		}
		if (this.chapter != null)
		{
			writer.writeUriAttribute("text:chapter", this.chapter);
		}
		if (this.edition != null)
		{
			writer.writeUriAttribute("text:edition", this.edition);
		}
		if (this.editor != null)
		{
			writer.writeUriAttribute("text:editor", this.editor);
		}
		if (this.howpublished != null)
		{
			writer.writeUriAttribute("text:howpublished", this.howpublished);
		}
		if (this.institution != null)
		{
			writer.writeUriAttribute("text:institution", this.institution);
		}
		if (this.journal != null)
		{
			writer.writeUriAttribute("text:journal", this.journal);
		}
		if (this.month != null)
		{
			writer.writeUriAttribute("text:month", this.month);
		}
		if (this.note != null)
		{
			writer.writeUriAttribute("text:note", this.note);
		}
		if (this.number != null)
		{
			writer.writeUriAttribute("text:number", this.number);
		}
		if (this.organizations != null)
		{
			writer.writeUriAttribute("text:organizations", this.organizations);
		}
		if (this.pages != null)
		{
			writer.writeUriAttribute("text:pages", this.pages);
		}
		if (this.publisher != null)
		{
			writer.writeUriAttribute("text:publisher", this.publisher);
		}
		if (this.school != null)
		{
			writer.writeUriAttribute("text:school", this.school);
		}
		if (this.series != null)
		{
			writer.writeUriAttribute("text:series", this.series);
		}
		if (this.title != null)
		{
			writer.writeUriAttribute("text:title", this.title);
		}
		if (this.reportType != null)
		{
			writer.writeUriAttribute("text:report-type", this.reportType);
		}
		if (this.volume != null)
		{
			writer.writeUriAttribute("text:volume", this.volume);
		}
		if (this.year != null)
		{
			writer.writeUriAttribute("text:year", this.year);
		}
		if (this.url != null)
		{
			writer.writeUriAttribute("text:url", this.url);
		}
		if (this.custom1 != null)
		{
			writer.writeUriAttribute("text:custom1", this.custom1);
		}
		if (this.custom2 != null)
		{
			writer.writeUriAttribute("text:custom2", this.custom2);
		}
		if (this.custom3 != null)
		{
			writer.writeUriAttribute("text:custom3", this.custom3);
		}
		if (this.custom4 != null)
		{
			writer.writeUriAttribute("text:custom4", this.custom4);
		}
		if (this.custom5 != null)
		{
			writer.writeUriAttribute("text:custom5", this.custom5);
		}
		if (this.isbn != null)
		{
			writer.writeUriAttribute("text:isbn", this.isbn);
		}
		if (this.issn != null)
		{
			writer.writeUriAttribute("text:issn", this.issn);
		}
		// The text goes out through writeRaw, so escapeText runs first to keep characters such as
		// < from forming markup.
		if (this.rawContent != null)
		{
			writer.writeRaw(escapeText(this.rawContent));
		}
		writer.writeEndElement();
	}

	/**
	 * Escapes only &, < and >, which is enough for element text; quotes are left as they are. For
	 * example "a<b & c" becomes "a&lt;b &amp; c".
	 */
	private static String escapeText(String text)
	{
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			default:
				sb.append(c);
				break;
			}
		}
		return sb.toString();
	}

	/**
	 * Order matters here: the position of each name is the case number used in the attribute
	 * handler.
	 */
	private static final NameIndex attributeNames = new NameIndex("text:bibliography-type", "text:identifier", "text:address", "text:annote", "text:author", "text:booktitle", "text:chapter", "text:edition", "text:editor", "text:howpublished", "text:institution", "text:journal", "text:month", "text:note", "text:number", "text:organizations", "text:pages", "text:publisher", "text:school", "text:series", "text:title", "text:report-type", "text:volume", "text:year", "text:url", "text:custom1", "text:custom2", "text:custom3", "text:custom4", "text:custom5", "text:isbn", "text:issn");
}
