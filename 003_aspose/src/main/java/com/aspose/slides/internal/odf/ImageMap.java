/*
 * Holds the clickable areas of an image map as an ordered list of shapes and writes them back out.
 * The reading constructor walks the child elements and, by local name, builds an OdfRectangle,
 * OdfCircle or OdfPolyline, tagging each with the name it came from. Children with other names are
 * declined by returning false. writeTo looks up that same tag in AREA_TYPES to choose the cast, so
 * the name stored with each area must match its element's type.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;

import java.util.Iterator;

public class ImageMap extends ElementReader {
	
	/**
	 * Areas in document order; each entry's name is one of the AREA_TYPES strings, and writeTo
	 * casts the element according to it.
	 */
	private List<NamedElement> areas;

	public ImageMap() {
		initAreas();
	}
	
	public ImageMap(XmlReader reader) {
		initAreas();
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// The position of the local name in AREA_TYPES picks the shape class; a name not
				// in the table reaches the default branch.
				switch (AREA_TYPES.indexOf(reader.getLocalName())) {
				case 0: 
					OdfRectangle rect = new OdfRectangle(reader);
					areas.addItem(new NamedElement("area-rectangle", rect));
					return true;
				case 1: 
					OdfCircle circle = new OdfCircle(reader);
					areas.addItem(new NamedElement("area-circle", circle));
					return true;
				case 2: 
					OdfPolyline polyline = new OdfPolyline(reader);
					areas.addItem(new NamedElement("area-polygon", polyline));
					return true;
				default:
					return false;
				}
			}
		});
	}
	
	private void initAreas() {
		areas = new List<NamedElement>();
	}

	/**
	 * The case numbers in both switches are positions in this list, so reordering it changes which
	 * shape class each name maps to.
	 */
	private static final NameIndex AREA_TYPES = new NameIndex(
		"area-rectangle", 
		"area-circle", 
		"area-polygon"
	);
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
		writer.writeAttribute(prefix, name, null);
		Iterator<NamedElement> iterator = areas.iterator();
		try {
			while (iterator.hasNext()) {
				NamedElement area = iterator.next();
				// An area whose name is not in AREA_TYPES matches no case and produces no output.
				switch (AREA_TYPES.indexOf(area.getName())) {
				case 0:
					((OdfRectangle)area.getElement()).writeTo("draw", writer, area.getName());
					break;
				case 1:
					((OdfCircle)area.getElement()).writeTo("draw", writer, area.getName());
					break;
				case 2:
					((OdfPolyline)area.getElement()).writeTo("draw", writer, area.getName());
					break;
				}
			}
		} finally {
			// release the iterator if it holds resources
			if (TypeCheck.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.endElement();
	}
	
}
