package com.aspose.slides;

import com.aspose.slides.internal.packaging2.PackageEntry;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 * Reads and writes the settings part (settings.xml) of an ODP package: the view settings the
 * presentation keeps. Written are the visible area of the slide view (the slide size, in
 * hundredths of a millimetre) and whether the view zooms to fit the page; read back is the
 * zoom-to-page flag, which maps to the variable scale of the slide view.
 */
class SettingsXmlWriter extends OdpSerializationContextBase {
	private static final String OFFICE_NS = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
	private static final String CONFIG_NS = "urn:oasis:names:tc:opendocument:xmlns:config:1.0";

	public SettingsXmlWriter(PackageEntry entry, OdpContext context) {
		super(entry, context);
	}

	public SettingsXmlWriter(PackageEntry entry, OdpSerializationContext context) {
		super(entry, context);
	}

	/**
	 * Writes the document-settings root with one "ooo:view-settings" item set.
	 */
	final void write(Presentation presentation) {
		beginWrite();
		getWriter().writeStartDocument();
		getWriter().writeStartElement("office", "document-settings", OFFICE_NS);
		getWriter().writeAttributeString("xmlns", "config", null, CONFIG_NS);
		getWriter().writeAttributeString("office", "version", OFFICE_NS, "1.2");
		getWriter().writeStartElement("office", "settings", OFFICE_NS);
		getWriter().writeStartElement("config", "config-item-set", CONFIG_NS);
		getWriter().writeAttributeString("config", "name", CONFIG_NS, "ooo:view-settings");

		java.awt.geom.Dimension2D size = presentation.getSlideSize().getSize();
		writeItem("VisibleAreaTop", "int", "0");
		writeItem("VisibleAreaLeft", "int", "0");
		writeItem("VisibleAreaWidth", "int", Integer.toString(pointsToHundredthsMm(size.getWidth())));
		writeItem("VisibleAreaHeight", "int", Integer.toString(pointsToHundredthsMm(size.getHeight())));
		writeItem("ZoomOnPage", "boolean", presentation.getViewProperties().getSlideViewProperties().getVariableScale() ? "true" : "false");

		getWriter().writeEndElement(); // config-item-set
		getWriter().writeEndElement(); // office:settings
		getWriter().writeEndElement(); // office:document-settings
		getWriter().writeEndDocument();
		endWrite();
	}

	/**
	 * Reads the config items of the part; "ZoomOnPage" sets the variable scale of the slide view.
	 * Items this model keeps no state for are passed over.
	 */
	final void read(Presentation presentation) {
		beginRead();
		try {
			while (getReader().read()) {
				// node type 1 is an element
				if (getReader().getNodeType() != XmlNodeType.Element || !"config-item".equals(getReader().getLocalName())) {
					continue;
				}

				String name = getReader().getAttribute("config:name");
				if (!"ZoomOnPage".equals(name) || getReader().isEmptyElement()) {
					continue;
				}

				String text = getReader().readElementContentAsString();
				presentation.getViewProperties().getSlideViewProperties().setVariableScale("true".equalsIgnoreCase(text != null ? text.trim() : null));
			}
		} finally {
			endRead();
		}
	}

	private void writeItem(String name, String type, String value) {
		getWriter().writeStartElement("config", "config-item", CONFIG_NS);
		getWriter().writeAttributeString("config", "name", CONFIG_NS, name);
		getWriter().writeAttributeString("config", "type", CONFIG_NS, type);
		getWriter().writeString(value);
		getWriter().writeEndElement();
	}

	// 1 point = 2540 / 72 hundredths of a millimetre.
	private static int pointsToHundredthsMm(double points) {
		return (int) Math.round(points * 2540.0 / 72.0);
	}
}
