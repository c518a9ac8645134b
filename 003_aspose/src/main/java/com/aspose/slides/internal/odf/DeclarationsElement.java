/*
 * Reads and writes a declarations container with up to fourteen kinds of optional declaration
 * blocks, each parsed by its own type and kept in its own field. The reading constructor
 * dispatches on each child's local name. A repeated child replaces the earlier one, so only the
 * last of each kind is kept. writeTo emits the non-null fields in one fixed order, not the input
 * order, each under its kind's prefix: text for the first five, chart for the chart and table for
 * the rest.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DeclarationsElement extends ElementReader {
	
	/**
	 * Each field holds at most one parsed child, and a second child of the same kind overwrites
	 * it; a null field means that child is absent.
	 */
	private VariableDeclarations variableDecls;
	private SequenceDeclarations sequenceDecls;
	private UserFieldDeclarations userFieldDecls;
	private DdeConnectionList ddeConnectionDecls;
	private Hyperlink3 alphabeticalIndexFile;
	private TableSettings calculationSettings;
	private ContentValidations contentValidations;
	private LabelRangeList labelRanges;
	private ChartDocument chart;
	private NamedRangeList namedExpressions;
	private DatabaseRanges databaseRanges;
	private DataPilotTables dataPilotTables;
	private MultipleOperations consolidation;
	private DdeLinks ddeLinks;
	
	/**
	 * Each local name's index selects its switch case in the reading constructor, so this order
	 * must match the case numbers; it also matches the order in which writeTo emits the children.
	 */
	private static final NameIndex elementNames = new NameIndex(
		"variable-decls",
		"sequence-decls",
		"user-field-decls",
		"dde-connection-decls",
		"alphabetical-index-auto-mark-file",
		"calculation-settings",
		"content-validations",
		"label-ranges",
		"chart",
		"named-expressions",
		"database-ranges",
		"data-pilot-tables",
		"consolidation",
		"dde-links"
	);
	
	/**
	 * Unlike the default constructor, chart is left null here when the input has no chart child,
	 * and writeTo then skips it.
	 */
	public DeclarationsElement(XmlReader reader)
	{	
		readChildren(reader, new ChildHandler2() {
			@Override
			public boolean handle(XmlReader current) {
	            // Only the local name is matched and the input prefix is ignored; for example, a
	            // child whose local name is chart reaches case 8 whatever prefix it carries.
	            switch (elementNames.indexOf(reader.getLocalName()))
	            {
                case 0:
                	variableDecls = new VariableDeclarations(reader);
                	break;
                case 1:
                	sequenceDecls = new SequenceDeclarations(reader);
                	break;
                case 2:
                	userFieldDecls = new UserFieldDeclarations(reader);
                	break;
                case 3:
                	ddeConnectionDecls = new DdeConnectionList(reader);
                	break;
                case 4:
                	alphabeticalIndexFile = new Hyperlink3(reader);
                	break;
                case 5:
                	calculationSettings = new TableSettings(reader);
                	break;
                case 6:
                	contentValidations = new ContentValidations(reader);
                	break;
                case 7:
                	labelRanges = new LabelRangeList(reader);
                	break;
                case 8:
                	chart = new ChartDocument(reader);
                	break;
                case 9:
                	namedExpressions = new NamedRangeList(reader);
                	break;
                case 10:
                	databaseRanges = new DatabaseRanges(reader);
                	break;
                case 11:
                	dataPilotTables = new DataPilotTables(reader);
                	break;
                case 12:
                	consolidation = new MultipleOperations(reader);
                	break;
                case 13:
                	ddeLinks = new DdeLinks(reader);
                	break;
	            // An unrecognised child returns false, which reports it as not consumed here; no
	            // field changes.
	            default:
	            	return false;
	            }
				// Every recognised child ends here and is reported as handled once its own
				// constructor has read it.
				return true;
			}
		});
	}

	/**
	 * Only chart gets a default instance, so a new element always writes a chart;
	 * every other child stays null and is skipped.
	 */
	public DeclarationsElement() {
		this.chart = new ChartDocument();
	}
	
	@Override
	public void writeTo(String nameSpace, UriMappingXmlReader writer, String elemName)
	{
		writer.writeAttribute(nameSpace, elemName, null);

		
		// A null field is left out, whether the child was absent on read or never set on a new
		// instance; the prefix written is fixed per kind and does not depend on the prefix seen on
		// input.
		if (variableDecls != null) variableDecls.writeTo("text", writer, "variable-decls");
		if (sequenceDecls != null) sequenceDecls.writeTo("text", writer, "sequence-decls");
		if (userFieldDecls != null) userFieldDecls.writeTo("text", writer, "user-field-decls");
		if (ddeConnectionDecls != null) ddeConnectionDecls.writeTo("text", writer, "dde-connection-decls");
		if (alphabeticalIndexFile != null) alphabeticalIndexFile.writeTo("text", writer, "alphabetical-index-auto-mark-file");
		if (calculationSettings != null) calculationSettings.writeTo("table", writer, "calculation-settings");
		if (contentValidations != null) contentValidations.writeTo("table", writer, "content-validations");
		if (labelRanges != null) labelRanges.writeTo("table", writer, "label-ranges");
		// The chart sits between label ranges and named expressions in the output, and it is the
		// only child written with the chart prefix.
		if (chart != null) chart.writeTo("chart", writer, "chart");
		if (namedExpressions != null) namedExpressions.writeTo("table", writer, "named-expressions");
		if (databaseRanges != null) databaseRanges.writeTo("table", writer, "database-ranges");
		if (dataPilotTables != null) dataPilotTables.writeTo("table", writer, "data-pilot-tables");
		if (consolidation != null) consolidation.writeTo("table", writer, "consolidation");
		if (ddeLinks != null) ddeLinks.writeTo("table", writer, "dde-links");
		
		writer.endElement();
	}
}
