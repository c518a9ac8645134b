/*
 * Wraps at most one typed value chosen from five child elements: boolVal, intVal, fltVal, strVal
 * and clrVal. Each is stored as a NamedElement that pairs the element name with its reader object.
 * attributeNames lists these child element names, and its order fixes the indices used by writeTo,
 * the parsing constructor and createChoice, so all three switches must follow it. A value is
 * either read from XML or created empty with createChoice.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueChoice extends ElementReader
{
	private NamedElement choice;

	@Override
	public void writeTo(String nodeName, UriMappingXmlReader writer, String prefix)
	{
		writer.writeAttribute(nodeName, prefix, null);

		// The stored name selects both the cast and the element name written; with no choice, only
		// the wrapper element itself is written.
		if (choice != null)
			switch (attributeNames.indexOf(choice.getName()))
			{
				case 0:
					((BooleanValue3)choice.getElement()).writeTo("p", writer, choice.getName());
					break;

				case 1:
					((IntValue2)choice.getElement()).writeTo("p", writer, choice.getName());
					break;

				case 2:
					((FloatValue)choice.getElement()).writeTo("p", writer, choice.getName());
					break;

				case 3:
					((StringValue2)choice.getElement()).writeTo("p", writer, choice.getName());
					break;

				case 4:
					((ColorChoice2)choice.getElement()).writeTo("p", writer, choice.getName());
					break;

			}

		writer.endElement();
	}

	public ValueChoice()
	{
		// boolVal, intVal, fltVal, strVal, clrVal
	}

	public ValueChoice(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// If more than one value child appears, each replaces the previous choice, so the
				// last one is kept.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					case 0: // "boolVal"
						choice = new NamedElement("boolVal", new BooleanValue3(reader));
						break;

					case 1: // "intVal"
						choice = new NamedElement("intVal", new IntValue2(reader));
						break;

					case 2: // "fltVal"
						choice = new NamedElement("fltVal", new FloatValue(reader));
						break;

					case 3: // "strVal"
						choice = new NamedElement("strVal", new StringValue2(reader));
						break;

					case 4: // "clrVal"
						choice = new NamedElement("clrVal", new ColorChoice2(reader));
						break;

					default: 
						return false;
				}
				return true;
			}
		});
	}

	public final NamedElement createChoice(String name)
	{
		// At most one value may be created: a second call throws even when the names match, and an
		// unknown name such as "dateVal" throws "Wrong element: dateVal".
		if (choice != null)
			throw new Exception("Value already is initialized.");

		switch (attributeNames.indexOf(name))
		{
			case 0: // "boolVal"
				choice = new NamedElement("boolVal", new BooleanValue3());
				break;

			case 1: // "intVal"
				choice = new NamedElement("intVal", new IntValue2());
				break;

			case 2: // "fltVal"
				choice = new NamedElement("fltVal", new FloatValue());
				break;

			case 3: // "strVal"
				choice = new NamedElement("strVal", new StringValue2());
				break;

			case 4: // "clrVal"
				choice = new NamedElement("clrVal", new ColorChoice2());
				break;

			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}

		return choice;
	}

	public final NamedElement getChoice()
	{
		return choice;
	}


	private static final NameIndex attributeNames = new NameIndex(		"boolVal",		"intVal",		"fltVal",		"strVal",		"clrVal"	);
}
