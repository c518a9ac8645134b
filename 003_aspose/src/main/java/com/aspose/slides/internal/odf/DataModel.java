package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Each child element is optional when read; a later occurrence of the same tag replaces an earlier
 * one.
 */
public class DataModel extends ElementReader {
	private PointList pointList;
	private ConnectionList connectionList;
	private Background background;
	private WholeDiagram wholeDiagram;
	private ExtensionList3 extensionList;

	public DataModel(XmlReader reader) {
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				switch (childTagNames.indexOf(reader.getName())) {
					case 0:
						pointList = new PointList(reader);
						break;
					case 1:
						connectionList = new ConnectionList(reader);
						break;
					case 2:
						background = new Background(reader);
						break;
					case 3:
						wholeDiagram = new WholeDiagram(reader);
						break;
					case 4:
						extensionList = new ExtensionList3(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	public DataModel() {
		// Only the point list is created here, because write always emits it and would fail on
		// null; the other parts stay absent.
		pointList = new PointList();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		// The point list is written unconditionally and first, so a model read without ptLst
		// cannot be written.
		pointList.writeTo("dgm", writer, "ptLst");
		if (connectionList != null) {
			connectionList.writeTo("dgm", writer, "cxnLst");
		}
		if (background != null) {
			background.writeTo("dgm", writer, "bg");
		}
		if (wholeDiagram != null) {
			wholeDiagram.writeTo("dgm", writer, "whole");
		}
		if (extensionList != null) {
			extensionList.writeTo("dgm", writer, "extLst");
		}
		writer.writeEndElement();
	}

	private static final NameIndex childTagNames = new NameIndex(
		"ptLst",
		"cxnLst",
		"bg",
		"whole",
		"extLst"
	);
}
