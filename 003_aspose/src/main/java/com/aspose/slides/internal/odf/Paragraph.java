/*
 * Models a text paragraph made of optional paragraph properties, an ordered list of inline items,
 * and optional end-of-paragraph run properties. Text runs, line breaks, fields and math content
 * are kept together in runs as NamedElement pairs, whose name records the element type, so their
 * document order survives. writeTo emits pPr, then the items in list order dispatched by that
 * name, then endParaRPr. addElement appends new items.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class Paragraph extends ElementReader
{
	public Paragraph(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// runs must exist before readChildren starts, because the handler appends to it.
		initRuns();

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader child)
			{
				// Positions follow the NameIndex: 0 pPr, 1 r, 2 br, 3 fld, 4 m, 5 endParaRPr.
				// Cases 1 to 4 append in the order met, while 0 and 5 replace a single field.
				switch (elementNames.indexOf(reader.getLocalName()))
				{

					case 0:
						paragraphProperties = new ParagraphProperties2(reader);
						break;
					case 1:
						TextRun2 textRun = new TextRun2(reader);
						runs.addItem(new NamedElement("r", textRun));
						break;
					case 2:
						LineBreak2 lineBreak = new LineBreak2(reader);
						runs.addItem(new NamedElement("br", lineBreak));
						break;
					case 3:
						TextField textField = new TextField(reader);
						runs.addItem(new NamedElement("fld", textField));
						break;
					case 4:
						MathContent mathContent = new MathContent(reader);
						runs.addItem(new NamedElement("m", mathContent));
						break;
					case 5:
						endParagraphRunProperties = new DefaultRunProperties(reader);
						break;

					default:
						return false;
				}

				return true;
			}
		});
	}

	public Paragraph()
	{
		initRuns();
	}

	private void initRuns()
	{
		runs = new com.aspose.slides.Collections.Generic.List<NamedElement>();
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{		
		if (!"a" .equals(writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main"))) 
		{
			 writer.writeAttribute(prefix, name, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}
		else writer.writeAttribute(prefix, name, null);
	
		if (paragraphProperties != null)
			paragraphProperties.writeTo("a", writer, "pPr");
		// The items are written in list order, between pPr and endParaRPr.
		Iterator iterator = runs.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement namedElement = (NamedElement)iterator.next();
				// The stored name picks the cast; an item whose name matches none of cases 1 to 4
				// is skipped.
				switch (elementNames.indexOf(namedElement.getName()))
				{
					case 1:
						((TextRun2)namedElement.getContent()).writeTo("a", writer, namedElement.getName());
						break;
					case 2:
						((LineBreak2)namedElement.getContent()).writeTo("a", writer, namedElement.getName());
						break;
					case 3:
						((TextField)namedElement.getContent()).writeTo("a", writer, namedElement.getName());
						break;
					case 4:
						((MathContent)namedElement.getContent()).writeTo("a14", writer, namedElement.getName());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and the finally block
			// does this even when a writeTo call throws.
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		if (endParagraphRunProperties != null)
			endParagraphRunProperties.writeTo("a", writer, "endParaRPr");
		writer.writeEndElement();
	}

	public final ParagraphProperties2 addParagraphProperties()
	{
		if (paragraphProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <pPr> element can be added.");
		paragraphProperties = new ParagraphProperties2();
		return paragraphProperties;
	}

	public final DefaultRunProperties addEndParagraphRunProperties()
	{
		if (endParagraphRunProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <endParaRPr> element can be added.");
		endParagraphRunProperties = new DefaultRunProperties();
		return endParagraphRunProperties;
	}

	/**
	 * Unlike addEndParagraphRunProperties, this replaces any existing block and accepts null.
	 */
	public final void setEndParagraphRunProperties(DefaultRunProperties value)
	{
		endParagraphRunProperties = value;
	}

	/**
	 * Maps a name to a new empty item and appends it; for example "br" gives index 2 and a new
	 * LineBreak2. "pPr", "endParaRPr" and unknown names reach the default branch and throw.
	 */
	public final NamedElement addElement(String name)
	{
		NamedElement namedElement;
		switch (elementNames.indexOf(name))
		{
			case 1:
				namedElement = new NamedElement("r", new TextRun2());
				break;
			case 2:
				namedElement = new NamedElement("br", new LineBreak2());
				break;
			case 3:
				namedElement = new NamedElement("fld", new TextField());
				break;
			case 4:
				namedElement = new NamedElement("m", new MathContent());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Wrong element: ", name));
		}
		runs.addItem(namedElement);
		return namedElement;
	}

	public final ParagraphProperties2 getParagraphProperties()
	{
		return paragraphProperties;
	}

	private ParagraphProperties2 paragraphProperties;

	/**
	 * Returns the list held by this paragraph, so items the caller adds to it appear in the next
	 * writeTo.
	 */
	public final com.aspose.slides.Collections.Generic.List<NamedElement> getRuns()
	{
		return runs;
	}

	private com.aspose.slides.Collections.Generic.List<NamedElement> runs;

	public final DefaultRunProperties getEndParagraphRunProperties()
	{
		return endParagraphRunProperties;
	}

	private DefaultRunProperties endParagraphRunProperties;

	private static final com.aspose.slides.internal.conversion.NameIndex elementNames;

	static
	{
		elementNames = new com.aspose.slides.internal.conversion.NameIndex("pPr", "r", "br", "fld", "m", "endParaRPr");
	}

}
