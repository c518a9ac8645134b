/*
 * Represents a function application: optional funcPr properties, a container for the function name
 * and a container for the argument. Reading assigns each part from the child of the same name,
 * replacing the empty containers set up first. writeTo emits funcPr when present, then fName, then
 * e, in that fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathFunction extends ElementReader
{
	public MathFunction(XmlReader reader)
	{
		// Set before readChildren so that the handler's assignments have the last word; a missing
		// fName or e leaves these empty containers in place.
		name = new MathContainer();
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
							MathFunction.this.properties = new MathFunctionProperties(reader);
							return true;
						}
					case 1:
						{
							MathFunction.this.name = new MathContainer(reader);
							return true;
						}
					case 2:
						{
							MathFunction.this.argument = new MathContainer(reader);
							return true;
						}
				}
				return false;
            }

        });
	}

	public MathFunction()
	{
		// Both parts are created empty so that writeTo needs no null check; the reading
		// constructor does the same before reading them.
		name = new MathContainer();
		argument = new MathContainer();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{

		writer.writeAttribute(prefix, localName, null);
		if (properties != null) 
			properties.writeTo("m", writer, "funcPr");
		// fName and e are written every time, even as empty containers.
		name.writeTo("m", writer, "fName");
		argument.writeTo("m", writer, "e");
		writer.writeEndElement();
	}

	public final MathFunctionProperties addProperties()
	{
		// This also throws after a funcPr has been read, since reading sets the same field;
		// otherwise the fresh properties are returned for the caller to fill.
		if (properties != null) 
			throw new com.aspose.slides.exceptions.Exception("Only one <funcPr> element can be added.");
		properties = new MathFunctionProperties();
		return properties;
	}

	public final MathFunctionProperties getProperties()
	{
		return properties;
	}

	public final MathContainer getName()
	{
		return name;
	}

	public final MathContainer getArgument()
	{
		return argument;
	}

	private MathFunctionProperties properties;
	private MathContainer name;
	private MathContainer argument;
	private static final NameIndex attributeNames;
	static
	{

		attributeNames = new NameIndex("funcPr", "fName", "e");
	}


}
