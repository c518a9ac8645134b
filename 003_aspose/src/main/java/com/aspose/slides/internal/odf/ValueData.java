/*
 * Models a numeric data source that holds one choice, either numRef backed by FormulaData or
 * numLit backed by NumLiteral, stored in a NamedElement whose name decides the cast. The choice is
 * set by the reader constructor or by createChoice, and every accessor dispatches on that name
 * through choiceNames. writeTo writes the choice inside the element, or an empty element when none
 * is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Represents a numeric data source element holding either <c:numRef> or <c:numLit>
 *
 */
public final class ValueData extends DataSourceBase
{
	private NamedElement reference;
	
	private static final NameIndex choiceNames = new NameIndex("numRef",
			"numLit"
			);

	
	@Override
	public int getType()
	{
		// numRef maps to type 0 and numLit to 2; any other name throws.
		switch (choiceNames.indexOf(getChoice().getName()))
		{
			case 0: // <numRef>
				return 0;
			case 1: // <numLit>
				return 2;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatAll("Unknown element \"", getChoice().getName(), "\""));
		}
	}

	@Override
	public String getText()
	{
		String text = "";
		// With no choice set the result is an empty string; a numRef gives its formula and a
		// numLit throws.
		if (getChoice() == null)
			return text;

		switch (choiceNames.indexOf(getChoice().getName()))
		{
			case 0: // <numRef>
				return ((FormulaData)(getChoice().getValue())).getFormula();
			case 1: // <numLit>
				throw new com.aspose.slides.exceptions.Exception();
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatAll("Unknown element \"", getChoice().getName(), "\""));
		}
	}

	/**
	 * Despite its name this returns a format code: from the numRef's numCache, or "" when there is
	 * no cache, and from the numLit's formatCode, which may be null.
	 */
	public String getFormula()
	{
		switch (choiceNames.indexOf(getChoice().getName()))
		{
			case 0: // <numRef>
				FormulaData formula = ((FormulaData)(getChoice().getValue()));
				return formula.getNumCache() != null ? formula.getNumCache().getFormatCode() : "";
			case 1: // <numLit>
				return ((NumLiteral)(getChoice().getValue())).getFormatCode();
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatAll("Unknown element \"", getChoice().getName(), "\""));
		}
	}

	@Override
	public Extension getExtension()
	{
		// Returns the extension list of whichever element backs the choice.
		switch (choiceNames.indexOf(getChoice().getName()))
		{
			case 0: // <numRef>
				return ((FormulaData)(getChoice().getValue())).getExtensionList();
			case 1: // <numLit>
				return ((NumLiteral)(getChoice().getValue())).getExtensions();
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatAll("Unknown element \"", getChoice().getName(), "\""));
		}
	}
	
	ValueData(XmlReader reader)
	{
		readChildren(reader, new ElementReader.ChildHandler2() 
			{@Override
			public boolean handle(XmlReader child)
				{
					// Both cases assign the single reference, so if numRef and numLit both appear
					// the later one wins.
					switch (choiceNames.indexOf(reader.getLocalName()))
					{
					case 0: // <numRef>
						reference = new NamedElement("numRef", new FormulaData(reader));
						break;
					case 1: // <numLit>
						reference = new NamedElement("numLit", new NumLiteral(reader));
						break;
					default:
						return false;
					}
				return true;
				}
			});
	}

	ValueData()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// Without a choice the element is written empty.
		if (reference != null)
		{
			switch (choiceNames.indexOf(reference.getName()))
			{
				case 0:
					((FormulaData)(reference.getValue())).writeTo("c", writer, reference.getName());
					break;
				case 1:
					((NumLiteral)(reference.getValue())).writeTo("c", writer, reference.getName());
					break;
			}
		}
		writer.endElement();
	}
	
	public final NamedElement createChoice(String name)
	{
		// The choice can be set only once; a second call throws, as does a name other than numRef
		// or numLit.
		if (reference != null)
			throw new com.aspose.slides.exceptions.Exception("DataSource already is initialized.");
		switch (choiceNames.indexOf(name))
		{
			case 0:
				reference = new NamedElement("numRef", new FormulaData());
				break;
			case 1:
				reference = new NamedElement("numLit", new NumLiteral());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concatAll("Wrong element: ", name));
		}
		// Returns the stored choice, so callers can cast its value to FormulaData or NumLiteral
		// and fill it.
		return reference;
	}

	public final NamedElement getChoice()
	{
		return reference;
	}

}
