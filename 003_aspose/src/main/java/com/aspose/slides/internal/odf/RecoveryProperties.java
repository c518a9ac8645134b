/*
 * Reads four yes/no attributes of an element, ignores its children, and writes back only the ones
 * that differ from their defaults. initFields sets the defaults, autoRecover true and the other
 * three false. The reading constructor then lets parsed attribute values override them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class RecoveryProperties extends ElementReader
{
	private boolean autoRecover;
	
	private boolean crashSave;
	
	private boolean dataExtractLoad;
	
	private boolean repairLoad;
	private static final NameIndex attributeNames = new NameIndex("autoRecover", "crashSave", 
			"dataExtractLoad", "repairLoad");
	
	public RecoveryProperties(XmlReader reader) 
	{
		initFields();
		readAttributes(reader, new AttributeHandler() 
		{
			@Override
			public boolean handle(String name, String value)
			{
				// Each attribute name selects one flag; names not in the list return false.
				switch (attributeNames.indexOf(name))
				{
					case 0:
						autoRecover = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						return true;
					case 1:
						crashSave = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						return true;
					case 2:
						dataExtractLoad = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						return true;
					case 3:
						repairLoad = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						return true;
				}
				return false;
			}
		});
		skipChildren(reader);
	}
	
	public RecoveryProperties()
	{
		initFields();
	}
	
	private void initFields()
	{
		// These defaults must match the comparisons in writeTo; otherwise a default value would be
		// written out, or a changed one lost.
		autoRecover = true;
		crashSave = false;
		dataExtractLoad = false;
		repairLoad = false;
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String parentName)
	{
		writer.writeAttribute(prefix, parentName, null);
		// For example, autoRecover parsed as false is written as "0", while true is left out.
		if (autoRecover != true)
			writer.writeUriAttribute("autoRecover", autoRecover ? "1" : "0");
		if (crashSave != false)
			writer.writeUriAttribute("crashSave", crashSave ? "1" : "0");
		if (dataExtractLoad != false)
			writer.writeUriAttribute("dataExtractLoad", dataExtractLoad ? "1" : "0");
		if (repairLoad != false)
			writer.writeUriAttribute("repairLoad", repairLoad ? "1" : "0");
		writer.writeEndElement();
	}
}
