/*
 * Holds a function's properties, which here means only an optional ctrlPr child. Reading takes
 * ctrlPr from the child of that name, a later one replacing an earlier one. writeTo emits it when
 * it is set, and addCtrlPr creates it once, throwing if it already exists, including after
 * reading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MathFunctionProperties extends ElementReader
{
	public MathFunctionProperties(XmlReader reader)
	{

		readChildren(reader, new ElementReader.ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader childReader)
			{
				// attributeNames holds only ctrlPr, so the handler returns false for any other
				// child.
				int dispatchKey = attributeNames.indexOf(reader.getLocalName());
				switch (dispatchKey)
                {
					case 0:
						{
							MathFunctionProperties.this.ctrlPr = new MathControlProperties(reader);
							return true;
						}
				}
				return false;
            }

        });
	}

	public MathFunctionProperties()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{

		writer.writeAttribute(prefix, localName, null);
		if (ctrlPr != null) 
			ctrlPr.writeTo("m", writer, "ctrlPr");
		writer.writeEndElement();
	}

	public final MathControlProperties addCtrlPr()
	{
		if (ctrlPr != null) 
			throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
		ctrlPr = new MathControlProperties();
		return ctrlPr;
	}

	public final MathControlProperties getCtrlPr()
	{
		return ctrlPr;
	}

	private MathControlProperties ctrlPr;
	private static final NameIndex attributeNames;
	static
	{

		attributeNames = new NameIndex("ctrlPr");
	}


}
