/*
 * Represents a group-character element with optional groupChrPr properties and one argument
 * container named e. The argument is always present, empty until reading or a caller fills it, so
 * writeTo can write e without a check. The properties come first when they are set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathGroupChar extends ElementReader
{
	public MathGroupChar(XmlReader reader)
	{
		// Created before readChildren so that a parsed e replaces it, not the other way round.
		argument = new MathContainer();

		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				int dispatchKey = attributeNames.indexOf(reader.getLocalName());
				switch (dispatchKey)
                {
					case 0:
						{
							// A repeated groupChrPr or e overwrites the earlier one.
							MathGroupChar.this.properties = new MathGroupCharProperties(reader);
							return true;
						}
					case 1:
						{
							MathGroupChar.this.argument = new MathContainer(reader);
							return true;
						}
				}
				return false;
            }

        });
	}

	public MathGroupChar()
	{
		// The argument is created empty for writing; after reading it stays empty if no e element
		// was present.
		argument = new MathContainer();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{

		writer.writeAttribute(prefix, localName, null);
		if (properties != null) 
			properties.writeTo("m", writer, "groupChrPr");
		argument.writeTo("m", writer, "e");
		writer.writeEndElement();
	}

	/**
	 * A plain setter with no guard: null removes groupChrPr from the output, and a second call
	 * replaces the first.
	 */
	public final void setProperties(MathGroupCharProperties value)
	{
		properties = value;
	}

	public final MathGroupCharProperties getProperties()
	{
		return properties;
	}

	public final MathContainer getArgument()
	{
		return argument;
	}

	private MathGroupCharProperties properties;
	private MathContainer argument;
	private static final NameIndex attributeNames;
	static
	{

		attributeNames = new NameIndex("groupChrPr", "e");
	}


}
