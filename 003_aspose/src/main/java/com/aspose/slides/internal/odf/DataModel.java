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
		// As the root of a data part (no prefix given) the element is written in the diagram
		// namespace and declares the drawingml and relationship namespaces its points use.
		if (prefix == null) {
			writer.writeAttribute("dgm", elementName, "http://schemas.openxmlformats.org/drawingml/2006/diagram");
			if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
				writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
			if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
				writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		} else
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

	/**
	 * The points (dgm:ptLst); null only for a model read without one.
	 */
	public final PointList getPointList() {
		return pointList;
	}

	/**
	 * The connections (dgm:cxnLst), or null when the model has none.
	 */
	public final ConnectionList getConnectionList() {
		return connectionList;
	}

	/**
	 * Adds an empty connection list; only one may exist.
	 */
	public final ConnectionList addConnectionList() {
		if (connectionList != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <cxnLst> element can be added.");
		}
		connectionList = new ConnectionList();
		return connectionList;
	}

	/**
	 * The background of the whole diagram (dgm:bg), or null.
	 */
	public final Background getBackground() {
		return background;
	}

	/**
	 * The outline and effects of the whole diagram (dgm:whole), or null.
	 */
	public final WholeDiagram getWholeDiagram() {
		return wholeDiagram;
	}

	public final Extension getExtensionList() {
		return extensionList;
	}

	public final void setExtensionList(Extension value) {
		extensionList = (ExtensionList3) value;
	}

	/**
	 * Adds an empty extension list; only one may exist.
	 */
	public final Extension addExtensionList() {
		if (extensionList != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extensionList = new ExtensionList3();
		return extensionList;
	}

	private static final NameIndex childTagNames = new NameIndex(
		"ptLst",
		"cxnLst",
		"bg",
		"whole",
		"extLst"
	);
}
