/*
 * Describes one ignored-error entry: a cell-range string and nine boolean flags, each read from an
 * attribute of the same name. The flags start false and are set from attributes with
 * NumberParser.parseBoolean. writeTo writes sqref unconditionally, then writes each flag only when
 * it is true, with the value 1.
 */
package com.aspose.slides.internal.odf;

public class IgnoredError extends ElementReader
{
	public IgnoredError(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Resetting the flags before reading means an attribute absent from the input leaves its
		// flag false, and writeTo then omits it.
		initDefaults();
		readAttributes(reader, (name, value) -> {
			switch (attributeNames.indexOf(name)) {
				case 0:
					sqref = value;
					return true;
				case 1:
					// A flag given explicitly as false in the input is stored as false, so it is
					// dropped on output exactly as if it had been absent.
					evalError = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				case 2:
					twoDigitTextYear = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				case 3:
					numberStoredAsText = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				case 4:
					formula = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				case 5:
					formulaRange = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				case 6:
					unlockedFormula = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				case 7:
					emptyCellReference = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				case 8:
					listDataValidation = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				case 9:
					calculatedColumn = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				default:
					return false;
			}
		});
		skipChildren(reader);
	}

	public IgnoredError()
	{
		initDefaults();
	}

	/**
	 * sqref is not set here, so it stays null until an sqref attribute is read.
	 */
	private void initDefaults()
	{
		evalError = false;
		twoDigitTextYear = false;
		numberStoredAsText = false;
		formula = false;
		formulaRange = false;
		unlockedFormula = false;
		emptyCellReference = false;
		listDataValidation = false;
		calculatedColumn = false;
	}

	@Override public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("sqref", sqref);
		// The ternary inside each guard always yields 1, since the guard already requires the flag
		// to be true.
		if (evalError)
			writer.writeUriAttribute("evalError", evalError ? "1" : "0");
		if (twoDigitTextYear)
			writer.writeUriAttribute("twoDigitTextYear", twoDigitTextYear ? "1" : "0");
		if (numberStoredAsText)
			writer.writeUriAttribute("numberStoredAsText", numberStoredAsText ? "1" : "0");
		if (formula)
			writer.writeUriAttribute("formula", formula ? "1" : "0");
		if (formulaRange)
			writer.writeUriAttribute("formulaRange", formulaRange ? "1" : "0");
		if (unlockedFormula)
			writer.writeUriAttribute("unlockedFormula", unlockedFormula ? "1" : "0");
		if (emptyCellReference)
			writer.writeUriAttribute("emptyCellReference", emptyCellReference ? "1" : "0");
		if (listDataValidation)
			writer.writeUriAttribute("listDataValidation", listDataValidation ? "1" : "0");
		if (calculatedColumn)
			writer.writeUriAttribute("calculatedColumn", calculatedColumn ? "1" : "0");
		writer.writeEndElement();
	}

	private String sqref;
	private boolean evalError;
	private boolean twoDigitTextYear;
	private boolean numberStoredAsText;
	private boolean formula;
	private boolean formulaRange;
	private boolean unlockedFormula;
	private boolean emptyCellReference;
	private boolean listDataValidation;
	private boolean calculatedColumn;

	/**
	 * Positions in this table are the case labels in the reader constructor, from 0 for sqref to 9
	 * for calculatedColumn. Inserting a name here shifts every later case, so the switch must
	 * change with it.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
			"sqref",
			"evalError",
			"twoDigitTextYear",
			"numberStoredAsText",
			"formula",
			"formulaRange",
			"unlockedFormula",
			"emptyCellReference",
			"listDataValidation",
			"calculatedColumn")
	;
}
