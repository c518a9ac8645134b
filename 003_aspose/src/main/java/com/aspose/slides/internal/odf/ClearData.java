/*
 * Holds up to four geographic query-result children. It reads each one by its position in
 * CHILD_NAMES and writes the non-null ones back under the cx prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ClearData extends ElementReader {

	private GeoLocationQueryResult geoLocationQueryResults;

	private GeoDataQueryResult geoDataEntityQueryResults;

	private PointQueryResult geoDataPointToEntityQueryResults;

	private GeoQueryResult geoChildEntitiesQueryResults;

	private static final NameIndex CHILD_NAMES = new NameIndex(
			"geoLocationQueryResults", "geoDataEntityQueryResults",
			"geoDataPointToEntityQueryResults", "geoChildEntitiesQueryResults");

	public ClearData(XmlReader reader) {
		// Each recognised child replaces any earlier child of the same name, and other names make
		// the handler return false.
		readChildren(reader, new ChildHandler2() {

			@Override
			public boolean handle(XmlReader element) {
				switch (CHILD_NAMES.indexOf(reader.getName())) {
				case 0:
					geoLocationQueryResults = new GeoLocationQueryResult(reader);
					break;
				case 1:
					geoDataEntityQueryResults = new GeoDataQueryResult(reader);
					break;

				case 2:
					geoDataPointToEntityQueryResults = new PointQueryResult(
							reader);
					break;
				case 3:
					geoChildEntitiesQueryResults = new GeoQueryResult(reader);
					break;

				default:
					return false;
				}
				return true;
			}

		});
	}

	/**
	 * Leaves every child null, so writeTo then emits only the empty element.
	 */
	public ClearData() {
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer,
			String localName) {
		writer.writeAttribute(prefix, localName, null);

		// Children are written in the fixed order of these checks, whatever order they had when
		// they were read; absent ones are left out.
		if (geoLocationQueryResults != null)
			geoLocationQueryResults.writeTo("cx", writer,
					"geoLocationQueryResults");
		if (geoDataEntityQueryResults != null)
			geoDataEntityQueryResults.writeTo("cx", writer,
					"geoDataEntityQueryResults");
		if (geoDataPointToEntityQueryResults != null)
			geoDataPointToEntityQueryResults.writeTo("cx", writer,
					"geoDataPointToEntityQueryResults");
		if (geoChildEntitiesQueryResults != null)
			geoChildEntitiesQueryResults.writeTo("cx", writer,
					"geoChildEntitiesQueryResults");

		writer.endElement();
	}
}
