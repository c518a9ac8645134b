/*
 * Holds a bibliography source: an optional title template and an ordered list of entry templates,
 * read from its child elements and written back in the same form. The reading constructor
 * dispatches each child on its position in attributeNames and builds the matching object from the
 * same XmlReader. writeTo writes the title template when one was read, then each entry template in
 * read order, and closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BibliographySource extends ElementReader
{
	private IndexTitleTemplate indexTitleTemplate;
	private List<IndexEntryTemplate2> entryTemplates;

	/**
	Initializes a new instance of the BibliographySource class.
	@param reader The xml reader.
	*/
	public BibliographySource(final XmlReader reader)
	{
		initFields();

		readChildren(reader, new ChildHandler2()
			{
		@Override
		public boolean handle(XmlReader child)
		{
			// A second index-title-template child replaces the first, while every
			// bibliography-entry-template is appended. Any other child makes the handler return
			// false.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
			case 0:
				indexTitleTemplate = new IndexTitleTemplate(reader);
				break;
			case 1:
				final IndexEntryTemplate2 template = new IndexEntryTemplate2(reader);
				entryTemplates.addItem(template);
				break;
			default:
				return false;
			}
			return true;
		}
			});
	}

	/**
	Initializes a new instance of the BibliographySource class.
	*/
	public BibliographySource()
	{
		initFields();
	}

	private void initFields()
	{
		entryTemplates = new List();
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		if (this.indexTitleTemplate != null)
		{
			indexTitleTemplate.writeTo("text", writer, "index-title-template");
		}
		// Entry templates keep document order, and each is written as
		// text:bibliography-entry-template.
		Iterator iterator = this.entryTemplates.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((IndexEntryTemplate2)iterator.next()).writeTo("text", writer, "bibliography-entry-template");
			}
		}
		finally
		{
			// release the iterator if it holds resources
			if (Operators.is(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	private static final NameIndex attributeNames = new NameIndex("index-title-template", "bibliography-entry-template");
}
