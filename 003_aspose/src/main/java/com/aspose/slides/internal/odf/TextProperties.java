/*
 * Models a text container that mixes declaration blocks, ordered body content and three region
 * blocks. The reading constructor reads style:display, then routes each child by its name.
 * Declaration and region children each fill one field. Headings, paragraphs, lists, tables,
 * sections, indexes and change marks are wrapped in NamedElement with their element name and
 * appended to the content list. writeTo replays this in a fixed order: declarations, then the
 * content list in reading order, then the left, centre and right regions, using the same name
 * table to choose each item's type and output name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TextProperties extends ElementReader
{
	/**
	 * Defaults to true, and only the value false is ever written.
	 */
	private boolean display;
	private TrackedChanges trackedChanges;
	private VariableDeclarations variableDecls;
	private SequenceDeclarations sequenceDecls;
	private UserFieldDeclarations userFieldDecls;
	private DdeConnectionList ddeConnectionDecls;
	private Hyperlink3 autoMarkFile;
	/**
	 * Keeps body children in document order together with the local name they were read under,
	 * since several names share one element type.
	 */
	private List<NamedElement> content;
	private TextBlockList regionLeft;
	private TextBlockList regionCenter;
	private TextBlockList regionRight;
	/**
	 * Index 0 is the only attribute. Indexes 1 to 6 are declaration children, 7 to 22 are content
	 * children and 23 to 25 are region children. These numbers are the case labels in both the
	 * reading handler and writeTo, so any change to the table must be matched in both switches.
	 */
	private static final NameIndex names = new NameIndex("style:display", "tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls", "alphabetical-index-auto-mark-file", "h", "p", "list", "table", "section", "table-of-content", "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography", "index-title", "change", "change-start", "change-end", "region-left", "region-center", "region-right");

	public TextProperties(XmlReader reader)
	{
		// init must run first so that the content list exists before any child is appended.
		this.init();
		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String value)
			{
				switch(TextProperties.names.indexOf(attributeName))
				{
				case 0:
					TextProperties.this.display = NumberParser.parseBoolean(value);
					return true;
				default:
					return false;
				}
			}
		});
		// Returns true for each of the twenty-five known child names and false for any other name.
		this.readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				switch(TextProperties.names.indexOf(reader.getName()))
				{
				case 1:
				{
					TrackedChanges trackedChanges = new TrackedChanges(reader);
					// Each declaration field holds a single element; if the same declaration child
					// appears twice, the later one replaces the earlier.
					TextProperties.this.trackedChanges = trackedChanges;
					break;
				}
				case 2:
				{
					VariableDeclarations variableDecls = new VariableDeclarations(reader);
					TextProperties.this.variableDecls = variableDecls;
					break;
				}
				case 3:
				{
					SequenceDeclarations sequenceDecls = new SequenceDeclarations(reader);
					TextProperties.this.sequenceDecls = sequenceDecls;
					break;
				}
				case 4:
				{
					UserFieldDeclarations userFieldDecls = new UserFieldDeclarations(reader);
					TextProperties.this.userFieldDecls = userFieldDecls;
					break;
				}
				case 5:
				{
					DdeConnectionList ddeConnectionDecls = new DdeConnectionList(reader);
					TextProperties.this.ddeConnectionDecls = ddeConnectionDecls;
					break;
				}
				case 6:
				{
					Hyperlink3 autoMarkFile = new Hyperlink3(reader);
					TextProperties.this.autoMarkFile = autoMarkFile;
					break;
				}
				case 7:
				{
					OdfParagraph heading = new OdfParagraph(reader);
					List items = TextProperties.this.content;
					// Wrapping the item in NamedElement records which child name produced it;
					// every content branch below follows this pattern.
					NamedElement item = new NamedElement("h", heading);
					items.addItem(item);
					break;
				}
				case 8:
				{
					OdfTextContainer paragraph = new OdfTextContainer(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("p", paragraph);
					items.addItem(item);
					break;
				}
				case 9:
				{
					OdfList list = new OdfList(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("list", list);
					items.addItem(item);
					break;
				}
				case 10:
				{
					Table2 table = new Table2(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("table", table);
					items.addItem(item);
					break;
				}
				case 11:
				{
					SectionElement section = new SectionElement(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("section", section);
					items.addItem(item);
					break;
				}
				case 12:
				{
					TableOfContentElement tableOfContent = new TableOfContentElement(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("table-of-content", tableOfContent);
					items.addItem(item);
					break;
				}
				case 13:
				{
					IllustrationIndexElement illustrationIndex = new IllustrationIndexElement(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("illustration-index", illustrationIndex);
					items.addItem(item);
					break;
				}
				case 14:
				{
					TableIndexElement tableIndex = new TableIndexElement(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("table-index", tableIndex);
					items.addItem(item);
					break;
				}
				case 15:
				{
					// object-index is read as IndexSection, and other index names map to their own
					// types in the same way. writeTo casts each item back by its name, so a type
					// change here must be made there as well.
					IndexSection objectIndex = new IndexSection(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("object-index", objectIndex);
					items.addItem(item);
					break;
				}
				case 16:
				{
					TableOfContents userIndex = new TableOfContents(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("user-index", userIndex);
					items.addItem(item);
					break;
				}
				case 17:
				{
					IndexTitle alphabeticalIndex = new IndexTitle(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("alphabetical-index", alphabeticalIndex);
					items.addItem(item);
					break;
				}
				case 18:
				{
					IndexBlock bibliography = new IndexBlock(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("bibliography", bibliography);
					items.addItem(item);
					break;
				}
				case 19:
				{
					IndexContent indexTitle = new IndexContent(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("index-title", indexTitle);
					items.addItem(item);
					break;
				}
				case 20:
				{
					ChangeMark change = new ChangeMark(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("change", change);
					items.addItem(item);
					break;
				}
				case 21:
				{
					// change, change-start and change-end are all read into ChangeMark. Only the
					// stored name tells them apart, and that name also becomes the output element
					// name.
					ChangeMark changeStart = new ChangeMark(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("change-start", changeStart);
					items.addItem(item);
					break;
				}
				case 22:
				{
					ChangeMark changeEnd = new ChangeMark(reader);
					List items = TextProperties.this.content;
					NamedElement item = new NamedElement("change-end", changeEnd);
					items.addItem(item);
					break;
				}
				case 23:
				{
					TextBlockList regionLeft = new TextBlockList(reader);
					// Regions are kept outside the content list, so their position relative to
					// body children is lost; writeTo always places them after all content.
					TextProperties.this.regionLeft = regionLeft;
					break;
				}
				case 24:
				{
					TextBlockList regionCenter = new TextBlockList(reader);
					TextProperties.this.regionCenter = regionCenter;
					break;
				}
				case 25:
				{
					TextBlockList regionRight = new TextBlockList(reader);
					TextProperties.this.regionRight = regionRight;
					break;
				}
				default:
					return false;
				}

				return true;
			}
		});
	}

	public TextProperties()
	{
		this.init();
	}

	private void init()
	{
		this.display = true;
		this.content = new List<>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// display is written only when it is false, so the conditional expression inside always
		// yields "false" here; a true value stays implicit.
		if(!this.display)
		{
			writer.writeAttributeString("style:display", this.display ? "true" : "false");
		}

		// Declarations are written in this fixed order, whatever order they had in the input.
		if(this.trackedChanges != null)
		{
			this.trackedChanges.writeTo("text", writer, "tracked-changes");
		}

		if(this.variableDecls != null)
		{
			this.variableDecls.writeTo("text", writer, "variable-decls");
		}

		if(this.sequenceDecls != null)
		{
			this.sequenceDecls.writeTo("text", writer, "sequence-decls");
		}

		if(this.userFieldDecls != null)
		{
			this.userFieldDecls.writeTo("text", writer, "user-field-decls");
		}

		if(this.ddeConnectionDecls != null)
		{
			this.ddeConnectionDecls.writeTo("text", writer, "dde-connection-decls");
		}

		if(this.autoMarkFile != null)
		{
			this.autoMarkFile.writeTo("text", writer, "alphabetical-index-auto-mark-file");
		}

		// When the list is empty, no body content is written between the declarations and the
		// regions.
		Iterator iterator = this.content.iterator();

		try
		{
			while(iterator.hasNext())
			{
				NamedElement item = (NamedElement)iterator.next();

				// Every stored item has a name from indexes 7 to 22, since only those constructor
				// branches add to the list, so each item meets one case below. The stored name is
				// passed on as the output local name.
				switch(TextProperties.names.indexOf(item.getName()))
				{
				case 7:
					((OdfParagraph)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 8:
					((OdfTextContainer)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 9:
					((OdfList)item.getElement()).writeTo("text", writer, item.getName());
					break;
				// Tables are written with the table prefix; every other content child uses the
				// text prefix.
				case 10:
					((Table2)item.getElement()).writeTo("table", writer, item.getName());
					break;
				case 11:
					((SectionElement)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 12:
					((TableOfContentElement)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 13:
					((IllustrationIndexElement)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 14:
					((TableIndexElement)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 15:
					((IndexSection)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 16:
					((TableOfContents)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 17:
					((IndexTitle)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 18:
					((IndexBlock)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 19:
					((IndexContent)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 20:
					((ChangeMark)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 21:
					((ChangeMark)item.getElement()).writeTo("text", writer, item.getName());
					break;
				case 22:
					((ChangeMark)item.getElement()).writeTo("text", writer, item.getName());
					break;
				}
			}
		}
		finally
		{
			// The iterator is disposed when it implements IDisposable, even if a content write
			// throws.
			if(TypeHelper.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		// Region blocks are written last, under the style prefix, after all body content.
		if(this.regionLeft != null)
		{
			this.regionLeft.writeTo("style", writer, "region-left");
		}

		if(this.regionCenter != null)
		{
			this.regionCenter.writeTo("style", writer, "region-center");
		}

		if(this.regionRight != null)
		{
			this.regionRight.writeTo("style", writer, "region-right");
		}

		writer.writeEndElement();
	}
}
