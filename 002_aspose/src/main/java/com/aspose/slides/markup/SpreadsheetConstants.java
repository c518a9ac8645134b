/*
 * Gathers element names, attribute names and cell type codes for spreadsheet markup, covering
 * workbooks, sheets, shared strings, rows and cells, tables, column ranges, cell formats and
 * defined names. The class has only constant fields. Short values such as "t", "r", "c" and "b"
 * also appear in DrawingConstants under other field names, so the chosen class and field show the
 * intent, not the string itself.
 */
package com.aspose.slides.markup;

/**
 * No instance is needed; access the fields statically. Because they are compile-time constants,
 * code that uses them must be recompiled after a value changes.
 */
public class SpreadsheetConstants
{
	public static final String worksheetElement = "worksheet";

	public static final String workbookElement = "workbook";

	public static final String sheets = "sheets";

	public static final String sheet = "sheet";

	public static final String sheetId = "sheetId";

	public static final String name = "name";

	public static final String sharedStringTable = "sst";

	public static final String text = "t";

	public static final String sharedStringItem = "si";

	public static final String sheetData = "sheetData";

	public static final String row = "row";

	public static final String cellReference = "r";

	public static final String spans = "spans";

	public static final String cell = "c";

	public static final String bold = "b";

	/**
	 * These codes must be matched exactly; "s" and "str" are different values even though one
	 * starts the other.
	 */
	public static final String errorElement = "e";

	public static final String numberValue = "n";

	public static final String stringValue = "s";

	public static final String inlineString = "inlineStr";

	public static final String formulaString = "str";

	public static final String cellValue = "v";

	public static final String count = "count";

	public static final String uniqueCount = "uniqueCount";

	/**
	 * This is lowercase "id", unlike DrawingConstants.idAttribute, which is "Id"; the field name
	 * is the same but the string differs.
	 */
	public static final String idAttribute = "id";

	public static final String tablePart = "tablePart";

	public static final String tableParts = "tableParts";

	public static final String table = "table";

	public static final String reference = "ref";

	public static final String hidden = "hidden";

	public static final String columns = "cols";

	public static final String column = "col";

	public static final String max = "max";

	public static final String min = "min";

	public static final String displayName = "displayName";

	public static final String tableColumn = "tableColumn";

	public static final String tableColumns = "tableColumns";

	public static final String cellXfs = "cellXfs";

	public static final String numFmts = "numFmts";

	/**
	 * NumberFormat writes "numFmt", "numFmtId" and "formatCode" as its own literals instead of
	 * using these fields, so a change here does not reach it.
	 */
	public static final String numFmt = "numFmt";

	public static final String numFmtId = "numFmtId";

	public static final String formatCode = "formatCode";

	public static final String applyAlignment = "applyAlignment";

	public static final String applyBorder = "applyBorder";

	public static final String applyFill = "applyFill";

	public static final String applyFont = "applyFont";

	public static final String applyNumberFormat = "applyNumberFormat";

	public static final String applyProtection = "applyProtection";

	public static final String borderId = "borderId";

	public static final String fillId = "fillId";

	public static final String fontId = "fontId";

	public static final String pivotButton = "pivotButton";

	public static final String quotePrefix = "quotePrefix";

	public static final String xfId = "xfId";

	public static final String xf = "xf";

	public static final String cellStyleXfs = "cellStyleXfs";

	public static final String definedNames = "definedNames";

	public static final String definedName = "definedName";

	/**
	 * These hold the same values as the matching DrawingConstants fields, including relationshipId
	 * "relid", so the two classes stay interchangeable only while both are edited together.
	 */
	public static final String types = "Types";

	public static final String xmlns = "xmlns";

	public static final String contentType = "ContentType";

	public static final String defaultElement = "Default";

	public static final String extension = "Extension";

	public static final String overrideElement = "Override";

	public static final String partName = "PartName";

	public static final String relationshipId = "relid";
}
