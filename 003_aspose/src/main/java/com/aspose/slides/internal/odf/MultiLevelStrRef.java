/*
 * Parses and writes a multi-level string reference: the formula text in f, an optional
 * multiLvlStrCache and an optional extLst. Parsed children go to one field each; writeTo emits f,
 * then the cache and extension list when set, all with the c prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Represent <c:multiLvlStrRef> element of chart.xsd schema
 *
 */
public class MultiLevelStrRef extends ElementReader
{
	private String formula;
	private MultiLevelCache multiLevelCache;
	private ExtensionList4 extensions;
	
	private static final NameIndex childNames = new NameIndex("f",
			"multiLvlStrCache",
			"extLst"
			);

	public MultiLevelStrRef(XmlReader reader)
	{
		readChildren(reader, new ElementReader.ChildHandler2() 
			{@Override
			public boolean handle(XmlReader child)
				{
					switch (childNames.indexOf(reader.getLocalName()))
					{
					case 0: 
						// <f>
						formula = reader.readString();
						// readString gave the first piece of text; for a non-empty f the loop
						// keeps reading nodes and appending their text until the end tag, so text
						// split across several nodes is joined.
						if (!reader.isEmptyElement())
						{
							// 15: end of the element
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.readNext();
								formula = StringExtensions.concat(formula, reader.readString());
							}
						}
						break;
					case 1: 
						// <multiLvlStrCache>
						multiLevelCache = new MultiLevelCache(reader);
						break;
					case 2: 
						// <extLst>
						extensions = new ExtensionList4(reader);
						break;
					default:
						return false;
					}
					return true;
				}
			});
	}

	public MultiLevelStrRef()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		// f is always written first, ahead of the optional children, matching the order of
		// childNames.
		writeStringElement("c", writer, "f", formula, false);
		if (multiLevelCache != null)
			multiLevelCache.writeTo("c", writer, "multiLvlStrCache");
		if (extensions != null)
			extensions.writeTo("c", writer, "extLst");
		writer.endElement();
	}

	/**
	 * Throws when a cache already exists, so the cache can be created only once per object; there
	 * is no add method for extLst.
	 */
	public final MultiLevelCache addMultiLevelCache()
	{
		if (multiLevelCache != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <multiLvlStrCache> element can be added.");
		multiLevelCache = new MultiLevelCache();
		return multiLevelCache;
	}

	public final String getFormula()
	{
		return formula;
	}
	
	public final void setFormula(String formula)
	{
		this.formula = formula;
	}

	public final MultiLevelCache getMultiLevelCache()
	{
		return multiLevelCache;
	}

	public final Extension getExtensions()
	{
		return extensions;
	}
}
