/*
 * Represents a bibliography block with style, name and protection attributes and two children, a
 * bibliography source and an index body. Both children start as empty objects and are replaced
 * when the matching child element is read, so writeTo can write both without a check.
 * protectedFlag uses -1 to mean unset and is written only when it holds another value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;

public class IndexBlock extends ElementReader
{
	private String styleName;
	private String name;
	/**
	 * A value of -1 means text:protected was absent. writeTo writes 'true' for 1 and 'false' for
	 * any other value.
	 */
	private byte protectedFlag;
	private String protectionKey;
	private BibliographySource bibliographySource;
	private ContentList indexBody;

	/**
	Initializes a new instance of the IndexBlock class.
	@param reader The xml reader.
	*/
	public IndexBlock(final XmlReader reader)
	{
		initFields();
		// These are assigned before reading, so a block without these children still has objects
		// to write.
		bibliographySource = new BibliographySource();
		indexBody = new ContentList();

		readAttributes(reader, new AttributeHandler()
			{
		@Override
		public boolean handle(String name, String value)
		{
			switch (attributeNames.indexOf(name))
			{
			case 0:
				styleName = value;
				return true;
			case 1:
				IndexBlock.this.name = value;
				return true;
			case 2:
				protectedFlag = parseBoolean(value);
				return true;
			case 3:
				protectionKey = value;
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
			// Children are looked up in the same table as the attributes, at positions 4 and 5. A
			// repeated child replaces the earlier one.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
			case 4:
				bibliographySource = new BibliographySource(reader);
				break;
			case 5:
				indexBody = new ContentList(reader);
				break;
			default:
				return false;
			}
			return true;
		}
			});
	}

	/**
	Initializes a new instance of the IndexBlock class.
	*/
	public IndexBlock()
	{
		// Like the reading constructor, this one creates both children, since writeElement calls
		// them without a null check.
		initFields();
		bibliographySource = new BibliographySource();
		indexBody = new ContentList();
	}

	private void initFields()
	{
		protectedFlag = -1;
	}

	@Override
	public void writeTo(String namespace, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(namespace, elementName, null);
		if (this.styleName != null)
		{
			writer.writeUriAttribute("text:style-name", this.styleName);
		}
		// text:name is written even when no name was read, unlike the style name and the
		// protection key.
		writer.writeUriAttribute("text:name", this.name);
		if (this.protectedFlag != -1)
		{
			writer.writeUriAttribute("text:protected", this.protectedFlag == 1 ? "true" : "false");
		}
		if (this.protectionKey != null)
		{
			writer.writeUriAttribute("text:protection-key", this.protectionKey);
		}
		// Both children are written; a child absent from the input is written empty.
		this.bibliographySource.writeTo("text", writer, "bibliography-source");
		this.indexBody.writeTo("text", writer, "index-body");
		writer.writeEndElement();
	}

	private static final NameIndex attributeNames = new NameIndex("text:style-name", "text:name", "text:protected", "text:protection-key", "bibliography-source", "index-body");
}
