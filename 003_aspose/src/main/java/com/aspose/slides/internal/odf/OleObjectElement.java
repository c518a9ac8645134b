/*
 * Wraps an OLE object shape that may appear either as a VML-based choice or as a fallback. The
 * reading constructor files the shape under one of the two fields, chosen by the reader's prefix
 * and a registry check. writeTo wraps a choice in an mc:AlternateContent block, with the fallback
 * after it, or writes the fallback alone when there is no choice.
 */
package com.aspose.slides.internal.odf;

public class OleObjectElement extends ElementReader
{
	OleObjectElement(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Only a "v"-prefixed element, and only while the VML namespace is in the registry,
		// becomes the choice. Everything else is stored as the fallback, including a "v" element
		// read while VML is not registered.
		if (com.aspose.slides.internal.openxml.ElementReader.registry.contains("urn:schemas-microsoft-com:vml")
				&& "v" .equals(reader.getPrefix()))
		{
			choiceOleObject = new OleObjectShape(reader);
		}
		else
		{
			fallbackOleObject = new OleObjectShape(reader);
		}
	}

	OleObjectElement()
	{
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		if (choiceOleObject != null)
		{
			writer.writeAttribute("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");
			{
				if (choiceOleObject != null)
				{
					writer.writeAttribute("mc", "Choice", null);
					// Declares the v prefix on mc:Choice and marks the choice as requiring it.
					writer.writeQualifiedAttribute("xmlns", "v", null, "urn:schemas-microsoft-com:vml");
					writer.writeUriAttribute("Requires", "v");
					// The choice shape is always written with prefix "p", while the fallback uses
					// the caller's prefix.
					choiceOleObject.writeTo("p", writer, "oleObj");
					writer.writeEndElement();
				}
				if (fallbackOleObject != null)
				{
					writer.writeAttribute("mc", "Fallback", null);
					fallbackOleObject.writeTo(prefix, writer, "oleObj");
					writer.writeEndElement();
				}
			}
			writer.writeEndElement();
		}
		else
		{
			// Without a choice, the fallback is written bare with no AlternateContent wrapper;
			// when both are null, nothing is written.
			if (fallbackOleObject != null)
			{
				fallbackOleObject.writeTo(prefix, writer, "oleObj");
			}
		}
	}

	public final OleObjectShape addFallbackOleObject()
	{
		if (fallbackOleObject != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <oleObj> element can be added.");
		fallbackOleObject = new OleObjectShape();
		return fallbackOleObject;
	}

	public final OleObjectShape addChoiceOleObject()
	{
		if (choiceOleObject != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <oleObj> element can be added.");
		choiceOleObject = new OleObjectShape();
		return choiceOleObject;
	}

	public final OleObjectShape getFallbackOleObject()
	{
		return fallbackOleObject;
	}

	private OleObjectShape fallbackOleObject;

	public final OleObjectShape getChoiceOleObject()
	{
		return choiceOleObject;
	}

	private OleObjectShape choiceOleObject;

}
