package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Sample data of a diagram layout definition (sampData, styleData and clrData): the useDef flag,
 * which says the application's default sample data is used, and an optional data model.
 */
public class DataModelProperties extends ElementReader
{
	private boolean useDef;
	private DataModel dataModel;

	/**
	 * Index 0 is the attribute, 1 the child.
	 */
	private static final NameIndex names = new NameIndex("useDef", "dataModel");

	public DataModelProperties(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				if (names.indexOf(name) != 0)
					return false;
				useDef = NumberParser.parseBoolean(value);
				return true;
			}
		});
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				if (names.indexOf(reader.getLocalName()) != 1)
					return false;
				dataModel = new DataModel(reader);
				return true;
			}
		});
	}

	public DataModelProperties()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// useDef defaults to false, so it is written only when set.
		if (useDef)
			writer.writeUriAttribute("useDef", "1");
		if (dataModel != null)
			dataModel.writeTo("dgm", writer, "dataModel");
		writer.writeEndElement();
	}
}
