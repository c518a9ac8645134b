package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Container holding optional external data, any number of data items and an optional extension
 * list.
 */
public class ExternalDataContainer extends ElementReader
{
	private ExternalDataXml externalData;
	private List<DataDimensions> data;
	private ExtensionListXml extLst;

	private static final NameIndex CHILD_NAMES = new NameIndex(
			"externalData",
			"data",
			"extLst"
	);

	/**
	 * Initializes a new instance of the ExternalDataContainer class using XmlReader.
	 *
	 * @param  reader The XmlReader data.
	 */
	public ExternalDataContainer (final XmlReader reader)
	{
		initDefaults();
		this.readChildren(reader, new ChildHandler2() {
			@Override public boolean handle(XmlReader child) {
				switch(CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0: {externalData = new ExternalDataXml(reader); break;}
					case 1: {
						DataDimensions dataItem = new DataDimensions(reader);
						// Data items are appended in document order. Unlike the other children,
						// repeats accumulate rather than replace.
						data.addItem(dataItem);
						break;
					}
					case 2: {extLst = new ExtensionListXml(reader); break;}
					default:
						return false;
				}
				return true;
			}});
	}

	/**
	 * Initializes a new instance of the ExternalDataContainer class.
	 */
	public ExternalDataContainer()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// The list is created in both constructors, so data is never null.
		data = new List<DataDimensions>();
	}

	/**
	 * Writes this element and its children.
	 *
	 * @param  childAlias prefix of the element.
	 * @param  writer target writer.
	 * @param  localName local name of the element.
	 */
	@Override
	public void writeTo(String childAlias, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(childAlias, localName, null);
		if (externalData != null)
			externalData.writeTo("cx", writer, "externalData");
		Iterator iterator = data.iterator();
		try {
			while (iterator.hasNext())
				((DataDimensions) iterator.next()).writeTo("cx", writer, "data");
		} finally {
			// the iterator may hold resources that must be released
			if (ValueConverter.isInstance(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		if (extLst != null)
			extLst.writeTo("cx", writer, "extLst");

		writer.endElement();
	}

	public final void setExternalData(ExternalDataXml value) {
		externalData = value;
	}

	public final DataDimensions addDimension()
	{
		DataDimensions data = new DataDimensions();
		this.data.addItem(data);
		return data;
	}

	public final DataDimensions[] getDimensionList() {
		// Returns a new array, so adding to it does not change the stored list.
		return data.toArray(new DataDimensions[] {});
	}


}
