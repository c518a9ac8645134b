/*
 * Reads and writes table calculation settings: five boolean flags, a null year, and optional
 * null-date and iteration child elements. One NameIndex covers both the attribute names (indices 0
 * to 5) and the two child element names (6 and 7). initFields sets defaults before parsing, and
 * writeTo omits each flag or year that still equals its default, except case-sensitive, which is
 * always written. Child elements follow the attributes, null-date before iteration, and each is
 * written only if present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableSettings extends ElementReader {

	public TableSettings(XmlReader reader) {
		// Defaults must exist before attributes are parsed, since absent attributes keep them and
		// writeTo compares against them.
		initFields();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (attributeIndex.indexOf(name)) {
				case 0:
					TableSettings.this.caseSensitive = NumberParser.parseBoolean(value);
					return true;
				case 1:
					TableSettings.this.precisionAsShown = NumberParser.parseBoolean(value);
					return true;
				case 2:
					TableSettings.this.searchCriteriaMustApplyToWholeCell = NumberParser.parseBoolean(value);
					return true;
				case 3:
					TableSettings.this.automaticFindLabels = NumberParser.parseBoolean(value);
					return true;
				case 4:
					TableSettings.this.useRegularExpressions = NumberParser.parseBoolean(value);
					return true;
				case 5:
					// Stored in a long; writeTo compares its low 32 bits with 1930.
					TableSettings.this.nullYear = parseUnsignedInt(value);
					return true;
				}
				return false;
			}
		});

		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				// Children are looked up in the same index as attributes, so only null-date (6)
				// and iteration (7) match; a repeated child replaces the object read before it.
				switch (attributeIndex.indexOf(reader.getName())) {
				case 6: {
					TableSettings.this.nullDate = new DateCellValue(reader);
					break;
				}
				case 7: {
					TableSettings.this.iteration = new IterationSettings(reader);
					break;
				}
				default:
					return false;
				}
				return true;
			}
		});
	}

	public TableSettings() {
		initFields();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);

		// Written whatever its value; caseSensitive starts at Java's false, because initFields
		// does not set it.
		writer.writeUriAttribute("table:case-sensitive", caseSensitive ? "true" : "false");
		if (precisionAsShown) {
			writer.writeUriAttribute("table:precision-as-shown", precisionAsShown ? "true" : "false");
		}
		// These three flags default to true, so each is written only when false; for example,
		// table:use-regular-expressions="false" is written back as "false", while "true" or an
		// absent attribute produces nothing.
		if (!searchCriteriaMustApplyToWholeCell) {
			writer.writeUriAttribute("table:search-criteria-must-apply-to-whole-cell",
					searchCriteriaMustApplyToWholeCell ? "true" : "false");
		}
		if (!automaticFindLabels) {
			writer.writeUriAttribute("table:automatic-find-labels", automaticFindLabels ? "true" : "false");
		}
		if (!useRegularExpressions) {
			writer.writeUriAttribute("table:use-regular-expressions", useRegularExpressions ? "true" : "false");
		}
		// 1930 is the default null year and is not written
		if ((nullYear & 0xffffffffL) != 1930L) {
			writer.writeUriAttribute("table:null-year", NumberParser.formatUnsigned(nullYear));
		}
		// Each child is written only when it was parsed, using the table prefix and its fixed
		// element name.
		if (nullDate != null) {
			nullDate.writeTo("table", writer, "null-date");
		}
		if (iteration != null) {
			iteration.writeTo("table", writer, "iteration");
		}
		writer.endElement();
	}

	/**
	 * Defaults shared by both constructors: precision-as-shown false, the next three flags true
	 * and the null year 1930.
	 */
	private void initFields() {
		precisionAsShown = false;
		searchCriteriaMustApplyToWholeCell = true;
		automaticFindLabels = true;
		useRegularExpressions = true;
		nullYear = 1930L;
	}

	private boolean caseSensitive;
	private boolean precisionAsShown;
	private boolean searchCriteriaMustApplyToWholeCell;
	private boolean automaticFindLabels;
	private boolean useRegularExpressions;
	private long nullYear;
	private DateCellValue nullDate;
	private IterationSettings iteration;

	/**
	 * Positions 0 to 5 are attribute names and 6 and 7 are child element names; both switches
	 * depend on this order.
	 */
	private static final NameIndex attributeIndex = new NameIndex("table:case-sensitive", "table:precision-as-shown",
			"table:search-criteria-must-apply-to-whole-cell", "table:automatic-find-labels",
			"table:use-regular-expressions", "table:null-year", "null-date", "iteration");
}
