/*
 * Holds one bibliography entry as an int type code plus thirty-one optional string attributes and
 * an accumulated text value, and moves it between an XmlReader, memory and an XmlWriter.
 * readElement first copies recognized attributes into the fields through _setDated, then walks the
 * element's children, skipping every child element and appending text and whitespace to extra.
 * writeElement emits the same attribute names from the same fields in the same order, leaving out
 * null strings, and then writes extra as the element's text. The nested delegate classes run apply
 * or create on a handler through AsyncInvoker, and each finish completes the AsyncResult from a
 * matching start.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class BibliographyHandler extends ElementBase2
{
	/**
	 * Entry type as the int returned by BibEntryTypes.parseEntryType; it is the only field reset()
	 * restores (to 0), and writeElement writes it on every call, even when no attribute set it.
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
	 * Concatenation of the text and whitespace nodes that sit directly among the element's
	 * children, in document order; it has no key in elementKeys and is written back as element
	 * content, not as an attribute.
	 */
	private String extra;
	/**
	 * Positions in this list fix the case numbers in _setDated: index 0 is the type and indexes 1
	 * to 31 map in order to identifier through issn, so inserting or reordering a key shifts every
	 * later case.
	 */
	private static final StringIndex elementKeys = new StringIndex("text:bibliography-type", "text:identifier", "text:address", "text:annote", "text:author", "text:booktitle", "text:chapter", "text:edition", "text:editor", "text:howpublished", "text:institution", "text:journal", "text:month", "text:note", "text:number", "text:organizations", "text:pages", "text:publisher", "text:school", "text:series", "text:title", "text:report-type", "text:volume", "text:year", "text:url", "text:custom1", "text:custom2", "text:custom3", "text:custom4", "text:custom5", "text:isbn", "text:issn");

	@Override
	protected void readElement(XmlReader reader)
	{
		// The name is captured before _setDated moves through the attributes, so the loop can
		// recognize the end element that closes this element.
		String localName = reader.getLocalName();
		// Attributes are read before the empty-element check, so an entry written as a
		// self-closing element still gets all its fields.
		_setDated(reader);
		// A self-closing element has no end element to wait for; entering the loop would read past
		// it into the parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}
		// Set after reader.skip(), which already leaves the reader on the node after the skipped
		// subtree; the loop test then examines that node instead of calling read(), which would
		// step over it. Example: for <e><x/>hi</e>, skipping x lands on the text hi, which is kept
		// only because read() is not called again.
		boolean __gotoNext;
		__gotoNext = false;
		// Reads child nodes up to the matching end element (node type 1 is an element, 15 an end element).
		while ((__gotoNext && !reader.isEOF() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName)))
		{
			__gotoNext = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// The lookup result has no case of its own, so every child element, whatever its
				// name, is skipped with its whole subtree and sets no field.
				switch (elementKeys.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						__gotoNext = true;
						continue;
				}
			}
			// Node types 3, 13 and 14 carry text and whitespace.
			if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
			{
				// Text from separate runs joins without separators: for <e>ab<x>zz</x>cd</e> the
				// runs ab and cd are joined in extra, while zz goes with the skipped child.
				extra = StringHelper.concat(extra, reader.getValue());
			}
		}
	}

	/**
	 * Walks every attribute of the current element and stores each recognized value in its field,
	 * overwriting any value left from an earlier read; a name that matches no case leaves the
	 * fields untouched.
	 */
	private void _setDated(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations share the attribute list but carry no entry data, so they are
			// passed over before the name lookup.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			switch (elementKeys.indexOf(getAttributeName(reader)))
			{
				case 0:
					// Only the type goes through a conversion; every other attribute is kept as
					// its raw string.
					bibliographyType = BibEntryTypes.parseEntryType(reader.getValue());
					continue;
				case 1:
					identifier = reader.getValue();
					continue;
				case 2:
					address = reader.getValue();
					continue;
				case 3:
					annote = reader.getValue();
					continue;
				case 4:
					author = reader.getValue();
					continue;
				case 5:
					booktitle = reader.getValue();
					continue;
				case 6:
					chapter = reader.getValue();
					continue;
				case 7:
					edition = reader.getValue();
					continue;
				case 8:
					editor = reader.getValue();
					continue;
				case 9:
					howpublished = reader.getValue();
					continue;
				case 10:
					institution = reader.getValue();
					continue;
				case 11:
					journal = reader.getValue();
					continue;
				case 12:
					month = reader.getValue();
					continue;
				case 13:
					note = reader.getValue();
					continue;
				case 14:
					number = reader.getValue();
					continue;
				case 15:
					organizations = reader.getValue();
					continue;
				case 16:
					pages = reader.getValue();
					continue;
				case 17:
					publisher = reader.getValue();
					continue;
				case 18:
					school = reader.getValue();
					continue;
				case 19:
					series = reader.getValue();
					continue;
				case 20:
					title = reader.getValue();
					continue;
				case 21:
					reportType = reader.getValue();
					continue;
				case 22:
					volume = reader.getValue();
					continue;
				case 23:
					year = reader.getValue();
					continue;
				case 24:
					url = reader.getValue();
					continue;
				case 25:
					custom1 = reader.getValue();
					continue;
				case 26:
					custom2 = reader.getValue();
					continue;
				case 27:
					custom3 = reader.getValue();
					continue;
				case 28:
					custom4 = reader.getValue();
					continue;
				case 29:
					custom5 = reader.getValue();
					continue;
				case 30:
					isbn = reader.getValue();
					continue;
				case 31:
					issn = reader.getValue();
					continue;
			}
		}
		// Returns the reader from the last attribute to the element node, which readElement needs
		// for isEmptyElement and for the next read() to move into the children.
		reader.moveToElement();
	}

	public BibliographyHandler(XmlReader reader)
	{
		super(reader);
	}

	public BibliographyHandler()
	{
	}

	/**
	 * Restores only the type; the string fields and extra keep whatever they held before.
	 */
	@Override
	protected void reset()
	{
		bibliographyType = 0;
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
	public void writeElement(String uri, XmlWriter writer, String name)
	{
		writer.writeStartElement(uri, name, null);
		// Written unconditionally, so an entry whose type was never set is written with whatever
		// formatEntryType returns for 0.
		writer.writeAttributeString("text:bibliography-type", BibEntryTypes.formatEntryType(this.bibliographyType));
		// Each string attribute is written only when its field is non-null, in the same order as
		// elementKeys; an empty string still counts as present and is written.
		if (identifier != null)
		{
			writer.writeAttributeString("text:identifier", identifier);
		}
		if (address != null)
		{
			writer.writeAttributeString("text:address", address);
		}
		if (annote != null)
		{
			writer.writeAttributeString("text:annote", annote);
		}
		if (author != null)
		{
			writer.writeAttributeString("text:author", author);
		}
		if (booktitle != null)
		{
			writer.writeAttributeString("text:booktitle", booktitle);
		}
		if (chapter != null)
		{
			writer.writeAttributeString("text:chapter", chapter);
		}
		if (edition != null)
		{
			writer.writeAttributeString("text:edition", edition);
		}
		if (editor != null)
		{
			writer.writeAttributeString("text:editor", editor);
		}
		if (howpublished != null)
		{
			writer.writeAttributeString("text:howpublished", howpublished);
		}
		if (institution != null)
		{
			writer.writeAttributeString("text:institution", institution);
		}
		if (journal != null)
		{
			writer.writeAttributeString("text:journal", journal);
		}
		if (month != null)
		{
			writer.writeAttributeString("text:month", month);
		}
		if (note != null)
		{
			writer.writeAttributeString("text:note", note);
		}
		if (number != null)
		{
			writer.writeAttributeString("text:number", number);
		}
		if (organizations != null)
		{
			writer.writeAttributeString("text:organizations", organizations);
		}
		if (pages != null)
		{
			writer.writeAttributeString("text:pages", pages);
		}
		if (publisher != null)
		{
			writer.writeAttributeString("text:publisher", publisher);
		}
		if (school != null)
		{
			writer.writeAttributeString("text:school", school);
		}
		if (series != null)
		{
			writer.writeAttributeString("text:series", series);
		}
		if (title != null)
		{
			writer.writeAttributeString("text:title", title);
		}
		if (reportType != null)
		{
			writer.writeAttributeString("text:report-type", reportType);
		}
		if (volume != null)
		{
			writer.writeAttributeString("text:volume", volume);
		}
		if (year != null)
		{
			writer.writeAttributeString("text:year", year);
		}
		if (url != null)
		{
			writer.writeAttributeString("text:url", url);
		}
		if (custom1 != null)
		{
			writer.writeAttributeString("text:custom1", custom1);
		}
		if (custom2 != null)
		{
			writer.writeAttributeString("text:custom2", custom2);
		}
		if (custom3 != null)
		{
			writer.writeAttributeString("text:custom3", custom3);
		}
		if (custom4 != null)
		{
			writer.writeAttributeString("text:custom4", custom4);
		}
		if (custom5 != null)
		{
			writer.writeAttributeString("text:custom5", custom5);
		}
		if (isbn != null)
		{
			writer.writeAttributeString("text:isbn", isbn);
		}
		if (issn != null)
		{
			writer.writeAttributeString("text:issn", issn);
		}
		// Text follows the last attribute because attributes can only be added while the start tag
		// is still open.
		if (extra != null)
		{
			writer.writeString(extra);
		}
		writer.writeEndElement();
	}

	public int getBibliographyType()
	{
		return this.bibliographyType;
	}

	public void setBibliographyType(int bibliographyType)
	{
		 this.bibliographyType = bibliographyType;
	}

	public String getIdentifier()
	{
		return this.identifier;
	}

	public void setIdentifier(String identifier)
	{
		 this.identifier = identifier;
	}

	public String getAddress()
	{
		return this.address;
	}

	public void setAddress(String address)
	{
		 this.address = address;
	}

	public String getAnnote()
	{
		return this.annote;
	}

	public void setAnnote(String annote)
	{
		 this.annote = annote;
	}

	public String getAuthor()
	{
		return this.author;
	}

	public void setAuthor(String author)
	{
		 this.author = author;
	}

	public String getBooktitle()
	{
		return this.booktitle;
	}

	public void setBooktitle(String booktitle)
	{
		 this.booktitle = booktitle;
	}

	public String getChapter()
	{
		return this.chapter;
	}

	public void setChapter(String chapter)
	{
		 this.chapter = chapter;
	}

	public String getEdition()
	{
		return this.edition;
	}

	public void setEdition(String edition)
	{
		 this.edition = edition;
	}

	public String getEditor()
	{
		return this.editor;
	}

	public void setEditor(String editor)
	{
		 this.editor = editor;
	}

	public String getHowpublished()
	{
		return this.howpublished;
	}

	public void setHowpublished(String howpublished)
	{
		 this.howpublished = howpublished;
	}

	public String getInstitution()
	{
		return this.institution;
	}

	public void setInstitution(String institution)
	{
		 this.institution = institution;
	}

	public String getJournal()
	{
		return this.journal;
	}

	public void setJournal(String journal)
	{
		 this.journal = journal;
	}

	public String getMonth()
	{
		return this.month;
	}

	public void setMonth(String month)
	{
		 this.month = month;
	}

	public String getNote()
	{
		return this.note;
	}

	public void setNote(String note)
	{
		 this.note = note;
	}

	public String getNumber()
	{
		return this.number;
	}

	public void setNumber(String number)
	{
		 this.number = number;
	}

	public String getOrganizations()
	{
		return this.organizations;
	}

	public void setOrganizations(String organizations)
	{
		 this.organizations = organizations;
	}

	public String getPages()
	{
		return this.pages;
	}

	public void setPages(String pages)
	{
		 this.pages = pages;
	}

	public String getPublisher()
	{
		return this.publisher;
	}

	public void setPublisher(String publisher)
	{
		 this.publisher = publisher;
	}

	public String getSchool()
	{
		return this.school;
	}

	public void setSchool(String school)
	{
		 this.school = school;
	}

	public String getSeries()
	{
		return this.series;
	}

	public void setSeries(String series)
	{
		 this.series = series;
	}

	public String getTitle()
	{
		return this.title;
	}

	public void setTitle(String title)
	{
		 this.title = title;
	}

	public String getReportType()
	{
		return this.reportType;
	}

	public void setReportType(String reportType)
	{
		 this.reportType = reportType;
	}

	public String getVolume()
	{
		return this.volume;
	}

	public void setVolume(String volume)
	{
		 this.volume = volume;
	}

	public String getYear()
	{
		return this.year;
	}

	public void setYear(String year)
	{
		 this.year = year;
	}

	public String getUrl()
	{
		return this.url;
	}

	public void setUrl(String url)
	{
		 this.url = url;
	}

	public String getCustom1()
	{
		return this.custom1;
	}

	public void setCustom1(String custom1)
	{
		 this.custom1 = custom1;
	}

	public String getCustom2()
	{
		return this.custom2;
	}

	public void setCustom2(String custom2)
	{
		 this.custom2 = custom2;
	}

	public String getCustom3()
	{
		return this.custom3;
	}

	public void setCustom3(String custom3)
	{
		 this.custom3 = custom3;
	}

	public String getCustom4()
	{
		return this.custom4;
	}

	public void setCustom4(String custom4)
	{
		 this.custom4 = custom4;
	}

	public String getCustom5()
	{
		return this.custom5;
	}

	public void setCustom5(String custom5)
	{
		 this.custom5 = custom5;
	}

	public String getIsbn()
	{
		return this.isbn;
	}

	public void setIsbn(String isbn)
	{
		 this.isbn = isbn;
	}

	public String getIssn()
	{
		return this.issn;
	}

	public void setIssn(String issn)
	{
		 this.issn = issn;
	}

	/**
	 * Holds the text gathered by readElement; setting it to null makes writeElement emit no
	 * content.
	 */
	public String getExtra()
	{
		return this.extra;
	}

	public void setExtra(String extra)
	{
		 this.extra = extra;
	}

	/**
	 * Runs apply asynchronously: start wraps the call in an AsyncCall that captures the handler,
	 * hands it to AsyncInvoker.beginInvoke and returns the AsyncResult that finish needs.
	 */
	public static abstract class BibliographyAction extends MulticastDelegate
	{
		public abstract void apply(BibliographyHandler target);

		public final AsyncResult start(final BibliographyHandler handler, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					BibliographyAction.this.apply(handler);
				}
			});
		}

		/**
		 * Pass the AsyncResult returned by start on this same delegate so endInvoke completes that
		 * call.
		 */
		public final void finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Has the same shape and behavior as BibliographyAction: apply runs through beginInvoke, and
	 * finish completes the call through endInvoke.
	 */
	public static abstract class BibliographyTask extends MulticastDelegate
	{
		public abstract void apply(BibliographyHandler target);

		public final AsyncResult start(final BibliographyHandler handler, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					BibliographyTask.this.apply(handler);
				}
			});
		}

		public final void finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	/**
	 * Produces a handler asynchronously: invoke stores the value returned by create through
	 * pushResult, where finish later reads it.
	 */
	public static abstract class BibliographyFactory extends MulticastDelegate
	{
		public abstract BibliographyHandler create();

		public final AsyncResult start(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					BibliographyFactory.this.pushResult(BibliographyFactory.this.create());
				}
			});
		}

		/**
		 * Reads the pushed result with peekResult only after endInvoke completes the call, so pass
		 * the AsyncResult from a start on this same factory; the cast expects the stored result to
		 * be a BibliographyHandler.
		 */
		public final BibliographyHandler finish(AsyncResult asyncResult)
		{
			AsyncInvoker.endInvoke(this, asyncResult);
			return (BibliographyHandler)peekResult();
		}
	}
}
