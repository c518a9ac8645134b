/*
 * Reads and writes a text field element made of a GUID id, an optional type attribute, optional
 * rPr and pPr children, and its t text. The reading constructor fills these from an XmlReader.
 * writeTo emits them in the order id, type, rPr, pPr, t, and the add methods let callers create
 * each property child only once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class TextField extends ElementReader
{
	// #region Fields

	private com.aspose.slides.ms.System.Guid id;
	private String fieldType;
	private DefaultRunProperties runProperties;
	private ParagraphProperties2 paragraphProperties;
	private String text;

	/**
	 * One table serves both attributes (positions 0–1) and child elements (2–4); the switches
	 * below hardcode these positions.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex fieldAttributeNames = new com.aspose.slides.internal.conversion.NameIndex("id", "type", "rPr", "pPr", "t");

	// #endregion


	// #region Constructors

	public TextField(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The Guid instance must exist before initFields and the id setter, which both write into
		// it.
		id = new com.aspose.slides.ms.System.Guid();
		initFields();

		this.readAttributes(reader, new ElementReader.AttributeHandler()
		{

			@Override
			public boolean handle(String name, String value)
			{
				switch(fieldAttributeNames.indexOf(name))
				{
					case 0:
						id = new com.aspose.slides.ms.System.Guid(value);
						return true;
					case 1:
						fieldType = value;
						return true;
					default:
						return false;
				}
			}
		});

		this.readChildren(reader, new ElementReader.ChildHandler2()
		{

			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child)
			{
				// A repeated rPr or pPr child replaces the earlier one.
				switch(fieldAttributeNames.indexOf(reader.getLocalName()))
				{
					case 2:
						runProperties = new DefaultRunProperties(reader);
						break;
					case 3:
						paragraphProperties = new ParagraphProperties2(reader);
						break;
					case 4:
						// Collects the text content. If t is not empty, it keeps reading and
						// appending until the end tag, so text split across several nodes is
						// joined into one string.
						text = reader.readString();

						if (reader.isEmptyElement())
							break;

						// 15 is the end-element node type
						while(reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							text = com.aspose.slides.ms.System.StringExtensions.append(text, reader.readString());
						}
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public TextField()
	{
		id = new com.aspose.slides.ms.System.Guid();
		initFields();
	}

	private void initFields()
	{
		com.aspose.slides.ms.System.Guid.EMPTY.copyTo(id);
	}

	// #endregion


	// #region Methods

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		// The id is written even if it was never set, as upper-cased GUID text wrapped in braces.
		writer.writeUriAttribute("id", com.aspose.slides.ms.System.StringExtensions.concat("{", com.aspose.slides.ms.System.StringExtensions.toUpper(com.aspose.slides.ms.System.Xml.NumberParser.formatGuid(id.copy())), "}"));

		if (fieldType != null)
			writer.writeUriAttribute("type", fieldType);

		if (runProperties != null)
			runProperties.writeTo("a", writer, "rPr");

		if (paragraphProperties != null)
			paragraphProperties.writeTo("a", writer, "pPr");

		if (text != null)
			this.writeStringElement("a", writer, "t", text, false);

		writer.writeEndElement();
	}

	/**
	 * Creates an empty run-property child; a second call, or a call after parsing found rPr,
	 * throws.
	 */
	public final DefaultRunProperties addRunProperties()
	{
		if (runProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <rPr> element can be added.");

		runProperties = new DefaultRunProperties();
		return runProperties;
	}

	public final ParagraphProperties2 addParagraphProperties()
	{
		if (paragraphProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <pPr> element can be added.");

		paragraphProperties = new ParagraphProperties2();
		return paragraphProperties;
	}

	// #endregion


	// #region Properties

	public final com.aspose.slides.ms.System.Guid getFieldId()
	{
		return id;
	}

	public final void setFieldId(com.aspose.slides.ms.System.Guid value)
	{
		value.copyTo(id);
	}

	public final String getFieldType()
	{
		return fieldType;
	}

	public final void setFieldType(String value)
	{
		fieldType = value;
	}

	public final DefaultRunProperties getRunProperties()
	{
		return runProperties;
	}

	public final ParagraphProperties2 getParagraphProperties()
	{
		return paragraphProperties;
	}

	public final String getText()
	{
		return text;
	}

	public final void setText(String value)
	{
		text = value;
	}

	// #endregion
}
