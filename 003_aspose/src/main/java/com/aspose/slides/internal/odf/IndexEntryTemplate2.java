/*
 * Reads an entry template: its bibliography type, its style name and an ordered mix of span,
 * tab-stop and bibliography-field children. Each child is wrapped in a NamedElement that carries
 * its element name, so a single list keeps document order across all three kinds. writeTo writes
 * both attributes and then walks the list, using the stored name to choose the type to cast to and
 * the tag to write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class IndexEntryTemplate2 extends ElementReader
{
	private int bibliographyType;
	private String styleName;
	/**
	 * Each item pairs an element name with its parsed content, and the name decides the content's
	 * type when writing.
	 */
	private List<NamedElement> entries;

	/**
	Initializes a new instance of the IndexEntryTemplate2 class.
	@param reader The xml reader.
	*/
	public IndexEntryTemplate2(final XmlReader reader)
	{
		initFields();

		readAttributes(reader, new AttributeHandler()
			{
		@Override
		public boolean handle(String name, String value)
		{
			switch (attributeNames.indexOf(name))
			{
			case 0:
				bibliographyType = BibliographyTypes.indexOfName(value);
				return true;
			case 1:
				styleName = value;
				return true;
			}
			return false;
		}
			});

		readChildren(reader, new ChildHandler2()
			{
		@Override
		public boolean handle(XmlReader child)
		{
			// Child names sit at positions 2 to 4 of attributeNames, after the two attributes. The
			// name stored in each NamedElement is the same string, so the lookup in writeTo lands
			// on the same case.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
			case 2:
			{
				final TextStyleContent content = new TextStyleContent(reader);
				entries.addItem(new NamedElement("index-entry-span", content));
				break;
			}
			case 3:
			{
				final TabStop2 tabStop = new TabStop2(reader);
				entries.addItem(new NamedElement("index-entry-tab-stop", tabStop));
				break;
			}
			case 4:
			{
				final BibliographyField field = new BibliographyField(reader);
				entries.addItem(new NamedElement("index-entry-bibliography", field));
				break;
			}
			default:
				return false;
			}
			return true;
		}
			});
	}

	/**
	Initializes a new instance of the IndexEntryTemplate2 class.
	*/
	public IndexEntryTemplate2()
	{
		initFields();
	}

	private void initFields()
	{
		this.bibliographyType = 0;
		entries = new List();
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		// The type and the style name are both written unconditionally. The type is 0 by default,
		// which gives the name at index 0 of BibliographyTypes.
		writer.writeUriAttribute("text:bibliography-type", BibliographyTypes.nameOf(this.bibliographyType));
		writer.writeUriAttribute("text:style-name", this.styleName);
		Iterator iterator = this.entries.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement entry = (NamedElement)iterator.next();
				// The stored name maps back to the case used when reading. For example, an
				// index-entry-tab-stop item resolves to 3, is cast to TabStop2 and written as
				// text:index-entry-tab-stop. Items with any other name are left out of the output.
				switch (attributeNames.indexOf(entry.getName()))
				{
				case 2:
				{
					((TextStyleContent)entry.getContent()).writeTo("text", writer, entry.getName());
					break;
				}
				case 3:
				{
					((TabStop2)entry.getContent()).writeTo("text", writer, entry.getName());
					break;
				}
				case 4:
				{
					((BibliographyField)entry.getContent()).writeTo("text", writer, entry.getName());
					break;
				}
				default:
					break;
				}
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

	private static final NameIndex attributeNames = new NameIndex("text:bibliography-type", "text:style-name", "index-entry-span", "index-entry-tab-stop", "index-entry-bibliography");
}
