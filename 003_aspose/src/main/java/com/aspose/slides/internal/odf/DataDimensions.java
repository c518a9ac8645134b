/*
 * Reads and writes a data element that holds an unsigned id, an ordered mix of numeric and string
 * dimensions, and optional extensions. Dimensions are kept as NamedElement pairs tagged "numDim"
 * or "strDim", which lets writeTo restore each one to its own type while keeping the document
 * order. addDimension appends new dimensions the same way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataDimensions extends ElementReader {

	private long id;
	
	private List<NamedElement> dimensions;
	
	private ExtensionListXml extLst;

	/**
	 * Position 0 is used for the id attribute and positions 1 to 3 for children; writeTo and
	 * addDimension reuse positions 1 and 2 to dispatch on a dimension's name.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("id", "numDim",
			"strDim", "extLst");

	public DataDimensions(XmlReader reader) {
		initDimensions();
		
		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (CHILD_NAMES.indexOf(name)) {
				case 0:
					id = parseUnsignedInt(value);
					return true;

				}
				return false;
			}
		});

		readChildren(reader, new ChildHandler2() {

			@Override
			public boolean handle(XmlReader element) {

				switch (CHILD_NAMES.indexOf(reader.getName())) {
				// Both kinds of dimension go into one list rather than separate fields, so markup
				// such as numDim, strDim, numDim is written back in that same order.
				case 1: {
					DataDimension numDim = new DataDimension(reader);
					dimensions.addItem(new NamedElement("numDim",
							numDim));
					break;
				}
				case 2: {
					ChartExStringDimension strDim = new ChartExStringDimension(
							reader);
					dimensions.addItem(new NamedElement("strDim",
							strDim));
					break;
				}
				case 3:
					extLst = new ExtensionListXml(reader);
					break;

				default:
					return false;
				}
				return true;
			}

		});

	}

	public DataDimensions() {
		initDimensions();
	}

	private void initDimensions() {
		dimensions = new List<NamedElement>();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {

		writer.writeAttribute(prefix, localName, null);
		// The id is written even when it is still 0, as it is in a newly constructed instance.
		writer.writeUriAttribute("id", NumberParser.toString(id));

		Iterator iterator = dimensions.iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement item = (NamedElement) iterator.next();
				// An item whose name is neither numDim nor strDim matches no case and is skipped
				// without error; such an item could be added through the list returned by
				// getDimensions, which is the field itself.
				switch (CHILD_NAMES.indexOf(item.getName())) {
				case 1:
					((DataDimension) item.getValue()).writeTo("cx", writer, item.getName());
					break;
				case 2:
					((ChartExStringDimension) item.getValue()).writeTo("cx", writer, item.getName());
					break;	
				}
			}
		} finally {
			if (TypeCheck.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		if (extLst != null) {
			extLst.writeTo("cx", writer, "extLst");
		}			
		writer.endElement();
	}

	/**
	 * For example, "strDim" maps to position 2 and appends an empty ChartExStringDimension, while
	 * "extLst" maps to 3 and throws with the message "Wrong element: extLst".
	 */
	public final NamedElement addDimension(String localName) {
		NamedElement dimension;
		switch (CHILD_NAMES.indexOf(localName)) {
		case 1:
				dimension = new NamedElement("numDim", new DataDimension());
			break;
		case 2:
				dimension = new NamedElement("strDim", new ChartExStringDimension());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(
					StringExtensions.join("Wrong element: ", localName));
		}
		dimensions.addItem(dimension);
		return  dimension;
	}

	public final long getId() {
		return id;
	}

	public final void setId(long value) {
		id = value;
	}

	public final List<NamedElement> getDimensions() {
		return dimensions;
	}
}
