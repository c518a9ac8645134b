/*
 * Holds a string reference: its formula text f, an optional cached StrLiteral, and an optional
 * extension list. The reading constructor maps children by name. writeTo writes f, then strCache,
 * then extLst, all under the c prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StrRef extends ElementReader 
{
	public StrRef(XmlReader reader) 
	{
		readChildren(reader, new ChildHandler2() { 
			@Override
			public boolean handle(XmlReader child) 
			{
				String localName = reader.getLocalName();
				switch (childNames.indexOf(localName))
				{
					case 0:
						// The first readElementString result starts the formula. If the reader now
						// stands on an empty element, that text is final. Otherwise, until an end
						// tag is reached, each further node's element string is appended, so
						// pieces a and b give ab.
						formula = reader.readElementString();
						if (reader.isEmptyElement())
							return true;

						while (reader.getNodeType() != XmlNodeType.EndElement)
						{
							reader.read();
							formula = StringExtensions.concat(formula, reader.readElementString());
						}
						return true;
					case 1:
						// The cache is parsed with StrLiteral's reading constructor, so its points
						// keep document order.
						strCache = new StrLiteral(reader);
						return true;
					case 2:
						extensionList = new ExtensionList4(reader);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public StrRef() 
	{
	}

	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writeStringElement("c", writer, "f", formula, false);
		if (strCache != null)
			strCache.writeTo("c", writer, "strCache");
		if (extensionList != null)
			extensionList.writeTo("c", writer, "extLst");
		writer.writeEndElement();
	}

	public final StrLiteral addStrCache()
	{
	if (strCache != null)
		throw new com.aspose.slides.exceptions.Exception(String.format("Only one <%1$s> element can be added.", "strCache"));
	strCache = new StrLiteral();
	return strCache;
	}

	public final String getFormula()
	{
		return formula;
	}

	public final void setFormula(String  value)
	{
		formula = value;
	}

	public final StrLiteral getStrCache()
	{
		return strCache;
	}

    public final Extension getExtensionList() 
    {
    	return extensionList;
    }


    private String formula;

    private StrLiteral strCache;

    private ExtensionList4 extensionList;

    private final static NameIndex childNames = new NameIndex("f", "strCache", "extLst");

}
