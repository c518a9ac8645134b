/*
 * Reads a slide's color map part from its XML text into a ColorMapping. It also writes a theme's
 * mapping back out as clrMap XML, stored as a new record on the import state.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.encryption.RecordType1039;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;

class ColorMappingReader {
	static ColorMapping readClrMap(DeserializedSlide slideContainer) {
		// With no color map part there is no mapping, and the caller gets null.
		if (slideContainer.getSlideContainer().getClrMapPart() == null) {
			return null;
		}

		ColorMapping clrMap = null;
		String text = slideContainer.getSlideContainer().getClrMapPart().getXml();
		MemoryStream memoryStream = new MemoryStream(Encodings.getUtf8().getBytes(text));
		XmlReaderOptions reader = new XmlReaderOptions(memoryStream);
		reader.setResolver(null);
		// A plain substring test chooses the parser: text containing clrMapOvr is read as an
		// override, and a master choice there leaves overriding off with the default slots.
		if (StringExtensions.contains(text, "clrMapOvr")) {
			ColorMapOverrideElement clrMapOverride = ColorMapOverrideElement.parseColorMapOverride(reader);
			clrMap = new ColorMapping(false);
			ColorMappingHelper.readClrMapOverride(clrMap, clrMapOverride);
		} else {
			ColorMapElement colorMap = ColorMapElement.parseColorMap(reader);
			clrMap = new ColorMapping();
			ColorMappingHelper.loadClrMap(clrMap, colorMap);
		}

		return clrMap;
	}

	/**
	 * All twelve slots are serialized even when overriding is off, since storeClrMap ignores the
	 * flag.
	 */
	public static void writeClrMap(ColorMapOwner colorMapOwner) {
		ColorMapping clrMap = colorMapOwner.getThemeContext().getThemeSettings();

		MemoryStream stream = new MemoryStream();
		UriMappingXmlReader writer = new UriMappingXmlReader(stream, Encodings.getUtf8());
		writer.setIndentation(4);
		writer.setFormatting(1);
		writer.preserveUris = true;
		ColorMapElement colorMap = new ColorMapElement();
		ColorMappingHelper.storeClrMap(clrMap, colorMap);
		colorMap.writeTo(null, writer, "a:clrMap");
		writer.flush();
		writer.writeEndDocument();
		writer.close();
		// The bytes are decoded only after the writer is flushed, ended and closed, so the
		// captured text holds everything written.
		String xml = Encodings.getUtf8().getString(stream.toArray());
		RecordType1039 part = new RecordType1039();
		part.setXml(xml);
		colorMapOwner.getImportState().addRecord(part);
	}
}
